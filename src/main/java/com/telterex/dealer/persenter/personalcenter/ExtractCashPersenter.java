/*
 * Loads the user's profit summary and bound bank card for the cash-extraction screen, and submits
 * a withdrawal. persenterStart must run before any request method, because each one calls the
 * stored activity straight away to show a loading indicator. Every request builds its URL with
 * APPConfig.getBaseRequest and sends the requestMap from BasePersenter, so callers put any
 * parameters there first. Both callbacks hide the indicator. Results reach the activity only while
 * isViewAttached() holds, and a failure shows the server message as a toast when it is non-null.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.MyProfit;
import com.telterex.dealer.model.UserBankInformation;
import com.telterex.dealer.ui.activity.personalcenter.ExtractCashActivity;

public class ExtractCashPersenter extends BasePersenter<ExtractCashActivity> {
    /**
     * Set only in persenterStart; the callbacks below use it to reach the view.
     */
    private ExtractCashActivity mActivity;
    @Override
    public void persenterDestory() {

    }

    @Override
    public void persenterStart(ExtractCashActivity mActivity) {
            this.mActivity=mActivity;
    }

    public void readRecommend() {

    // Asks the wealth endpoint for the profit summary, which is parsed with fastjson into MyProfit
    // and given to UpDataReadRecommend.
    String url = APPConfig.getBaseRequest("Home", "api.User", "wealth");
            mActivity.showLoading();
            // The requestMap contents go out as the posted JSON body, so any earlier parameters in
            // the map are included.
            MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
                @Override
                public void onRequestSuccess(String code, String msg, Object data) {
                    mActivity.hideLoading();
                    data.toString();
                    if (data != null && isViewAttached()) {
                        MyProfit myProfit = JSON.parseObject(data.toString(), MyProfit.class);
                        mActivity.UpDataReadRecommend(myProfit);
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

    public void readRecommendBankCard() {

        // Bank card endpoint; the parsed UserBankInformation goes to UpDataReadRecommendBankCard.
        String url = APPConfig.getBaseRequest("Home", "api.User", "bankCard");
        mActivity.showLoading();
        // Sent with getJsonMapUrlRequest rather than postJsonRequest, unlike the other two
        // requests here.
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();

                // An empty payload string skips parsing, so the activity is not updated when the
                // server returns no card.
                if (!StringUtils.isEmpty(data.toString()) && isViewAttached()) {
                    UserBankInformation userBankInformation = JSON.parseObject(data.toString(), UserBankInformation.class);
                    mActivity.UpDataReadRecommendBankCard(userBankInformation);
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

public void readRecommendWithdrawal(){

    // Withdrawal request; the amount and other fields come from whatever the caller placed in
    // requestMap.
    String url = APPConfig.getBaseRequest("Home", "api.User", "allinpayWithdrawal");
    mActivity.showLoading();
    MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
        @Override
        public void onRequestSuccess(String code, String msg, Object data) {
            mActivity.hideLoading();

            // Nothing is parsed on success: a non-empty payload is the signal to toast the server
            // message and let the activity react through UpDataReadRecommendWithdrawal.
            if (!StringUtils.isEmpty(data.toString()) && isViewAttached()) {

                mActivity.normalToast(msg);
                mActivity.UpDataReadRecommendWithdrawal();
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
