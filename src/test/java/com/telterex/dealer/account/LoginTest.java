package com.telterex.dealer.account;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.server.Store;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.activity.user.RegisterSetPasswordActivity;
import com.telterex.dealer.ui.activity.user.WeChatBindingActivity;
import com.telterex.dealer.ui.activity.user.WeChatRegisterActivity;
import com.telterex.dealer.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class LoginTest {

    /**
     * Types an account and password into the login screen, ticks the cb_check box and taps the
     * login button, leaving the outcome to the caller.
     */
    private static LoginActivity logIn(String account, String password) {
        Session.pastSplash();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Acc.type(a, R.id.ev_user_account, account);
        Acc.type(a, R.id.ev_user_password, password);
        ((CheckBox) a.findViewById(R.id.cb_check)).setChecked(true);
        Acc.tap(a.findViewById(R.id.bt_to_login));
        return a;
    }

    /** The user is stored, later requests carry the token, the Me tab shows the user. */
    @Test
    public void passwordLoginStoresTheUserAndTheMeTabShowsIt() {
        // 13800000002 with password 123456 is a seeded user whose id is 1002, as the assertion
        // below expects.
        LoginActivity a = logIn("13800000002", "123456");
        // The screen finishing marks that the login and the following profile request have both
        // come back.
        Wait.until("the login and the profile refresh", a::isFinishing);

        LoginUserBean user = UserInfoConfig.getInstance().getLoginUser();
        assertTrue(UserInfoConfig.getInstance().isLogin());
        assertEquals("1002", user.getUser_id());
        // The last userInfo request must carry the token from the stored login, which shows that
        // requests after the login are authenticated.
        Store.Received info = StandInServer.store().last("api.User/userInfo");
        assertEquals(user.getToken(), info.token);

        // Opens the MainActivity the login started, with its intent, rather than building a fresh
        // one.
        MainActivity main = Acc.open(MainActivity.class);
        Acc.tap(main.findViewById(R.id.fl_main_my));
        Wait.until("the Me tab", () -> main.findViewById(R.id.tv_nickname) != null
                && "李SVIP".equals(Acc.text(main, R.id.tv_nickname)));
    }

    /** A wrong password is refused with the server's message and nothing is stored. */
    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        // "654321x" differs from the seeded user's 123456, so the server refuses it.
        logIn("13800000002", "654321x");
        Wait.until("the refusal", () -> "密码错误".equals(Acc.toast()));
        assertFalse(UserInfoConfig.getInstance().isLogin());
    }

    /** What WeChat hands its callback screen after the user allows the login. */
    static Intent weChatAuthAnswer(String code) {
        // errCode 0 is the success code, and the code field is what the app forwards to the
        // server.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "state";
        resp.errCode = 0;
        Bundle b = new Bundle();
        // The response goes into the intent as extras, the form in which the callback screen reads
        // it.
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=app";
        Intent i = new Intent();
        i.putExtras(b);
        i.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        i.putExtra("_mmessage_content", content);
        i.putExtra("_mmessage_sdkVersion", 0);
        i.putExtra("_mmessage_appPackage", "com.tencent.mm");
        i.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"));
        i.putExtra("_wxapi_command_type", 1);
        return i;
    }

    /** A new WeChat user binds the account of a registered phone, then WeChat logs it in. */
    @Test
    public void aNewWeChatUserBindsARegisteredPhone() {
        // A fresh user gives a phone that is already registered, which sends the flow to binding
        // rather than account creation.
        JsonObject own = Acc.newUser();
        String phone = Acc.s(own, "mobile");
        Session.pastSplash();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((CheckBox) login.get().findViewById(R.id.cb_check)).setChecked(true);
        // A package under WeChat's package name, with a signature, is installed in the shadow
        // package manager before the WeChat button is tapped.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0123456789abcdef")};
        shadowOf(login.get().getPackageManager()).installPackage(weChat);
        Acc.tap(login.get().findViewById(R.id.rl_weixin_login));
        // The pause and resume around the callback screen mimic leaving for WeChat and coming
        // back.
        login.pause();
        Robolectric.buildActivity(WXEntryActivity.class, weChatAuthAnswer("wx_code_new_" + Acc.id(own))).setup();
        login.resume();

        WeChatRegisterActivity register = Acc.open(WeChatRegisterActivity.class);
        // The code sent to loginNew must be the one in the faked answer, e.g. wx_code_new_1005 for
        // user 1005.
        assertEquals("wx_code_new_" + Acc.id(own), StandInServer.store().last("api.LoginApi/loginNew").params.get("code"));
        Acc.type(register, R.id.ev_phone_number, phone);
        // newCode waits for a code different from the one the registration already stored, so the
        // stale code is never typed.
        String code = Acc.newCode(phone, () -> Acc.tap(register.findViewById(R.id.bt_send_code)));

        // For a registered phone the next screen started is the binding screen.
        WeChatBindingActivity bind = Acc.open(WeChatBindingActivity.class);
        Acc.type(bind, R.id.ev_code_number, code);
        Acc.tap(bind.findViewById(R.id.iv_user_agreement));
        Acc.tap(bind.findViewById(R.id.bt_send));
        Wait.until("the binding", bind::isFinishing);

        assertEquals(Acc.id(own), UserInfoConfig.getInstance().getLoginUser().getUser_id());
        assertTrue(UserInfoConfig.getInstance().isLogin());
        Acc.started(MainActivity.class);
        assertEquals("oid_wx_code_new_" + Acc.id(own), Acc.s(StandInServer.store().user(Acc.id(own)), "openid"));

        // Signed out, the same WeChat account now logs the bound user straight in.
        UserInfoConfig.getInstance().loginOutAccount();
        // The second login installs nothing and taps nothing; the WeChat answer alone has to log
        // the bound user in.
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).setup();
        again.pause();
        Robolectric.buildActivity(WXEntryActivity.class, weChatAuthAnswer("wx_code_new_" + Acc.id(own))).setup();
        again.resume();
        Wait.until("the WeChat login", () -> UserInfoConfig.getInstance().isLogin());
        assertEquals(Acc.id(own), UserInfoConfig.getInstance().getLoginUser().getUser_id());
        // started() passes over screens launched earlier, so this waits for a second MainActivity.
        Acc.started(MainActivity.class);
    }

    /** A new WeChat user with an unregistered phone creates an account with a password. */
    @Test
    public void aNewWeChatUserCreatesAnAccount() {
        // An unused phone makes the WeChat flow create a new account instead of binding one.
        String phone = Acc.newPhone();
        String code = "wx_code_new_" + phone;
        Session.pastSplash();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.pause();
        Robolectric.buildActivity(WXEntryActivity.class, weChatAuthAnswer(code)).setup();
        login.resume();

        WeChatRegisterActivity register = Acc.open(WeChatRegisterActivity.class);
        Acc.type(register, R.id.ev_phone_number, phone);
        Acc.tap(register.findViewById(R.id.bt_send_code));
        // For an unregistered phone the next screen started is the password screen, where the SMS
        // code is requested.
        RegisterSetPasswordActivity set = Acc.open(RegisterSetPasswordActivity.class);
        String sms = Acc.newCode(phone, () -> Acc.tap(set.findViewById(R.id.tv_get_sms)));
        Acc.type(set, R.id.ev_code_number, sms);
        Acc.type(set, R.id.ev_password, "wx123456");
        Acc.type(set, R.id.ev_password_confirm, "wx123456");
        Acc.tap(set.findViewById(R.id.iv_user_agreement));
        Acc.tap(set.findViewById(R.id.bt_send));
        Wait.until("the new account", set::isFinishing);

        JsonObject user = StandInServer.store().userByAccount(phone);
        assertEquals("oid_" + code, Acc.s(user, "openid"));
        // The stored password must be the one typed twice, wx123456, not the 123456 of other test
        // users.
        assertEquals("wx123456", Acc.s(user, "password"));
        assertEquals(Acc.id(user), UserInfoConfig.getInstance().getLoginUser().getUser_id());
        Acc.started(MainActivity.class);
    }
    /** A malformed phone on the WeChat register step is refused and the screen stays open for a correction. */
    @Test
    public void aMalformedPhoneOnTheWeChatRegisterStepKeepsTheScreenOpen() {
        Session.pastSplash();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.pause();
        Robolectric.buildActivity(WXEntryActivity.class, weChatAuthAnswer("wx_code_new_short")).setup();
        login.resume();

        WeChatRegisterActivity register = Acc.open(WeChatRegisterActivity.class);
        // Ten digits, one short of the eleven in the other numbers.
        Acc.type(register, R.id.ev_phone_number, "1380000000");
        Acc.tap(register.findViewById(R.id.bt_send_code));
        Wait.until("the refusal", () -> "请输入正确的手机号".equals(Acc.toast()));
        // The refusal follows a checkPhone request carrying the typed number.
        assertEquals("1380000000", StandInServer.store().last("Api/checkPhone").params.get("mobile"));
        // A screen that stays open lets the user correct the number.
        assertFalse(register.isFinishing());
    }
}
