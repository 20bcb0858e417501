/*
 * Shows the shopping cart inside MainActivity and keeps a running price for the ticked items. A
 * cart response passed to ShowShopCartUpData rebuilds a header above the recommended-goods grid.
 * The header holds one group for common goods and one group per promotion. Each item row carries a
 * CalcCartPrice as its checkbox tag. Box changes go through selectGoodsChange, which keeps the two
 * select-all boxes in step and hands CartPriceList to Calculation. Calculation joins the ticked
 * cart ids and counts and, in normal mode, asks the presenter for a price that UpDataPrice shows;
 * in manage mode the same selection feeds the delete and collect buttons.
 */
package com.telterex.dealer.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.sharepreference.MAFSharePreferenceConfig;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.decoration.HorizontalSpaceItemDecorationV2;
import com.telterex.dealer.adapter.shoppingcart.LookGoodsAdapter;
import com.telterex.dealer.base.BaseFragment;
import com.telterex.dealer.model.CalcCartPrice;
import com.telterex.dealer.model.Calculation;
import com.telterex.dealer.model.LookSee;
import com.telterex.dealer.model.ShoppingCartList;
import com.telterex.dealer.persenter.fragment.MainFragmentThreePersenter;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.homepage.MemberUpgradedActivity;
import com.telterex.dealer.ui.activity.homepage.PromotionGoodsListActivity;
import com.telterex.dealer.ui.activity.shoppingcart.FillOrderActivity;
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
 * Acts as its own click listener for the footer buttons and the VIP row, and as both the load-more
 * and the refresh listener handed to the recycler view in initView.
 */
