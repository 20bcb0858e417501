/*
 * Serves ShareListPersonalActivity with three independent requests: a paged rebate-log list, a
 * rebate summary and the order filter list, each parsed into its own model and passed to a
 * separate activity method. All three post the inherited requestMap, and only readRecommend adds
 * anything to it: the page number under "p". Every call shows the loading indicator, and each
 * callback hides it before deciding whether to touch the view. Results are passed on only when
 * data is non-null and the view is attached, and failures toast a non-null message.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.OrderFiterBean;
import com.telterex.dealer.model.RebateLogSum;
import com.telterex.dealer.model.ShareList;
import com.telterex.dealer.ui.activity.personalcenter.ShareListPersonalActivity;

public class ShareListPersonalPersenter extends BasePersenter<ShareListPersonalActivity> {

    private ShareListPersonalActivity mActivity;

    @Override
    public void persenterStart(ShareListPersonalActivity activity) {

        this.mActivity = activity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * 调用后台接口 获取 数据
     */
    public void readRecommend(){
        // Unlike ShareListPersenter, the page index is put into requestMap before the path is
        // built; page index 4 is sent as "p" = "4".
        requestMap.put("p",String.valueOf(mActivity.superrefreshpreloadrecycle.getPageIndex()));
        String path = APPConfig.getBaseRequest("Home", "api.Distribute", "rebateLogList");


        mActivity.showLoading();

        // rebateLogList goes through postJsonRequest, not the getJsonMapUrlRequest used for
        // rebateLog in ShareListPersenter.
        MAFMobileRequest.postJsonRequest(path, requestMap, new OnRequestSuccessListener() {


            @Override
            public void onRequestSuccess(String code, String msg, Object data) {

                mActivity.hideLoading();

                if (data != null&& isViewAttached()) {


                    // Parsed with fastjson into ShareList, the same model ShareListPersenter uses
                    // for its rebate log.
                    ShareList shareList = JSONObject.parseObject(data.toString(), ShareList.class);

                    mActivity.UpdatareadRecommend(shareList);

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
     * 返利信息
     */
    public void readRecommendInformation(){

        String path = APPConfig.getBaseRequest("Home", "api.Distribute", "rebateLogSum");


        mActivity.showLoading();

        // Sends requestMap as it stands; this method adds no parameters of its own.
        MAFMobileRequest.postJsonRequest(path, requestMap, new OnRequestSuccessListener() {


            @Override
            public void onRequestSuccess(String code, String msg, Object data) {

                mActivity.hideLoading();

                if (data != null&& isViewAttached()) {


                    RebateLogSum shareList = JSONObject.parseObject(data.toString(), RebateLogSum.class);

                    mActivity.UpdataRecommendInformation(shareList);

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

                    // Parsed with Gson rather than fastjson, matching getType in
                    // ShareListPersenter.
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
