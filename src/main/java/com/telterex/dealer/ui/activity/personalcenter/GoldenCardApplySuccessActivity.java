/*
 * Confirms that a gold-card application was submitted and closes when the complete button is
 * tapped. It is opened just before GoldenCardApplyActivity finishes itself, so the form is no
 * longer on the back stack below it.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.personalcenter.GoldenCardApplySuccessPersenter;

/**
 * 金卡申请提交成功
 */
public class GoldenCardApplySuccessActivity extends BaseActivity<GoldenCardApplySuccessActivity, GoldenCardApplySuccessPersenter> implements View.OnClickListener {

    @BindView(R.id.bt_complete)
    Button btComplete;
    GoldenCardApplySuccessPersenter mpersenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("提交成功");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected GoldenCardApplySuccessPersenter createPresenter() {
        mpersenter = new GoldenCardApplySuccessPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_golden_card_apply_success;
    }

    @Override
    protected void initView() {
        btComplete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_complete:
                // finish() is the only action here. Since the form has already finished, the user
                // lands on the screen that opened the form.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
