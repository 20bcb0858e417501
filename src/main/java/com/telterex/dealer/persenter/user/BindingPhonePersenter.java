/*
 * Binds a phone number to the account in two steps. readRecommend asks the server to send a
 * validation code, and bindPhone submits the binding. Both post the inherited requestMap as JSON,
 * show a loading indicator until a callback runs, and show the server message on failure. A
 * successful bind opens the main screen, closes this one and stores 0 under need_bind_phone.
 */
package com.telterex.dealer.persenter.user;

import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.user.BindingPhoneActivity;
import com.telterex.dealer.utils.SPUtils;

/**
 * 绑定手机号码
 */

public class BindingPhonePersenter extends BasePersenter<BindingPhoneActivity> {
    /**
     * Set by persenterStart and set back to null by persenterDestory.
     */
    private BindingPhoneActivity mActivity;
    @Override
    public void persenterStart(BindingPhoneActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {
        this.mActivity=null;
    }
    public void readRecommend(){
        String reqeustUrl = APPConfig.getBaseRequest("/index.php?m=Home&c=Api&a=send_validate_code");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(reqeustUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object data) {
                mActivity.hideLoading();
                // Only a non-null response on an attached view reaches the toast; hideLoading has
                // already run either way.
                if(null != data && isViewAttached()) {
                    if (status.contains("1")){
                        mActivity.showSuccessToast(message);
                    }
                    else {
                        mActivity.showSuccessToast(message);
                    }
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

    /**
     * 绑定手机号码
     */
    public void bindPhone(){
        String reqeustUrl = APPConfig.getBaseRequest("home","api.User","bindPhone");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(reqeustUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()) {
                    // Starting the main screen and then finishing this one removes the bind step
                    // from the back stack.
                    mActivity.startActivity(MainActivity.class);
                    mActivity.finish();
                    // Written only after a successful bind; a failed bind never touches
                    // need_bind_phone.
                    SPUtils.put("need_bind_phone",0);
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
