/*
 * Drives the login screen's two sign-in requests and decides where the app goes afterwards.
 * toLogin posts the inherited requestMap to the do_login endpoint, and readRecommendAuthorized
 * sends it to loginNew with getJsonMapUrlRequest. Both store the returned LoginUserBean as the
 * logged-in user and pass its user id and push tags to JiguangSetUp. The type argument then picks
 * the next screen: 7 leads to the recommend-agent flow or a main tab, 8 to member upgrade, 9 to
 * the gift voucher screen, and anything else to MainActivity. persenterStart must run first
 * because both requests use mActivity at once.
 */
package com.telterex.dealer.persenter.user;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.broadcaster.PushBroadcastReceiver;
import com.telterex.dealer.inter.UpdateUserInformation;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.homepage.MemberUpgradedActivity;
import com.telterex.dealer.ui.activity.personalcenter.GiftVoucherActivity;
import com.telterex.dealer.ui.activity.user.BindPhoneInputeActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.utils.SPUtils;

public class LoginPersenter extends BasePersenter<LoginActivity> {
    /**
     * View reference set by persenterStart and nulled by persenterDestory; every callback reaches
     * the activity through it.
     */
    private LoginActivity mActivity;


    @Override
    public void persenterStart(LoginActivity iView) {
        this.mActivity = iView;


    }

    @Override
    public void persenterDestory() {

        mActivity = null;
    }

