/*
 * Collects a customer's full name, ID number, phone number and inviter for registration on their
 * behalf, and submits them through AssistRegisterPersenter. A submit click checks the four fields
 * in order and stops at the first empty one with a toast. When all four are filled, it copies the
 * trimmed values into the presenter's requestMap under fixed keys and calls saveApply. saveSuccess
 * is the success path: it shows a toast and closes the screen.
 */
package com.telterex.dealer.ui.activity.assistReg;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.user.AssistRegisterPersenter;

public class AssistRegisterActivity extends BaseActivity<AssistRegisterActivity, AssistRegisterPersenter> {
    /**
     * Assigned only in createPresenter; onViewClicked uses it without a null check, so it must
     * already be set before any submit click.
     */
    AssistRegisterPersenter mPresenter;
    @BindView(R.id.et_full_name)
    EditText etFullName;
    @BindView(R.id.et_number_id)
    EditText etNumberID;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_invite)
    EditText etInvite;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assist_register;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("代客注册");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected AssistRegisterPersenter createPresenter() {
        // Reuses the cached instance, so repeated calls return the same presenter that
        // onViewClicked fills.
        if (mPresenter == null) {
            mPresenter = new AssistRegisterPersenter();
        }
        return mPresenter;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submission:
                // The checks run in screen order, and only the first empty field is reported; for
                // example, with name and phone both blank, only the name prompt is shown.
                if (StringUtils.isEmpty(etFullName.getText().toString())) {
                    normalToast("填写真实姓名");
                } else if (StringUtils.isEmpty(etNumberID.getText().toString())) {
                    normalToast("填写身份证号");
                } else if (StringUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    normalToast("填写手机号码");
                } else if (StringUtils.isEmpty(etInvite.getText().toString())) {
                    normalToast("填写推荐人");
                } else {
                    // Emptiness is checked on the raw text, but the stored values are trimmed; the
                    // map keys are the request parameter names the presenter sends.
                    mPresenter.requestMap.put("real_name", etFullName.getText().toString().trim());
                    mPresenter.requestMap.put("id_card", etNumberID.getText().toString().trim());
                    mPresenter.requestMap.put("mobile", etPhoneNumber.getText().toString().trim());
                    mPresenter.requestMap.put("invite", etInvite.getText().toString().trim());
                    mPresenter.saveApply();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called once the presenter reports a successful save; finish closes the form, so a new
     * registration needs a fresh screen.
     */
    public void saveSuccess() {
        showXToast("提交成功");
        finish();
    }
}
