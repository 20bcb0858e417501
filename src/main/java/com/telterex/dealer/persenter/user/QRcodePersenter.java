/*
 * Fetches the user's QR code link. readRecommend adds type "1" to requestMap and sends it to the
 * qrCodeLink endpoint with getJsonMapUrlRequest. It parses the reply with Gson into a QrCodeLink
 * and hands that to the activity's Updata. persenterStart must run first; persenterDestory leaves
 * the reference set.
 */
package com.telterex.dealer.persenter.user;

import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.QrCodeLink;
import com.telterex.dealer.ui.activity.user.QRcodeActivity;

public class QRcodePersenter extends BasePersenter<QRcodeActivity> {
    private QRcodeActivity mActivity;


    @Override
    public void persenterStart(QRcodeActivity iView) {
        this.mActivity = iView;
    }

    @Override
    public void persenterDestory() {

    }


    public void readRecommend() {

        String url = APPConfig.getBaseRequest("Home", "api.Share", "qrCodeLink");
        // put overwrites any earlier "type" entry, so calling readRecommend twice still sends a
        // single type of "1".
        requestMap.put("type","1");
        mActivity.showLoading();

        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String message, Object obj) {
                mActivity.hideLoading();
                // Parsing happens only for a non-null reply while the view is attached; otherwise
                // only the loading indicator is hidden.
                if (obj != null && isViewAttached()) {
                    QrCodeLink qrCodeLink =new Gson().fromJson(obj.toString(), QrCodeLink.class);
                    mActivity.Updata(qrCodeLink);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                mActivity.hideLoading();
                if (message != null) {
                    mActivity.showFailedToast(message);
                }
            }
        }, this);
    }


}
