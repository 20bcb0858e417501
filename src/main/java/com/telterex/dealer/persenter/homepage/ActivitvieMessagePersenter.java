/*
 * Loads one page of system messages for the message screen. readRecommend puts the list view's
 * current page index into the inherited requestMap and POSTs it to the messageList endpoint. It
 * parses the reply with fastjson into a SystemMessage and hands that to the activity.
 * persenterStart has to run first, because readRecommend and its callbacks use the activity
 * reference it stores.
 */
package com.telterex.dealer.persenter.homepage;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.SystemMessage;
import com.telterex.dealer.ui.activity.homepage.ActivitvieMessageActivity;

/**
 * 类描述：消息
 */
public class ActivitvieMessagePersenter extends BasePersenter<ActivitvieMessageActivity> {
    /**
     * Set by persenterStart, and readRecommend dereferences it straight away, so readRecommend
     * must not be called before start.
     */
    private ActivitvieMessageActivity mActivity;
    @Override
    public void persenterStart(ActivitvieMessageActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {
        // The reference stays as it is, so late callbacks still reach the activity; the
        // isViewAttached check decides whether results are applied.
        mActivity = mActivity;
    }
    public void readRecommend() {
        // The page comes from the view's list each call, so paging follows the view; an index of 2
        // is sent as the text "2".
        requestMap.put("p", String.valueOf(mActivity.messagelist.getPageIndex()));
        String url = APPConfig.getBaseRequest("Home", "api.Message", "messageList");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                // Loading is hidden before this guard, so the indicator stops even for an empty
                // body or a detached view.
                if (data != null && isViewAttached()) {
                    SystemMessage message=JSON.parseObject(data.toString(), SystemMessage.class);
                    mActivity.UpdataReadrecommend(message);
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int httpCode, String errorMsg) {
                mActivity.hideLoading();
                // A failure with no message only clears the loading state.
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                }
            }
        },this);
    }
}
