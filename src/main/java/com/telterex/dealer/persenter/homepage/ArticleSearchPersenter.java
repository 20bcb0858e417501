/*
 * Loads hot search keywords for the article search screen. readRecommend POSTs the inherited
 * requestMap to the articleKeyword endpoint and parses the reply with fastjson into an
 * ArticleHotKeywordBean. Only the bean's list is passed on to the activity.
 */
package com.telterex.dealer.persenter.homepage;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.ArticleHotKeywordBean;
import com.telterex.dealer.ui.activity.homepage.SearchByArticleActivity;

/**
 * 文章搜索
 */
public class ArticleSearchPersenter extends BasePersenter<SearchByArticleActivity> {

    /**
     * Stored by persenterStart, and used by readRecommend and both of its callbacks.
     */
    private SearchByArticleActivity mActivity;
    @Override
    public void persenterStart(SearchByArticleActivity mActivity) {
        this.mActivity=mActivity;
    }
    @Override
    public void persenterDestory() {

    }
    /**
     * No page or keyword parameter is set here, so the request carries only what requestMap
     * already holds.
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.Community", "articleKeyword");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    ArticleHotKeywordBean bean = JSON.parseObject(data.toString(), ArticleHotKeywordBean.class);
                    // The view gets just getList(), not the whole parsed bean.
                    mActivity.readRecommendUpdata(bean.getList());
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int httpCode, String errorMsg) {
                mActivity.hideLoading();
                // Without an error message, a failure only hides the loading indicator.
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                }
            }
        },this);
    }
}
