/*
 * Presenter for MainFragmentGroupBuying that loads the group-buy goods list. readRecommend sends
 * the inherited requestMap through getJsonMapUrlRequest, maps a non-null payload onto GroupBuying
 * with the shared Gson field and passes it to fragment.UpDataRecommend2 when the view is still
 * attached. Failures show a non-null message through ToastUtils; no loading indicator is shown or
 * hidden. persenterStart must set the fragment before readRecommend is called.
 */
package com.telterex.dealer.persenter.fragment;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.GroupBuying;
import com.telterex.dealer.ui.fragment.MainFragmentGroupBuying;

public class MainFragmentGroupPersenter extends BasePersenter<MainFragmentGroupBuying> {

    private MainFragmentGroupBuying fragment;
    private String TAG = MainFragmentGroupBuying.class.getSimpleName();

    @Override
    public void persenterStart(MainFragmentGroupBuying o) {
        this.fragment = o;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * Reused for every response so each call does not build its own Gson.
     */
    private Gson gson = new Gson();
    /**
     * 读取推荐商品
     */
    public void readRecommend() {
        String urlBody = APPConfig.getBaseRequest("Home", "api.Goods", "getGroupBuyGoodsList");
        MAFMobileRequest.getJsonMapUrlRequest(urlBody, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String i, String s, Object data) {
                        // A null payload or a detached view ends the callback before the fragment
                        // is touched.
                        if (data == null) {
                            return;
                        }
                        if (!isViewAttached()) {
                            return;
                        }
                        GroupBuying mBean = gson.fromJson(data.toString(), GroupBuying.class);
                        fragment.UpDataRecommend2(mBean);
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int i, String s) {
                        if (s != null) {
                            ToastUtils.showNormalMessage(s);
                        }
                    }
                }, this);
    }
}
