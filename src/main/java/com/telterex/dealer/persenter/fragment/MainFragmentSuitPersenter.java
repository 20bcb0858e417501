package com.telterex.dealer.persenter.fragment;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.SetMeal;
import com.telterex.dealer.ui.fragment.MainFragmentDiscountSuit;

/**
 * Presenter for MainFragmentDiscountSuit that loads the page of series goods selected by the
 * fragment's list. readRecommend writes the page number into the inherited requestMap, posts it as
 * JSON, and maps a non-null payload onto SetMeal for fragment.UpDataRecommend. persenterStart must
 * run first, since the page index is read from the fragment before the request is built.
 */
public class MainFragmentSuitPersenter extends BasePersenter<MainFragmentDiscountSuit> {

    private MainFragmentDiscountSuit fragment;
    private String TAG = MainFragmentDiscountSuit.class.getSimpleName();

    @Override
    public void persenterStart(MainFragmentDiscountSuit o) {
        this.fragment = o;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * This field is shadowed by the local Gson created in the success callback.
     */
    private Gson gson = new Gson();
    /**
     * 读取推荐商品
     */
    public void readRecommend() {
        // The page index comes from fragment.goodlist, so the fragment's list must exist before
        // this call; for example page index 2 is sent as "p" = "2". The entry stays in requestMap
        // after the call, since nothing here removes it.
        requestMap.put("p", String.valueOf(fragment.goodlist.getPageIndex()));
        String urlBody = APPConfig.getBaseRequest("Home", "api.Goods", "getSeriesGoodsList");
        MAFMobileRequest.postJsonRequest(urlBody, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String i, String s, Object data) {
                        // The indicator is hidden before the null and attachment checks, so it is
                        // cleared even when the payload is dropped.
                        fragment.hideLoading();
                        if (data == null) {
                            return;
                        }
                        if (!isViewAttached()) {
                            return;
                        }
                        Gson gson = new Gson();
                        SetMeal mBean = gson.fromJson(data.toString(), SetMeal.class);
                        fragment.UpDataRecommend(mBean);
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int i, String s) {
                        // On failure a non-null message is shown through the fragment; the loading
                        // indicator is not touched on this path.
                        if (s != null) {
                            fragment.showFailedToast(s);
                        }
                    }
                }, this);
    }
}
