/*
 * Second step of a mobile-number change: the user types a new number, requests an SMS code for it,
 * then submits the number and the code. Values reach the presenter through its shared requestMap.
 * The code request also takes that map directly, with callbacks that hide the loading view and
 * toast the server's message. Requesting a code starts a one-second countdown run by a static
 * Handler, which holds the activity weakly and keeps the code label unclickable until the count
 * reaches zero.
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
import com.telterex.dealer.persenter.user.ChangeNewMobileNumberPersenter;
import com.telterex.dealer.utils.TimeUtil;

import java.lang.ref.WeakReference;

/**
 * 更改手机号第二步：输入新手机号，验证码发到新手机（scene 6），提交 User.mobile_validate
 */
public class ChangeNewMobileNumberActivity extends BaseActivity<ChangeNewMobileNumberActivity, ChangeNewMobileNumberPersenter> implements View.OnClickListener {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.ev_code_number)
    EditText evCodeNumber;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    /**
     * Typed reference to the presenter returned by createPresenter, through which onClick and
     * CountDown fill requestMap and send requests.
     */
    ChangeNewMobileNumberPersenter mpersenter;
    private CownDownTimerHandler cownDownTimerHandler;
    /**
     * Seconds left on the countdown. It is reset to 60 for each code request and when the count
     * ends, and lowered once per handler message.
     */
    private int limitTime = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("更改手机号");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ChangeNewMobileNumberPersenter createPresenter() {
        mpersenter = new ChangeNewMobileNumberPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_new_mobile_number;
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
        // Read and trimmed once before the switch, so both buttons use the same number without
        // surrounding spaces.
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
                // Checks stop at the first failure, with the number checked before the code. The
                // code is checked as typed but sent trimmed.
                if (StringUtils.isEmpty(phone)) {
                    showFailedToast("手机号不能为空");
                } else if (StringUtils.isEmpty(evCodeNumber.getText().toString())) {
                    showFailedToast("验证码不能为空");
                } else {
                    mpersenter.requestMap.put("mobile", phone);
                    mpersenter.requestMap.put("code", evCodeNumber.getText().toString().trim());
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
        // The type and scene values are passed to the server unchanged, and t adds the current
        // date from TimeUtil.
        mpersenter.requestMap.put("type", "phone");
        mpersenter.requestMap.put("scene", "6");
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
        // The countdown starts as soon as the request is issued, not in its callbacks, so it runs
        // whether or not the code is delivered. One handler is created here and then reused.
        if (cownDownTimerHandler == null) {
            cownDownTimerHandler = new CownDownTimerHandler(this);
        }
        limitTime = 60;
        // Trace: the queued message lowers 60 to 59, shows 59, disables the label and schedules
        // the next tick 1000 ms later. The tick at about 59 s reaches 0 and restores the label.
        cownDownTimerHandler.sendEmptyMessage(0);
    }

    @Override
    public void onRightTitlClick(View v) {

    }

    static class CownDownTimerHandler extends Handler {
        WeakReference<ChangeNewMobileNumberActivity> mWeakActivity;

        CownDownTimerHandler(ChangeNewMobileNumberActivity activity) {
            mWeakActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChangeNewMobileNumberActivity activity = mWeakActivity.get();
            if (activity == null) return;
            activity.limitTime--;
            if (activity.limitTime > 0) {
                if (activity.tvGetSms != null) {
                    // Rescheduling sits inside the null check, so once unbind has cleared tvGetSms
                    // the chain of ticks ends.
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
