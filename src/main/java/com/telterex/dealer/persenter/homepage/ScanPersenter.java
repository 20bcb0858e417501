/*
 * Fetches QR-code info for the scanner screen. getScanResult posts requestMap to
 * Home/api.Qrcode/info and hides the loading indicator on both outcomes. It then hands a parsed
 * ScanResultBean to the activity, sends the user to login, or toasts the error. The activity must
 * be stored through persenterStart before the call.
 */
package com.telterex.dealer.persenter.homepage;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.ScanResultBean;
import com.telterex.dealer.ui.activity.SannerActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;

public class ScanPersenter extends BasePersenter<SannerActivity> {
    private SannerActivity mActivity ;
    @Override
    public void persenterStart(SannerActivity activity) {
        mActivity=activity;
    }

    @Override
    public void persenterDestory() {

    }

    public void getScanResult() {
        String url = APPConfig.getBaseRequest("Home", "api.Qrcode", "info");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object datas) {
                mActivity.hideLoading();
                // A null payload, or one whose string form is empty, stops here and leaves the
                // activity unchanged apart from the hidden loading indicator.
                if (datas == null || StringUtils.isEmpty(datas.toString())){
                    return;
                }
                ScanResultBean bean = JSON.parseObject(datas.toString(), ScanResultBean.class);
                mActivity.showScanResult(bean);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                mActivity.hideLoading();
                // A null message skips both branches, so even code -999 leads nowhere without one.
                if (errorMsg != null) {
                    // -999: not logged in, go to the login screen
                    if(errorCode==-999){
                        // Opens the login screen and then finishes the scanner, so going back from
                        // login does not return to it.
                        mActivity.startActivity(LoginActivity.class);
                        mActivity.finish();
                    }else {
                        mActivity.showFailedToast(errorMsg);
                    }
                }
            }
        },this);
    }
}
