/*
 * Drives the return-goods screen by sending requests through MAFMobileRequest and passing the
 * results back to RefundServiceActivity. Every request sends the requestMap inherited from
 * BasePersenter as it stands, so any parameters the server needs must already be in that map
 * before a method is called. Each success callback hides the loading indicator first, and touches
 * the view with data only when data is non-null and isViewAttached() holds. Image upload hands the
 * returned URL list to the activity's readRecommendApply, and the apply request hands any returned
 * return_id to readRecommendJump.
 */
package com.telterex.dealer.persenter.personalcenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.ApplyBackSale;
import com.telterex.dealer.model.ImageUpArr;
import com.telterex.dealer.ui.activity.personalcenter.RefundServiceActivity;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.FormUrlEncoded;

public class RefundServicePersenter extends BasePersenter<RefundServiceActivity> {

    /**
     * Set in persenterStart and used by every method here, so persenterStart must run before any
     * request method is called.
     */
    private RefundServiceActivity mActivity;

    @Override
    public void persenterStart(RefundServiceActivity activity) {

        this.mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * 调用后台接口 获取 数据
     */
    public void readRecommend() {


        // Same endpoint path as readRecommendApply, but this method reaches it through
        // getJsonMapUrlRequest instead of postJsonRequest.
        String path = APPConfig.getBaseRequest("Home", "api.Order", "return_goods_new");

        mActivity.showLoading();

        MAFMobileRequest.getJsonMapUrlRequest(path, requestMap, new OnRequestSuccessListener() {


            @Override
            public void onRequestSuccess(String code, String msg, Object data) {

                mActivity.hideLoading();

                if (data != null && isViewAttached()) {

                    String info = data.toString();

                    Log.i("111111111", info + "");

                    // The reply text is parsed into ApplyBackSale with fastjson and handed to the
                    // activity's readRecommendUpdata.
                    ApplyBackSale recommendCountryInfoBean = JSONObject.parseObject(data.toString(), ApplyBackSale.class);

                    mActivity.readRecommendUpdata(recommendCountryInfoBean);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int error, String msg) {

                mActivity.hideLoading();
                // Only a null message skips the toast here, so an empty string still reaches
                // showFailedToast, unlike the StringUtils.isEmpty checks in the other methods.
                if (msg != null) {

                    mActivity.showFailedToast(msg);
                }
            }

        }, this);

    }

    /**
     * 调用后台接口 获取 数据  删除退货数据
     */
    public void readRecommendDelete() {

        String path = APPConfig.getBaseRequest("Home", "api.Order", "del_refund_goods");

        MAFMobileRequest.postJsonRequest(path, requestMap, new OnRequestSuccessListener() {


            @Override
            public void onRequestSuccess(String code, String msg, Object data) {

                mActivity.hideLoading();

                if (data != null && isViewAttached()) {

                    // Nothing is parsed from a delete reply; non-null data only allows the toast
                    // of a non-empty server message.
                    if (!StringUtils.isEmpty(msg)) {

                        mActivity.normalToast(msg);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int error, String msg) {

                if (!StringUtils.isEmpty(msg)) {

                    mActivity.showFailedToast(msg);
                }
            }

        }, this);

    }

    /**
     * 调用后台接口 获取 数据  退货上传图片 返回数据
     */
    @FormUrlEncoded
    public void readRecommendUploadImage(List<MultipartBody.Part> list) {

        String path = APPConfig.getBaseRequest("Home", "Uploadify", "imageUpArr");

        mActivity.showLoading();


        // The parts in list go out as the image payload alongside requestMap, and the list is
        // passed straight through without a size check.
        MAFMobileRequest.postUploadImagesRequest(path, list, requestMap, new OnRequestSuccessListener() {


            @Override
            public void onRequestSuccess(String code, String msg, Object data) {

                mActivity.hideLoading();

                if (data != null && isViewAttached()) {

                    if (!StringUtils.isEmpty(msg)) {

                        mActivity.normalToast(msg);
                    }

                    // The reply is parsed into ImageUpArr, and its URL list goes to the activity's
                    // readRecommendApply, which is an activity method and not this presenter's
                    // no-argument readRecommendApply.
                    ImageUpArr imageUpArr = JSONObject.parseObject(data.toString(), ImageUpArr.class);

                    List<String> url = imageUpArr.getUrl();

                   mActivity.readRecommendApply(url);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int error, String msg) {

                mActivity.hideLoading();
                if (!StringUtils.isEmpty(msg)) {

                    mActivity.showFailedToast(msg);
                }
            }

        }, this);

    }


    /**
     * 调用后台接口 获取 数据  申请退货
     */
    public void readRecommendApply() {

        String path = APPConfig.getBaseRequest("Home", "api.Order", "return_goods_new");

        MAFMobileRequest.postJsonRequest(path, requestMap, new OnRequestSuccessListener() {


            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();

                if (data != null && isViewAttached()) {

                    if (!StringUtils.isEmpty(msg)) {

                        mActivity.normalToast(msg);
                    }

                    // The reply is read as a generic JSONObject, and readRecommendJump runs only
                    // when it has a return_id key, so a reply without one ends after the toast; a
                    // reply with return_id 57 calls readRecommendJump with the string "57".
                    JSONObject jsonObject = JSONObject.parseObject(data.toString());



                    if (jsonObject.containsKey("return_id")){

                        String nub = jsonObject.getString("return_id");

                        mActivity.readRecommendJump(nub);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int error, String msg) {

                if (!StringUtils.isEmpty(msg)) {

                    mActivity.showFailedToast(msg);
                }
            }

        }, this);

    }
}
