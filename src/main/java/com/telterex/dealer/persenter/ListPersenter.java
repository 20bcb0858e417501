/*
 * Loads pages of recommended items for ReyclerViewActivity. readRecommend posts the page number
 * the view reports, parses the JSON reply into RecommendModel objects and feeds them back to the
 * view's refreshRecyclerView. The activity reference is held only between persenterStart and
 * persenterDestory, so readRecommend has to be called while the presenter is started.
 */
package com.telterex.dealer.persenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.RecommendModel;
import com.telterex.dealer.ui.activity.ReyclerViewActivity;

import java.util.List;

public class ListPersenter extends BasePersenter<ReyclerViewActivity> {
    private ReyclerViewActivity mActivity;

    @Override
    public void persenterStart(ReyclerViewActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {
        mActivity = null;
    }


    /***
     * 加载推荐列表
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("index.php?m=api&c=index&a=recommend");
        // The inherited requestMap is shared, so it is cleared first to keep parameters from
        // earlier requests out of this one; each page asks for 10 items.
        requestMap.clear();
        requestMap.put("pageNum", "10");
        requestMap.put("p", String.valueOf(mActivity.refreshRecyclerView.getPageIndex()));
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String flag, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    Gson gson = new Gson();
                    List<RecommendModel> list = gson.fromJson(data.toString(), new TypeToken<List<RecommendModel>>() {
                    }.getType());
                    // A non-empty page is appended through finishLoad; an empty list means there
                    // is no more data, so load-more is stopped instead.
                    if (list != null && list.size() > 0) {
                        mActivity.refreshRecyclerView.finishLoad(list);
                    }else {
                        mActivity.refreshRecyclerView.stopLoadMore();
                    }
                }
            }
        },new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                // A null message returns early and leaves the list's loading state as it was.
                if (msg == null){
                    return;
                }
                mActivity.refreshRecyclerView.finishLoad();
                mActivity.showFailedToast(msg);
            }
        },this);
    }
}
