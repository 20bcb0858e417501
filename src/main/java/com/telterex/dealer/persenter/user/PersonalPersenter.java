/*
 * Logs the user out on the server. readRecommend posts requestMap to the logout endpoint and shows
 * the server's message as a plain toast on success or as a failure toast otherwise. persenterStart
 * must have stored the activity first.
 */
package com.telterex.dealer.persenter.user;

import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.user.PersonActivity;

public class PersonalPersenter extends BasePersenter<PersonActivity> {
    private PersonActivity mActivity;


    @Override
    public void persenterStart(PersonActivity iView) {
        this.mActivity = iView;
    }

    @Override
    public void persenterDestory() {

        mActivity = mActivity;
    }


    /**
     * The caller fills requestMap; a success reply with null obj, or one that arrives after the
     * view detached, only hides the loading indicator.
     */
    public void readRecommend() {

        String url = APPConfig.getBaseRequest("Home", "api.Login", "logout");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String message, Object obj) {
                mActivity.hideLoading();
                if (obj != null && isViewAttached()) {
                    mActivity.normalToast(message);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                // A null failure message hides the loading indicator without any toast.
                mActivity.hideLoading();
                if (message != null) {
                    mActivity.showFailedToast(message);
                }
            }
        }, this);
    }


}
