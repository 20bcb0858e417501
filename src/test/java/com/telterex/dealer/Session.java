package com.telterex.dealer;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.server.AccountApi;
import com.telterex.dealer.server.StandInServer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Test set-up that stands for steps other tests cover: a signed-in user, a passed splash, a placed order. */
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

    /**
     * An order for one goods made through the app's request layer by the signed-in user (pay password
     * 112233), paid with this much balance; its order_id.
     */
    public static String placeOrder(String goodsId, int num, String electronic) {
        Map<String, String> p = new HashMap<>();
        p.put("goods_id", goodsId);
        p.put("goods_num", String.valueOf(num));
        p.put("pay_type", "1");
        p.put("coupon_id", "-1");
        p.put("user_electronic", electronic);
        p.put("pay_pwd", "112233");
        AtomicReference<Object> result = new AtomicReference<>();
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home", "api.Order", "createOrder"), p,
                (s, msg, r) -> result.set(r), (s, msg) -> result.set("fail " + msg), null);
        Wait.until("the order placed", () -> result.get() != null);
        return JsonParser.parseString(result.get().toString()).getAsJsonObject().get("order_id").getAsString();
    }
}
