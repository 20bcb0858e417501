/*
 * Loads one page of dealer income records from api.Distribute pvLog and hands them to
 * DealerAchievementActivity as a DealerIncomeBean parsed with Gson. The request sends requestMap,
 * which is inherited from BasePersenter. The page number is reset before each send.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.DealerIncomeBean;
import com.telterex.dealer.ui.activity.personalcenter.DealerAchievementActivity;

public class DealerAchievementPersenter extends BasePersenter<DealerAchievementActivity> {


    /**
     * The page number sent as "p". readRecommend resets it to 1 and nothing in this class
     * increments it, so every call fetches the first page.
     */
    private int pageIndex;

    private DealerAchievementActivity mActivity;
    @Override
    public void persenterStart(DealerAchievementActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend(){
        String url = APPConfig.getBaseRequest("Home", "api.Distribute", "pvLog");
        pageIndex = 1 ;
        // Map.put replaces any earlier "p" in requestMap; for example, a value of "3" left by
        // another caller becomes "1".
        requestMap.put("p", String.valueOf(pageIndex));
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object object) {
                mActivity.hideLoading();
                // A null payload or a detached view skips the update after the spinner is hidden,
                // and no toast is shown.
                if (object != null && isViewAttached()){
                    Gson gson = new Gson();
                    DealerIncomeBean dealerAchievementBean =  gson.fromJson(object.toString(),DealerIncomeBean.class);
                    mActivity.readRecommendUpdata(dealerAchievementBean);
                }

            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                mActivity.hideLoading();
                if(msg != null){
                    mActivity.showFailedToast(msg);
                }
            }
        },this);
    }


}
