/*
 * Lets the user pick a payment method for one order and hands payment off to WeChat (a
 * mini-program) or to the Alipay app. On creation it reads the order from the launching Intent. If
 * there is no order object, it first loads the order from its order_sn and then fetches the
 * payment methods through the presenter's shared requestMap. The public methods
 * UpdatareadRecommend, getPaymentMethod and UpDataGotoPay take the loaded results and update the
 * list, the chosen pay_code and the WeChat parameters. Once payment has been handed to another
 * app, create_order is cleared. The next onResume then schedules a two-second jump to
 * PaymentResultActivity, and onPause cancels that jump.
 */
package com.telterex.dealer.ui.activity.shoppingcart;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.shoppingcart.PaymentMethodAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.CreateOrder;
import com.telterex.dealer.model.PayResult;
import com.telterex.dealer.model.PaymentCode;
import com.telterex.dealer.model.PaymentMethodBean;
import com.telterex.dealer.persenter.shoppingcart.PaymentMethodPersenter;
import com.telterex.dealer.ui.widget.dialog.CommonTwoButtonDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 选择付款方式
 *
 */

public class PaymentMethodActivity extends BaseActivity<PaymentMethodActivity, PaymentMethodPersenter> implements View.OnClickListener {

    /**
     * Read once, when the activity object is built; initView stores the order id on this login
     * object.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
    public static final String CREATEORDER = "CREATEORDER";
    public static final String SOURCE = "SOURCE";
    public static final String SOURCE_KEY = "SOURCE_KEY";
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    public static final String JUMP_POSITION = "create_order";
    public static final String ORDER_SN = "order_sn";
    public static final String ORDER_ID = "order_id";
    // 支付宝支付
    public static final String PAY_ALI = "alipayApp";
    // 微信支付
    public static final String PAY_WECHAT = "weixinApp";

    /**
     * The what code that mHandler reacts to; SDK_AUTH_FLAG has no case there and falls to default.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.confirm_payment)
    TextView confirmPayment;
    /**
     * The order being paid; it is null until it arrives in the extras or UpdatareadRecommend loads
     * it, and most actions do nothing while it is null.
     */
    public CreateOrder object;
    PaymentMethodPersenter mpersenter;
    PaymentMethodAdapter adapter;
    /**
     * The mini-program target of the WeChat entry most recently selected; it is only replaced when
     * a WeChat entry is chosen, so it can outlast a switch to another method.
     */
    private PaymentMethodBean.ListBean.TargetParamBean weixinParam;
    /**
     * Starts as an empty string rather than null, so pay_code.equals in onClick works before any
     * method has loaded.
     */
    public String pay_code = "";
    public String order_id;
    public String order_sn;
    /**
     * When the launching Intent carries a "create_order" value, the first onResume skips the
     * result timer; it is cleared after handing off to WeChat or Alipay so that the return trip
     * arms it.
     */
    public String create_order;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    List<PaymentMethodBean.ListBean> list = new ArrayList<>();
    /**
     * Cart ids under "Data", passed through unchanged to PaymentResultActivity.
     */
    private ArrayList<String> stringArrayList = new ArrayList<>();
    private Timer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras is dereferenced directly, so this screen must be started with extras.
        Bundle bundle = getIntent().getExtras();
        object = (CreateOrder) bundle.getSerializable(CREATEORDER);
        order_sn = bundle.getString(ORDER_SN);
        create_order = bundle.getString("create_order");
        stringArrayList = bundle.getStringArrayList("Data");
        init();
        setTitleHeader("付款方式");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected PaymentMethodPersenter createPresenter() {
        mpersenter = new PaymentMethodPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        if (null != object) {
            loginUserBean.setOther_data(object.getOrder_id());
        }
        confirmPayment.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With an order already present, the methods are fetched by order id; the map is not
        // cleared first, unlike in UpdatareadRecommend.
        if (null != object) {
            order_id = object.getOrder_id();
            mpersenter.requestMap.put(ORDER_ID, object.getOrder_id());
            mpersenter.getPaymenMethod();
        } else {
            mpersenter.requestMap.clear();
            // Without an order object, the order_sn must be present to look the order up;
            // otherwise the user is asked to submit again.
            if (!StringUtils.isEmpty(order_sn)) {
                mpersenter.requestMap.put(ORDER_SN, order_sn);
                mpersenter.readRecommend();
            } else {
                ToastUtils.showNormalMessage("请重新提交");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_method;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // Example: after the user pays in Alipay and comes back, create_order is null, so
        // orderPayStatus runs two seconds later on the Timer's own thread.
        if (StringUtils.isEmpty(create_order)) {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    orderPayStatus();
                }
            };
            // Cancels a timer from an earlier resume so that only one pending jump exists.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(task, 2 * 1000);
        }
        hideLoading();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen within the two seconds drops the pending jump; the next resume starts
        // it again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_payment:
                // WeChat goes through the mini-program launch and never reaches the presenter call
                // below; if no WeChat parameters have arrived, the click does nothing.
                if (pay_code.equals(PAY_WECHAT)) {
                    if (weixinParam != null) {
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = weixinParam.getApplet_id(); // 填小程序原始id
                        req.path = weixinParam.getApplet_path();  // 拉小程序的path
                        req.miniprogramType = weixinParam.getApplet_type(); // 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                        // Cleared so that returning from WeChat makes onResume schedule the result
                        // check.
                        create_order = null;
                    }
                } else if (null != object) {
                    // Every other method asks the presenter for a payment code under pay_code
                    // "tonglian"; the pay_type depends on whether pay_code equals PAY_WECHAT.
                    mpersenter.requestMap.put(ORDER_ID, object.getOrder_id());
                    mpersenter.requestMap.put("pay_code", "tonglian");
                    mpersenter.requestMap.put("pay_type", PAY_WECHAT.equals(pay_code) ? "W06" : "A01");
                    mpersenter.readRecommendPaymentCode();
                }
                break;
        }
    }

    // 拉取付款方式
    public void UpdatareadRecommend(CreateOrder orderPayStatuEntity) {
        // Takes the order found by order_sn, then clears the shared request map so that only
        // order_id is sent for the method list.
        object = orderPayStatuEntity;
        order_id = orderPayStatuEntity.getOrder_id();
        mpersenter.requestMap.clear();
        mpersenter.requestMap.put(ORDER_ID, orderPayStatuEntity.getOrder_id());
        mpersenter.getPaymenMethod();
    }

    public void getPaymentMethod(PaymentMethodBean paymentMethodBean) {
        // An empty list leaves the screen with no choices and pay_code still "".
        if (paymentMethodBean.getList().size() > 0) {
            // The first method is selected by default. Example: with codes [weixinApp, alipayApp],
            // pay_code becomes weixinApp, only item 0 is checked, and its target_param is kept.
            pay_code = paymentMethodBean.getList().get(0).getCode();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PaymentMethodActivity.this);
            recycler.setLayoutManager(linearLayoutManager);
            // Appends rather than replaces, so a second delivery adds its entries to the ones
            // already shown.
            list.addAll(paymentMethodBean.getList());
            for (int i = 0; i < list.size(); i++) {
                PaymentMethodBean.ListBean listBean = list.get(i);
                if (i == 0) {
                    listBean.setIschecked(true);
                    if (PAY_WECHAT.equals(listBean.getCode())) {
                        weixinParam = listBean.getTarget_param();
                    }
                } else {
                    listBean.setIschecked(false);
                }
            }
            adapter = new PaymentMethodAdapter(R.layout.item_payment_method, list);
            adapter.setOnChildItemClickListener(new PaymentMethodAdapter.OnChildItemClickListener() {
                @Override
                public void OnItemChild(String id) {
                    // Checks exactly the item whose code matches the clicked id and unchecks the
                    // rest, then redraws the whole list.
                    pay_code = id;
                    for (int i = 0; i < list.size(); i++) {
                        PaymentMethodBean.ListBean listBean = list.get(i);
                        if (id.equals(listBean.getCode())) {
                            listBean.setIschecked(true);
                            if (PAY_WECHAT.equals(id)) {
                                weixinParam = listBean.getTarget_param();
                            }
                        } else {
                            listBean.setIschecked(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            recycler.setAdapter(adapter);
        }
    }

    // 通联支付，去支付
    public void UpDataGotoPay(PaymentCode paymentCode) {
        if (isAliPayInstalled(mContext)) {
            // The payInfo from the payment code is appended to an alipays scheme URL, which is
            // opened in a new task.
            String httpUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=" + paymentCode.getSign_code().getPayInfo();
            Intent intent = new Intent();
            intent.setData(Uri.parse(httpUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Cleared so that returning from Alipay makes onResume schedule the result check.
            create_order = null;
        } else {
            normalToast("请先安装支付宝app");
        }
    }

    @Override
    public void onBackClick(View view) {
        // The header back button and the hardware back key both show the same confirmation dialog
        // instead of closing at once.
        Dialog();
    }

    // 返回键，是否放弃付款
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Dialog();
            // Returning true consumes the back key so that the activity is not finished directly.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // 订单支付状态
    public void orderPayStatus() {
        // Sends only the order id string under CREATEORDER, which PaymentResultActivity reads back
        // with getString, plus the cart ids; it then closes this screen. It does nothing without
        // an order.
        if (null != object) {
            Bundle bundle = new Bundle();
            bundle.putString(SOURCE_KEY, SOURCE);
            bundle.putSerializable(CREATEORDER, object.getOrder_id());
            bundle.putStringArrayList("Data", stringArrayList);
            startActivity(PaymentResultActivity.class, bundle);
            finish();
        }
    }

    // 对话框，二次确认点击事件
    private void Dialog() {
        CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(this);
        dialog.setTvTitleText("确定放弃付款");
        dialog.setTvContentText("订单会保留1小时，请尽快支付");
        dialog.setBtRightText("继续支付");
        dialog.setBtLeftText("确定离开");
        dialog.setBtRightTextColor(getResources().getColor(R.color.blue_3D81FF));
        dialog.setBtLeftTextColor(getResources().getColor(R.color.gray_666666));
        dialog.setTvContentTextColor(getResources().getColor(R.color.black_333333));
        dialog.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
            @Override
            public void onCommonButtonStatus(int position, String status) {
                // Position 0 dismisses the dialog and closes the screen; any other position only
                // dismisses it.
                if (position == 0) {
                    dialog.dismiss();
                    finish();
                }else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * 判断手机是否安装支付宝app
     *
     * @param context
     * @return 已安装回true 反之false
     */
    public static boolean isAliPayInstalled(Context context) {
        // Alipay counts as installed when some activity resolves an ACTION_VIEW Intent for the
        // alipays scheme.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName component = intent.resolveActivity(context.getPackageManager());
        if (component != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that builds the activity.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The message object must be the raw result String for PayResult.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 支付宝支付成功返回
                     **/
                    payResult.getResult();

                    // 得到支付结果状态码
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为"9000"则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // Statuses "9000", "6001" and "6002" all open the result screen; "8000",
                        // "5000" and "4000" only show a toast; any other status does nothing.
                        orderPayStatus();
                    } else if (resultStatus.equals("8000")) {
                        normalToast("正在支付");
                    } else if (resultStatus.equals("5000")) {
                        normalToast("重复请求");
                    } else if (resultStatus.equals("4000")) {
                        normalToast("订单支付失败");
                    } else if (resultStatus.equals("6001")) {
                        orderPayStatus();
                    } else if (resultStatus.equals("6002")) {
                        orderPayStatus();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
