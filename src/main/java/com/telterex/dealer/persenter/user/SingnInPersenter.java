/*
 * Presenter for the sign-in screen. readRecommend fetches the sign-in record and passes it to
 * Continuous. readRecommendSingnin records a sign-in and then calls readRecommend again to reload
 * the record. Both post the inherited requestMap, show loading before the post and hide it in
 * either callback, and the last parsed record stays in the public singninbeen field.
 */
package com.telterex.dealer.persenter.user;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.SingnInBeen;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.activity.user.SignInActivity;

public class SingnInPersenter extends BasePersenter<SignInActivity> {

    private SignInActivity mActivity;
    public SingnInBeen singninbeen;
    /**
     * One Gson instance is reused for every parse of the record.
     */
    Gson gson = new Gson();

    @Override
    public void persenterStart(final SignInActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {
        mActivity = null;
    }

    /**
     * 签到信息获取
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("/index.php/Home/api.User/sign");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(final String status, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Success means any status that contains 1. For any other status, the screen
                    // only gets loading hidden.
                    if (status.contains("1")) {
                        singninbeen = gson.fromJson(data.toString(), SingnInBeen.class);
                        mActivity.Continuous(singninbeen);
                    }

                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String msg) {
                mActivity.hideLoading();
                if (msg != null) {
                    // A failure message that contains the word for login shows a toast and also
                    // opens LoginActivity; any other message only shows a toast.
                    if (msg.contains("登录")){
                        mActivity.showFailedToast(msg);
                        mActivity.startActivity(LoginActivity.class);
                    }else {
                        mActivity.showFailedToast(msg);
                    }
                }
            }
        }, this);
    }

    /**
     * 点击签到
     */
    public void readRecommendSingnin() {
        String url = APPConfig.getBaseRequest("/index.php/Home/api.User/user_sign");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String msg, Object data) {
                mActivity.hideLoading();
                // Success here is judged by a non-empty msg, not by status or data. The toast text
                // is fixed, and the record is fetched again so the screen shows the updated one.
                if (!StringUtils.isEmpty(msg)) {
                    mActivity.normalToast("签到成功");
                    readRecommend();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String msg) {
                mActivity.hideLoading();
                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }
}
