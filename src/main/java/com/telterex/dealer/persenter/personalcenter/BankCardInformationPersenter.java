/*
 * Reads the user's saved bank card, fetches the list of banks, and saves edited card details for
 * BankCardInformationActivity. The same bankCardInfo endpoint is used for reading, by GET, and for
 * saving, by POST. The POST body comes from requestMap, which is inherited from BasePersenter.
 * persenterStart must assign the activity before any call, because every callback uses it. Of the
 * three methods, only readRecommend shows the spinner before sending.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.BankList;
import com.telterex.dealer.model.UserBankDetails;
import com.telterex.dealer.ui.activity.personalcenter.BankCardInformationActivity;

public class BankCardInformationPersenter extends BasePersenter<BankCardInformationActivity> {
    /**
     * Assigned in persenterStart and not cleared here, since persenterDestory is empty.
     */
    private BankCardInformationActivity mActivity;

    @Override
    public void persenterStart(BankCardInformationActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * GETs bankCardInfo and parses the payload with fastjson into UserBankDetails, which
     * UpDataReadRecommend receives.
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "bankCardInfo");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object object) {
                mActivity.hideLoading();
                if (object != null&&isViewAttached()){
                    UserBankDetails userBankDetails = JSON.parseObject(object.toString(), UserBankDetails.class);
                    mActivity.UpDataReadRecommend(userBankDetails);
                }


            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                mActivity.hideLoading();
                if(msg != null){
                    // Error code 0 returns silently: the spinner is already hidden and no toast is
                    // shown, even when msg is present. Any other code with a non-null msg is
                    // toasted; for example, errorCode 500 with a message shows that message.
                    if (errorCode==0){
                        return;
                    }
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }

    /**
     * GETs bankList and parses the payload into one BankList object, which is passed to
     * UpDataShowPopu when the view is attached.
     */
    public void readRecommendBankList(){
        String url = APPConfig.getBaseRequest("Home","api.User","bankList");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object object) {
                mActivity.hideLoading();
                if (object !=null && isViewAttached()){
                    BankList bankList = JSON.parseObject(object.toString(),BankList.class);
                    mActivity.UpDataShowPopu(bankList);
                }
            }
        }, new OnRequestFailListener() {
            // This failure path neither hides the spinner nor checks errorCode, so a code-0
            // failure that carries a message is toasted here.
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                // Only a non-null msg is toasted.
                if (msg != null){
                    mActivity.showFailedToast(msg);
                }

            }
        },this);
    }

    /**
     * Saves the card details held in requestMap by POST to bankCardInfo. Any non-null payload
     * counts as success, and status is not inspected.
     */
    public void readRecommendBankCardInfot(){
        String url = APPConfig.getBaseRequest("Home", "api.User", "bankCardInfo");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object object) {
                mActivity.hideLoading();
                if (object !=null && isViewAttached()){
                    mActivity.UpDataSaveSuccess();

                }

            }
        }, new OnRequestFailListener() {
            // As in readRecommendBankList, a failure leaves the spinner state untouched and toasts
            // any non-null msg whatever the error code.
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                if (msg !=null){
                    mActivity.showFailedToast(msg);
                }

            }
        },this);
    }


}
