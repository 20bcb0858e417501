/*
 * Fetches the user's coupons as a JSON array and hands the parsed list to GiftVoucherActivity.
 * persenterStart must set the activity before readRecommend runs. Failures show the server message
 * when it is non-null.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.CollectionResult;
import com.telterex.dealer.model.GiftVoucherList;
import com.telterex.dealer.ui.activity.personalcenter.GiftVoucherActivity;

import java.util.List;

public class GiftVoucherPersenter extends BasePersenter<GiftVoucherActivity> {
    private GiftVoucherActivity mActivity;
    /**
     * Public, but readRecommend does not assign it: its local list has the same name, a different
     * type, and hides this field inside the callback.
     */
    public CollectionResult collectionResult;
    @Override
    public void persenterDestory() {

    }

    @Override
    public void persenterStart(GiftVoucherActivity mActivity) {


        this.mActivity=mActivity;
    }
    public void readRecommend() {

        // userCoupon endpoint under api.Coupon, posted with the shared requestMap.
        String url = APPConfig.getBaseRequest("Home", "api.Coupon", "userCoupon");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();

                if (data != null && isViewAttached()) {
                    data.toString();
                    // parseArray expects a JSON array; each element becomes one GiftVoucherList,
                    // and an empty array gives an empty list.
                    List<GiftVoucherList> collectionResult = JSONObject.parseArray(data.toString(), GiftVoucherList.class);
                    mActivity.readRecommendUpdata(collectionResult);

                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                mActivity.hideLoading();

                if (msg != null) {

                    mActivity.showFailedToast(msg);
                }

            }
        }, this);

    }
}
