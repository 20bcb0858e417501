/*
 * Post-registration screen that either binds an existing account by username and password or
 * continues as a new user. Both paths fill the presenter's shared requestMap and call a presenter
 * method. upDateReadRecommend and UpDataChangeType are the public entry points for the results.
 * Both of them end in toMain, which brings up MainActivity and closes this screen. mpersenter is
 * the instance returned from createPresenter, so the click handlers depend on createPresenter
 * having run first.
 */
package com.telterex.dealer.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.model.NewUserRewards;
import com.telterex.dealer.persenter.user.RegisterBindingAccountPersenter;
import com.telterex.dealer.ui.activity.MainActivity;

/**
 * 注册后：绑定旧代理商账号（User.bindOldUser），或以新用户身份继续（User.changeType）
 */
public class RegisterBindingAccountActivity extends BaseActivity<RegisterBindingAccountActivity, RegisterBindingAccountPersenter> implements View.OnClickListener {

    @BindView(R.id.et_old_account)
    EditText etOldAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_binding)
    Button btBinding;
    @BindView(R.id.tv_new_user)
    TextView tvNewUser;
    /**
     * Set in createPresenter and null until then; both click paths write to its requestMap.
     */
    RegisterBindingAccountPersenter mpersenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("绑定旧账号");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected RegisterBindingAccountPersenter createPresenter() {
        mpersenter = new RegisterBindingAccountPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_binding_account;
    }

    @Override
    protected void initView() {
        btBinding.setOnClickListener(this);
        tvNewUser.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_binding://绑定旧账号
                // Both fields must be non-empty. The first empty one shows its toast and returns,
                // so no request is sent.
                if (StringUtils.isEmpty(etOldAccount.getText().toString())) {
                    showFailedToast("用户名/手机号不能为空");
                    return;
                }
                if (StringUtils.isEmpty(etPassword.getText().toString())) {
                    showFailedToast("密码不能为空");
                    return;
                }
                // Cleared first so that keys left from an earlier attempt on this screen are not
                // sent; only username, password and type go out.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("username", etOldAccount.getText().toString());
                mpersenter.requestMap.put("password", etPassword.getText().toString());
                mpersenter.requestMap.put("type", "1");
                mpersenter.readRecommend();
                break;
            case R.id.tv_new_user://我是新用户
                // Cleared so that a username and password typed for an earlier bind attempt are
                // not sent with the change-type request; only type remains.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("type", "1");
                mpersenter.readRecommendChangeType();
                break;
            default:
                break;
        }
    }

    /**
     * 旧账号绑定成功
     */
    public void upDateReadRecommend() {
        showSuccessToast("绑定成功");
        toMain();
    }

    /**
     * 新用户身份确认
     */
    public void UpDataChangeType(NewUserRewards newUserRewards) {
        toMain();
    }

    private void toMain() {
        // The activity is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
        // needed. CLEAR_TOP with SINGLE_TOP removes the activities above an existing MainActivity
        // and hands it this intent instead of stacking a second copy. If no MainActivity exists,
        // finish() still removes this screen.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(BaseApplication.getInstance(), MainActivity.class);
        BaseApplication.getInstance().startActivity(intent);
        finish();
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
