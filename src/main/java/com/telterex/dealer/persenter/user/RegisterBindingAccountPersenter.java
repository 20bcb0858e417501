/*
 * Backs the register-and-bind screen with three POST requests that share the inherited requestMap.
 * readRecommend binds an old account and copies the returned token into the stored login user.
 * readRecommendRegister asks the server to send a validation code, and readRecommendChangeType
 * fetches new-user rewards after a type change. Each shows loading, hides it on any reply and
 * reports to the activity only for a non-null reply while the view is attached; failures show the
 * server message when there is one. persenterDestory nulls the activity, so calls must come after
 * persenterStart and before it.
 */
package com.telterex.dealer.persenter.user;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.BindOldUser;
import com.telterex.dealer.model.NewUserRewards;
import com.telterex.dealer.ui.activity.user.RegisterBindingAccountActivity;

public class RegisterBindingAccountPersenter extends BasePersenter<RegisterBindingAccountActivity> {
    private RegisterBindingAccountActivity mActivity;


    @Override
    public void persenterStart(RegisterBindingAccountActivity iView) {
        this.mActivity = iView;
    }

    @Override
    public void persenterDestory() {
        mActivity=null;

    }


    /**
     * Unlike the old-account binding presenter, this keeps the stored islogin flag and skips
     * readInformation and JiguangSetUp. It only swaps the token before telling the activity
     * through upDateReadRecommend.
     */
    public void readRecommend() {

        String url = APPConfig.getBaseRequest("Home", "api.User", "bindOldUser");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String message, Object obj) {
                mActivity.hideLoading();
                if (obj != null && isViewAttached()) {
                    BindOldUser bindOldUser= JSON.parseObject(obj.toString(), BindOldUser.class);
                    BindOldUser.UserBean userBean=bindOldUser.getUser();
                    // Assumes a login user is already stored; it is edited in place, so every
                    // field except the token is kept.
                    LoginUserBean loginuserbean=  MAFApplication.getApplication().
                            getUserInfoConfig().getLoginUser();

                    loginuserbean.setToken(userBean.getToken());
                    MAFApplication.getApplication().
                            getUserInfoConfig().setLoginUser(loginuserbean);
                    mActivity.upDateReadRecommend();

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                mActivity.hideLoading();
                if (message != null) {
                    mActivity.showFailedToast(message);
                }
            }
        }, this);
    }


    /**
     * Uses the single-path form of getBaseRequest; the reply body is not parsed and only its
     * message is shown as a success toast.
     */
    public void readRecommendRegister() {

        String url = APPConfig.getBaseRequest("/index.php?m=Home&c=Api&a=send_validate_code");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String message, Object obj) {
                mActivity.hideLoading();
                if (obj != null && isViewAttached()) {
                    mActivity.showSuccessToast(message);

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                mActivity.hideLoading();
                if (message != null) {
                    mActivity.showFailedToast(message);
                }
            }
        }, this);
    }

    /**
     * The reply is parsed with fastjson into NewUserRewards; the success toast is shown before the
     * activity receives the rewards.
     */
    public void readRecommendChangeType() {

        String url = APPConfig.getBaseRequest("Home", "api.User", "changeType");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String message, Object obj) {
                mActivity.hideLoading();
                if (obj != null && isViewAttached()) {
                    NewUserRewards newUserRewards=JSON.parseObject(obj.toString(),NewUserRewards.class);

                    mActivity.showSuccessToast(message);
                    mActivity.UpDataChangeType(newUserRewards);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                mActivity.hideLoading();
                if (message != null) {
                    mActivity.showFailedToast(message);
                }
            }
        }, this);
    }

}
