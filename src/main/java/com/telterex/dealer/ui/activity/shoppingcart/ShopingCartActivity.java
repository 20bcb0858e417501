/*
 * Shows a shopping cart in which the user ticks items, changes quantities and then pays, deletes
 * or moves the selection to favourites. The presenter loads the cart, and ShowShopCartUpData
 * rebuilds the views: one card for regular goods and one card per promotion group, all placed in a
 * header above a two-column grid of recommended goods. Each item checkbox carries a CalcCartPrice
 * tag. Checkbox changes append that tag to CartPriceList, and Calculation then reduces the list to
 * the distinct selected cart ids, syncs select-all and asks the presenter for a price, which
 * UpDataPrice shows. The flags all_election and syncingCheckAll keep listeners quiet while the
 * code sets checkboxes itself.
 */
package com.telterex.dealer.ui.activity.shoppingcart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.decoration.HorizontalSpaceItemDecorationV2;
import com.telterex.dealer.adapter.shoppingcart.LookGoodsAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.CalcCartPrice;
import com.telterex.dealer.model.Calculation;
import com.telterex.dealer.model.LookSee;
import com.telterex.dealer.model.ShoppingCartList;
import com.telterex.dealer.persenter.shoppingcart.ShopingCartPersenter;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.homepage.MemberUpgradedActivity;
import com.telterex.dealer.ui.activity.homepage.PromotionGoodsListActivity;
import com.telterex.dealer.ui.widget.popuwindow.TitleBottomPowuWindow;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import dream.style.club.com.My;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cart screen that acts both as the view for ShopingCartPersenter and as the listener for its own
 * buttons and for refresh and load-more of the recommended grid.
 */
@SuppressLint("Registered")
public class ShopingCartActivity extends BaseActivity<ShopingCartActivity, ShopingCartPersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {

