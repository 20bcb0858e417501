/*
 * Runs the article list screen. readRecommend fetches the page given by the recycler view's index
 * from articleList, parses the reply with Gson into a CommerCial and passes its list to the
 * activity. cancelArticle POSTs to the cancelArticle endpoint. On success it hands the same
 * CommerCial it was given back to the activity's CancelArticle. Both methods use the inherited
 * requestMap and the activity reference that persenterStart stores.
 */
package com.telterex.dealer.persenter.homepage;

import android.util.Log;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.CommerCial;
import com.telterex.dealer.ui.activity.seeding.ClassrommListActivity;

public class ClassrommPersenter extends BasePersenter<ClassrommListActivity> {

    /**
     * Stored by persenterStart, and read by both request methods and their callbacks.
     */
    private ClassrommListActivity mActivity;
    @Override
    public void persenterStart(ClassrommListActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {
        // The page index is taken from recycler_view on each call, so the view controls which page
        // is loaded.
        requestMap.put("p", String.valueOf(mActivity.recycler_view.getPageIndex()));
        String url = APPConfig.getBaseRequest("Home", "api.Community", "articleList");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                // The reply is logged before the null check; String.valueOf turns a null body into
                // the text "null" instead of throwing.
                Log.i("1111111111", String.valueOf(data));
                if (data != null && isViewAttached()) {
                    CommerCial bean=new Gson().fromJson(data.toString(),CommerCial.class);

                    // Only the inner list reaches the view; the wrapper's other fields are not
                    // passed on.
                    mActivity.articleList(bean.getList());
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
                Log.i("1111111111", String.valueOf(data));
                if (data != null && isViewAttached()) {
                    mActivity.showXToast(msg);
                    // The item captured from the method argument is returned to the view, so it
                    // receives the same object it asked to cancel.
                    mActivity.CancelArticle(commerCial);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int httpCode, String errorMsg) {
                mActivity.hideLoading();
                // A failure with no message only hides the loading indicator.
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                }
            }
        },this);
    }
}
