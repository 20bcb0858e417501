/*
 * Loads community-tab data for MainFragmecommercial: status, article categories, article pages, a
 * goods password and article share counts. Each method sends the inherited requestMap as it stands
 * at call time, because this class never writes to that map. On success it parses `data` with Gson
 * or fastjson and calls one fragment method. Every method except shareArticle shows a loading
 * indicator before the request, and their callbacks hide it again. persenterStart must run first
 * because every method uses the fragment field.
 */
package com.telterex.dealer.persenter.fragment;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.ArticleEntryBean;
import com.telterex.dealer.model.CommerCial;
import com.telterex.dealer.model.Feedback;
import com.telterex.dealer.model.GxnBean;
import com.telterex.dealer.ui.fragment.MainFragmecommercial;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class MainFragmecommercialPersenter extends BasePersenter<MainFragmecommercial> {

    /**
     * Set only in persenterStart; every method calls it without a null check.
     */
    private MainFragmecommercial fragment;
    private String TAG = MainFragmecommercial.class.getSimpleName();//日志TAG
    @Override
    public void persenterStart(MainFragmecommercial view) {
        this.fragment = view;
    }

    /**
     * 获取社区状态
     */
    public void communityStatus(){
        // The indicator is started before the request; both callbacks hide it, even when the view
        // is no longer attached.
        fragment.showLoading();
        String url = APPConfig.getBaseRequest("Home", "api.Community", "communityStatus");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                fragment.hideLoading();
                if (data != null && isViewAttached()) {
                    Gson gson = new Gson();
                    // Status is parsed into the nested NoteDataBean type and handed to the
                    // fragment unchanged.
                    GxnBean.ListBean.NoteDataBean noteDataBean = gson.fromJson(data.toString(), GxnBean.ListBean.NoteDataBean.class);
                    fragment.CommunityStatus(noteDataBean);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                fragment.hideLoading();
                if (msg != null) fragment.showFailedToast(msg);
            }
        }, this);
    }

    /**
     * 获取社区文章分类
     */
    public void allCategory(){
        String url = APPConfig.getBaseRequest("Home", "api.Community", "allCategory");
        fragment.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {

                fragment.hideLoading();
                if (data != null && isViewAttached()) {

                    Gson gson = new Gson();
                    Feedback feedback = gson.fromJson(data.toString(), Feedback.class);
                    // Only the category part of the parsed Feedback reaches the fragment; the rest
                    // of the object is discarded.
                    fragment.AllCategory(feedback.getCategory());
                }

            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                fragment.hideLoading();
                if (msg != null) fragment.showFailedToast(msg);
            }
        }, this);
    }

    /**
     * 获取社区文章列表
     */
        public void article(SuperRefreshPreLoadRecyclerView recycler_view){
        // The recycler view is used only on failure, to end its load state; on success the
        // fragment gets the parsed page through Article.
        String url = APPConfig.getBaseRequest("Home", "api.Community", "article");
        // Logs the full request parameters before sending, which shows which page and category
        // were asked for.
        Log.i("111111111111",requestMap.toString());
        fragment.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                Log.i("111111111",""+data);
                fragment.hideLoading();
                if (data != null && isViewAttached()) {

                    Gson gson = new Gson();
                    ArticleEntryBean entryBean = gson.fromJson(data.toString(), ArticleEntryBean.class);
                    fragment.Article(entryBean);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                fragment.hideLoading();
                // finishLoad stops the list's loading indicator so the user can retry after a
                // failed page.
                recycler_view.finishLoad();
                if (msg != null) fragment.showFailedToast(msg);
            }
        }, this);
    }

    /**
     * 获取商品口令
     */

    public void  getGoodsPassword(){
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "getGoodsPassword");
        fragment.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                fragment.hideLoading();
                if (data != null && isViewAttached()) {
                    JSONObject jsonObject = JSON.parseObject(data.toString());
                    // fastjson's getString returns null for a missing key, so FuZhi can receive
                    // null, and the success toast is still shown.
                    String password = jsonObject.getString("password");
                    fragment.FuZhi(password);
                    fragment.showXToast("口令复制成功");
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                fragment.hideLoading();
                if (msg != null) fragment.showFailedToast(msg);
            }
        }, this);
    }

    /**
     * 分享文章并更新分享数
     */
    public void shareArticle(CommerCial commerCials){
        // No loading indicator is shown, and failure is ignored, so the share count stays
        // unchanged when the request fails.
        String url = APPConfig.getBaseRequest("Home", "api.Community", "shareArticle");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String msg_code, String errorMsg, Object data) {
                if (data != null && isViewAttached()) {
                    JSONObject jsonObject = JSON.parseObject(data.toString());
                    String share = jsonObject.getString("share");
                    // The caller's CommerCial object is updated in place with the server's count,
                    // then ShareArticle tells the fragment to refresh.
                    commerCials.setShare(share);
                    fragment.ShareArticle();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
            }
        }, this);
    }
    /**
     * Nothing is released; the fragment reference remains set after destroy.
     */
    @Override
    public void persenterDestory() {

    }
}
