/*
 * Loads help article categories and passes them as a list to HelpCenterActivity. persenterStart
 * must set the activity first. The one request sends the shared requestMap, hides the loading
 * indicator in both callbacks, and updates the view only while it is attached.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.HelpCenter;
import com.telterex.dealer.ui.activity.personalcenter.HelpCenterActivity;

import java.util.List;

public class HelpCenterPersenter extends BasePersenter<HelpCenterActivity> {
    private HelpCenterActivity mActivity;
    @Override
    public void persenterDestory() {

    }

    @Override
    public void persenterStart(HelpCenterActivity mActivity) {
        this.mActivity=mActivity;
    }


    public void readRecommend() {
        // articleCateList endpoint under api.Article, sent with getJsonMapUrlRequest.
        String url = APPConfig.getBaseRequest("Home", "api.Article", "articleCateList");



        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();

                // A null payload or a detached view leaves the screen unchanged.
                if (data != null && isViewAttached()) {


                    // The payload must be a JSON array; each element becomes one HelpCenter entry,
                    // and an empty array yields an empty list.
                    List<HelpCenter> helpCenter = JSON.parseArray(data.toString(), HelpCenter.class);


                    mActivity.UpDateReadRecommend(helpCenter);

                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                mActivity.hideLoading();

                if (msg != null) {

                    mActivity.showFailedToast(msg);
                }

            }
        }, this);

    }


}
