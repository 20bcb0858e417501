/*
 * Presenter for the phone-binding screen that sends two POST requests with the inherited
 * requestMap: one asks for a verification code, and the other binds the phone for a WeChat login
 * and signs the user in. Each request shows the activity's loading view first and hides it in both
 * the success and the failure callback. persenterStart sets the activity reference and
 * persenterDestory clears it, so the request methods rely on being called between the two. A
 * successful bind stores the parsed user, passes its id and push tags to JiguangSetUp, opens
 * MainActivity and finishes this screen.
 */
package com.telterex.dealer.persenter.user;

import android.content.Intent;

import com.google.gson.Gson;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.user.WeChatBindingActivity;

/**
 * 绑定手机号
 */

public class WeChatBindingPersenter extends BasePersenter<WeChatBindingActivity> {
    /**
     * Holds the activity only between persenterStart and persenterDestory; every request method
     * and callback uses it without a null check.
     */
    private WeChatBindingActivity mActivity;

    @Override
    public void persenterStart(WeChatBindingActivity activity) {
        mActivity = activity;
    }


    @Override
    public void persenterDestory() {
        mActivity = null;
    }


    public void readRecommend() {//获取验证码
        String url=APPConfig.getBaseRequest("/index.php?m=Home&c=Api&a=send_validate_code");
        mActivity.showLoading();
        // A reply with null data ends here without any toast; otherwise the server message is
        // shown as a success toast whatever code came back.
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data==null||!isViewAttached()){
                    return;
                }
                if(code.contains("1")){
                    mActivity.showSuccessToast(msg);
                }else{
                    mActivity.showSuccessToast(msg);
                }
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

    public void readRecommendOauthReg() {//绑定手机号 (微信)
        String url=APPConfig.getBaseRequest("home","api.LoginApi","oauthReg");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data==null||!isViewAttached()){
                    return;
                }
                // Success is any code string that contains the character 1, so both "1" and "10"
                // pass; any other code leaves the screen as it is and shows no message.
                if(code.contains("1")){
                    LoginUserBean userInfo=new Gson().fromJson(data.toString(),LoginUserBean.class);
                    // Marks the parsed user as logged in before it is saved as the application's
                    // login user.
                    userInfo.setIslogin(1);
                    MAFApplication.getApplication().getUserInfoConfig().setLoginUser(userInfo);
                    JiguangSetUp(userInfo.getUser_id(),userInfo.getJpush_tags());//设置极光
                    mActivity.showSuccessToast(msg);
                    Intent intent =new Intent();
                    // NEW_TASK is needed because the activity is started through the application
                    // context rather than an activity; CLEAR_TOP with SINGLE_TOP reuses a running
                    // MainActivity and drops the screens above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setClass(BaseApplication.getInstance(), MainActivity.class);
                    BaseApplication.getInstance().startActivity(intent);
                    mActivity.finish();
                }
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
