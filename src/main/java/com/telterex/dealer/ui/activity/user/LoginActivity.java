/*
 * Login screen: it checks the account, password and agreement box, puts the credentials into the
 * presenter's requestMap and calls toLogin with the type taken from the launching intent. It also
 * starts a WeChat authorization: once the agreement box is ticked and WeChat is installed, a
 * SendAuth request goes out through weixinAPI. On each resume, a non-empty code on the shared
 * login bean is sent to the presenter as a WeChat authorization request. UpDataAuthorized opens
 * WeChatRegisterActivity with the bean's openid. onCreate must run initWeChat before any WeChat
 * button press, because openWeiXin sends through weixinAPI.
 */
package com.telterex.dealer.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.persenter.user.LoginPersenter;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.utils.FastClickUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class LoginActivity extends BaseActivity<LoginActivity, LoginPersenter> implements View.OnClickListener {
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.ev_user_account)
    EditText evUserAccount;
    @BindView(R.id.ev_user_password)
    EditText ecUserPassword;
    @BindView(R.id.bt_to_login)
    Button btToLogin;
    @BindView(R.id.tv_to_register)
    TextView tvToRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_find_id)
    TextView tvFindID;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.iv_see_password)
    CheckBox ivSeePassword;
    @BindView(R.id.rl_weixin_login)
    RelativeLayout rlWeixinLogin;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    /**
     * createPresenter stores its presenter here as well as returning it; onClick fills requestMap
     * and calls toLogin through this field.
     */
    private LoginPersenter loginpersenter;
    private String TAG = LoginActivity.class.getSimpleName();
    private boolean UserNameIslogin = false;
    private boolean PasswordIslogin = false;
    /**
     * Created and registered anew on each openWeiXin call; the auth request itself is sent through
     * weixinAPI, not this instance.
     */
    private IWXAPI msgApi;
    public IWXAPI weixinAPI;
    /**
     * Intent extra key for the login type; initView and onNewIntent read it with a default of 0.
     */
    public static final String TYPE = "type";
    public static final int WECHAT_CALLBACK = 1830;//微信

    /**
     * Fetched once when the activity object is built; onResume reads the code from this same
     * object, so it sees changes made to it but not a bean that replaces it.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();  //登录用户信息


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init comes from the base class and runs before initWeChat, so the WeChat API exists
        // before the user can tap the WeChat login view.
        init();
        initWeChat();
        Log.i(TAG, "onCreate");

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
        // Android does not replace getIntent() in onNewIntent, so the new type is kept in the
        // field that later login and authorization calls read.
        type = intent.getIntExtra(TYPE, 0);
    }    //判断是哪个授权登录

    @Override
    protected LoginPersenter createPresenter() {
        loginpersenter = new LoginPersenter();
        return loginpersenter;
    }

    /**
     * Defaults to 0 when the intent has no TYPE extra; passed unchanged to toLogin and
     * readRecommendAuthorized.
     */
    int type;

    @Override
    protected void initView() {
        type = getIntent().getIntExtra(TYPE, 0);
        // Both branches register the click listener; only when either field already holds text
        // does the button get the highlighted background, e.g. account "abc" with an empty
        // password takes the else branch.
        if (StringUtils.isEmpty(evUserAccount.getText().toString()) && StringUtils.isEmpty(ecUserPassword.getText().toString())) {
            btToLogin.setOnClickListener(this);
        } else {
            btToLogin.setOnClickListener(this);
            btToLogin.setBackground(getResources().getDrawable(R.drawable.icon_login_determine_ed));
        }
        //密码输入框
        ecUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires only while the password is 1 to 4 characters long and the account is
                // non-empty, e.g. account "abc" and password "1" sets the highlight; neither
                // watcher ever sets a different background afterwards.
                if (!StringUtils.isEmpty(charSequence.toString()) && charSequence.toString().length() < 5 && !StringUtils.isEmpty(evUserAccount.getText().toString())) {
                    btToLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.icon_login_determine_ed));

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //用户名输入框的监听
        evUserAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule for the account, but length below 2 means it fires only when the
                // account holds exactly one character and the password is non-empty.
                if (!StringUtils.isEmpty(charSequence.toString()) && charSequence.toString().length() < 2 && !StringUtils.isEmpty(ecUserPassword.getText().toString())) {
                    btToLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.icon_login_determine_ed));

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rlWeixinLogin.setOnClickListener(this); //微信登录
        tvToRegister.setOnClickListener(this); //去注册
        tvForgetPassword.setOnClickListener(this);
        tvFindID.setOnClickListener(this);
        // setFlags replaces every paint flag with the underline flag, which also clears
        // anti-aliasing, so the next line turns anti-aliasing back on.
        tvFindID.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tvFindID.getPaint().setAntiAlias(true);
        tvToRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tvToRegister.getPaint().setAntiAlias(true);
        ivSeePassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    // 显示密码
                    ecUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ecUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }


        });

    }

    @OnClick({R.id.tv_privacy, R.id.tv_service})
    public void onViewClicked(View view) {
        // Repeated taps within the utility's interval are dropped before either page opens.
        if (FastClickUtils.getInstance().isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_service:
                //服务协议
                Bundle bundle = new Bundle();
                bundle.putString("title", "服务协议");
                // The page URL is the app's base request address joined with this path; the title
                // and URL go to the in-app web page through the bundle.
                bundle.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=95"));
                startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
                break;
            case R.id.tv_privacy:
                //隐私政策
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "隐私政策");
                bundle1.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=97"));
                startActivity(CommonTecentWebX5HtmlActivity.class, bundle1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {


    }



    /**
     * Receives clicks from the views registered in initView; tv_privacy and tv_service instead go
     * to onViewClicked through the binding.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_to_login:
                //登录
                if(StringUtils.isEmpty(evUserAccount.getText().toString())){
                    showFailedToast("用户名/手机号不能为空");
                    return;
                }
                if(StringUtils.isEmpty(ecUserPassword.getText().toString())){
                    showFailedToast("密码不能为空");
                    return;
                }

                if (!cbCheck.isChecked()) {

                    showFailedToast("请阅读并同意以下政策和协议");
                    return;
                }
                // The credentials go into the presenter's requestMap under "username" and
                // "password" before toLogin is called.
                loginpersenter.requestMap.put("username", evUserAccount.getText().toString());
                loginpersenter.requestMap.put("password", ecUserPassword.getText().toString());
                loginpersenter.toLogin(type);//上传登录接口
                break;
            case R.id.tv_to_register:
                //去注册
                startActivity(RegisterActivity.class);
                // The login screen finishes after opening registration, so Back from registration
                // does not return here.
                finish();
                break;
            case R.id.tv_forget_password:
                //去忘记密码
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_find_id:
                //去查找ID
                startActivity(FindIDActivity.class);
                break;
            case R.id.rl_weixin_login:
                //微信登录
                if (!cbCheck.isChecked()) {
                    showFailedToast("请阅读并同意以下政策和协议");
                    return;
                }

                openWeiXin();

                break;
        }
    }

    private void initWeChat() {
        // The API is created with signature checking turned on and registered under the app id;
        // openWeiXin depends on this having run.
        weixinAPI = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
        weixinAPI.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }

    public void openWeiXin() {
        // Without the WeChat package installed, no request is built and only a toast is shown.
        if (isAppInstall(BaseApplication.getInstance(), "com.tencent.mm")) {
            msgApi = WXAPIFactory.createWXAPI(LoginActivity.this, null);
            msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state is the current time in milliseconds as a string; WeChat returns it with
            // the authorization response.
            req.state = String.valueOf(System.currentTimeMillis());
            weixinAPI.sendReq(req);
        } else {
            showFailedToast("您还没有安装微信");
        }
    }

    // 判断手机是否安装了微信
    public boolean isAppInstall(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // Scans every installed package and returns true at the first name that matches; a null or
        // empty list gives false.
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageName.equals(packageInfos.get(i).packageName))
                    return true;
            }
        }

        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the authorization
        // request is sent again each time while the bean's code stays non-empty.
        String code = loginUserBean.getCode();
        if (!StringUtils.isEmpty(code)) {
            // Sent through the base class's mPresenter with oauth set to "wechatApp", the code,
            // and the current type.
            mPresenter.requestMap.put("oauth", "wechatApp");
            mPresenter.requestMap.put("code", code);
            mPresenter.readRecommendAuthorized(type);
        }

    }


    /**
     * Opens WeChat registration, passing the bean's openid under the key "Openid".
     */
    public void UpDataAuthorized(LoginUserBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("Openid", bean.getOpenid());

        startActivity(WeChatRegisterActivity.class, bundle);


    }
}
