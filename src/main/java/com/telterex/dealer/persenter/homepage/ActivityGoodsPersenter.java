/*
 * Fetches activity goods for the activity-goods screen. readRecommend POSTs the inherited
 * requestMap to a single query-string URL. It parses the reply with Gson into an ActivityGoodsBean
 * and passes that to the activity. The activity reference saved by persenterStart is the only link
 * to the view, so start must come before any request.
 */
package com.telterex.dealer.persenter.homepage;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.ActivityGoodsBean;
import com.telterex.dealer.ui.activity.homepage.ActivityGoodsActivity;

public class ActivityGoodsPersenter extends BasePersenter<ActivityGoodsActivity> {
    private ActivityGoodsActivity mActivity;
    private String TAG = ActivityGoodsPersenter.class.getSimpleName();
    /**
     * One Gson instance is shared by every reply this presenter parses.
     */
    Gson gson = new Gson();
    @Override
    public void persenterStart(ActivityGoodsActivity mActivity) {
        this.mActivity=mActivity;
    }

    public void readRecommend() {
        // The module, controller and action are packed into one path string here rather than
        // passed as three arguments, and no page parameter is added.
        String url = APPConfig.getBaseRequest("/index.php?m=Home&c=api.Activity&a=cateActGoodsList");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                // Parsing happens only when there is a body and the view is still attached; the
                // Gson result replaces the empty bean made on the line before.
                if (data != null && isViewAttached()) {
                    ActivityGoodsBean bean = new ActivityGoodsBean();
                    bean= gson.fromJson(data.toString(), ActivityGoodsBean.class);
                    mActivity.readRecommendUpData(bean);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int httpCode, String errorMsg) {
                mActivity.hideLoading();
                // With a null error message the screen stays silent apart from hiding the loading
                // indicator.
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                }
            }
        }, this);
    }

    /**
     * Nothing is released here, so the activity reference stays held after destroy.
     */
    @Override
    public void persenterDestory() {

    }
}
