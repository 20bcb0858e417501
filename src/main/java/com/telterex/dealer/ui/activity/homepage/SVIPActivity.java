/*
 * A screen backed by an SVIPPersenter. onCreate runs the base setup, sets a gray right-hand header
 * text, and switches the status bar to dark text over frameHeaderLayout.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.Member;
import com.telterex.dealer.persenter.homepage.SVIPPersenter;

public class SVIPActivity extends BaseActivity<SVIPActivity, SVIPPersenter> implements View.OnClickListener {
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    /**
     * This is the same presenter instance that createPresenter() hands to the base class, kept so
     * this screen can call it directly.
     */
    SVIPPersenter mpersenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        setHeaderRightText("搜索", R.color.gray_999999);
        setImmersionBarTextDark(frameHeaderLayout, true);

    }

    @Override
    public void onRightTitlClick(View view) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected SVIPPersenter createPresenter() {
        // Each call makes a fresh presenter and also saves it in mpersenter, so the field points
        // at the last one returned.
        mpersenter = new SVIPPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_svip;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

    }

    public void readRecommendUpdata(Member content) {
    }

}
