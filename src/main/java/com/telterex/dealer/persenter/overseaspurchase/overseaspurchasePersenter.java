/*
 * Fetches data for the cross-border purchase screen: a banner list, category data for a given
 * cate_id, and a paged goods list, each posted with the inherited requestMap and handed back to
 * the activity through its update methods. persenterStart must run first, because every request
 * callback dereferences the stored activity. All three methods write into the same shared map, so
 * a key put by one call, such as position_id or cate_id, is still in the map when a later call
 * sends it. On failure, the server message is shown as a toast when one is given.
 */
package com.telterex.dealer.persenter.overseaspurchase;

import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.AllGoodsBeen;
import com.telterex.dealer.model.Feedback;
import com.telterex.dealer.model.HomeBannerBeen;
import com.telterex.dealer.ui.activity.OverseasPurchaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class overseaspurchasePersenter extends BasePersenter<OverseasPurchaseActivity> {

    /**
     * Set only by persenterStart, and the callbacks use it directly rather than the generic view,
     * so it must be assigned before any request is sent.
     */
    private OverseasPurchaseActivity mActivity;

    @Override
    public void persenterStart(OverseasPurchaseActivity activity) {
        mActivity = activity;
    }

    //banner数据//
    public void readRecommendBanner() {
        String url = APPConfig.getBaseRequest("Home", "api.Adv", "index");
        // The fixed position id selects the banner slot; it is added to the shared map, so it is
        // sent along with any other keys already there.
        requestMap.put("position_id", "62");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onRequestSuccess(String state, String msg, Object data) {
                if (null != data && isViewAttached()) {
                    // Matches any state string containing the digit 1, so "1" and "10" both pass
                    // while "0" does not; other states leave the banner untouched.
                    if (state.contains("1")) {
                        List<HomeBannerBeen> bannerList = new ArrayList<>();
                        // Parsing takes two steps: first into generic JSON objects via a
                        // TypeToken, because a plain class cannot carry the element type, then
                        // each object into a HomeBannerBeen. An empty array gives an empty list,
                        // which is still passed to the activity.
                        Type listType = new TypeToken<ArrayList<JsonObject>>() {}.getType();
                        Gson gson = new Gson();
                        ArrayList<JsonObject> jsonObjs = gson.fromJson(data.toString(), listType);
                        for (JsonObject jsonObj : jsonObjs) {
                            HomeBannerBeen pc = new Gson().fromJson(jsonObj, HomeBannerBeen.class);
                            bannerList.add(pc);
                        }
                        mActivity.BannerUpdata(bannerList);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int state, String msg) {
                if (msg != null) {
                    ToastUtils.showNormalMessage(msg);
                }
            }
        }, this);

    }


    //跨境专区分类//
    public void AeadAbroadCate(String cate_id) {
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "abroadCate");
        // cate_id is added to the shared map, so it also travels with later requests sent from the
        // same map.
        requestMap.put("cate_id", cate_id);
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onRequestSuccess(String state, String msg, Object data) {
                if (null != data && isViewAttached()) {
                    if (state.contains("1")) {
                        Log.i("11111111111111", data.toString());
                        Gson gson = new Gson();
                        // The whole payload is read as one Feedback, and only its category list is
                        // passed on.
                        Feedback feedback = gson.fromJson(data.toString(), Feedback.class);
                        mActivity.AbroadCate(feedback.getCate_list());
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int state, String msg) {
                if (msg != null) {
                    ToastUtils.showNormalMessage(msg);
                }
            }
        }, this);

    }

    public void readRecommend() {
        // The page number comes from the list view's current index, so the view must advance that
        // index before calling this to load the next page.
        this.requestMap.put("p", String.valueOf(mActivity.rcAllGoods.getPageIndex()));
        Log.i("1111111111", requestMap.toString());
        // The path and query are passed as one string, instead of the separate module, controller
        // and action names the other methods use.
        String url = APPConfig.getBaseRequest("/index.php?m=Home&c=api.Goods&a=abroadGoods");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String state, String msg, Object data) {
                // Loading is hidden before the attachment check, so the indicator clears even when
                // the result is discarded.
                mActivity.hideLoading();
                // Unlike the other two requests, this one makes no state check: any non-null
                // payload is parsed and shown.
                if (null != data && isViewAttached()) {
                    Log.i("111111111111111", data.toString());
                    Gson gson = new Gson();
                    AllGoodsBeen allGoodsBeen = new AllGoodsBeen();
                    allGoodsBeen = gson.fromJson(data.toString(), AllGoodsBeen.class);
                    mActivity.readRecommendUpData(allGoodsBeen);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int state, String msg) {
                mActivity.hideLoading();
                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }

    @Override
    public void persenterDestory() {

    }
}
