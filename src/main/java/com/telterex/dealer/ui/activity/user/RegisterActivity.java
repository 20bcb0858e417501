/*
 * First registration step: collects a phone number and an optional invite code, then asks the
 * presenter to check the phone before moving on. An "invite" extra fills and locks the invite
 * field. UpDataReadRecommend passes phone, invite and a type flag to RegisterSetPasswordActivity
 * and closes this screen. The login link opens LoginActivity with the typed phone. The two text
 * watchers only restyle the send button.
 */
package com.telterex.dealer.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.persenter.user.RegisterPersenter;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

public class RegisterActivity extends BaseActivity<RegisterActivity, RegisterPersenter> implements View.OnClickListener {


    private RegisterPersenter registerpersenter;

    private String TAG = RegisterActivity.class.getSimpleName();

    private IWXAPI msgApi;
    public IWXAPI weixinAPI;

    @BindView(R.id.ev_user_account)
    EditText evUserAccount;
    @BindView(R.id.ev_phone_number)
    EditText evPhoneNumber;

    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;
    @BindView(R.id.rl_weixin_login)
    RelativeLayout rlWeiXinLogin;
    String phone;
    String invite;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is null when the activity is started without extras, so invite then stays
        // null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            invite = bundle.getString("invite");
        }
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only logs; the new intent's extras are not read, so invite and the fields keep their
        // earlier values.
        Log.i(TAG, "onNewIntent");
    }

    @Override
    protected RegisterPersenter createPresenter() {
        registerpersenter = new RegisterPersenter();
        return registerpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        btSendCode.setOnClickListener(this);
        tvToLogin.setOnClickListener(this);
        rlWeiXinLogin.setOnClickListener(this);
        btSendCode.setOnClickListener(this);

        // With an invite passed in, the account field shows it and cannot be edited; the type flag
        // in UpDataReadRecommend relies on this disabled state.
        if (!StringUtils.isEmpty(invite)) {
            evUserAccount.setText(invite);
            evUserAccount.setEnabled(false);
        }

        evPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!StringUtils.isEmpty(charSequence.toString())) {
                    // Example: 11 characters gives the "ed" drawable and 10 gives "un"; clearing
                    // the field leaves the background as it was.
                    if (charSequence.toString().length() == 11) {
                        btSendCode.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.icon_login_determine_ed));
                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.icon_login_determine_un));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        evUserAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!StringUtils.isEmpty(charSequence.toString())) {
                    String evUserAccount1Str = charSequence.toString();
                    // The account watcher needs both a trimmed phone of exactly 11 characters and
                    // a non-empty account. Example: phone "13800000000" plus account "a" gives
                    // "ed"; a 10-digit phone gives "un".
                    if (evPhoneNumber.getText().toString().trim().length() == 11 && !StringUtils.isEmpty(evUserAccount1Str)) {
                        btSendCode.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.icon_login_determine_ed));
                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.icon_login_determine_un));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_login:
                Intent intent = new Intent();
                // The login screen is started from the application context, which needs NEW_TASK;
                // CLEAR_TOP with SINGLE_TOP reuses an existing LoginActivity and removes the
                // activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("PhoneNumber", evPhoneNumber.getText().toString());
                intent.setClass(BaseApplication.getInstance(), LoginActivity.class);
                BaseApplication.getInstance().startActivity(intent);
                break;
            case R.id.bt_send_code:
                // Saved in fields because UpDataReadRecommend runs after the presenter's check and
                // forwards these values.
                phone = evPhoneNumber.getText().toString();
                invite = evUserAccount.getText().toString();
                // Only a phone with no characters is rejected here; the invite field may be empty.
                if (StringUtils.isEmpty(evPhoneNumber.getText().toString())) {
                    showFailedToast("用户名/手机号不能为空");
                    return;
                }
                registerpersenter.requestMap.put("mobile", phone);
                registerpersenter.requestMap.put("scene", "1");
                registerpersenter.readRecommendCheckPhone();

                break;

        }
    }

    public void UpDataReadRecommend() {
        Bundle bundle = new Bundle();
        bundle.putString("PhoneNumber", phone);
        bundle.putString("invite", invite);

        // "1" when the invite field is editable and "2" when an invite extra locked it.
        bundle.putString("type", evUserAccount.isEnabled() ? "1" : "2");
        startActivity(RegisterSetPasswordActivity.class, bundle);
        finish();
    }

    /**
     * Scans every installed package for an exact name match. It returns false when the list is
     * null or no package matches.
     */
    public boolean isAppInstall(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (packageName.equals(pn))
                    return true;
            }
        }
        return false;
    }
}
