/*
 * Second step of changing the mobile number: readRecommend posts the inherited requestMap as JSON
 * to the mobile_validate action. A non-null response on an attached screen shows the server
 * message and closes the screen. A failure shows the failure message and leaves the screen open.
 * The loading indicator shown at the start is hidden in both callbacks.
 */
package com.telterex.dealer.persenter.user;

import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.user.ChangeNewMobileNumberActivity;

public class ChangeNewMobileNumberPersenter extends BasePersenter<ChangeNewMobileNumberActivity> {
    private ChangeNewMobileNumberActivity mActivity;
    @Override
    public void persenterStart(ChangeNewMobileNumberActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {
        this.mActivity=mActivity;
    }
    public void readRecommend(){
        // Uses the api.User controller, while the first step checked the code against Api.
        String reqeustUrl = APPConfig.getBaseRequest("Home","api.User","mobile_validate");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(reqeustUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object data) {
                mActivity.hideLoading();
                // Any non-null data counts as success here; the status string is not inspected.
                if(null != data && isViewAttached()) {
                    mActivity.showSuccessToast(message);
                    mActivity.finish();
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
