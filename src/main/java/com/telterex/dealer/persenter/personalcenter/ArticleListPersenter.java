/*
 * Fetches the article list from articleListNew with GET and hands it to ArticleListActivity as one
 * parsed Article. persenterStart must assign the activity first, because readRecommendArticleList
 * calls showLoading on it before sending.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.Article;
import com.telterex.dealer.ui.activity.personalcenter.ArticleListActivity;

public class ArticleListPersenter extends BasePersenter<ArticleListActivity> {
    private ArticleListActivity mActivity;

    @Override
    public void persenterStart(ArticleListActivity activity) {
        mActivity = activity;

    }

    @Override
    public void persenterDestory() {

    }

    /**
     * Sends requestMap as it stands at call time. The payload is parsed with fastjson as a single
     * Article object, not as a list, and it reaches UpDateReadRecommend only when it is non-null
     * and the view is attached.
     */
    public void readRecommendArticleList(){
        String url = APPConfig.getBaseRequest("Home","api.Article","articleListNew");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()){
                    Article article = JSON.parseObject(object.toString(),Article.class);
                    mActivity.UpDateReadRecommend(article);
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                // The spinner is hidden before msg is checked, so a failure with a null msg still
                // clears loading but shows nothing.
                mActivity.hideLoading();
                if (msg != null){
                    mActivity.showFailedToast(msg);
                }


            }
        },this);
    }
}
