/*
 * Handles money transfers for TurnOutBalanceActivity with two posted requests: a user check and
 * the transfer itself. Both send the inherited requestMap as it stands, toast the server message
 * on success, and pass the parsed reply to the activity only when data is non-null and the view is
 * attached. The transfer reply becomes an ElectronicTurnOut model, while the check reply stays a
 * raw JSONObject for the activity to read.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.ElectronicTurnOut;
import com.telterex.dealer.ui.activity.personalcenter.TurnOutBalanceActivity;

public class TurnOutBalancePersenter extends BasePersenter<TurnOutBalanceActivity> {

    private TurnOutBalanceActivity mActivity;

    @Override
    public void persenterStart(TurnOutBalanceActivity activity) {

        this.mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * 调用后台接口 获取 数据
     */
    public void readRecommend(){


        // Uses the same requestMap as readRecommendCheckUser, so whatever the map holds at call
        // time is what this endpoint receives.
        String path = APPConfig.getBaseRequest("Home", "api.User", "transferUserMoneyNew");


        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(path, requestMap, new OnRequestSuccessListener() {


            @Override
            public void onRequestSuccess(String code, String msg, Object data) {

                mActivity.hideLoading();

                if (data != null&& isViewAttached()) {
                    // The toast is shown before parsing, so it appears even if parseObject then
                    // throws on the reply.
                    mActivity.normalToast(msg);
                    ElectronicTurnOut electronicTurnOut = JSON.parseObject(data.toString(), ElectronicTurnOut.class);

                    mActivity.UpDataReadRecommend(electronicTurnOut);

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {

                mActivity.hideLoading();
                if (msg != null){

                    mActivity.showFailedToast(msg);
                }
            }

        }, this);

    }

    /**
     * 调用后台接口 获取 数据
     */
    public void readRecommendCheckUser(){

        String path = APPConfig.getBaseRequest("Home", "api.User", "checkUserNew");


        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(path, requestMap, new OnRequestSuccessListener() {


            @Override
            public void onRequestSuccess(String code, String msg, Object data) {

                mActivity.hideLoading();

                if (data != null&& isViewAttached()) {
                    mActivity.normalToast(msg);
                    // Kept as a generic JSONObject rather than a model class, so the activity
                    // reads the check result by key.
                    JSONObject electronicTurnOut = JSON.parseObject(data.toString());

                    mActivity.UpDataReadRecommendCheckUser(electronicTurnOut);

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {

                mActivity.hideLoading();
                // A null message skips the toast, but the loader is still hidden.
                if (msg != null){

                    mActivity.showFailedToast(msg);
                }
            }

        }, this);

    }
}
