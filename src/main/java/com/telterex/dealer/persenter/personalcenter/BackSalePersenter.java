/*
 * Loads a paged list of after-sale returns into BackSaleActivity and deletes entries from it. Both
 * requests share requestMap, which is inherited from BasePersenter. The list request takes its
 * page number from the activity's recyclerview. A successful delete calls initData on the
 * activity, so the screen rebuilds itself from there rather than from this presenter.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.BackSale;
import com.telterex.dealer.ui.activity.personalcenter.BackSaleActivity;

import java.util.List;

public class BackSalePersenter extends BasePersenter<BackSaleActivity> {
    private BackSaleActivity mActivity;

    @Override
    public void persenterStart(BackSaleActivity activity) {
        mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }
    public void readRecommend() {
        // The page index is read from the activity's recyclerview at call time, so the caller sets
        // that index before calling. For example, getPageIndex returning 2 sends p=2.
        requestMap.put("p", String.valueOf(mActivity.recyclerview.getPageIndex()));
        String url = APPConfig.getBaseRequest("Home", "api.Order", "return_goods_list_new");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object object) {
                mActivity.hideLoading();
                if (object != null &&isViewAttached()){
                   // The payload must be a JSON array. parseArray turns it into a List of
                   // BackSale, which readRecommendUpdata receives as one page.
                   List<BackSale> backSales =  JSONObject.parseArray(object.toString(),BackSale.class);
                    mActivity.readRecommendUpdata(backSales);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                mActivity.hideLoading();
                if(msg != null){
                    mActivity.showFailedToast(msg);
                }
            }
        }, this);
    }

    /**
     * POSTs del_refund_goods with requestMap. Success needs both a non-null payload and a
     * non-empty server message. The message is then toasted before initData reloads the screen.
     */
    public void readRecommendDelete(){
        String url = APPConfig.getBaseRequest("Home","api.Order","del_refund_goods");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String message, Object object) {
                mActivity.hideLoading();
                if (object != null && isViewAttached()&& !StringUtils.isEmpty(message)){
                    mActivity.normalToast(message);
                    mActivity.initData();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String msg) {
                mActivity.hideLoading();
                // isEmpty here suppresses an empty msg as well as a null one.
                if (!StringUtils.isEmpty(msg)){
                mActivity.showFailedToast(msg);
                }
            }
        },this);

    }
}
