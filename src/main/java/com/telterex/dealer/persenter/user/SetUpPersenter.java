/*
 * Presenter for the settings screen; it only holds and releases its SetUpActivity, and
 * readRecommend has no body.
 */
package com.telterex.dealer.persenter.user;

import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.ui.activity.user.SetUpActivity;

public class SetUpPersenter extends BasePersenter<SetUpActivity> {

    private SetUpActivity mActivity;

    @Override
    public void persenterStart(final SetUpActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {
        // Loading is hidden before the activity is dropped, so mActivity must still be set when
        // teardown runs.
        mActivity.hideLoading();
        mActivity = null;
    }

    /**
     * 个人信息获取
     */
    public void readRecommend() {

    }


}
