package com.telterex.dealer;

import com.google.gson.Gson;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.server.AccountApi;
import com.telterex.dealer.server.StandInServer;

/** Test set-up that stands for steps other tests cover: a signed-in user, a passed splash. */
public final class Session {
    private Session() {
    }

    /** Stores what the stand-in server's login gives for this user, with a fresh token, as a login does. */
    public static LoginUserBean logIn(String userId) {
        LoginUserBean user = new Gson().fromJson(AccountApi.loginUser(StandInServer.store().user(userId),
                StandInServer.store().issueToken(userId)), LoginUserBean.class);
        user.setIslogin(1);
        UserInfoConfig.getInstance().setLoginUser(user);
        return user;
    }

    /** The state SplashActivity leaves behind, for screens opened further in. */
    public static void pastSplash() {
        BaseApplication.mAppStatus = BaseApplication.NORMALSTATUS;
    }
}