    /**
     * Posts whatever login fields the caller has put in requestMap; type is read only after a
     * successful login, to choose the screen that follows.
     */
    public void toLogin(final int type) {

        String url = APPConfig.getBaseRequest("/index.php?m=Home&c=api.Login&a=do_login");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object
                    obj) {
                mActivity.hideLoading();
                // A reply with null obj, or one that arrives after the view detached, only hides
                // the loading indicator.
                if (obj != null && isViewAttached()) {
                    // Accepts any code whose text contains "1": "1" passes and "0" does not, but
                    // "10" or "21" would pass too.
                    if (code.contains("1")) {
                        LoginUserBean loginuserbean=new Gson().fromJson(obj.toString(),LoginUserBean.class);
                        // The bean is marked logged in before it is stored, so the saved user
                        // carries islogin 1.
                        loginuserbean.setIslogin(1);
                        MAFApplication.getApplication().
                                getUserInfoConfig().setLoginUser(loginuserbean);
                        JiguangSetUp(loginuserbean.getUser_id(),loginuserbean.getJpush_tags());

                        // Status 1 sends the user to phone binding: the status is saved under
                        // need_bind_phone and the type-based routing is skipped.
                        if (loginuserbean.getNeed_bind_phone().getStatus()==1){
                            SPUtils.put("need_bind_phone",loginuserbean.getNeed_bind_phone().getStatus());
                            Intent intent = new Intent(mActivity, BindPhoneInputeActivity.class);
                            // MainActivity is started before BindPhoneInputeActivity, so the bind
                            // screen opens on top of the main screen once the login screen
                            // finishes.
                            mActivity.startActivity(MainActivity.class);
                            mActivity.startActivity(intent);
                            mActivity.finish();
                        }
                        else {
                            // Routing waits for the Update callback given to readInformation, so
                            // nothing below runs unless readInformation invokes it.
                            readInformation(new UpdateUserInformation() {
                                @Override
                                public void Update() {
                                    // This loading indicator is not hidden in the callback; most
                                    // branches finish the login activity instead.
                                    mActivity.showLoading();
                                    switch (type){
                                        case  7:
                                            // 邀请有礼
                                            if (MAFApplication.getApplication().getUserInfoConfig().getLoginUser().getLevel().contains("3")) {
                                                // A throwaway BasePersenter with empty lifecycle
                                                // hooks, made only to call the inherited
                                                // readRecommendAgent with the login activity; the
                                                // login screen is not finished on this path.
                                                BasePersenter persenter = new BasePersenter<PushBroadcastReceiver>() {
                                                    @Override
                                                    public void persenterStart(PushBroadcastReceiver iView) {

                                                    }

                                                    @Override
                                                    public void persenterDestory() {

                                                    }
                                                };
                                                persenter.readRecommendAgent(mActivity);
                                            } else {

                                                Intent intent = new Intent(mActivity, MainActivity.class);
                                                intent.putExtra(MainActivity.SELECT_INDEX, MainActivity.TAG_INDEX_ONE);
                                                mActivity.startActivity(intent);
                                                mActivity.finish();
                                            }
                                            break;
                                        case 8:
                                            // 会员升级
                                            Intent intent=new Intent(mActivity, MemberUpgradedActivity.class);
                                            mActivity.startActivity(intent);
                                            mActivity.finish();
                                            break;
                                        case 9:
                                            // 领取优惠券
                                            Intent intent1=new Intent(mActivity, GiftVoucherActivity.class);
                                            mActivity.startActivity(intent1);
                                            mActivity.finish();
                                            break;
                                            // Any other type opens MainActivity, then uses up a
                                            // pending article id from SPUtils: with article_id
                                            // "42" stored, the router opens /school/article_detail
                                            // for "42" and the key is reset to "", so the article
                                            // opens only once.
                                            default:
                                                mActivity.startActivity(MainActivity.class);
                                                String  articleId= (String) SPUtils.get("article_id","");
                                                if (!StringUtils.isEmpty(articleId)){
                                                    ARouter.getInstance().build("/school/article_detail")
                                                            .withString("article_id", articleId).navigation();
                                                    SPUtils.put("article_id","");
                                                }
                                                mActivity.finish();
                                                break;

                                    }

                                }
                            });
                        }

                    }

                }
            }
        }, new OnRequestFailListener() {
            // Failure hides the loading indicator; a null message gives no toast.
            @Override
            public void onReqeustFail(int code, String message) {
                mActivity.hideLoading();
                if (message != null) {
                    mActivity.showFailedToast(message);
                }
            }
        }, this);
    }
    /**
     * A reply with a non-empty openid is handed to UpDataAuthorized and no user is stored.
     * Otherwise the bean is stored as logged in and routed by type as in toLogin, with no
     * phone-binding check and no readInformation step.
     */
    public void readRecommendAuthorized(final int type) {

        String url = APPConfig.getBaseRequest("Home", "api.LoginApi", "loginNew");
        mActivity.showLoading();

        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String message, Object obj) {
                mActivity.hideLoading();
                if (obj != null && isViewAttached()) {
                    LoginUserBean bean=new Gson().fromJson(obj.toString(),LoginUserBean.class);
                    if(!StringUtils.isEmpty(bean.getOpenid())) {
                        mActivity.UpDataAuthorized(bean);
                    }else{
                        bean.setIslogin(1);
                        BaseApplication.getInstance().getUserInfoConfig().setLoginUser(bean);
                        JiguangSetUp(bean.getUser_id(),bean.getJpush_tags());
                        // Routing runs directly here rather than inside a readInformation
                        // callback, so it follows right after the user is stored.
                        switch (type){
                            case  7:
                                // 邀请有礼
                                if (MAFApplication.getApplication().getUserInfoConfig().getLoginUser().getLevel().contains("3")) {
                                    BasePersenter persenter = new BasePersenter<PushBroadcastReceiver>() {
                                        @Override
                                        public void persenterStart(PushBroadcastReceiver iView) {

                                        }

                                        @Override
                                        public void persenterDestory() {

                                        }
                                    };
                                    persenter.readRecommendAgent(mActivity);
                                } else {

                                    Intent intent = new Intent(mActivity, MainActivity.class);
                                    intent.putExtra(MainActivity.SELECT_INDEX, MainActivity.TAG_INDEX_ONE);
                                    mActivity.startActivity(intent);
                                    mActivity.finish();
                                }

                                break;
                            case 8:
                                // 会员升级
                                Intent intent=new Intent(mActivity, MemberUpgradedActivity.class);
                                mActivity.startActivity(intent);
                                mActivity.finish();
                                break;
                            case 9:
                                // 领取优惠券
                                Intent intent1=new Intent(mActivity, GiftVoucherActivity.class);
                                mActivity.startActivity(intent1);
                                mActivity.finish();
                                break;
                            default:
                                // Unlike toLogin's default branch, no pending article_id is read
                                // here.
                                mActivity.startActivity(MainActivity.class);
                                mActivity.finish();
                                break;

                        }


                    }
                }
            }
        }, new OnRequestFailListener() {
            // Failure only hides the loading indicator; no toast is shown for this request.
            @Override
            public void onReqeustFail(int requestCode, String message) {
                mActivity.hideLoading();
            }
        }, this);
    }




}
