/*
 * Loads the profit list page by page, and the list of rebate types, for the profit screen; each
 * parsed response goes to a screen callback. readRecommend takes its page number from the screen's
 * recycler, so the screen decides which page loads. Both requests use the inherited requestMap,
 * and persenterStart must store the screen first.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.IncomeFilterBean;
import com.telterex.dealer.model.MyProfit;
import com.telterex.dealer.ui.activity.personalcenter.MyProfitActivity;

public class MyProfitPersenter extends BasePersenter<MyProfitActivity> {
    private MyProfitActivity mActivity;

    @Override
    public void persenterStart(MyProfitActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {
        // The page comes from the recycler at call time; the presenter keeps no page count of its
        // own.
        requestMap.put("p", String.valueOf(mActivity.recycler.getPageIndex()));

        String url = APPConfig.getBaseRequest("Home", "api.User", "wealth");

        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String info, Object data) {
                mActivity.hideLoading();
                data.toString();
                if (data != null && isViewAttached()) {
                    // Parsed with fastjson here, while getType uses Gson. The screen gets the
                    // result only when data is present and the screen is still attached.
                    MyProfit myProfit = JSON.parseObject(data.toString(), MyProfit.class);
                    mActivity.UpDataReadRecommend(myProfit);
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

    /**
     * 获取返利类型
     */
    public void getType() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "wealthClassify");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String info, Object data) {
                mActivity.hideLoading();
                // The parsed IncomeFilterBean goes to showRebateList. Loading is cleared even when
                // nothing is shown.
                if (data != null && isViewAttached()) {
                    Gson gson = new Gson();
                    IncomeFilterBean incomeFilterBean = gson.fromJson(data.toString(), IncomeFilterBean.class);
                    mActivity.showRebateList(incomeFilterBean);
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
