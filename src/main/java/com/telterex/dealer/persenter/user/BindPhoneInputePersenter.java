/*
 * Drives a phone-binding screen with two independent requests that post the inherited requestMap
 * as JSON and share the same loading and failure handling. readRecommend asks the server to send a
 * validation code. On success it toasts the server message and tells the screen to update its
 * binding state. readRecommendCheckPhone checks a phone number and passes the parsed JSON response
 * to the screen. What requestMap holds at call time decides what each request sends.
 */
package com.telterex.dealer.persenter.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.user.BindPhoneInputeActivity;

/**
 * 绑定手机号
 */

public class BindPhoneInputePersenter extends BasePersenter<BindPhoneInputeActivity> {
    private BindPhoneInputeActivity mActivity;
    @Override
    public void persenterStart(BindPhoneInputeActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {
        // Cleared on destroy so the presenter no longer holds the screen afterwards.
        this.mActivity=null;
    }
    public void readRecommend(){
        // Given as a full query path, unlike the module, controller and action form used in
        // readRecommendCheckPhone.
        String reqeustUrl = APPConfig.getBaseRequest("/index.php?m=Home&c=Api&a=send_validate_code");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(reqeustUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()) {
                    mActivity.showSuccessToast(message);
                    mActivity.UpDataReadRecommendBinding();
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
    public void readRecommendCheckPhone(){
        String reqeustUrl = APPConfig.getBaseRequest("Home","Api","checkPhone");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(reqeustUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()) {
                    // data is turned back into text and parsed with fastjson, so a response that
                    // is not a JSON object fails here rather than in the screen.
                    JSONObject jsonObject = JSON.parseObject(data.toString());
                    mActivity.UpDataReadRecommend(jsonObject);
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
