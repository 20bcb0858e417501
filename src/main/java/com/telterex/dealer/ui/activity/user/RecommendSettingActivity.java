/*
 * Shows and toggles the logged-in user's recommend setting as an on/off image. initData and Update
 * both read the cached login user from the application and show the on icon only when
 * getRecommend_setting() is exactly "1"; any other value, null included, shows off. A tap puts the
 * opposite value into the presenter's requestMap under "switch" and calls readRecommend.
 * upDateReadRecommend asks the presenter to reload user info with this activity as the callback,
 * and Update() then redraws the icon from the fresh data.
 */
package com.telterex.dealer.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.inter.UpdateUserInformation;
import com.telterex.dealer.persenter.user.RecommendSettingPersenter;
import com.telterex.dealer.utils.FastClickUtils;

public class RecommendSettingActivity extends BaseActivity<RecommendSettingActivity, RecommendSettingPersenter>implements View.OnClickListener, UpdateUserInformation {

    @BindView(R.id.iv_off)
    ImageView iv_off;
    /**
     * Built once in createPresenter and reused on later calls, so requestMap entries stay on one
     * presenter.
     */
    RecommendSettingPersenter mpersenter;
    /**
     * onClick reads this to choose the value to send, so it must be refreshed by initData and
     * Update before a tap.
     */
    LoginUserBean loginUserBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("推荐管理");
        setImmersionBarTextDark(frameHeaderLayout,true);
    }

    @Override
    protected RecommendSettingPersenter createPresenter() {
        if (mpersenter == null) {
            mpersenter = new RecommendSettingPersenter();
        }
        return mpersenter;
    }

    @Override
    protected void initView() {
        iv_off.setOnClickListener(this);
    }

    @Override
    public void initData() {
        loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
        // Calling equals on the literal keeps a null setting from throwing; null shows the off
        // icon.
        iv_off.setImageResource("1".equals(loginUserBean.getRecommend_setting())?R.mipmap.ic_recommend_on:R.mipmap.ic_recommend_off);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_setting;
    }

    @Override
    public void onRightTitlClick(View v) {

    }

    @Override
    public void onClick(View v) {
        // Drops taps that FastClickUtils judges too close together, so one toggle request is sent
        // per tap.
        if (FastClickUtils.getInstance().isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_off:
                // Example: a stored "1" sends "0", while "0" or null sends "1". The icon is not
                // changed here; it changes only when Update reloads the user.
                mpersenter.requestMap.put("switch","1".equals(loginUserBean.getRecommend_setting())?"0":"1");
                mpersenter.readRecommend();
                break;
        }
    }

    public void upDateReadRecommend() {
        mpersenter.readInformation(this);
    }

    @Override
    public void Update() {
        loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
        iv_off.setImageResource("1".equals(loginUserBean.getRecommend_setting())?R.mipmap.ic_recommend_on:R.mipmap.ic_recommend_off);
    }

}
