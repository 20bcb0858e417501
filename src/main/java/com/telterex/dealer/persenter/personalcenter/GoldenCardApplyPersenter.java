/*
 * Drives the gold card application screen. It loads the saved application info, checks the user's
 * customs status, submits an application, and fetches the info again, this time returning only the
 * server message. All four methods send the shared requestMap and need persenterStart to have set
 * the activity. readRecommend and readRecommendSubmInfo call the same info endpoint, but the first
 * sends it with getJsonMapUrlRequest and passes a parsed GoldCardApply, while the second posts
 * JSON and passes only msg.
 */
package com.telterex.dealer.persenter.personalcenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.GoldCardApply;
import com.telterex.dealer.ui.activity.personalcenter.GoldenCardApplyActivity;

public class GoldenCardApplyPersenter extends BasePersenter<GoldenCardApplyActivity> {
    private GoldenCardApplyActivity mActivity;
    String  response;
    @Override
    public void persenterDestory() {

    }

    @Override
    public void persenterStart(GoldenCardApplyActivity mActivity) {

       this.mActivity = mActivity;
    }


    public void readRecommend() {

        // Application info endpoint under api.Apply.
        String url = APPConfig.getBaseRequest("Home", "api.Apply", "info");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();

                if (data != null && isViewAttached()) {
                    // Logs the server message and raw payload at info level before parsing.
                    Log.i("111111111111", msg + "," + data.toString());
                    // fastjson maps the payload onto GoldCardApply, which UpdatareadRecommend then
                    // shows.
                    GoldCardApply goldCardApply = JSON.parseObject(data.toString(), GoldCardApply.class);

                   mActivity.UpdatareadRecommend(goldCardApply);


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

    public void readRecommendCheck() {


        // Customs check endpoint under api.User.
        String url = APPConfig.getBaseRequest("Home", "api.User", "check_user_customs");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {

                    // The result of this parse is not kept and no activity method is called, so on
                    // success the only visible change is the hidden loading indicator.
                    JSON.parseObject(data.toString());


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


 public  void readRecommendSubmi(){
     // Submits the application fields the caller placed in requestMap.
     String url = APPConfig.getBaseRequest("Home", "api.User", "apply_customs_add");
     mActivity.showLoading();
     MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
         @Override
         public void onRequestSuccess(String code, String msg, Object data) {
             mActivity.hideLoading();

             if (data != null && isViewAttached()) {

             // Success is reported only as a toast of the server message; the activity gets no
             // other callback.
             mActivity.normalToast(msg);

             }

         }
     }, new OnRequestFailListener() {
         @Override
         public void onReqeustFail(int code, String msg) {
             mActivity.hideLoading();

             // StringUtils.isEmpty rejects an empty message as well as null, so a blank error
             // shows no toast.
             if (!StringUtils.isEmpty(msg)) {

                 mActivity.showFailedToast(msg);
             }


         }
     }, this);
     }
     public void readRecommendSubmInfo(){

         String url = APPConfig.getBaseRequest("Home", "api.Apply", "info");
         mActivity.showLoading();
         // Same info endpoint as readRecommend, but posted as JSON.
         MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
             @Override
             public void onRequestSuccess(String code, String msg, Object data) {
                 mActivity.hideLoading();
                 Log.i("1111111111" ,data.toString());

                 if (data != null && isViewAttached()) {
                // Only the server message is forwarded; the payload is not parsed.
                mActivity.ReadRecommendSubmInfo(msg);

                 }

             }
         }, new OnRequestFailListener() {
             @Override
             public void onReqeustFail(int code, String msg) {
                 mActivity.hideLoading();

                 // Same empty-or-null test as in readRecommendSubmi.
                 if (!StringUtils.isEmpty(msg)) {

                     mActivity.showFailedToast(msg);
                 }


             }
         }, this);



     }


}
