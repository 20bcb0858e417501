/*
 * Presenter for MainFragmentFive that drives shopping-cart requests: listing the cart, calculating
 * its price, collecting goods and deleting items. Requests go through MAFMobileRequest or
 * CustomRequest with either the private map or the inherited requestMap, and results are reported
 * back through the fragment or ToastUtils. persenterStart must run first, since every callback
 * uses the fragment field. Apart from readShoppingCart, the success handlers check attachment
 * before the null-payload check, and each failure handler clears the loading indicator before
 * checking attachment.
 */
package com.telterex.dealer.persenter.fragment;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.Calculation;
import com.telterex.dealer.model.ShoppingCartList;
import com.telterex.dealer.networkpackage.CustomRequest;
import com.telterex.dealer.ui.fragment.MainFragmentFive;

import dream.style.club.com.My;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragmentFivePersenter extends BasePersenter<MainFragmentFive> {

    private MainFragmentFive fragment;
    private String TAG = MainFragmentFivePersenter.class.getSimpleName();
    /**
     * Parameter map used only by readShoppingCart, which clears it on every call.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * One Gson instance is shared by the calls that use Gson in this presenter.
     */
    private Gson gson = new Gson();

    @Override
    public void persenterStart(MainFragmentFive o) {
        this.fragment = o;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * 读取购物车列表
     */
    public void readShoppingCart() {
        // Clearing first means the cart list request always goes out with an empty parameter map,
        // whatever a previous call left in it.
        map.clear();
        String url = APPConfig.getBaseRequest("Home", "api.Cart", "indexNew");
        MAFMobileRequest.postJsonRequest(url, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String i, String s, Object data) {
                fragment.hideLoading();

                final String mD = data.toString();
                if (!isViewAttached()) {
                    return;
                }
                // The raw cart payload is logged before being mapped onto ShoppingCartList with
                // fastjson.
                My.log("打印购物车数据：" + mD);
                ShoppingCartList mBean = JSONObject.parseObject(mD, ShoppingCartList.class);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int i, String s) {
                fragment.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                if (s != null) {
                    ToastUtils.showNormalMessage(s);
                }

            }
        }, this);
    }


    /**
     * 获取购物车结算信息
     */
    public void readShoppingCartCalculation() {
        String url = APPConfig.getBaseRequest("Home", "api.Cart", "calcCartPrice");
        fragment.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String i, String s, Object data) {
                fragment.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                if (data == null) {
                    return;
                }
                // The calculation payload is mapped with the shared gson field onto Calculation.
                final Calculation mBean = gson.fromJson(data.toString(), Calculation.class);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int i, String s) {
                fragment.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                if (s != null) {
                    ToastUtils.showNormalMessage(s);
                }
            }
        }, this);
    }


    /**
     * 提交收藏商品
     */
    public void readShoppingCartCollect() {
        fragment.showLoading();
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "collect_goods_new");
        String s = requestMap.toString();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String i, String s, Object data) {
                fragment.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                if (data == null) {
                    return;
                }
                // This s is the success listener's own message parameter, which shadows the outer
                // requestMap string, so the toast shows the server's message.
                fragment.normalToast(s);


            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int i, String s) {
                fragment.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                if (s != null) {
                    ToastUtils.showNormalMessage(s);
                }

            }
        }, this);
    }

    /**
     * 删除商品
     */
    public void readShoppingCartDelete(Map<String, List<String>> id) {
        fragment.showLoading();
        String url = APPConfig.getBaseRequest("Home", "api.Cart", "delete");
        String s = id.toString();
        // CustomRequest posts the id map (each key to a list of strings) together with requestMap,
        // the shape needed to send several item ids at once.
        CustomRequest.getInstance().postArryStringRequest(url, id, requestMap,

                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String i, String s, Object data) {
                        fragment.hideLoading();
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data == null) {
                            return;
                        }
                        // As in the collect call, s here is the listener's message parameter, not
                        // the id string built above.
                        fragment.normalToast(s);


                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int i, String s) {
                        fragment.hideLoading();
                        if (!isViewAttached()) {
                            return;
                        }
                        if (s != null) {
                            // A non-null failure message is shown only while the view is still
                            // attached.
                            ToastUtils.showNormalMessage(s);
                        }

                    }
                }, this);
    }
}
