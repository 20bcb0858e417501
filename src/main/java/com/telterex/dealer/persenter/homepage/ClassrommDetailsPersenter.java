/*
 * Backs the article detail screen with four server calls, all of which reuse the inherited
 * requestMap. articleInfo loads the article as a CommerCial. cancelArticle posts a cancellation
 * and then closes the screen. getGoodsPassword fetches a password and passes it to the activity's
 * FuZhi. shareArticle fetches share text, stores it on the given CommerCial and then triggers
 * sharing. None of these methods adds parameters of its own, so any ids the endpoints need must
 * already be in requestMap. persenterStart must store the activity first.
 */
package com.telterex.dealer.persenter.homepage;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.CommerCial;
import com.telterex.dealer.ui.activity.seeding.ClassrommDetailsActivity;

public class ClassrommDetailsPersenter extends BasePersenter<ClassrommDetailsActivity> {
    private ClassrommDetailsActivity mActivity;

    @Override
    public void persenterStart(ClassrommDetailsActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {

    }

    public void articleInfo() {
        String url = APPConfig.getBaseRequest("Home", "api.Community", "articleInfo");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            // RequiresApi only tells lint that this callback may use Android M APIs; it does not
            // stop the callback from running on older devices.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    // A new Gson parses each reply, and the whole bean is handed to the view.
                    CommerCial bean=new Gson().fromJson(data.toString(),CommerCial.class);
                    mActivity.articleList(bean);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int httpCode, String errorMsg) {
                mActivity.hideLoading();
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                }
            }
        },this);
    }

    public void cancelArticle(CommerCial commerCial) {
        String url = APPConfig.getBaseRequest("Home", "api.Community", "cancelArticle");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                // A successful cancel shows the server's message and then finishes the detail
                // screen.
                if (data != null && isViewAttached()) {
                    mActivity.showXToast(msg);
                    mActivity.finish();

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int httpCode, String errorMsg) {
                mActivity.hideLoading();
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                }
            }
        },this);
    }

    /**
     * Reads the "password" field from the reply, passes it to FuZhi and then shows a fixed success
     * toast.
     */
    public void getGoodsPassword() {
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "getGoodsPassword");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    JSONObject mObject = JSON.parseObject(data.toString());
                    // fastjson's getString returns null when the key is absent, and that null is
                    // passed to FuZhi as it is.
                    String password = mObject.getString("password");
                    mActivity.FuZhi(password);
                    mActivity.showXToast("口令复制成功");
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int httpCode, String errorMsg) {
                mActivity.hideLoading();
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                }
            }
        },this);
    }

    /**
     * No loading indicator is shown and failures are ignored, so ShareArticle is called only after
     * a successful reply that has a body.
     */
    public void shareArticle(CommerCial commerCial) {
        String url = APPConfig.getBaseRequest("Home", "api.Community", "shareArticle");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                if (data != null && isViewAttached()) {
                    JSONObject mObject = JSON.parseObject(data.toString());
                    String share = mObject.getString("share");
                    // The share text is stored on the caller's object before ShareArticle is
                    // called.
                    commerCial.setShare(share);
                    mActivity.ShareArticle();

                }
            }
        }, new OnRequestFailListener() {
            // Failures are dropped without a toast, and there is no loading state to clear.
            @Override
            public void onReqeustFail(int httpCode, String errorMsg) {
            }
        },this);
    }

}
