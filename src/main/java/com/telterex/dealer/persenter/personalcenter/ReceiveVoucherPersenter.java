/*
 * Lists the available coupons and claims one for the voucher screen. readRecommend sends
 * requestMap through getJsonMapUrlRequest, while readRecommendReceive uses postJsonRequest. Both
 * send the inherited map as the caller filled it. Results and messages go back to mActivity, which
 * persenterStart sets.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.CollectionResult;
import com.telterex.dealer.model.VoucherCenter;
import com.telterex.dealer.ui.activity.personalcenter.ReceiveVoucherActivity;

import java.util.List;

public class ReceiveVoucherPersenter extends BasePersenter<ReceiveVoucherActivity> {
    private ReceiveVoucherActivity mActivity;
    public CollectionResult collectionResult;


    @Override
    public void persenterStart(ReceiveVoucherActivity view) {
        mActivity = view;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * Parses the coupon list response as a JSON array of VoucherCenter and passes it to
     * readRecommendUpdata.
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.Coupon", "couponList");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String info, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {
                    List<VoucherCenter> demoList = JSONObject.parseArray(object.toString(), VoucherCenter.class);
                    mActivity.readRecommendUpdata(demoList);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                mActivity.hideLoading();
                if (strMsg != null) {
                    mActivity.showFailedToast(strMsg);
                }
            }
        }, this);
    }

    /**
     * This method adds nothing to requestMap and does not call showLoading, yet the success
     * callback still calls hideLoading.
     */
    public void readRecommendReceive() {
        String url = APPConfig.getBaseRequest("Home", "api.Coupon", "couponReceive");//POSTRequest
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String info, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {
                    // Only the server's info message is used. The payload is never parsed; it only
                    // has to be non-null.
                    mActivity.UpdataTost(info);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                // On failure the spinner is left as it is; only a non-null message is shown.
                if (strMsg != null) {
                    mActivity.showFailedToast(strMsg);
                }
            }
        }, this);
    }


}
