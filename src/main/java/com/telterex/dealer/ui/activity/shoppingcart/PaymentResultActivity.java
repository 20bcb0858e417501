/*
 * Shows the outcome of paying one order. The order id arrives under CREATEORDER, and initData asks
 * the presenter for its pay status. UpdatareadRecommend then fills the screen: it shows optional
 * coupon and membership dialogs and picks failure, paid or a third state from pay_status. The
 * buttons lead to order details, the home page or the pending-payment list, or back to placing an
 * order with the cart ids passed along in "Data".
 */
package com.telterex.dealer.ui.activity.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.shoppingcart.PaymentMethodAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.CreateOrder;
import com.telterex.dealer.model.OrderPayStatus;
import com.telterex.dealer.model.PaymentCode;
import com.telterex.dealer.persenter.shoppingcart.PaymentResultPersenter;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.personalcenter.GiftVoucherActivity;
import com.telterex.dealer.ui.activity.personalcenter.GoldenCardApplyActivity;
import com.telterex.dealer.ui.activity.personalcenter.OrderDetailsActivity;
import com.telterex.dealer.ui.activity.personalcenter.OrderListActivity;
import com.telterex.dealer.ui.widget.MyCallBack;
import com.telterex.dealer.ui.widget.dialog.MemberDailog;
import com.telterex.dealer.ui.widget.dialog.MemberPackageDialog;

import java.util.ArrayList;
import java.util.List;

//支付结果

public class PaymentResultActivity extends BaseActivity<PaymentResultActivity, PaymentResultPersenter> implements View.OnClickListener {

