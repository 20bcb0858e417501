/*
 * Presenter for the goods details screen. Each public method builds an endpoint URL with
 * APPConfig, sends the inherited requestMap through MAFMobileRequest, and routes the result back
 * to a matching method on GoodsDetailsActivity. No method here adds parameters, so callers fill
 * requestMap before each call. Success payloads are parsed with fastjson into model classes or
 * read directly, and they reach the activity only while isViewAttached() returns true. Most
 * failures show the server message as a toast. persenterStart must run first, because every
 * request and callback goes through mActivity.
 */
package com.telterex.dealer.persenter.homepage;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.GoodsDetails;
import com.telterex.dealer.model.GoodsSpec;
import com.telterex.dealer.model.InviteUser;
import com.telterex.dealer.model.RebateLogSum;
import com.telterex.dealer.model.ShareBeen;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;

public class GoodsDetailsPersenter extends BasePersenter<GoodsDetailsActivity> {
    /**
     * Screen bound in persenterStart. Every request method and callback dereferences it, so it
     * must be set before any of them runs.
     */
    private GoodsDetailsActivity mActivity;
    @Override
    public void persenterDestory() {

    }

    @Override
    public void persenterStart(GoodsDetailsActivity activity) {
        this.mActivity=activity;
    }
   /**
    * Shows the loading indicator and posts requestMap to the goods info endpoint. On success it
    * parses the payload into GoodsDetails for readRecommendUpData. Both outcomes hide the loading
    * indicator first.
    */
   public void readRecommend(){
        // The URL is passed as one full query path here, not as the module, controller and action
        // triple the other methods use.
        String url= APPConfig.getBaseRequest("index.php?m=Home&c=api.Goods&a=goodsInfoNew_v2" );

       mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                Log.i("1111111111",data.toString());
                // The parsed result is delivered only while isViewAttached() is true; otherwise
                // the response is dropped after the indicator is hidden.
                if(data != null && isViewAttached()){
                    GoodsDetails entitys=  JSONObject.parseObject(data.toString(),GoodsDetails.class);
                    mActivity.readRecommendUpData(entitys);
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                mActivity.hideLoading();
                // A failure without a message only hides the loading indicator and shows no toast.
                if(message!=null){
                    mActivity.showFailedToast(message);
                }
            }
        }, GoodsDetailsPersenter.this);
    } public void readRecommendGetInviteUser(){
        // Fetches the inviting user by GET. On success the nickname is shown with the flag true.
        // On failure only request code -11 changes the screen, setting an empty name with false,
        // and no failure produces a toast.
        String url = APPConfig.getBaseRequest("Home", "api.User", "getInviteUser");

        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object data) {
                        mActivity.hideLoading();
                        if(data != null && isViewAttached()){
// Only the nickname is taken from the parsed InviteUser.
InviteUser entity=  JSONObject.parseObject(data.toString(),InviteUser.class);

                            mActivity.UpDataShowRecommender(entity.getNickname(),true);
                        }

                    }
                }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                if(message!=null){
                    if(requestCode==-11){
                        mActivity.UpDataShowRecommender("",false);
                    }
                }
            }
        }, GoodsDetailsPersenter.this);
    }
    /**
     * Fetches share content by GET and hands the parsed ShareBeen to UpDataShare.
     */
    public void readRecommendShare(){
        String url = APPConfig.getBaseRequest("Home", "api.Share", "linkShare");

        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object data) {
                        mActivity.hideLoading();
                        if(data != null && isViewAttached()){
                            ShareBeen entity=  JSONObject.parseObject(data.toString(),ShareBeen.class);

                            mActivity.UpDataShare(entity);
                        }

                    }
                }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                // For a failure with a message, code -11 first resets the recommender display to
                // an empty name with false. The message is then toasted for every code.
                if(message!=null){
                    if(requestCode==-11){
                        mActivity.UpDataShowRecommender("",false);
                    }
                    mActivity.showFailedToast(message);
                }
            }
        }, GoodsDetailsPersenter.this);
    }
    /**
     * Posts requestMap to the coupon receive endpoint. The response data is not parsed; on success
     * the server's message text is shown through UpdataTost, but only when data is non-null.
     */
    public void readRecommendReceive(){
        String url = APPConfig.getBaseRequest("Home", "api.Coupon", "couponReceive");

        MAFMobileRequest.postJsonRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object data) {
                        mActivity.hideLoading();
                        if(data != null && isViewAttached()){
                            mActivity.UpdataTost(message);
                        }

                    }
                }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                if(message!=null){
                    mActivity.showFailedToast(message);
                }
            }
        }, GoodsDetailsPersenter.this);
    }
    /**
     * Fetches the cart count by GET. The payload's string form is passed unchanged to
     * UpdataNumber, so a data value of 5 reaches the activity as "5".
     */
    public void readRecommendGetCartNum(){
        String url = APPConfig.getBaseRequest("Home", "api.Cart", "getCartNum");

        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object data) {
                        mActivity.hideLoading();
                        if(data != null && isViewAttached()){

                              String  number = data.toString();
                            mActivity.UpdataNumber(number);
                        }

                    }
                }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                if(message!=null){
                    mActivity.showFailedToast(message);
                }
            }
        }, GoodsDetailsPersenter.this);
    }public void addressGoodsInfo(){
        // Posts to the getGoodsSpec endpoint and passes the parsed GoodsSpec to the activity's
        // addressGoodsInfo handler.
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "getGoodsSpec");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object data) {
                        mActivity.hideLoading();

                        Log.i("1111111111",data.toString());
                        if(data != null && isViewAttached()){

                            GoodsSpec entitys=  JSONObject.parseObject(data.toString(),GoodsSpec.class);

                            mActivity.addressGoodsInfo(entitys);
                        }

                    }
                }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                mActivity.hideLoading();
                if(message!=null){
                    mActivity.showFailedToast(message);
                }
            }
        }, GoodsDetailsPersenter.this);
    }
    /**
     * Uses the same endpoint, request and parsing as addressGoodsInfo. The result goes to
     * addressGoodsInfoid instead, so the two methods differ only in which activity handler
     * receives the GoodsSpec.
     */
    public void getGoodsSpec(){
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "getGoodsSpec");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object data) {
                        mActivity.hideLoading();
                        Log.i("1111111111",data.toString());
                        if(data != null && isViewAttached()){

                            GoodsSpec entitys=  JSONObject.parseObject(data.toString(),GoodsSpec.class);

                            mActivity.addressGoodsInfoid(entitys);
                        }

                    }
                }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                mActivity.hideLoading();
                if(message!=null){
                    mActivity.showFailedToast(message);
                }
            }
        }, GoodsDetailsPersenter.this);
    }public void floatMessage(){
        // Posts for the floating message without showing or hiding the loading indicator. On
        // success a parsed RebateLogSum goes to the activity's floatMessage.
        String url = APPConfig.getBaseRequest("Home", "api.Message", "floatMessage");

        MAFMobileRequest.postJsonRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object data) {

                        if (data != null && isViewAttached() ) {
                            RebateLogSum entitys=  JSONObject.parseObject(data.toString(),RebateLogSum.class);
                            mActivity.floatMessage(entitys);
                        }     }
                }, new OnRequestFailListener() {
            // Empty handler: a failed float message request changes nothing on screen.
            @Override
            public void onReqeustFail(int requestCode, String message) {

            }
        }, GoodsDetailsPersenter.this);
    }
    public void addressGoodsInfoid(){//addressGoods
        // Posts requestMap to the addressGoods endpoint, logging it first. The success payload is
        // read as a raw JSON object rather than mapped to a model class.
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "addressGoods");
        mActivity.showLoading();Log.i("11111111111",requestMap.toString());
        MAFMobileRequest.postJsonRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object data) {
Log.i("11111111111",data.toString());
                        mActivity.hideLoading();
                        if(data != null && isViewAttached()){
                            JSONObject jsonObject = JSON.parseObject(data.toString());
                            // Only a state field equal to 0 gives feedback, a toast of the msg
                            // field. Any other state ends with just the loading indicator hidden.
                            if(jsonObject.getInteger("state")==0){


                                mActivity.showXToast(jsonObject.getString("msg"));
                            }  }

                    }
                }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                mActivity.hideLoading();
                if(message!=null){
                    mActivity.showFailedToast(message);
                }
            }
        }, GoodsDetailsPersenter.this);
    }  public void readCheckUserLevelGoods(final int add, final String type, final String itemId, final String cartType, final String goodsBum){
       // Checks by GET whether the user's level allows the goods action. The five arguments are
       // not sent. The callback captures them and, on success, returns them unchanged to
       // updataCheckUserLevelGoods, so add, type, itemId, cartType and goodsBum reach the activity
       // after the response.
       String url = APPConfig.getBaseRequest("Home", "api.User", "checkUserLevelGoods");
        mActivity.showLoading();
               MAFMobileRequest.getJsonMapUrlRequest(url, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object data) {
                        mActivity.hideLoading();
                        if (data != null && isViewAttached()){
                            mActivity.updataCheckUserLevelGoods(add, type,   itemId,   cartType,  goodsBum);
                        }

                    }
                }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                mActivity.hideLoading();
                if(message!=null){
                    // A failure with code -11 opens the member dialog with the server message. Any
                    // other code only hides the loading indicator, with no toast.
                    if(requestCode==-11){
                        mActivity.memberDailog(message);
                    }
                }
            }
        }, GoodsDetailsPersenter.this);
    }
}
