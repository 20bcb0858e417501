/*
 * Fetches the article list from the articleListNew endpoint for VidePingLunActivity, sending the
 * requestMap inherited from BasePersenter unchanged. persenterStart must be called first because
 * the request and both callbacks go through mActivity. Loading is shown before the request and
 * hidden in both callbacks, and a failure that carries a message is toasted.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.Article;
import com.telterex.dealer.ui.activity.personalcenter.VidePingLunActivity;

public class VidePingLunPersenter extends BasePersenter<VidePingLunActivity> {

    private VidePingLunActivity mActivity;

    @Override
    public void persenterStart(VidePingLunActivity homeFragment) {
        this.mActivity = homeFragment;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * Uses getJsonMapUrlRequest rather than the postJsonRequest call that TurnOutPersenter uses,
     * with requestMap passed as is.
     */
    public void readRecommendArticleList() {
        String url = APPConfig.getBaseRequest("Home", "api.Article", "articleListNew");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String errCode, String errMessage, Object result) {
                mActivity.hideLoading();
                // Parsing into Article happens only when a result exists and the view is still
                // attached.
                if (result != null && isViewAttached()) {
                    Article article = JSON.parseObject(result.toString(), Article.class);

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                mActivity.hideLoading();
                // A null failure message is ignored once loading is hidden.
                if (msg != null)
                    mActivity.showFailedToast(msg);
            }
        }, this);
    }
}
