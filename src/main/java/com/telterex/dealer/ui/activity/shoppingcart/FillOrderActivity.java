/*
 * Builds the order-confirmation screen: it reads the entry mode and ids from the launching intent,
 * asks FillOrderPersenter for a quote, and renders address, goods, gifts, coupons, exchange
 * vouchers, add-on recharge goods and price totals. Each user change (address, coupon, voucher,
 * balance amount or toggle, add-on pick or quantity) refills the shared mpersenter.requestMap with
 * the same set of keys and calls readRecommendLower. UpDataReadRecommend builds the whole screen
 * from a quote, while RenewalPrice refreshes amounts and rows from a later one. The fields
 * couponId, exchange_id, addressId, Electronic_Number and extra_goods_liat carry the current
 * selection between these calls, so each path must keep them current before it sends. Submitting
 * goes through checkNote's payment-password popup, optionally preceded by an ID-card check via
 * checkNoteOrder, and InterfaceJump or InterfaceJumpResult then leave the screen.
 */
package com.telterex.dealer.ui.activity.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.ExtraGoods;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.Coupon;
import com.telterex.dealer.model.CreateOrder;
import com.telterex.dealer.model.ExchangeList;
import com.telterex.dealer.model.GetOrderInformation;
import com.telterex.dealer.persenter.shoppingcart.FillOrderPersenter;
import com.telterex.dealer.ui.activity.personalcenter.AddressActivity;
import com.telterex.dealer.ui.activity.user.ChangePaymentPasswordActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.widget.LineEdit;
import com.telterex.dealer.ui.widget.MoneyValueFilter;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.ui.widget.popuwindow.CouponBottomPowuWindow;
import com.telterex.dealer.ui.widget.popuwindow.ExchangeBottomPowuWindow;
import com.telterex.dealer.ui.widget.popuwindow.InputPasswordPowuWindow;
import com.telterex.dealer.ui.widget.popuwindow.OverseasPopuWindow;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class FillOrderActivity extends BaseActivity<FillOrderActivity, FillOrderPersenter> implements View.OnClickListener {

    //跳转识别参数
    public static final String JUMP_STATE = "JUMP_STATE";


    //跳转值
    //购买立即下单
    public static final String PURCHASE = "PURCHASE";
    //购物车结算下单
    public static final String PLACE_ORDER = "PLACE_ORDER";
    //团购拼单
    public static final String PIECE_TOGETHER = "PIECE_TOGETHER";

    //区分来源判断
    public static final String GOODSLIST = "GOODSLIST";
    //订单参数
    public static final String GOODSID_KEY = "goods_id";
    public static final String ITEMID_KEY = "item_id";//商品规格
    public static final String GOODSNUM_KEY = "goods_num";
    public static final String PAYTYPE_KEY = "pay_type";
    public static final String COUPONID_KEY = "coupon_id";
    /**
     * Used as an intent key; the quote requests in cart mode send the ids under cart_ids instead,
     * while initData's PURCHASE branch uses cart_id.
     */
    public static final String CARTIDS_KEY = "cart_id";
    public static final String ADDRESS_ID = "address_id";
    /**
     * Vouchers and coupons from the latest full quote; both stay null until UpDataReadRecommend
     * has run, so the coupon and voucher buttons depend on a quote having arrived.
     */
    List<ExchangeList> exchangeList;
    List<Coupon> stringList;

    /**
     * Add-on recharge goods currently checked; getprice rebuilds it from checkBoxelist, and it is
     * serialized into the extra_goods request field on every recalculation and on order creation.
     */
    public List<ExtraGoods> extra_goods_liat = new ArrayList<>();

    /**
     * One CheckBox per rendered add-on row, each tagged with its ExtraGoods model; this list is
     * the only place getprice reads selections and quantities from.
     */
    public List<CheckBox> checkBoxelist = new ArrayList<>();

    /**
     * Order context read from the intent plus the picks made on this screen; payType, goodsId,
     * itemId and goodsNum are only read in PURCHASE mode, cartIds in cart mode.
     */
    public String goodsId, itemId, goodsNum, payType, addressId, cartIds, couponId;
    private String exchange_id;
    /**
     * Receives a JSON copy of each checked add-on model every time getprice runs.
     */
    public JSONArray ExtraGoodsArray = new JSONArray();
    /**
     * Cart-id list handed in by a cart checkout; once an order is created the current cartIds
     * entry is removed from it and the remainder is forwarded.
     */
    private ArrayList<String> stringArrayList = new ArrayList<>();

    /**
     * Mode string from JUMP_STATE; PURCHASE selects the single-goods request fields, and any other
     * value selects the cart_ids field.
     */
    public String type;
    /**
     * Consignee name of the displayed address, sent as real_name in both ID-card check paths.
     */
    public String name;

    FillOrderPersenter mpersenter;

    /**
     * Latest quote, replaced by both UpDataReadRecommend and RenewalPrice; the submit and pay-mode
     * handlers read abroad data, category tips and the balance limit from it.
     */
    GetOrderInformation orderInformation;

    @BindView(R.id.iv_baseheader_left)
    ImageView imageBack;
    @BindView(R.id.iv_baseheader_right)
    ImageView ivBaseheaderRight;
    @BindView(R.id.tv_base_header_title)
    TextView tvBaseHeaderTitle;
    @BindView(R.id.tv_baseheader_right_text)
    TextView tvBaseheaderRightText;
    @BindView(R.id.fl_baseheader_right)
    FrameLayout flBaseheaderRight;
    @BindView(R.id.base_header_back)
    FrameLayout baseHeaderBack;
    @BindView(R.id.fl_baseheader_right_text)
    FrameLayout flBaseheaderRightText;
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.iv_address_right)
    ImageView ivAddressRight;
    @BindView(R.id.tv_address_region)
    TextView tvAddressRegion;
    @BindView(R.id.tv_address_default)
    TextView tvAddressDefault;
    @BindView(R.id.tv_address_place)
    TextView tvAddressPlace;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.coupon_contont)
    TextView couponContont;
    @BindView(R.id.coupon_number)
    TextView tvCoupon;
    @BindView(R.id.exchange_contont)
    TextView exchangeContont;
    @BindView(R.id.exchange)
    TextView Exchange;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.rb_mail)
    RadioButton rbMail;
    @BindView(R.id.rl_fill_address)
    RelativeLayout rlFillAddress;
    @BindView(R.id.delivery_method)
    RelativeLayout DeliveryMethod;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.goodlist)
    LinearLayout goodlist;
    @BindView(R.id.good_giftlist)
    LinearLayout good_giftlist;
    @BindView(R.id.giftlist)
    LinearLayout giftlist;

    // 充值面额
    @BindView(R.id.extra_goods)
    LinearLayout llExtraGoods;
    // 兑换商品
    @BindView(R.id.exchange_goods)
    LinearLayout llExchangeGoods;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.item_coupon)
    TextView itemCoupon;
    @BindView(R.id.reduce)
    TextView reduce;
    @BindView(R.id.electronic)
    EditText electronic;
    @BindView(R.id.electronic_discount)
    TextView electronicDiscount;
    @BindView(R.id.integral_discount)
    TextView integralDiscount;
    @BindView(R.id.order_amount)
    TextView orderAmount;
    @BindView(R.id.return_integral)
    TextView returnIntegral;
    @BindView(R.id.surplus_integral)
    TextView surplusIntegral;
    @BindView(R.id.iv_pay_mode)
    ImageView iv_pay_mode;
    @BindView(R.id.tv_deduction)
    TextView tvDeduction;
    @BindView(R.id.user_electronic)
    TextView userElectronic;
    @BindView(R.id.settlement)
    TextView btnCommit;
    @BindView(R.id.parent)
    RelativeLayout parent;

    @BindView(R.id.ll_exchange_goods)
    LinearLayout ll_exchange_goods;
    @BindView(R.id.ll_address_not_ok)
    LinearLayout llAddressNotOk;
    /**
     * Set from the address data with only the value 1 counting as true; out of range blocks
     * submission, and Is_illegal marks an incomplete address that also keeps the submit button
     * disabled.
     */
    private boolean isAddressOutRange;
    private boolean Is_illegal;
    @BindView(R.id.tv_is_illegal)
    TextView tv_is_illegal;

    @BindView(R.id.layout_abroad)
    LinearLayout layout_abroad;
    @BindView(R.id.ed_hide_id_card)
    LineEdit ed_hide_id_card;
    @BindView(R.id.tv_id_card_tips)
    TextView tv_id_card_tips;
    @BindView(R.id.fr_top)
    FrameLayout frTop;
    @BindView(R.id.ll_pay_mode)
    LinearLayout ll_pay_mode;
    @BindView(R.id.tv_user_electronic)
    TextView tv_user_electronic;
    @BindView(R.id.ll_extra_goods)
    LinearLayout llExtraoods;
    @BindView(R.id.tv_type_value)
    TextView tv_type_value;
    @BindView(R.id.rl_electronic)
    RelativeLayout rl_electronic;
    @BindView(R.id.electronic_deduction)
    RelativeLayout electronic_deduction;
    @BindView(R.id.rl_pv)
    RelativeLayout rlPv;
    @BindView(R.id.order_all_pv)
    TextView orderAllPv;
    @BindView(R.id.order_discount)
    TextView order_discount;

    /**
     * String copies of quote amounts; electronic_limit and user_electronic feed the balance input
     * check, and pay_points together with electronic_price decide whether the password popup shows
     * a deduction line.
     */
    private String order_pv;
    private String electronic_limit;
    private String user_electronic;
    private String order_amount;
    private String pay_points;
    private String electronic_price;
    /**
     * Full ID number to submit; taken from the input when the user typed a new one, or from the
     * quote when the field still shows the masked value.
     */
    public String id_card;
    OverseasPopuWindow overseasPopuWindow;
    InputPasswordPowuWindow powuWindow;
    ExchangeBottomPowuWindow
            exchangeBottomPowuWindow;
    CouponBottomPowuWindow couponBottomPowuWindow;

    /**
     * Balance amount to apply, as decimal text; set by the input box and the pay-mode toggle, and
     * reset to 0 when the toggle is cleared or an add-on checkbox built by RenewalPrice changes.
     */
    String Electronic_Number = "0";
    /**
     * Optional date sent as add_time with the create request; stays empty unless showDateDialog
     * has stored a pick.
     */
    private String ordertime = "";
    /**
     * Whether the one-tap toggle that applies the whole electronic limit is on.
     */
    private boolean IsCheck = false;
    private boolean isDeduction = false;
    /**
     * True once add-on rows exist and the user's picks must survive a refresh; while true
     * RenewalPrice leaves the rows alone, and picking a coupon sets it back to false so the rows
     * are rebuilt.
     */
    private boolean IsExtra = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() and the JUMP_STATE value must both be present, because switching on a null
        // String throws a NullPointerException.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString(FillOrderActivity.JUMP_STATE);

        switch (type) {
            case PURCHASE:
                goodsId = bundle.getString(FillOrderActivity.GOODSID_KEY);
                itemId = bundle.getString(FillOrderActivity.ITEMID_KEY);
                goodsNum = bundle.getString(FillOrderActivity.GOODSNUM_KEY);
                payType = bundle.getString(FillOrderActivity.PAYTYPE_KEY);
                addressId = bundle.getString(FillOrderActivity.ADDRESS_ID);
                break;
            case PLACE_ORDER:
                cartIds = bundle.getString(FillOrderActivity.CARTIDS_KEY);
                // This list travels on to the payment screen after an order is created, minus the
                // id that was just ordered.
                stringArrayList = bundle.getStringArrayList("Data");//传递添加 删除
                break;
            default:
                break;
        }
        //初始化功能
        init();
        setTitleHeader("填写订单");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected FillOrderPersenter createPresenter() {
        // Created once and cached, so the requestMap that every handler clears and refills is the
        // same map object across all calls.
        if (mpersenter == null) {
            mpersenter = new FillOrderPersenter();
        }
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_completion;
    }

    @Override
    protected void initView() {
        rlAddress.setOnClickListener(this);
        tvCoupon.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        rlFillAddress.setOnClickListener(this);
        tvExchange.setOnClickListener(this);
        iv_pay_mode.setOnClickListener(this);
        // The Done action and single-line mode give the keyboard a finishing key instead of a
        // newline.
        electronic.setImeOptions(EditorInfo.IME_ACTION_DONE);

        electronic.setSingleLine(true);

        electronic.setFilters(new InputFilter[]{new MoneyValueFilter()});
        electronic.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an IME_ACTION_NONE code hides the keyboard and drops focus; losing focus is
                // what fires the recalculation in the focus listener below. Returning false leaves
                // the event to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_NONE) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(
                            getWindow().getDecorView().getWindowToken(), 0);
                    electronic.findFocus();
                    electronic.requestFocus();
                    electronic.clearFocus();

                }
                return false;
            }
        });

        electronic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Recalculates only when the box loses focus and only after a quote has set
                // electronic_limit; user_electronic must then hold numeric text, since parseDouble
                // throws on anything else.
                if (!hasFocus) {
                    if (!StringUtils.isEmpty(electronic_limit)) {
                        double limita = Double.parseDouble(electronic_limit);
                        double userElectronic = Double.parseDouble(user_electronic);
                        double userElectronica = 0.0;
                        // Blank input counts as 0.0, so clearing the box and leaving it removes
                        // the deduction.
                        if (!StringUtils.isEmpty(electronic.getText().toString().trim())) {
                            userElectronica = Double.parseDouble(electronic.getText().toString().trim());
                        }
                        Electronic_Number = String.valueOf(userElectronica);
                        // Caps the amount at the available balance. Example: balance 50 with 80
                        // typed shows a toast, resets the box to 50.0, and 50.0 is what gets
                        // stored and sent.
                        if (userElectronica > userElectronic) {
                            normalToast("圃币余额不足！");
                            electronic.setText(String.format("%s", userElectronic));
                            userElectronica = userElectronic;
                            Electronic_Number = String.valueOf(userElectronic);
                        }
                        // A limit of zero or below sends nothing, leaving only Electronic_Number
                        // updated for the next request.
                        if (limita > 0) {
                            // Within the limit the request is rebuilt from an empty map. Example:
                            // limit 30 and amount 20 sends user_electronic 20.0; amount 40 instead
                            // shows a toast, resets the box to 30.0, shows ¥0 as the price and
                            // sends no request.
                            if (limita - userElectronica >= 0) {

                                mpersenter.requestMap.clear();


                                electronicDiscount.setText(String.format("¥%s", userElectronica));

                                if (type.equals(PURCHASE)) {
                                    mpersenter.requestMap.put("goods_id", StringUtils.isEmptyValue(goodsId).trim());
                                    mpersenter.requestMap.put("item_id", StringUtils.isEmptyValue(itemId).trim());
                                    mpersenter.requestMap.put("goods_num", StringUtils.isEmptyValue(goodsNum).trim());
                                    mpersenter.requestMap.put("pay_type", StringUtils.isEmptyValue(payType).trim());
                                } else {
                                    mpersenter.requestMap.put("cart_ids", StringUtils.isEmptyValue(cartIds).trim());
                                }

                                mpersenter.requestMap.put("address_id", StringUtils.isEmptyValue(addressId).trim());
                                if (StringUtils.isEmpty(couponId)) {
                                    mpersenter.requestMap.put("coupon_id", "-1");

                                } else {
                                    mpersenter.requestMap.put("coupon_id", couponId);
                                }
                                if (StringUtils.isEmpty(exchange_id)) {
                                    mpersenter.requestMap.put("exchange_id", "-1");
                                } else {
                                    mpersenter.requestMap.put("exchange_id", exchange_id);
                                }
                                mpersenter.requestMap.put("user_electronic", Electronic_Number);
                                // readRecommendLower receives both the flat map, where extra_goods
                                // is already a JSON string, and the same list in a separate
                                // single-entry map.
                                Map<String, List<ExtraGoods>> map = new HashMap<>();
                                map.put("extra_goods", extra_goods_liat);
                                mpersenter.requestMap.put("extra_goods", JSON.toJSONString(extra_goods_liat));
                                mpersenter.readRecommendLower(mpersenter.requestMap, map);

                            } else {
                                normalToast("超出圃币使用范围");
                                electronic.setText(String.format("%s", limita));
                                price.setText(String.format("¥%s", 0));

                            }
                        }

                    }
                }
            }
        });

        // getLoginUser() is dereferenced directly, so a logged-in user is required here; for the
        // one user id compared below both balance rows are hidden.
        LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
        if (loginUserBean.getUser_id() != null) {
            if (loginUserBean.getUser_id().equals("36410")) {
                rl_electronic.setVisibility(View.GONE);
                electronic_deduction.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {

        // Starts from an empty map and adds only non-empty values, unlike the later
        // recalculations, which always send every key with -1 for an absent coupon or voucher.
        mpersenter.requestMap.clear();
        if (type.equals(PURCHASE)) {
            if (!StringUtils.isEmpty(goodsId)) {
                mpersenter.requestMap.put("goods_id", goodsId);
            }
            if (!StringUtils.isEmpty(itemId)) {
                mpersenter.requestMap.put("item_id", itemId);
            }
            if (!StringUtils.isEmpty(goodsNum)) {
                mpersenter.requestMap.put("goods_num", goodsNum);
            }
            if (!StringUtils.isEmpty(payType)) {
                mpersenter.requestMap.put("pay_type", payType);
            }
            if (!StringUtils.isEmpty(couponId)) {
                mpersenter.requestMap.put("coupon_id", couponId);
            }
            if (!StringUtils.isEmpty(cartIds)) {
                mpersenter.requestMap.put("cart_id", cartIds);
            }
            if (!StringUtils.isEmpty(addressId)) {
                mpersenter.requestMap.put("address_id", StringUtils.isEmptyValue(addressId).trim());
            }

        } else if (type.equals(PLACE_ORDER)) {
            if (!StringUtils.isEmpty(cartIds)) {
                // Brackets become spaces before sending, so a list string such as [12, 15] goes
                // out as " 12, 15 ".
                String s = cartIds.replace("[", " ").replace("]", " ");
                mpersenter.requestMap.put("cart_ids", s);
            }
        }
        // Sends the map filled above as the first quote request for this screen.
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the filled address card and the empty add-address row open the address picker
            // with request code 666; onActivityResult acts only when the result code is also 666.
            case R.id.rl_address:
            case R.id.rl_fill_address://地址
                Bundle bundle = new Bundle();
                bundle.putString("CLOSED", "CLOSED");
                bundle.putString(FillOrderActivity.GOODSID_KEY, goodsId);
                bundle.putString(FillOrderActivity.CARTIDS_KEY, cartIds);
                bundle.putString(FillOrderActivity.ADDRESS_ID, addressId);
                startActivityForResult(AddressActivity.class, 666, bundle);
                break;

            case R.id.coupon_number://优惠券
                // Posting defers the check to the next UI pass; stringList is only set by a quote,
                // so a quote must have arrived before this runs.
                tvCoupon.post(new Runnable() {
                    @Override
                    public void run() {
                        if (stringList.size() > 0) {
                            ShowCouponPopuwindow(stringList);
                        } else {
                            normalToast("没有优惠券哦");
                        }
                    }
                });
                break;
            case R.id.settlement://付款
                // Overseas orders (abroad state 1) take priority over category tips; both need the
                // ID field filled, and a value still containing **** means the user kept the
                // masked number, so the full id from the quote is used instead.
                if (orderInformation.getAbroad() != null && orderInformation.getAbroad().getState() == 1) {
                    if (StringUtils.isEmpty(ed_hide_id_card.getlineText())) {
                        showXToast("请填写正确的身份信息\n(身份证号以及姓名)");
                        return;
                    }
                    if (ed_hide_id_card.getlineText().indexOf("****") == -1) {
                        id_card = ed_hide_id_card.getlineText();
                    } else {
                        id_card = orderInformation.getAbroad().getId_card();
                    }
                    // The overseas path shows a notice popup first and runs the ID check from its
                    // callback, while the category path below checks immediately.
                    overseaspowuWindow();

                } else if (orderInformation.getCategory_tips() != null && orderInformation.getCategory_tips().getState() == 1) {
                    if (StringUtils.isEmpty(ed_hide_id_card.getlineText())) {
                        showXToast("请填写正确的身份信息\n(身份证号以及姓名)");
                        return;
                    }
                    if (ed_hide_id_card.getlineText().indexOf("****") == -1) {
                        id_card = ed_hide_id_card.getlineText();
                    } else {
                        id_card = orderInformation.getCategory_tips().getId_card();
                    }
                    // The shared map is emptied for the ID check, so any later recalculation has
                    // to put every key back.
                    mpersenter.requestMap.clear();
                    mpersenter.requestMap.put("real_name", name);
                    mpersenter.requestMap.put("id_card", id_card);
                    mpersenter.requestMap.put("age", "18");
                    mpersenter.checkNoteOrder();
                } else {
                    // Without any ID requirement the order goes straight to the payment-password
                    // step.
                    checkNote();
                }
                break;
            case R.id.tv_exchange://兑换劵
                // exchangeList must already have been set by a quote.
                ShowExchangePopuwindow(exchangeList);

                break;
            case R.id.iv_pay_mode:
                // Ignored until a quote exists, because the limit applied by the toggle is read
                // from it.
                if (orderInformation == null) {
                    return;
                }

                // Toggles between no deduction and the whole electronic limit. Example: with limit
                // 30, tapping turns Electronic_Number from 0 into 30 and shows the deduction
                // label; tapping again returns it to 0 and hides the label.
                if (IsCheck) {
                    iv_pay_mode.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_user_agreement_un));
                    IsCheck = false;
                    tvDeduction.setVisibility(View.GONE);
                    tvDeduction.setText("");
                    Electronic_Number = "0";
                } else {
                    iv_pay_mode.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_user_agreement_ed));
                    IsCheck = true;
                    tvDeduction.setVisibility(View.VISIBLE);
                    tvDeduction.setText("(扣减" + orderInformation.getElectronic_limit() + ")");
                    Electronic_Number = String.valueOf(orderInformation.getElectronic_limit());

                }
                // After toggling, the same full request as the other recalculation paths is
                // rebuilt; empty couponId and exchange_id are sent as -1.
                mpersenter.requestMap.clear();
                electronicDiscount.setText(String.format("¥%s", Electronic_Number));
                if (type.equals(PURCHASE)) {
                    mpersenter.requestMap.put("goods_id", StringUtils.isEmptyValue(goodsId).trim());
                    mpersenter.requestMap.put("item_id", StringUtils.isEmptyValue(itemId).trim());
                    mpersenter.requestMap.put("goods_num", StringUtils.isEmptyValue(goodsNum).trim());
                    mpersenter.requestMap.put("pay_type", StringUtils.isEmptyValue(payType).trim());
                } else {
                    mpersenter.requestMap.put("cart_ids", StringUtils.isEmptyValue(cartIds).trim());
                }

                mpersenter.requestMap.put("address_id", StringUtils.isEmptyValue(addressId).trim());
                if (StringUtils.isEmpty(couponId)) {
                    mpersenter.requestMap.put("coupon_id", "-1");

                } else {
                    mpersenter.requestMap.put("coupon_id", couponId);
                }
                if (StringUtils.isEmpty(exchange_id)) {
                    mpersenter.requestMap.put("exchange_id", "-1");
                } else {
                    mpersenter.requestMap.put("exchange_id", exchange_id);
                }
                mpersenter.requestMap.put("user_electronic", Electronic_Number);
                Map<String, List<ExtraGoods>> map = new HashMap<>();
                map.put("extra_goods", extra_goods_liat);
                mpersenter.requestMap.put("extra_goods", JSON.toJSONString(extra_goods_liat));
                mpersenter.readRecommendLower(mpersenter.requestMap, map);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the coupon sheet; a pick stores the coupon, requotes with the current selection, then
     * drops the local add-on picks and clears IsExtra so the next RenewalPrice rebuilds the add-on
     * rows unchecked.
     */
    public void ShowCouponPopuwindow(List<Coupon> stringList) {
        couponBottomPowuWindow = new CouponBottomPowuWindow(FillOrderActivity.this, getWindow().getDecorView(), stringList, 1);
        couponBottomPowuWindow.setOnStaleyRenewClickListener(new CouponBottomPowuWindow.OnStaleyRenewClickListener() {
            @Override
            public void onClick(String coupon_id, String coupon_name) {
                couponId = coupon_id;
                coupon.setText(String.format("优惠劵：%s", coupon_name));
                // The map is not cleared first here, so the keys set below overwrite old values
                // and any other keys left from earlier requests remain.
                String electronic = Electronic_Number;
                if (StringUtils.isEmpty(electronic)) {
                    mpersenter.requestMap.put("user_electronic", "0");
                } else {
                    mpersenter.requestMap.put("user_electronic", electronic);
                }
                if (type.equals(PURCHASE)) {
                    mpersenter.requestMap.put("goods_id", StringUtils.isEmptyValue(goodsId).trim());
                    mpersenter.requestMap.put("item_id", StringUtils.isEmptyValue(itemId).trim());
                    mpersenter.requestMap.put("goods_num", StringUtils.isEmptyValue(goodsNum).trim());
                    mpersenter.requestMap.put("pay_type", StringUtils.isEmptyValue(payType).trim());
                } else {
                    mpersenter.requestMap.put("cart_ids", StringUtils.isEmptyValue(cartIds).trim());
                }

                mpersenter.requestMap.put("address_id", StringUtils.isEmptyValue(addressId).trim());
                if (StringUtils.isEmpty(couponId)) {
                    mpersenter.requestMap.put("coupon_id", "-1");

                } else {
                    mpersenter.requestMap.put("coupon_id", StringUtils.isEmptyValue(couponId).trim());
                }
                if (StringUtils.isEmpty(exchange_id)) {
                    mpersenter.requestMap.put("exchange_id", "-1");
                } else {
                    mpersenter.requestMap.put("exchange_id", StringUtils.isEmptyValue(exchange_id).trim());
                }
                Map<String, List<ExtraGoods>> map = new HashMap<>();
                map.put("extra_goods", extra_goods_liat);
                mpersenter.requestMap.put("extra_goods", JSON.toJSONString(extra_goods_liat));
                mpersenter.readRecommendLower(mpersenter.requestMap, map);
                // The JSON string sent under extra_goods was built before this clear, but the list
                // object passed in the second map is the same one being emptied here.
                extra_goods_liat.clear();
                IsExtra = false;

            }
        });
        couponBottomPowuWindow.showPowuWindow();
    }

    /**
     * Opens the voucher sheet; a pick stores the first callback argument as the voucher id, shows
     * the second as its name, and requotes with the current coupon, balance and add-ons.
     */
    public void ShowExchangePopuwindow(List<ExchangeList> exchangeList) {
        exchangeBottomPowuWindow = new ExchangeBottomPowuWindow(FillOrderActivity.this, getWindow().getDecorView(), exchangeList);
        exchangeBottomPowuWindow.setExchangeClickListener(new ExchangeBottomPowuWindow.ExchangeClickListener() {
            @Override
            public void Checked(String text, String value) {
                Exchange.setText(String.format("兑换劵： %s", value));
                exchange_id = text;

                mpersenter.requestMap.clear();
                String electronic = Electronic_Number;
                if (StringUtils.isEmpty(electronic)) {
                    mpersenter.requestMap.put("user_electronic", "0");
                } else {
                    mpersenter.requestMap.put("user_electronic", electronic);
                }
                if (type.equals(PURCHASE)) {
                    mpersenter.requestMap.put("goods_id", StringUtils.isEmptyValue(goodsId).trim());
                    mpersenter.requestMap.put("item_id", StringUtils.isEmptyValue(itemId).trim());
                    mpersenter.requestMap.put("goods_num", StringUtils.isEmptyValue(goodsNum).trim());
                    mpersenter.requestMap.put("pay_type", StringUtils.isEmptyValue(payType).trim());
                } else {
                    mpersenter.requestMap.put("cart_ids", StringUtils.isEmptyValue(cartIds).trim());
                }

                mpersenter.requestMap.put("address_id", StringUtils.isEmptyValue(addressId).trim());
                if (StringUtils.isEmpty(couponId)) {
                    mpersenter.requestMap.put("coupon_id", "-1");

                } else {
                    mpersenter.requestMap.put("coupon_id", StringUtils.isEmptyValue(couponId).trim());
                }
                if (StringUtils.isEmpty(exchange_id)) {
                    mpersenter.requestMap.put("exchange_id", "-1");
                } else {
                    mpersenter.requestMap.put("exchange_id", StringUtils.isEmptyValue(exchange_id).trim());
                }
                Map<String, List<ExtraGoods>> map = new HashMap<>();
                map.put("extra_goods", extra_goods_liat);
                mpersenter.requestMap.put("extra_goods", JSON.toJSONString(extra_goods_liat));
                mpersenter.readRecommendLower(mpersenter.requestMap, map);
            }
        });
        exchangeBottomPowuWindow.showPowuWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 666, and a missing or empty ADDRESS_ID leaves the current address and
        // quote unchanged.
        if (requestCode == 666 && resultCode == 666) {
            String id = data.getStringExtra("ADDRESS_ID");
            if (!TextUtils.isEmpty(id)) {
                addressId = id;
                String PROV = data.getStringExtra("PROVINCE");
                String CITY = data.getStringExtra("CITY");
                String DISTRICT = data.getStringExtra("DISTRICT");
                String TOWN = data.getStringExtra("TOWN");

                // A missing town becomes an empty string in the region line instead of the text
                // null.
                String TOWNs = "";
                if (!TextUtils.isEmpty(TOWN)) {
                    TOWNs = data.getStringExtra("TOWN");
                }
                String ADDRESS = data.getStringExtra("ADDRESS");

                String format = String.format("%s  %s  %s  %s", PROV, CITY, DISTRICT, TOWNs);
                tvAddressPlace.setText(ADDRESS);
                name=data.getStringExtra("NAME");
                tvNamePhone.setText(String.format("%s%s", data.getStringExtra("NAME"), data.getStringExtra("PHONE")));
                tvAddressRegion.setText(format);
                rlAddress.setVisibility(View.VISIBLE);
                rlFillAddress.setVisibility(View.GONE);
                // The flags arrive as ints with only 1 counting as set; an absent extra defaults
                // to 0, meaning in range and complete.
                int out_range = data.getIntExtra("ADDRESS_OUT_RANGE", 0);
                isAddressOutRange = 1 == out_range;
                int out_town = data.getIntExtra("ADDRESS_OUT_TOWN", 0);
                Is_illegal = 1 == out_town;
                // Out of range only dims the card and the button and shows a tip; no requote is
                // sent for such an address.
                if (isAddressOutRange) {
                    llAddressNotOk.setVisibility(View.VISIBLE);
                    rlAddress.setAlpha((float)0.4);
                    btnCommit.setAlpha((float) 0.5);
                    tv_is_illegal.setText("当前地址不在配送范围，请重新选择");
                } else {
                    llAddressNotOk.setVisibility(View.GONE);
                    rlAddress.setAlpha(1);
                    btnCommit.setAlpha((float) 1);
                    btnCommit.setEnabled(true);
                    // An address lacking town information is still requoted below but keeps the
                    // submit button disabled.
                    if (Is_illegal) {
                        llAddressNotOk.setVisibility(View.VISIBLE);
                        rlAddress.setAlpha((float)0.4);
                        tv_is_illegal.setText("当前地址信息不完整，请添加街道后补充完整地址信息再提交订单。");
                        btnCommit.setEnabled(false);
                        btnCommit.setAlpha((float) 0.5);
                    }

                    // Requote for the new address with every selection field; the map is updated
                    // in place rather than cleared.
                    String electronic = Electronic_Number;
                    if (StringUtils.isEmpty(electronic)) {
                        mpersenter.requestMap.put("user_electronic", "0");
                    } else {
                        mpersenter.requestMap.put("user_electronic", electronic);
                    }
                    if (type.equals(PURCHASE)) {
                        mpersenter.requestMap.put("goods_id", StringUtils.isEmptyValue(goodsId).trim());
                        mpersenter.requestMap.put("item_id", StringUtils.isEmptyValue(itemId).trim());
                        mpersenter.requestMap.put("goods_num", StringUtils.isEmptyValue(goodsNum).trim());
                        mpersenter.requestMap.put("pay_type", StringUtils.isEmptyValue(payType).trim());
                    } else {
                        mpersenter.requestMap.put("cart_ids", StringUtils.isEmptyValue(cartIds).trim());
                    }

                    mpersenter.requestMap.put("address_id", StringUtils.isEmptyValue(addressId).trim());
                    if (StringUtils.isEmpty(couponId)) {
                        mpersenter.requestMap.put("coupon_id", "-1");

                    } else {
                        mpersenter.requestMap.put("coupon_id", StringUtils.isEmptyValue(couponId).trim());
                    }
                    if (StringUtils.isEmpty(exchange_id)) {
                        mpersenter.requestMap.put("exchange_id", "-1");
                    } else {
                        mpersenter.requestMap.put("exchange_id", StringUtils.isEmptyValue(exchange_id).trim());
                    }
                    Map<String, List<ExtraGoods>> map = new HashMap<>();
                    map.put("extra_goods", extra_goods_liat);
                    mpersenter.requestMap.put("extra_goods", JSON.toJSONString(extra_goods_liat));
                    mpersenter.readRecommendLower(mpersenter.requestMap, map);
                }
            }
        }
    }

    /**
     * Renders the whole screen from one quote: stores lists and amounts, sets up the balance
     * controls, preselects coupon and voucher, shows the address and ID section, then builds the
     * goods, gift, add-on and exchange rows and fills the totals.
     */
    public void UpDataReadRecommend(GetOrderInformation getOrderInformation) {

        this.orderInformation = getOrderInformation;


        exchangeList = getOrderInformation.getExchange_list();
        stringList = getOrderInformation.getCoupon_list();
        user_electronic = getOrderInformation.getUser_electronic();
        electronic_limit = getOrderInformation.getElectronic_limit();
        order_amount = getOrderInformation.getOrder_amount();
        pay_points = String.valueOf(getOrderInformation.getPay_points());
        electronic_price = getOrderInformation.getElectronic_price();
        price.setText(String.format("¥%s", order_amount));
        order_pv = getOrderInformation.getOrder_pv();

        if (TextUtils.isEmpty(order_pv)) {
            rlPv.setVisibility(View.GONE);
        } else {
            rlPv.setVisibility(View.VISIBLE);
            orderAllPv.setText(order_pv);
        }

        // Pay mode 1 swaps the free-entry balance row for the toggle. Example: order amount 120
        // against balance 100 disables the toggle and shows the shortage hint; with balance 150 it
        // stays usable. Both strings must be numeric text.
        if (getOrderInformation.getPay_mode() == 1) {
            rl_electronic.setVisibility(View.GONE);
            ll_pay_mode.setVisibility(View.VISIBLE);
            if (Double.parseDouble(getOrderInformation.getOrder_amount()) > Double.parseDouble(getOrderInformation.getUser_electronic())) {
                tvDeduction.setTextColor(Color.parseColor("#B8B8B8"));
                iv_pay_mode.setEnabled(false);
                iv_pay_mode.setImageDrawable(getResources().getDrawable(R.mipmap.ic_check_disabled));
                tv_user_electronic.setTextColor(Color.parseColor("#B8B8B8"));
                tvDeduction.setText("(圃币不足)");
            }
            tv_user_electronic.setText("可用" + getOrderInformation.getUser_electronic());
        } else {
            rl_electronic.setVisibility(View.VISIBLE);
            ll_pay_mode.setVisibility(View.GONE);

        }

        DeliveryMethod.setVisibility(View.GONE);
        userElectronic.setText(String.format("可用%s金", getOrderInformation.getUser_electronic()));

        if (!StringUtils.isEmpty(getOrderInformation.getProm_title_data()))
            order_discount.setText(getOrderInformation.getProm_title_data());
        else
            order_discount.setVisibility(View.GONE);

        // If several coupons are marked selected the last one wins; if none is, couponId keeps its
        // previous value.
        for (Coupon name : stringList) {
            if (name.getIs_selected() == 1) {
                couponId = name.getCoupon_id();
                coupon.setText(String.format("优惠劵：%s", name.getName()));
            }
        }
        tvCoupon.setText(String.format("%s张", String.valueOf(stringList.size())));
        // Same rule for vouchers; the id is turned into text by string concatenation.
        for (ExchangeList name : exchangeList) {
            if (name.getIs_selected() == 1) {
                Exchange.setText(String.format("兑换劵： %s", name.getName()));
                exchange_id = name.getExchange_id() + "";
            }

        }
        tvExchange.setText(String.format("%s张", String.valueOf(exchangeList.size())));

        List<GetOrderInformation.UserAddressBean> address = getOrderInformation.getUser_address();
        int size = address.size();
        // Submit starts disabled, and only an address that is both in range and complete enables
        // it, so with an empty address list it stays disabled.
        btnCommit.setEnabled(false);
        btnCommit.setAlpha((float) 0.5);

        if (size == 0) {
            rlAddress.setVisibility(View.GONE);
            rlFillAddress.setVisibility(View.VISIBLE);
        } else {
            // Each entry overwrites the shown address, addressId and flags, so the last entry in
            // the list is the one displayed and submitted.
            for (int i = 0; i < size; i++) {
                GetOrderInformation.UserAddressBean userAddressBean = address.get(i);
                rlFillAddress.setVisibility(View.GONE);

                String Provincia = StringUtils.isEmptyValue(userAddressBean.getProvince_name());
                String City = StringUtils.isEmptyValue(userAddressBean.getCity_name());
                String Quyu = StringUtils.isEmptyValue(userAddressBean.getDistrict_name());
                String TOWN = StringUtils.isEmptyValue(userAddressBean.getTown_name());
                String TOWNs = "";
                if (!TextUtils.isEmpty(TOWN)) {
                    TOWNs = StringUtils.isEmptyValue(userAddressBean.getTown_name());
                }
                tvAddressRegion.setText(String.format("%s%s%s%s", Provincia, City, Quyu, TOWNs));
                tvAddressPlace.setText(StringUtils.isEmptyValue(userAddressBean.getAddress()));
                name=userAddressBean.getConsignee();
                tvNamePhone.setText(String.format("%s   %s", userAddressBean.getConsignee(), userAddressBean.getMobile()));
                addressId = String.valueOf(userAddressBean.getAddress_id());
                isAddressOutRange = 1 == userAddressBean.getOut_range();
                Is_illegal = 1 == userAddressBean.getIs_illegal();
                if (isAddressOutRange) {
                    llAddressNotOk.setVisibility(View.VISIBLE);
                    rlAddress.setAlpha((float)0.4);
                    tv_is_illegal.setText(userAddressBean.getLimit_tips());

                } else {
                    llAddressNotOk.setVisibility(View.GONE);
                    rlAddress.setAlpha(1);
                    btnCommit.setEnabled(true);
                    btnCommit.setAlpha((float) 1);
                }
                // Tested after the range check, so an incomplete address disables submit even when
                // it is in range.
                if (Is_illegal) {
                    llAddressNotOk.setVisibility(View.VISIBLE);
                    rlAddress.setAlpha((float)0.4);
                    tv_is_illegal.setText(userAddressBean.getLimit_tips());
                    btnCommit.setEnabled(false);
                    btnCommit.setAlpha((float) 0.5);
                }
            }
        }

        // getCategory_tips() is dereferenced first, so it must be non-null; category tips take
        // priority over the abroad block, and with neither at state 1 the ID section is left as it
        // was.
        if (getOrderInformation.getCategory_tips().getState()==1) {
            layout_abroad.setVisibility(getOrderInformation.getCategory_tips().getState()==1? View.VISIBLE : View.GONE);
            ed_hide_id_card.setText(getOrderInformation.getCategory_tips().getState()==1? getOrderInformation.getCategory_tips().getHide_id_card() : "");
            tv_id_card_tips.setText(getOrderInformation.getCategory_tips().getState()==1? getOrderInformation.getCategory_tips().getId_card_tips() : "");
            id_card = getOrderInformation.getCategory_tips().getState()==1? getOrderInformation.getCategory_tips().getId_card() : "";
        } else if (getOrderInformation.getAbroad().getState() == 1) {
            layout_abroad.setVisibility(getOrderInformation.getAbroad().getState() == 1 ? View.VISIBLE : View.GONE);
            ed_hide_id_card.setText(getOrderInformation.getAbroad().getState() == 1 ? getOrderInformation.getAbroad().getHide_id_card() : "");
            tv_id_card_tips.setText(getOrderInformation.getAbroad().getState() == 1 ? getOrderInformation.getAbroad().getId_card_tips() : "");
            id_card = getOrderInformation.getAbroad().getState() == 1 ? getOrderInformation.getAbroad().getId_card() : "";
        }
        tv_type_value.setText(getOrderInformation.getOrder_goods().getType_value());

        // Goods rows are rebuilt from scratch; each goods entry may carry its own gifts, which all
        // go into the one shared good_giftlist container.
        List<GetOrderInformation.OrderGoodsBean.GoodsListBean> goods_list = getOrderInformation.getOrder_goods().getGoods_list();

//        商品
        goodlist.removeAllViews();

        for (int i = 0; i < goods_list.size(); i++) {

            GetOrderInformation.OrderGoodsBean.GoodsListBean goodsListBean = goods_list.get(i);
            View inflate = getLayoutInflater().inflate(R.layout.itme_order_details, goodlist, false);
            ImageView iv_picture = inflate.findViewById(R.id.iv_picture);
            TextView title = inflate.findViewById(R.id.title);
            TextView tv_specs = inflate.findViewById(R.id.tv_specs);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            TextView tvPrice = inflate.findViewById(R.id.tv_price);
            TextView tvNumber = inflate.findViewById(R.id.tv_number);
            TextView apply_after_sale = inflate.findViewById(R.id.apply_after_sale);

            title.setVisibility(View.VISIBLE);
            apply_after_sale.setVisibility(View.GONE);

            tv_specs.setText(goodsListBean.getSpec_key_name());
            tvNumber.setText(String.valueOf(goodsListBean.getGoods_num()));
            tvTitle.setText(StringUtils.isEmptyValue(goodsListBean.getGoods_name()));

            Integer.valueOf(goodsListBean.getExchange_integral());

            tvPrice.setText(String.format("￥%s%s", goodsListBean.getExchange_price(), ""));
            GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_picture, goodsListBean.getOriginal_img_new());

            List<GetOrderInformation.OrderGoodsBean.GoodsListBean.GiftGoodsBean> gift_goods = goodsListBean.getGift_goods();
            // An empty gift list on any single goods entry hides the whole shared gift container,
            // even if other entries add gifts to it.
            if (gift_goods.size()<1){
                good_giftlist.setVisibility(View.GONE);
            }
            for (int j = 0; j < gift_goods.size(); j++) {

                GetOrderInformation.OrderGoodsBean.GoodsListBean.GiftGoodsBean dataBean = goodsListBean.getGift_goods().get(j);
                View views = getLayoutInflater().inflate(R.layout.itme_order_details, good_giftlist, false);
                ImageView iv_pictures = views.findViewById(R.id.iv_picture);
                TextView titles = views.findViewById(R.id.title);
                TextView tv_specss = views.findViewById(R.id.tv_specs);
                TextView tvTitles = views.findViewById(R.id.tv_title);
                TextView tvPrices = views.findViewById(R.id.tv_price);
                TextView tvNumbers = views.findViewById(R.id.tv_number);
                TextView apply_after_sales = views.findViewById(R.id.apply_after_sale);

                apply_after_sales.setVisibility(View.GONE);
                titles.setText(dataBean.getGoods_name());
                tv_specss.setText(dataBean.getSpec_key_name());
                tvNumbers.setText(String.valueOf(dataBean.getGoods_num()));
                tvTitles.setText(StringUtils.isEmptyValue(dataBean.getGoods_name()));
                tvPrices.setText("赠品");
                GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_pictures, dataBean.getOriginal_img_new());
                good_giftlist.addView(views);
            }

            goodlist.addView(inflate);
        }
