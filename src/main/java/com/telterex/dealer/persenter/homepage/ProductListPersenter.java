/*
 * Requests one page of the goods list for the product list screen, using the page index held by
 * the activity's rcAllGoods. The Gson-parsed AllGoodsBeen goes to readRecommendUpData.
 * persenterStart must set mActivity before readRecommend, which reads the page index from it.
 */
package com.telterex.dealer.persenter.homepage;

import android.util.Log;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.AllGoodsBeen;
import com.telterex.dealer.ui.activity.seeding.ProductListActivity;

public class ProductListPersenter extends BasePersenter<ProductListActivity> {
    private ProductListActivity mActivity;
    @Override
    public void persenterDestory() {

    }

    @Override
    public void persenterStart(ProductListActivity activity) {
        this.mActivity=activity;
    }
   public void readRecommend(){
        // The page number is written into the shared requestMap under "p" before each call,
        // replacing any earlier value. A page index of 3 sends p="3", so calling again after the
        // index changes fetches the new page.
        requestMap.put("p",String.valueOf(mActivity.rcAllGoods.getPageIndex()));
        String url= APPConfig.getBaseRequest( "/index.php?m=Home&c=api.Goods&a=goodsListNew");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                Log.i("1111111111",data.toString());
                // A result is delivered only while isViewAttached() is true; failures hide the
                // indicator and toast any message.
                if(data != null && isViewAttached()){
                    Gson gson = new Gson() ;
                    AllGoodsBeen entitys=new AllGoodsBeen();
                    entitys = gson.fromJson(data.toString(), AllGoodsBeen.class);
                    mActivity.readRecommendUpData(entitys);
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
        }, ProductListPersenter.this);
    }

}
