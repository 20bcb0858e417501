/*
 * Backs the points-transfer screen with three requests. One checks a target user, one submits a
 * points transfer, and one loads account records. readRecommend and readRecommendTransfer each
 * reset p to 1 and put it in requestMap under "p" before posting, so the shared map always carries
 * page 1 after either call; readRecommendCheckUser leaves the map as it is. A successful transfer
 * closes the activity, and a failed user check reports its error code to the activity as well as
 * showing a toast.
 */
package com.telterex.dealer.persenter.personalcenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.IntegralDetails;
import com.telterex.dealer.ui.activity.personalcenter.IntegralOutActivity;

public class IntegralOutPersenter extends BasePersenter<IntegralOutActivity> {
    private IntegralOutActivity mActivity ;
/**
 * Page number sent as lowercase "p"; set to 1 by both paged methods, so requests from this class
 * always ask for the first page.
 */
private int p ;

    @Override
    public void persenterDestory() {

    }

    @Override
    public void persenterStart(IntegralOutActivity mActivity) {


        this.mActivity=mActivity;
    }

    public void readRecommend() {
        // accountNew endpoint under api.User.
        String url = APPConfig.getBaseRequest("Home", "api.User","accountNew");
       p=1;
        requestMap.put("p",String.valueOf(p));
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    // Parsed with Gson into IntegralDetails.
                    IntegralDetails integralDetails= new Gson().fromJson(data.toString(),IntegralDetails.class);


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

    public void readRecommendTransfer() {
        // Transfer endpoint; the amount and recipient come from what the caller put in requestMap.
        String url = APPConfig.getBaseRequest("Home", "api.User","transferPayPointsNew");
        p=1;
        requestMap.put("p",String.valueOf(p));
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                   // Toasts the server message and then finishes the activity, so a successful
                   // transfer leaves the screen.
                   mActivity.normalToast(msg);
                    mActivity.finish();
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

public  void readRecommendCheckUser(){
        // User check endpoint; no page parameter is added here, though a "p" left in the map by an
        // earlier call is still sent.
        String url = APPConfig.getBaseRequest("Home", "api.User","checkUserNew");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                data.toString();
                if (data != null && isViewAttached()) {
                    Log.i("111111111",""+ data.toString());

                    // The payload is parsed into a generic JSONObject, and readRecommendUpdata
                    // reads its fields itself.
                    JSONObject jsonObject=JSON.parseObject(data.toString());
                    mActivity.readRecommendUpdata(jsonObject);



                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                mActivity.hideLoading();
                if (msg != null) {

                    // Positive and non-positive codes lead to the same call, which gets the code
                    // as a string, for example "-1", together with the message; the toast below
                    // follows in both cases.
                    if (code>0){
                        mActivity.UpDataReadRecommendCheckUser(String.valueOf(code),msg);

                    }else {
                        mActivity.UpDataReadRecommendCheckUser(String.valueOf(code),msg);
                    }


                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
}

}
