/*
 * Drives two server calls for TurnOutActivity: readRecommend posts to the transferElectronicNew
 * endpoint and readRecommendCheckUser posts to checkUserNew. Both send the requestMap inherited
 * from BasePersenter and report back through mActivity, which persenterStart sets, so
 * persenterStart must run before either request. Each request shows loading first. On success it
 * hides loading, toasts the server's message and hands the parsed result to the activity. On
 * failure it hides loading and toasts the failure text.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.ElectronicTurnOut;
import com.telterex.dealer.ui.activity.personalcenter.TurnOutActivity;

public class TurnOutPersenter extends BasePersenter<TurnOutActivity> {

    /**
     * Set only in persenterStart and used by every request and callback; it is null until then.
     */
    private TurnOutActivity mActivity;

    @Override
    public void persenterStart(TurnOutActivity homeFragment) {
        this.mActivity = homeFragment;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * Parses the success result into an ElectronicTurnOut and passes it to UpDataReadRecommend.
     * This class adds nothing to requestMap, so the body is whatever the map already holds when
     * the call is made.
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "transferElectronicNew");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String errCode, String errMessage, Object result) {
                // hideLoading runs before the null and attachment check, so the indicator is
                // cleared even when the result is then discarded.
                mActivity.hideLoading();
                if (result != null && isViewAttached()) {
                    // errMessage is toasted on success too, so the server's message serves as the
                    // confirmation text.
                    mActivity.normalToast(errMessage);
                    ElectronicTurnOut electronicTurnOut = JSON.parseObject(result.toString(), ElectronicTurnOut.class);
                    mActivity.UpDataReadRecommend(electronicTurnOut);

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                mActivity.hideLoading();
                // A null failure message skips the toast, but loading has already been hidden.
                if (msg != null)
                    mActivity.showFailedToast(msg);
            }
        }, this);
    }

    /**
     * Same flow as readRecommend but against checkUserNew, and the result stays a generic
     * JSONObject instead of being bound to a model class.
     */
    public void readRecommendCheckUser() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "checkUserNew");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String errCode, String errMessage, Object result) {
                mActivity.hideLoading();
                if (result != null && isViewAttached()) {
                    mActivity.normalToast(errMessage);
                    JSONObject  jsonObject = JSON.parseObject(result.toString());
                    mActivity.UpDataReadRecommendCheckUser(jsonObject);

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
