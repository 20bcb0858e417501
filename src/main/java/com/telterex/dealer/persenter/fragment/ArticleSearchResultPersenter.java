/*
 * Fetches community data for the article search result activity: community status, categories,
 * article pages, a goods password and an article share path. Each method builds its endpoint with
 * APPConfig.getBaseRequest and sends the inherited requestMap as it stands, so callers set the
 * parameters first. Whole beans are parsed with Gson, single fields are read with fastjson, and
 * each result goes to a matching activity method. Four methods show the loading indicator and hide
 * it in both callbacks before any other check; shareArticle shows none.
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
import com.telterex.dealer.ui.activity.ArticleResultActivity;
import com.telterex.dealer.ui.fragment.MainFragmecommercial;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class ArticleSearchResultPersenter extends BasePersenter<ArticleResultActivity> {
    private String TAG = MainFragmecommercial.class.getSimpleName();
    /**
     * Screen reference set in persenterStart; nothing in this presenter clears it.
     */
    private ArticleResultActivity activity;

    @Override
    public void persenterStart(ArticleResultActivity mActivity) {
        activity=mActivity;
    }

    @Override
    public void persenterDestory() {

    }


    public void communityStatus() {
        activity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(APPConfig.getBaseRequest("Home", "api.Community", "communityStatus")
                , requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                activity.hideLoading();
                if (data == null) return;
                if (!isViewAttached()) return;
                // The reply is read as a single NoteDataBean nested inside GxnBean and passed
                // straight to CommunityStatus.
                GxnBean.ListBean.NoteDataBean strModel = new Gson().fromJson(data.toString(), GxnBean.ListBean.NoteDataBean.class);
                activity.CommunityStatus(strModel);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                activity.hideLoading();
                if (msg != null) activity.showFailedToast(msg);
            }
        }, this);
    }

    public void allCategory() {
        String baseRequest = APPConfig.getBaseRequest("Home", "api.Community", "allCategory");
        activity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(baseRequest, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                activity.hideLoading();
                if (data == null) return;
                if (!isViewAttached()) return;
                Feedback mAllCategory = new Gson().fromJson(data.toString(), Feedback.class);
                // Only the category part of the parsed Feedback reaches the activity.
                activity.AllCategory(mAllCategory.getCategory());
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                activity.hideLoading();
                if (msg != null) activity.showFailedToast(msg);
            }
        }, this);
    }

    /**
     * Takes the list view so that a failed page can end its loading state. A successful reply goes
     * to Article instead, and the view is not touched.
     */
    public void article(SuperRefreshPreLoadRecyclerView superRefreshPreLoadRecyclerView) {
        String baseRequest = APPConfig.getBaseRequest("Home", "api.Community", "article");
        Log.i("111111111111", requestMap.toString() + "");
        activity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(baseRequest, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                Log.i("111111111", String.valueOf(data));
                activity.hideLoading();
                if (data == null) return;
                if (!isViewAttached()) return;
                ArticleEntryBean mArticle = new Gson().fromJson(data.toString(), ArticleEntryBean.class);
                activity.Article(mArticle);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                activity.hideLoading();
                // Finishing the load here keeps the list from staying in its loading state after
                // an error.
                superRefreshPreLoadRecyclerView.finishLoad();
                if (msg != null) activity.showFailedToast(msg);
            }
        }, this);
    }

    public void getGoodsPassword() {
        String baseRequest = APPConfig.getBaseRequest("Home", "api.Goods", "getGoodsPassword");
        activity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(baseRequest, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                activity.hideLoading();
                if (data == null) return;
                if (!isViewAttached()) return;
                // fastjson reads just the password key; if that key is absent, getString yields
                // null and FuZhi receives null.
                JSONObject jsonObject = JSON.parseObject(data.toString());
                String password = jsonObject.getString("password");
                activity.FuZhi(password);
                // The confirmation toast follows FuZhi on every non-null reply while the view is
                // attached.
                activity.showXToast("口令复制成功");
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                activity.hideLoading();
                if (msg != null) activity.showFailedToast(msg);
            }
        }, this);
    }

    /**
     * Runs without a loading indicator. The share value from the reply is stored on the given
     * CommerCial before ShareArticle is called.
     */
    public void shareArticle(CommerCial mCommerCial) {
        MAFMobileRequest.getJsonMapUrlRequest(APPConfig.getBaseRequest("Home", "api.Community", "shareArticle")
                , requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                if (data == null) return;
                if (!isViewAttached()) return;
                JSONObject jsonObject = JSON.parseObject(data.toString());
                String sharePath = jsonObject.getString("share");
                mCommerCial.setShare(sharePath);
                activity.ShareArticle();
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
            }
        }, this);
    }
}
