/*
 * Settings menu with three rows, each opening its own screen: personal settings, account security
 * and feedback. initData calls the presenter's readRecommend once the screen is set up.
 */
package com.telterex.dealer.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.user.SetUpPersenter;
import com.telterex.dealer.ui.activity.personalcenter.ComplaintActivity;

/**
 * 设置：个人设置、账号安全、使用反馈
 */
public class SetUpActivity extends BaseActivity<SetUpActivity, SetUpPersenter> implements View.OnClickListener {

    @BindView(R.id.rl_personal_settings)
    RelativeLayout rlPersonalSettings;
    @BindView(R.id.rl_account_security)
    RelativeLayout rlAccountSecurity;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    /**
     * Set in createPresenter. initData calls into it, so it must exist before initData runs.
     */
    SetUpPersenter mpersenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("设置");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected SetUpPersenter createPresenter() {
        mpersenter = new SetUpPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void initView() {
        // All three rows share onClick, which routes by view id; any other id does nothing.
        rlPersonalSettings.setOnClickListener(this);
        rlAccountSecurity.setOnClickListener(this);
        rlFeedback.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_personal_settings://个人设置
                startActivity(PersonActivity.class);
                break;
            case R.id.rl_account_security://账号安全
                startActivity(AccountSecurityActivity.class);
                break;
            case R.id.rl_feedback://使用反馈
                startActivity(ComplaintActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
