/*
 * Drives the special-performance screen. Each public method sends one request, built with
 * APPConfig.getBaseRequest, using the inherited requestMap. It shows the activity's loading
 * indicator, and on reply hands the parsed data to one activity method. The three
 * promActivityModule calls fill the coupon, recommend and goodies sections from PromActivityModule
 * JSON parsed with Gson. The two POST methods claim a coupon and add goods to the cart. All
 * callbacks share the activity reference set in persenterStart and cleared in persenterDestory, so
 * requests are started between those two calls.
 */
package com.telterex.dealer.persenter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.PromActivityModule;
import com.telterex.dealer.ui.activity.SpecialPerformanceActivity;

public class SpecialPerformancePersenter extends BasePersenter<SpecialPerformanceActivity> {
    /**
     * Screen reference set by persenterStart and nulled by persenterDestory; every callback below
     * reaches the screen only through it.
     */
    private SpecialPerformanceActivity mActivity;

    @Override
    public void persenterStart(SpecialPerformanceActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void persenterDestory() {
        this.mActivity = null;
    }

    /**
     * Fetches module 1 with whatever parameters are already in requestMap and delivers the parsed
     * result to coupon.
     */
    public void promActivityModule1() {
        String baseRequest = APPConfig.getBaseRequest("Home", "api.Activity","promActivityModule1");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(baseRequest, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                // The indicator is hidden before the null and attachment checks, so it is
                // dismissed even when the reply carries no data or the view is no longer attached.
                mActivity.hideLoading();
                if (data == null) return;
                if (!isViewAttached()) return;
                PromActivityModule mPromActivityModule1 = new Gson().fromJson(data.toString(), PromActivityModule.class);
                mActivity.coupon(mPromActivityModule1);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                mActivity.hideLoading();
                // A null message leaves the failure silent apart from hiding the indicator.
                if (msg != null) mActivity.showXToast(msg);
            }
        }, this);
    }

    /**
     * Same flow as module 1, but the parsed result goes to recommend.
     */
    public void promActivityModule2() {
        String baseRequest = APPConfig.getBaseRequest("Home", "api.Activity", "promActivityModule2");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(baseRequest, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data == null) return;
                if (!isViewAttached()) return;
                PromActivityModule mPromActivityModule2 = new Gson().fromJson(data.toString(), PromActivityModule.class);
                mActivity.recommend(mPromActivityModule2);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                mActivity.hideLoading();
                if (msg != null) mActivity.showXToast(msg);
            }
        }, this);
    }

    public void promActivityModule3() {
        // Both paging keys are written into requestMap before the request is sent, replacing the
        // values from the previous page. Any other entries already in the map are sent too. With
        // pageIndex 3 the request carries pageNum 10 and p 3.
        requestMap.put("pageNum", "10");// 分页参数：每页数据量
        requestMap.put("p", mActivity.pageIndex + "");
        String baseRequest = APPConfig.getBaseRequest("Home", "api.Activity", "promActivityModule3");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(baseRequest, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                Log.i("1111111111", String.valueOf(data));
                if (data == null) return;
                if (!isViewAttached()) return;
                PromActivityModule mPromActivityModule3 = new Gson().fromJson(data.toString(), PromActivityModule.class);
                // A non-empty list sets isLoadMore true and hides the bottom layout. A null or
                // empty list sets isLoadMore false and shows that layout. goodies receives the
                // result in both cases.
                if (mPromActivityModule3.getList() != null && mPromActivityModule3.getList().size() > 0) {
                    mActivity.isLoadMore = true;
                    mActivity.layout_bottom.setVisibility(View.GONE);
                } else {
                    mActivity.isLoadMore = false;
                    mActivity.layout_bottom.setVisibility(View.VISIBLE);
                }
                mActivity.goodies(mPromActivityModule3);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                mActivity.hideLoading();
                // Ends the adapter's load-more state so a failed page does not leave the list
                // waiting.
                mActivity.goodies_adapter.loadMoreComplete();
                if (msg != null) mActivity.showXToast(msg);
            }
        }, this);
    }

    /**
     * Posts requestMap to the coupon receive endpoint. On a non-null reply only
     * ReadRecommendReceive is called; the reply body itself is not read.
     */
    public void readRecommendReceive() {
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home", "api.Coupon", "couponReceive"), requestMap
                , new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String msg, Object data) {
                        mActivity.hideLoading();
                        if (data == null) return;
                        if (!isViewAttached()) return;
                        mActivity.ReadRecommendReceive();
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int code, String msg) {
                        mActivity.hideLoading();
                        if (msg != null) mActivity.showXToast(msg);
                    }
                }, this);

    }

    /**
     * Posts requestMap to the add-cart endpoint. Toasts go through the inherited showXToast with
     * the given context rather than through the activity.
     */
    public void readRecommendAddGoodsToCart(Context context) {
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home", "api.Cart", "ajaxAddCart"), requestMap
                , new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String msg, Object data) {
                        mActivity.hideLoading();

                        Log.i("1111111222", String.valueOf(data));
                        if (data == null) return;
                        if (!isViewAttached()) return;
                        // The toast appears only when the code string contains the character 1
                        // anywhere, so codes 1 and 10 both show it while 0 does not.
                        if (code.contains("1")) {
                            showXToast(msg, context);
                        }
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int code, String msg) {
                        mActivity.hideLoading();
                        showXToast(msg, context);
                    }
                }, this);

    }

}
