/*
 * Fetches the user's points account from the server and hands the parsed IntegralDetails to the
 * points screen. persenterStart must run first, because it stores the screen that readRecommend
 * puts into a loading state and later fills. The POST is answered asynchronously through the
 * success or failure listener.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.IntegralDetails;
import com.telterex.dealer.ui.activity.personalcenter.IntegralActivity;

public class IntegralPersenter extends BasePersenter<IntegralActivity> {
    private IntegralActivity mActivity;
    /**
     * Page number sent as "p". This class only ever sets it to 1.
     */
    private int page;


    @Override
    public void persenterStart(IntegralActivity activity) {
        this.mActivity = activity;

    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "accountNew");

        // Each call resets to the first page, so repeated calls reload page 1 rather than moving
        // on to the next page.
        page =1;
        requestMap.put("p", String.valueOf(page));


        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String info, Object data) {
                mActivity.hideLoading();
                // Loading is hidden before this check, so it clears even when the screen has
                // detached or the response carries no data.
                if (data != null && isViewAttached()) {
                    Gson gsons = new Gson();
                    IntegralDetails integralDetails = gsons.fromJson(data.toString(), IntegralDetails.class);
                    mActivity.readRecommendUpdata(integralDetails);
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
}
