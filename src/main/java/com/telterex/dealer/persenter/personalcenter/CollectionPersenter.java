/*
 * Loads the user's collected goods for CollectionActivity, adds items to the cart, and deletes
 * items. All three requests are POSTs, and every success path requires the status string to
 * contain "1". After a successful add or delete, readRecommend runs again to reload the list.
 * Add-to-cart takes its own map and Context. Load and delete use requestMap, which is inherited
 * from BasePersenter, together with the stored activity.
 */
package com.telterex.dealer.persenter.personalcenter;

import android.content.Context;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.CollectionResult;
import com.telterex.dealer.ui.activity.personalcenter.CollectionActivity;

import java.util.Map;

public class CollectionPersenter extends BasePersenter<CollectionActivity> {


    private CollectionActivity mActivity;
    /**
     * Public so the activity can read the last parsed result. It is overwritten on every load
     * whose status contains "1".
     */
    public CollectionResult collectionResult;

    @Override
    public void persenterStart(CollectionActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {
        mActivity = mActivity;
    }

    /**
     * POSTs goods_collect and parses the payload with Gson into CollectionResult. Only getLists()
     * is passed to the activity, while the whole result stays in collectionResult.
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "goods_collect");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {


            @Override
            public void onRequestSuccess(String status, String message, Object object) {
                mActivity.hideLoading();
                // The list is used only when status contains "1". Any other status is dropped
                // without a toast, after the spinner is hidden.
                if (object != null &&  isViewAttached()&&status.contains("1")) {
                    Gson gson = new Gson();
                    collectionResult = gson.fromJson(object.toString(), CollectionResult.class);
                    // Gson returns null when the payload text is empty, which is one case that
                    // reaches the fixed failure toast below.
                    if (collectionResult != null) {
                        mActivity.readRecommendUpdata(collectionResult.getLists());
                    } else {
                        mActivity.showFailedToast("解析失败");
                    }

                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                mActivity.hideLoading();

                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }


    /**
     * POSTs collect_goods_cart with the caller's map instead of requestMap. Toasts go through the
     * passed Context by way of SuccessToast and FailedToast. On success it reloads the collection
     * through readRecommend.
     */
    public void readRecommendAddToCart(Map<String, String> map, Context context) {
        String url = APPConfig.getBaseRequest("Home", "api.User", "collect_goods_cart");
        MAFMobileRequest.postJsonRequest(url, map, new OnRequestSuccessListener() {


            @Override
            public void onRequestSuccess(String status, String message, Object object) {

                // contains is a substring test: a status of "1" or "10" passes, while "0" or "2"
                // is dropped without any toast.
                if (object != null && isViewAttached()&&status.contains("1")) {

                    SuccessToast(message, context);
                    readRecommend();
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                // FailedToast receives msg whether or not it is null, unlike the null check in
                // readRecommend.
                FailedToast(msg, context);
            }
        }, this);
    }


    /**
     * POSTs del_goods_collect with requestMap and toasts using the stored activity as the Context.
     * On success it calls readRecommend, which shows the spinner again while the list reloads.
     */
    public void readRecommendDelete() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "del_goods_collect");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {


            @Override
            public void onRequestSuccess(String status, String message, Object object) {

                if (object != null && isViewAttached()&&status.contains("1")) {

                    SuccessToast(message, mActivity);
                    readRecommend();
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                FailedToast(msg, mActivity);
            }
        }, this);
    }

}