    public static final String CREATEORDER = "CREATEORDER";
    public static final String SOURCE = "SOURCE";
    public static final String SOURCE_KEY = "SOURCE_KEY";
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    // 支付宝支付
    public static final String PAY_ALI = "alipayApp";
    // 微信支付
    public static final String PAY_WECHAT = "weixinApp";
    @BindView(R.id.look_order)
    TextView look_order;
    @BindView(R.id.back_home)
    TextView back_home;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.extract)
    TextView extract;
    @BindView(R.id.payfor)
    TextView payfor;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.im_jiesuan)
    TextView im_jiesuan;
    @BindView(R.id.rl_information)
    RelativeLayout rl_information;
    /**
     * Not assigned here; the screen works only with the order id string in order.
     */
    CreateOrder object;
    String order;
    PaymentResultPersenter mpersenter;
    PaymentMethodAdapter adapter;
    List<CreateOrder.PaymentListBean> list = new ArrayList<>();
    /**
     * Cart ids passed along from PaymentMethodActivity; the settlement button depends on them.
     */
    private ArrayList<String> stringArrayList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // This is the order id written by PaymentMethodActivity.orderPayStatus with
        // putSerializable; getString reads it back because the value is a String.
        order = bundle.getString(CREATEORDER);
        stringArrayList = bundle.getStringArrayList("Data");
        init();
        setTitleHeader("付款结果");
        setImmersionBarTextDark(frameHeaderLayout, true);
        // The settlement button is shown only when there is at least one cart id, and its click
        // handler reads the first one.
        if (null != stringArrayList && stringArrayList.size()>0){
            im_jiesuan.setVisibility(View.VISIBLE);
        }else {
            im_jiesuan.setVisibility(View.GONE);
        }
    }

    @Override
    protected PaymentResultPersenter createPresenter() {
        mpersenter = new PaymentResultPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        extract.setVisibility(View.GONE);
        look_order.setOnClickListener(this);
        back_home.setOnClickListener(this);
        im_jiesuan.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Looks up the pay status by the order id received in onCreate.
        mpersenter.requestMap.put("order_id", order);
        mpersenter.readRecommend();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_jiesuan: {
                Bundle bundle = new Bundle();
                bundle.putString("JUMP_STATE", "PLACE_ORDER");
                // The first cart id becomes cart_id, and the full list travels on as "Data".
                bundle.putString("cart_id", stringArrayList.get(0));
                bundle.putStringArrayList("Data", stringArrayList);
                startActivity(FillOrderActivity.class, bundle);
                finish();
                break;
            }
            case R.id.look_order: {
                // 查看订单
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_ID", order);
                startActivity(OrderDetailsActivity.class,bundle);
                break;
            }
            case R.id.back_home: {
                // 重新付款时去待付款订单列表，否则返回首页
                if (back_home.getText().toString().equals("重新付款")){
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "WAITPAY");
                    startActivity(OrderListActivity.class, bundle);
                    finish();
                }else {
                    gotoHomePage();
                }
                break;
            }
        }
    }

    // 展示付款结果

    public void UpdatareadRecommend(OrderPayStatus orderPayStatuEntity) {
        // The coupon dialog and the membership dialog are each shown on their own flag, so both
        // can appear at once.
        if (orderPayStatuEntity.getCoupon().getHave_coupon() == 1) {
            MemberPackageDialog memberPackageDialog = new MemberPackageDialog(this, orderPayStatuEntity.getCoupon().getCoupon_name(), orderPayStatuEntity.getCoupon().getUser_type_name());
            memberPackageDialog.setOnShareProductListener(new MemberPackageDialog.OnShareProductListener() {
                @Override
                public void onPrivacyClick() {
                    // 优惠券页面
                    PaymentResultActivity.this.startActivity(GiftVoucherActivity.class);
                }
            });
            memberPackageDialog.show();
        }
        if (orderPayStatuEntity.getAction_after_pay().getSvip_tips().getIs_svip() == 1) {
            // The membership dialog cannot be cancelled by the user; its callback dismisses it,
            // opens the card application and closes this screen.
            memberDailog = new MemberDailog(this, orderPayStatuEntity.getAction_after_pay().getSvip_tips().getTips());
            memberDailog.setMyCallBack(new MyCallBack() {
                @Override
                public void myBack(String result) {
                    memberDailog.dismiss();
                    PaymentResultActivity.this.startActivity(GoldenCardApplyActivity.class);
                    finish();
                }
            });
            memberDailog.setqueding("立即前往");
            memberDailog.setCancelable(false);
            memberDailog.setCanceledOnTouchOutside(false);
            memberDailog.show();
        }
        // pay_status 0 shows failure and changes the second button to a retry; 1 shows the paid
        // details; any other value shows the third state with the details hidden.
        if (orderPayStatuEntity.getPay_status() == 0) {
            image.setImageDrawable(getResources().getDrawable(R.drawable.fail_icon));
            tips.setVisibility(View.VISIBLE);
            rl_information.setVisibility(View.GONE);
            result.setText("付款失败");
            back_home.setText("重新付款");
        } else if (orderPayStatuEntity.getPay_status() == 1) {
            image.setImageDrawable(getResources().getDrawable(R.drawable.success_icon));
            tips.setVisibility(View.GONE);
            rl_information.setVisibility(View.VISIBLE);
            name.setText(StringUtils.isEmptyValue(orderPayStatuEntity.getConsignee()));
            String user_phone = null;
            if (!StringUtils.isEmpty(orderPayStatuEntity.getMobile())) {
                // 隐藏手机号中间四位
                String mobile = orderPayStatuEntity.getMobile();
                // Example: "13812345678" becomes "138****5678". substring(7) needs the number to
                // have at least seven characters.
                user_phone = mobile.substring(0, 3) + "****" + mobile.substring(7);
                phone.setText(user_phone);
            }

            // Joins province, city, district and street address with spaces after the label.
            String str_address = String.format("地址：%s %s %s %s",
                    orderPayStatuEntity.getProvince_name(), orderPayStatuEntity.getCity_name(), orderPayStatuEntity.getDistrict_name(), orderPayStatuEntity.getAddress());
            address.setText(str_address);
            String str_payfor = String.format("实付：¥%s", orderPayStatuEntity.getOrder_amount());
            payfor.setText(str_payfor);
            result.setText("已支付");
        } else {
            image.setImageDrawable(getResources().getDrawable(R.drawable.success_icon));
            tips.setVisibility(View.GONE);
            rl_information.setVisibility(View.GONE);
            result.setText("已退款");
        }
    }


    // 跳到首页
    public void gotoHomePage() {
        // Opens MainActivity on the tab given by TAG_INDEX_ONE; this screen is not finished.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(MainActivity.SELECT_INDEX, MainActivity.TAG_INDEX_ONE);
        startActivity(intent);
    }

    /**
     * Held as a field so that the dialog's callback can dismiss it.
     */
    MemberDailog memberDailog;

    public void UpDataGotoPay(PaymentCode paymentCode) {
    }

}
