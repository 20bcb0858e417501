/*
 * Drives the all-goods screen with two separate requests that both write into the inherited
 * requestMap and parse with one shared Gson instance. readRecommend POSTs the list's current page
 * index to goodsListNew and delivers an AllGoodsBeen to the activity. readRecommendCategory asks
 * for level-1 categories through getJsonMapUrlRequest and delivers an AllGoodsCategaryBean. Both
 * methods depend on persenterStart having stored the activity first.
 */
package com.telterex.dealer.persenter.homepage;

import android.util.Log;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.AllGoodsBeen;
import com.telterex.dealer.model.AllGoodsCategaryBean;
import com.telterex.dealer.ui.activity.homepage.AllGoodsActivity;

public class AllGoodsPersenter extends BasePersenter<AllGoodsActivity> {
    private AllGoodsActivity mActivity;
    /**
     * Log tag, used when the category reply is logged.
     */
    private String TAG = AllGoodsPersenter.class.getSimpleName();
    Gson gson = new Gson();
    @Override
    public void persenterStart(AllGoodsActivity mActivity) {
        this.mActivity=mActivity;
    }


    public void readRecommend() {
        // The page index is read from rcAllGoods on every call and sent as text, so 3 becomes "3".
        requestMap.put("p", String.valueOf(mActivity.rcAllGoods.getPageIndex()));
        // A full path with the module, controller and action in the query string, unlike the
        // three-part form used for the category call.
        String url = APPConfig.getBaseRequest("/index.php?m=Home&c=api.Goods&a=goodsListNew");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                // Only a non-null body on an attached view is parsed; the Gson result replaces the
                // placeholder bean.
                if (data != null && isViewAttached()) {

                    AllGoodsBeen bean=new AllGoodsBeen();
                    bean= gson.fromJson(data.toString(), AllGoodsBeen.class);
                    mActivity.readRecommendUpData(bean);

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int httpCode, String errorMsg) {
                mActivity.hideLoading();
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                }
            }
        }, this);
    }

    /**
     * Asks only for top-level categories by setting "level" to "1". It uses getJsonMapUrlRequest,
     * while the goods list uses postJsonRequest.
     */
    public void readRecommendCategory() {
        mActivity.showLoading();
        requestMap.put("level", "1");
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "category");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    AllGoodsCategaryBean routine = new AllGoodsCategaryBean();
                    String s = data.toString();
                    // Logs the raw body at error level before parsing, which shows exactly what
                    // the server returned.
                    Log.e(TAG, "onRequestSuccess: "+s );
                    routine= gson.fromJson(data.toString(), AllGoodsCategaryBean.class);
                    mActivity.AllCategoryUpdata(routine);

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int httpCode, String errorMsg) {
                // Errors here go through ToastUtils rather than the activity's showFailedToast.
                mActivity.hideLoading();
                if (errorMsg != null) {
                    ToastUtils.showNormalMessage(errorMsg);
                }
            }
        }, this);
    }

    @Override
    public void persenterDestory() {

    }

}
