/*
 * Loads the user's visit log and deletes entries from it for FootPrintActivity. readRecommend puts
 * the page number into requestMap under "P" and posts it. A response updates the screen only when
 * its code string contains "1". readRecommendDel posts requestMap to the delete endpoint without a
 * loading indicator, and always tells the activity once the request succeeds at the network level.
 */
package com.telterex.dealer.persenter.personalcenter;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.FootPrintBeen;
import com.telterex.dealer.ui.activity.personalcenter.FootPrintActivity;

public class FootPrintPersenter extends BasePersenter<FootPrintActivity> {
    private FootPrintActivity mActivity;
    /**
     * Page number sent with each log request; starts at 1, and no code in this class changes it.
     */
    private  int p = 1;
    @Override
    public void persenterDestory() {

    }

    @Override
    public void persenterStart(FootPrintActivity mActivity) {

        this.mActivity = mActivity;
    }




    public void readRecommend() {

        String url = APPConfig.getBaseRequest("Home", "api.User", "visit_log_new");
        // The page goes into the map as a string, for example "1" on the first call.
        requestMap.put("P", String.valueOf(p));

        mActivity.showLoading();


        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();

                if (data != null && isViewAttached()) {

                    // A substring test: status codes such as "1" or "10" both pass, while "0" does
                    // not.
                    if (code.contains("1")){
                        // Parsed with Gson rather than fastjson; a null result is skipped so the
                        // activity never receives null.
                        FootPrintBeen been= new Gson().fromJson(data.toString(), FootPrintBeen.class);

                        if (been != null) {
                            mActivity.updateRecommend(been);
                        }
                    }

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
    public  void readRecommendDel(){

        // The entries to delete must already be in requestMap when this is called.
        String url = APPConfig.getBaseRequest("Home", "api.User", "del_visit_log");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {

                // The success toast appears only for codes containing "1".
                if (code.contains("1")){
                    mActivity.showSuccessToast(msg);


                }
                // Called on every success callback, whatever the code, with a fixed string.
                mActivity.UpdataReadRecommendDel("完成");




            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {

                if (msg != null) {

                    mActivity.showFailedToast(msg);
                }

            }
        }, this);

    }



}
