/*
 * Fetches the user's task reward record and hands it to the prize record screen. readRecommend
 * posts the inherited requestMap to userTaskReward and parses the response with fastjson into
 * PrizeRecord. It then passes the result to readRecommendUpdata on mActivity, which persenterStart
 * must set first.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.PrizeRecord;
import com.telterex.dealer.ui.activity.personalcenter.PrizeRecordActivity;

public class PrizeRecordPersenter extends BasePersenter<PrizeRecordActivity> {
    private PrizeRecordActivity mActivity;


    @Override
    public void persenterStart(PrizeRecordActivity view) {
        mActivity = view;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * The spinner shown here is hidden in both callbacks, before the attached check runs.
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "userTaskReward");//POSTRequest
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String info, Object object) {
                mActivity.hideLoading();
                // A null payload or a detached view leaves the screen unchanged.
                if (object != null && isViewAttached()) {
                    PrizeRecord demoList = JSONObject.parseObject(object.toString(), PrizeRecord.class);
                    mActivity.readRecommendUpdata(demoList);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                mActivity.hideLoading();
                // A null failure message shows no toast.
                if (strMsg != null) {
                    mActivity.showFailedToast(strMsg);
                }
            }
        }, this);
    }
}
