/*
 * Fetches the message center list by POST with the inherited requestMap. The payload is parsed as
 * a JSON array of SystemMessage.ListBean and the list goes to the activity's Center method.
 * persenterStart must set mActivity first. Results are dropped unless isViewAttached() is true,
 * and failures hide the loading indicator and toast any message.
 */
package com.telterex.dealer.persenter.homepage;

import com.alibaba.fastjson.JSONArray;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.SystemMessage;
import com.telterex.dealer.ui.activity.homepage.MessageCenterActivity;

import java.util.List;

public class MessageCenterPersenter extends BasePersenter<MessageCenterActivity> {
    private MessageCenterActivity mActivity;
    @Override
    public void persenterDestory() {
        this.mActivity=this.mActivity;
    }

    @Override
    public void persenterStart(MessageCenterActivity activity) {
        this.mActivity=activity;
    }

    public void center(){ String url= APPConfig.getBaseRequest("Home", "api.Message", "center");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                if(data != null && isViewAttached()){
                     // Elements are typed as the nested ListBean, not SystemMessage itself, so the
                     // data field must be a bare array rather than a wrapper object.
                     List<SystemMessage.ListBean> entity = JSONArray.parseArray(data.toString(), SystemMessage.ListBean.class);
                    mActivity.Center(entity);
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
        }, MessageCenterPersenter.this);
    }
}
