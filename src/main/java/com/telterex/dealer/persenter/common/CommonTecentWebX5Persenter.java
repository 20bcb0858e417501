/*
 * Sends the userCheckArticle POST with the inherited requestMap on behalf of the X5 web page
 * activity, which is stored in persenterStart. A failed request shows the server message through
 * showFailedToast when one is given.
 */
package com.telterex.dealer.persenter.common;

import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;

public class CommonTecentWebX5Persenter extends BasePersenter<CommonTecentWebX5HtmlActivity> {
    private CommonTecentWebX5HtmlActivity mActivity;

    @Override
    public void persenterStart(CommonTecentWebX5HtmlActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }


    public void userCheckArticle() {
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home", "api.Article", "userCheckArticle")
                , requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                // Null data or a detached view ends the callback before the reply text is
                // examined.
                if (data == null) return;
                if (!isViewAttached()) return;
                if (data.toString().equals("1")){
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                if (msg != null) mActivity.showFailedToast(msg);
            }
        }, this);
    }
}
