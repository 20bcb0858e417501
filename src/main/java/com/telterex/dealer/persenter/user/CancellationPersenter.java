/*
 * Sends an account cancellation request for the screen the presenter was started with.
 * readRecommend posts the inherited requestMap as JSON to the do_cancel action. On a non-null
 * response the screen shows the server message and logs the user out. On failure it shows the
 * failure message instead. The loading indicator is hidden in both callbacks.
 */
package com.telterex.dealer.persenter.user;

import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.user.CancellationActivity;

/**
 * 账号注销
 */

public class CancellationPersenter extends BasePersenter<CancellationActivity> {
    private CancellationActivity mActivity;
    @Override
    public void persenterStart(CancellationActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {

    }
    public void readRecommend(){
        String reqeustUrl = APPConfig.getBaseRequest("Home","api.Login","do_cancel");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(reqeustUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object data) {
                mActivity.hideLoading();
                // logout is reached only after a successful response on an attached screen; the
                // failure callback never calls it.
                if(null != data && isViewAttached()) {
                    mActivity.normalToast(message);
                    mActivity.logout();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestFailCode, String message) {
                mActivity.hideLoading();
                if(null != message) {
                    mActivity.showFailedToast(message);
                }
            }
        }, this);
    }


}
