/*
 * Loads pages of recommended items into PreloadRecyclerViewActivity's refreshPreLoadRecyclerView,
 * checking that the view is attached before touching it. readRecommend reads the page index from
 * the view and posts it with a page size of 10. It then either appends the parsed RecommendModel
 * list or stops load-more, setting a blank-page image in both cases.
 */
package com.telterex.dealer.persenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.RecommendModel;
import com.telterex.dealer.ui.activity.PreloadRecyclerViewActivity;

import android.widget.Toast;

import java.util.List;

public class PreloadRecyclerPersenter extends BasePersenter<PreloadRecyclerViewActivity> {
    private PreloadRecyclerViewActivity mActivity;

    @Override
    public void persenterStart(PreloadRecyclerViewActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }

    /***
     * 加载推荐列表
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("index.php?m=api&c=index&a=recommend");
        // requestMap is inherited and shared, so it is cleared before the page parameters are put
        // in.
        requestMap.clear();
        requestMap.put("pageNum", "10");
        requestMap.put("p", String.valueOf(mActivity.refreshPreLoadRecyclerView.getPageIndex()));
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String flag, String msg, Object data) {
                mActivity.hideLoading();
                // Returning here when detached keeps the parsing and view updates from running on
                // a screen that is gone; hideLoading above still runs first.
                if (!isViewAttached()) {
                    return;
                }
                if (data != null && isViewAttached()) {

                    List<RecommendModel> list = new Gson().fromJson(data.toString(), new TypeToken<List<RecommendModel>>() {
                    }.getType());
                    if (list.size() > 0) {
                        // Both branches set the same blank-page image before finishing, so the
                        // image is in place whether or not the page has items.
                        mActivity.refreshPreLoadRecyclerView.setEmptyViewLaodingImage(mActivity.getResources().getDrawable(R.drawable.kongbaiye_dingdan));
                        mActivity.refreshPreLoadRecyclerView.finishLoad(list);
                    }else {
                        mActivity.refreshPreLoadRecyclerView.setEmptyViewLaodingImage(mActivity.getResources().getDrawable(R.drawable.kongbaiye_dingdan));
                        mActivity.refreshPreLoadRecyclerView.stopLoadMore();
                    }
                }
            }
        },new OnRequestFailListener() {
            // On failure the loading indicator is hidden, a toast is shown and the list is told
            // that loading finished.
            @Override
            public void onReqeustFail(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                mActivity.hideLoading();
                mActivity.refreshPreLoadRecyclerView.finishLoad();
                // A null message skips only the toast; the loading state is still finished.
                if (msg != null) {
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            }
        },this);
    }
}
