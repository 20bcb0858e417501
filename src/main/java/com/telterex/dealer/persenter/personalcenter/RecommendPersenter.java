/*
 * Supplies the recommend screen with three loads: the member summary, an advert image and a paged
 * recommend list. All three use the inherited requestMap. readRecommendgetIma adds position_id and
 * getRecommendList adds p, and neither clears the map first. Each method uses mActivity, which
 * persenterStart sets. The advert and list loads also read the screen's public advert and recycler
 * fields.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.Member;
import com.telterex.dealer.model.MyRecommendBean;
import com.telterex.dealer.ui.activity.personalcenter.RecommendActivity;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

public class RecommendPersenter extends BasePersenter<RecommendActivity> {
    private RecommendActivity mActivity;


    @Override
    public void persenterStart(RecommendActivity view) {
        mActivity = view;
    }

    @Override
    public void persenterDestory() {

    }


    /**
     * Posts requestMap to the Distribute member endpoint and hands the parsed Member to the
     * screen.
     */
    public void readRecommend(){
        String url= APPConfig.getBaseRequest("Home","api.Distribute","member");//POSTRequest
        mActivity.showLoading();
            MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
                @Override
                public void onRequestSuccess(String status, String info, Object object) {
                    mActivity.hideLoading();
                    if (object!=null&&isViewAttached()){
                        Member demoList = JSONObject.parseObject(object.toString(), Member.class);
                        mActivity.readRecommendUpdata(demoList);
                    }
                }
            }, new OnRequestFailListener() {
                @Override
                public void onReqeustFail(int errorNo, String strMsg) {
                    mActivity.hideLoading();
                    if (strMsg!=null){
                        mActivity.showFailedToast(strMsg);
                    }
                }
            }, this);
        }
    /**
     * Sets position_id and then calls readRecommendAdvert from the base class with this
     * presenter's callbacks.
     */
    public void readRecommendgetIma(){
        mActivity.showLoading();
        requestMap.put("position_id"," 61");
        readRecommendAdvert(requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String info, Object object) {
                mActivity.hideLoading();
                // The payload is read as a JSON array of advert entries. If parsing yields null or
                // an empty array, nothing is drawn.
                JSONArray jsonArray= JSON.parseArray(object.toString());
                if (jsonArray!=null&&jsonArray.size()>0){
                    // Every entry that has ad_code is loaded into the same mActivity.advert view,
                    // so each later load replaces the image an earlier one requested.
                    for (int i = 0; i <jsonArray.size() ; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject.containsKey("ad_code")){
                            // The single-argument getBaseRequest overload turns ad_code into the
                            // image URL.
                            String urlImage = APPConfig.getBaseRequest(jsonObject.getString("ad_code"));
                            // Draws the image as a bitmap with rounded corners through
                            // GlideRoundTransform.
                            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(
                                    Glide.with(mActivity), mActivity.advert,
                                    urlImage , new GlideRoundTransform(mActivity));
                        }
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                mActivity.hideLoading();
            }
        });
    }
    public void getRecommendList(){
        // The page number comes from the screen's recycler, so the list widget drives paging. For
        // example, a page index of 2 is sent as "p" = "2".
        requestMap.put("p", String.valueOf(mActivity.recycler.getPageIndex()));
        String url = APPConfig.getBaseRequest("Home", "api.Distribute", "recommendList");//POSTRequest
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String info, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()) {
                    // The response is parsed into MyRecommendBean and passed whole to
                    // showRecommendList.
                    MyRecommendBean bean = JSONObject.parseObject(object.toString(), MyRecommendBean.class);
                    mActivity.showRecommendList(bean);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorNo, String strMsg) {
                mActivity.hideLoading();
                if (strMsg != null) {
                    mActivity.showFailedToast(strMsg);
                }
            }
        }, this);
    }
}
