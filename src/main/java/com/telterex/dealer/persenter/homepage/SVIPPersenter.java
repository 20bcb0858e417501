/*
 * Loads one record for the SVIP screen. readRecommend shows a loading indicator and posts
 * requestMap to the Home/KeyWord/getKeyWord endpoint. On success it parses the payload into a
 * Member for the activity; on failure it shows the message as a toast. persenterStart must run
 * first, since every step reads the stored activity.
 */
package com.telterex.dealer.persenter.homepage;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.Member;
import com.telterex.dealer.ui.activity.homepage.SVIPActivity;

public class SVIPPersenter extends BasePersenter<SVIPActivity> {

    private SVIPActivity mActivity ;
    @Override
    public void persenterStart(SVIPActivity activity) {
        mActivity=activity;
    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "KeyWord", "getKeyWord");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object datas) {
                mActivity.hideLoading();
                // Loading is hidden before this check, so the indicator clears even when the
                // payload is dropped because it is null or the view is detached.
                if (datas!=null && isViewAttached()){
                    Member team = JSONObject.parseObject(datas.toString(), Member.class);
                    mActivity.readRecommendUpdata(team);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                mActivity.hideLoading();
                // A failure with no message hides the loading indicator but shows nothing else.
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                }
            }
        },this);
    }

}
