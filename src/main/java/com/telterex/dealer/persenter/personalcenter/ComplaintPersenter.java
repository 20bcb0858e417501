/*
 * Loads a category list from api.Suggestion getCate as Feedback items, and submits an entry
 * through api.Suggestion add, for ComplaintActivity. Both calls read requestMap, which is
 * inherited from BasePersenter. Both toggle the spinner on the stored activity, so persenterStart
 * must run first. A successful submit toasts the server message and closes the screen.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSONArray;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.Feedback;
import com.telterex.dealer.ui.activity.personalcenter.ComplaintActivity;

import java.util.List;

public class ComplaintPersenter extends BasePersenter<ComplaintActivity> {
    private ComplaintActivity mActivity;
    @Override
    public void persenterStart(ComplaintActivity activity) {
        mActivity = activity;

    }

    @Override
    public void persenterDestory() {
        mActivity = mActivity;

    }

    /**
     * GETs getCate and expects a JSON array. JSONArray.parseArray builds the List of Feedback that
     * UpDataRecommend receives.
     */
    public void readRecommend(){
        String url = APPConfig.getBaseRequest("Home","api.Suggestion","getCate");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()){
                    List<Feedback> feedbacks = JSONArray.parseArray(object.toString(),Feedback.class);
                    // A null payload or a detached view skips this update, so the category list
                    // keeps whatever it showed before.
                    mActivity.UpDataRecommend(feedbacks);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                mActivity.hideLoading();
                // When msg is null, no toast is shown and only the spinner is hidden.
                if (msg != null){
                    mActivity.showFailedToast(msg);
                }

            }
        },this);
    }

    /**
     * POSTs add using the contents of requestMap at call time as the body. On success it toasts
     * the server message and finishes the activity, so the caller gets no data back.
     */
    public void  readRecommendSuggestion(){
        String url = APPConfig.getBaseRequest("Home","api.Suggestion","add");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object object) {
                mActivity.hideLoading();
                // Any non-null payload counts as success, and status is not inspected.
                if (object !=null&& isViewAttached()){
                    mActivity.normalToast(message);
                    mActivity.finish();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                // The spinner is cleared before msg is checked, so a null msg ends the request
                // with no visible message.
                mActivity.hideLoading();
                if (msg != null){
                    mActivity.showFailedToast(msg);
                }

            }
        },this);
    }
}
