/*
 * Fetches logistics data for SeparateLogisticsActivity and shows it once it is parsed into a
 * SeparateShipment. The request goes out through getJsonMapUrlRequest with the inherited
 * requestMap, and the activity stored by persenterStart receives the loading, result and error
 * calls.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.SeparateShipment;
import com.telterex.dealer.ui.activity.personalcenter.SeparateLogisticsActivity;

public class SeparateLogisticsPersenter extends BasePersenter<SeparateLogisticsActivity> {

    private SeparateLogisticsActivity mActivity;

    @Override
    public void persenterStart(SeparateLogisticsActivity activity) {

        this.mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * 调用后台接口 获取 物流数据
     */
    public void readRecommend(String id) {


        String path = APPConfig.getBaseRequest("Home", "api.Order", "express");

        mActivity.showLoading();

        MAFMobileRequest.getJsonMapUrlRequest(path, requestMap, new OnRequestSuccessListener() {


            @Override
            public void onRequestSuccess(String code, String msg, Object data) {

                mActivity.hideLoading();

                // Parsing and readRecommendUpdata run only when data is non-null and the view is
                // attached; hideLoading runs first, so the indicator clears even when the reply is
                // dropped.
                if (data != null && isViewAttached()) {

                    SeparateShipment separateShipment = JSONObject.parseObject(data.toString(), SeparateShipment.class);
                    mActivity.readRecommendUpdata(separateShipment);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int error, String msg) {

                mActivity.hideLoading();
                // On failure, a null message hides the loader without showing a toast.
                if (msg != null) {

                    mActivity.showFailedToast(msg);
                }
            }

        }, this);

    }
}
