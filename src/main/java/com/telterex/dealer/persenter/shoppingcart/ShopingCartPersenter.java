/*
 * Drives the shopping cart screen: loading the cart, recalculating prices, collecting goods and
 * deleting items, each with one POST whose success path parses the JSON and calls back into
 * ShopingCartActivity. The cart load sends the presenter's own map, cleared first, and shows the
 * result through ShowShopCartUpData. The price call parses a Calculation with Gson and passes it
 * to UpDataPrice. Collecting and deleting reload the cart on success, and deleting also unchecks
 * the check-all box and calls UpDataParameters. On failure, each method hides the loading
 * indicator and, while the view is attached, toasts any non-null error message.
 */
package com.telterex.dealer.persenter.shoppingcart;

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
import com.telterex.dealer.ui.activity.shoppingcart.ShopingCartActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopingCartPersenter extends BasePersenter<ShopingCartActivity> {
    private String TAG = ShopingCartPersenter.class.getSimpleName();
    /**
     * Set in persenterStart. Every callback dereferences it, so that call must come before any
     * request.
     */
    private ShopingCartActivity mActivity;
    /**
     * Only readShoppingCart uses this map, and it clears it first, so the cart load is sent with
     * no entries.
     */
    private Map<String ,String >  map = new HashMap<>();
    /**
     * Shared Gson instance used to read price calculations.
     */
    private Gson gson = new Gson();

    @Override
    public void persenterStart(ShopingCartActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 获取购物车商品
     */
    public void readShoppingCart() {
        map.clear();
        String url = APPConfig.getBaseRequest("Home","api.Cart" , "indexNew");
        // No showLoading precedes this request, but both callbacks still call hideLoading.
        MAFMobileRequest.postJsonRequest(url, map, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String msg, Object data) {

                mActivity.hideLoading();
                if (!isViewAttached() || data == null) {
                    return;
                }
                // fastjson maps the body directly into ShoppingCartList, which is handed to the
                // activity for display.
                ShoppingCartList shoppingCartList = JSONObject.parseObject(data.toString(), ShoppingCartList.class);
                mActivity.ShowShopCartUpData(shoppingCartList);

            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                mActivity.hideLoading();
                if (!isViewAttached())
                    return;
                if (errorMsg != null)
                    ToastUtils.showNormalMessage(errorMsg);
            }
        }, this);
    }

    /**
     * 购物车计算
     */
    public void readShoppingCartCalculation() {
        String url = APPConfig.getBaseRequest("Home","api.Cart" , "calcCartPrice");
        mActivity.showLoading();
        // Sends requestMap exactly as it stands at call time; this method puts nothing into it.
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String msg, Object data) {

                mActivity.hideLoading();
                if (!isViewAttached() || data == null) {
                    return;
                }
                Calculation calculation = gson.fromJson(data.toString(), Calculation.class);
                mActivity.UpDataPrice(calculation);
            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                mActivity.hideLoading();
                if (!isViewAttached())
                    return;
                if (errorMsg != null)
                    ToastUtils.showNormalMessage(errorMsg);
            }
        }, this);
    }

    /****
     *  收藏
     */
    public void readShoppingCartCollect() {
        mActivity.showLoading();
        String url = APPConfig.getBaseRequest("Home","api.Goods" , "collect_goods_new");
        requestMap.toString();
        // The server's msg is toasted only after readShoppingCart has been started to refresh the
        // list.
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String msg, Object data) {
                mActivity.hideLoading();
                if (!isViewAttached() || data == null) {
                    return;
                }
                readShoppingCart();
                mActivity.normalToast(msg);

            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                mActivity.hideLoading();
                if (!isViewAttached())
                    return;

                if (errorMsg != null)
                    ToastUtils.showNormalMessage(errorMsg);
            }
        }, this);
    }

    /***
     * 购物车删除
     * @param deletegoods
     */
    public void readShoppingCartDelete(Map<String, List<String>> deletegoods) {
        mActivity.showLoading();
        String url = APPConfig.getBaseRequest("Home", "api.Cart", "delete");

        // The items to delete travel as the deletegoods map of string lists through CustomRequest,
        // with requestMap passed beside it.
        CustomRequest.getInstance().postArryStringRequest(url, deletegoods, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String msg, Object data) {
                mActivity.hideLoading();
                if (!isViewAttached() || data == null) {
                    return;
                }
                readShoppingCart();
                // After the reload is started, the check-all box is unchecked and UpDataParameters
                // runs, and only then is the server's message toasted.
                mActivity.cbCheckall.setChecked(false);
                mActivity.UpDataParameters();
                mActivity.normalToast(msg);

            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                // On failure the spinner is hidden first, then the attach check runs, and a null
                // message shows nothing.
                mActivity.hideLoading();
                if (!isViewAttached())
                    return;

                if (errorMsg != null)
                    ToastUtils.showNormalMessage(errorMsg);
            }
        }, this);
    }

    /**
     * Left empty. mActivity stays set after destroy, so the callbacks depend on isViewAttached()
     * to skip view updates.
     */
    @Override
    public void persenterDestory() {

    }
}
