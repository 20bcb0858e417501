/*
 * Backs ShareListActivity with two requests: a paged rebate-log list and a filter list.
 * readRecommend writes the current page number from the activity's list view into the inherited
 * requestMap, then parses the reply into ShareList; getType posts requestMap and parses the reply
 * into OrderFiterBean. Both methods show loading and hide it in either callback, and they pass
 * data on only when it is non-null and the view is attached.
 */
package com.telterex.dealer.persenter.personalcenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.OrderFiterBean;
import com.telterex.dealer.model.ShareList;
import com.telterex.dealer.ui.activity.personalcenter.ShareListActivity;

public class ShareListPersenter extends BasePersenter<ShareListActivity> {

    private ShareListActivity mActivity;

    @Override
    public void persenterStart(ShareListActivity activity) {

        this.mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }


    /**
     * 调用后台接口 获取 数据
     */
    public void readRecommend(){

        String path = APPConfig.getBaseRequest("Home", "api.Distribute", "rebateLog");

        // The page index becomes the string value of "p", so index 1 is sent as "1"; it is written
        // before the request goes out, so it is part of this call.
        requestMap.put("p",String.valueOf(mActivity.superrefreshpreloadrecycle.getPageIndex()));


        mActivity.showLoading();
        // Logs the full parameter map, including the "p" entry, at info level.
        Log.i("11111111",requestMap.toString()+"");

        // Sent through getJsonMapUrlRequest, while getType uses postJsonRequest.
        MAFMobileRequest.getJsonMapUrlRequest(path, requestMap, new OnRequestSuccessListener() {


            @Override
            public void onRequestSuccess(String code, String msg, Object data) {

                mActivity.hideLoading();

                if (data != null&& isViewAttached()) {

                    ShareList shareList = JSONObject.parseObject(data.toString(), ShareList.class);
                    mActivity.readRecommendUpdata(shareList);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {

                mActivity.hideLoading();
                if (msg != null){

                    mActivity.showFailedToast(msg);
                }
            }

        }, this);

    }


    /**
     * 调用后台接口 获取 单据类型下拉列表
     */
    public void getType() {

        String path = APPConfig.getBaseRequest("Home", "api.Order", "orderFilter");

        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(path, requestMap, new OnRequestSuccessListener() {

            @Override
            public void onRequestSuccess(String code, String msg, Object data) {

                mActivity.hideLoading();

                if (data != null && isViewAttached()) {

                    // This reply is parsed with Gson, while the rebate list in readRecommend is
                    // parsed with fastjson's JSONObject.
                    OrderFiterBean orderFiterBean = new Gson().fromJson(data.toString(), OrderFiterBean.class);
                    mActivity.showRebateList(orderFiterBean);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {

                mActivity.hideLoading();
                if (msg != null) {

                    mActivity.showFailedToast(msg);
                }
            }

        }, this);

    }

}
