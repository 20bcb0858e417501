/*
 * Loads the user's rebate data and the list of rebate filter types for the rebate screen. Both
 * methods post the inherited requestMap to an api.User endpoint, parse the response with Gson and
 * hand the resulting bean to mActivity. persenterStart must run first to set mActivity.
 * persenterDestory leaves that reference in place.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.BonusFilterBean;
import com.telterex.dealer.model.PersonalRebateBean;
import com.telterex.dealer.ui.activity.personalcenter.PersonalRebateActivity;

public class PersonalRebatePersenter extends BasePersenter<PersonalRebateActivity> {
    private PersonalRebateActivity mActivity;


    @Override
    public void persenterStart(PersonalRebateActivity view) {
        mActivity = view;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * Posts to myBonus with whatever requestMap holds; this method adds no entries, so callers
     * must put any parameters in the map first.
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "myBonus");//POSTRequest
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String info, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {
                    // A new Gson instance is built for each response and maps the payload's string
                    // form onto PersonalRebateBean.
                    Gson gson = new Gson();
                    PersonalRebateBean demoList = gson.fromJson(object.toString(), PersonalRebateBean.class);
                    mActivity.readRecommendUpdata(demoList);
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

    /**
     * Posts to bonusFilter without clearing requestMap, so the map is sent exactly as it stands
     * when this method is called.
     */
    public void getType() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "bonusFilter");//POSTRequest
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String info, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {
                    Gson gson = new Gson();
                    // The filter types go to showRebateList rather than to readRecommendUpdata.
                    BonusFilterBean demoList = gson.fromJson(object.toString(), BonusFilterBean.class);
                    mActivity.showRebateList(demoList);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                mActivity.hideLoading();
                // A null failure message hides the spinner and shows no toast.
                if (strMsg != null) {
                    mActivity.showFailedToast(strMsg);
                }
            }
        }, this);
    }
}
