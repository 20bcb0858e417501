/*
 * Submits a return for SubmitReturnsActivity and closes the screen once the server accepts it.
 * readRecommend posts the inherited requestMap unchanged, so every parameter the server needs must
 * already be in that map. test calls readRecommendAddGoodsToCart with an empty map and callbacks
 * that do nothing.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.personalcenter.SubmitReturnsActivity;

import java.util.HashMap;

public class SubmitReturnsPersenter extends BasePersenter<SubmitReturnsActivity> {

    private SubmitReturnsActivity mActivity;

    @Override
    public void persenterStart(SubmitReturnsActivity activity) {

        this.mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * 调用后台接口 测试
     */

    public void test(){
        // Passes a raw empty HashMap, and both listeners ignore their arguments, so neither a
        // reply nor an error has any effect.
        readRecommendAddGoodsToCart(new HashMap(), new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int error, String msg) {

            }
        });
    }

    /**
     * 调用后台接口 获取 数据
     */
    public void readRecommend(){

        String path = APPConfig.getBaseRequest("Home", "api.Order", "return_goods_info_new");


        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(path, requestMap, new OnRequestSuccessListener() {


            @Override
            public void onRequestSuccess(String code, String msg, Object data) {

                mActivity.hideLoading();

                // The reply body is not parsed; non-null data with an attached view counts as
                // success, after which the server message is toasted and the activity finishes.
                if (data != null&& isViewAttached()) {
                    mActivity.normalToast(msg);

                    mActivity.finish();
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
}
