package com.telterex.dealer;

import com.google.gson.Gson;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.server.StandInServer;

/** Test set-up that stands for steps other tests cover: a signed-in user, a passed splash. */
public final class Session {
    private Session() {
    }

    /** Stores the stand-in server's user with a fresh token, as a login does. */
    public static LoginUserBean logIn(String userId) {
        LoginUserBean user = new Gson().fromJson(StandInServer.store().user(userId), LoginUserBean.class);
        user.setToken(StandInServer.store().issueToken(userId));
        user.setIslogin(1);
        UserInfoConfig.getInstance().setLoginUser(user);
        return user;
    }

    /** The state SplashActivity leaves behind, for screens opened further in. */
    public static void pastSplash() {
        BaseApplication.mAppStatus = BaseApplication.NORMALSTATUS;
    }
}
