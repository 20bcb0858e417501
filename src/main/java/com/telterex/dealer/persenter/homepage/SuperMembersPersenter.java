/*
 * Drives the super-member screen with three independent requests: upgrade packages from
 * Home/api.Goods/levelGoodsList, benefit tips from Home/api.User/levelTipsInfo, and the inviting
 * user from Home/api.User/getInviteUser. Each one sends the requestMap inherited from the base
 * presenter and reports to the activity stored by persenterStart, which must be called first. The
 * first two post JSON and show a loading indicator before sending. The third goes through
 * getJsonMapUrlRequest and does not show one.
 */
package com.telterex.dealer.persenter.homepage;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.InviteUser;
import com.telterex.dealer.model.SvipBenefit;
import com.telterex.dealer.model.UpgradePackage;
import com.telterex.dealer.ui.activity.homepage.SuperMembersActivity;

import java.util.List;

public class SuperMembersPersenter extends BasePersenter<SuperMembersActivity> {

    private SuperMembersActivity mActivity ;
    @Override
    public void persenterStart(SuperMembersActivity activity) {
        mActivity=activity;
    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home","api.Goods", "levelGoodsList");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object datas) {
                mActivity.hideLoading();
                if (datas!=null && isViewAttached()){
                    // The payload is read as a JSON array, giving one UpgradePackage per element.
                    List<UpgradePackage> team = JSONObject.parseArray(datas.toString(), UpgradePackage.class);
                    mActivity.readRecommendUpdata(team);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                // Both post requests hide loading first on failure, then toast only a non-null
                // message.
                mActivity.hideLoading();
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                }
            }
        },this);
    }


    public void levelTipsInfo() {

        String url = APPConfig.getBaseRequest("Home","api.User", "levelTipsInfo");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object datas) {

                mActivity.hideLoading();
                if (datas!=null && isViewAttached()){
                    // This request parses with Gson rather than fastjson, and only the value
                    // returned by getSvip_benefit reaches the activity.
                    SvipBenefit benefit=new Gson().fromJson(datas.toString(),SvipBenefit.class);
                    mActivity.levelTipsInfo(benefit.getSvip_benefit());
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                mActivity.hideLoading();
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                }
            }
        },this);


    }


    public void readRecommendGetInviteUser() {
        String url = APPConfig.getBaseRequest("Home","api.User", "getInviteUser");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object datas) {

                mActivity.hideLoading();
                if (datas!=null && isViewAttached()){
                    InviteUser modle = JSONObject.parseObject(datas.toString(), InviteUser.class);
                    // The parsed InviteUser's nickname is shown with the flag true; the -11
                    // failure path passes an empty name and false instead.
                    mActivity.UpDataShowRecommender(modle.getNickname(),true);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                // Without a message nothing happens. Code -11 hides the recommender and then falls
                // through to the toast, so the message is still shown in that case.
                if (errorMsg != null) {
                    // -11: no recommender to show
                    if(errorCode==-11){
                        mActivity.UpDataShowRecommender("",false);
                    }
                    mActivity.showFailedToast(errorMsg);
                }
            }
        },this);
    }

}
