/*
 * Shows one after-sale return on the details screen and lets the user cancel it. Both
 * readRecommend and readRecommendcancelApply read requestMap, which is inherited from
 * BasePersenter. Each one shows the spinner on BackSaleDetailsActivity and hides it in either
 * callback, so persenterStart has to assign the activity first. A successful cancel closes the
 * screen instead of refreshing it.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.AfterSaleDetails;
import com.telterex.dealer.ui.activity.personalcenter.BackSaleDetailsActivity;

public class BackSaleDetailsPersenter extends BasePersenter<BackSaleDetailsActivity> {
    private BackSaleDetailsActivity mActivity;

    @Override
    public void persenterStart(BackSaleDetailsActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * GETs return_goods_info_new and parses the payload with fastjson into an AfterSaleDetails. If
     * the payload is null or the view is detached, the screen is left unchanged once the spinner
     * is hidden.
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.Order", "return_goods_info_new");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {
                    AfterSaleDetails afterSaleDetails = JSONObject.parseObject(object.toString() , AfterSaleDetails.class);
                    mActivity.readRecommendUpdata(afterSaleDetails);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                mActivity.hideLoading();
                // When msg is null, the failure is silent apart from hiding the
                // spinner.
                if(msg != null){
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }

    /**
     * GETs return_goods_cancel with whatever requestMap holds at call time, so any parameters the
     * server needs have to be in the map before this is called.
     */
    public void readRecommendcancelApply() {
        String url = APPConfig.getBaseRequest("Home", "api.Order", "return_goods_cancel");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object object) {
                mActivity.hideLoading();
                // The status string is not checked here. Any non-null payload counts as success:
                // the server message is toasted and finish closes the activity.
                if (object != null && isViewAttached()) {
                    mActivity.normalToast(message);
                    mActivity.finish();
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
