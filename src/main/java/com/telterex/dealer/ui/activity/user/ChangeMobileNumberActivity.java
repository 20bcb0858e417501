/*
 * Checks the user's current mobile number with an SMS code before allowing a change. tv_get_sms
 * puts type "phone", scene "6", the logged-in mobile and the current date into the presenter's
 * requestMap, requests a code and starts a 60-second countdown. bt_send_code sends the entered
 * code with the same fields through readRecommend. CownDownTimerHandler shares limitTime with the
 * activity and updates the label and the sent-to notice on each tick; onDestroy removes its
 * pending messages.
 */
package com.telterex.dealer.ui.activity.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.user.ChangeMobileNumberPersenter;
import com.telterex.dealer.utils.TimeUtil;

import java.lang.ref.WeakReference;

public class ChangeMobileNumberActivity extends BaseActivity<ChangeMobileNumberActivity, ChangeMobileNumberPersenter> implements View.OnClickListener {
    ChangeMobileNumberPersenter mpersenter;
    /**
     * Taken from the application's user config when the activity is created; both the SMS request
     * and the verification send its mobile, and the labels show its hidden form.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
    @BindView(R.id.tv_old_mobile_number)
    TextView tvOldMobileNumber;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSMS;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.parent)
    RelativeLayout parent;
    public boolean VERIFY = false;
    private CownDownTimerHandler cownDownTimerHandler;
    /**
     * Seconds left, lowered by each handler tick and set back to 60 when the count ends; CountDown
     * never resets it, so a run starts from 60 only because the previous run put it back.
     */
    private int limitTime = 60;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("更改手机号");
        setImmersionBarTextDark(frameHeaderLayout,true);
    }

    @Override
    protected void onDestroy() {
        if (cownDownTimerHandler != null) {
            // Dropping queued messages stops the once-a-second ticks, so none run after the screen
            // is gone.
            cownDownTimerHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected ChangeMobileNumberPersenter createPresenter() {
        mpersenter = new ChangeMobileNumberPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_mobile_number;
    }

    @Override
    protected void initView() {
        tvGetSMS.setOnClickListener(this);
        btSendCode.setOnClickListener(this);
    }
    /**
     * Overridden with an empty body, so a tap on the header's right title does nothing here.
     */
    @Override
    public void onRightTitlClick(View view) {
    }

    @Override
    public void initData() {
        tvOldMobileNumber.setText(String.format("请验证当前手机号：%s", loginUserBean.getHide_mobile()));
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text changes the button: it is re-bound to this listener and
                // given the active background. Emptying the field leaves its look as it was.
                if (!StringUtils.isEmpty(s.toString())) {
                    if (s.toString().length() > 0) {
                        btSendCode.setOnClickListener(ChangeMobileNumberActivity.this);
                        btSendCode.setBackground(ContextCompat.getDrawable(ChangeMobileNumberActivity.this, R.drawable.icon_login_determine_ed));
                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(ChangeMobileNumberActivity.this, R.drawable.icon_login_determine_un));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_code:
                VerifyOldnumber();
                break;
            case R.id.tv_get_sms:
                CountDown();
                break;
        }
    }

    /**
     * The text typed into etPhoneNumber is sent as code, with scene "6" and the current mobile as
     * send, matching the fields used when the code was requested.
     */
    public void VerifyOldnumber() {
        mpersenter.requestMap.put("type", "phone");
        mpersenter.requestMap.put("scene", "6");
        mpersenter.requestMap.put("code", etPhoneNumber.getText().toString());
        mpersenter.requestMap.put("t", TimeUtil.getInstance().getCurrentDate());
        mpersenter.requestMap.put("send", loginUserBean.getMobile());
        mpersenter.readRecommend();
    }

    private void CountDown() {
        mpersenter.requestMap.put("type", "phone");
        mpersenter.requestMap.put("scene", "6");
        mpersenter.requestMap.put("send", loginUserBean.getMobile());
        mpersenter.requestMap.put("t", TimeUtil.getInstance().getCurrentDate());
        showLoading();
        // Loading is hidden on both success and failure, and the outcome message is shown as a
        // toast.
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
        if (cownDownTimerHandler == null) {
            cownDownTimerHandler = new ChangeMobileNumberActivity.CownDownTimerHandler(this);
        }
        // Disabling the label stops a second request during the count; the handler enables it
        // again once limitTime reaches 0.
        tvGetSMS.setEnabled(false);
        cownDownTimerHandler.sendEmptyMessage(0);
    }

    /**
     * A non-static inner class, so getResources and loginUserBean below resolve through the
     * enclosing activity. The activity is also reached through a WeakReference, and a missing one
     * ends the count.
     */
    @SuppressLint("HandlerLeak")
    class CownDownTimerHandler extends Handler {
        WeakReference<ChangeMobileNumberActivity> mWeakActivity;

        CownDownTimerHandler(ChangeMobileNumberActivity activity) {
            mWeakActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChangeMobileNumberActivity activity = mWeakActivity.get();
            if (activity == null) return;
            // Trace: from 60, the first message gives 59, shows it on the label and queues the
            // next tick in 1000 ms. When a tick brings it to 0, the label is enabled and reset,
            // and no tick is queued.
            activity.limitTime--;
            if (activity.limitTime > 0) {
                if (activity.tvGetSMS != null) {
                    activity.cownDownTimerHandler.sendEmptyMessageDelayed(0, 1000);
                    activity.tvGetSMS.setText(String.format("%s秒后重新获取", activity.limitTime));
                    activity.tvGetSMS.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    // Every tick rewrites the notice with the hidden mobile and makes it visible,
                    // so it appears with the first tick.
                    String message = String.format("验证码已发送至手机%s", loginUserBean.getHide_mobile());
                    activity.notice.setText(message);
                    activity.notice.setVisibility(View.VISIBLE);
                }
            } else {
                if (activity.tvGetSMS != null) {
                    activity.tvGetSMS.setEnabled(true);
                    activity.tvGetSMS.setText("获取验证码");
                    // Reset here so the next CountDown starts again from 60.
                    activity.limitTime = 60;
                }
            }
        }
    }
}
