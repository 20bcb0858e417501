/*
 * Loads paged goods lists for the promotion screen by GET from two endpoints, recommended goods
 * and flash sales. Each call writes the current page index of the activity's rcAllGoods into
 * requestMap under "p". Both deliver a Gson-parsed AllGoodsBeen to the same readRecommendUpData,
 * so the activity handles either list the same way. persenterStart must run before either method.
 */
package com.telterex.dealer.persenter.homepage;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.AllGoodsBeen;
import com.telterex.dealer.ui.activity.homepage.PromotionGoodsListActivity;

public class PromotionGoodsListPersenter extends BasePersenter<PromotionGoodsListActivity> {
    private PromotionGoodsListActivity mActivity;
    @Override
    public void persenterDestory() {

    }

    @Override
    public void persenterStart(PromotionGoodsListActivity activity) {
        this.mActivity=activity;
    }
   public void readRecommend(){

        // "p" is overwritten on each call, so with page index 2 the request carries p="2".
        requestMap.put("p",String.valueOf(mActivity.rcAllGoods.getPageIndex()));
        String url= APPConfig.getBaseRequest("Home", "api.Goods",  "getRecommendGoodsList" );
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();

                if(data != null && isViewAttached()){
                    Gson gson = new Gson() ;
                    AllGoodsBeen entity=new AllGoodsBeen();
                    entity = gson.fromJson(data.toString(), AllGoodsBeen.class);
                    mActivity.readRecommendUpData(entity);
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                mActivity.hideLoading();
                if(message!=null){
                    mActivity.showFailedToast(message);
                }
            }
        }, PromotionGoodsListPersenter.this);
    }  public void readRecommendFlashSales(){
        // The flash sales request does not call showLoading, and its failure handler does not hide
        // the indicator, but success still calls hideLoading.
        requestMap.put("p",String.valueOf(mActivity.rcAllGoods.getPageIndex()));
        String url= APPConfig.getBaseRequest("Home", "api.Goods", "getFlashSalesGoodsList");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();

                if(data != null && isViewAttached()){
                    Gson gson = new Gson() ;
                    AllGoodsBeen entity=new AllGoodsBeen();
                    entity = gson.fromJson(data.toString(), AllGoodsBeen.class);
                    mActivity.readRecommendUpData(entity);
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                if(message!=null){
                    mActivity.showFailedToast(message);
                }
            }
        }, PromotionGoodsListPersenter.this);
    }

}
