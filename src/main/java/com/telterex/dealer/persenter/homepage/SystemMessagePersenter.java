/*
 * Loads one page of system messages. readRecommend writes the activity's current page index into
 * requestMap under "p" and posts it to Home/api.Message/messageList. It then hands the parsed
 * SystemMessage to the activity, or toasts the failure message. The page index is read at call
 * time, so the page the list holds at that moment is the one requested. persenterStart must have
 * stored the activity first.
 */
package com.telterex.dealer.persenter.homepage;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.SystemMessage;
import com.telterex.dealer.ui.activity.homepage.SystemMessageActivity;

public class SystemMessagePersenter extends BasePersenter <SystemMessageActivity>{

    private SystemMessageActivity mActivity ;
    @Override
    public void persenterStart(SystemMessageActivity activity) {
        mActivity=activity;
    }

    @Override
    public void persenterDestory() {
        mActivity=mActivity;
    }



    public void readRecommend() {
        // The index is sent as a string, so page 2 goes out as "2"; because requestMap persists
        // across calls, each call puts the current page under the same key again.
        requestMap.put("p",String.valueOf(mActivity.messagelist.getPageIndex()));
        String url = APPConfig.getBaseRequest("Home", "api.Message", "messageList");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object datas) {
                mActivity.hideLoading();
                if (datas!=null && isViewAttached()){
                    SystemMessage team = JSON.parseObject(datas.toString(), SystemMessage.class);
                    mActivity.UpdataReadrecommend(team);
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

}
