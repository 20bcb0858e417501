/*
 * Loads the details of one after-sale return for ApplySuccessActivity and lets the user cancel
 * that return. Both requests read their parameters from requestMap, which is inherited from
 * BasePersenter. Each request shows the spinner on the stored activity and hides it in either
 * callback, so persenterStart has to run before either method. The view changes only when the
 * payload is non-null and isViewAttached returns true.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.AfterSaleDetails;
import com.telterex.dealer.ui.activity.personalcenter.ApplySuccessActivity;

public class ApplySuccessPersenter extends BasePersenter<ApplySuccessActivity> {

    /**
     * Set only by persenterStart. Both request methods call it at once, so calling them before
     * persenterStart throws NullPointerException.
     */
    private ApplySuccessActivity mActivity;

    @Override
    public void persenterStart(ApplySuccessActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * GETs return_goods_info_new and parses the payload with fastjson into a single
     * AfterSaleDetails, which readRecommendUpdata receives.
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.Order", "return_goods_info_new");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object object) {
                mActivity.hideLoading();
                // A null payload or a detached view leaves the screen unchanged once the spinner
                // is hidden.
                if (object != null && isViewAttached()) {
                    AfterSaleDetails afterSaleDetails = JSONObject.parseObject(object.toString() , AfterSaleDetails.class);
                    mActivity.readRecommendUpdata(afterSaleDetails);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                mActivity.hideLoading();
                // When msg is null, no toast is shown and only the spinner is hidden.
                if(msg != null){
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }

    /**
     * GETs return_goods_cancel with the same requestMap. On a non-null payload it toasts the
     * server message and calls UpdatButton, and it does not reload the details.
     */
    public void readRecommendCancel() {
        String url = APPConfig.getBaseRequest("Home", "api.Order", "return_goods_cancel");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {
                    mActivity.normalToast(message);
                    mActivity.UpdatButton();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                mActivity.hideLoading();
                if(msg != null){
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }

}