public class MainFragmentThree extends BaseFragment<MainFragmentThree, MainFragmentThreePersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.base_header_back)
    FrameLayout headerBack;
    /**
     * Host activity, set in onAttachToContext; supplies the layout inflater, the Glide context and
     * its own presenter for the bottom-navigation cart count.
     */
    private MainActivity mainActivity;
    @BindView(R.id.re_edit)
    RelativeLayout reEdit;
    @BindView(R.id.tv_baseheader_right_text)
    TextView RightText;
    @BindView(R.id.fl_baseheader_right_text)
    FrameLayout flRightText;
    /**
     * Bottom select-all box; selectGoodsChange keeps it in step with topIvChoice, and unticking it
     * from code fires its listener like a user tap.
     */
    @BindView(R.id.cb_checkall)
    public CheckBox bottomChoice;
    @BindView(R.id.totalfee)
    TextView totalfee;
    @BindView(R.id.price_display)
    LinearLayout price_display;
    /**
     * Its tag holds 0 or 1, written by Calculation, and onClick reads it to tell whether any goods
     * are selected.
     */
    @BindView(R.id.btn_buy)
    Button BuyBtn;
    /**
     * Recycler whose adapter header holds the cart groups and whose items are the recommended
     * goods.
     */
    @BindView(R.id.rc_look_goods)
    SuperRefreshRecyclerView rcLookGoods;
    @BindView(R.id.rl_shopcar_bottom)
    RelativeLayout rlShopcarBottom;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.insufficient)
    TextView insufficient;
    @BindView(R.id.checkall_txtv)
    TextView checkallTxtv;
    @BindView(R.id.tv_base_header_title)
    TextView tvTitle;
    @BindView(R.id.shanchu_suoxuan)
    TextView shanchu_suoxuan;
    @BindView(R.id.change_collection)
    TextView change_collection;
    @BindView(R.id.base_header_framelayout)
    LinearLayout headerFrameLayout;
    /**
     * Row holding the discount text; UpDataPrice shows it only for a positive discount.
     */
    @BindView(R.id.layout)
    LinearLayout layout;


    /**
     * Last cart response passed to ShowShopCartUpData, stored as received; null until the first
     * response arrives.
     */
    public ShoppingCartList shoppingCartLis;

    /**
     * Container inside the adapter header that receives the common group and the promotion groups;
     * only addCommonGoodsView clears it.
     */
    private LinearLayout llGood;
    /**
     * Select-all box of the common goods group; null until a common group with goods has been
     * built, which is why each use of it checks for null.
     */
    private CheckBox topIvChoice;
    private LookGoodsAdapter lookGoodsAdapter;
    @BindView(R.id.parent)
    RelativeLayout parent;
    TitleBottomPowuWindow titleBottomPowuWindow;

    private View headerView;
    /**
     * Checkbox of every selectable item row across all groups, in build order. Its size is the
     * count selectGoodsChange compares against to decide whether everything is ticked;
     * ShowShopCartUpData clears it before rebuilding.
     */
    private List<CheckBox> AllItmeBoxes = new ArrayList<>();
    /**
     * Three parallel lists filled by Calculation for ticked items, where index i in each belongs
     * to the same cart entry; Calculation and UpDataParameters both clear them.
     */
    private List<String> cart_idsList = new ArrayList<>();
    private List<String> cart_numsList = new ArrayList<>();
    private List<String> good_idList = new ArrayList<>();
    /**
     * CalcCartPrice objects added when an item box changes or when a select-all box ticks or
     * unticks everything. An unticked entry stays here with ischick false, so Calculation filters
     * by that flag.
     */
    private List<CalcCartPrice> CartPriceList = new ArrayList<>();

    /**
     * Screen mode: "1" is normal checkout and "2" is manage mode, toggled by the header's right
     * button; Calculation only requests a price in mode "1".
     */
    private String type = "1";
    /**
     * Touch positions for the common-goods row listener: mPosX and mPosY at ACTION_DOWN, curPosX
     * and curPosY at the latest move; only the X values decide between a tap and a swipe.
     */
    private float mPosX;
    private float mPosY;
    private float curPosX;
    private float curPosY;
    private int allChoose = 1;
    /**
     * Ticked cart ids from the last Calculation joined by ", ", sent as cart_id when opening the
     * order page.
     */
    private String cartId;
    /**
     * Ticked goods ids from the last Calculation joined by ", ", sent as goods_ids by the collect
     * button.
     */
    private String good_id;
    /**
     * Presenter created by createPresenter. Several methods clear and refill its shared requestMap
     * before each call, so a request must be built and sent in one step.
     */
    private MainFragmentThreePersenter persenter;
    /**
     * Backing list for the recommended goods adapter, also handed to the recycler's init.
     */
    private List<LookSee> lookSees = new ArrayList<>();

    /**
     * 选择框 是否是点击上方点击下边改变
     */
    private boolean isParentSelect = false;
    /**
     * 标识是否是checkbox改变radiobutton
     */
    private boolean isParentChange = false;

    /**
     * Casts the host to MainActivity, so the fragment can only be attached to that activity; any
     * other host raises ClassCastException here.
     */
    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching; the fragment framework adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_main_three, container, false);
    }

    /**
     * Creates the presenter once and caches it, so every later call returns the same instance that
     * the rest of the class reads through persenter.
     */
    @Override
    protected MainFragmentThreePersenter createPresenter() {
        if (persenter == null)
            persenter = new MainFragmentThreePersenter();
        return persenter;
    }

    /**
     * Sets up the status bar, the VIP row, the footer and the recycler with its cart header.
     */
    @Override
    protected void initView(View rootView) {
        showFragment();
        setVipView();

        rcLookGoods.setVisibility(View.VISIBLE);
        rlShopcarBottom.setVisibility(View.VISIBLE);
        BuyBtn.setText("立即支付");
        headerBack.setVisibility(View.GONE);


        // The header is inflated with no parent and given to the adapter, so the cart groups
        // scroll together with the recommended goods below them.
        headerView = mainActivity.getLayoutInflater().inflate(R.layout.fragment_main_three_header, null);
        llGood = headerView.findViewById(R.id.ll_good);

        rcLookGoods.stopLoadMore();
        lookGoodsAdapter = new LookGoodsAdapter(R.layout.itme_guess_you_like, lookSees);
        // Two columns for the recommended goods; the header added through addHeaderView sits above
        // them.
        GridLayoutManager manager = new GridLayoutManager(mainActivity, 2);
        rcLookGoods.addItemDecoration(new HorizontalSpaceItemDecorationV2(1));
        lookGoodsAdapter.addHeaderView(headerView);
        rcLookGoods.init(manager, lookGoodsAdapter, this, this, lookSees);

        BuyBtn.setOnClickListener(this);
        shanchu_suoxuan.setOnClickListener(this);
        change_collection.setOnClickListener(this);
        rlVip.setOnClickListener(this);

        // The select-all box calls selectGoodsChange with no count view, which is how that method
        // tells a select-all change from an item change.
        bottomChoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectGoodsChange(buttonView, isChecked, null);
            }
        });
    }

    /**
     * 设置vip视图
     */
    private void setVipView() {
        // Leaves the VIP row as laid out when isLogin is 0 or missing. For a logged-in user the
        // row is shown only when the stored level parses to 2: "2" shows it, "1" hides it. A level
        // that is not an integer string makes parseInt throw.
        MAFSharePreferenceConfig sharedPreferences = MAFApplication.getApplication().getUserAppSharePrefence();
        int isLogin = sharedPreferences.getInt("isLogin", 0);
        if (isLogin <= 0) return;
        String levelStr = sharedPreferences.getString("level", "0");
        int level = Integer.parseInt(levelStr);
        My.log("打印用户等级：" + level);
        if (level != 2) {
            rlVip.setVisibility(View.GONE);
        } else {
            rlVip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the header texts and wires the right-hand button that flips type between "1" and "2".
     */
    @Override
    public void initData() {
        tvTitle.setText("购物车");
        RightText.setText("管理");
        flRightText.setVisibility(View.VISIBLE);
        flRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering manage mode ("1" to "2") hides the price and the buy button and shows
                // reEdit and the delete button; leaving it restores them. Both directions untick
                // all boxes and reset the footer, so a selection never carries over between modes.
                if (type.equals("1")) {
                    RightText.setText("完成");
                    price_display.setVisibility(View.GONE);
                    reEdit.setVisibility(View.VISIBLE);
                    shanchu_suoxuan.setVisibility(View.VISIBLE);
                    BuyBtn.setVisibility(View.INVISIBLE);
                    // Unticking bottomChoice fires its listener, which runs selectGoodsChange and
                    // may untick every item and rerun Calculation.
                    bottomChoice.setChecked(false);
                    type = "2";
                } else {
                    RightText.setText("管理");
                    price_display.setVisibility(View.VISIBLE);
                    reEdit.setVisibility(View.GONE);
                    shanchu_suoxuan.setVisibility(View.INVISIBLE);
                    BuyBtn.setVisibility(View.VISIBLE);
                    bottomChoice.setChecked(false);
                    type = "1";
                }
                // Each setChecked(false) fires that item's listener, so items still ticked pass
                // through selectGoodsChange one by one.
                for (int index = 0; index < AllItmeBoxes.size(); index++) {
                    CheckBox checkBox = AllItmeBoxes.get(index);
                    checkBox.setChecked(false);
                }

                // Resets the footer directly, because in manage mode Calculation sends no price
                // request whose result would overwrite it.
                totalfee.setText("￥ 0");
                layout.setVisibility(View.GONE);
                discount.setText("");
                insufficient.setVisibility(View.GONE);
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy:
                // The tag is the 0 or 1 stored by Calculation. With 1, cartId holds the ticked
                // cart ids joined by ", ", for example "11, 12", and the order page receives them
                // with JUMP_STATE "PLACE_ORDER".
                int tagData = (int) BuyBtn.getTag();
                if (tagData > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("JUMP_STATE", "PLACE_ORDER");
                    bundle.putString("cart_id", cartId);
                    startActivity(FillOrderActivity.class, bundle);
                } else {
                    normalToast("未选择商品");
                }
                break;
            case R.id.rl_vip:
                startActivity(MemberUpgradedActivity.class, new Bundle());
                break;//批量删除
            case R.id.shanchu_suoxuan:
                // Deletes the cart ids gathered by the last Calculation. In manage mode that call
                // sends no price request, so the list is still filled here. The footer is reset
                // right away rather than after the delete answers.
                Map<String, List<String>> Dmap = new HashMap<>();
                Dmap.put("cart_ids", cart_idsList);
                persenter.readShoppingCartDelete(Dmap);//调转购物车删除
                cleanData();
                break;//批量收藏
            case R.id.change_collection:
                // The shared requestMap is cleared first, and goods_ids is added only when good_id
                // is not empty by StringUtils.isEmpty, so with nothing ticked the collect request
                // carries no ids.
                persenter.requestMap.clear();
                if (!StringUtils.isEmpty(good_id)) {
                    persenter.requestMap.put("goods_ids", StringUtils.isEmptyValue(good_id));
                }
                String string = persenter.requestMap.toString();
                persenter.readShoppingCartCollect();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Switches the status bar text to dark for this screen's header; called from initView.
     */
    public void showFragment() {
        setImmersionBarTextDark(headerFrameLayout, true);//设置状态栏字体黑色
    }

    @Override
    public void onResume() {
        // Reloads the cart and resets the selection each time the fragment resumes, so returning
        // from the order page or a detail page starts with nothing ticked.
        super.onResume();
        // The loading indicator goes up before the cart request; UpDataParameters at the end of
        // this method calls hideLoading.
        showLoading();
        persenter.readShoppingCart();
        totalfee.setText("￥ 0");
        discount.setText("");
        layout.setVisibility(View.GONE);
        insufficient.setVisibility(View.GONE);
        bottomChoice.setChecked(false);
        // Clears both each box and the CalcCartPrice tag it carries, so Calculation sees no ticked
        // entry even if a listener skipped the tag. The cast needs every box in AllItmeBoxes to
        // carry a CalcCartPrice tag, which both group builders set.
        for (int index = 0; index < AllItmeBoxes.size(); index++) {
            CheckBox checkBox = AllItmeBoxes.get(index);
            checkBox.setChecked(false);
            CalcCartPrice calcCartPrice = (CalcCartPrice) checkBox.getTag();
            calcCartPrice.setIschick(false);
        }
        // Clears the selection lists and requestMap and refreshes the bottom-navigation count.
        UpDataParameters();

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Rebuilds the cart header from a cart response. Old boxes and price entries are dropped
     * first, so counts from a previous build never mix with the new rows; cleanData resets the
     * footer and the select-all box.
     */
    public void ShowShopCartUpData(ShoppingCartList result) {
        shoppingCartLis = result;//购物车列表，已选中的商品计算总价和总积分详情刷新
        AllItmeBoxes.clear();
        CartPriceList.clear();
        cleanData();
        if (result != null) {
            // The empty view is shown only when both the common goods and the promotion list are
            // empty; getCart_list() and its goods list must be non-null here.
            if (result.getCart_list().getGoods().size() == 0 && result.getPromList().size() == 0) {
                rcLookGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
                rcLookGoods.showEmpty();
            } else {
                rcLookGoods.hideEmpty();
                // Order matters: addCommonGoodsView clears llGood before adding, so it runs first
                // and the promotion groups are appended after it.
                addCommonGoodsView(result);//添加普通商品的视图
                addActivityGoodsView(result.getPromList());//添加活动商品的视图
                addGuessYouLikeView(result.getLook_see());
            }
            result.getInvalid_list().size();
            // The refresh animation is closed whether or not a response arrived.
            rcLookGoods.finishDataLoadAndCloseAnimal();
        } else {
            rcLookGoods.finishDataLoadAndCloseAnimal();
        }
    }


    /**
     * 添加普通商品的视图
     *
     * @param shoppingCartList
     */
    private void addCommonGoodsView(ShoppingCartList shoppingCartList) {
        ShoppingCartList.CartList cartList = shoppingCartList.getCart_list();
        // Nothing changes when there is no cart list. When one exists, llGood is cleared even if
        // the goods list is empty, so groups from the previous response are removed before
        // promotion groups are added.
        if (cartList != null) {
            llGood.removeAllViews();
            List<ShoppingCartList.CartList.CartGoods> cartGoodsList = cartList.getGoods();
            if (cartGoodsList.size() == 0) return;
            View inflate = mainActivity.getLayoutInflater().inflate(R.layout.itme_shopping_cart, llGood, false);
            LinearLayout layoutCart = inflate.findViewById(R.id.ll_itme_good);
            TextView otherReduction = (TextView) inflate.findViewById(R.id.other_reduction);
            // The common group shows other_reduction and its image, which the promotion groups
            // hide.
            otherReduction.setVisibility(View.VISIBLE);
            ImageView gotoitImg = (ImageView) inflate.findViewById(R.id.other_reduction_img);
            gotoitImg.setVisibility(View.VISIBLE);

            RelativeLayout rlGeneral = (RelativeLayout) inflate.findViewById(R.id.rl_general);
            rlGeneral.setVisibility(View.VISIBLE);//父布局显示

            TextView tvLable = (TextView) inflate.findViewById(R.id.type);//活动类型标签
            tvLable.setText(cartList.getType_value());
            tvLable.setVisibility(View.GONE);//标签隐藏

            TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
            tvTitle.setText(cartList.getType_value());

            TextView gotoItTv = (TextView) inflate.findViewById(R.id.gotoit);
            gotoItTv.setText("其他满减");
            gotoItTv.setVisibility(View.GONE);
            ImageView gotoitImgs = (ImageView) inflate.findViewById(R.id.gotoit_img);
            gotoitImgs.setVisibility(View.GONE);
            TextView fullReduction = (TextView) inflate.findViewById(R.id.full_reduction);
            String prom_title = cartList.getProm_title();
            // A non-empty promotion title is shown and opens a TitleBottomPowuWindow anchored on
            // parent with the cart list's promotion data; an empty title is hidden.
            if (TextUtils.isEmpty(prom_title)) {
                fullReduction.setVisibility(View.GONE);
            } else {
                fullReduction.setVisibility(View.VISIBLE);
                fullReduction.setText(prom_title);
                fullReduction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        titleBottomPowuWindow = new TitleBottomPowuWindow(mainActivity, parent, cartList.getProm_title_data());
                        titleBottomPowuWindow.showPowuWindow();
                    }
                });
            }


            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 10, 0, 0);
            layoutCart.setLayoutParams(layoutParams);
            layoutCart.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_solid_white_corner8));
            final CheckBox ivChoice = (CheckBox) inflate.findViewById(R.id.iv_choice);
            ivChoice.setVisibility(View.VISIBLE);
            // Kept so selectGoodsChange can keep this box and bottomChoice in step; only the box
            // of the latest common group is kept.
            topIvChoice = ivChoice;
            ivChoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    selectGoodsChange(buttonView, isChecked, null);
                }
            });
            gotoItTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    titleBottomPowuWindow = new TitleBottomPowuWindow(mainActivity, parent, cartList.getProm_title_data());
                    titleBottomPowuWindow.showPowuWindow();
                }
            });
            if (cartGoodsList.size() > 0) {
                for (int index = 0; index < cartGoodsList.size(); index++) {
                    ShoppingCartList.CartList.CartGoods cartGoods = cartGoodsList.get(index);
                    // Each item gets a fresh, unticked CalcCartPrice holding its cart id, count
                    // and goods id. It travels as the checkbox tag and is the object that
                    // selectGoodsChange and Calculation read and update.
                    CalcCartPrice calcCartPrice = new CalcCartPrice();
                    calcCartPrice.setCart_ids(cartGoods.getCart_id());
                    calcCartPrice.setCart_num(cartGoods.getGoods_num());
                    calcCartPrice.setGood_id(cartGoods.getGoods_id());
                    calcCartPrice.setIschick(false);
                    LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                    final View itme_shopping_cart_shop = layoutInflater.inflate(R.layout.itme_shopping_cart_shop, layoutCart, false);
                    RelativeLayout itemRight = (RelativeLayout) itme_shopping_cart_shop.findViewById(R.id.item_right);
                    final CheckBox ivSelect = (CheckBox) itme_shopping_cart_shop.findViewById(R.id.iv_select);
                    TextView tvInvalid = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_invalid);
                    ImageView ivPicture = (ImageView) itme_shopping_cart_shop.findViewById(R.id.iv_picture);
                    TextView tvSpecs = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_specs);
                    TextView tvPrice = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_price);
                    TextView tvTitle1 = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_name);
                    TextView tvCut = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_cut);
                    TextView txtIntegral = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_integral);
                    final EditText tvNumber = (EditText) itme_shopping_cart_shop.findViewById(R.id.tv_number);
                    TextView tvAdd = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_add);

                    // The cart id becomes the checkbox's view id, so it must be an integer string;
                    // parseInt throws otherwise.
                    ivSelect.setId(Integer.parseInt(cartGoods.getCart_id()));
                    ivSelect.setTag(calcCartPrice);

                    itemRight.setTag(cartGoods.getGoods_id());
                    // Count limits travel as tags on the minus, plus and number views. The
                    // listeners read buy_min and store_count with an (int) cast, so those two
                    // values must be Integer objects.
                    tvCut.setTag(R.id.buy_limit, cartGoods.getBuy_limit());
                    tvCut.setTag(R.id.buy_min, cartGoods.getBuy_least());
                    tvCut.setTag(R.id.store_count, cartGoods.getStore_count());

                    tvAdd.setTag(R.id.buy_limit, cartGoods.getBuy_limit());
                    tvAdd.setTag(R.id.buy_min, cartGoods.getBuy_least());
                    tvAdd.setTag(R.id.store_count, cartGoods.getStore_count());

                    tvNumber.setTag(R.id.buy_limit, cartGoods.getBuy_limit());
                    tvNumber.setTag(R.id.buy_min, cartGoods.getBuy_least());
                    tvNumber.setTag(R.id.store_count, cartGoods.getStore_count());

                    tvInvalid.setVisibility(View.GONE);

                    // A touch counts as a tap only when the horizontal travel from down to the
                    // last move is at most 5 pixels. Down at x=100 with the last move at 103 gives
                    // 3 and opens GoodsDetailsActivity with the goods id tag; a travel of 40 is a
                    // swipe and only logs. Returning true consumes every event, so the row gets no
                    // other click handling.
                    itemRight.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            int action = event.getAction();
                            My.log("打印action： " + action);
                            switch (action) {
                                case MotionEvent.ACTION_DOWN:
                                    mPosX = event.getX();
                                    mPosY = event.getY();
                                    curPosX = mPosX;
                                    curPosY = mPosY;
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    curPosX = event.getX();
                                    curPosY = event.getY();
                                    break;
                                case MotionEvent.ACTION_UP:
                                    float abs = Math.abs(curPosX - mPosX);
                                    if (abs > 5) {
                                        My.log("右滑距离：" + abs);
                                    } else {
                                        My.log("点击商品");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("GOODS_ID", String.valueOf(v.getTag()));
                                        startActivity(GoodsDetailsActivity.class, bundle);
                                    }
                                    break;
                            }
                            return true;
                        }
                    });

                    // Passing the number view marks this as an item change in selectGoodsChange,
                    // which reads the current count from it.
                    ivSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            selectGoodsChange(buttonView, isChecked, tvNumber);
                        }
                    });

                    if (!StringUtils.isEmpty(cartGoods.getSpec_key_name())) {
                        tvSpecs.setText(cartGoods.getSpec_key_name());
                    } else {
                        tvSpecs.setText("");
                    }

                    // A price is shown only when both the exchange price and the exchange integral
                    // are non-empty. Integral "0" shows the price alone; price "20" with integral
                    // "100" shows ￥20 and +100积分.
                    if (!StringUtils.isEmpty(cartGoods.getExchange_price()) && !StringUtils.isEmpty(cartGoods.getExchange_integral())) {
                        if (cartGoods.getExchange_integral().equals("0")) {
                            txtIntegral.setVisibility(View.GONE);
                            tvPrice.setText(String.format("￥%s", cartGoods.getExchange_price()));
                        } else {
                            tvPrice.setText(String.format("￥%s", cartGoods.getExchange_price()));
                            txtIntegral.setText(String.format("+%s积分", cartGoods.getExchange_integral()));
                            txtIntegral.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvPrice.setText("");
                        txtIntegral.setVisibility(View.GONE);
                    }

                    String goods_name = cartGoods.getGoods_name();
                    if (!StringUtils.isEmpty(goods_name)) {
                        tvTitle1.setText(goods_name);
                    }


                    tvNumber.setText(cartGoods.getGoods_num());
                    GlideImageLoadUtils.getInstance().displayImage(Glide.with(mainActivity), ivPicture, cartGoods.getOriginal_img_new());


                    // Count callbacks shared by minus, plus and typed input. back receives the new
                    // count, writes it to the tag, the cart data and the text, sends cart_id and
                    // cart_num on the shared requestMap, and recalculates. lessThan shows the
                    // minimum it is given, and moreThan shows the limit message.
                    My.Result<Integer> result = new My.Result<Integer>() {
                        @Override
                        protected Integer initValue() {
                            return 0;
                        }

                        @Override
                        public void back(Integer integer) {
                            super.back(integer);
                            String cart_num = integer + "";
                            //更新订单对象
                            calcCartPrice.setCart_num(cart_num);
                            cartGoods.setGoods_num(cart_num);
                            tvNumber.setText(cart_num);
                            //添加到购物车
                            //加减一件商品，此数量为这件商品的数量
                            persenter.requestMap.clear();
                            // requestMap is cleared first so leftover cart_ids, cart_num or
                            // goods_ids from other requests do not go with this one.
                            persenter.requestMap.put("cart_id", calcCartPrice.getCart_ids());
                            persenter.requestMap.put("cart_num", calcCartPrice.getCart_num());
                            showLoading();
                            persenter.readRecommendAddCutToCart(persenter.requestMap, getContext(), new OnRequestSuccessListener() {
                                @Override
                                public void onRequestSuccess(String code, String msg, Object result) {
                                    hideLoading();
                                }
                            }, new OnRequestFailListener() {
                                @Override
                                public void onReqeustFail(int errorCode, String error) {
                                    hideLoading();
                                }
                            });

                            // Called right after the request is started, not from its callbacks;
                            // the new count on the tag only changes the price when this item is
                            // ticked.
                            Calculation(CartPriceList);//计算多少钱
                        }

                        @Override
                        public void lessThan(Integer integer) {
                            super.lessThan(integer);
                            ToastUtils.showNormalMessage("最小购买数量：" + integer);
                        }

                        @Override
                        public void moreThan(Integer integer) {
                            super.moreThan(integer);
                            ToastUtils.showNormalMessage("商品数量已达限制");
                        }
                    };
                    //检查手动输入的数量
                    My.input.checkInputAndBackClearStartWithZero(tvNumber, new My.Result<String>() {
                        @Override
                        public void back(String s) {
                            super.back(s);
                            s = TextUtils.isEmpty(s) ? "0" : s;
                            int nowNumber = Integer.parseInt(s);
                            int minNumber = (int) tvNumber.getTag(R.id.buy_min);
                            int maxNumber = (int) tvNumber.getTag(R.id.store_count);
                            My.handle.updateIncreaseOrDecreaseNumber(3, nowNumber, minNumber, maxNumber, result);
                        }

                        @Override
                        protected String initValue() {
                            return "";
                        }
                    });

                    //商品减少
                    tvCut.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the current count with 0 as fallback and passes buy_min and
                            // store_count from this view's own tags as bounds.
                            int cart_num = My.input.getInputNumber(tvNumber, 0);
                            int maxNumber = (int) v.getTag(R.id.store_count);
                            int minNumber = (int) v.getTag(R.id.buy_min);
                            My.handle.updateIncreaseOrDecreaseNumber(2, cart_num, minNumber, maxNumber, result);
                        }
                    });
                    //商品增加
                    tvAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int cart_num = My.input.getInputNumber(tvNumber, 0);
                            int maxNumber = (int) v.getTag(R.id.store_count);
                            int minNumber = (int) v.getTag(R.id.buy_min);
                            My.handle.updateIncreaseOrDecreaseNumber(1, cart_num, minNumber, maxNumber, result);
                        }
                    });


                    // Registers the box for select-all handling; the tag fields are then set again
                    // from the cart data and the box's current state, and the same object is
                    // stored back as the tag.
                    AllItmeBoxes.add(ivSelect);
                    calcCartPrice.setGood_id(cartGoods.getGoods_id());
                    calcCartPrice.setCart_num(cartGoods.getGoods_num());
                    calcCartPrice.setIschick(ivSelect.isChecked());
                    calcCartPrice.setCart_ids(cartGoods.getCart_id());
                    ivSelect.setTag(calcCartPrice);
                    layoutCart.addView(itme_shopping_cart_shop);
                }
            }
            // The group is added with all its item rows after the loop.
            llGood.addView(inflate);
        }
    }

    /**
     * 添加活动商品的视图
     *
     * @param promList
     */
    private void addActivityGoodsView(List<ShoppingCartList.PromList> promList) {
        // Adds one group per promotion, each with a type label, a 前往专区 button and its item rows; a
        // null or empty list adds nothing.
        if (promList != null && promList.size() > 0) {
            for (int i = 0; i < promList.size(); i++) {
                ShoppingCartList.PromList proms = promList.get(i);
                View inflate = mainActivity.getLayoutInflater().inflate(R.layout.itme_shopping_cart, llGood, false);
                inflate.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_solid_white_corner8));
                LinearLayout layoutCart = inflate.findViewById(R.id.ll_itme_good);
                TextView other_reduction = (TextView) inflate.findViewById(R.id.other_reduction);
                ImageView otherReductionImg = (ImageView) inflate.findViewById(R.id.other_reduction_img);
                TextView fullReduction = (TextView) inflate.findViewById(R.id.full_reduction);
                fullReduction.setVisibility(View.GONE);
                other_reduction.setVisibility(View.GONE);
                otherReductionImg.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 10, 0, 0);
                layoutCart.setLayoutParams(layoutParams);

                RelativeLayout rlGeneral = (RelativeLayout) inflate.findViewById(R.id.rl_general);
                final CheckBox ivChoice = (CheckBox) inflate.findViewById(R.id.iv_choice);
                // Promotion groups have no group checkbox. Their items are ticked one by one, or
                // through the select-all boxes, which walk AllItmeBoxes across all groups.
                ivChoice.setVisibility(View.GONE);

                TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
                TextView tvLabel = (TextView) inflate.findViewById(R.id.type);
                TextView tvGotIt = (TextView) inflate.findViewById(R.id.gotoit);
                tvGotIt.setTag(proms);
                // The promotion id becomes the button's view id, so it must parse as an integer.
                tvGotIt.setId(Integer.parseInt(proms.getProm_id()));
                tvGotIt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShoppingCartList.PromList promList = (ShoppingCartList.PromList) v.getTag();
                        // Types 0 to 5 open PromotionGoodsListActivity with PROM_ID and the title;
                        // type 6 opens it with TYPE "FLASHSALES" and no promotion id; any other
                        // type, such as 7, does nothing on click.
                        int type = promList.getType();
                        switch (type) {
                            case 0://折扣价
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                //活动
                                Bundle bundle = new Bundle();
                                bundle.putString("PROM_ID", promList.getProm_id());
                                bundle.putString("TITLE_NAME", promList.getType_value());
                                startActivity(PromotionGoodsListActivity.class, bundle);
                                break;
                            case 6:
                                //秒杀
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("TITLE_NAME", promList.getType_value());
                                bundle1.putString("TYPE", "FLASHSALES");
                                startActivity(PromotionGoodsListActivity.class, bundle1);
                                break;
                        }
                    }
                });
                ImageView ivGotoit = (ImageView) inflate.findViewById(R.id.gotoit_img);
                //活动类型标签
                String lable = "";
                rlGeneral.setVisibility(View.VISIBLE);
                // Maps the promotion type to its label: 0 and 4 share 折扣, each of 1, 2, 3, 5, 6
                // and 7 has its own, and an unknown type leaves the label empty.
                switch (proms.getType()) {
                    case 0://折扣价
                    case 4:
                        lable = "折扣";
                        break;
                    case 1:
                        //立减
                        lable = "立减";
                        break;
                    case 2:
                        //固定金额
                        lable = "固定";
                        break;
                    case 3:
                        //满赠
                        lable = "满赠";
                        break;
                    case 5:
                        lable = "满减";
                        break;
                    case 6://秒杀
                        lable = "秒杀";
                        break;
                    case 7:
                        //团购
                        lable = "团购";
                        break;
                }
                tvLabel.setText(lable);
                tvLabel.setVisibility(View.VISIBLE);
                tvGotIt.setText("前往专区");
                tvGotIt.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(proms.getType_value());


                // Item rows are built as in addCommonGoodsView, except that a tap uses a plain
                // click listener instead of the swipe-aware touch listener.
                if (proms.getGoods().size() > 0) {
                    for (int index = 0; index < proms.getGoods().size(); index++) {

                        ShoppingCartList.PromList.PromGoods promGoods = proms.getGoods().get(index);
                        CalcCartPrice calcCartPrice = new CalcCartPrice();
                        calcCartPrice.setCart_ids(promGoods.getCart_id());
                        calcCartPrice.setCart_num(promGoods.getGoods_num());
                        calcCartPrice.setGood_id(promGoods.getGoods_id());
                        calcCartPrice.setIschick(false);//选中状态赋值，默认商品都未选中
                        LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                        final View itme_shopping_cart_shop = layoutInflater.inflate(R.layout.itme_shopping_cart_shop, layoutCart, false);
                        CheckBox ivSelect = (CheckBox) itme_shopping_cart_shop.findViewById(R.id.iv_select);
                        RelativeLayout itemRight = (RelativeLayout) itme_shopping_cart_shop.findViewById(R.id.item_right);
                        itemRight.setTag(promGoods.getGoods_id());
                        // The cart id must be an integer string, as in the common rows.
                        ivSelect.setId(Integer.parseInt(promGoods.getCart_id()));
                        ivSelect.setTag(calcCartPrice);
                        TextView tvInvalid = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_invalid);
                        ImageView ivPicture = (ImageView) itme_shopping_cart_shop.findViewById(R.id.iv_picture);
                        TextView tvSpecs = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_specs);
                        TextView tvPrice = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_price);
                        TextView tvTitle1 = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_name);
                        TextView tvCut = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_cut);
                        TextView tvIntegral = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_integral);
                        EditText tvNumber = (EditText) itme_shopping_cart_shop.findViewById(R.id.tv_number);
                        TextView tvAdd = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_add);

                        String buy_limit = promGoods.getBuy_limit();
                        // buy_min and store_count are read back with an (int) cast by the
                        // listeners, so they must be Integer objects.
                        tvCut.setTag(R.id.buy_limit, buy_limit);
                        tvCut.setTag(R.id.buy_min, promGoods.getBuy_least());
                        tvCut.setTag(R.id.store_count, promGoods.getStore_count());

                        tvAdd.setTag(R.id.buy_limit, promGoods.getBuy_limit());
                        tvAdd.setTag(R.id.buy_min, promGoods.getBuy_least());
                        tvAdd.setTag(R.id.store_count, promGoods.getStore_count());

                        tvNumber.setTag(R.id.buy_limit, promGoods.getBuy_limit());
                        tvNumber.setTag(R.id.buy_min, promGoods.getBuy_least());
                        tvNumber.setTag(R.id.store_count, promGoods.getStore_count());


                        tvInvalid.setVisibility(View.GONE);
                        itemRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("GOODS_ID", String.valueOf(v.getTag()));
                                startActivity(GoodsDetailsActivity.class, bundle);
                            }
                        });

                        ivSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                selectGoodsChange(buttonView, isChecked, tvNumber);
                            }
                        });
                        if (!StringUtils.isEmpty(promGoods.getSpec_key_name())) {
                            tvSpecs.setText(promGoods.getSpec_key_name());
                        } else {
                            tvSpecs.setText("");
                        }

                        if (!StringUtils.isEmpty(promGoods.getExchange_price()) && !StringUtils.isEmpty(promGoods.getExchange_integral())) {
                            if (promGoods.getExchange_integral().equals("0")) {
                                tvPrice.setText(String.format("￥%s", promGoods.getExchange_price()));
                                tvIntegral.setVisibility(View.GONE);
                            } else {
                                tvPrice.setText(String.format("￥%s", promGoods.getExchange_price()));
                                tvIntegral.setText(String.format("+%s积分", promGoods.getExchange_integral()));
                                tvIntegral.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvPrice.setText("");
                            tvIntegral.setVisibility(View.GONE);
                        }


                        String goods_name = promGoods.getGoods_name();
                        if (!StringUtils.isEmpty(goods_name)) {
                            tvTitle1.setText(promGoods.getGoods_name());
                        }

                        tvNumber.setText(promGoods.getGoods_num());


                        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mainActivity), ivPicture, promGoods.getOriginal_img_new());


                        // Same count handling as the common rows: back updates the tag, the cart
                        // data and the text, sends the change and recalculates.
                        My.Result<Integer> result = new My.Result<Integer>() {
                            @Override
                            protected Integer initValue() {
                                return 0;
                            }

                            @Override
                            public void back(Integer integer) {
                                super.back(integer);
                                String cart_num = integer + "";
                                //更新订单对象
                                calcCartPrice.setCart_num(cart_num);
                                promGoods.setGoods_num(cart_num);
                                tvNumber.setText(cart_num);
                                //添加到购物车
                                //加减一件商品，此数量为这件商品的数量
                                persenter.requestMap.clear();
                                persenter.requestMap.put("cart_id", calcCartPrice.getCart_ids());
                                persenter.requestMap.put("cart_num", calcCartPrice.getCart_num());
                                showLoading();
                                persenter.readRecommendAddCutToCart(persenter.requestMap, getContext(), new OnRequestSuccessListener() {
                                    @Override
                                    public void onRequestSuccess(String code, String msg, Object result) {
                                        hideLoading();
                                    }
                                }, new OnRequestFailListener() {
                                    @Override
                                    public void onReqeustFail(int errorCode, String error) {
                                        hideLoading();
                                    }
                                });

                                Calculation(CartPriceList);//计算多少钱
                            }

                            @Override
                            public void lessThan(Integer integer) {
                                super.lessThan(integer);
                                ToastUtils.showNormalMessage("最小购买数量：" + integer);
                            }

                            @Override
                            public void moreThan(Integer integer) {
                                super.moreThan(integer);
                                ToastUtils.showNormalMessage("商品数量已达限制");
                            }
                        };

                        //检查手动输入的数量
                        My.input.checkInputAndBackClearStartWithZero(tvNumber, new My.Result<String>() {
                            @Override
                            public void back(String s) {
                                super.back(s);
                                s = TextUtils.isEmpty(s) ? "0" : s;
                                int nowNumber = Integer.parseInt(s);
                                int minNumber = (int) tvNumber.getTag(R.id.buy_min);
                                int maxNumber = (int) tvNumber.getTag(R.id.store_count);
                                My.handle.updateIncreaseOrDecreaseNumber(3, nowNumber, minNumber, maxNumber, result);
                            }

                            @Override
                            protected String initValue() {
                                return "";
                            }
                        });


                        tvCut.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int cart_num = My.input.getInputNumber(tvNumber, 0);
                                int maxNumber = (int) v.getTag(R.id.store_count);
                                int minNumber = (int) v.getTag(R.id.buy_min);
                                My.handle.updateIncreaseOrDecreaseNumber(2, cart_num, minNumber, maxNumber, result);
                            }
                        });
                        tvAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int cart_num = My.input.getInputNumber(tvNumber, 0);
                                int maxNumber = (int) v.getTag(R.id.store_count);
                                int minNumber = (int) v.getTag(R.id.buy_min);
                                My.handle.updateIncreaseOrDecreaseNumber(1, cart_num, minNumber, maxNumber, result);
                            }
                        });


                        calcCartPrice.setGood_id(promGoods.getGoods_id());
                        calcCartPrice.setCart_num(promGoods.getGoods_num());
                        calcCartPrice.setIschick(ivSelect.isChecked());
                        calcCartPrice.setCart_ids(promGoods.getCart_id());
                        ivSelect.setTag(calcCartPrice);

                        // Added to AllItmeBoxes so that the select-all boxes also tick and count
                        // promotion items.
                        AllItmeBoxes.add(ivSelect);
                        layoutCart.addView(itme_shopping_cart_shop);

                    }

                }
                llGood.addView(inflate);
            }
        }
    }

    /**
     * 选择商品
     *
     * @param buttonView
     * @param isChecked
     * @param tvNumber
     */
    private void selectGoodsChange(CompoundButton buttonView, boolean isChecked, TextView tvNumber) {
        // A null count view means a select-all box changed. When both select-all boxes already
        // match isChecked, the change is the echo of one box setting the other, so the method
        // resets isParentChange and stops, ending the chain of listener calls.
        if (tvNumber == null) {//如果没有计数器，说明是修改父布局的选择框
            if (isChecked == bottomChoice.isChecked() && (topIvChoice == null || isChecked == topIvChoice.isChecked())) {//选择框状态相同不做改变
                isParentChange = false;
                return;
            }
            // Set while an item change is moving the select-all boxes; stops that move from
            // ticking or unticking every item.
            if (isParentChange) return;//checkbox改变radiobutton时防止递归
            // Mirrors the changed box onto the other one. That setChecked fires the other box's
            // listener, which returns at the guard above because both now match.
            if (topIvChoice == buttonView) {
                //改变下边的
                isParentChange = false;
                bottomChoice.setChecked(isChecked);
            } else if (bottomChoice == buttonView) {
                //改变上边的
                isParentChange = false;
                if (topIvChoice != null) topIvChoice.setChecked(isChecked);
            }
            UpDataParameters();//清除数据
            isParentSelect = true;
            // isParentSelect makes each item listener fired by this loop return early, so the loop
            // itself sets ischick and fills CartPriceList. Ticking bottomChoice with 3 items
            // leaves 3 ticked entries, then one Calculation runs.
            for (int i = 0; i < AllItmeBoxes.size(); i++) {//遍历框，设置全部商品的选中状态
                CheckBox checkBox = AllItmeBoxes.get(i);
                checkBox.setChecked(isChecked);
                CalcCartPrice calcCartPrice = (CalcCartPrice) checkBox.getTag();
                calcCartPrice.setIschick(isChecked);
                //设置全部 ischeck
                if (CartPriceList.contains(calcCartPrice)) {
                    int index = CartPriceList.indexOf(calcCartPrice);
                    CartPriceList.set(index, calcCartPrice);
                } else {
                    CartPriceList.add(calcCartPrice);
                }
            }
            isParentSelect = false;

        } else {
            //如果子视图的选择框改变了，则改变父布局显示
            if (bottomChoice.isChecked() && (topIvChoice == null || topIvChoice.isChecked()) && !isChecked) {
                isParentSelect = false;
                isParentChange = false;
            }
            if (isParentSelect) return;
            CalcCartPrice calcCartPrice = (CalcCartPrice) buttonView.getTag();
            // The count is read from the row's number view at the moment of the change, so a count
            // edited before ticking is the one priced.
            calcCartPrice.setCart_num(tvNumber.getText().toString());
            calcCartPrice.setIschick(isChecked);
            if (CartPriceList.contains(calcCartPrice)) {
                int index = CartPriceList.indexOf(calcCartPrice);
                CartPriceList.set(index, calcCartPrice);
            } else {
                CartPriceList.add(calcCartPrice);
            }
            int selectNum = 0;
            for (int i1 = 0; i1 < CartPriceList.size(); i1++) {
                if (CartPriceList.get(i1).isIschick()) {
                    selectNum = selectNum + 1;
                }
            }
            // Moves the select-all boxes only when "all ticked" differs from bottomChoice. With 3
            // items, 2 ticked, ticking the third gives 3 == 3 against an unticked box, so both
            // boxes are ticked; unticking one of 3 ticked gives 2 != 3 against a ticked box, so
            // both are unticked.
            boolean b = (selectNum == AllItmeBoxes.size()) != bottomChoice.isChecked();
            if (b) {//选择数量和需要选择的数量不同则需要对checkbox操作
                isParentChange = true;
                bottomChoice.setChecked(isChecked);
                if (topIvChoice != null) topIvChoice.setChecked(isChecked);
                isParentChange = false;
            }
        }
        // Both branches end with one recalculation over the whole CartPriceList.
        Calculation(CartPriceList);//计算多少钱
    }


    //*****************************添加失效商品的视图********************************//
    private void addInvalidGoodsView(List<ShoppingCartList.InvalidList> invalidList) {
        // Builds one group titled 失效商品 for invalid goods. Its rows hide count, price and buttons,
        // get no listeners and are not added to AllItmeBoxes, so they never enter a selection or a
        // price.
        if (invalidList != null && invalidList.size() > 0) {
            View inflate = mainActivity.getLayoutInflater().inflate(R.layout.itme_shopping_cart, llGood, false);
            LinearLayout layoutCart = inflate.findViewById(R.id.ll_itme_good);
            inflate.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_solid_white_corner8));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 15, 0, 0);
            inflate.setLayoutParams(layoutParams);

            RelativeLayout rlGeneral = (RelativeLayout) inflate.findViewById(R.id.rl_general);
            final CheckBox ivChoice = (CheckBox) inflate.findViewById(R.id.iv_choice);
            ivChoice.setVisibility(View.GONE);

            TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
            tvTitle.setText("失效商品");


            if (invalidList.size() > 0) {
                for (int index = 0; index < invalidList.size(); index++) {
                    LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                    final View itme_shopping_cart_shop = layoutInflater.inflate(R.layout.itme_shopping_cart_shop, layoutCart, false);
                    ImageView ivSelect = (ImageView) itme_shopping_cart_shop.findViewById(R.id.iv_select);
                    TextView tvInvalid = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_invalid);
                    ImageView ivPicture = (ImageView) itme_shopping_cart_shop.findViewById(R.id.iv_picture);
                    TextView tvSpecs = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_specs);
                    TextView tvTitle1 = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_title);
                    TextView tvNumber = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_number);
                    TextView tvPrice = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_price);
                    TextView tvCut = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_cut);
                    TextView txtIntegral = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_integral);
                    TextView tvAdd = (TextView) itme_shopping_cart_shop.findViewById(R.id.tv_add);
                    tvNumber.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.GONE);
                    tvCut.setVisibility(View.GONE);
                    txtIntegral.setVisibility(View.GONE);
                    tvAdd.setVisibility(View.GONE);

                    tvInvalid.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(invalidList.get(index).getSpec_key_name())) {
                        tvSpecs.setText(invalidList.get(index).getSpec_key_name());
                    } else {
                        tvSpecs.setText("");
                    }
                    if (StringUtils.isEmpty(invalidList.get(index).getGoods_name())) {
                        tvTitle1.setText(invalidList.get(index).getGoods_name());
                    }
                    GlideImageLoadUtils.getInstance().displayImage(Glide.with(mainActivity), ivPicture, invalidList.get(index).getOriginal_img_new());
                    // Rows go into the group's inner list; the group is added to llGood once after
                    // the loop.
                    layoutCart.addView(itme_shopping_cart_shop);
                }
            }
            llGood.addView(inflate);
        }
    }

    /*************************************************刷新*******************************************************/
    //加载更多
    @Override
    public void onLoadMore() {
        // The cart has no further pages: load-more only sets the empty image and finishes the
        // load.
        rcLookGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
        rcLookGoods.finishLoad();

    }

    //刷新
    @Override
    public void onRefresh() {
        // Pull to refresh resets the footer and asks for the cart again; the rows are rebuilt when
        // ShowShopCartUpData receives the response.
        cleanData();
        persenter.readShoppingCart();//调取购物车数据
        rcLookGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
        rcLookGoods.finishLoad();

    }

    //猜你喜欢
    private void addGuessYouLikeView(List<LookSee> look_see) {

    }

    /**
     * 刷新数据
     *
     * @param calculation
     */
    public void UpDataPrice(Calculation calculation) {
        // Shows a price result; a null result resets the total to ￥ 0 and still clears the
        // parameters.
        if (calculation != null) {
            // A non-zero use_integral is appended to the money total: total "99.00" with 200 gives
            // ￥99.00+200积分; 0 gives ￥99.00.
            if (calculation.getUse_integral() != 0) {
                int integral = calculation.getUse_integral();
                String valueOf = String.valueOf(integral);
                totalfee.setText(String.format("￥%s+%s积分", calculation.getTotal_fee(), valueOf));
            } else {
                totalfee.setText(String.format("￥%s", calculation.getTotal_fee()));
            }
            /**
             * 计算优惠信息
             */
            if (Double.parseDouble(calculation.getDiscount_price()) > 0) {
                layout.setVisibility(View.VISIBLE);
                discount.setText(String.format("已优惠：￥%s", calculation.getDiscount_price()));
            } else {
                layout.setVisibility(View.GONE);
            }
            /**
             * 计算可使用的积分总数
             */
            if (calculation.getCan_integral() < 1) {
                // can_integral below 1 makes the buy button unclickable and shows the insufficient
                // notice; 1 or more re-enables it, which also undoes cleanData.
                BuyBtn.setClickable(false);
                insufficient.setVisibility(View.VISIBLE);
            } else {
                BuyBtn.setClickable(true);
                insufficient.setVisibility(View.GONE);
            }
        } else {
            totalfee.setText("￥ 0");
        }
        // Clears the lists and requestMap after each price result; the ticked state lives on in
        // CartPriceList, and the next Calculation rebuilds the lists from it.
        UpDataParameters();//清除数据
    }

    /**
     * 计算价格
     */
    private void Calculation(List<CalcCartPrice> CartPriceList) {
        // Rebuilds the three parallel lists from the ticked entries of the given list; unticked
        // entries are skipped.
        cart_idsList.clear();
        cart_numsList.clear();
        good_idList.clear();
        for (int index = 0; index < CartPriceList.size(); index++) {
            CalcCartPrice calcCartPrice = CartPriceList.get(index);
            if (calcCartPrice.isIschick()) {
                String cart_ids = calcCartPrice.getCart_ids();
                String cart_num = calcCartPrice.getCart_num();
                String good_id = calcCartPrice.getGood_id();
                // A cart id already taken is skipped with its count and goods id, so the three
                // lists stay the same length and aligned.
                if (!cart_idsList.contains(cart_ids)) {
                    cart_idsList.add(cart_ids);
                    cart_numsList.add(cart_num);
                    good_idList.add(good_id);
                }
            }
        }
        int sizeCalc = cart_idsList.size();
        String cart_idsSize = String.valueOf(cart_idsList.size());
        // No ticked cart id sets the buy tag to 0 and the label to 全选; otherwise the tag is 1 and
        // the label shows the count, e.g. 已选(2).
        if (cart_idsSize.equals("0")) {
            BuyBtn.setTag(0);
            checkallTxtv.setText("全选");

        } else {
            BuyBtn.setTag(1);
            checkallTxtv.setText(String.format("已选(%s)", cart_idsSize));
        }
        // List.toString gives "[11, 12]"; removing the brackets leaves "11, 12", so ids and counts
        // are joined by a comma and a space. Counts "2" and "1" give "2, 1" in the same order.
        String cart_idString = cart_idsList.toString().replace("[", "").replace("]", "");
        String cart_numString = cart_numsList.toString().replace("[", "").replace("]", "");
        good_id = good_idList.toString().replace("[", "").replace("]", "");
        cartId = cart_idString;
        // Only normal mode asks for a price; in manage mode the joined values are kept for delete
        // and collect.
        if (type.equals("1")) {
            persenter.requestMap.put("cart_ids", cart_idString);
            persenter.requestMap.put("cart_num", cart_numString);
            showLoading();
            persenter.readShoppingCartCalculation();
        }
    }


    /**
     * 清除数据
     */
    public void UpDataParameters() {
        // Asks the host activity's presenter to refresh the cart count shown in the bottom
        // navigation.
        mainActivity.persenter.readRecommendGetCartNum();//设置底部导航数量
        cart_numsList.clear();
        cart_idsList.clear();
        good_idList.clear();
        // Clearing the shared requestMap here drops cart_ids and cart_num, so the next request
        // starts empty.
        persenter.requestMap.clear();
        hideLoading();
    }

    /**
     * Resets the footer to an empty selection without touching the item rows.
     */
    public void cleanData() {
        // Leaves the buy button unclickable until UpDataPrice receives a result with can_integral
        // of 1 or more.
        BuyBtn.setClickable(false);
        checkallTxtv.setText("全选");
        totalfee.setText("￥ 0");
        discount.setText("");
        layout.setVisibility(View.GONE);
        insufficient.setVisibility(View.GONE);
        // Unticking fires bottomChoice's listener, so items still ticked may be unticked through
        // selectGoodsChange and the price recalculated.
        bottomChoice.setChecked(false);

    }
}
