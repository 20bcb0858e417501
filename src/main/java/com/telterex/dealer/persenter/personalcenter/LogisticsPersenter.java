/*
 * Requests shipment-tracking data with a GET and passes the parsed LogisticsInformation to the
 * logistics screen. The request carries whatever the inherited requestMap holds when readRecommend
 * is called. persenterStart must have stored the screen first.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.LogisticsInformation;
import com.telterex.dealer.ui.activity.personalcenter.LogisticsActivity;

public class LogisticsPersenter extends BasePersenter<LogisticsActivity> {
    private LogisticsActivity mActivity;
    @Override
    public void persenterStart(LogisticsActivity activity) {
        this.mActivity = activity;

    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {

        String url = APPConfig.getBaseRequest("Home", "api.Order", "express");

        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String info, Object data) {
                mActivity.hideLoading();
                // fastjson parses the response only when data is present and the screen is still
                // attached; loading is hidden in either case.
                if (data != null && isViewAttached()) {
                    LogisticsInformation logisticsInformation = JSONObject.parseObject(data.toString(), LogisticsInformation.class);
                    mActivity.readRecommendUpdata(logisticsInformation);
                }
            }
        }, new OnRequestFailListener() {

            @Override
            public void onReqeustFail(int errorCode, String info) {
                // On failure the server's message is toasted only if one came back; a null info
                // just clears the loading state.
                mActivity.hideLoading();
                if (info != null) {
                    mActivity.showFailedToast(info);
                }

            }
        }, this);
    }
}
