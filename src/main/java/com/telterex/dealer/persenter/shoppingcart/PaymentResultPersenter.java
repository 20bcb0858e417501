/*
 * Fetches an order's payment status and a payment code from the server and passes the parsed
 * results to PaymentResultActivity. Both request methods post the inherited requestMap to an
 * endpoint built by APPConfig, so whatever that map holds at call time is what gets sent.
 * persenterStart must run first, because every callback goes through the stored activity. After a
 * status response, any tags listed under the after-pay action are handed to JiguangSetUp with the
 * logged-in user's id before the activity is updated.
 */
package com.telterex.dealer.persenter.shoppingcart;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.OrderPayStatus;
import com.telterex.dealer.model.PaymentCode;
import com.telterex.dealer.ui.activity.shoppingcart.PaymentResultActivity;

public class PaymentResultPersenter extends BasePersenter<PaymentResultActivity> {

    /**
     * View reference set in persenterStart. Every request callback dereferences it, so
     * persenterStart must come before any request method.
     */
    private PaymentResultActivity mActivity;


    @Override
    public void persenterStart(PaymentResultActivity mActivity) {
        this.mActivity = mActivity;
    }

    /***
     *  读取订单支付结果
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home","api.Order" , "orderPayStatus");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String msg, Object data) {

                mActivity.hideLoading();
                Log.i("11111111111", String.valueOf(data));

                // hideLoading runs before this check. A null body or a detached view still clears
                // the spinner, but parsing and the view update are skipped.
                if (data == null || !isViewAttached()) {
                    return;
                }

                Gson gson = new Gson();
                // The status is parsed with Gson here, while the payment-code path below uses
                // fastjson.
                OrderPayStatus orderPayStatus = gson.fromJson(data.toString(), OrderPayStatus.class);

                // 动态设置极光客户端 tag
                LoginUserBean loginUserBean= MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                // JiguangSetUp runs only when the after-pay tag list has at least one entry. With
                // zero tags, the user's push tags are not touched and only the screen is updated.
                if(orderPayStatus.getAction_after_pay().getUpdate_jpush_tags().size()>0) {
                    JiguangSetUp(loginUserBean.getUser_id(), orderPayStatus.getAction_after_pay().getUpdate_jpush_tags());
                }
                mActivity.UpdatareadRecommend(orderPayStatus);
            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                mActivity.hideLoading();
                // A null message or a null activity ends the failure path here without a toast.
                if (errorMsg == null ||mActivity == null) {
                    return;
                }
                mActivity.showFailedToast(errorMsg);
            }
        }, this);
    }

    /**
     *  读取二维码
     */

    public void readRecommendPaymentCode() {
        String url = APPConfig.getBaseRequest("Home","api.Pay" , "getCode");
        // Unlike readRecommend, no loading indicator is shown before this request, yet a
        // successful response still calls hideLoading.
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String msg, Object data) {

                mActivity.hideLoading();

                if (data == null || !isViewAttached()) {
                    return;
                }
                PaymentCode paymentCode = JSONObject.parseObject(data.toString(), PaymentCode.class);
                mActivity.UpDataGotoPay(paymentCode);
            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                if (errorMsg == null || mActivity == null) {
                    return;
                }
                mActivity.showFailedToast(errorMsg);
            }
        }, this);



    }

    @Override
    public void persenterDestory() {

    }
}
