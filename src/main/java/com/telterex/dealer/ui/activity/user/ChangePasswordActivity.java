/*
 * Screen for changing the login password. The user enters the old password, a new one and a
 * confirmation. The submit button validates them locally, then hands all three to the presenter
 * through its requestMap and calls readRecommend().
 */
package com.telterex.dealer.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.user.ChangePasswordPersenter;

/**
 * 修改登录密码：旧密码、新密码、确认密码，提交 User.password
 */
public class ChangePasswordActivity extends BaseActivity<ChangePasswordActivity, ChangePasswordPersenter> implements View.OnClickListener {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    /**
     * Typed reference to the presenter returned by createPresenter, used by onClick to fill
     * requestMap and send the request.
     */
    ChangePasswordPersenter mpersenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("修改登录密码");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ChangePasswordPersenter createPresenter() {
        mpersenter = new ChangePasswordPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        // Only the submit button gets a listener; the three fields are read at click time.
        btSendCode.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_code:
                // Checks run in the order old, new, confirm, then match. Each check stops at its
                // failure with a toast, and nothing is sent.
                if (StringUtils.isEmpty(etOldPassword.getText().toString())) {
                    normalToast("输入旧密码");
                } else if (StringUtils.isEmpty(etNewPassword.getText().toString())) {
                    normalToast("输入新密码");
                } else if (StringUtils.isEmpty(etPasswordConfirm.getText().toString())) {
                    normalToast("确认新密码");
                } else if (!etNewPassword.getText().toString().equals(etPasswordConfirm.getText().toString())) {
                    normalToast("两次输入的密码不一致");
                } else {
                    // Passwords are sent exactly as typed, without trimming.
                    mpersenter.requestMap.put("old_password", etOldPassword.getText().toString());
                    mpersenter.requestMap.put("new_password", etNewPassword.getText().toString());
                    mpersenter.requestMap.put("confirm_password", etPasswordConfirm.getText().toString());
                    mpersenter.readRecommend();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
