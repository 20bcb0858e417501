/*
 * Fetches payment-step data for PaymentMethodActivity: the order to pay, the available payment
 * methods, a payment code and the order's pay status. Each method builds a URL with
 * APPConfig.getBaseRequest, shows loading, posts the inherited requestMap and hides loading on
 * either outcome. On success it parses data with fastjson into a model passed to one activity
 * method, and failures with a message show a failed toast. persenterStart must run before any
 * request, because all of them use the stored mActivity.
 */
package com.telterex.dealer.persenter.shoppingcart;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.CreateOrder;
import com.telterex.dealer.model.OrderPayStatus;
import com.telterex.dealer.model.PaymentCode;
import com.telterex.dealer.model.PaymentMethodBean;
import com.telterex.dealer.ui.activity.shoppingcart.PaymentMethodActivity;

public class PaymentMethodPersenter extends BasePersenter<PaymentMethodActivity> {
    /**
     * Assigned in persenterStart; persenterDestory leaves it in place.
     */
    private PaymentMethodActivity mActivity;
    @Override
    public void persenterStart(PaymentMethodActivity iView) {
        mActivity=iView;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * Reads the orderPayment action of api.Order and hands the parsed CreateOrder to
     * UpdatareadRecommend.
     */
    public void readRecommend() {
        String url= APPConfig.getBaseRequest("Home","api.Order","orderPayment");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                data.toString();
                if (data==null||!isViewAttached()){
                    return;
                }
                CreateOrder createOrder= JSONObject.parseObject(data.toString(), CreateOrder.class);
                mActivity.UpdatareadRecommend(createOrder);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMessage) {
                mActivity.hideLoading();
                if (errorMessage!=null&&mActivity!=null){
                    mActivity.showFailedToast(errorMessage);
                }

            }
        }, this);
    }

    /**
     * 获取支付方式
     */
    public void getPaymenMethod() {
        // Uses the payList action of api.Payment; the result is a PaymentMethodBean passed to the
        // activity's getPaymentMethod.
        String url=APPConfig.getBaseRequest("Home","api.Payment","payList");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                data.toString();
                if (data==null||!isViewAttached()){
                    return;
                }
                PaymentMethodBean bean=JSONObject.parseObject(data.toString(),PaymentMethodBean.class);
                mActivity.getPaymentMethod(bean);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMessage) {
                mActivity.hideLoading();
                if (errorMessage!=null&&mActivity!=null){
                    mActivity.showFailedToast(errorMessage);
                }
            }
        },this);
    }

    /**
     * 获取支付码
     */
    public void readRecommendPaymentCode() {
        // Requests getCode from api.Pay; the parsed PaymentCode goes to UpDataGotoPay.
        String url=APPConfig.getBaseRequest("Home","api.Pay","getCode");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                data.toString();
                if (data==null||!isViewAttached()){
                    return;
                }
                PaymentCode paymentCode=JSONObject.parseObject(data.toString(),PaymentCode.class);
                mActivity.UpDataGotoPay(paymentCode);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMessage) {
                mActivity.hideLoading();
                if (errorMessage!=null&&mActivity!=null){
                    mActivity.showFailedToast(errorMessage);
                }
            }
        },this);
    }

    /**
     * Queries orderPayStatus and, besides notifying the activity, may pass new tags for the
     * logged-in user to JiguangSetUp.
     */
    public void readRecommendStatus() {
        String url=APPConfig.getBaseRequest("Home","api.Order","orderPayStatus");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                data.toString();
                if (data==null||!isViewAttached()){
                    return;
                }
                OrderPayStatus orderPayStatus=JSONObject.parseObject(data.toString(),OrderPayStatus.class);
                // The user id for the tag update comes from the logged-in user held in
                // MAFApplication's user config, not from the status reply.
                LoginUserBean loginUserBean=MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                // Only a non-empty update_jpush_tags list triggers JiguangSetUp: a reply with two
                // tags passes the user id and both tags, while an empty list skips the call and
                // goes straight to the activity.
                if (orderPayStatus.getAction_after_pay().getUpdate_jpush_tags().size()>0){
                    JiguangSetUp(loginUserBean.getUser_id(),orderPayStatus.getAction_after_pay().getUpdate_jpush_tags());
                }
                // orderPayStatus() takes no argument, so the activity is told only that the status
                // request succeeded, not what the status is.
                if (orderPayStatus!=null){
                    mActivity.orderPayStatus();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMessage) {
                mActivity.hideLoading();
                if (errorMessage!=null&&mActivity!=null){
                    mActivity.showFailedToast(errorMessage);
                }
            }
        },this);
    }
}