//        赠品
        List<GetOrderInformation.OrderGoodsBean.GiftListBean> giftList = getOrderInformation.getOrder_goods().getGift_list();
        // Order-level gift groups: each group gets a titled block, and its goods are inflated into
        // that block's own giftgood layout.
        if (giftList.size() < 1) {
            giftlist.setVisibility(View.GONE);
        } else {
            giftlist.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < giftList.size(); i++) {
            GetOrderInformation.OrderGoodsBean.GiftListBean giftListBean = giftList.get(i);
            View inflate = getLayoutInflater().inflate(R.layout.item_gift_floot, giftlist, false);
            TextView title = inflate.findViewById(R.id.title);
            LinearLayout giftgood = inflate.findViewById(R.id.giftgood);

            title.setVisibility(View.VISIBLE);

            title.setText(StringUtils.isEmptyValue(giftListBean.getTitle()));

            List<GetOrderInformation.OrderGoodsBean.GiftListBean.GoodsListBeanX> goodsList = giftListBean.getGoods_list();
            for (int j = 0; j < goodsList.size(); j++) {
                GetOrderInformation.OrderGoodsBean.GiftListBean.GoodsListBeanX goodsListBeanX = goodsList.get(j);

                View views = getLayoutInflater().inflate(R.layout.itme_order_details, giftgood, false);
                ImageView iv_pictures = views.findViewById(R.id.iv_picture);
                TextView titles = views.findViewById(R.id.title);
                TextView tv_specss = views.findViewById(R.id.tv_specs);
                TextView tvTitles = views.findViewById(R.id.tv_title);
                TextView tvPrices = views.findViewById(R.id.tv_price);
                TextView tvNumbers = views.findViewById(R.id.tv_number);
                TextView apply_after_sales = views.findViewById(R.id.apply_after_sale);

                titles.setVisibility(View.VISIBLE);
                apply_after_sales.setVisibility(View.GONE);
                tv_specss.setText(goodsListBeanX.getSpec_key_name());
                tvNumbers.setText(String.valueOf(goodsListBeanX.getGoods_num()));
                tvTitles.setText(StringUtils.isEmptyValue(goodsListBeanX.getGoods_name()));
                tvPrices.setText("赠品");
                GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_pictures, goodsListBeanX.getOriginal_img_new());
                giftgood.addView(views);
            }

            giftlist.addView(inflate);
        }

