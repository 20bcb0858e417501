/*
 * Loads the return request screen's data and deletes a return request. readRecommend fetches the
 * return details with the shared requestMap and parses them into ApplyBackSale for the activity.
 * readRecommendDelete posts the same map and only reports the server message. persenterStart must
 * run first, since both callbacks use the stored activity.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.ApplyBackSale;
import com.telterex.dealer.ui.activity.personalcenter.ApplyBackSaleActivity;

/**
 * 申请退货
 */
public class ApplyBackSalePersenter extends BasePersenter<ApplyBackSaleActivity> {
    private ApplyBackSaleActivity mActivity;

    @Override
    public void persenterStart(ApplyBackSaleActivity activity) {
        mActivity = activity;
    }

    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.Order", "return_goods_new");
        mActivity.showLoading();
        // Uses the map-to-URL variant with fastjson parsing, and loading is cleared in both
        // outcomes before the attachment check.
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String state, String msg, Object data) {
                mActivity.hideLoading();
                if (null != data && isViewAttached()) {
                    ApplyBackSale applyBackSale = JSONObject.parseObject(data.toString(),ApplyBackSale.class);
                    mActivity.readRecommendUpdata(applyBackSale);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int state, String msg) {
                mActivity.hideLoading();
                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }

    public void readRecommendDelete() {
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home", "api.Order", "del_refund_goods"), requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String state, String msg, Object data) {
                mActivity.hideLoading();
                if (null != data && isViewAttached()) {
                    // A successful delete shows a toast only when the message is non-empty, and it
                    // does not reload the details.
                    if(!StringUtils.isEmpty(msg)){
                        mActivity.normalToast(msg);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int state, String msg) {
                // Empty messages are skipped here as well as null ones, so a failure whose message
                // is "" shows nothing.
                if (!StringUtils.isEmpty(msg)) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);

    }


    @Override
    public void persenterDestory() {
    }
}
