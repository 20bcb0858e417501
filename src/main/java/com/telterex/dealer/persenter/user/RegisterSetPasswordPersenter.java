/*
 * Presenter for the password step of registration. It sends a code request, a normal registration
 * and an authorised registration, each posting the inherited requestMap and reporting back to
 * RegisterSetPasswordActivity. Plain registration parses the returned user and hands it to the
 * screen through gotoUpData. Authorised registration instead stores the user as logged in, calls
 * JiguangSetUp with the user id and tags, and goes straight to MainActivity. Each call shows
 * loading before the post and hides it in both callbacks, so persenterStart must have set
 * mActivity first.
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
import com.telterex.dealer.ui.activity.user.RegisterSetPasswordActivity;

public class RegisterSetPasswordPersenter extends BasePersenter<RegisterSetPasswordActivity> {

    /**
     * Held from persenterStart until persenterDestory sets it back to null.
     */
    private RegisterSetPasswordActivity mActivity;

    @Override
    public void persenterStart(final RegisterSetPasswordActivity activity) {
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
                // The toast depends only on data being non-null; status is not checked here,
                // unlike in the two registration calls.
                if (data != null) {
                    if (!isViewAttached()) {
                        return;
                    }
                    ///验证码获取成功！
                    mActivity.showSuccessToast(msg);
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

    /**
     * 注册
     */
    public void readRecommendRegister() {
        String url = APPConfig.getBaseRequest("home","api.Login","reg");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Success means any status that contains 1. Any other status ends with loading
                    // hidden and no toast.
                    if (status.contains("1")){
                        String resultStr = data.toString();
                        // The user is parsed with Gson, and gotoUpData receives it before the
                        // success toast is shown.
                        LoginUserBean loginUserBean = new Gson().fromJson(resultStr, LoginUserBean.class);
                         mActivity.gotoUpData(loginUserBean);
                        mActivity.showSuccessToast(msg);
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

    /**
     * 授权注册
     */
    public void readRecommendOauthReg() {
        String url = APPConfig.getBaseRequest("home","api.LoginApi","oauthReg");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // As in plain registration, only a status that contains 1 goes on; any other
                    // status just leaves loading hidden.
                    if (status.contains("1")){
                        String resultStr = data.toString();
                        LoginUserBean bean = new Gson().fromJson(resultStr, LoginUserBean.class);
                        // The parsed user is marked as logged in before it is stored, so the
                        // stored user carries islogin 1.
                        bean.setIslogin(1);
                        // The user is saved before MainActivity is started, so it is already in
                        // the user config when that screen opens.
                        MAFApplication.getApplication().getUserInfoConfig().setLoginUser(bean);
                        JiguangSetUp(bean.getUser_id(),bean.getJpush_tags());
                        mActivity.showSuccessToast(msg);
                        Intent intent=new Intent();
                        // The start goes through the application context, which needs
                        // FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP together with SINGLE_TOP reuses a
                        // MainActivity already in the task and drops the screens above it, and
                        // this screen then finishes.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK
                                |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.setClass(BaseApplication.getInstance(), MainActivity.class);
                        BaseApplication.getInstance().startActivity(intent);
                        mActivity.finish();
                    }
                }


            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String msg) {
                // Loading is hidden in every case; only the toast is skipped when msg is null.
                mActivity.hideLoading();
                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }
}
