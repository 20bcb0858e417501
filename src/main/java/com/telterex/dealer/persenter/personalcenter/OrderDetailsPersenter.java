/*
 * Loads one order's details and runs a cancel, delete or confirm action on it for the order
 * details screen. Each request posts the inherited requestMap to an endpoint built by
 * APPConfig.getBaseRequest. The success and failure callbacks report back through mActivity.
 * persenterStart must run before any request method, because every method and callback
 * dereferences mActivity. The success callbacks call hideLoading before they check isViewAttached,
 * so the spinner is hidden even when the screen is no longer attached.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.OrderDetails;
import com.telterex.dealer.ui.activity.personalcenter.OrderDetailsActivity;

public class OrderDetailsPersenter extends BasePersenter<OrderDetailsActivity> {
    /**
     * Screen set by persenterStart; all callbacks report back through this reference.
     */
    private OrderDetailsActivity mActivity;


    @Override
    public void persenterStart(OrderDetailsActivity view) {
        mActivity = view;
    }

    @Override
    public void persenterDestory() {
        mActivity = mActivity;
    }

    /**
     * Posts requestMap to order_detail_new with whatever entries the caller placed there
     * beforehand, since this method adds none. fastjson parses the string form of the response
     * object into OrderDetails.
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.Order", "order_detail_new");//POSTRequest
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String info, Object object) {
                mActivity.hideLoading();
                // A null payload or a detached view ends the callback after the spinner is hidden,
                // with nothing shown.
                if (object != null && isViewAttached()) {
                    OrderDetails demoList = JSON.parseObject(object.toString(), OrderDetails.class);
                    // When parsing yields null, a failure toast is shown instead of updating the
                    // screen.
                    if (demoList!=null){
                        mActivity.readRecommendUpdata(demoList);
                    }else {
                        mActivity.showFailedToast("解析失出错");
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                mActivity.hideLoading();
                // A failure with a null message only hides the spinner.
                if (strMsg != null) {
                    mActivity.showFailedToast(strMsg);
                }
            }
        }, this);
    }
    /**
     * The action is picked by substring, checked in order: an id containing "1" cancels, otherwise
     * one containing "2" deletes, otherwise the order is confirmed. For example, "12" cancels
     * because "1" is tested first. The order id is added next to any entries already in
     * requestMap: under "id" for a cancel and under "order_id" otherwise, as the list screen sends
     * it.
     */
    public void readRecommendCancel(String id ,String order_id) {
        String s = "";
        if (id.contains("1")) {
            s = "cancel_order";
        } else if (id.contains("2")) {
            s = "del_order";
        } else {
            s = "order_confirm";
        }
        String url = APPConfig.getBaseRequest("Home", "api.Order", s);
        requestMap.put(s.equals("cancel_order") ? "id" : "order_id", order_id);
        // This method does not call showLoading, yet the success callback still calls hideLoading.
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String info, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {
                    // The screen closes only when status contains "1". For example, status "1" or
                    // "10" shows the server's info and finishes the screen, while status "0"
                    // leaves it open with no toast.
                    if (status.contains("1")) {
                        mActivity.showSuccessToast(info);
                        mActivity.finish();
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                // On failure the message is shown and the screen stays open.
                if (strMsg != null) {
                    mActivity.showFailedToast(strMsg);
                }
            }
        }, this);
    }
}
