/*
 * Changes the login password: readRecommend posts the inherited requestMap as JSON to the password
 * action of api.User. Any non-null response on an attached screen shows the server message, and
 * the screen also closes when the status contains "1". Failures hide the loading indicator and
 * toast the failure message.
 */
package com.telterex.dealer.persenter.user;

import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.user.ChangePasswordActivity;

/**
 * 修改密码
 */

public class ChangePasswordPersenter extends BasePersenter<ChangePasswordActivity> {
    private ChangePasswordActivity mActivity;
    @Override
    public void persenterStart(ChangePasswordActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {

    }
    public void readRecommend(){
        String reqeustUrl = APPConfig.getBaseRequest("Home","api.User","password");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(reqeustUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()) {
                    // Substring test on status: "1" finishes the screen and then still toasts,
                    // while "0" only toasts and leaves the screen open.
                    if (status.contains("1")){
                        mActivity.finish();
                    }
                    mActivity.showSuccessToast(message);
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
