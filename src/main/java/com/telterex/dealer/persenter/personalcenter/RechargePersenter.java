/*
 * Works with the exchangeElectronicNew endpoint for the recharge screen in two ways. readRecommend
 * sends requestMap through getJsonMapUrlRequest and shows the parsed ElectronicTurnOut on the
 * screen. readRecommend2 posts the same map to the same endpoint and closes the screen on success.
 * Both methods need mActivity to be set by persenterStart first.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.ElectronicTurnOut;
import com.telterex.dealer.ui.activity.personalcenter.RechargeActivity;

public class RechargePersenter extends BasePersenter<RechargeActivity> {
    private RechargeActivity mActivity;


    @Override
    public void persenterStart(RechargeActivity view) {
        mActivity = view;
    }

    @Override
    public void persenterDestory() {

    }


    /**
     * On success the server's info is shown as a normal toast before the payload is parsed into
     * ElectronicTurnOut and passed to UpDataReadRecommend.
     */
    public void readRecommend(){
        String url= APPConfig.getBaseRequest("Home","api.User","exchangeElectronicNew");
        mActivity.showLoading();
            MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
                @Override
                public void onRequestSuccess(String status, String info, Object object) {
                    mActivity.hideLoading();
                    if (object!=null&&isViewAttached()){
                        mActivity.normalToast(info);
                        ElectronicTurnOut demoList = JSON.parseObject(object.toString(), ElectronicTurnOut.class);
                        mActivity.UpDataReadRecommend(demoList);
                    }
                }
            }, new OnRequestFailListener() {
                @Override
                public void onReqeustFail(int errorNo, String strMsg) {
                    mActivity.hideLoading();
                    if (strMsg!=null){
                        mActivity.showFailedToast(strMsg);
                    }
                }
            }, this);
        }
    /**
     * Uses the same endpoint and map as readRecommend but sends them with postJsonRequest. On
     * success the payload is not parsed: the info toast is shown and the screen is finished.
     */
    public void readRecommend2(){
        String url= APPConfig.getBaseRequest("Home","api.User","exchangeElectronicNew");//POSTRequest
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String info, Object object) {
                mActivity.hideLoading();
                if (object!=null&&isViewAttached()){
                    mActivity.normalToast(info);
                    mActivity.finish();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                // On failure the spinner is hidden and the screen stays open with the message.
                mActivity.hideLoading();
                if (strMsg!=null){
                    mActivity.showFailedToast(strMsg);
                }
            }
        }, this);
    }

}