//        充值
        List<GetOrderInformation.ExtraGoodsBean> extraGoodsBeans = getOrderInformation.getExtra_goods();
        // Any add-on goods set IsExtra, so the next RenewalPrice keeps these rows and the user's
        // quantities instead of rebuilding them.
        if (extraGoodsBeans.size() > 0) {
            IsExtra = true;
            llExtraoods.setVisibility(View.VISIBLE);
        } else {
            llExtraoods.setVisibility(View.GONE);
        }
        for (int i = 0; i < extraGoodsBeans.size(); i++) {
            GetOrderInformation.ExtraGoodsBean extraGoodsBean = extraGoodsBeans.get(i);
            // Each row gets a fresh ExtraGoods model with pay type, goods id, quantity 1 and the
            // checkbox state, stored as the checkbox tag so the row handlers and getprice reach
            // the same object.
            ExtraGoods shopCartMode = new ExtraGoods();
            View inflate = getLayoutInflater().inflate(R.layout.itme_shopping_cart_shop, llExtraGoods, false);
            CheckBox cb_select = inflate.findViewById(R.id.iv_select);
            ImageView iv_picture = inflate.findViewById(R.id.iv_picture);
            TextView tv_specs = inflate.findViewById(R.id.tv_specs);
            TextView tv_price = inflate.findViewById(R.id.tv_price);
            TextView tv_price_one = inflate.findViewById(R.id.tv_integral);
            TextView tv_name = inflate.findViewById(R.id.tv_name);
            TextView tv_cut = inflate.findViewById(R.id.tv_cut);
            TextView tv_number = inflate.findViewById(R.id.tv_number);
            TextView tv_add = inflate.findViewById(R.id.tv_add);
            TextView tvBuyLimit = inflate.findViewById(R.id.buy_limit);

            // Limit and stock are stored as view tags so the add handler reads them from the
            // clicked view rather than from the loop variable.
            tv_add.setTag(R.id.buy_limit, extraGoodsBean.getBuy_limit());
            tv_add.setTag(R.id.store_count, extraGoodsBean.getStore_count());

            tv_cut.setTag(R.id.buy_limit, extraGoodsBean.getBuy_limit());
            tv_cut.setTag(R.id.store_count, extraGoodsBean.getStore_count());

            // 商品名称（充值面额）
            tv_specs.setText(extraGoodsBean.getGoods_remark());

            // 交易价格
            tv_price.setText(String.format("¥%s", extraGoodsBean.getExchange_price()));
            // buy_limit must be integer text; zero or below means no limit and hides the label
            // while keeping its space.
            if (Integer.parseInt(extraGoodsBean.getBuy_limit()) > 0) {
                tvBuyLimit.setText(String.format("限购%s件", extraGoodsBean.getBuy_limit()));
            } else {
                tvBuyLimit.setVisibility(View.INVISIBLE);
            }

            // 商品名称（品牌和名称）
            tv_name.setText(extraGoodsBean.getGoods_name());
            //默认商品数量为1
            tv_number.setText("1");

            shopCartMode.setPay_type(String.valueOf(extraGoodsBean.getPay_type()));
            shopCartMode.setIschecked(cb_select.isChecked());
            shopCartMode.setGoods_id(extraGoodsBean.getGoods_id());
            shopCartMode.setGoods_num(String.valueOf(tv_number.getText()));
            cb_select.setTag(shopCartMode);
            checkBoxelist.add(cb_select);

            tv_cut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decrement stops at 1: trying to reach 0 shows a toast, makes the button
                    // unclickable and sends no request.
                    int number = Integer.parseInt(tv_number.getText().toString());
                    number--;
                    if (number > 0) {
                        tv_number.setText(String.valueOf(number));
                        ExtraGoods data = (ExtraGoods) cb_select.getTag();
                        data.setGoods_num(String.valueOf(number));
                        v.setClickable(true);
                        getprice();
                    } else {
                        ToastUtils.showNormalMessage("数量必须大于0");
                        v.setClickable(false);
                    }
                }
            });

            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String buy_limit = (String) v.getTag(R.id.buy_limit);
                    String store_count = (String) v.getTag(R.id.store_count);
                    // Increment is capped first by the buy limit, then by stock, and a value of 0
                    // switches either cap off. Example: limit 3 with 3 shown gives 4, which
                    // exceeds 3, so the count stays 3 and the button is disabled; no limit, stock
                    // 5 and 5 shown gives a stock toast and stays 5.
                    int count = Integer.parseInt(store_count);//规格详情的库存量

                    int limit = Integer.parseInt(buy_limit);//规格详情的限制
                    int number = Integer.parseInt(tv_number.getText().toString());
                    number++;
                    if (limit > 0 && number > limit) {//判断是否有限购的数量
                        tv_number.setText(String.valueOf(limit));
                        ExtraGoods data = (ExtraGoods) cb_select.getTag();
                        data.setGoods_num(String.valueOf(limit));
                        ToastUtils.showNormalMessage(String.format("每人限购%s份", limit));
                        v.setClickable(false);
                    } else if (count > 0 && number > count) {
                        tv_number.setText(String.valueOf(count));
                        ExtraGoods data = (ExtraGoods) cb_select.getTag();
                        data.setGoods_num(String.valueOf(count));
                        ToastUtils.showNormalMessage(String.format("库存只剩%s份", count));
                        v.setClickable(false);
                    } else {
                        tv_number.setText(String.valueOf(number));
                        ExtraGoods data = (ExtraGoods) cb_select.getTag();
                        data.setGoods_num(String.valueOf(number));
                        v.setClickable(true);
                    }
                    // Requotes after every tap, including when the count was capped.
                    getprice();
                }
            });

            // In rows built here a checkbox change only updates the model and requotes; rows built
            // by RenewalPrice also switch off the balance toggle.
            cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ExtraGoods data = (ExtraGoods) cb_select.getTag();
                    data.setIschecked(isChecked);
                    getprice();
                }
            });

            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(this), iv_picture, extraGoodsBean.getOriginal_img_new(), new GlideRoundTransform(this));

            llExtraGoods.addView(inflate);
        }
        // 兑换商品
        List<GetOrderInformation.ExchangeGoodsBean> exchange_goods = getOrderInformation.getExchange_goods();
        // ll_exchange_goods is the section wrapper, while UpdataExchange appends rows into
        // llExchangeGoods without clearing it first.
        if (exchange_goods.size() > 0) {
            ll_exchange_goods.setVisibility(View.VISIBLE);
            UpdataExchange(exchange_goods);
        } else {
            ll_exchange_goods.setVisibility(View.GONE);
        }

        // Totals are shown straight from the quote strings with no local arithmetic.
        weight.setText(StringUtils.isEmptyValue(getOrderInformation.getWeight()));
        total.setText(String.format("¥%s", getOrderInformation.getGoods_fee()));
        freight.setText(String.format("¥%s", getOrderInformation.getShipping_price()));
        itemCoupon.setText(String.format("¥%s", getOrderInformation.getCoupon_price()));
        electronicDiscount.setText(String.format("¥%s", getOrderInformation.getElectronic_price()));
        getOrderInformation.getPay_points();
        integralDiscount.setText(String.format("%s积分", getOrderInformation.getPay_points()));
        orderAmount.setText(String.format("¥%s", getOrderInformation.getOrder_amount()));
        returnIntegral.setText(String.format("本单可返%s积分", getOrderInformation.getGive_integral()));
        surplusIntegral.setText(String.format("剩余%s积分", getOrderInformation.getSpare_pay_points()));
        // %S upper-cases the formatted value, unlike the lower-case %s used elsewhere.
        reduce.setText(String.format("¥%S", getOrderInformation.getProm_price()));

    }

    /**
     * Refreshes the screen from a recalculated quote: rebuilds add-on rows only while IsExtra is
     * false, then updates amounts and totals and redraws exchange and goods rows; address, coupon
     * and voucher views are left untouched.
     */
    public void RenewalPrice(GetOrderInformation getOrderInformation) {
        this.orderInformation = getOrderInformation;
        // 充值
        List<GetOrderInformation.ExtraGoodsBean> extraGoodsBeans = getOrderInformation.getExtra_goods();
        if (extraGoodsBeans.size() > 0) {
            llExtraoods.setVisibility(View.VISIBLE);
        } else {
            llExtraoods.setVisibility(View.GONE);
        }
        // Rows are rebuilt only when no user pick needs keeping; with IsExtra true the existing
        // rows, checks and quantities stay as they are.
        if (!IsExtra) {
            llExtraGoods.removeAllViews();
            // the old check boxes are gone with their views, so they must not count in getprice()
            checkBoxelist.clear();


            for (int i = 0; i < extraGoodsBeans.size(); i++) {
                GetOrderInformation.ExtraGoodsBean extraGoodsBean = extraGoodsBeans.get(i);
                ExtraGoods shopCartMode = new ExtraGoods();
                View inflate = getLayoutInflater().inflate(R.layout.itme_shopping_cart_shop, llExtraGoods, false);
                CheckBox cb_select = inflate.findViewById(R.id.iv_select);
                ImageView iv_picture = inflate.findViewById(R.id.iv_picture);
                TextView tv_specs = inflate.findViewById(R.id.tv_specs);
                TextView tv_price = inflate.findViewById(R.id.tv_price);
                TextView tv_price_one = inflate.findViewById(R.id.tv_integral);
                TextView tv_name = inflate.findViewById(R.id.tv_name);
                TextView tv_cut = inflate.findViewById(R.id.tv_cut);
                TextView tv_number = inflate.findViewById(R.id.tv_number);
                TextView tv_add = inflate.findViewById(R.id.tv_add);
                TextView tvBuyLimit = inflate.findViewById(R.id.buy_limit);
                // The shared cart-row layout also has collect and delete actions, which are hidden
                // for add-on rows.
                TextView tvCollect = inflate.findViewById(R.id.tv_shou_chang);
                TextView tvDelete = inflate.findViewById(R.id.tv_shanchu);

                tvCollect.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);

                tv_add.setTag(R.id.buy_limit, extraGoodsBean.getBuy_limit());
                tv_add.setTag(R.id.store_count, extraGoodsBean.getStore_count());

                tv_cut.setTag(R.id.buy_limit, extraGoodsBean.getBuy_limit());
                tv_cut.setTag(R.id.store_count, extraGoodsBean.getStore_count());

                // 商品名称（充值面额）
                tv_specs.setText(extraGoodsBean.getGoods_remark());

                // 交易价格
                tv_price.setText(String.format("¥%s", extraGoodsBean.getExchange_price()));
                if (Integer.parseInt(extraGoodsBean.getBuy_limit()) > 0) {
                    tvBuyLimit.setText(String.format("限购%s件", extraGoodsBean.getBuy_limit()));
                } else {
                    tvBuyLimit.setVisibility(View.INVISIBLE);
                }

                // 商品名称（品牌和名称）
                tv_name.setText(extraGoodsBean.getGoods_name());
                //默认商品数量为1
                tv_number.setText("1");

                shopCartMode.setPay_type(String.valueOf(extraGoodsBean.getPay_type()));
                shopCartMode.setIschecked(cb_select.isChecked());
                shopCartMode.setGoods_id(extraGoodsBean.getGoods_id());
                shopCartMode.setGoods_num(String.valueOf(tv_number.getText()));
                cb_select.setTag(shopCartMode);
                checkBoxelist.add(cb_select);

                tv_cut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int number = Integer.parseInt(tv_number.getText().toString());
                        number--;
                        if (number > 0) {
                            tv_number.setText(String.valueOf(number));
                            ExtraGoods data = (ExtraGoods) cb_select.getTag();
                            data.setGoods_num(String.valueOf(number));
                            v.setClickable(true);
                            getprice();
                        } else {
                            ToastUtils.showNormalMessage("数量必须大于0");
                            v.setClickable(false);
                        }
                    }
                });

                tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String buy_limit = (String) v.getTag(R.id.buy_limit);
                        String store_count = (String) v.getTag(R.id.store_count);
                        int count = Integer.parseInt(store_count);//规格详情的库存量

                        int limit = Integer.parseInt(buy_limit);//规格详情的限制
                        int number = Integer.parseInt(tv_number.getText().toString());
                        number++;
                        if (limit > 0 && number > limit) {//判断是否有限购的数量
                            tv_number.setText(String.valueOf(limit));
                            ExtraGoods data = (ExtraGoods) cb_select.getTag();
                            data.setGoods_num(String.valueOf(limit));
                            ToastUtils.showNormalMessage(String.format("每人限购%s份", limit));
                            v.setClickable(false);
                        } else if (count > 0 && number > count) {
                            tv_number.setText(String.valueOf(count));
                            ExtraGoods data = (ExtraGoods) cb_select.getTag();
                            data.setGoods_num(String.valueOf(count));
                            ToastUtils.showNormalMessage(String.format("库存只剩%s份", count));
                            v.setClickable(false);
                        } else {
                            tv_number.setText(String.valueOf(number));
                            ExtraGoods data = (ExtraGoods) cb_select.getTag();
                            data.setGoods_num(String.valueOf(number));
                            v.setClickable(true);
                        }
                        getprice();
                    }
                });

                // A change here marks the picks to be kept, switches the balance toggle off with
                // Electronic_Number back to 0, then requotes, so the new quote is computed without
                // a balance deduction.
                cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        IsExtra = true;

                        ExtraGoods data = (ExtraGoods) cb_select.getTag();
                        data.setIschecked(isChecked);

                        iv_pay_mode.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_user_agreement_un));
                        IsCheck = false;
                        tvDeduction.setVisibility(View.GONE);
                        tvDeduction.setText("");
                        Electronic_Number = "0";
                        getprice();
                    }
                });

                GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(this), iv_picture, extraGoodsBean.getOriginal_img_new(), new GlideRoundTransform(this));

                llExtraGoods.addView(inflate);
            }
        }
        // Amount strings are refreshed so the balance input check and the password popup use the
        // new quote.
        order_amount = getOrderInformation.getOrder_amount();
        user_electronic = getOrderInformation.getUser_electronic();
        pay_points = String.valueOf(getOrderInformation.getPay_points());
        electronic_price = getOrderInformation.getElectronic_price();
        electronic_limit = getOrderInformation.getElectronic_limit();
        order_pv = getOrderInformation.getOrder_pv();
        if (TextUtils.isEmpty(order_pv)) {
            rlPv.setVisibility(View.GONE);
        } else {
            rlPv.setVisibility(View.VISIBLE);
            orderAllPv.setText(order_pv);
        }

        price.setText(String.format("¥%s", getOrderInformation.getOrder_amount()));//订单金额
        weight.setText(StringUtils.isEmptyValue(getOrderInformation.getWeight()));
        total.setText(String.format("¥%s", getOrderInformation.getGoods_fee()));
        freight.setText(String.format("¥%s", getOrderInformation.getShipping_price()));
        itemCoupon.setText(String.format("¥%s", getOrderInformation.getCoupon_price()));
        electronicDiscount.setText(String.format("¥%s", getOrderInformation.getElectronic_price()));
        integralDiscount.setText(String.format("%s积分", getOrderInformation.getPay_points()));
        orderAmount.setText(String.format("¥%s", getOrderInformation.getOrder_amount()));
        returnIntegral.setText(String.format("本单可返%s积分", getOrderInformation.getGive_integral()));
        surplusIntegral.setText(String.format("剩余%s积分", getOrderInformation.getSpare_pay_points()));
        reduce.setText(String.format("¥%S", getOrderInformation.getProm_price()));

        // 回显兑换商品
        if (getOrderInformation.getExchange_goods().size() > 0) {
            llExchangeGoods.setVisibility(View.VISIBLE);
            llExchangeGoods.removeAllViews();
            UpdataExchange(getOrderInformation.getExchange_goods());
        } else {
            llExchangeGoods.setVisibility(View.GONE);
        }

