/*
 * Backs a second task screen. readRecommend loads the user's task list with the same request and
 * parsing as the other task presenter, and readRecommendGetReward posts a reward claim. After a
 * successful claim, the screen's initData is called and the server's message is shown.
 * persenterStart must have stored the screen before either method runs.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.MyTask;
import com.telterex.dealer.ui.activity.personalcenter.MyTaskActivity1;

public class MyTaskPersenter1 extends BasePersenter<MyTaskActivity1> {
    private MyTaskActivity1 mActivity;

    @Override
    public void persenterStart(MyTaskActivity1 activity) {
        this.mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "userTask");

        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String info, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    MyTask myTask = JSONObject.parseObject(data.toString(), MyTask.class);
                    mActivity.readRecommendUpdata(myTask);
                }
            }
        }, new OnRequestFailListener() {

            @Override
            public void onReqeustFail(int errorCode, String info) {
                mActivity.hideLoading();
                if (info != null) {
                    mActivity.showFailedToast(info);
                }

            }
        }, this);
    }

    //领取
    public void readRecommendGetReward() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "getReward");

        // Unlike readRecommend, this shows no loading state before the request, though success
        // still calls hideLoading.
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String info, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    // Any non-null data counts as a successful claim. The screen reinitialises and
                    // then shows the server's info text through the failure-toast method.
                    mActivity.initData();
                    mActivity.showFailedToast(info);
                }
            }
        }, new OnRequestFailListener() {

            @Override
            public void onReqeustFail(int errorCode, String info) {
                // Failure only toasts the message. Loading is not touched, since none was shown.
                if (info != null) {
                    mActivity.showFailedToast(info);
                }

            }
        }, this);
    }
}
