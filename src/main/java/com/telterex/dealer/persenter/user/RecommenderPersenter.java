/*
 * Submits an inviter id. readRecommend posts requestMap to the setInviteId endpoint and calls
 * UpDataChangeType on the activity when a non-null reply arrives while the view is attached;
 * otherwise it shows the failure message. persenterDestory does not clear the activity set by
 * persenterStart.
 */
package com.telterex.dealer.persenter.user;

import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.user.RecommenderNumberActivity;

public class RecommenderPersenter extends BasePersenter<RecommenderNumberActivity> {
    private RecommenderNumberActivity mActivity;


    @Override
    public void persenterStart(RecommenderNumberActivity iView) {
        this.mActivity = iView;
    }

    @Override
    public void persenterDestory() {

    }


    /**
     * The caller must fill requestMap first; the reply content is ignored and only its presence
     * matters.
     */
    public void readRecommend() {

        String url = APPConfig.getBaseRequest("Home", "api.User", "setInviteId");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String message, Object obj) {
                mActivity.hideLoading();
                if (obj != null && isViewAttached()) {
                    mActivity.UpDataChangeType();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                mActivity.hideLoading();
                // A null failure message only hides the loading indicator.
                if (message != null) {
                    mActivity.showFailedToast(message);
                }
            }
        }, this);
    }
}
