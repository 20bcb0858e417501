/*
 * Loads the hot keyword list for the search screen. readRecommend shows loading, posts requestMap
 * to Home/KeyWord/getKeyWord, and parses the payload as a JSON array of HotkeyWords for the
 * activity. On failure it toasts the message instead. persenterStart must be called before it.
 */
package com.telterex.dealer.persenter.homepage;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.HotkeyWords;
import com.telterex.dealer.ui.activity.homepage.SearchdActivity;

import java.util.List;

public class SearchPersenter extends BasePersenter<SearchdActivity> {

    private SearchdActivity mActivity ;
    @Override
    public void persenterStart(SearchdActivity activity) {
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
                if (datas!=null && isViewAttached()){
                    // parseArray expects the payload's string form to be a JSON array, and each
                    // element becomes one HotkeyWords, so a payload of two objects gives a list of
                    // two.
                    List<HotkeyWords> team = JSON.parseArray(datas.toString(), HotkeyWords.class);
                    mActivity.readRecommendUpdata(team);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                // Loading is hidden before the message is checked, so a failure without a message
                // still clears the indicator.
                mActivity.hideLoading();
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                }
            }
        },this);
    }

}
