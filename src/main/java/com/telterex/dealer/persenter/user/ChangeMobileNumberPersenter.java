/*
 * First step of changing the mobile number: readRecommend posts the inherited requestMap as JSON
 * to check a validation code. When the response status contains "1", the screen opens the
 * new-number screen and closes itself. Any non-null response on an attached screen also toasts the
 * server message. Failures hide the loading indicator and show the failure message.
 */
package com.telterex.dealer.persenter.user;

import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.user.ChangeMobileNumberActivity;
import com.telterex.dealer.ui.activity.user.ChangeNewMobileNumberActivity;

/**
 * 更换手机号码
 */

public class ChangeMobileNumberPersenter extends BasePersenter<ChangeMobileNumberActivity> {
    private ChangeMobileNumberActivity mActivity;
    @Override
    public void persenterStart(ChangeMobileNumberActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {

    }
    public void readRecommend(){
        String reqeustUrl = APPConfig.getBaseRequest("Home","Api","check_validate_code");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(reqeustUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()) {
                    // contains is a substring test, so a status of "1" opens the new-number screen
                    // while "0" only shows the toast below.
                    if (status.contains("1")){
                        mActivity.startActivity(ChangeNewMobileNumberActivity.class);
                        // Finishing after starting the next screen drops this step from the back
                        // stack.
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
