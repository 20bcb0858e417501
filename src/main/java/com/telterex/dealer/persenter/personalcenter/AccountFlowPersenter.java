/*
 * Loads the account flow screen's data: a page of wealth records, the filter types for that list,
 * and the withdrawal signing parameters. Each is parsed into its own model and passed to a
 * matching activity method. persenterStart must run before any request, since every callback uses
 * the stored activity. Each request shows the loading indicator first and hides it in both the
 * success and failure paths. A failure that carries a message becomes a failure toast.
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
import com.telterex.dealer.model.WithDrawSignBean;
import com.telterex.dealer.ui.activity.personalcenter.AccountFlowActivity;

/**
 * 账户流水
 */
public class AccountFlowPersenter extends BasePersenter<AccountFlowActivity> {
    private AccountFlowActivity mActivity;

    @Override
    public void persenterStart(AccountFlowActivity activity) {
        mActivity = activity;
    }

    /**
     * Requests the page given by the recycler's index, so paging forward means updating that index
     * before calling again.
     */
    public void readRecommend() {
        requestMap.put("p", String.valueOf(mActivity.recycler.getPageIndex()));
        String url = APPConfig.getBaseRequest("Home", "api.User", "wealth");
        mActivity.showLoading();
        // Uses the map-to-URL request variant rather than a JSON post, and parses with fastjson
        // where the other two methods use Gson.
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String state, String msg, Object data) {
                mActivity.hideLoading();
                // When the view has detached or the data is null, the result is dropped, but
                // loading was already hidden above.
                if (null != data && isViewAttached()) {
                    MyProfit mine = JSON.parseObject(data.toString(), MyProfit.class);
                    mActivity.UpDataReadRecommend(mine);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int state, String msg) {
                mActivity.hideLoading();
                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);

    }

    /**
     * 获取账户流水的类型筛选条件
     */
    public void getType() {

        String url = APPConfig.getBaseRequest("Home", "api.User", "wealthClassify");
        mActivity.showLoading();
        // Sends the shared requestMap, so it may still hold the page key that readRecommend put
        // there.
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String state, String msg, Object data) {
                mActivity.hideLoading();
                if (null != data && isViewAttached()) {
                    Gson gson = new Gson();
                    IncomeFilterBean bean = gson.fromJson(data.toString(), IncomeFilterBean.class);
                    mActivity.showRebateList(bean);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int state, String msg) {
                mActivity.hideLoading();
                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);

    }

    /**
     * 检测签约各种参数
     */
    public void checkSign() {

        String url = APPConfig.getBaseRequest("Home", "api.User", "allinpayWithdrawSign");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String state, String msg, Object data) {
                mActivity.hideLoading();
                if (null != data && isViewAttached()) {
                    Gson gson = new Gson();
                    // The sign check result is passed on whole, and the activity's WithdrawSign
                    // decides what to do with it.
                    WithDrawSignBean bean = gson.fromJson(data.toString(), WithDrawSignBean.class);
                    mActivity.WithdrawSign(bean);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int state, String msg) {
                mActivity.hideLoading();
                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);

    }

    @Override
    public void persenterDestory() {

    }
}
