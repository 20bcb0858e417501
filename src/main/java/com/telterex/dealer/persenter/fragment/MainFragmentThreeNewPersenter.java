/*
 * Presenter for the MainFragmentThreeNew cart view. It loads the cart, requests a price total,
 * sends the collect_goods_new and delete actions, and runs checkCartGoods, each as one POST whose
 * callbacks update the fragment. Every success and failure callback hides the loader before it
 * checks isViewAttached. After a successful collect or delete, the cart is reloaded by calling
 * readShoppingCart again with the caller's shopping flag, and that flag decides whether a failed
 * load is toasted. Except for readShoppingCart, which sends an emptied local map, the requests
 * send the inherited requestMap as it stands when the call is made.
 */
package com.telterex.dealer.persenter.fragment;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.Calculation;
import com.telterex.dealer.model.NewShoppingCrat;
import com.telterex.dealer.model.WindUp;
import com.telterex.dealer.networkpackage.CustomRequest;
import com.telterex.dealer.ui.fragment.MainFragmentThreeNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * main购物车
 */

public class MainFragmentThreeNewPersenter extends BasePersenter<MainFragmentThreeNew> {
    /**
     * The view held since persenterStart. Callbacks call hideLoading on it before the attachment
     * check, so it must be set before any request is made.
     */
    private MainFragmentThreeNew fragment;

    /**
     * Used only by readShoppingCart and cleared on each call, so that request always sends an
     * empty map.
     */
    private Map<String,String> map = new HashMap<>();

    private Gson gson = new Gson();

    @Override
    public void persenterStart(MainFragmentThreeNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * 加载网络数据 购物车数据
     */
    public void readShoppingCart(final int shopping) {
        // The shopping flag is read only on failure: 1 shows the error toast and any other value
        // stays silent. Collect and delete pass their own flag on when they refresh the cart.
        map.clear();
        String requestUrl = APPConfig.getBaseRequest("Home","api.Cart","indexNew_v2");
        MAFMobileRequest.postJsonRequest(requestUrl, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String resultCode, String msg, Object result) {
                fragment.hideLoading();
                Log.i("111111111", "" + result.toString());
                if(!isViewAttached())
                    return;
                if(result == null)
                    return;
                String shoppingCartList = result.toString();  //获取到 数据
                // fastjson parses the whole result text into one NewShoppingCrat.
                NewShoppingCrat shopp = JSONObject.parseObject(shoppingCartList, NewShoppingCrat.class);
                // The same parsed instance is added three times, so the view receives three
                // entries that share one object, and a change made through one entry shows in all
                // three.
                ArrayList<NewShoppingCrat> lista=new ArrayList<>();
                lista.add(shopp);
                lista.add(shopp);
                lista.add(shopp);
                //刷新数据
                fragment.ShowShopCartUpData(lista);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                fragment.hideLoading();
                if(!isViewAttached())
                    return;
                // For example, a failed refresh with shopping set to 0 hides the loader and shows
                // nothing.
                if(msg != null && shopping == 1){
                    ToastUtils.showNormalMessage(msg);
                }
            }
        },this);
    }

    //计算购物车总金额

    public void readShoppingCartCalculation(){
        String requestUrl = APPConfig.getBaseRequest("Home","api.Cart","calcCartPrice");
        fragment.showLoading();
        // Sends the inherited requestMap unchanged; nothing in this class writes to that map.
        MAFMobileRequest.postJsonRequest(requestUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String resultCode, String msg, Object result) {
                fragment.hideLoading();
                if(!isViewAttached())
                    return;
                if(result == null)
                    return;
                // Gson maps the result text onto Calculation, which is then passed to UpDataPrice.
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

    /**
     * The shopping flag is not used by the request itself; it is only forwarded to the cart reload
     * after a success.
     */
    public void readShoppingCartCollect(final int shopping){
        fragment.showLoading();
        String requestUrl = APPConfig.getBaseRequest("Home","api.Goods","collect_goods_new");
        String canshu = requestMap.toString();
        MAFMobileRequest.postJsonRequest(requestUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String resultCode, String msg, Object result) {
                fragment.hideLoading();
                if(!isViewAttached())
                    return;
                if(result == null)
                    return;
                //刷新数据
                readShoppingCart(shopping);
                // The reload is started before the toast. readShoppingCart does not show the
                // loader again, but its callbacks hide it.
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

    //删除之后
    public void readShoppingCartDelete(Map<String, List<String>> collectMap, final int shopping){
        fragment.showLoading();
        String requestUrl = APPConfig.getBaseRequest("Home","api.Cart","delete");

        // CustomRequest sends collectMap, whose values are lists of strings, together with
        // requestMap; how the lists are encoded is left to CustomRequest.
        CustomRequest.getInstance().postArryStringRequest(requestUrl, collectMap, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String resultCode, String msg, Object result) {
                fragment.hideLoading();
                if(!isViewAttached())
                    return;
                if(result == null)
                    return;
                //刷新数据
                readShoppingCart(shopping);
                // Same follow-up as collect: reload the cart with the same shopping flag, then
                // toast the server message.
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

    //检查
    public void CheckCartGoods(){
        String requestUrl = APPConfig.getBaseRequest("Home","api.Cart","checkCartGoods");
        fragment.showLoading();
        // Uses requestMap as it stands when the call is made, and the parsed result drives
        // PowuWindowjiesuan.
        MAFMobileRequest.postJsonRequest(requestUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String resultCode, String msg, Object result) {
                fragment.hideLoading();
                if(!isViewAttached())
                    return;
                if(result == null)
                    return;
                Log.i("11111111111","" + result.toString());
                // Gson maps the result onto WindUp, and any fields absent from the text keep their
                // default values.
                WindUp windUp = gson.fromJson(result.toString(),WindUp.class);
                //刷新数据
                fragment.PowuWindowjiesuan(windUp);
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


}
