/*
 * Looks up a user account by phone number. getCode asks the server to send a verification code for
 * account lookup, and findID posts the phone number with that code and shows the parsed result.
 * Both reuse the inherited request map and clear it first, so fields from one call do not leak
 * into the other.
 */
package com.telterex.dealer.persenter.user;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.FindIDResultBean;
import com.telterex.dealer.ui.activity.user.FindIDActivity;

/**
 * des: 查询账号
 */
public class LoginFindIDPersenter extends BasePersenter<FindIDActivity> {

    /**
     * The view is set in persenterStart and cleared in persenterDestory.
     */
    private FindIDActivity mActivity;

    @Override
    public void persenterStart(FindIDActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {
        mActivity = null;
    }

    public void findID(String phoneNumber, String code) {
        // Unlike the other presenters, this one passes the whole query string as one argument.
        String url = APPConfig.getBaseRequest("index.php?m=Home&c=api.User&a=checkByPhone");
        mActivity.showLoading();
        // Clearing removes the "type", "scene" and "send" keys left by getCode, so only mobile and
        // code are posted.
        requestMap.clear();
        requestMap.put("mobile", phoneNumber);
        requestMap.put("code", code);
        MAFMobileRequest.postJsonRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object reqeustData) {
                        mActivity.hideLoading();
                        if (reqeustData != null && isViewAttached()) {
                            // The reply data is turned back into JSON text and parsed into
                            // FindIDResultBean for the activity to show.
                            FindIDResultBean resultBean = new Gson().fromJson(reqeustData.toString(), FindIDResultBean.class);
                            mActivity.showFindIDResult(resultBean);
                        }
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int code, String message) {
                        mActivity.hideLoading();
                        if (message != null) {
                            mActivity.showFailedToast(message);
                        }
                    }
                }, this);
    }

    /**
     * Sends the phone number as the code target with type "phone". Success only calls
     * onGetCodeSuccess; the code itself is never returned here.
     */
    public void getCode(String phoneNumber) {
        String url = APPConfig.getBaseRequest("index.php?m=Home&c=Api&a=send_validate_code");
        mActivity.showLoading();
        // Clearing drops the "mobile" and "code" keys left by an earlier findID.
        requestMap.clear();
        requestMap.put("type", "phone");
        requestMap.put("scene", "8");//查询用户账号scene=8
        requestMap.put("send", phoneNumber);
        MAFMobileRequest.postJsonRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object reqeustData) {
                        mActivity.hideLoading();
                        if (reqeustData != null && isViewAttached()) {
                            mActivity.onGetCodeSuccess();
                        }
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int code, String message) {
                        mActivity.hideLoading();
                        if (message != null) {
                            mActivity.showFailedToast(message);
                        }
                    }
                }, this);
    }
}
