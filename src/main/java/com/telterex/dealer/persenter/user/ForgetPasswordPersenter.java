/*
 * Sends the forgot-password form, held in the inherited request map, to the password recovery
 * endpoint and reports the outcome on the activity.
 */
package com.telterex.dealer.persenter.user;

import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.user.ForgetPasswordActivity;

/**
 * des: 忘记密码
 */
public class ForgetPasswordPersenter extends BasePersenter<ForgetPasswordActivity> {

    /**
     * The screen is set in persenterStart, and persenterDestory leaves it in place.
     */
    private ForgetPasswordActivity mActivity;

    @Override
    public void persenterStart(ForgetPasswordActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {
    }

    /**
     * Posts requestMap as the caller filled it. Loading is hidden on both outcomes, and a failure
     * shows an error toast only when its message is not null.
     */
    public void readRecommend(){
        String url= APPConfig.getBaseRequest("Home","api.User","findPassword");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object reqeustData) {
                        mActivity.hideLoading();
                        if (reqeustData!=null && isViewAttached()){
                            // Any code string containing "1", such as "1" or "10", closes the
                            // screen, while "0" keeps it open. Either way the server message is
                            // shown as a success toast.
                            if (code.contains("1")){
                                mActivity.finish();
                            }
                            mActivity.showSuccessToast(message);
                        }
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int errorcode, String message) {
                        mActivity.hideLoading();
                        if (message!=null){
                            mActivity.showFailedToast(message);
                        }
                    }
                }, this);
    }
}
