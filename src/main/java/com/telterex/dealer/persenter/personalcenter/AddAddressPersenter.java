/*
 * Drives the add or edit address screen: it saves a new or edited address, loads an existing
 * address and the address tab labels, loads the region list, and can check whether a newly saved
 * address fits a given goods item. Adding with a nonzero key chains two calls. First, the saved
 * address id is read from the add response and written into the shared requestMap together with
 * the goods and item ids. Then addressGoodsInfoid posts that map. The view fills requestMap with
 * the form fields before calling; only getRegion sends its own empty map. persenterStart must run
 * before any request.
 */
package com.telterex.dealer.persenter.personalcenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnDisposablesListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.AddressListBeen;
import com.telterex.dealer.model.Area;
import com.telterex.dealer.ui.activity.personalcenter.AddAddressActivity;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心
 */
public class AddAddressPersenter extends BasePersenter<AddAddressActivity> {
    private AddAddressActivity mActivity;
    public AddressListBeen addressList = null;

    @Override
    public void persenterStart(AddAddressActivity activity) {
        mActivity = activity;
    }

    /**
     * Key 0 means a plain save: show a toast and close the screen. Any other key treats the save
     * as part of buying goods_id and item_id, and goes on to the goods check for the new address.
     */
    public void readRecommend(final int key,final String goods_id,final String item_id) {
        String url = APPConfig.getBaseRequest("Home", "api.User","add_address");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String state, String msg, Object data) {
                mActivity.hideLoading();

                if(key==0){
                    mActivity.showSuccessToast(msg);
                    mActivity.finish();
                }else{
                    // The add response carries the saved address under user_address, so it is
                    // parsed twice: once for the wrapper, then that field into an AddressList.
                    JSONObject json = JSON.parseObject(data.toString());
                    String user_address = json.getString("user_address");
                    AddressListBeen.AddressList list = JSON.parseObject(user_address,AddressListBeen.AddressList.class);
                    // These three keys must be in the map before addressGoodsInfoid runs, because
                    // that call posts this same map rather than taking the values as parameters.
                    // address_id is also passed separately, so the result can be reported with it.
                    requestMap.put("goods_id",goods_id);
                    requestMap.put("item_id",item_id);
                    requestMap.put("address_id",list.getAddress_id());
                    mActivity.showLoading();
                    addressGoodsInfoid(list.getAddress_id());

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

    /**
     * Posts the edited fields from the shared map. On success it clears loading, shows the server
     * message and closes the screen.
     */
    public void readRecommendEdtor() {
        String url = APPConfig.getBaseRequest("Home", "api.User","edit_address");
        Log.i("111111111111",""+requestMap.toString());
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String state, String msg, Object data) {
                mActivity.hideLoading();
                mActivity.showSuccessToast(msg);
                mActivity.finish();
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

    public void readRecommendAddressInfo() {
        String url = APPConfig.getBaseRequest("Home", "api.User","address_info");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String state, String msg, Object data) {
                // An empty payload returns early, so the fields the view already shows are not
                // overwritten.
                if(StringUtils.isEmpty(data.toString())){
                    //空值时不更新
                    return;
                }
                AddressListBeen.AddressList addressList = JSON.parseObject(data.toString(),AddressListBeen.AddressList.class);
                mActivity.UpdataReadRecommend(addressList);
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
    /**
     * Loads the tag choices for an address as a list of AddressTabs, using the map-to-URL variant;
     * an empty payload returns without updating the view.
     */
    public void   readRecommendbiaoqian() {
        String url = APPConfig.getBaseRequest("Home", "api.User","address_tab");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String state, String msg, Object data) {
              if (StringUtils.isEmpty(data.toString())){
                  return;
              }
                Gson gson = new Gson();
                // The TypeToken keeps the nested element type, which Gson needs to build a typed
                // list from a JSON array.
                Type type = new TypeToken<ArrayList<AddressListBeen.AddressList.AddressTabs>>(){}.getType();
                ArrayList<AddressListBeen.AddressList.AddressTabs> datalist = gson.fromJson(data.toString(), type );
                mActivity.UpdataReadBiaoqian(datalist);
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

    public void addressGoodsInfoid(final String address_id) {
        String url = APPConfig.getBaseRequest("Home", "api.Goods","addressGoods");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String state, String msg, Object data) {
                mActivity.hideLoading();
                Log.i("111111111111", "" + data.toString());
                if (null != data && isViewAttached()) {
                    // The payload is read as JSON with an integer state and a msg. The state must
                    // be present, because its Integer is unboxed to int here.
                    JSONObject json = JSON.parseObject(data.toString());
                    int addressGoodsinfo = json.getInteger("state");

                    // Passes the state, the address id given by the caller and the message, and
                    // leaves the decision on the result to the activity.
                    mActivity.addressGoodsInfoid(addressGoodsinfo,address_id,  json.getString("msg"));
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



    public void getRegion(){
        // This local map hides the inherited requestMap, so the region request goes out empty and
        // ignores any form fields the view put in the shared map.
        Map<String, String> requestMap = new HashMap<>();
        final String url = APPConfig.getBaseRequest("Home", "api.Address", "getRegion");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String state, String msg, Object data) {
                mActivity.hideLoading();
                if (null == data) {
                    return;
                }
                Gson gson = new Gson();
                Type type = new TypeToken<List<Area>>(){}.getType();
                // Gson builds an ArrayList for a List target, which is what lets this ArrayList
                // assignment work at runtime.
                ArrayList<Area> areas = gson.fromJson(data.toString(), type );
                mActivity.GetRegion(areas);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int state, String msg) {
                mActivity.hideLoading();
                if (msg != null) {
                    mActivity.showXToast(msg);
                }
            }
        }, new OnDisposablesListener() {
            // An empty disposable listener is passed instead of this presenter, so the request's
            // Disposable is not handed to the presenter.
            @Override
            public void onDisposable(Disposable disposable) {

            }
        });
    }

    @Override
    public void persenterDestory() {

    }
}
