/*
 * Shows the account-security menu. Three rows open the login-password, payment-password and
 * mobile-number screens through the base class's startActivity helper. initData asks the presenter
 * for data once, when the screen is set up.
 */
package com.telterex.dealer.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.user.AccountSecurityPersenter;

/**
 * 账号安全：修改登录密码、设置/修改支付密码、更改手机号
 */
public class AccountSecurityActivity extends BaseActivity<AccountSecurityActivity, AccountSecurityPersenter> implements View.OnClickListener {

    @BindView(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @BindView(R.id.rl_payment_password)
    RelativeLayout rlPaymentPassword;
    @BindView(R.id.rl_change_mobile)
    RelativeLayout rlChangeMobile;
    AccountSecurityPersenter mpersenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("账号安全");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected AccountSecurityPersenter createPresenter() {
        // The presenter is stored before it is returned, so initData can call readRecommend on the
        // concrete type without a cast.
        mpersenter = new AccountSecurityPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initView() {
        rlChangePassword.setOnClickListener(this);
        rlPaymentPassword.setOnClickListener(this);
        rlChangeMobile.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The request is sent without putting any keys into requestMap.
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View view) {
        // Each row id maps to exactly one screen; any other id is ignored.
        switch (view.getId()) {
            case R.id.rl_change_password://修改登录密码
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.rl_payment_password://支付密码
                startActivity(ChangePaymentPasswordActivity.class);
                break;
            case R.id.rl_change_mobile://更改手机号
                startActivity(ChangeMobileNumberActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
