/*
 * Presenter for the MainFragmentThree cart view. It loads the cart through indexNew, requests a
 * price total, and sends the collect_goods_new and delete actions. After a successful collect or
 * delete it reloads the cart so that the view reflects the server's state. Each action is one
 * POST: the success callback parses the result into a model for the fragment, and the failure
 * callback toasts any message. The cart load sends a freshly cleared local map, the other actions
 * send the inherited requestMap, and delete also sends a map of string lists through
 * CustomRequest.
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
import com.telterex.dealer.ui.fragment.MainFragmentThree;

import dream.style.club.com.My;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * main购物车
 */

public class MainFragmentThreePersenter extends BasePersenter<MainFragmentThree> {
    private String TAG = MainFragmentThreePersenter.class.getSimpleName();
    /**
     * The view stored by persenterStart, which the request methods and callbacks dereference.
     */
    private MainFragmentThree fragment;

    /**
     * Cleared before each cart load, so that request is always sent with an empty map.
     */
    private Map<String,String> map = new HashMap<>();

    private Gson gson = new Gson();

    @Override
    public void persenterStart(MainFragmentThree fragment) {
        this.fragment = fragment;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * 加载网络数据 购物车数据数据
     */
    public void readShoppingCart() {
        map.clear();
        String requestUrl = APPConfig.getBaseRequest("Home","api.Cart","indexNew");
        MAFMobileRequest.postJsonRequest(requestUrl, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String resultCode, String msg, Object result) {
                // The loader is hidden first, even when the view has since detached.
                fragment.hideLoading();
                //转换数据
                String shoppingCartList = result.toString();
                if(!isViewAttached())
                    return;
                My.log("\u6253\u5370\u8d2d\u7269\u8f66\u6570\u636e\uff1a" + shoppingCartList);
                // fastjson parses the text into one ShoppingCartList, which ShowShopCartUpData
                // receives.
                ShoppingCartList sListEntity = JSONObject.parseObject(shoppingCartList,ShoppingCartList.class);
                //刷新数据
                fragment.ShowShopCartUpData(sListEntity);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                fragment.hideLoading();
                if(!isViewAttached())
                    return;
                if(msg != null){
                    ToastUtils.showNormalMessage(msg);
                }
            }
        },this);
    }



    /**
     * 获取购物车开始 到结束的总增加的金额。
     */
        public void readShoppingCartCalculation(){
            String requestUrl = APPConfig.getBaseRequest("Home","api.Cart","calcCartPrice");
            fragment.showLoading();
            // Sends requestMap unchanged; this class never writes to it, so its contents depend on
            // whatever was put there earlier.
            MAFMobileRequest.postJsonRequest(requestUrl, requestMap, new OnRequestSuccessListener() {
                @Override
                public void onRequestSuccess(String resultCode, String msg, Object result) {
                    fragment.hideLoading();
                    if(!isViewAttached())
                        return;
                    if(result == null)
                        return;
                    // Gson maps the result text onto Calculation for UpDataPrice.
                    Calculation  calculation = gson.fromJson(result.toString(),Calculation.class); //解析数据
                    fragment.UpDataPrice(calculation);
                }
            }, new OnRequestFailListener() {
                @Override
                public void onReqeustFail(int errorCode, String msg) {
                    fragment.hideLoading();
                    if(!isViewAttached())
                        return;
                    if(msg != null){
                        ToastUtils.showNormalMessage(msg);
                    }
                }
            },this);
        }


    public void readShoppingCartCollect(){
        fragment.showLoading();
        String requestUrl = APPConfig.getBaseRequest("Home","api.Goods","collect_goods_new");
        String canshu = requestMap.toString();
        // Same inherited requestMap as the price request. On success the cart is reloaded without
        // any parameters.
        MAFMobileRequest.postJsonRequest(requestUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String resultCode, String msg, Object result) {
                fragment.hideLoading();
                if(!isViewAttached())
                    return;
                if(result == null)
                    return;
                //刷新数据
                readShoppingCart();
                // The reload is started before the toast, and readShoppingCart's own callbacks
                // hide the loader again when it answers.
                fragment.normalToast(msg);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                fragment.hideLoading();
                if(!isViewAttached())
                    return;
                if(msg != null){
                    ToastUtils.showNormalMessage(msg);
                }
            }
        },this);
    }


    public void readShoppingCartDelete(Map<String,List<String>> collectMap){
        fragment.showLoading();
        String requestUrl = APPConfig.getBaseRequest("Home","api.Cart","delete");
        String canshu = collectMap.toString();
        // This success path does not hide the loader itself; the loader shown above is hidden when
        // the callback of the readShoppingCart reload runs.
        CustomRequest.getInstance().postArryStringRequest(requestUrl, collectMap, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String resultCode, String msg, Object result) {

                if(!isViewAttached())
                    return;
                if(result == null)
                    return;
                //刷新数据
                readShoppingCart();
                // UpDataParameters runs right after the reload has been started, without waiting
                // for the reload's result.
                fragment.UpDataParameters();
                fragment.normalToast(msg);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                // On failure there is no reload, so the loader is hidden here directly.
                fragment.hideLoading();
                if(!isViewAttached())
                    return;
                if(msg != null){
                    ToastUtils.showNormalMessage(msg);
                }
            }
        },this);
    }





}
