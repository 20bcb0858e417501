/*
 * Fetches the order list and runs a cancel, delete or confirm action on a single order for the
 * order list screen. Both methods send the inherited requestMap through
 * MAFMobileRequest.postJsonRequest and report back through mActivity, which persenterStart sets.
 * readRecommend sends requestMap exactly as the caller built it. readRecommendCancel clears the
 * map first and keeps only the order id, so earlier entries are not sent with an action. After a
 * successful action the screen's UpDataOperation is called.
 */
package com.telterex.dealer.persenter.personalcenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.OrderListBeen;
import com.telterex.dealer.ui.activity.personalcenter.OrderListActivity;

import java.util.List;

public class OrderListPersenter extends BasePersenter<OrderListActivity> {
    private OrderListActivity mActivity;


    @Override
    public void persenterStart(OrderListActivity view) {
        mActivity = view;
    }

    @Override
    public void persenterDestory() {
        mActivity = mActivity;
    }

    /**
     * Posts requestMap unchanged to order_list_new and parses the response as a JSON array of
     * OrderListBeen.
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.Order", "order_list_new");//POSTRequest
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String info, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {
                    Log.i("111111", "" + object.toString());
                    // The parsed list is handed to the screen as it is, with no empty check here.
                    List<OrderListBeen> demoList = JSON.parseArray(object.toString(), OrderListBeen.class);
                    mActivity.UpdataReadRecommend(demoList);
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

    public void readRecommendCancel(String id ,String order_id) {
        String s = "";
        // The substring order matches the details screen: "1" is tested before "2", so an id of
        // "21" cancels. Each branch clears requestMap first, so the request carries only the
        // single id entry.
        if (id.contains("1")) {
            s = "cancel_order";
            requestMap.clear();
            // Cancel sends the order id under the key "id"; delete and confirm send it under
            // "order_id".
            requestMap.put("id", order_id);
        } else if (id.contains("2")) {
            s = "del_order";
            requestMap.clear();
            requestMap.put("order_id", order_id);
        } else {
            s = "order_confirm";
            requestMap.clear();
            requestMap.put("order_id", order_id);
        }
        String url = APPConfig.getBaseRequest("Home", "api.Order", s);
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String info, Object object) {
                mActivity.hideLoading();
                // Any non-null payload counts as success here and status is not inspected. The
                // details screen, by contrast, also requires status to contain "1".
                if (object != null && isViewAttached()) {
                        mActivity.UpDataOperation();
                        mActivity.showSuccessToast(info);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                // On failure the spinner is not hidden here; only a non-null message is shown.
                if (strMsg != null) {
                    mActivity.showFailedToast(strMsg);
                }
            }
        }, this);
    }
}
