/*
 * Lets a logged-in user either change an existing payment password or set one for the first time.
 * The choice depends on whether the stored login user reports getHas_pay_pwd() == 1. That flag
 * picks the header title, whether the old-password row is shown, and which presenter request the
 * submit button sends. Three text watchers swap the submit button's background as the fields fill.
 * onClick copies the field texts into the presenter's requestMap before calling it, and a separate
 * link opens the forgotten-password screen.
 */
package com.telterex.dealer.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.persenter.user.ChangePaymentPasswordPersenter;

public class ChangePaymentPasswordActivity extends BaseActivity<ChangePaymentPasswordActivity, ChangePaymentPasswordPersenter> implements View.OnClickListener {
    @BindView(R.id.et_old_payment)
    EditText etOldPayment;
    @BindView(R.id.et_new_payment)
    EditText etNewPayment;
    @BindView(R.id.et_payment_confirm)
    EditText etPaymentConfirm;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.ll_old_password)
    LinearLayout llOldPassword;
    /**
     * Taken from the application's user config when the activity object is constructed. A
     * getHas_pay_pwd() value of 1 selects the change flow everywhere in this class; any other
     * value selects the set flow.
     */
    LoginUserBean loginUserBean =  MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
    /**
     * The same object that createPresenter returns, kept here so onClick can fill its requestMap
     * and call its request methods directly.
     */
    ChangePaymentPasswordPersenter mpersenter;
    public boolean VERIFY = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // The title reads "change payment password" when a payment password exists and "set
        // payment password" otherwise.
        if (loginUserBean.getHas_pay_pwd() == 1) {
            setTitleHeader("修改支付密码");
        }else {
            setTitleHeader("设置支付密码");
        }

        setImmersionBarTextDark(frameHeaderLayout,true);
    }

    @Override
    protected ChangePaymentPasswordPersenter createPresenter() {

        mpersenter = new ChangePaymentPasswordPersenter();
        return  mpersenter;
    }

    @Override
    protected void initView() {

        // The confirm watcher checks this visibility later to decide whether to mirror its text
        // into etOldPayment.
        if (loginUserBean.getHas_pay_pwd() == 1) {
            llOldPassword.setVisibility(View.VISIBLE);
        } else {
            llOldPassword.setVisibility(View.GONE);
        }
        tvForgetPassword.setOnClickListener(this);
        btSendCode.setOnClickListener(this);
    }
    @Override
    public void initData() {
        //监听支付密码的输入变化
        etOldPayment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The background is recomputed only while this field holds text. It becomes the
                // _ed drawable once all three fields are non-empty, and the _un drawable
                // otherwise.
                if(!StringUtils.isEmpty(s.toString())){

                    if (!StringUtils.isEmpty(s.toString()) && !StringUtils.isEmpty(etNewPayment.getText().toString()) && !StringUtils.isEmpty(etPaymentConfirm.getText().toString())) {
                        btSendCode.setBackground(ContextCompat.getDrawable(ChangePaymentPasswordActivity.this, R.drawable.icon_login_determine_ed));
                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(ChangePaymentPasswordActivity.this, R.drawable.icon_login_determine_un));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etNewPayment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the old-password watcher, here checking the old and confirm fields
                // alongside this one.
                if(!StringUtils.isEmpty(s.toString())){
                    if (!StringUtils.isEmpty(s.toString()) && !StringUtils.isEmpty(etOldPayment.getText().toString().toString()) && !StringUtils.isEmpty(etPaymentConfirm.getText().toString())) {
                        btSendCode.setBackground(ContextCompat.getDrawable(ChangePaymentPasswordActivity.this, R.drawable.icon_login_determine_ed));
                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(ChangePaymentPasswordActivity.this, R.drawable.icon_login_determine_un));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPaymentConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // With the old-password row hidden, the user never types in etOldPayment, so the
                // confirm text is copied into it. Without this copy, the three-field check below
                // could never pass in the set flow. For example, typing "1234" as the confirmation
                // also leaves "1234" in etOldPayment.
                if (llOldPassword.getVisibility() != View.VISIBLE) {
                    etOldPayment.setText(s);
                }
                if(!StringUtils.isEmpty(s.toString())){
                    if (!StringUtils.isEmpty(s.toString()) && !StringUtils.isEmpty(etOldPayment.getText().toString().toString()) && !StringUtils.isEmpty(etNewPayment.getText().toString())) {
                        btSendCode.setOnClickListener(ChangePaymentPasswordActivity.this);
                        btSendCode.setBackground(ContextCompat.getDrawable(ChangePaymentPasswordActivity.this, R.drawable.icon_login_determine_ed));
                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(ChangePaymentPasswordActivity.this, R.drawable.icon_login_determine_un));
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
            case R.id.tv_forget_password:
                Intent intent = new Intent();
                // The intent is started from the application context rather than this activity,
                // and Android allows that only with FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP together
                // with SINGLE_TOP reuses a forgotten-password screen already in that task instead
                // of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(BaseApplication.getInstance(),
                        ForgetPaymentPasswordActivity.class);
                BaseApplication.getInstance().startActivity(intent);
                break;
            case R.id.bt_send_code:
                // Change flow: fields are checked in screen order, and only the first empty one is
                // reported. The request is sent only when all three fields hold text.
                if (loginUserBean.getHas_pay_pwd() == 1) {
                    if(StringUtils.isEmpty(etOldPayment.getText().toString())) {
                        normalToast("输入旧支付密码");
                    }else if(StringUtils.isEmpty(etNewPayment.getText().toString())) {
                        normalToast("输入新支付密码");
                    }else if(StringUtils.isEmpty(etPaymentConfirm.getText().toString())) {
                        normalToast("确认支付密码");
                    }else {
                        // The values go into the presenter's requestMap under these keys, and
                        // readRecommend() is then called with no arguments, so the map must be
                        // filled before the call.
                        mpersenter.requestMap.put("old_password",  etOldPayment.getText().toString());
                        mpersenter.requestMap.put("new_password",  etNewPayment.getText().toString());
                        mpersenter.requestMap.put("confirm_password",  etPaymentConfirm.getText().toString());
                        mpersenter.readRecommend();
                    }
                }else {
                    // Set flow: no old password is put in the map, and the two fields go in as
                    // typed. readRecommendSetPay() is called afterwards on the same presenter.
                    mpersenter.requestMap.put("new_password",  etNewPayment.getText().toString());
                    mpersenter.requestMap.put("confirm_password",  etPaymentConfirm.getText().toString());
                    mpersenter.readRecommendSetPay();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onRightTitlClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_payment_password;
    }
}
