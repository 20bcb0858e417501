/*
 * First step of sign-up from the WeChat path: the user types a phone number, the presenter checks
 * it with scene "8", and the answer arrives in UpDataReadRecommend. State "2" leads to password
 * setup. State "1" sends an SMS-code request and at once hands phone and Openid to a binding
 * screen: WeChatBindingActivity when an openid came in the extras, BindingPhoneActivity otherwise.
 * The number typed at click time is kept in phone and reused by each later step.
 */
package com.telterex.dealer.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.persenter.user.WeChatRegisterPersenter;
import com.telterex.dealer.utils.DateUtil;

public class WeChatRegisterActivity extends BaseActivity<WeChatRegisterActivity, WeChatRegisterPersenter> implements View.OnClickListener {
    private String TAG = WeChatRegisterActivity.class.getSimpleName();

    private WeChatRegisterPersenter mpersenter;
    @BindView(R.id.ev_phone_number)
    EditText evPhoneNumber;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;
    @BindView(R.id.verification)
    EditText verification;

    @BindView(R.id.rl_weixin_login)
    RelativeLayout rlWeiXinLogin;

    /**
     * Openid comes only from the launching extras and decides which binding screen
     * UpDataReadRecommendBinding opens; phone is set when the send button is tapped.
     */
    String Openid;
    String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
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
        return R.layout.activity_register_wechat;
    }


    @Override
    protected WeChatRegisterPersenter createPresenter() {
        mpersenter = new WeChatRegisterPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        btSendCode.setOnClickListener(this);
        tvToLogin.setOnClickListener(this);
        rlWeiXinLogin.setOnClickListener(this);
        btSendCode.setOnClickListener(this);
        evPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the button background reacts: fewer than 11 characters gives the _un
                // drawable and 11 or more the _ed one, so 10 typed digits plus one more switches
                // it. Empty text leaves the background as it was, and length never blocks a tap.
                if (!StringUtils.isEmpty(s.toString())) {
                    if (s.toString().length() < 11) {
                        btSendCode.setBackground(ContextCompat.getDrawable(WeChatRegisterActivity.this, R.drawable.icon_login_determine_un));
                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(WeChatRegisterActivity.this, R.drawable.icon_login_determine_ed));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //绑定手机
            case R.id.bt_send_code:
                // Only emptiness is checked; the untrimmed text becomes phone, which the response
                // handler and the next screens read.
                if (StringUtils.isEmpty(evPhoneNumber.getText().toString())) {
                    showFailedToast("用户名/手机号不能为空");
                    return;
                }
                phone = evPhoneNumber.getText().toString();
                //判断手机号是否已注册
                mpersenter.requestMap.put("mobile", phone);
                mpersenter.requestMap.put("scene", "8");
                mpersenter.readRecommendCheckPhone();
                break;
            case R.id.tv_to_login:
                Intent intent = new Intent();
                // LoginActivity is started from the application context, which needs
                // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP with SINGLE_TOP reuses an instance already in
                // the task. The typed number travels as PhoneNumber and this screen closes.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("PhoneNumber", evPhoneNumber.getText().toString());
                intent.setClass(BaseApplication.getInstance(), LoginActivity.class);
                BaseApplication.getInstance().startActivity(intent);
                finish();
                break;
        }
    }


    /**
     * Response of the phone check. On state "2", password setup opens with openid and phone. On
     * state "1", an SMS code is requested and the user is routed to binding. Any other state shows
     * msg and keeps the screen open. finish() runs after states "1" and "2" except the empty-field returns.
     */
    public void UpDataReadRecommend(JSONObject object) {
        if (object.containsKey("state")) {
            String state = object.getString("state");
            if (state.equals("2")) {
                // The field is read again when the answer arrives; if it was emptied meanwhile,
                // the method returns without navigating or finishing.
                if (StringUtils.isEmpty(evPhoneNumber.getText().toString())) {
                    showFailedToast("用户名/手机号不能为空");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("state",object.getString("state"));
                bundle.putString("Openid", Openid);
                bundle.putString("PhoneNumber", phone);
                startActivity(RegisterSetPasswordActivity.class, bundle);
            } else if(state.equals("1")){
                if (StringUtils.isEmpty(evPhoneNumber.getText().toString())) {
                    showFailedToast("用户名/手机号不能为空");
                    return;
                }
                // The map is cleared first so the mobile key from the check does not ride along
                // with the SMS request, which uses scene "8" here.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("type","phone");
                mpersenter.requestMap.put("scene","8");
                mpersenter.requestMap.put("t", String.valueOf(DateUtil.getCurrentTime()));
                mpersenter.requestMap.put("send", phone);
                // Navigation follows straight after the request is sent, without waiting for its
                // reply; WeChatBindingActivity starts its own countdown in initData as it opens.
                mpersenter.readRecommend();
                UpDataReadRecommendBinding();
            } else {
                showFailedToast(object.getString("msg"));
                return;
            }
            finish();
        }
    }

    /**
     * When StringUtils.isEmpty reports Openid empty, BindingPhoneActivity gets only phone.
     * Otherwise WeChatBindingActivity gets phone and Openid under the keys its onCreate reads.
     * Both paths finish this screen.
     */
    public void UpDataReadRecommendBinding() {
        if (com.telterex.dealer.utils.StringUtils.isEmpty(Openid)) {
            Bundle bundle =  new Bundle();
            bundle.putString("phone",phone);
            startActivity(BindingPhoneActivity.class,bundle);
            finish();
        }else {
            Bundle bundle =  new Bundle();
            bundle.putString("phone",phone);
            bundle.putString("Openid",Openid);
            startActivity(WeChatBindingActivity.class,bundle);
            finish();
        }
    }

}
