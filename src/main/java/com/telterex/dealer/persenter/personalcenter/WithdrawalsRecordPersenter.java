/*
 * Loads one page of withdrawal records for WithdrawalsRecordActivity from the withdrawal endpoint.
 * The page number is read from the activity's recycler just before each request, so the activity
 * pages by advancing its page index and calling readRecommend again. Success results are parsed
 * into a Withdrawal and returned through UpDataReadRecommend. persenterStart must run first to set
 * mActivity.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.Withdrawal;
import com.telterex.dealer.ui.activity.personalcenter.WithdrawalsRecordActivity;

public class WithdrawalsRecordPersenter extends BasePersenter<WithdrawalsRecordActivity> {

    private WithdrawalsRecordActivity mActivity;

    @Override
    public void persenterStart(WithdrawalsRecordActivity homeFragment) {
        this.mActivity = homeFragment;
    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {
        // Map.put replaces any earlier "p" entry in the shared requestMap, so each call sends the
        // current page; a page index of 2 is sent as the string "2".
        requestMap.put("p", String.valueOf(mActivity.recycler.getPageIndex()));
        String url = APPConfig.getBaseRequest("Home", "api.User", "withdrawal");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String errCode, String errMessage, Object result) {
                mActivity.hideLoading();
                if (result != null && isViewAttached()) {
                    // Binding to Withdrawal happens only with a non-null result and an attached
                    // view; otherwise the page is dropped after loading is hidden.
                    Withdrawal withdrawal = JSON.parseObject(result.toString(), Withdrawal.class);
                    mActivity.UpDataReadRecommend(withdrawal);

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                mActivity.hideLoading();
                if (msg != null)
                    mActivity.showFailedToast(msg);
            }
        }, this);
    }
}
