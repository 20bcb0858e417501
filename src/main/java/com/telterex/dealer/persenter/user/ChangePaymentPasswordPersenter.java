/*
 * Updates or sets the payment password and keeps the cached login user in step with the result.
 * readRecommend posts the inherited requestMap to updatePayPwd, and readRecommendSetPay posts it
 * to setPayPwd. Both use the same callbacks. On a non-null response to an attached screen, each
 * marks the loginUserBean field as having a payment password, writes it back through the
 * application's user info config, toasts the server message and closes the screen. Failures only
 * hide the loading indicator and toast the message.
 */
package com.telterex.dealer.persenter.user;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.user.ChangePaymentPasswordActivity;

/**
 * 修改支付密码
 */

public class ChangePaymentPasswordPersenter extends BasePersenter<ChangePaymentPasswordActivity> {
    private ChangePaymentPasswordActivity mActivity;
    /**
     * Read once, when the presenter is created, from MAFApplication, then written back through
     * BaseApplication after a successful request; both methods change this same object.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();

    @Override
    public void persenterStart(ChangePaymentPasswordActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {

    }
    public void readRecommend(){
        String reqeustUrl = APPConfig.getBaseRequest("Home","api.User","updatePayPwd");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(reqeustUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()) {
                    // Set before setLoginUser so the stored user already carries the flag; a
                    // failed request never touches it.
                    loginUserBean.setHas_pay_pwd(1);
                    //设置value为1 代表设置了支付密码
                    BaseApplication.getInstance().getUserInfoConfig().setLoginUser(loginUserBean);
                    mActivity.showSuccessToast(message);
                    mActivity.finish();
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
    public void readRecommendSetPay(){
        String reqeustUrl = APPConfig.getBaseRequest("Home","api.User","setPayPwd");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(reqeustUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()) {
                    // Same update as in readRecommend; only the action name differs between the
                    // two methods.
                    loginUserBean.setHas_pay_pwd(1);
                    //设置value为1 代表设置了支付密码
                    BaseApplication.getInstance().getUserInfoConfig().setLoginUser(loginUserBean);
                    mActivity.showSuccessToast(message);
                    mActivity.finish();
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
