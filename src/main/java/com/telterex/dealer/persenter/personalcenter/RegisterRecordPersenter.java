/*
 * Loads one page of registration records for RegisterRecordActivity through MAFMobileRequest and
 * hands the parsed RegisterRecordBean back to it. The page number comes from the activity's
 * recycler, and persenterStart must set mActivity before getRecommendList runs. Results reach the
 * view only when data is non-null and the view is still attached.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.RegisterRecordBean;
import com.telterex.dealer.ui.activity.personalcenter.RegisterRecordActivity;

public class RegisterRecordPersenter extends BasePersenter<RegisterRecordActivity> {

    private RegisterRecordActivity mActivity;

    @Override
    public void persenterStart(RegisterRecordActivity activity) {

        this.mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * 获取推荐注册客户信息
     */
    public void getRecommendList() {
            // The recycler's page index is stored as a string under "p", so page index 3 is sent
            // as "3", together with any other entries already in requestMap.
            requestMap.put("p", String.valueOf(mActivity.recycler.getPageIndex()));
        String path = APPConfig.getBaseRequest("Home", "api.Login", "assistRegLog");

        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(path, requestMap, new OnRequestSuccessListener() {


            @Override
            public void onRequestSuccess(String code, String msg, Object data) {

                mActivity.hideLoading();

                if (data != null && isViewAttached()) {

                    RegisterRecordBean registerRecordBean = JSONObject.parseObject(data.toString(), RegisterRecordBean.class);
                    mActivity.showRecommendList(registerRecordBean);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int error, String msg) {

                mActivity.hideLoading();
                // A null message skips the toast, but the loading indicator is hidden either way.
                if (msg != null) {

                    mActivity.showFailedToast(msg);
                }
            }

        }, this);

    }
}