    /**
     * Select-all box. Its listener acts only while syncingCheckAll is false, so Calculation can
     * set it without starting another round of selection changes.
     */
    @BindView(R.id.cb_checkall)
    public CheckBox cbCheckall;
    @BindView(R.id.checkall_txtv)
    TextView checkallTxtv;
    @BindView(R.id.fl_baseheader_right_text)
    FrameLayout flRightText;
    @BindView(R.id.btn_buy)
    Button BuyBtn;
    @BindView(R.id.insufficient)
    TextView insufficient;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.totalfee)
    TextView totalfee;
    @BindView(R.id.tv_baseheader_right_text)
    TextView RightText;
    @BindView(R.id.price_display)
    LinearLayout price_display;
    @BindView(R.id.shanchu_suoxuan)
    TextView shanchu_suoxuan;
    @BindView(R.id.change_collection)
    TextView change_collection;
    @BindView(R.id.rc_look_goods)
    SuperRefreshRecyclerView rcLookGoods;
    @BindView(R.id.re_edit)
    RelativeLayout reEdit;
    /**
     * Points at the item checkbox that GeneralMerchandise built most recently. Each loop pass
     * reassigns it, and the listeners use their own buttonView rather than this field.
     */
    private CheckBox ivSelect;
    /**
     * Group checkbox of the regular-goods card. Its listener selects or clears every item box in
     * AllItmeBoxes, not only the boxes on that card.
     */
    private CheckBox ivChoice;
    private LookGoodsAdapter lookGoodsAdapter;
    @BindView(R.id.base_header_back)
    FrameLayout headerBack;
    @BindView(R.id.tv_base_header_title)
    TextView tvTitle;

    @BindView(R.id.base_header_framelayout)
    LinearLayout headerFrameLayout;
    /**
     * Typed reference to the presenter, kept so that the activity can call its request methods and
     * fill its shared requestMap.
     */
    ShopingCartPersenter persenter;

    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * Promotion-title popup. A new one is created on each tap of the regular card's promotion
     * text.
     */
    TitleBottomPowuWindow titleBottomPowuWindow;
    /**
     * Cleared on each cart refresh. The item listeners change the buy button colour only while
     * this list holds entries.
     */
    private List<ShoppingCartList.CartList.CartGoods> goodsList = new ArrayList<>();
    /**
     * Every item checkbox from the regular card and all promotion cards, in the order they are
     * shown. Each box's tag is its CalcCartPrice, and the bulk-select loops and onResume rely on
     * that cast.
     */
    private List<CheckBox> AllItmeBoxes = new ArrayList<>();
    /**
     * Calculation rebuilds this list and the two lists below it in parallel, so the same index
     * refers to the same cart entry. The delete request sends this list as it stands.
     */
    private List<String> cart_idsList = new ArrayList<>();
    private List<String> cart_numsList = new ArrayList<>();
    private List<String> good_idList = new ArrayList<>();
    /**
     * Running log of CalcCartPrice objects whose checkbox changed; the same object can appear
     * several times. Calculation reads each object's current ischick flag and keeps the first
     * occurrence of each cart id, so repeated entries do not double-count.
     */
    private List<CalcCartPrice> CartPriceList = new ArrayList<>();

    @BindView(R.id.rl_shopcar_bottom)
    RelativeLayout rlShopcarBottom;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    /**
     * Calculation sends a price request only while this equals "1".
     */
    private String type = "1";
    /**
     * Set to 1 while item checkbox listeners should react. The bulk-select code sets it to 0
     * before calling setChecked on many boxes, so that one Calculation runs at the end instead of
     * one per box.
     */
    private int all_election = 1;
    /**
     * True only while Calculation sets the select-all box. This makes the select-all listener
     * return at once, so Calculation does not start itself again through that listener.
     */
    private boolean syncingCheckAll = false;
    /**
     * Comma-separated ids built by Calculation. cartId is passed to the order screen and good_id
     * to the move-to-favourites request.
     */
    private String cartId, good_id;
    /**
     * Most recent cart response. Its getCart_num is the total that the selection count must match
     * before select-all turns on.
     */
    public ShoppingCartList shoppingCartLis;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init comes from BaseActivity. The title and the dark status-bar text are set after it
        // returns.
        init();
        setTitleHeader("购物车");
        setImmersionBarTextDark(this.frameHeaderLayout, true);
    }

    @Override
    protected ShopingCartPersenter createPresenter() {
        // The instance is kept in persenter as well as returned, so later calls can reach
        // presenter-specific methods without a cast.
        persenter = new ShopingCartPersenter();
        return persenter;
    }

    /**
     * Header placed above the recommended grid. It holds llGood, the container that receives every
     * cart card.
     */
    private View headerView;
    private LinearLayout llGood;

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @Override
    protected void initView() {
        // The VIP strip is hidden while the grid and the bottom pay bar are shown.
        rlVip.setVisibility(View.GONE);
        rcLookGoods.setVisibility(View.VISIBLE);
        rlShopcarBottom.setVisibility(View.VISIBLE);
        BuyBtn.setOnClickListener(this);
        BuyBtn.setText("立即支付");
        headerBack.setVisibility(View.VISIBLE);
        // Inflated without a parent because the adapter attaches it as a header. Cart cards
        // therefore scroll together with the recommended goods below them.
        headerView = getLayoutInflater().inflate(R.layout.fragment_main_three_header, null);
        llGood = headerView.findViewById(R.id.ll_good);
        rcLookGoods.stopLoadMore();
        // lookSees is created with the instance, so the adapter and the grid get a non-null list
        // that they share here.
        lookGoodsAdapter = new LookGoodsAdapter(R.layout.itme_guess_you_like, lookSees);
        // Recommended goods are laid out in two columns.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rcLookGoods.addItemDecoration(new HorizontalSpaceItemDecorationV2(1));
        lookGoodsAdapter.addHeaderView(headerView);
        rcLookGoods.init(manager, lookGoodsAdapter, this, this, lookSees);
        BuyBtn.setOnClickListener(this);
        shanchu_suoxuan.setOnClickListener(this);
        change_collection.setOnClickListener(this);
        rlVip.setOnClickListener(this);
        // Bulk select and clear. The request lists and map are reset first. Every item box is then
        // set with all_election at 0, so item listeners skip, and each tag's flag is set and its
        // object appended. A single Calculation follows. For example, with three items, checking
        // select-all appends three objects flagged true and Calculation finds 3 cart ids; clearing
        // it flags all three false, so Calculation finds none.
        cbCheckall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (syncingCheckAll) {
                    return;
                }
                all_election = 0;
                if (isChecked) {
                    UpDataParameters();
                    for (int i = 0; i < AllItmeBoxes.size(); i++) {
                        AllItmeBoxes.get(i).setChecked(true);
                        CalcCartPrice cartPrice1 = ((CalcCartPrice) AllItmeBoxes.get(i).getTag());
                        cartPrice1.setIschick(isChecked);
                        CartPriceList.add(cartPrice1);
                    }
                } else {
                    UpDataParameters();
                    for (int i = 0; i < AllItmeBoxes.size(); i++) {
                        AllItmeBoxes.get(i).setChecked(false);
                        CalcCartPrice cartPrice1 = ((CalcCartPrice) AllItmeBoxes.get(i).getTag());
                        cartPrice1.setIschick(isChecked);
                        CartPriceList.add(cartPrice1);
                    }
                }
                Calculation(CartPriceList);
                all_election = 1;
            }
        });
    }

    @Override
    public void initData() {
        // The bottom bar is reset before the cart is requested, so stale totals are not shown
        // while the request is pending.
        cleanData();
        persenter.readShoppingCart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_three;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading indicator is shown before the cart request and before the visible state is
        // cleared.
        showLoading();
        persenter.readShoppingCart();//读取购物车数据
        cleanData();
        // Every item still on screen is unticked and its tag flagged false, so the next
        // Calculation counts none of the old selections. all_election is 1 here, so a box that
        // changes from checked to unchecked also runs its own listener.
        for (int i = 0; i < AllItmeBoxes.size(); i++) {
            AllItmeBoxes.get(i).setChecked(false);
            CalcCartPrice cartPrice = ((CalcCartPrice) AllItmeBoxes.get(i).getTag());
            cartPrice.setIschick(false);
        }
        // Clears the id lists and the request map and hides the loading indicator.
        UpDataParameters();

    }

    @Override
    public void onClick(View v) {
        // A fresh bundle is created on each click. Only the pay branch fills it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_buy:
                bundle.putString("JUMP_STATE", "PLACE_ORDER");
                // cartId is the string from the last Calculation. For ids 12 and 15 it is "12,
                // 15"; it stays null if Calculation has not run yet.
                bundle.putString("cart_id", cartId);
                startActivity(FillOrderActivity.class, bundle);
                break;

            case R.id.change_collection:
                // The map is cleared so that keys from the price request do not go with this
                // request. goods_ids is added only when something is selected.
                persenter.requestMap.clear();
                if (!StringUtils.isEmpty(good_id)) {
                    persenter.requestMap.put("goods_ids", StringUtils.isEmptyValue(good_id));//移入收藏夹
                }
                persenter.requestMap.toString();
                persenter.readShoppingCartCollect();
                break;

            case R.id.shanchu_suoxuan:
                // Sends the live cart_idsList, which holds the cart ids selected at the last
                // Calculation.
                Map<String, List<String>> map = new HashMap<String, List<String>>();
                map.put("cart_ids", cart_idsList);
                persenter.readShoppingCartDelete(map);//删除购物车商品
                break;

            case R.id.rl_vip:
                startActivity(MemberUpgradedActivity.class, new Bundle());//会员升级
                break;

            default:
                break;
        }
    }

    private List<LookSee> lookSees = new ArrayList<>();

    public void ShowShopCartUpData(ShoppingCartList shoppingCartList) {
        // The response is stored first so that later Calculation calls can compare against its
        // cart count.
        shoppingCartLis = shoppingCartList;
        // The selection log, the checkbox list and the goods list are emptied before the views are
        // rebuilt, so no boxes or tags from the previous response remain.
        CartPriceList.clear();
        AllItmeBoxes.clear();
        goodsList.clear();
        if (shoppingCartList != null) {
            // Both builders run if either the regular goods or the promotion list is non-empty;
            // otherwise the grid shows its empty view.
            if (shoppingCartList.getCart_list().getGoods().size() >= 1
                    || shoppingCartList.getPromList().size() >= 1) {
                // GeneralMerchandise must run first. Its removeAllViews on llGood also removes the
                // promotion cards of the previous response, and ActiveMerchandise only appends.
                GeneralMerchandise(shoppingCartList.getCart_list());//普通商品
                ActiveMerchandise(shoppingCartList.getPromList());//活动商品

                rcLookGoods.hideEmpty();
            } else {
                rcLookGoods.showEmpty();
            }
            // Refresh or loading animation is ended on every path, including a null response.
            rcLookGoods.finishDataLoadAndCloseAnimal();
        } else {
            rcLookGoods.finishDataLoadAndCloseAnimal();
        }
    }


    //普通商品
    public void GeneralMerchandise(ShoppingCartList.CartList cartList) {
        // llGood is cleared even when the regular goods list is empty. In that case the method
        // returns before adding a card, so only the promotion cards will show.
        if (cartList != null) {
            llGood.removeAllViews();
            if (cartList.getGoods().size() == 0) {
                return;
            }

            View view = getLayoutInflater().inflate(R.layout.itme_shopping_cart, llGood, false);

            List<ShoppingCartList.CartList.CartGoods> goods = cartList.getGoods();
            final LinearLayout ll_itme_good = view.findViewById(R.id.ll_itme_good);
            TextView ll_invalid_label = view.findViewById(R.id.other_reduction);
            ImageView ll_invalid_label_img = view.findViewById(R.id.other_reduction_img);

            // Only the regular card shows the other-reductions label and its icon; the promotion
            // cards hide them.
            ll_invalid_label.setVisibility(View.VISIBLE);
            ll_invalid_label_img.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: a 10 px gap above the item list.
            layoutParams.setMargins(0, 10, 0, 0);
            ll_itme_good.setLayoutParams(layoutParams);
            ll_itme_good.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_solid_white_corner8));

            RelativeLayout rl_general = view.findViewById(R.id.rl_general);

            // The field is reassigned to this card's group checkbox on each rebuild.
            ivChoice = view.findViewById(R.id.iv_choice);
            ivChoice.setVisibility(View.VISIBLE);
            TextView type = view.findViewById(R.id.type);
            TextView gotoit = view.findViewById(R.id.gotoit);
            ImageView gotoit_img = view.findViewById(R.id.gotoit_img);
            gotoit_img.setVisibility(View.GONE);
            gotoit.setVisibility(View.GONE);
            type.setText(cartList.getType_value());
            // The promotion-type label is filled but hidden, because regular goods show their
            // title in tv_title instead.
            type.setVisibility(View.GONE);
            rl_general.setVisibility(View.VISIBLE);

            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView full_reduction = view.findViewById(R.id.full_reduction);
            // The promotion title is shown as text, and tapping it opens a popup listing
            // getProm_title_data.
            full_reduction.setText(cartList.getProm_title());
            // Collects this card's item boxes. The listeners work on AllItmeBoxes instead.
            List<CheckBox> ivSelects = new ArrayList<>();
            // Ticking the group box selects every item in the cart, including the promotion items.
            // Unticking flags every tag false and then empties CartPriceList, so the following
            // Calculation sees an empty list: no ids, the "全选" label, and empty cart_ids and
            // cart_num in the price request.
            ivChoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    all_election = 0;
                    UpDataParameters();
                    if (isChecked) {
                        for (int i = 0; i < AllItmeBoxes.size(); i++) {
                            AllItmeBoxes.get(i).setChecked(true);
                            CalcCartPrice cartPrice1 = ((CalcCartPrice) AllItmeBoxes.get(i).getTag());
                            cartPrice1.setIschick(isChecked);
                            CartPriceList.add(cartPrice1);
                        }
                    } else {
                        for (int i = 0; i < AllItmeBoxes.size(); i++) {
                            AllItmeBoxes.get(i).setChecked(false);
                            CalcCartPrice cartPrice1 = ((CalcCartPrice) AllItmeBoxes.get(i).getTag());
                            cartPrice1.setIschick(isChecked);
                            CartPriceList.add(cartPrice1);
                        }
                        CartPriceList.clear();
                    }
                    Calculation(CartPriceList);
                    all_election = 1;
                }
            });
            gotoit.setText("其他满减");
            // The button is hidden above, but it is still wired to the same popup as the promotion
            // title.
            gotoit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    titleBottomPowuWindow = new TitleBottomPowuWindow(ShopingCartActivity.this, parent, cartList.getProm_title_data());
                    titleBottomPowuWindow.showPowuWindow();
                }
            });
            full_reduction.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    titleBottomPowuWindow = new TitleBottomPowuWindow(ShopingCartActivity.this, parent, cartList.getProm_title_data());
                    titleBottomPowuWindow.showPowuWindow();
                }
            });
            tv_title.setText(cartList.getType_value());
            if (goods.size() > 0) {
                for (int i = 0; i < goods.size(); i++) {
                    ShoppingCartList.CartList.CartGoods goodBean = goods.get(i);
                    // Each item gets its own price record, starting unselected with the server's
                    // quantity. The listeners update this object in place.
                    CalcCartPrice calcCartPrice = new CalcCartPrice();
                    calcCartPrice.setCart_ids(goodBean.getCart_id());
                    calcCartPrice.setCart_num(goodBean.getGoods_num());
                    calcCartPrice.setGood_id(goodBean.getGoods_id());
                    calcCartPrice.setIschick(false);
                    View vi_itme = getLayoutInflater().inflate(R.layout.itme_shopping_cart_shop, ll_itme_good, false);

                    ivSelect = vi_itme.findViewById(R.id.iv_select);
                    //↓↓↓关联商品ID到item中
                    RelativeLayout item_right = vi_itme.findViewById(R.id.item_right);
                    String goodId = goodBean.getGoods_id();
                    item_right.setTag(goodId);
                    // The checkbox id is the numeric cart id. A cart_id that is not an integer
                    // makes Integer.parseInt throw while the list is being built.
                    ivSelect.setId(Integer.parseInt(goodBean.getCart_id()));
                    // The tag is the link between a checkbox and its cart entry. The bulk loops,
                    // the item listener and onResume all read it back.
                    ivSelect.setTag(calcCartPrice);

                    TextView tv_invalid = vi_itme.findViewById(R.id.tv_invalid);
                    ImageView iv_picture = vi_itme.findViewById(R.id.iv_picture);
                    TextView tv_specs = vi_itme.findViewById(R.id.tv_specs);
                    TextView tv_price = vi_itme.findViewById(R.id.tv_price);
                    TextView tv_name = vi_itme.findViewById(R.id.tv_name);
                    final TextView tv_cut = vi_itme.findViewById(R.id.tv_cut);
                    TextView tv_integral = vi_itme.findViewById(R.id.tv_integral);
                    EditText tv_number = vi_itme.findViewById(R.id.tv_number);
                    TextView tv_add = vi_itme.findViewById(R.id.tv_add);

                    // Stored under buy_limit on each control. The quantity handlers below read
                    // only the buy_min and store_count tags.
                    Integer buyLimit = goodBean.getBuy_limit();//限购数

                    tv_cut.setTag(R.id.buy_limit,   buyLimit);
                    tv_cut.setTag(R.id.buy_min,goodBean.getBuy_least());
                    // The store count is boxed so that it can be kept as a tag. The handlers unbox
                    // it with an (int) cast.
                    tv_cut.setTag(R.id.store_count, (Integer) goodBean.getStore_count());
                    tv_add.setTag(R.id.buy_limit,  goodBean.getBuy_limit());
                    tv_add.setTag(R.id.buy_min, goodBean.getBuy_least());
                    tv_add.setTag(R.id.store_count, (Integer) goodBean.getStore_count());

                    tv_number.setTag(R.id.buy_limit,  goodBean.getBuy_limit());
                    tv_number.setTag(R.id.buy_min, goodBean.getBuy_least());

                    tv_number.setTag(R.id.store_count, (Integer) goodBean.getStore_count());


                    // Invalid-item marking is always hidden for cart items built here.
                    tv_invalid.setVisibility(View.GONE);
                    //跳转至商品详情页
                    item_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //商品id
                            Bundle bundle = new Bundle();
                            bundle.putString("GOODS_ID", String.valueOf(v.getTag()));
                            startActivity(GoodsDetailsActivity.class, bundle);
                        }
                    });
                    // Acts only while all_election is 1, that is, not during a bulk change. Both
                    // branches copy the current quantity text into the tag, set the flag and
                    // append the object before Calculation. For example, ticking cart 5, ticking
                    // cart 7 and then unticking 5 gives a log of [5, 7, 5]; 5 is now flagged
                    // false, so Calculation keeps only 7.
                    ivSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked1) {
                            if (all_election == 1) {
                                if (isChecked1) {
                                    CalcCartPrice cartPrice = (CalcCartPrice) buttonView.getTag();
                                    cartPrice.setCart_num(tv_number.getText().toString());
                                    cartPrice.setIschick(isChecked1);
                                    CartPriceList.add(cartPrice);
                                    Calculation(CartPriceList);
                                } else {
                                    CalcCartPrice cartPrice = (CalcCartPrice) buttonView.getTag();
                                    cartPrice.setCart_num(tv_number.getText().toString());
                                    cartPrice.setIschick(isChecked1);
                                    CartPriceList.add(cartPrice);
                                    Calculation(CartPriceList);
                                }
                                // The buy button turns orange only when goodsList has entries.
                                if(goodsList.size()>0){
                                    BuyBtn.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                                }

                            }
                        }
                    });
                    if (!StringUtils.isEmpty(goods.get(i).getSpec_key_name())) {
                        tv_specs.setText(goods.get(i).getSpec_key_name());
                    } else {
                        tv_specs.setText("");
                    }

                    // Both exchange values must be non-empty. An integral of "0" shows only the
                    // price, such as "￥99"; otherwise both show, such as "￥99" and "+200积分". If
                    // either value is empty, the price text is blank.
                    if (!StringUtils.isEmpty(goods.get(i).getExchange_price()) && !StringUtils.isEmpty(goods.get(i).getExchange_integral())) {
                        if (goods.get(i).getExchange_integral().equals("0")) {
                            tv_integral.setVisibility(View.GONE);
                            tv_price.setText(String.format("￥%s", goods.get(i).getExchange_price()));
                        } else {
                            tv_price.setText(String.format("￥%s", goods.get(i).getExchange_price()));
                            tv_integral.setText(String.format("+%s积分", goods.get(i).getExchange_integral()));
                            tv_integral.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tv_price.setText("");
                        tv_integral.setVisibility(View.GONE);
                    }
                    // With an empty name, the layout's default text stays.
                    if (!StringUtils.isEmpty(goods.get(i).getGoods_name())) {
                        tv_name.setText(goods.get(i).getGoods_name());
                    }


                    // The quantity field starts with the server's value, and the handlers below
                    // read from it.
                    tv_number.setText(goods.get(i).getGoods_num());
                    GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_picture, goods.get(i).getOriginal_img_new());

                    // When back receives an accepted quantity, it writes it to the price record,
                    // the goods bean and the field. It then saves it to the server and
                    // recalculates. moreThan and lessThan show the limit and minimum messages
                    // instead.
                    My.Result resultGoods =  new My.Result<Integer>() {
                        @Override
                        protected Integer initValue() {
                            return 0;
                        }

                        @Override
                        public void back(Integer value) {
                            super.back(value);
                            String number = value+"";

                            // The shared price record is updated in place. If this item is
                            // selected, the next Calculation therefore sends the new quantity:
                            // going from 2 to 3 makes its cart_num "3".
                            calcCartPrice.setCart_num(number);
                            goodBean.setGoods_num(number);
                            tv_number.setText(number);

                            // 购物车商品数量变化后的调用
                            persenter.requestMap.clear();
                            persenter.requestMap.put("cart_id", calcCartPrice.getCart_ids());
                            persenter.requestMap.put("cart_num", calcCartPrice.getCart_num());
                            // Loading stays visible until either the success listener or the
                            // failure listener hides it.
                            showLoading();
                            persenter.readRecommendAddCutToCart(persenter.requestMap, ShopingCartActivity.this, new OnRequestSuccessListener() {
                                @Override
                                public void onRequestSuccess(String status, String msg, Object object) {
                                    hideLoading();
                                }
                            }, new OnRequestFailListener() {
                                @Override
                                public void onReqeustFail(int code, String msg) {
                                    hideLoading();
                                }
                            });

                            // Recalculation starts right after the save request, without waiting
                            // for its result.
                            Calculation(CartPriceList);
                        }

                        @Override
                        public void moreThan(Integer value) {
                            super.moreThan(value);
                            ToastUtils.showNormalMessage("商品数量已达限制");
                        }

                        @Override
                        public void lessThan(Integer value) {
                            super.lessThan(value);
                            ToastUtils.showNormalMessage("最小购买数量："+value);
                        }
                    };

                    // The typed value, with empty text read as 0, goes to the same quantity
                    // handler as the buttons, together with the field's buy_min and store_count
                    // tags.
                    My.input.checkInputAndBackClearStartWithZero(tv_number, new My.Result<String>() {
                        @Override
                        public void back(String input) {
                            super.back(input);
                            int number = Integer.parseInt(TextUtils.isEmpty(input) ? "0" : input);
                            int storeCount = (int) tv_number.getTag(R.id.store_count);
                            My.handle.updateIncreaseOrDecreaseNumber(3, number, (int) tv_number.getTag(R.id.buy_min), storeCount, resultGoods);
                        }

                        @Override
                        protected String initValue() {
                            return "";
                        }
                    });
                    tv_cut.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Empty quantity text is read as 0 here.
                            int number = My.input.getInputNumber(tv_number, 0);
                            // Tags are read from the clicked view, which carries the same buy_min
                            // and store_count values as the quantity field.
                            int storeCount = (int) v.getTag(R.id.store_count);
                            My.handle.updateIncreaseOrDecreaseNumber(2, number, (int) v.getTag(R.id.buy_min), storeCount, resultGoods);
                        }
                    });
                    tv_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same as minus, with the plus code. Empty text is read as 0 here as
                            // well.
                            int number = My.input.getInputNumber(tv_number, 0);
                            int storeCount = (int) v.getTag(R.id.store_count);
                            My.handle.updateIncreaseOrDecreaseNumber(1,number, (int) v.getTag(R.id.buy_min), storeCount,resultGoods);
                        }
                    });


                    // Adding the box to AllItmeBoxes lets select-all, the group box and onResume
                    // reach it.
                    ivSelects.add(ivSelect);
                    AllItmeBoxes.add(ivSelect);
                    // Writes the bean values to the record again, takes the flag from the box's
                    // current state and sets the same object as the tag.
                    calcCartPrice.setGood_id(goodBean.getGoods_id());
                    calcCartPrice.setCart_num(goodBean.getGoods_num());
                    calcCartPrice.setIschick(ivSelect.isChecked());
                    calcCartPrice.setCart_ids(goodBean.getCart_id());
                    ivSelect.setTag(calcCartPrice);
                    ll_itme_good.addView(vi_itme);
                }
            }
            // The finished regular card is added to llGood as its first child.
            llGood.addView(view);
        }
    }

    //活动商品
    public void ActiveMerchandise(List<ShoppingCartList.PromList> promList) {
        // Appends one card per promotion group after the regular card and does not clear llGood,
        // so it depends on GeneralMerchandise having cleared it. Each item is wired in the same
        // way as a regular item.
        if (promList != null) {
            if (promList.size() > 0) {
                for (int i = 0; i < promList.size(); i++) {
                    ShoppingCartList.PromList promOb = promList.get(i);
                    View view = getLayoutInflater().inflate(R.layout.itme_shopping_cart, llGood, false);

                    // Here the background is set on the whole card, while the regular card sets it
                    // on its inner item list.
                    view.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_solid_white_corner8));

                    final LinearLayout ll_itme_good = view.findViewById(R.id.ll_itme_good);
                    TextView ll_invalid_label = view.findViewById(R.id.other_reduction);
                    ImageView ll_invalid_label_img = view.findViewById(R.id.other_reduction_img);
                    TextView full_reduction = view.findViewById(R.id.full_reduction);
                    // Promotion cards hide the promotion text and the other-reductions label.
                    full_reduction.setVisibility(View.GONE);
                    ll_invalid_label.setVisibility(View.GONE);
                    ll_invalid_label_img.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 10, 0, 0);
                    ll_itme_good.setLayoutParams(layoutParams);


                    RelativeLayout rl_general = view.findViewById(R.id.rl_general);

                    // A local box that hides the field of the same name. It is hidden on promotion
                    // cards, and its listener acts only when it is ticked.
                    CheckBox ivChoice = view.findViewById(R.id.iv_choice);
                    ivChoice.setVisibility(View.GONE);
                    List<CheckBox> ivSelects = new ArrayList<>();

                    ivChoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                all_election = 0;
                                if (isChecked) {
                                    UpDataParameters();
                                    for (int i = 0; i < AllItmeBoxes.size(); i++) {
                                        AllItmeBoxes.get(i).setChecked(true);
                                        CalcCartPrice cartPrice1 = ((CalcCartPrice) AllItmeBoxes.get(i).getTag());
                                        cartPrice1.setIschick(isChecked);
                                        CartPriceList.add(cartPrice1);
                                    }
                                } else {
                                    UpDataParameters();
                                    for (int i = 0; i < AllItmeBoxes.size(); i++) {
                                        AllItmeBoxes.get(i).setChecked(false);
                                        CalcCartPrice cartPrice1 = ((CalcCartPrice) AllItmeBoxes.get(i).getTag());
                                        cartPrice1.setIschick(isChecked);
                                        CartPriceList.add(cartPrice1);
                                    }
                                    CartPriceList.clear();
                                }
                                Calculation(CartPriceList);
                                all_election = 1;
                            }
                        }
                    });
                    // The group box id is the promotion type number.
                    ivChoice.setId(promOb.getType());
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    TextView type = view.findViewById(R.id.type);
                    TextView gotoit = view.findViewById(R.id.gotoit);
                    gotoit.setTag(promOb);
                    // The button id is the promotion id. A prom_id that is not an integer makes
                    // parseInt throw while the card is built.
                    gotoit.setId(Integer.parseInt(promOb.getProm_id()));
                    // The promotion is read from the tag. Types 0 to 5 open the promotion list by
                    // PROM_ID and title. Type 6 opens it with TYPE "FLASHSALES" and no PROM_ID.
                    // Any other type, 7 included, does nothing on tap.
                    gotoit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            ShoppingCartList.PromList tag = (ShoppingCartList.PromList) v.getTag();
                            switch (tag.getType()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    bundle.putString("PROM_ID", tag.getProm_id());
                                    bundle.putString("TITLE_NAME", tag.getType_value());
                                    startActivity(PromotionGoodsListActivity.class, bundle);
                                    break;
                                case 6:
                                    bundle.putString("TITLE_NAME", tag.getType_value());
                                    bundle.putString("TYPE", "FLASHSALES");
                                    startActivity(PromotionGoodsListActivity.class, bundle);
                                    break;
                            }
                        }
                    });

                    ImageView gotoit_img = view.findViewById(R.id.gotoit_img);
                    String typeText = "";
                    // Picks the short label for the promotion type. Types 0 and 4 share one label,
                    // and any type outside 0 to 7 leaves the label empty.
                    switch (promOb.getType()) {
                        case 0:
                        case 4:
                            typeText = "折扣";
                            break;
                        case 1:
                            typeText = "立减";
                            break;
                        case 2:
                            typeText = "固定";
                            break;
                        case 3:
                            typeText = "满赠";
                            break;
                        case 5:
                            typeText = "满减";
                            break;
                        case 6:
                            typeText = "秒杀";
                            break;
                        case 7:
                            typeText = "团购";
                            break;
                    }
                    type.setText(typeText);
                    type.setVisibility(View.VISIBLE);
                    gotoit.setText("前往专区");
                    gotoit.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.VISIBLE);
                    tv_title.setText(promOb.getType_value());
                    // Each promotion item gets its own CalcCartPrice and checkbox, as in the
                    // regular loop.
                    if (promOb.getGoods().size() > 0) {
                        for (int i1 = 0; i1 < promOb.getGoods().size(); i1++) {
                            ShoppingCartList.PromList.PromGoods goodBean = promOb.getGoods().get(i1);
                            CalcCartPrice calcCartPrice = new CalcCartPrice();
                            calcCartPrice.setCart_ids(goodBean.getCart_id());
                            calcCartPrice.setCart_num(goodBean.getGoods_num());
                            calcCartPrice.setGood_id(goodBean.getGoods_id());
                            calcCartPrice.setIschick(false);
                            View vi_itme = getLayoutInflater().inflate(R.layout.itme_shopping_cart_shop, ll_itme_good, false);

                            CheckBox ivSelect = vi_itme.findViewById(R.id.iv_select);
                            //↓↓↓关联商品ID到item中
                            RelativeLayout item_right = vi_itme.findViewById(R.id.item_right);
                            String goodId = goodBean.getGoods_id();
                            item_right.setTag(goodId);
                            // As for regular items, the checkbox id is the cart id, and a
                            // non-numeric cart_id throws.
                            ivSelect.setId(Integer.parseInt(goodBean.getCart_id()));
                            ivSelect.setTag(calcCartPrice);
                            TextView tv_invalid = vi_itme.findViewById(R.id.tv_invalid);
                            ImageView iv_picture = vi_itme.findViewById(R.id.iv_picture);
                            TextView tv_specs = vi_itme.findViewById(R.id.tv_specs);
                            TextView tv_price = vi_itme.findViewById(R.id.tv_price);
                            TextView tv_name = vi_itme.findViewById(R.id.tv_name);
                            final TextView tv_cut = vi_itme.findViewById(R.id.tv_cut);
                            TextView tv_integral = vi_itme.findViewById(R.id.tv_integral);
                            EditText tv_number = vi_itme.findViewById(R.id.tv_number);
                            TextView tv_add = vi_itme.findViewById(R.id.tv_add);

                            // For promotion goods the limit is a String, so the buy_limit tag type
                            // differs from the regular card. The handlers do not read it.
                            String buyLimit = goodBean.getBuy_limit();


                            tv_cut.setTag(R.id.buy_limit,   buyLimit);
                            tv_cut.setTag(R.id.buy_min,goodBean.getBuy_least());
                            tv_cut.setTag(R.id.store_count, (Integer) goodBean.getStore_count());
                            tv_add.setTag(R.id.buy_limit,  goodBean.getBuy_limit());
                            tv_add.setTag(R.id.buy_min, goodBean.getBuy_least());
                            tv_add.setTag(R.id.store_count, (Integer) goodBean.getStore_count());

                            tv_number.setTag(R.id.buy_limit,  goodBean.getBuy_limit());
                            tv_number.setTag(R.id.buy_min, goodBean.getBuy_least());

                            tv_number.setTag(R.id.store_count, (Integer) goodBean.getStore_count());

                            tv_invalid.setVisibility(View.GONE);
                            //跳转至商品详情页
                            item_right.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //商品id
                                    Bundle bundle = new Bundle();
                                    bundle.putString("GOODS_ID", String.valueOf(v.getTag()));
                                    startActivity(GoodsDetailsActivity.class, bundle);
                                }
                            });
                            // Ticking refreshes the quantity, sets the flag, appends the object
                            // and recalculates. Unticking does not append. If the object was
                            // appended when it was ticked, its flag is now false and Calculation
                            // drops it; for example, a log of [9] with 9 unticked yields no ids.
                            ivSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (all_election == 1) {
                                        if (isChecked) {
                                            CalcCartPrice cartPrice = (CalcCartPrice) buttonView.getTag();
                                            cartPrice.setCart_num(tv_number.getText().toString());
                                            cartPrice.setIschick(isChecked);
                                            CartPriceList.add(cartPrice);
                                            Calculation(CartPriceList);
                                        } else {
                                            CalcCartPrice cartPrice = (CalcCartPrice) buttonView.getTag();
                                            cartPrice.setCart_num(tv_number.getText().toString());
                                            cartPrice.setIschick(isChecked);
                                            Calculation(CartPriceList);
                                        }
                                    }
                                }
                            });
                            if (!StringUtils.isEmpty(goodBean.getSpec_key_name())) {
                                tv_specs.setText(goodBean.getSpec_key_name());
                            } else {
                                tv_specs.setText("");
                            }

                            if (!StringUtils.isEmpty(goodBean.getExchange_price()) && !StringUtils.isEmpty(goodBean.getExchange_integral())) {
                                if (goodBean.getExchange_integral().equals("0")) {
                                    tv_price.setText(String.format("￥%s", goodBean.getExchange_price()));
                                    tv_integral.setVisibility(View.GONE);
                                } else {
                                    tv_price.setText(String.format("￥%s", goodBean.getExchange_price()));
                                    tv_integral.setText(String.format("+%s积分", goodBean.getExchange_integral()));
                                    tv_integral.setVisibility(View.VISIBLE);

                                }
                            } else {
                                tv_price.setText("");
                                tv_integral.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(goodBean.getGoods_name())) {
                                tv_name.setText(goodBean.getGoods_name());
                            }
                            // The server quantity goes into the field, and the handlers read it
                            // from there.
                            tv_number.setText(goodBean.getGoods_num());
                            GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_picture, goodBean.getOriginal_img_new());
                            // Same as the regular callback. Accepted quantities are written to
                            // this item's record, bean and field, then saved and recalculated.
                            My.Result resultGoods =  new My.Result<Integer>() {
                                @Override
                                protected Integer initValue() {
                                    return 0;
                                }

                                @Override
                                public void back(Integer value) {
                                    super.back(value);
                                    String number = value+"";

                                    // The record is changed in place, so a selected promotion item
                                    // sends its new quantity in the next price request.
                                    calcCartPrice.setCart_num(number);
                                    goodBean.setGoods_num(number);
                                    tv_number.setText(number);

                                    // 购物车商品数量变化后的调用
                                    persenter.requestMap.clear();
                                    persenter.requestMap.put("cart_id", calcCartPrice.getCart_ids());
                                    persenter.requestMap.put("cart_num", calcCartPrice.getCart_num());
                                    showLoading();
                                    persenter.readRecommendAddCutToCart(persenter.requestMap, ShopingCartActivity.this, new OnRequestSuccessListener() {
                                        @Override
                                        public void onRequestSuccess(String status, String msg, Object object) {
                                            hideLoading();
                                        }
                                    }, new OnRequestFailListener() {
                                        @Override
                                        public void onReqeustFail(int code, String msg) {
                                            hideLoading();
                                        }
                                    });

                                    Calculation(CartPriceList);
                                }

                                @Override
                                public void moreThan(Integer value) {
                                    super.moreThan(value);
                                    ToastUtils.showNormalMessage("商品数量已达限制");
                                }

                                @Override
                                public void lessThan(Integer value) {
                                    super.lessThan(value);
                                    ToastUtils.showNormalMessage("最小购买数量："+value);
                                }
                            };

                            // Typed quantities go to the quantity handler with empty text read as
                            // 0, as on the regular card.
                            My.input.checkInputAndBackClearStartWithZero(tv_number, new My.Result<String>() {
                                @Override
                                public void back(String input) {
                                    super.back(input);
                                    int number = Integer.parseInt(TextUtils.isEmpty(input) ? "0" : input);
                                    int storeCount = (int) tv_number.getTag(R.id.store_count);
                                    My.handle.updateIncreaseOrDecreaseNumber(3, number, (int) tv_number.getTag(R.id.buy_min), storeCount, resultGoods);
                                }

                                @Override
                                protected String initValue() {
                                    return "";
                                }
                            });
                            tv_cut.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Empty quantity text is read as 0. The limits come from the
                                    // clicked view's tags.
                                    int number = My.input.getInputNumber(tv_number, 0);
                                    int storeCount = (int) v.getTag(R.id.store_count);
                                    My.handle.updateIncreaseOrDecreaseNumber(2, number, (int) v.getTag(R.id.buy_min), storeCount, resultGoods);
                                }
                            });
                            tv_add.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int number = My.input.getInputNumber(tv_number, 0);
                                    int storeCount = (int) v.getTag(R.id.store_count);
                                    My.handle.updateIncreaseOrDecreaseNumber(1,number, (int) v.getTag(R.id.buy_min), storeCount,resultGoods);
                                }
                            });

                            // Writes the final values to the record, reads the flag from the box
                            // and sets the object as its tag before the box joins AllItmeBoxes.
                            calcCartPrice.setGood_id(goodBean.getGoods_id());
                            calcCartPrice.setCart_num(goodBean.getGoods_num());
                            calcCartPrice.setIschick(ivSelect.isChecked());
                            calcCartPrice.setCart_ids(goodBean.getCart_id());
                            ivSelect.setTag(calcCartPrice);
                            ivSelects.add(ivSelect);
                            AllItmeBoxes.add(ivSelect);
                            ll_itme_good.addView(vi_itme);
                        }
                    }
                    // Each promotion card is appended after the cards added before it.
                    llGood.addView(view);
                }
            }
        }
    }

    //更新价格
    public void UpDataPrice(Calculation calculation) {
        // Shows the price result: "￥" and the total, with "+N积分" added when use_integral is
        // non-zero, such as "￥120.00+50积分". A null result shows "￥ 0".
        if (calculation != null) {
            if (calculation.getUse_integral() != 0) {
                String use_integral = String.valueOf(calculation.getUse_integral());
                totalfee.setText(String.format("￥%s+%s积分", calculation.getTotal_fee(), use_integral));
            } else {
                totalfee.setText(String.format("￥%s", calculation.getTotal_fee()));
            }
            // The discount string is parsed as a double, so a null or non-numeric value throws. A
            // positive amount shows the discount row.
            if (Double.parseDouble(calculation.getDiscount_price()) > 0) {
                layout.setVisibility(View.VISIBLE);
                discount.setText(String.format("已优惠：￥%s", calculation.getDiscount_price()));
            } else {
                layout.setVisibility(View.GONE);
            }
            // A can_integral below 1 makes the buy button unclickable and shows the insufficient
            // notice.
            if (calculation.getCan_integral() < 1) {
                BuyBtn.setClickable(false);
                insufficient.setVisibility(View.VISIBLE);
            } else {
                BuyBtn.setClickable(true);
                insufficient.setVisibility(View.GONE);
            }
        } else {
            totalfee.setText("￥ " + 0);
        }
    }

    //计算商品总价格
    public void Calculation(List<CalcCartPrice> CartPriceList) {
        // The id lists are cleared first, so they always reflect only the log passed in.
        cart_idsList.clear();
        cart_numsList.clear();
        good_idList.clear();
        // Keeps entries whose flag is currently true and skips cart ids already taken. For
        // example, a log of [A(5, on), B(7, on), A(5, on)] gives ids [5, 7].
        for (int a = 0; CartPriceList.size() > a; a++) {
            CalcCartPrice cartPrice = CartPriceList.get(a);
            if (cartPrice.isIschick()) {
                String cart_ids = cartPrice.getCart_ids();
                String cart_num = cartPrice.getCart_num();
                String good_id = cartPrice.getGood_id();
                if (!cart_idsList.contains(cart_ids)) {
                    cart_idsList.add(cart_ids);
                    cart_numsList.add(cart_num);
                    good_idList.add(good_id);
                }
            }
        }
        // With no response in shoppingCartLis, select-all stays off. Select-all turns
        // on only when the number of distinct selected cart ids equals the cart count the server
        // reported. The select-all listener stays quiet while its state is synced here.
        syncingCheckAll = true;
        if (shoppingCartLis != null && cart_idsList.size() == shoppingCartLis.getCart_num()) {
            cbCheckall.setChecked(true);
        } else {
            cbCheckall.setChecked(false);
        }
        syncingCheckAll = false;
        // Zero selected tags the buy button 0 and shows "全选". Otherwise the tag is 1 and the count
        // is shown, such as "已选(2)".
        String size = String.valueOf(cart_idsList.size());
        if (size.equals("0")) {
            BuyBtn.setTag(0);
            checkallTxtv.setText("全选");
        } else {
            BuyBtn.setTag(1);
            checkallTxtv.setText(String.format("已选(%s)", size));
        }
        // List.toString gives "[5, 7]", and removing the brackets leaves "5, 7". good_id and
        // cartId are stored for the favourites and pay buttons.
        String cart_id = cart_idsList.toString().replace("[", "").replace("]", "");
        String cart_num = cart_numsList.toString().replace("[", "").replace("]", "");
        good_id = good_idList.toString().replace("[", "").replace("]", "");
        cartId = cart_id;
        // requestMap is not cleared here, so cart_ids and cart_num are added to or overwrite
        // whatever keys it already holds before the price request.
        if (type.equals("1")) {
            persenter.requestMap.put("cart_ids", cart_id);
            persenter.requestMap.put("cart_num", cart_num);
            showLoading();
            persenter.readShoppingCartCalculation();
        }
    }

    @Override
    public void onLoadMore() {

        rcLookGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
        rcLookGoods.finishLoad();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets the totals and requests the cart again.
        initData();
        rcLookGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
        rcLookGoods.finishLoad();
    }

    /**
     * Clears the three id lists and the presenter's requestMap and hides loading. CartPriceList is
     * left as it is, so the bulk loops that call this keep appending to the existing log.
     */
    public void UpDataParameters() {
        cart_numsList.clear();
        cart_idsList.clear();
        good_idList.clear();
        persenter.requestMap.clear();
        hideLoading();
    }

    /**
     * Resets the bottom bar to its empty state. syncingCheckAll is false here, so if select-all
     * was ticked, unticking it runs the listener's clear-all path.
     */
    public void cleanData() {
        BuyBtn.setClickable(false);
        checkallTxtv.setText("全选");
        totalfee.setText("￥ " + 0);
        discount.setText("");
        layout.setVisibility(View.GONE);
        insufficient.setVisibility(View.GONE);
        cbCheckall.setChecked(false);
    }

    public void UpdataCbcheckAll() {
        // Select-all is ticked only if every item box is checked. With no item boxes, the loop
        // never runs and it is ticked.
        boolean isXuan = true;
        for (int i = 0; i < AllItmeBoxes.size(); i++) {
            if (!AllItmeBoxes.get(i).isChecked()) {
                isXuan = false;
            }
        }
        // all_election is 0 while select-all changes, so item listeners reached through this
        // change skip their own Calculation.
        all_election = 0;
        cbCheckall.setChecked(isXuan);
        all_election = 1;
    }

}
