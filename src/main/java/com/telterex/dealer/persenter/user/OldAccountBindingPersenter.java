/*
 * Binds an old account for the signed-in user. readRecommend posts the caller-filled requestMap to
 * the bindOldUser endpoint. On a successful reply it copies the returned token into the stored
 * login user, marks that user logged in and passes the returned user id and push tags to
 * JiguangSetUp. persenterStart must run before readRecommend, which uses mActivity at once;
 * persenterDestory leaves the reference in place.
 */
package com.telterex.dealer.persenter.user;

import com.alibaba.fastjson.JSON;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.inter.UpdateUserInformation;
import com.telterex.dealer.model.BindOldUser;
import com.telterex.dealer.ui.activity.user.OldAccountBindingActivity;

public class OldAccountBindingPersenter extends BasePersenter<OldAccountBindingActivity> {
    private OldAccountBindingActivity mActivity;


    @Override
    public void persenterStart(OldAccountBindingActivity iView) {
        this.mActivity = iView;
    }

    @Override
    public void persenterDestory() {

    }


    public void readRecommend() {

        String url = APPConfig.getBaseRequest("Home", "api.User", "bindOldUser");
        mActivity.showLoading();

        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestCode, String message, Object obj) {
                mActivity.hideLoading();
                if (obj != null && isViewAttached()) {
                    BindOldUser bindOldUser= JSON.parseObject(obj.toString(), BindOldUser.class);
                    // The nested user object supplies the token, user id and push tags used below.
                    BindOldUser.UserBean userBean=bindOldUser.getUser();
                    // readInformation gets an empty callback, so its completion triggers nothing
                    // further here.
                    readInformation(new UpdateUserInformation() {
                        @Override
                        public void Update() {

                        }
                    });
                    // The stored user is edited in place instead of being rebuilt from the
                    // response, so only islogin and token change; this assumes a login user is
                    // already stored.
                    LoginUserBean loginuserbean=  MAFApplication.getApplication().
                            getUserInfoConfig().getLoginUser();
                    loginuserbean.setIslogin(1);
                    loginuserbean.setToken(userBean.getToken());
                    MAFApplication.getApplication().
                            getUserInfoConfig().setLoginUser(loginuserbean);
                    JiguangSetUp(userBean.getUser_id(),userBean.getJpush_tags());

                    mActivity.showSuccessToast(message);
                }
            }
        }, new OnRequestFailListener() {
            // Failure hides loading and shows a toast only if the server sent a message.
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
