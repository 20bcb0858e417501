/*
 * Drives the newer shopping cart screen: loading the cart, recalculating its price, collecting
 * goods and deleting items, each through one POST whose callbacks report to
 * ShopingCartNewActivity. The cart load sends the presenter's own map, while the other three send
 * the inherited requestMap, and deletion also passes a map of string lists through CustomRequest.
 * On success, collecting and deleting both call readShoppingCart again and toast the server's
 * message. Every callback hides the loading indicator before checking isViewAttached(), so a late
 * response after the view detaches only clears the spinner.
 */
package com.telterex.dealer.persenter.shoppingcart;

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
import com.telterex.dealer.networkpackage.CustomRequest;
import com.telterex.dealer.ui.activity.ShopingCartNewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopingCartNewPersenter extends BasePersenter<ShopingCartNewActivity> {
    private String TAG = ShopingCartNewPersenter.class.getSimpleName();
    private ShopingCartNewActivity mActivity;
    /**
     * Used only by readShoppingCart, which clears it before each request, so the cart load always
     * goes out with no entries.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * A single Gson instance reused for every calculation response.
     */
    private Gson gson = new Gson();

    @Override
    public void persenterStart(ShopingCartNewActivity mActivity) {
        // Must run before any request method, since each one dereferences mActivity.
        this.mActivity = mActivity;
    }

    /**
     * 获取购物车商品
     */
    public void readShoppingCart() {
        map.clear();
        String url = APPConfig.getBaseRequest("Home", "api.Cart", "indexNew_v2");
        // Nothing is shown as loading before this request, but both callbacks still call
        // hideLoading.
        MAFMobileRequest.postJsonRequest(url, map, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String msg, Object data) {

                mActivity.hideLoading();

                Log.i("111111111", data+"");
                if (!isViewAttached() || data == null) {
                    return;
                }
                // fastjson parses the body into one NewShoppingCrat. The same instance is then
                // added three times, so all three list entries refer to one object.
                NewShoppingCrat mList= JSONObject.parseObject(data.toString(), NewShoppingCrat.class);

                List<NewShoppingCrat> mListNewShoppingCrat=new ArrayList<NewShoppingCrat>();
                mListNewShoppingCrat.add(mList);
                 mListNewShoppingCrat.add(mList);
                mListNewShoppingCrat.add(mList);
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
        String url = APPConfig.getBaseRequest("Home", "api.Cart", "calcCartPrice");
        mActivity.showLoading();
        // Sends requestMap as it stands at call time; this method adds nothing to it.
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String status, String msg, Object data) {

                mActivity.hideLoading();
                if (!isViewAttached() || data == null) {
                    return;
                }
                // Read with the shared gson field rather than fastjson.
                Calculation calculation = gson.fromJson(data.toString(), Calculation.class);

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
        // On success, the cart is reloaded through readShoppingCart before normalToast shows the
        // server's message.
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

        // Deletion goes through CustomRequest.postArryStringRequest, which takes the deletegoods
        // map of string lists alongside requestMap. As with collecting, success reloads the cart
        // and toasts msg.
        CustomRequest.getInstance().postArryStringRequest(url, deletegoods, requestMap, new OnRequestSuccessListener() {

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

    /**
     * Left empty. mActivity is not cleared, so the callbacks rely on isViewAttached() to skip work
     * after the view goes away.
     */
    @Override
    public void persenterDestory() {

    }
}
