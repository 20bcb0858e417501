/*
 * Loads paged recommendation lists into the activity's preLoadRecyclerView. readRecommend sends
 * the current page index, and Gson parses the reply as a list of RecommendModel. The result either
 * appends items or ends paging. The activity reference comes from persenterStart, which has to run
 * before readRecommend.
 */
package com.telterex.dealer.persenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.RecommendModel;
import com.telterex.dealer.ui.activity.TestRecyclerFilletTransformActivity;

import java.util.List;

public class TestRecyclerFilletTransformPersenter extends BasePersenter<TestRecyclerFilletTransformActivity> {
    private TestRecyclerFilletTransformActivity mActivity;

    @Override
    public void persenterStart(TestRecyclerFilletTransformActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {
        String baseRequest = APPConfig.getBaseRequest("index.php?m=api&c=index&a=recommend");
        // Clearing first means only pageNum and p are posted; for page index 2 the body is pageNum
        // 10 and p 2.
        requestMap.clear();
        requestMap.put("pageNum", "10");
        requestMap.put("p", String.valueOf(mActivity.preLoadRecyclerView.getPageIndex()));
        MAFMobileRequest.postJsonRequest(baseRequest, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                if (!isViewAttached()) return;
                if (data != null) {
                    if (!isViewAttached()) return;
                    List<RecommendModel> list = new Gson().fromJson(data.toString(), new TypeToken<List<RecommendModel>>() {
                    }.getType());
                    // An empty list stops load-more instead of finishing a load with no items; a
                    // null data value skips both calls.
                    if (list.size() > 0) {
                        mActivity.preLoadRecyclerView.finishLoad(list);
                    } else {
                        mActivity.preLoadRecyclerView.stopLoadMore();
                    }
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                mActivity.hideLoading();
                if (!isViewAttached()) return;
                // The no-argument finishLoad ends the pending load without adding items.
                mActivity.preLoadRecyclerView.finishLoad();
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }, this);
    }
}
