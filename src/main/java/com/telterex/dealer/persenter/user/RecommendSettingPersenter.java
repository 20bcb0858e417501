/*
 * Saves the user's recommend setting. readRecommend posts the caller-filled requestMap to the
 * recommendSetting endpoint and, on a non-null reply while the view is attached, tells the
 * activity through upDateReadRecommend; failures show the server message. persenterDestory nulls
 * the activity set by persenterStart, so readRecommend must be called between the two.
 */
package com.telterex.dealer.persenter.user;

import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.user.RecommendSettingActivity;

public class RecommendSettingPersenter extends BasePersenter<RecommendSettingActivity> {
    private RecommendSettingActivity mActivity;


    @Override
    public void persenterStart(RecommendSettingActivity iView) {
        this.mActivity = iView;


    }

    @Override
    public void persenterDestory() {

        mActivity = null;
    }


    public void readRecommend() {

        String url = APPConfig.getBaseRequest("Home", "api.User", "recommendSetting");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String message, Object obj) {
                mActivity.hideLoading();
                // The reply body is not read; its presence alone triggers the activity update.
                if (obj != null && isViewAttached()) {
                    mActivity.upDateReadRecommend();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                mActivity.hideLoading();
                // With a null message, a failure does nothing beyond hiding the loading indicator.
                if (message != null) {
                    mActivity.showFailedToast(message);
                }
            }
        }, this);
    }


}
