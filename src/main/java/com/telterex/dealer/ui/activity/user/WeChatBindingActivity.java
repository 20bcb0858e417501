/*
 * Second step of a phone-based WeChat sign-up: it takes a phone number and an openid from the
 * extras and runs a resend countdown from the moment it opens. It lets the user ask for the SMS
 * code again and submits the code, invite and agreement through the presenter's requestMap. The
 * presenter answers through UpDataReadRecommend, which opens password setup or shows the server
 * message, and then closes the screen. A static Handler drives the countdown by re-posting itself
 * every second, and it reads and writes limitTime and tvGetSms on the activity.
 */
package com.telterex.dealer.ui.activity.user;

import android.annotation.SuppressLint;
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
import com.telterex.dealer.persenter.user.WeChatBindingPersenter;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.utils.TimeUtil;

import java.lang.ref.WeakReference;

public class WeChatBindingActivity extends BaseActivity<WeChatBindingActivity, WeChatBindingPersenter> implements View.OnClickListener {
    private String TAG = WeChatBindingActivity.class.getSimpleName();

    /**
     * Same object the base class gets as its presenter; kept here because onClick and CountDown
     * fill requestMap and call the presenter directly.
     */
    private WeChatBindingPersenter mpersenter;

    @BindView(R.id.ev_code_number)
    EditText evCodeNumber;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.bt_send)
    Button btSend;
    String code;

    @BindView(R.id.ev_invite)
    EditText evInvite;

    /**
     * Both come only from the launching extras and stay null when the intent has none.
     */
    String Openid;
    String phone;

    @BindView(R.id.privacy_policy)
    TextView privacy_policy;

    @BindView(R.id.iv_user_agreement)
    ImageView ivUserAgreement;

    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    /**
     * Starts false, so bind refuses until the agreement icon has been tapped once; each tap flips
     * it and swaps the icon to match.
     */
    private boolean IsAgreement = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read only here; an intent later delivered to onNewIntent does not replace
        // phone or Openid.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            Openid = bundle.getString("Openid");
        }
        init();
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_wechat;
    }


    @Override
    protected WeChatBindingPersenter createPresenter() {
        mpersenter = new WeChatBindingPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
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
            cownDownTimerHandler = new CownDownTimerHandler(this);
        }
        cownDownTimerHandler.sendEmptyMessage(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_sms:
                code = evCodeNumber.getText().toString();
                // Without a phone from the extras nothing is requested and the countdown does not
                // restart.
                if (StringUtils.isEmpty(phone)){
                    normalToast("请重新绑定");
                    return;
                }
                CountDown();
                break;
            case R.id.iv_user_agreement:
                if (IsAgreement) {
                    ivUserAgreement.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_user_agreement_un));
                    IsAgreement = false;
                }else {
                    ivUserAgreement.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_user_agreement_ed));
                    IsAgreement = true;
                }
                break;
            case R.id.tv_user_agreement:
                // Both links build a URL from the base request address plus a hash route and open
                // it in the in-app web view. They differ only in title and article_id.
                Bundle bundle_SYS = new Bundle();
                bundle_SYS.putString("title", "服务协议");
                bundle_SYS.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=" +"95"));
                startActivity(CommonTecentWebX5HtmlActivity.class, bundle_SYS);
                break;
            case R.id.privacy_policy:
                Bundle bundle_SYS2 = new Bundle();
                bundle_SYS2.putString("title", "隐私政策");
                bundle_SYS2.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=" +"97"));
                startActivity(CommonTecentWebX5HtmlActivity.class, bundle_SYS2);
                break;
            //绑定
            case R.id.bt_send:
                // Bind needs a non-empty code field and then the agreement ticked; either failure
                // shows a toast and sends nothing.
                if (StringUtils.isEmpty(evCodeNumber.getText().toString())) {
                    showFailedToast("用户名/手机号不能为空");
                    return;
                }
                if (!IsAgreement){
                    showFailedToast("请阅读并同意以下政策和协议");
                    return;
                }
                // This call sends scene "8", while the SMS request in CountDown sends "1"; the
                // presenter's reply comes back through UpDataReadRecommend.
                mpersenter.requestMap.put("username", phone);
                mpersenter.requestMap.put("openid", Openid);
                mpersenter.requestMap.put("password","");
                mpersenter.requestMap.put("scene", "8");
                mpersenter.requestMap.put("code", evCodeNumber.getText().toString().trim());
                mpersenter.requestMap.put("invite", evInvite.getText().toString().trim());
                mpersenter.readRecommendOauthReg();
                break;
        }
    }


    /**
     * States "2" and "1" both open password setup with the same three extras, passing state along;
     * any other state shows msg. finish() runs on every path, even when the response has no state
     * key, so {"state":"3","msg":"x"} toasts x and closes this screen.
     */
    public void UpDataReadRecommend(JSONObject object) {
        if (object.containsKey("state")) {
            String state = object.getString("state");
            String msg = object.getString("msg");
            if (state.equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("state",object.getString("state"));
                bundle.putString("Openid", Openid);
                bundle.putString("PhoneNumber", phone);
                startActivity(RegisterSetPasswordActivity.class, bundle);
            } else if(state.equals("1")){
                Bundle bundle = new Bundle();
                bundle.putString("state",object.getString("state"));
                bundle.putString("Openid", Openid);
                bundle.putString("PhoneNumber", phone);
                startActivity(RegisterSetPasswordActivity.class, bundle);
            }else {
                normalToast(msg);
            }
        }
        finish();
    }

    /**
     * 请求倒计时
     */
    private void CountDown() {
        // The SMS request targets phone, with scene "1" and the current date from TimeUtil as t.
        mpersenter.requestMap.put("type", "phone");
        mpersenter.requestMap.put("scene", "1");
        mpersenter.requestMap.put("send", phone);
        mpersenter.requestMap.put("t", TimeUtil.getInstance().getCurrentDate());
        showLoading();
        mpersenter.readRecommendgetSMS(mpersenter.requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object returnData) {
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

        // The countdown starts right after the request is sent, not in the success callback, so
        // the label locks even when the request fails; the callbacks only hide loading and toast
        // msg.
        if (null == cownDownTimerHandler) {
            cownDownTimerHandler = new CownDownTimerHandler(this);
        }
        cownDownTimerHandler.sendEmptyMessage(0);
    }

    /**
     * 发送短信倒計時
     */
    private int limitTime = 60;

    /**
     * One handler per activity, created by whichever of initData or CountDown runs first, so every
     * tick goes through the same instance.
     */
    private CownDownTimerHandler cownDownTimerHandler;

    /**
     * Holds the activity through a WeakReference, so a pending delayed tick does not keep a closed
     * activity reachable; if the activity is gone, the tick is dropped and no new one is posted.
     */
    static class CownDownTimerHandler extends Handler {
        WeakReference<WeChatBindingActivity> mWeakActivity;

        CownDownTimerHandler(WeChatBindingActivity activity) {
            mWeakActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WeChatBindingActivity weChatBindingActivity = mWeakActivity.get();
            if (null != weChatBindingActivity) {
                // Each message lowers limitTime by one. From 60, the first message shows 59 and
                // posts the next tick 1000 ms later, and the 59th shows 1. The 60th finds 0 and
                // takes the else branch, about 59 seconds after the first.
                weChatBindingActivity.limitTime = --weChatBindingActivity.limitTime;
                if (weChatBindingActivity.limitTime > 0) {
                    // The next tick is posted only while tvGetSms is bound; after unbind nulls it,
                    // the chain stops with limitTime left mid-count.
                    if (weChatBindingActivity.tvGetSms != null) {
                        weChatBindingActivity.cownDownTimerHandler.sendEmptyMessageDelayed(0, 1000);
                        weChatBindingActivity.tvGetSms.setText(String.format("%s秒后重新获取", weChatBindingActivity.limitTime));
                        weChatBindingActivity.tvGetSms.setClickable(false);
                    }
                } else {
                    // Restores the label and clickability and puts limitTime back to 60, so the
                    // next CountDown runs a full cycle; skipped when tvGetSms is null.
                    if (weChatBindingActivity.tvGetSms != null) {
                        weChatBindingActivity.tvGetSms.setEnabled(true);
                        weChatBindingActivity.tvGetSms.setText("获取验证码");
                        weChatBindingActivity.tvGetSms.setClickable(true);
                        weChatBindingActivity.limitTime = 60;
                    }
                }
            }
        }
    }

}
