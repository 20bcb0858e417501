/*
 * Fetches the distributor member list and hands the parsed Fans object to FansActivity.
 * persenterStart must supply the activity first, and the request sends whatever parameters sit in
 * the shared requestMap.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.Fans;
import com.telterex.dealer.ui.activity.personalcenter.FansActivity;

public class FansPersenter extends BasePersenter<FansActivity> {
    /**
     * Set in persenterStart and used by both callbacks.
     */
    private FansActivity mActivity;

    @Override
    public void persenterDestory() {

    }

    @Override
    public void persenterStart(FansActivity mActivity) {
        this.mActivity = mActivity;

    }



    public void readRecommend() {

        // memberList endpoint under api.Distribute.
        String url = APPConfig.getBaseRequest("Home", "api.Distribute", "memberList");

        mActivity.showLoading();
        // The loading indicator shown above is hidden in both the success and failure paths.
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                // A null payload or a detached view skips the update, so the list is left as it
                // was.
                if (data != null && isViewAttached()) {
                    // fastjson maps the whole payload onto a single Fans object, not a list.
                    Fans fans = JSONObject.parseObject(data.toString(), Fans.class);
                    mActivity.readRecommendUpdata(fans);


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
