/*
 * Submits an assisted-registration request and reports the outcome to the screen the presenter was
 * started with. saveApply posts the inherited requestMap as JSON to the assistReg action. It shows
 * a loading indicator until either callback runs. On a non-null response it tells the screen the
 * save succeeded; on failure it shows the server message.
 */
package com.telterex.dealer.persenter.user;

import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.assistReg.AssistRegisterActivity;

public class AssistRegisterPersenter extends BasePersenter<AssistRegisterActivity> {
    private AssistRegisterActivity mActivity;
    @Override
    public void persenterStart(AssistRegisterActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {
        this.mActivity=mActivity;
    }
    public void saveApply() {
        // Built from module, controller and action names rather than from a full query path.
        String reqeustUrl = APPConfig.getBaseRequest("Home","api.Login","assistReg");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(reqeustUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object data) {
                mActivity.hideLoading();
                // hideLoading has already run; the screen hears of success only when data is
                // non-null and the view is still attached.
                if(null != data && isViewAttached()) {
                    mActivity.saveSuccess();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestFailCode, String message) {
                mActivity.hideLoading();
                if(null != message) {
                    mActivity.showFailedToast(message);
                }
            }
        }, this);
    }
}
