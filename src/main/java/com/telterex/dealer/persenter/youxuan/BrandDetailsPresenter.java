/*
 * Presenter for the brand detail screen that loads a page of goods and the category list, turning
 * each JSON reply into a bean for the activity. Both requests reuse the inherited requestMap and a
 * shared Gson instance, showing loading first and hiding it in either callback. The goods page
 * number comes from the activity's rcAllGoods list, so that list's page index decides which page
 * is fetched. persenterStart stores the activity, and persenterDestory leaves the reference in
 * place.
 */
package com.telterex.dealer.persenter.youxuan;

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
import com.telterex.dealer.ui.activity.youxuan.BrandDetailsActivity;

/**
 * 品牌街详情
 */

public class BrandDetailsPresenter extends BasePersenter<BrandDetailsActivity> {
    private BrandDetailsActivity mActivity;
    /**
     * Log tag used when the raw category reply is printed.
     */
    private String TAG = BrandDetailsPresenter.class.getSimpleName();
    @Override
    public void persenterStart(BrandDetailsActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }

    Gson gson = new Gson();
    /**
     * 所有品牌信息
     */
    public void readRecommend() {
        // The p key is rewritten on every call from the list's current page index, so an index of
        // 2 sends p=2.
        requestMap.put("p",String.valueOf(mActivity.rcAllGoods.getPageIndex()));
        String url = APPConfig.getBaseRequest("/index.php?m=Home&c=api.Goods&a=goodsListNew");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data == null || !isViewAttached()) {
                    return;
                }
                AllGoodsBeen bean = new AllGoodsBeen();
                // The empty bean built just above is discarded; the activity receives whatever
                // Gson parses from the data string.
                bean = gson.fromJson(data.toString(), AllGoodsBeen.class);
                mActivity.readRecommendUpData(bean);//品牌信息
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                mActivity.hideLoading();
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                }
            }
        }, this);
    }

    /**
     * 所有分类
     */
    public void readRecommendCategory() {
        mActivity.showLoading();
        // The level entry goes into the same inherited map that the goods request also posts.
        requestMap.put("level", "1");
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "category");
        // Unlike the goods list, categories go through getJsonMapUrlRequest instead of
        // postJsonRequest.
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data == null || !isViewAttached()) {
                    return;
                }

                String s=data.toString();
                Log.e(TAG, "onRequestSuccess: "+data.toString() );
                AllGoodsCategaryBean bean = gson.fromJson(data.toString(), AllGoodsCategaryBean.class);
                mActivity.AllCategoryUpdata(bean);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                mActivity.hideLoading();
                if (errorMsg != null) {
                    // Failures here use ToastUtils directly instead of the activity's failed
                    // toast.
                    ToastUtils.showNormalMessage(errorMsg);
                }
            }
        }, this);
    }
}
