/*
 * Manages the saved address list: loading it, setting a default and deleting an entry. Setting a
 * default and deleting both send whatever the view placed in the shared requestMap. On success,
 * both reload the whole list with readRecommend, so the screen shows the change. The loaded list
 * is also stored on the activity's addressList field before the list update call.
 */
package com.telterex.dealer.persenter.personalcenter;

import android.util.Log;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.AddressListBeen;
import com.telterex.dealer.ui.activity.personalcenter.AddressActivity;

import java.util.HashMap;

/**
 * 地址管理
 */
public class AddressPersenter extends BasePersenter<AddressActivity> {
    private AddressActivity mActivity;

    @Override
    public void persenterStart(AddressActivity activity) {
        mActivity = activity;
    }

    /**
     * Calls the inherited add-to-cart request with an empty map and listeners that ignore both
     * outcomes.
     */
    public void test() {

        readRecommendAddGoodsToCart(new HashMap<String, String>(), new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String state, String msg, Object data) {

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int state, String msg) {

            }
        });
    }

    public void readRecommend() {

        String url = APPConfig.getBaseRequest("Home", "api.User", "address_list_new");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String state, String msg, Object data) {
                mActivity.hideLoading();
                if (null != data && isViewAttached()) {
                    Log.i("1111111111", "" + data.toString());
                    Gson gson = new Gson();
                    // Gson returns null for empty input, and that case leads to the generic error
                    // toast below instead of an update.
                    AddressListBeen addressListBeenList = gson.fromJson(data.toString(), AddressListBeen.class);
                    if (addressListBeenList != null) {
                        // The field is set before readRecommendUpdata runs, so it already holds
                        // the new list during that call.
                        mActivity.addressList = addressListBeenList;
                        mActivity.readRecommendUpdata(addressListBeenList);
                    } else {

                        mActivity.showFailedToast("出错了");
                    }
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

    public void readRecommendDefault() {

        // On success with a non-null payload, the full list is fetched again rather than patched
        // locally.
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home", "api.User", "set_default"), requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String state, String msg, Object data) {
                mActivity.hideLoading();
                if (null != data && isViewAttached()) {
                    readRecommend();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int state, String msg) {
                if (msg != null) {
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);

    }

    public void readRecommendDelete() {

        // Follows the same flow as setting a default: a successful delete triggers a full reload
        // of the list.
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home", "api.User", "del_address"), requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String state, String msg, Object data) {
                mActivity.hideLoading();
                if (null != data && isViewAttached()) {
                    readRecommend();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int state, String msg) {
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
