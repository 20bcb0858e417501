/*
 * Loads one of two goods lists for the group buying screen, chosen by the type string passed to
 * readRecommend. The request body is the inherited requestMap as the caller left it, and
 * persenterStart must set mActivity before the request runs. Responses are parsed with Gson and
 * delivered only while isViewAttached() is true.
 */
package com.telterex.dealer.persenter.homepage;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.GroupBuying;
import com.telterex.dealer.model.SetMeal;
import com.telterex.dealer.ui.activity.homepage.GroupBuyingActivity;

public class GroupBuyingPersenter extends BasePersenter<GroupBuyingActivity> {
    private GroupBuyingActivity mActivity;
    @Override
    public void persenterDestory() {

    }

    @Override
    public void persenterStart(GroupBuyingActivity activity) {
        this.mActivity=activity;
    }
    public void readRecommend(final String type){
        // Type "2" selects getSeriesGoodsList and any other value selects getGroupBuyGoodsList.
        // For example, "1" requests the group-buy list.
        String url= APPConfig.getBaseRequest("Home", "api.Goods",  type.equals("2")?"getSeriesGoodsList" : "getGroupBuyGoodsList" );
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();

                if(data != null && isViewAttached()){
                    // This branch tests equals("2"), like the URL above, so the parsed model
                    // always matches the list that was requested.
                    if(type.equals("2")){
                        // Series results arrive as SetMeal through UpDataRecommend; group-buy
                        // results arrive as GroupBuying through UpDataRecommend2.
                        Gson gson = new Gson() ;
                        SetMeal entity=new SetMeal();
                        entity = gson.fromJson(data.toString(), SetMeal.class);
                        mActivity.UpDataRecommend(entity);
                    }else{
                        Gson gson = new Gson() ;
                        GroupBuying entity=new GroupBuying();
                        entity = gson.fromJson(data.toString(), GroupBuying.class);
                        mActivity.UpDataRecommend2(entity);
                    }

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
        }, GroupBuyingPersenter.this);
    }

}
