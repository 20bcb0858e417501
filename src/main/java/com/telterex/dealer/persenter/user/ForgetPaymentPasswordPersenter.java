/*
 * Posts the forgot-payment-password form from the inherited request map to its endpoint; a reply
 * with data shows the server message and closes the screen.
 */
package com.telterex.dealer.persenter.user;

import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.user.ForgetPaymentPasswordActivity;

/**
 * des: 忘记支付密码
 */
public class ForgetPaymentPasswordPersenter extends BasePersenter<ForgetPaymentPasswordActivity> {

    private ForgetPaymentPasswordActivity mActivity;

    @Override
    public void persenterStart(ForgetPaymentPasswordActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {
    }

    /**
     * Unlike the login-password flow, success here ignores the code: any reply with data and an
     * attached view finishes the activity. A failure hides loading and toasts a non-null message.
     */
    public void readRecommend(){
        String url= APPConfig.getBaseRequest("Home","api.User","forgetPayPwd");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object reqeustData) {
                        mActivity.hideLoading();
                        if (reqeustData!=null && isViewAttached()){
                            mActivity.showSuccessToast(message);
                            mActivity.finish();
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
