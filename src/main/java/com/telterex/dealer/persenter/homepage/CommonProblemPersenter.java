/*
 * Loads one page of the common-questions list. readRecommend sends the recycler view's page index
 * to the messageList endpoint, parses the reply with fastjson into a CommonProblem and passes it
 * to the activity. It uses the same endpoint as the message presenter, but calls it through
 * getJsonMapUrlRequest rather than a POST and parses into a different model.
 */
package com.telterex.dealer.persenter.homepage;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.CommonProblem;
import com.telterex.dealer.ui.activity.homepage.CommonProblemActivity;

/**
 * 类名：  常见问题
 */
public class CommonProblemPersenter extends BasePersenter<CommonProblemActivity> {
    /**
     * Stored by persenterStart, which must run before readRecommend.
     */
    private CommonProblemActivity mActivity;
    @Override
    public void persenterStart(CommonProblemActivity mActivity) {
        this.mActivity=mActivity;
    }
    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {
        // The page index is read from recyclerview on each call and sent as text, so 1 becomes
        // "1".
        requestMap.put("p", String.valueOf(mActivity.recyclerview.getPageIndex()));
        String url = APPConfig.getBaseRequest("Home", "api.Message", "messageList");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                // Loading is cleared first, and the reply is parsed only when there is a body and
                // the view is attached.
                if (data != null && isViewAttached()) {
                    CommonProblem problem=JSON.parseObject(data.toString(), CommonProblem.class);
                    mActivity.UpDateReadRecommend(problem);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int httpCode, String errorMsg) {
                mActivity.hideLoading();
                // A null error message leaves the screen silent apart from hiding the loading
                // indicator.
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                }
            }
        },this);
    }
}
