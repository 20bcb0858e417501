/*
 * Resets a forgotten login password. The user enters a phone number, requests an SMS code for it,
 * and submits the number, the code, a new password and its confirmation. Values reach the
 * presenter through its requestMap. The code request also takes the map directly, plus callbacks
 * that hide the loading view and toast the server's message. Requesting a code starts a one-second
 * countdown, driven by a static Handler that references the activity weakly and keeps the code
 * label unclickable until the count runs out.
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

import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.user.ForgetPasswordPersenter;
import com.telterex.dealer.utils.TimeUtil;

import java.lang.ref.WeakReference;

/**
 * 忘记登录密码：手机号收验证码（scene 2），设置新密码，提交 User.findPassword
 */
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordActivity, ForgetPasswordPersenter> implements View.OnClickListener {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.ev_code_number)
    EditText evCodeNumber;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    /**
     * Presenter kept typed from createPresenter so that requests can be built here.
     */
    ForgetPasswordPersenter mpersenter;
    private CownDownTimerHandler cownDownTimerHandler;
    /**
     * Countdown seconds shared by two methods: CountDown resets the value and the handler
     * decrements it.
     */
    private int limitTime = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("忘记密码");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ForgetPasswordPersenter createPresenter() {
        mpersenter = new ForgetPasswordPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        tvGetSms.setOnClickListener(this);
        btSendCode.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Read and trimmed before the switch, so the code request and the submit use the same
        // trimmed number.
        String phone = etPhoneNumber.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_get_sms:
                if (StringUtils.isEmpty(phone)) {
                    showFailedToast("手机号不能为空");
                    return;
                }
                CountDown(phone);
                break;
            case R.id.bt_send_code:
                // Validation order is number, code, new password, then match. The first failure
                // shows a toast and nothing is sent. The confirmation has no emptiness check of
                // its own: a new password 'abc' with an empty confirmation fails the equals test
                // and shows the mismatch toast.
                if (StringUtils.isEmpty(phone)) {
                    showFailedToast("手机号不能为空");
                } else if (StringUtils.isEmpty(evCodeNumber.getText().toString())) {
                    showFailedToast("验证码不能为空");
                } else if (StringUtils.isEmpty(etNewPassword.getText().toString())) {
                    normalToast("输入新密码");
                } else if (!etNewPassword.getText().toString().equals(etPasswordConfirm.getText().toString())) {
                    normalToast("两次输入的密码不一致");
                } else {
                    // Besides the number, only the code is trimmed; both passwords go as typed.
                    mpersenter.requestMap.put("mobile", phone);
                    mpersenter.requestMap.put("code", evCodeNumber.getText().toString().trim());
                    mpersenter.requestMap.put("new_password", etNewPassword.getText().toString());
                    mpersenter.requestMap.put("confirm_password", etPasswordConfirm.getText().toString());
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
    private void CountDown(String phone) {
        mpersenter.requestMap.put("type", "phone");
        // The scene value is passed through unchanged, and t attaches the current date from
        // TimeUtil.
        mpersenter.requestMap.put("scene", "2");
        mpersenter.requestMap.put("send", phone);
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
        // The countdown starts without waiting for the response, so a failed request still locks
        // the label for the full count. The handler is built on first use and reused afterwards.
        if (cownDownTimerHandler == null) {
            cownDownTimerHandler = new CownDownTimerHandler(this);
        }
        limitTime = 60;
        // With limitTime reset to 60 and the first message queued with no delay, the label shows
        // 59 and becomes unclickable almost at once.
        cownDownTimerHandler.sendEmptyMessage(0);
    }

    @Override
    public void onRightTitlClick(View v) {

    }

    static class CownDownTimerHandler extends Handler {
        WeakReference<ForgetPasswordActivity> mWeakActivity;

        CownDownTimerHandler(ForgetPasswordActivity activity) {
            mWeakActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ForgetPasswordActivity activity = mWeakActivity.get();
            if (activity == null) return;
            activity.limitTime--;
            // Example: the ticks at 0 s, 1 s and so on show 59 down to 1. The tick at 59 s brings
            // the count to 0 and takes the else branch.
            if (activity.limitTime > 0) {
                // The next tick is queued only inside this null check, so once unbind has cleared
                // the label no further tick is queued.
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
