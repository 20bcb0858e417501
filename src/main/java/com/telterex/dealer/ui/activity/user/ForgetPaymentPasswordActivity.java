/*
 * Resets the payment password using the mobile number already stored for the logged-in user, not
 * one typed on screen. That user object is fetched once, when the activity is constructed. It
 * supplies the text shown in tvPhone, the SMS target and the submitted mobile. Requests pass
 * through the presenter's requestMap. Asking for a code starts a weakly held Handler countdown
 * that keeps the code label disabled until the count reaches zero.
 */
package com.telterex.dealer.ui.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.user.ForgetPaymentPasswordPersenter;
import com.telterex.dealer.utils.TimeUtil;

import java.lang.ref.WeakReference;

/**
 * 忘记支付密码：验证码发到当前账号的手机（scene 6），设置新支付密码，提交 User.forgetPayPwd
 */
public class ForgetPaymentPasswordActivity extends BaseActivity<ForgetPaymentPasswordActivity, ForgetPaymentPasswordPersenter> implements View.OnClickListener {

    /**
     * This is a field initializer, so it runs when the activity object is created, before
     * onCreate. Every method below uses this one reference.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ev_code_number)
    EditText evCodeNumber;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.et_new_payment)
    EditText etNewPayment;
    @BindView(R.id.et_payment_confirm)
    EditText etPaymentConfirm;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    ForgetPaymentPasswordPersenter mpersenter;
    private CownDownTimerHandler cownDownTimerHandler;
    /**
     * Seconds left before the code label is enabled again. CountDown and the handler both reset it
     * to 60.
     */
    private int limitTime = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("忘记支付密码");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ForgetPaymentPasswordPersenter createPresenter() {
        mpersenter = new ForgetPaymentPasswordPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_payment_password;
    }

    @Override
    protected void initView() {
        tvGetSms.setOnClickListener(this);
        btSendCode.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Shows getHide_mobile rather than getMobile, passed through StringUtils.isEmptyValue.
        tvPhone.setText(String.format("验证码将发送至手机：%s", StringUtils.isEmptyValue(loginUserBean.getHide_mobile())));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_sms:
                // Without a stored mobile, the code request is refused with a prompt and no
                // countdown starts.
                if (StringUtils.isEmpty(loginUserBean.getMobile())) {
                    normalToast("请先绑定手机号码");
                    return;
                }
                CountDown();
                break;
            case R.id.bt_send_code:
                // Each of the three inputs must be non-empty, checked in the order code, new
                // password, confirmation. The first empty one gets a toast and nothing is sent.
                if (StringUtils.isEmpty(evCodeNumber.getText().toString())) {
                    showFailedToast("验证码不能为空");
                } else if (StringUtils.isEmpty(etNewPayment.getText().toString())) {
                    normalToast("输入新支付密码");
                } else if (StringUtils.isEmpty(etPaymentConfirm.getText().toString())) {
                    normalToast("确认支付密码");
                } else {
                    // The mobile comes from the stored user, not from any input on this screen.
                    // The code is trimmed, and both passwords go as typed.
                    mpersenter.requestMap.put("mobile", loginUserBean.getMobile());
                    mpersenter.requestMap.put("code", evCodeNumber.getText().toString().trim());
                    mpersenter.requestMap.put("new_password", etNewPayment.getText().toString());
                    mpersenter.requestMap.put("confirm_password", etPaymentConfirm.getText().toString());
                    mpersenter.readRecommend();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码并开始倒计时
     */
    private void CountDown() {
        // The SMS goes to the stored mobile, with the scene value passed unchanged and the current
        // date sent as t.
        mpersenter.requestMap.put("type", "phone");
        mpersenter.requestMap.put("scene", "6");
        mpersenter.requestMap.put("send", loginUserBean.getMobile());
        mpersenter.requestMap.put("t", TimeUtil.getInstance().getCurrentDate());
        showLoading();
        mpersenter.readRecommendgetSMS(mpersenter.requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object object) {
                hideLoading();
                showSuccessToast(msg);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                hideLoading();
                showFailedToast(msg);
            }
        });
        // The countdown starts right after the request is issued, independent of the callbacks,
        // and uses one handler per activity.
        if (cownDownTimerHandler == null) {
            cownDownTimerHandler = new CownDownTimerHandler(this);
        }
        limitTime = 60;
        cownDownTimerHandler.sendEmptyMessage(0);
    }

    @Override
    public void onRightTitlClick(View v) {

    }

    static class CownDownTimerHandler extends Handler {
        WeakReference<ForgetPaymentPasswordActivity> mWeakActivity;

        CownDownTimerHandler(ForgetPaymentPasswordActivity activity) {
            mWeakActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ForgetPaymentPasswordActivity activity = mWeakActivity.get();
            if (activity == null) return;
            activity.limitTime--;
            // Trace: the first queued message gives 59 and schedules the next tick 1000 ms later.
            // Each later tick lowers the count, until the tick at about 59 s reaches 0 and
            // restores the label.
            if (activity.limitTime > 0) {
                // Ticks are rescheduled only while tvGetSms is bound, so clearing the bindings
                // ends the countdown.
                if (activity.tvGetSms != null) {
                    activity.cownDownTimerHandler.sendEmptyMessageDelayed(0, 1000);
                    activity.tvGetSms.setText(String.format("%s秒后重新获取", activity.limitTime));
                    activity.tvGetSms.setClickable(false);
                }
            } else {
                if (activity.tvGetSms != null) {
                    activity.tvGetSms.setText("获取验证码");
                    activity.tvGetSms.setClickable(true);
                    activity.limitTime = 60;
                }
            }
        }
    }
}
