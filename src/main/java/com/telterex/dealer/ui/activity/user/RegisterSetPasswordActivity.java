/*
 * Collects an SMS code, a password typed twice and an optional invite, then submits registration
 * by one of two paths, chosen by whether an Openid extra is present. The intent extras read in
 * onCreate set phone, invite, type, state and Openid. CountDown requests the code and starts
 * CownDownTimerHandler, which updates tvGetSms once a second. Every request goes through the
 * presenter's shared requestMap. gotoUpData is the public entry point for a successful
 * registration: it saves the user and moves on to RegisterBindingAccountActivity.
 */
package com.telterex.dealer.ui.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.persenter.user.RegisterSetPasswordPersenter;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.utils.TimeUtil;

import java.lang.ref.WeakReference;

/**
 * 注册设置密码：手机号收验证码，设置登录密码（和推荐人）。
 * 手机号注册（extras PhoneNumber、invite、type "1"可改/"2"锁定推荐人）提交 Login.reg；
 * 微信注册（extras state、Openid、PhoneNumber）提交 LoginApi.oauthReg。
 */
public class RegisterSetPasswordActivity extends BaseActivity<RegisterSetPasswordActivity, RegisterSetPasswordPersenter> implements View.OnClickListener {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ev_code_number)
    EditText evCodeNumber;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.ev_password)
    EditText evPassword;
    @BindView(R.id.ev_password_confirm)
    EditText evPasswordConfirm;
    @BindView(R.id.ev_invite)
    EditText evInvite;
    @BindView(R.id.iv_user_agreement)
    ImageView ivUserAgreement;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.privacy_policy)
    TextView privacy_policy;
    @BindView(R.id.bt_send)
    Button btSend;
    RegisterSetPasswordPersenter mpersenter;
    /**
     * All of these are null when the intent has no extras. phone is then empty, so asking for a
     * code only shows a toast, and isWeChat is false.
     */
    String phone, invite, type, state, Openid;
    /**
     * State of the agreement checkbox, toggled by tapping ivUserAgreement; submission is refused
     * while it is false.
     */
    private boolean IsAgreement = false;
    /**
     * Created on the first code request and reused for later countdowns.
     */
    private CownDownTimerHandler cownDownTimerHandler;
    /**
     * Seconds left in the resend countdown. It is reset to 60 before each start and again when a
     * countdown ends.
     */
    private int limitTime = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before init() so the fields are set before view setup; initView reads phone, invite
        // and type.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("PhoneNumber");
            invite = bundle.getString("invite");
            type = bundle.getString("type");
            state = bundle.getString("state");
            Openid = bundle.getString("Openid");
        }
        init();
        setTitleHeader("设置密码");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected RegisterSetPasswordPersenter createPresenter() {
        mpersenter = new RegisterSetPasswordPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_set_password;
    }

    @Override
    protected void initView() {
        tvPhone.setText(StringUtils.isEmptyValue(phone));
        // A prefilled invite is shown only when it is non-empty. Below, a null type or any value
        // other than "2" leaves the field editable.
        if (!StringUtils.isEmpty(invite)) {
            evInvite.setText(invite);
        }
        // 扫码带来的推荐人不可修改
        evInvite.setEnabled(!"2".equals(type));
        tvGetSms.setOnClickListener(this);
        btSend.setOnClickListener(this);
        ivUserAgreement.setOnClickListener(this);
        tvUserAgreement.setOnClickListener(this);
        privacy_policy.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * 微信注册时 Openid 不为空
     */
    private boolean isWeChat() {
        // Any non-empty Openid selects the WeChat path, whatever state or PhoneNumber hold.
        return !StringUtils.isEmpty(Openid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_sms:
                // Without a phone number no code can be sent, so neither the request nor the
                // countdown starts.
                if (StringUtils.isEmpty(phone)) {
                    normalToast("请重新注册");
                    return;
                }
                CountDown();
                break;
            case R.id.iv_user_agreement:
                // Each tap flips the flag and swaps the icon to match, so the image follows
                // IsAgreement.
                if (IsAgreement) {
                    ivUserAgreement.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_user_agreement_un));
                    IsAgreement = false;
                } else {
                    ivUserAgreement.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_user_agreement_ed));
                    IsAgreement = true;
                }
                break;
            case R.id.tv_user_agreement:
                // Both policy links open the in-app web activity with a title and a URL built by
                // APPConfig.getBaseRequest from a path.
                Bundle fuMore = new Bundle();
                fuMore.putString("title", "服务协议");
                fuMore.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=95"));
                startActivity(CommonTecentWebX5HtmlActivity.class, fuMore);
                break;
            case R.id.privacy_policy:
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=97"));
                startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
                break;
            case R.id.bt_send:
                // The checks run in this order and stop at the first failure: code empty, password
                // empty, confirmation different, agreement unchecked.
                if (StringUtils.isEmpty(evCodeNumber.getText().toString())) {
                    showFailedToast("验证码不能为空");
                    return;
                }
                if (StringUtils.isEmpty(evPassword.getText().toString())) {
                    showFailedToast("密码不能为空");
                    return;
                }
                // The passwords are compared untrimmed, and the password is sent untrimmed, while
                // code and invite are trimmed. Leading or trailing spaces therefore count as part
                // of a password.
                if (!evPassword.getText().toString().equals(evPasswordConfirm.getText().toString())) {
                    showFailedToast("两次输入的密码不一致");
                    return;
                }
                if (!IsAgreement) {
                    showFailedToast("请阅读并同意以下政策和协议");
                    return;
                }
                mpersenter.requestMap.put("username", phone);
                mpersenter.requestMap.put("password", evPassword.getText().toString());
                mpersenter.requestMap.put("code", evCodeNumber.getText().toString().trim());
                mpersenter.requestMap.put("invite", evInvite.getText().toString().trim());
                // With an Openid, the openid key and scene "8" go to readRecommendOauthReg.
                // Otherwise scene "1" goes to readRecommendRegister. In both cases the scene
                // matches the one CountDown sent with the code request.
                if (isWeChat()) {
                    mpersenter.requestMap.put("openid", Openid);
                    mpersenter.requestMap.put("scene", "8");
                    mpersenter.readRecommendOauthReg();
                } else {
                    mpersenter.requestMap.put("scene", "1");
                    mpersenter.readRecommendRegister();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 注册成功：保存登录用户，进入绑定旧账号/新用户页面
     */
    public void gotoUpData(LoginUserBean bean) {
        // The user is flagged as logged in before it is stored, so the saved user carries the
        // flag.
        bean.setIslogin(1);
        MAFApplication.getApplication().getUserInfoConfig().setLoginUser(bean);
        // Passes the new user's id and push tags to the presenter's JiguangSetUp.
        mpersenter.JiguangSetUp(bean.getUser_id(), bean.getJpush_tags());
        startActivity(RegisterBindingAccountActivity.class);
        // finish() keeps Back from returning to the filled-in registration form.
        finish();
    }

    /**
     * 获取验证码并开始倒计时
     */
    private void CountDown() {
        mpersenter.requestMap.put("type", "phone");
        // Same scene rule as the submit step: "8" when an Openid is present, "1" otherwise. Key
        // "t" carries TimeUtil's current date.
        mpersenter.requestMap.put("scene", isWeChat() ? "8" : "1");
        mpersenter.requestMap.put("send", phone);
        mpersenter.requestMap.put("t", TimeUtil.getInstance().getCurrentDate());
        mpersenter.readRecommend();
        if (cownDownTimerHandler == null) {
            cownDownTimerHandler = new CownDownTimerHandler(this);
        }
        // The countdown starts right after the request is sent, without waiting for its reply.
        // limitTime is reset so every run starts from 60. The first message is handled at once and
        // shows 59, not 60.
        limitTime = 60;
        cownDownTimerHandler.sendEmptyMessage(0);
    }

    @Override
    public void onRightTitlClick(View v) {

    }

    /**
     * The handler is static and holds the activity through a weak reference, so pending delayed
     * messages do not keep the activity alive. Once the activity is collected, a message returns
     * without effect and the chain stops.
     */
    static class CownDownTimerHandler extends Handler {
        WeakReference<RegisterSetPasswordActivity> mWeakActivity;

        CownDownTimerHandler(RegisterSetPasswordActivity activity) {
            mWeakActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RegisterSetPasswordActivity activity = mWeakActivity.get();
            if (activity == null) return;
            // Trace from 60: the first message makes 59, shows "59秒后重新获取" and posts the next
            // message for 1000 ms later. The 60th message makes 0, restores "获取验证码", makes the
            // view clickable again and resets limitTime to 60, about 59 seconds after the tap.
            activity.limitTime--;
            if (activity.limitTime > 0) {
                // If the view has been cleared, no next message is posted, and the countdown ends
                // here.
                if (activity.tvGetSms != null) {
                    activity.cownDownTimerHandler.sendEmptyMessageDelayed(0, 1000);
                    activity.tvGetSms.setText(String.format("%s秒后重新获取", activity.limitTime));
                    // The view is unclickable while counting, so taps on it are ignored until the
                    // countdown ends.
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
