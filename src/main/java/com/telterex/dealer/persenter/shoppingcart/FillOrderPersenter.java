/*
 * Runs the network calls of the order-filling screen. Each public method builds an endpoint URL
 * with APPConfig.getBaseRequest, shows the loading indicator and posts the inherited requestMap.
 * On reply it hides the indicator, then either parses data into a model for the activity or shows
 * an error. persenterStart must be called first, because every method dereferences the mActivity
 * it stores, and each success path checks isViewAttached() before parsing.
 */
package com.telterex.dealer.persenter.shoppingcart;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.model.ExtraGoods;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.CreateOrder;
import com.telterex.dealer.model.GetOrderInformation;
import com.telterex.dealer.networkpackage.CustomRequest;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.shoppingcart.FillOrderActivity;
import com.telterex.dealer.ui.activity.user.BindPhoneInputeActivity;

import java.util.List;
import java.util.Map;

public class FillOrderPersenter extends BasePersenter<FillOrderActivity>{
    /**
     * Set only by persenterStart and not cleared, since persenterDestory has an empty body.
     */
    private FillOrderActivity mActivity;
    @Override
    public void persenterStart(FillOrderActivity iView) {
        mActivity=iView;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     *订单信息
     */
    public void readRecommend() {
        // Asks for the orderBeforeInfo action of api.Order in the Home module; the body is
        // whatever requestMap holds at call time.
        String url= APPConfig.getBaseRequest("Home","api.Order","orderBeforeInfo");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url,requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                Log.i("1111111111",""+data.toString());
                // Loading is hidden before this check, so the indicator is cleared even when the
                // result is dropped for a detached view.
                if (!isViewAttached()){
                    return;
                }
                GetOrderInformation information=JSONObject.parseObject(data.toString(), GetOrderInformation.class);
                mActivity.UpDataReadRecommend(information);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMessage) {
                mActivity.hideLoading();
                // Error code -998 sends the user to bind a phone number: after a toast,
                // MainActivity and then BindPhoneInputeActivity are started and this screen
                // finishes. The next check is not an else, so with a non-null message -998 also
                // toasts that message and calls ClosePage.
                if (errorCode==-998){
                    mActivity.normalToast("请先绑定手机号码");
                    mActivity.startActivity(MainActivity.class);
                    mActivity.startActivity(BindPhoneInputeActivity.class);
                    mActivity.finish();
                }

                if (errorMessage!=null&&mActivity!=null){
                    mActivity.normalToast(errorMessage);
                    mActivity.ClosePage();
                }
            }
        },this);
    }


    /**
     * Uses the orderBeforeInfo2 action through CustomRequest, sending stringListMap alongside
     * requestMap; the parsed GetOrderInformation goes to RenewalPrice instead of
     * UpDataReadRecommend.
     */
    public void readRecommendLower(final Map<String, String> map, Map<String, List<ExtraGoods>> stringListMap) {
        String url= APPConfig.getBaseRequest("Home","api.Order","orderBeforeInfo2");
        mActivity.showLoading();
        CustomRequest.getInstance().postJsonRequest(url, stringListMap,requestMap,new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                data.toString();
                if (data==null||!isViewAttached()){
                    return;
                }
                GetOrderInformation information=JSONObject.parseObject(data.toString(), GetOrderInformation.class);
                mActivity.RenewalPrice(information);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMessage) {
                mActivity.hideLoading();
                // Error code 1000 shows nothing; any other code with a message shows a failed
                // toast, and unlike readRecommend the page stays open.
                if (errorMessage!=null&&mActivity!=null&&errorCode!=1000){
                    mActivity.showFailedToast(errorMessage);
                }
            }
        },this);
    }

    /**
     * Posts to createOrder with the same two maps as readRecommendLower and parses the reply as a
     * CreateOrder.
     */
    public void readRecommendCreateOrder(Map<String, String> map, Map<String, List<ExtraGoods>> stringListMap) {
        String url= APPConfig.getBaseRequest("Home","api.Order","createOrder");
        mActivity.showLoading();
        CustomRequest.getInstance().postJsonRequest(url,stringListMap, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                data.toString();
                if (!isViewAttached()){
                    return;
                }
                CreateOrder createOrder= JSONObject.parseObject(data.toString(),CreateOrder.class);
                // The response code picks the next step: "11" leads to InterfaceJumpResult and any
                // other code to InterfaceJump, both with the same parsed order.
                if (code.equals("11")){
                    mActivity.InterfaceJumpResult(createOrder);
                }else {
                    mActivity.InterfaceJump(createOrder);
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMessage) {
                mActivity.hideLoading();
                if (errorMessage!=null&&mActivity!=null){
                    mActivity.showFailedToast(errorMessage);
                }
            }
        },this);
    }

    public void checkNoteOrder() {
        String url=APPConfig.getBaseRequest("Home","api.User","checkIdCard");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                data.toString();
                if (!isViewAttached()){
                    return;
                }
                // Calling checkIdCard on api.User is not enough on its own: only code "1" reaches
                // checkNote, and any other success code shows the server message with showXToast,
                // the toast also used for failures.
                if (code.equals("1")){
                    mActivity.checkNote();
                }else {
                    mActivity.showXToast(message);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMessage) {
                mActivity.hideLoading();
                if (errorMessage!=null&&mActivity!=null){
                    mActivity.showXToast(errorMessage);
                }
            }
        },this);
    }
}
