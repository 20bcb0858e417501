/*
 * Presenter for the WeChat registration screen with two POST requests built from the inherited
 * requestMap: one sends a verification code and the other checks the entered phone number. Loading
 * is shown before each request and hidden in both callbacks, and a failure that carries a message
 * becomes a failed toast. Neither success handler looks at the code string, so any reply with
 * non-null data is passed on. The code request then triggers UpDataReadRecommendBinding, and the
 * phone check hands the parsed JSON to UpDataReadRecommend.
 */
package com.telterex.dealer.persenter.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.user.WeChatRegisterActivity;

/**
 * 注册
 */

public class WeChatRegisterPersenter extends BasePersenter<WeChatRegisterActivity> {
    private WeChatRegisterActivity mActivity;

    @Override
    public void persenterStart(WeChatRegisterActivity activity) {
        mActivity = activity;
    }


    @Override
    public void persenterDestory() {
        mActivity = null;
    }


    public void readRecommend() {//获取验证码
        String url=APPConfig.getBaseRequest("/index.php?m=Home&c=Api&a=send_validate_code");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                // A reply with null data ends here with no toast, even when the server sent a
                // message.
                if (data==null||!isViewAttached()){
                    return;
                }
                mActivity.showSuccessToast(msg);
                mActivity.UpDataReadRecommendBinding();
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                mActivity.hideLoading();
                if (errorMsg!=null){
                    mActivity.showFailedToast(errorMsg);
                }
            }
        },this);
    }

    public void readRecommendCheckPhone() {//注册手机号检查,(微信)
        String url=APPConfig.getBaseRequest("Home","Api","checkPhone");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data==null||!isViewAttached()){
                    return;
                }
                // The raw data is parsed again from its string form into a fastjson JSONObject,
                // which is handed to the activity unchanged.
                JSONObject resource = JSON.parseObject(data.toString());
                mActivity.UpDataReadRecommend(resource);//更新数据
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                mActivity.hideLoading();
                if (errorMsg!=null){
                    mActivity.showFailedToast(errorMsg);
                }
            }
        },this);
    }
}
