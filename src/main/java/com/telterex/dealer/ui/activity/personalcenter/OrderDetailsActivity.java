/*
 * Shows the details of one order. onCreate reads the order id from the launching intent, and
 * initData puts it into the presenter's requestMap before calling readRecommend.
 * readRecommendUpdata takes an OrderDetails and fills every section: consignee and address, a
 * status header, and the action buttons chosen by the order status code. It also adds one row per
 * purchased good, with nested gift rows, and the order-level gift groups, then the payment method,
 * the amounts and the order timestamps. The cancel button and the CancelOder dialog send their
 * request back through the same presenter, mpersenter.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.OrderDetails;
import com.telterex.dealer.persenter.personalcenter.OrderDetailsPersenter;
import com.telterex.dealer.ui.activity.shoppingcart.PaymentMethodActivity;
import com.telterex.dealer.ui.widget.dialog.CommonTwoButtonDialog;
import com.telterex.dealer.utils.DateUtil;
import com.telterex.dealer.utils.GlideImageLoadUtils;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.MLUtils;
import com.telterex.dealer.utils.Utils;

import java.util.List;

/**
 * The status codes, pay codes and numeric order types below are compared as plain values from the
 * OrderDetails model. The branches of readRecommendUpdata depend on those exact strings and
 * numbers.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsActivity, OrderDetailsPersenter> implements View.OnClickListener {
    //等待买家付款
    public static final String ORDER_STATUS_CODE_1 = "WAITPAY";
    public static final String ORDER_STATUS_CODE_2 = "WAITSEND";  //买家已付款
    //卖家已发货
    public static final String ORDER_STATUS_CODE_3 = "WAITRECEIVE";
    //完成
    public static final String ORDER_STATUS_CODE_4 = "FINISH";
    //已取消
    public static final String ORDER_STATUS_CODE_5 = "CANCEL";
    //支付宝
    public static final String ALIPAYAPP = "alipayApp";
    //微信
    public static final String WEIXINAPP = "weixinApp";
    /**
     * readRecommendUpdata shows this pay code with the same label, 圃币支付, that it uses when the pay
     * code is empty.
     */
    public static final String USERELECTRONIC = "userElectronic";
    //乐活豆兑换
    public static final String SCHOOLCREDIT = "school_credit";
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";


    ///基础信息
    private String order_pv;
    /**
     * This is the order id taken from the ORDER_ID intent extra in onCreate. initData sends it to
     * the presenter as order_id.
     */
    String oderId;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * This header text starts as 交易成功 on every update. The WAITPAY, WAITSEND, WAITRECEIVE and
     * CANCEL branches overwrite it. The FINISH branch does not, so a finished order keeps 交易成功.
     */
    @BindView(R.id.order_status)
    TextView order_status;

    //订单信息
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    //物流信息
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_logistics_date)
    TextView tvLogisticsDate;
    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticTime;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.tv_transaction_mode)
    TextView tvTransactionMode;
    @BindView(R.id.status_icon)
    ImageView status_icon;
    //时间
    @BindView(R.id.tv_confirm_term)
    TextView tvConfirmTerm;
    @BindView(R.id.tv_closing_time)
    TextView tvClosingTime;
    @BindView(R.id.ll_closing_time)
    LinearLayout llClosingTime;
    @BindView(R.id.ll_confirm_term)
    LinearLayout llConfirmTerm;
    //商品列表
    @BindView(R.id.goodlist)
    LinearLayout Goodlist;
    /**
     * This holds the order-level gift groups. Each group is an itme_order_details_gift view with a
     * title and its own list of gift rows.
     */
    @BindView(R.id.giftgood)
    LinearLayout giftgood;
    //付款信息
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.tv_integral_deduction)
    TextView tvIntegralDeduction;
    @BindView(R.id.tv_goods_weight)
    TextView tvGoodsWeight;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_coupon_jine)
    TextView tvCouponJine;
    @BindView(R.id.tv_promotional)
    TextView tvPromotional;
    @BindView(R.id.tv_electronic)
    TextView tvElectronic;
    @BindView(R.id.tv_orders_price)
    TextView tvOrdersPrice;
    @BindView(R.id.tv_orders_pv)
    TextView tvOrdersPv;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;

    @BindView(R.id.tv_goods_jine)
    TextView tvGoodsJine;
    @BindView(R.id.tv_return_integral)
    TextView tvReturnIntegral;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_payment_time)
    TextView tvPaymentTime;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_transaction_number)
    TextView tvTransactionNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    //布局
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rl_promotional)
    RelativeLayout rlPromotional;
    @BindView(R.id.rl_electronic)
    RelativeLayout rlElectronic;
    @BindView(R.id.rl_integral_deduction)
    RelativeLayout rlIntegralDeduction;
    @BindView(R.id.rl_orders_price)
    RelativeLayout rlOrdersPrice;
    @BindView(R.id.rl_pv)
    RelativeLayout rlPv;
    @BindView(R.id.layout_xinxi)
    LinearLayout layout_xinxi;
    @BindView(R.id.ll_transaction_number)
    LinearLayout llTransactionNumber;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    @BindView(R.id.ll_payment_time)
    LinearLayout llPaymentTime;
    @BindView(R.id.ll_delivery_time)
    LinearLayout llDeliveryTime;
    @BindView(R.id.ll_return_integral)
    RelativeLayout llReturnIntegral;
    //数据处理
    OrderDetailsPersenter mpersenter;

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is dereferenced directly, so the activity must be started with a Bundle of
        // extras. A missing ORDER_ID key leaves oderId null.
        oderId = getIntent().getExtras().getString("ORDER_ID");
        init();
        setTitleHeader("订单详情");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }


    /**
     * This is empty. Every clickable view in this screen gets its own anonymous listener in
     * readRecommendUpdata instead.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * mpersenter is only assigned here. initData and the CancelOder dialog use its requestMap and
     * request methods, so they depend on createPresenter having run before them.
     */
    @Override
    protected OrderDetailsPersenter createPresenter() {
        mpersenter = new OrderDetailsPersenter();
        return mpersenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * The order id must go into requestMap before readRecommend is called, because the request
     * reads its parameters from that map.
     */
    @Override
    public void initData() {
        mpersenter.requestMap.put("order_id", oderId);
        mpersenter.readRecommend();
    }

    /**
     * This fills the whole screen from one OrderDetails. getDelivery(), getGoods(), getGift_list()
     * and every good's getGift_goods() are dereferenced without checks, so they must be non-null.
     * The time fields and getPay_points() must be numeric strings, because they go through
     * Long.parseLong and Double.parseDouble.
     */
    public void readRecommendUpdata(OrderDetails mOrderDetail) {
        // The copy button copies the order's order_sn, not the numeric order_id, by way of MLUtils
        // using the base class's mContext as an Activity.
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MLUtils.getInstance().copyValueToclipboard((Activity) OrderDetailsActivity.this.mContext, mOrderDetail.getOrder_sn());
            }
        });
        // The numeric order id is turned into a string once here. The cancel and logistics
        // handlers below capture it and send it as order_id.
        String orderId = String.valueOf(mOrderDetail.getOrder_id());
        tvName.setText(StringUtils.isEmptyValue(mOrderDetail.getDelivery().getConsignee()));
        tvPhone.setText(StringUtils.convertPhone(mOrderDetail.getDelivery().getMobile()));
        // The town is optional. When it is present it gets two leading spaces. For province P,
        // city C, district D, no town and address A, the result is "P C D A " with a trailing
        // space. With town T it becomes "P C D  T A ".
        String address = String.format("%s %s %s%s %s ", mOrderDetail.getDelivery().getProvince_name(), mOrderDetail.getDelivery().getCity_name(), mOrderDetail.getDelivery().getDistrict_name(), TextUtils.isEmpty(mOrderDetail.getDelivery().getTown_name()) ? "" : "  " + mOrderDetail.getDelivery().getTown_name(), mOrderDetail.getDelivery().getAddress());
        tvAddress.setText(address);
        // This is set before the switch as the default, so any status not overwritten below keeps
        // this text.
        order_status.setText("交易成功");
        final String States = mOrderDetail.getOrder_status_code();
        // A switch on a String throws for null, so getOrder_status_code() must not be null. A code
        // that matches no case changes nothing here, and its delete button keeps the layout's
        // text.
        switch (States) {
            case ORDER_STATUS_CODE_1:
                tvOrderStatus.setText("等待买家付款");
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.qb_icon));
                llExpress.setVisibility(View.GONE);
                tvClosingTime.setVisibility(View.GONE);
                tvConfirmTerm.setText("");
                llConfirmTerm.setVisibility(View.GONE);
                tvDeleteOrder.setText("取消订单");
                tvEvaluate.setText("继续支付");
                // Order type 5 hides the cancel button. The same check in WAITSEND and WAITRECEIVE
                // means type-5 orders can never be cancelled from here.
                if (mOrderDetail.getOrder_type() == 5) {
                    tvDeleteOrder.setVisibility(View.GONE);
                } else {
                    tvDeleteOrder.setVisibility(View.VISIBLE);
                }
                tvEvaluate.setVisibility(View.VISIBLE);
                // Only the three open states set this background colour. FINISH and CANCEL leave
                // whatever the layout defines.
                layout_xinxi.setBackgroundColor(Color.parseColor("#FC7362"));
                order_status.setText("等待买家付款");
                break;
            case ORDER_STATUS_CODE_2:
                tvOrderStatus.setText("买家已付款");
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.case_icon));
                llExpress.setVisibility(View.GONE);
                tvClosingTime.setVisibility(View.GONE);
                tvConfirmTerm.setText("");
                llConfirmTerm.setVisibility(View.GONE);
                tvDeleteOrder.setText("取消订单");
                if (mOrderDetail.getOrder_type() == 5) {
                    tvDeleteOrder.setVisibility(View.GONE);
                } else {
                    tvDeleteOrder.setVisibility(View.VISIBLE);
                }
                tvEvaluate.setVisibility(View.GONE);
                layout_xinxi.setBackgroundColor(Color.parseColor("#FC7362"));
                order_status.setText("买家已付款");
                break;
            case ORDER_STATUS_CODE_3:
                tvOrderStatus.setText("卖家已发货");
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.vehicle_icon));
                // Only the shipped state shows the auto-confirm row. Its text comes from
                // DateUtil.getDayOffset with the current time in milliseconds and
                // auto_confirm_time parsed as a long. The result is inserted into 还剩%s自动确认.
                llConfirmTerm.setVisibility(View.VISIBLE);
                llExpress.setVisibility(View.GONE);
                tvDeleteOrder.setText("取消订单");
                if (mOrderDetail.getOrder_type() == 5) {
                    tvDeleteOrder.setVisibility(View.GONE);
                } else {
                    tvDeleteOrder.setVisibility(View.VISIBLE);
                }
                tvEvaluate.setVisibility(View.GONE);
                long mendTime = Long.parseLong(mOrderDetail.getDelivery().getAuto_confirm_time());
                String limitTime = DateUtil.getDayOffset(System.currentTimeMillis(), mendTime);
                String confirmText = String.format("还剩%s自动确认", limitTime);
                tvConfirmTerm.setText(confirmText);
                layout_xinxi.setBackgroundColor(Color.parseColor("#FC7362"));
                order_status.setText("卖家已发货");
                break;
            case ORDER_STATUS_CODE_4:
                tvOrderStatus.setText("待评价");
                // In the finished state, the delete button becomes a logistics link and the
                // express row is shown.
                llExpress.setVisibility(View.VISIBLE);
                tvClosingTime.setVisibility(View.VISIBLE);
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.order_icon));
                // add_time is in seconds and is multiplied by 1000 for DateUtil.dataFomat. For
                // example, 60 becomes 60000 ms. The confirm_time block at the end of this method
                // rewrites this same view when confirm_time is greater than 0.
                tvClosingTime.setText(DateUtil.dataFomat(Long.parseLong(mOrderDetail.getAdd_time()) * 1000));
                tvConfirmTerm.setText("");
                llConfirmTerm.setVisibility(View.GONE);
                tvDeleteOrder.setText("查看物流");
                tvDeleteOrder.setVisibility(View.VISIBLE);
                tvEvaluate.setVisibility(View.GONE);
                break;
            case ORDER_STATUS_CODE_5:
                tvOrderStatus.setText("订单已取消");
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.order_icon));
                llExpress.setVisibility(View.GONE);
                tvClosingTime.setVisibility(View.GONE);
                tvConfirmTerm.setText("");
                llConfirmTerm.setVisibility(View.GONE);
                tvDeleteOrder.setText("查看物流");
                tvDeleteOrder.setVisibility(View.VISIBLE);
                tvEvaluate.setVisibility(View.GONE);
                order_status.setText("订单已取消");
                break;
        }
        // One button serves both actions. For WAITPAY, WAITSEND and WAITRECEIVE it opens the
        // cancel dialog with state "1". For FINISH and CANCEL it opens a logistics screen. The
        // listener captures States, so it acts on the status from this update.
        tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (States) {
                    case ORDER_STATUS_CODE_1:
                        CancelOder(orderId, "1");
                        break;
                    case ORDER_STATUS_CODE_2:
                        CancelOder(orderId, "1");
                        break;
                    case ORDER_STATUS_CODE_3:
                        CancelOder(orderId, "1");
                        break;
                    case ORDER_STATUS_CODE_4:

                        // A delivery_type containing "2" opens SeparateLogisticsActivity, and any
                        // other value opens LogisticsActivity. Both receive the same order_id
                        // bundle. getDelivery_type() must be non-null for contains().
                        if (mOrderDetail.getDelivery_type().contains("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", orderId);
                            startActivity(SeparateLogisticsActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", orderId);
                            startActivity(LogisticsActivity.class, bundle);
                        }

                        break;
                    case ORDER_STATUS_CODE_5:
                        if (mOrderDetail.getDelivery_type().contains("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", orderId);
                            startActivity(SeparateLogisticsActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", orderId);
                            startActivity(LogisticsActivity.class, bundle);
                        }
                        break;
                }
            }
        });
        // The continue-payment button is visible only in WAITPAY. It passes the order_sn and a
        // create_order flag to PaymentMethodActivity.
        tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("create_order", "create_order");
                bundle.putString("order_sn", mOrderDetail.getOrder_sn());
                startActivity(PaymentMethodActivity.class, bundle);
            }
        });
        List<OrderDetails.GoodsBean> goods = mOrderDetail.getGoods();
        List<OrderDetails.GiftListBean> gift_list = mOrderDetail.getGift_list();
        // Each good gets a row inflated from itme_order_details. Its gift goods are added into
        // that row's own good_giftgood container, and the finished row is then appended to
        // Goodlist.
        for (int i = 0; i < goods.size(); i++) {
            final OrderDetails.GoodsBean good = goods.get(i);
            List<OrderDetails.GoodsBean.GiftGoodsBean> gift_goods = good.getGift_goods();
            // Inflating with attachToRoot false takes the layout params from the parent without
            // adding the view. The explicit addView at the end of the loop is what attaches it.
            View view = getLayoutInflater().inflate(R.layout.itme_order_details, Goodlist, false);
            LinearLayout good_giftgood = view.findViewById(R.id.good_giftgood);
            ImageView iv_picture = view.findViewById(R.id.iv_picture);
            TextView tv_specs = view.findViewById(R.id.tv_specs);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_price = view.findViewById(R.id.tv_price);
            TextView tv_number = view.findViewById(R.id.tv_number);
            TextView apply_after_sale = view.findViewById(R.id.apply_after_sale);
            // The after-sale link is shown only when can_return is exactly 1. Any other value
            // hides it.
            if (good.getCan_return() == 1) {
                apply_after_sale.setVisibility(View.VISIBLE);
            } else {
                apply_after_sale.setVisibility(View.GONE);
            }
            apply_after_sale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only order types 0, 1 and 3 open ApplyBackSaleActivity with the good's
                    // rec_id. Any other type shows the server-supplied order_type_tips as a toast
                    // instead.
                    if (mOrderDetail.getOrder_type() == 1 || mOrderDetail.getOrder_type() == 0 || mOrderDetail.getOrder_type() == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putString("REC_ID", String.valueOf(good.getRec_id()));
                        startActivity(ApplyBackSaleActivity.class, bundle);
                    } else {
                        showXToast(mOrderDetail.getOrder_type_tips());
                    }


                }
            });
            tv_specs.setText(good.getSpec_key_name());
            tv_number.setText(String.format("%s", good.getGoods_num()));
            tv_title.setText(good.getGoods_name());
            // Type-5 orders show exchange_price without the ¥ prefix. Other types show, for
            // example, ¥12.5 for an exchange_price of 12.5.
            if (mOrderDetail.getOrder_type() == 5) {
                tv_price.setText("" + good.getExchange_price());
            } else {
                tv_price.setText(String.format("¥%s", good.getExchange_price()));
            }
            GlideUtil.loadRoundCircleImage(mContext, iv_picture, good.getOriginal_img_new(), Utils.dp2px(mContext, 5.0F), 0);
            // Gift rows reuse the item layout. Each has its after-sale link hidden, 赠品 in orange
            // in place of a price, and the image loaded through GlideImageLoadUtils rather than
            // the rounded GlideUtil call used for the main good.
            if (gift_goods.size() > 0) {
                for (int j = 0; j < gift_goods.size(); j++) {
                    OrderDetails.GoodsBean.GiftGoodsBean bean = gift_goods.get(j);
                    View viewgiftgood = getLayoutInflater().inflate(R.layout.itme_order_details, good_giftgood, false);
                    ImageView iv_picturei = viewgiftgood.findViewById(R.id.iv_picture);
                    TextView tv_specsi = viewgiftgood.findViewById(R.id.tv_specs);
                    TextView tv_titlei = viewgiftgood.findViewById(R.id.tv_title);
                    TextView tv_pricei = viewgiftgood.findViewById(R.id.tv_price);
                    TextView tv_numberi = viewgiftgood.findViewById(R.id.tv_number);
                    TextView apply_after_salei = viewgiftgood.findViewById(R.id.apply_after_sale);
                    apply_after_salei.setVisibility(View.GONE);
                    tv_pricei.setText("赠品");
                    tv_pricei.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tv_numberi.setText(String.format("%s", bean.getGoods_num()));
                    tv_titlei.setText(bean.getGoods_name());
                    tv_specsi.setText(bean.getSpec_key_name());
                    GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_picturei, bean.getOriginal_img_new());
                    good_giftgood.addView(viewgiftgood);
                }
            }
            Goodlist.addView(view);
        }
        // Order-level gifts are grouped. Each GiftListBean becomes a titled
        // itme_order_details_gift block whose giftgood_list gets one row per goods_list entry, and
        // each block is then appended to giftgood.
        if (gift_list.size() > 0) {
            for (int i = 0; i < gift_list.size(); i++) {
                OrderDetails.GiftListBean bean = gift_list.get(i);
                List<OrderDetails.GiftListBean.GoodsListBean> goods_list = bean.getGoods_list();
                // The group view is inflated against giftgood without attaching. addView after its
                // inner rows are filled adds it at the end.
                View viewgiftgood = getLayoutInflater().inflate(R.layout.itme_order_details_gift, giftgood, false);
                TextView title = viewgiftgood.findViewById(R.id.title);
                title.setText(bean.getTitle());
                LinearLayout giftgood_list = viewgiftgood.findViewById(R.id.giftgood_list);
                for (int j = 0; j < goods_list.size(); j++) {
                    OrderDetails.GiftListBean.GoodsListBean bean2 = goods_list.get(j);
                    View itmeview = getLayoutInflater().inflate(R.layout.itme_order_details, giftgood_list, false);
                    ImageView iv_picture = itmeview.findViewById(R.id.iv_picture);
                    TextView tv_specs = itmeview.findViewById(R.id.tv_specs);
                    TextView tv_title = itmeview.findViewById(R.id.tv_title);
                    TextView tv_price = itmeview.findViewById(R.id.tv_price);
                    TextView tv_number = itmeview.findViewById(R.id.tv_number);
                    TextView apply_after_sale = itmeview.findViewById(R.id.apply_after_sale);
                    apply_after_sale.setVisibility(View.GONE);
                    tv_price.setText("赠品");
                    tv_price.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tv_number.setText(String.format("%s", bean2.getGoods_num()));
                    tv_title.setText(bean2.getGoods_name());
                    tv_specs.setText(bean2.getSpec_key_name());
                    GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), iv_picture, bean2.getOriginal_img_new());
                    giftgood_list.addView(itmeview);
                }
                giftgood.addView(viewgiftgood);
            }
        }


        //*******************付款信息****************//
        if (StringUtils.isEmpty(mOrderDetail.getPay_code())) {
            tvPaymentMethod.setText("圃币支付");
        } else {
            // A pay code that matches none of these cases leaves tvPaymentMethod with the layout's
            // text.
            switch (mOrderDetail.getPay_code()) {
                case WEIXINAPP:
                    tvPaymentMethod.setText("微信支付");
                    break;
                case ALIPAYAPP:
                    tvPaymentMethod.setText("支付宝支付");
                    break;
                case SCHOOLCREDIT:
                    tvPaymentMethod.setText("乐活豆兑换");
                    break;
                case USERELECTRONIC:
                    tvPaymentMethod.setText("圃币支付");
                    break;
            }
        }
        // Weight and freight are shown as the model's strings. Freight gets a ¥ prefix, and weight
        // is shown bare.
        tvGoodsWeight.setText(String.format("%s", mOrderDetail.getWeight()));
        tvFreight.setText(String.format("¥%s", mOrderDetail.getShipping_price()));
        // Type-5 orders hide the coupon, electronic, deduction, order-price, promotion, PV and
        // return-integral rows. They also leave the goods amount and actual-payment texts unset.
        if (mOrderDetail.getOrder_type() == 5) {
            rlCoupon.setVisibility(View.GONE);
            rlElectronic.setVisibility(View.GONE);
            rlIntegralDeduction.setVisibility(View.GONE);
            rlOrdersPrice.setVisibility(View.GONE);
            rlPromotional.setVisibility(View.GONE);
            rlPv.setVisibility(View.GONE);
            llReturnIntegral.setVisibility(View.GONE);
        } else {
            tvGoodsJine.setText(String.format("¥%s", mOrderDetail.getGoods_price()));
            rlCoupon.setVisibility(View.VISIBLE);
            rlElectronic.setVisibility(View.VISIBLE);
            // The integral-deduction and return-integral rows are hidden in both branches, even
            // though tvIntegralDeduction still gets its text below.
            rlIntegralDeduction.setVisibility(View.GONE);
            rlOrdersPrice.setVisibility(View.VISIBLE);
            rlPromotional.setVisibility(View.VISIBLE);
            rlPv.setVisibility(View.VISIBLE);
            llReturnIntegral.setVisibility(View.GONE);
            tvActualPayment.setText(String.format("¥%s", mOrderDetail.getOrder_amount()));

        }

        // These texts are set for every order type. For type 5 their rows are already hidden, so
        // they have no visible effect.
        String coupon = String.format("¥%s", mOrderDetail.getCoupon_price());
        tvCouponJine.setText(coupon);
        String orderoprice = String.format("¥%s", mOrderDetail.getProm_price());
        tvPromotional.setText(orderoprice);
        String elprice = String.format("¥%s", mOrderDetail.getElectronic_price());
        tvElectronic.setText(elprice);
        // pay_points must parse as a double. It decides the order-price format: with a total of 99
        // and pay_points "20" the text is ¥99+20, and with "0" it is just ¥99.
        double pointPrice = Double.parseDouble(mOrderDetail.getPay_points());
        tvIntegralDeduction.setText(mOrderDetail.getPay_points());
        if (pointPrice > 0d) {
            tvOrdersPrice.setText(String.format("¥%s+%s", mOrderDetail.getTotal_amount(), mOrderDetail.getPay_points()));
        } else {
            tvOrdersPrice.setText(String.format("¥%s", mOrderDetail.getTotal_amount()));
        }

        // This runs after the order-type block, so it decides rlPv's final visibility. A type-5
        // order with a non-empty order_pv shows the PV row again.
        order_pv = mOrderDetail.getOrder_pv();
        if (TextUtils.isEmpty(order_pv)) {
            rlPv.setVisibility(View.GONE);
        } else {
            rlPv.setVisibility(View.VISIBLE);
            tvOrdersPv.setText(order_pv);
        }
        //*******************订单信息****************//
        tvOrderNumber.setText(mOrderDetail.getOrder_sn());
        // The transaction row is shown only when a transaction id is present. Its text is not
        // cleared when the row is hidden.
        if (!StringUtils.isEmpty(mOrderDetail.getTransaction_id())) {
            tvTransactionNumber.setText(mOrderDetail.getTransaction_id());
            llTransactionNumber.setVisibility(View.VISIBLE);
        } else {
            llTransactionNumber.setVisibility(View.GONE);
        }

        // Each timestamp row below follows the same rule. The value is parsed as seconds, shown
        // multiplied by 1000 when greater than 0, and hidden when 0 or negative. Each field must
        // be a numeric string.
        if (Long.parseLong(mOrderDetail.getAdd_time()) > 0) {
            tvOrderTime.setText(DateUtil.dataFomat(Long.parseLong(mOrderDetail.getAdd_time()) * 1000));
            llOrderTime.setVisibility(View.VISIBLE);
        } else {
            llOrderTime.setVisibility(View.GONE);
        }

        if (Long.parseLong(mOrderDetail.getPay_time()) > 0) {
            tvPaymentTime.setText(DateUtil.dataFomat(Long.parseLong(mOrderDetail.getPay_time()) * 1000));
            llPaymentTime.setVisibility(View.VISIBLE);

        } else {
            llPaymentTime.setVisibility(View.GONE);

        }


        if (Long.parseLong(mOrderDetail.getShipping_time()) > 0) {
            tvDeliveryTime.setText(DateUtil.dataFomat(Long.parseLong(mOrderDetail.getShipping_time()) * 1000));
            llDeliveryTime.setVisibility(View.VISIBLE);

        } else {
            llDeliveryTime.setVisibility(View.GONE);

        }
        // When confirm_time is greater than 0, it replaces the add_time that the FINISH branch put
        // into tvClosingTime, and the closing-time row is shown.
        if (Long.parseLong(mOrderDetail.getConfirm_time()) > 0) {
            tvClosingTime.setText(DateUtil.dataFomat(Long.parseLong(mOrderDetail.getConfirm_time()) * 1000));
            llClosingTime.setVisibility(View.VISIBLE);
        } else {
            llClosingTime.setVisibility(View.GONE);
        }

    }

    /**
     * Builds and shows a two-button confirmation dialog. The title and button texts are chosen by
     * which digit states contains: "1" means cancel, "2" means delete, and anything else means
     * confirm receipt. Because "1" is checked first, a value such as "12" takes the cancel texts.
     * Only "1" is passed from this file.
     */
    public void CancelOder(String ordrId, String states) {
        CommonTwoButtonDialog Cancel = new CommonTwoButtonDialog(this);
        // With states "1", the dialog shows title 要取消此订单, left button 去意已决 and right button 再想想.
        if (states.contains("1")) {
            Cancel.setTvTitleText("要取消此订单");
        } else if (states.contains("2")) {
            Cancel.setTvTitleText("要删除此订单");
        } else {
            Cancel.setTvTitleText("是否确定收货");
        }
        Cancel.setTvContentTextColor(getResources().getColor(R.color.black_333333));
        if (states.contains("1")) {
            Cancel.setBtLeftText("去意已决");
        } else if (states.contains("2")) {
            Cancel.setBtLeftText("取消");
        } else {
            Cancel.setBtLeftText("否");
        }
        Cancel.setBtLeftTextColor(getResources().getColor(R.color.black_333333));
        if (states.contains("1")) {
            Cancel.setBtRightText("再想想");
        } else if (states.contains("2")) {
            Cancel.setBtRightText("删除");
        } else {
            Cancel.setBtRightText("是");
        }
        Cancel.setBtRightTextColor(getResources().getColor(R.color.gray_666666));
        // When status is 0, the dialog is dismissed, and for states without "3" the presenter's
        // requestMap is cleared before readRecommendCancel(states, ordrId) is called. For any
        // other status, readRecommendCancel is sent only for states containing "3", and the dialog
        // is dismissed afterwards.
        Cancel.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
            @Override
            public void onCommonButtonStatus(int status, String content) {
                if (status == 0) {
                    Cancel.dismiss();
                    if (states.contains("3")) {

                    } else {
                        // The map is cleared so the cancel request does not carry the order_id
                        // that initData put in it.
                        mpersenter.requestMap.clear();
                        mpersenter.readRecommendCancel(states, ordrId);
                    }
                } else {
                    if (states.contains("3")) {
                        mpersenter.readRecommendCancel(states, ordrId);
                    }
                    Cancel.dismiss();
                }

            }
        });
        Cancel.show();
    }
}
