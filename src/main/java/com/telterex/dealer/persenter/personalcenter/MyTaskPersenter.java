/*
 * Fetches the user's task list with a POST and hands the parsed MyTask to the task screen.
 * persenterStart must run first to store the screen. The request carries whatever the inherited
 * requestMap holds.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.MyTask;
import com.telterex.dealer.ui.activity.personalcenter.MyTaskActivity;

public class MyTaskPersenter extends BasePersenter<MyTaskActivity> {
    private MyTaskActivity mActivity;

    @Override
    public void persenterStart(MyTaskActivity activity) {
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
                // fastjson parses the data only when it is present and the screen is still
                // attached; loading clears either way.
                if (data != null && isViewAttached()) {
                    MyTask myTask = JSONObject.parseObject(data.toString(), MyTask.class);
                    mActivity.readRecommendUpdata(myTask);
                }
            }
        }, new OnRequestFailListener() {

            @Override
            public void onReqeustFail(int errorCode, String info) {
                // A failure clears loading and toasts the server message when there is one.
                mActivity.hideLoading();
                if (info != null) {
                    mActivity.showFailedToast(info);
                }

            }
        }, this);
    }
}
