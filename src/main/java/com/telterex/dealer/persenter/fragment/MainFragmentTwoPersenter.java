/*
 * Presenter for CateGoryFragment that loads categories from the all_category action, using the
 * inherited requestMap as its parameters. On success, Gson parses the result text into
 * AllCategoryBeen and passes it to AllCategoryUpdata; on failure, any message is toasted. The
 * loader shown before the request is hidden first in both callbacks.
 */
package com.telterex.dealer.persenter.fragment;

import android.util.Log;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.AllCategoryBeen;
import com.telterex.dealer.ui.fragment.CateGoryFragment;

/**
 * main分类页面persenter
 */

public class MainFragmentTwoPersenter extends BasePersenter<CateGoryFragment> {
    private String TAG = MainFragmentTwoPersenter.class.getSimpleName();
    /**
     * The view stored by persenterStart, which must run before readRecommendCategory.
     */
    private CateGoryFragment fragment;

    private Gson gson = new Gson();
    @Override
    public void persenterStart(CateGoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void persenterDestory() {

    }


    public void readRecommendCategory() {

        fragment.showLoading();
        String requestUrl = APPConfig.getBaseRequest("Home","api.Goods","all_category");
        MAFMobileRequest.getJsonMapUrlRequest(requestUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String resultCode, String msg, Object result) {
                fragment.hideLoading();
                // A null result is checked before view attachment; either check returns only after
                // the loader has been hidden, so the view is never left loading.
                if(result == null)
                    return;
                if(!isViewAttached())
                    return;
                // Logs the raw response at error level under the class-name tag.
                Log.e(TAG, "onRequestSuccess: " + result.toString() );
                AllCategoryBeen allCategoryBeen = gson.fromJson(result.toString(),AllCategoryBeen.class);

                //刷新数据
                fragment.AllCategoryUpdata(allCategoryBeen);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                fragment.hideLoading();
                // On failure, any non-null message is toasted, whether or not the view is still
                // attached.
                if(msg != null){
                    ToastUtils.showNormalMessage(msg);
                }
            }
        },this);
    }
}
