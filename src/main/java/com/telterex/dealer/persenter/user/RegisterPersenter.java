/*
 * Presenter for the registration screen. It keeps the RegisterActivity it is given at start and
 * posts two requests with the inherited requestMap, then calls back into the activity when each
 * one answers. Both requests show loading before they post and hide it in either callback, so they
 * must only be called while mActivity is set, between persenterStart and persenterDestory. A
 * success on either path ends in UpDataReadRecommend, which lets the screen move to its next step.
 */
package com.telterex.dealer.persenter.user;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.CheckPhone;
import com.telterex.dealer.ui.activity.user.RegisterActivity;

public class RegisterPersenter extends BasePersenter<RegisterActivity> {

    /**
     * Held from persenterStart until persenterDestory sets it back to null; the callbacks below
     * read it directly.
     */
    private RegisterActivity mActivity;

    @Override
    public void persenterStart(final RegisterActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {
        mActivity = null;
    }

    /**
     * 获取验证码
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("/index.php?m=Home&c=Api&a=send_validate_code");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(final String status, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // status is a string, and any value that contains the character 1 counts as
                    // success, for example "1" or "10". Both branches toast msg, but only the
                    // success branch calls UpDataReadRecommend.
                    if (status.contains("1")) {
                        mActivity.showSuccessToast(msg);
                        mActivity.UpDataReadRecommend();
                    } else {
                        mActivity.showSuccessToast(msg);
                    }

                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String msg) {
                mActivity.hideLoading();
                // Loading is hidden in every case; only the toast is skipped when msg is null.
                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }

    /**
     * 注册信息，验证手机是否已注册
     */
    public void readRecommendCheckPhone() {
        String url = APPConfig.getBaseRequest("Home","Api","checkPhone");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // The reply is parsed with fastjson into CheckPhone. A state above zero, for
                    // example 1, lets the screen continue. A state of 0 or below shows the
                    // server's message as a plain toast.
                    CheckPhone checkPhone = JSON.parseObject(data.toString(),CheckPhone.class);
                    if (checkPhone.getState()>0) {
                        mActivity.UpDataReadRecommend();
                    } else {
                        mActivity.normalToast(checkPhone.getMsg());
                    }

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
