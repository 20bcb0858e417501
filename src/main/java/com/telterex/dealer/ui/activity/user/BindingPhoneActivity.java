/*
 * Lets the user confirm a phone number, passed in with an Openid through the intent extras, by
 * entering an SMS code and accepting the policies before submitting. Clicks go through one onClick
 * switch. bt_send fills the presenter's requestMap with mobile and code and calls bindPhone,
 * tv_get_sms requests a new code and starts a countdown, and the two policy links open a web page.
 * limitTime is shared with CownDownTimerHandler, which lowers it once a second and drives the
 * tv_get_sms label. UpDataReadRecommend takes a JSON result, routes to RegisterSetPasswordActivity
 * or shows a message, then closes this screen.
 */
package com.telterex.dealer.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.persenter.user.BindingPhonePersenter;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.utils.TimeUtil;

import java.lang.ref.WeakReference;

public class BindingPhoneActivity extends BaseActivity<BindingPhoneActivity, BindingPhonePersenter> implements View.OnClickListener {
    private String TAG = BindingPhoneActivity.class.getSimpleName();
    private BindingPhonePersenter mpersenter;
    /**
     * phone and Openid come from the launching intent and are forwarded unchanged in
     * UpDataReadRecommend; code is only written when tv_get_sms is clicked.
     */
    String code, phone, Openid;
    @BindView(R.id.ev_code_number)
    EditText evCodeNumber;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.bt_send)
    Button btSend;
    @BindView(R.id.privacy_policy)
    TextView privacy_policy;
    @BindView(R.id.iv_user_agreement)
    ImageView ivUserAgreement;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    /**
     * Tracks the agreement checkbox: it starts unticked, flips on each tap of iv_user_agreement,
     * and bt_send is refused while it is false.
     */
    private boolean IsAgreement = false;
    private CownDownTimerHandler cownDownTimerHandler;
    /**
     * Seconds left in the countdown, shared with CownDownTimerHandler, which lowers it before
     * every tick and puts it back to 60 when it reaches 0.
     */
    private int limitTime = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, phone and Openid stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            Openid = bundle.getString("Openid");
        }
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
    }

    @Override
    protected BindingPhonePersenter createPresenter() {
        mpersenter = new BindingPhonePersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        tvPhone.setText(phone);
        btSend.setOnClickListener(this);
        tvGetSms.setOnClickListener(this);
        ivUserAgreement.setOnClickListener(this);
        tvUserAgreement.setOnClickListener(this);
        privacy_policy.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The previous screen has just requested a code, so the countdown starts as this screen
        // opens.
        if (cownDownTimerHandler == null) {
            cownDownTimerHandler = new BindingPhoneActivity.CownDownTimerHandler(this);
        }
        // limitTime is not reset here, so this first run counts down from its initial 60: the
        // first message makes it 59 and labels tv_get_sms with 59 seconds.
        cownDownTimerHandler.sendEmptyMessage(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bt_send:
                // The entered code must be non-empty and the agreement ticked before anything is
                // sent; either failure returns with a toast and leaves requestMap untouched.
                if (StringUtils.isEmpty(evCodeNumber.getText().toString())) {
                    showFailedToast("手机号不能为空");
                    return;
                }
                if (!IsAgreement) {
                    showFailedToast("请阅读并同意以下政策和协议");
                    return;
                }
                // bindPhone takes no arguments; the mobile and code it needs are placed in the
                // presenter's requestMap first.
                mpersenter.requestMap.put("mobile", phone);
                mpersenter.requestMap.put("code", evCodeNumber.getText().toString().trim());
                mpersenter.bindPhone();
                break;
            case R.id.iv_user_agreement:
                // Each tap swaps the icon between the unticked and ticked drawables and flips
                // IsAgreement to match.
                if (IsAgreement) {
                    ivUserAgreement.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_user_agreement_un));
                    IsAgreement = false;
                } else {
                    ivUserAgreement.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_user_agreement_ed));
                    IsAgreement = true;
                }
                break;
            case R.id.privacy_policy:
                // Both policy links open CommonTecentWebX5HtmlActivity with a title and a URL that
                // APPConfig.getBaseRequest builds from a relative path.
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=97"));
                startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
                break;
            case R.id.tv_get_sms:
                code = evCodeNumber.getText().toString();
                // A missing phone stops here with a toast, since the SMS request is addressed to
                // phone.
                if (StringUtils.isEmpty(phone)) {
                    normalToast("请重新绑定");
                    return;
                }
                CountDown();
                break;
            case R.id.tv_user_agreement:
                Bundle fuMore = new Bundle();
                fuMore.putString("title", "服务协议");
                fuMore.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=95"));
                startActivity(CommonTecentWebX5HtmlActivity.class, fuMore);
                break;
        }
    }
    /**
     * States "1" and "2" both open RegisterSetPasswordActivity with the state, Openid, and phone
     * as PhoneNumber; any other state shows msg as a toast. For example, {"state":"2"} opens the
     * password screen with state "2".
     */
    public void UpDataReadRecommend(JSONObject jasonobject) {
        if (jasonobject.containsKey("state")) {
            String state = jasonobject.getString("state");
            String msg = jasonobject.getString("msg");
            if (state.equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("state", jasonobject.getString("state"));
                bundle.putString("Openid", Openid);
                bundle.putString("PhoneNumber", phone);
                startActivity(RegisterSetPasswordActivity.class, bundle);
            } else if (state.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("state", jasonobject.getString("state"));
                bundle.putString("Openid", Openid);
                bundle.putString("PhoneNumber", phone);
                startActivity(RegisterSetPasswordActivity.class, bundle);
            } else {
                normalToast(msg);
            }
        }

        // Reached in every case, even when the JSON has no state key, so this screen closes after
        // any result.
        finish();
    }
    /**
     * Fills requestMap with type "phone", scene "1", phone as send and the current date as t, then
     * requests the SMS. Loading is hidden in both callbacks, and the countdown starts at once
     * without waiting for the reply.
     */
    private void CountDown() {
        mpersenter.requestMap.put("type", "phone");
        mpersenter.requestMap.put("scene", "1");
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
        if (cownDownTimerHandler == null) {
            cownDownTimerHandler = new CownDownTimerHandler(this);
        }
        // Resetting to 60 makes the next tick show 59; at one tick a second the label counts 59
        // down to 1 before the button returns.
        limitTime = 60;
        cownDownTimerHandler.sendEmptyMessage(0);
    }
    /**
     * Static with a WeakReference, so pending messages do not hold the activity; each handled
     * message is one second of the countdown.
     */
    static class CownDownTimerHandler extends Handler {
        WeakReference<BindingPhoneActivity> mWeakActivity;

        CownDownTimerHandler(BindingPhoneActivity activity) {
            mWeakActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BindingPhoneActivity activity = mWeakActivity.get();
            // The activity is gone, so ticking stops with no further message queued.
            if (activity == null) return;
            activity.limitTime--;
            if (activity.limitTime > 0) {
                // tvGetSms becomes null when the views are unbound, so after that no further tick
                // is scheduled and the countdown ends.
                if (activity.tvGetSms != null) {
                    activity.cownDownTimerHandler.sendEmptyMessageDelayed(0, 1000);
                    activity.tvGetSms.setText(String.format("%s秒后重新获取", activity.limitTime));
                    // Clicks on the label stay off while the count runs, so a second request
                    // cannot start.
                    activity.tvGetSms.setClickable(false);
                }
            } else {
                // At 0 the label is made clickable again with its original text, and limitTime
                // goes back to 60 for the next run.
                if (activity.tvGetSms != null) {
                    activity.tvGetSms.setEnabled(true);
                    activity.tvGetSms.setText("获取验证码");
                    activity.tvGetSms.setClickable(true);
                    activity.limitTime = 60;
                }
            }
        }
    }
}