//        商品
        UpDataGoods(getOrderInformation.getOrder_goods().getGoods_list());

    }

    /**
     * Moves to the payment-method screen with the created order and finishes this one. The ordered
     * cart id is dropped from the forwarded list: [a, b] with cartIds a forwards [b], while [a]
     * alone forwards no Data key at all.
     */
    public void InterfaceJump(CreateOrder order) {
        Bundle bundle = new Bundle();
        bundle.putString("SOURCE_KEY", "SOURCE");
        bundle.putString("create_order", "create_order");
        bundle.putSerializable("CREATEORDER", order);
        if (stringArrayList != null && stringArrayList.size() > 0) {
            stringArrayList.remove(cartIds);
            if (stringArrayList.size() > 0) {
                bundle.putStringArrayList("Data", stringArrayList);
            }

        }
        startActivity(PaymentMethodActivity.class, bundle);
        finish();
    }

    /**
     * Same handoff to the result screen, but only the order id is passed under CREATEORDER and the
     * create_order flag is not set.
     */
    public void InterfaceJumpResult(CreateOrder order) {
        Bundle bundle = new Bundle();
        bundle.putString("SOURCE_KEY", "SOURCE");
        bundle.putSerializable("CREATEORDER", order.getOrder_id());
        if (stringArrayList != null && stringArrayList.size() > 0) {
            stringArrayList.remove(cartIds);
            if (stringArrayList.size() > 0) {
                bundle.putStringArrayList("Data", stringArrayList);
            }

        }
        startActivity(PaymentResultActivity.class, bundle);
        finish();
    }

    //兑换商品
    public void UpdataExchange(List<GetOrderInformation.ExchangeGoodsBean> exchangeGoods) {
        // Appends one read-only row per exchange goods, hiding the price, points and after-sale
        // views; callers clear the container themselves when needed.
        for (int i = 0; i < exchangeGoods.size(); i++) {
            GetOrderInformation.ExchangeGoodsBean exchangeGoodsBean = exchangeGoods.get(i);
            View inflate = getLayoutInflater().inflate(R.layout.itme_order_details, llExchangeGoods, false);

            ImageView iv_picture = inflate.findViewById(R.id.iv_picture);
            TextView tv_specs = inflate.findViewById(R.id.tv_specs);
            TextView priceTag = inflate.findViewById(R.id.tv_price);
            priceTag.setVisibility(View.GONE);
            TextView pvTag = inflate.findViewById(R.id.tv_integral);
            pvTag.setVisibility(View.GONE);
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            TextView tv_price = inflate.findViewById(R.id.apply_after_sale);
            tv_price.setVisibility(View.GONE);
            TextView tv_number = inflate.findViewById(R.id.tv_number);
            tv_number.setText(String.valueOf(exchangeGoodsBean.getGoods_num()));
            tv_specs.setText(exchangeGoodsBean.getGoods_remark());
            tv_title.setText(exchangeGoodsBean.getGoods_name());

            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(this), iv_picture, exchangeGoodsBean.getOriginal_img_new(), new GlideRoundTransform(this));
            llExchangeGoods.addView(inflate);
        }
    }

    /**
     * Rebuilds extra_goods_liat from every tagged checkbox whose model is checked, then requotes
     * with all current selections; the map is updated in place, not cleared.
     */
    public void getprice() {
        extra_goods_liat.clear();
        for (int i = 0; i < checkBoxelist.size(); i++) {
            CheckBox checkBox = checkBoxelist.get(i);
            ExtraGoods shopCartMode = (ExtraGoods) checkBox.getTag();
            boolean ischecked = shopCartMode.getIschecked();
            if (ischecked) {
                extra_goods_liat.add(shopCartMode);
                // Each checked model is also added to ExtraGoodsArray as a JSON object via a
                // serialize-then-parse round trip.
                JSONObject singleData = JSONObject.parseObject(JSONObject.toJSONString(shopCartMode));
                ExtraGoodsArray.add(singleData);
            }
        }
        if (type.equals(PURCHASE)) {
            mpersenter.requestMap.put("goods_id", StringUtils.isEmptyValue(goodsId).trim());
            mpersenter.requestMap.put("item_id", StringUtils.isEmptyValue(itemId).trim());
            mpersenter.requestMap.put("goods_num", StringUtils.isEmptyValue(goodsNum).trim());
            mpersenter.requestMap.put("pay_type", StringUtils.isEmptyValue(payType).trim());
        } else {
            mpersenter.requestMap.put("cart_ids", StringUtils.isEmptyValue(cartIds).trim());
        }

        mpersenter.requestMap.put("address_id", StringUtils.isEmptyValue(addressId).trim());
        if (StringUtils.isEmpty(couponId)) {
            mpersenter.requestMap.put("coupon_id", "-1");

        } else {
            mpersenter.requestMap.put("coupon_id", couponId);
        }
        mpersenter.requestMap.put("user_electronic", Electronic_Number);
        if (StringUtils.isEmpty(exchange_id)) {
            mpersenter.requestMap.put("exchange_id", "-1");
        } else {
            mpersenter.requestMap.put("exchange_id", exchange_id);
        }
        Map<String, List<ExtraGoods>> map = new HashMap<>();
        mpersenter.requestMap.put("extra_goods", JSON.toJSONString(extra_goods_liat));
        map.put("extra_goods", extra_goods_liat);
        mpersenter.readRecommendLower(mpersenter.requestMap, map);
    }

    /**
     * Redraws goods rows from a refreshed quote, matching the goods section of
     * UpDataReadRecommend, with gifts again appended into the shared good_giftlist.
     */
    public void UpDataGoods(List<GetOrderInformation.OrderGoodsBean.GoodsListBean> goods_list) {
        goodlist.removeAllViews();
        for (int i = 0; i < goods_list.size(); i++) {
            GetOrderInformation.OrderGoodsBean.GoodsListBean goodsListBean = goods_list.get(i);
            View inflate = getLayoutInflater().inflate(R.layout.itme_order_details, goodlist, false);
            ImageView iv_picture = inflate.findViewById(R.id.iv_picture);
            TextView title = inflate.findViewById(R.id.title);
            TextView tv_specs = inflate.findViewById(R.id.tv_specs);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            TextView tvPrice = inflate.findViewById(R.id.tv_price);
            TextView tvNumber = inflate.findViewById(R.id.tv_number);
            TextView apply_after_sale = inflate.findViewById(R.id.apply_after_sale);

            title.setVisibility(View.VISIBLE);
            apply_after_sale.setVisibility(View.GONE);

            tv_specs.setText(goodsListBean.getSpec_key_name());
            tvNumber.setText(String.valueOf(goodsListBean.getGoods_num()));
            tvTitle.setText(StringUtils.isEmptyValue(goodsListBean.getGoods_name()));

            tvPrice.setText(String.format("¥%s", goodsListBean.getExchange_price()));
            GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_picture, goodsListBean.getOriginal_img_new());
            List<GetOrderInformation.OrderGoodsBean.GoodsListBean.GiftGoodsBean> gift_goods = goodsListBean.getGift_goods();
            if (gift_goods.size()<1){
                good_giftlist.setVisibility(View.GONE);
            }
            for (int j = 0; j < gift_goods.size(); j++) {

                GetOrderInformation.OrderGoodsBean.GoodsListBean.GiftGoodsBean dataBean = goodsListBean.getGift_goods().get(j);
                View views = getLayoutInflater().inflate(R.layout.itme_order_details, good_giftlist, false);
                ImageView iv_pictures = views.findViewById(R.id.iv_picture);
                TextView titles = views.findViewById(R.id.title);
                TextView tv_specss = views.findViewById(R.id.tv_specs);
                TextView tvTitles = views.findViewById(R.id.tv_title);
                TextView tvPrices = views.findViewById(R.id.tv_price);
                TextView tvNumbers = views.findViewById(R.id.tv_number);
                TextView apply_after_sales = views.findViewById(R.id.apply_after_sale);

                apply_after_sales.setVisibility(View.GONE);
                titles.setText(dataBean.getGoods_name());
                tv_specss.setText(dataBean.getSpec_key_name());
                tvNumbers.setText(String.valueOf(dataBean.getGoods_num()));
                tvTitles.setText(StringUtils.isEmptyValue(dataBean.getGoods_name()));
                tvPrices.setText("赠品");
                GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_pictures, dataBean.getOriginal_img_new());
                good_giftlist.addView(views);
            }
            goodlist.addView(inflate);
        }
    }

    /**
     * Shows the loading state and finishes the screen one second later; the TimerTask runs on the
     * Timer's own background thread, not on the UI thread.
     */
    public void ClosePage() {
        showLoading();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                hideLoading();
                FillOrderActivity.this.finish();
            }
        };
        Timer time = new Timer();
        time.schedule(task, 1000);
    }
    /**
     * Shows the overseas purchase notice anchored on the submit button; confirming in it sends
     * real_name and id_card to checkNoteOrder and calls showPowuWindow again.
     */
    public void overseaspowuWindow(){
         overseasPopuWindow = new OverseasPopuWindow(this, btnCommit, orderInformation.getAbroad().getPurchase_tips());
        overseasPopuWindow.setOnShareProductListener(new OverseasPopuWindow.OnShareProductListener() {
            @Override
            public void onShareClickItem(int shareItem) {
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("real_name", name);
                mpersenter.requestMap.put("id_card", id_card);
                mpersenter.checkNoteOrder();
                overseasPopuWindow.showPowuWindow();
            }
        });
         overseasPopuWindow.showPowuWindow();
    }
    /**
     * Final step before ordering: requires a logged-in user who has set a payment password, and
     * the password callback builds the complete create-order request.
     */
    public void checkNote() {
        LoginUserBean loginUser = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
        if (loginUser != null) {
            if (loginUser.getHas_pay_pwd() > 0) {
                powuWindow = new InputPasswordPowuWindow(FillOrderActivity.this, parent);
                powuWindow.setInputCompleteListener(new InputPasswordPowuWindow.InputComplete() {
                    @Override
                    public void payment(String pas) {
                        // Empty balance text counts as 0; a negative value is sent as 0, otherwise
                        // the double's text, so 12.5 stays 12.5 and 20 becomes 20.0.
                        double User_PV = 0.0;
                        String electronic = Electronic_Number;
                        if (StringUtils.isEmpty(electronic)) {
                            User_PV = Double.parseDouble("0");
                        } else {
                            User_PV = Double.parseDouble(Electronic_Number);

                        }

                        // Cleared here, so only the keys added below go out with the create
                        // request.
                        mpersenter.requestMap.clear();
                        mpersenter.requestMap.put("add_time", ordertime);
                        if (User_PV < Double.parseDouble("0")) {
                            mpersenter.requestMap.put("user_electronic", "0");
                        } else {
                            mpersenter.requestMap.put("user_electronic", String.valueOf(User_PV));
                        }
                        if (type.equals(PURCHASE)) {
                            mpersenter.requestMap.put("goods_id", StringUtils.isEmptyValue(goodsId).trim());
                            mpersenter.requestMap.put("pay_type", StringUtils.isEmptyValue(payType).trim());
                            mpersenter.requestMap.put("goods_num", StringUtils.isEmptyValue(goodsNum).trim());
                            mpersenter.requestMap.put("item_id", StringUtils.isEmptyValue(itemId).trim());
                        } else {
                            mpersenter.requestMap.put("cart_ids", StringUtils.isEmptyValue(cartIds).trim());
                        }
                        mpersenter.requestMap.put("address_id", StringUtils.isEmptyValue(addressId).trim());
                        if (StringUtils.isEmpty(couponId)) {
                            mpersenter.requestMap.put("coupon_id", "-1");
                        } else {
                            mpersenter.requestMap.put("coupon_id", couponId);
                        }
                        if (StringUtils.isEmpty(exchange_id)) {
                            mpersenter.requestMap.put("exchange_id", "-1");
                        } else {
                            mpersenter.requestMap.put("exchange_id", exchange_id);
                        }
                        // id_card and the entered password are added to every create request,
                        // whether or not an ID check ran.
                        mpersenter.requestMap.put("id_card",StringUtils.isEmptyValue(id_card));
                        mpersenter.requestMap.put("pay_pwd", StringUtils.isEmptyValue(pas));
                        Map<String, List<ExtraGoods>> map = new HashMap<>();
                        map.put("extra_goods", extra_goods_liat);
                        mpersenter.requestMap.put("extra_goods", JSON.toJSONString(extra_goods_liat));
                        mpersenter.readRecommendCreateOrder(mpersenter.requestMap, map);

                    }
                });
                // The deduction line appears only when both pay_points and electronic_price are
                // non-empty.
                if (!StringUtils.isEmpty(pay_points) && !StringUtils.isEmpty(electronic_price)) {
                    String sb = String.format("将扣除%s圃币", electronic_price);
                    powuWindow.setmContext(sb);

                }
                powuWindow.showPowuWindow();
            } else {
                // Without a payment password the user is sent to set one, and with no login user,
                // to sign in; no order is created in either case.
                normalToast("请先设置支付密码");
                startActivity(ChangePaymentPasswordActivity.class);
            }
        } else {
            normalToast("状态出错，请重新登录");
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press outside the focused EditText the keyboard is hidden and that field loses
        // focus; for the balance box this fires its focus listener and the recalculation.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(getCurrentFocus(), ev)) {
                //获取InputMethodManager，隐藏软键盘
                InputMethodManager manager = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    ((InputMethodManager) electronic.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(electronic.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // editText is the field last recorded by isShouldHideInput, which just ran for
                    // this press.
                    if (editText != null) {
                        editText.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        } else {
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);

        }

    }

    /**
     * Last EditText that held focus when isShouldHideInput ran; it stays set after focus moves
     * elsewhere.
     */
    EditText editText = null;

    /**
     * True when the focused view is an EditText and the touch lies outside its window bounds.
     * Example: left 100 and width 200 give right 300, and a touch at x 350 fails x < 300, so it
     * returns true. Focus on anything else returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            editText = (EditText) v;
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * Date picker whose pick is stored as ordertime before going straight to the payment-password
     * step.
     */
    private void showDateDialog() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ordertime = getTime(date);
                checkNote();

            }
        }).build();
        pvTime.show();
    }

    /**
     * Formats as zero-padded year-month-day in the default locale, dropping the time of day.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
