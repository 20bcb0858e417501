/*
 * Presenter for the member upgrade screen, with two requests. A POST fetches the level goods list,
 * delivered as a list of UpgradePackage. A GET fetches the inviting user, whose nickname is shown
 * as the recommender. Both send the inherited requestMap unchanged and need mActivity, so
 * persenterStart must run first; results reach the activity only while isViewAttached() is true.
 */
package com.telterex.dealer.persenter.homepage;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.InviteUser;
import com.telterex.dealer.model.UpgradePackage;
import com.telterex.dealer.ui.activity.homepage.MemberUpgradedActivity;

import java.util.List;

public class MemberUpgradePersenter extends BasePersenter<MemberUpgradedActivity> {
    private MemberUpgradedActivity mActivity;
    @Override
    public void persenterDestory() {

    }

    @Override
    public void persenterStart(MemberUpgradedActivity activity) {
        this.mActivity=activity;
    }
    public void readRecommend(){
        String url= APPConfig.getBaseRequest( "Home", "api.Goods", "levelGoodsList" );
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();

                if(data != null && isViewAttached()){
                       // The payload must be a JSON array; fastjson's parseArray maps each element
                       // to an UpgradePackage.
                       List<UpgradePackage> entity = JSONObject.parseArray(data.toString(),  UpgradePackage.class );
                    mActivity.readRecommendUpdata( entity);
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
        }, MemberUpgradePersenter.this);
    } public void readRecommendGetInviteUser(){
        // Unlike the goods details version, every failure with a message is toasted here. Code -11
        // also resets the recommender to an empty name with false before the toast.
        String url = APPConfig.getBaseRequest("Home", "api.User", "getInviteUser");

        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object data) {
                        // This success path hides the loading indicator even though this method
                        // does not show one.
                        mActivity.hideLoading();
                        if(data != null && isViewAttached()){
                            InviteUser entity=  JSONObject.parseObject(data.toString(),InviteUser.class);

                            mActivity.UpDataShowRecommender(entity.getNickname(),true);
                        }

                    }
                }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                if(message!=null){
                    if(requestCode==-11){
                        mActivity.UpDataShowRecommender("",false);
                    }
                    mActivity.showFailedToast(message);
                }
            }
        }, MemberUpgradePersenter.this);
    }
}
