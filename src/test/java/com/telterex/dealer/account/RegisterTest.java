/*
 * Tests sign-up, binding a phone at login, finding dealer ids by phone, and resetting a forgotten
 * password, all starting from the login side of the app. Most tests call Session.pastSplash, build
 * LoginActivity or a later screen, and walk forward with Acc.tap and Acc.open. SMS codes come from
 * Acc.newCode, which is given the tap that requests a code and returns the code for that phone.
 * Results are checked in StandInServer's store, in the last request sent to an endpoint, in
 * UserInfoConfig's login user and in SPUtils.
 */
package com.telterex.dealer.account;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.adapter.personalcenter.FindIDAdapter;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.server.Store;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.user.BindPhoneInputeActivity;
import com.telterex.dealer.ui.activity.user.BindingPhoneActivity;
import com.telterex.dealer.ui.activity.user.FindIDActivity;
import com.telterex.dealer.ui.activity.user.ForgetPasswordActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.activity.user.RegisterActivity;
import com.telterex.dealer.ui.activity.user.RegisterBindingAccountActivity;
import com.telterex.dealer.ui.activity.user.RegisterSetPasswordActivity;
import com.telterex.dealer.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

@RunWith(AppTestRunner.class)
public class RegisterTest {

    /** A new phone gets an SMS code, sets a password and becomes a user who is logged in. */
    @Test
    public void aNewPhoneRegistersWithAnSmsCode() {
        // A phone with no account yet; userByAccount finds the user by this phone after
        // registering.
        String phone = Acc.newPhone();
        Session.pastSplash();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Acc.tap(login.findViewById(R.id.tv_to_register));
        RegisterActivity register = Acc.open(RegisterActivity.class);
        Acc.type(register, R.id.ev_phone_number, phone);
        // The value typed into ev_user_account ends up as the new user's invite_uid, so "1002" is
        // the recommender here.
        Acc.type(register, R.id.ev_user_account, "1002");
        Acc.tap(register.findViewById(R.id.bt_send_code));
        // The register screen finishing means the phone check passed and the password screen was
        // started.
        Wait.until("the phone check", register::isFinishing);

        RegisterSetPasswordActivity set = Acc.open(RegisterSetPasswordActivity.class);
        // The phone typed on the first screen is shown on the password screen.
        assertEquals(phone, Acc.text(set, R.id.tv_phone));
        // The tap that asks for the code is passed in as a lambda, and the code returned is the
        // one issued for this phone.
        String code = Acc.newCode(phone, () -> Acc.tap(set.findViewById(R.id.tv_get_sms)));
        Acc.type(set, R.id.ev_code_number, code);
        Acc.type(set, R.id.ev_password, "abc12345");
        Acc.type(set, R.id.ev_password_confirm, "abc12345");
        // The agreement is ticked before sending; the test does it on every screen that has
        // iv_user_agreement.
        Acc.tap(set.findViewById(R.id.iv_user_agreement));
        Acc.tap(set.findViewById(R.id.bt_send));
        Wait.until("the registration", set::isFinishing);

        JsonObject user = StandInServer.store().userByAccount(phone);
        // The store keeps the password exactly as typed, so it can be compared directly.
        assertEquals("abc12345", Acc.s(user, "password"));
        assertEquals("1002", Acc.s(user, "invite_uid"));
        assertEquals(Acc.id(user), UserInfoConfig.getInstance().getLoginUser().getUser_id());

        // After registering, the account-binding choice screen opens, and the new user is already
        // logged in.
        RegisterBindingAccountActivity next = Acc.open(RegisterBindingAccountActivity.class);
        Acc.tap(next.findViewById(R.id.tv_new_user));
        Wait.until("the new-user choice", next::isFinishing);
        // The changeType request carries the token of the session user, which shows it was sent as
        // the newly registered user.
        assertEquals(UserInfoConfig.getInstance().getLoginUser().getToken(), StandInServer.store().last("api.User/changeType").token);
        Acc.started(MainActivity.class);
    }

    /** Right after registering, an old dealer account can be bound to the new one. */
    @Test
    public void aNewUserBindsAnOldAccountAfterRegistering() {
        JsonObject old = Acc.newUser();
        JsonObject own = Acc.newUser();
        // The token from before the binding is kept, so the test can show that binding replaces
        // it.
        String token = Acc.logIn(own).getToken();
        RegisterBindingAccountActivity next = Robolectric.buildActivity(RegisterBindingAccountActivity.class).setup().get();
        Acc.type(next, R.id.et_old_account, Acc.s(old, "mobile"));
        Acc.type(next, R.id.et_password, "123456");
        Acc.tap(next.findViewById(R.id.bt_binding));
        Wait.until("the binding", next::isFinishing);
        assertEquals("绑定成功", Acc.toast());
        assertEquals("2", Acc.s(StandInServer.store().user(Acc.id(own)), "type"));
        // Binding gives the session a new token.
        assertNotEquals(token, UserInfoConfig.getInstance().getLoginUser().getToken());
        Acc.started(MainActivity.class);
    }

    /** A wrong SMS code is refused with the server's message. */
    @Test
    public void aWrongSmsCodeIsRefused() {
        String phone = Acc.newPhone();
        Session.pastSplash();
        // The password screen is built directly with the PhoneNumber, invite and type extras,
        // skipping the register screen.
        Bundle extras = new Bundle();
        extras.putString("PhoneNumber", phone);
        extras.putString("invite", "");
        extras.putString("type", "1");
        RegisterSetPasswordActivity set = Robolectric.buildActivity(RegisterSetPasswordActivity.class,
                new android.content.Intent().putExtras(extras)).setup().get();
        String code = Acc.newCode(phone, () -> Acc.tap(set.findViewById(R.id.tv_get_sms)));
        // The wrong code is whichever of "000000" and "111111" differs from the real one: if the
        // real code is "000000", "111111" is typed; any other real code gets "000000".
        Acc.type(set, R.id.ev_code_number, "000000".equals(code) ? "111111" : "000000");
        Acc.type(set, R.id.ev_password, "abc12345");
        Acc.type(set, R.id.ev_password_confirm, "abc12345");
        Acc.tap(set.findViewById(R.id.iv_user_agreement));
        Acc.tap(set.findViewById(R.id.bt_send));
        Wait.until("the refusal", () -> "验证码错误".equals(Acc.toast()));
        // A refused code leaves no account for the phone.
        assertNull(StandInServer.store().userByAccount(phone));
    }

    /** A login that must bind a phone leads to binding one; the account then has it. */
    @Test
    public void aLoginThatMustBindAPhoneBindsOne() {
        JsonObject old = Acc.newUser();
        // The old user gets an empty mobile, a login name built from its id, and need_bind_phone
        // status 1, the case in which a login must lead to binding a phone.
        old.addProperty("mobile", "");
        old.addProperty("user_name", "old" + Acc.id(old));
        old.add("need_bind_phone", com.google.gson.JsonParser.parseString("{\"status\":1}"));
        String phone = Acc.newPhone();

        Session.pastSplash();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Acc.type(login, R.id.ev_user_account, "old" + Acc.id(old));
        Acc.type(login, R.id.ev_user_password, "123456");
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        Acc.tap(login.findViewById(R.id.bt_to_login));
        Wait.until("the login", login::isFinishing);
        // The login stores status 1 under need_bind_phone; the default of 0 makes a missing key
        // fail the check.
        assertEquals(1, SPUtils.get("need_bind_phone", 0));

        BindPhoneInputeActivity input = Acc.open(BindPhoneInputeActivity.class);
        Acc.type(input, R.id.et_phone_number, phone);
        // The code is requested on the phone-input screen, which then opens the binding screen.
        String code = Acc.newCode(phone, () -> Acc.tap(input.findViewById(R.id.bt_send_code)));

        BindingPhoneActivity bind = Acc.open(BindingPhoneActivity.class);
        assertEquals(phone, Acc.text(bind, R.id.tv_phone));
        Acc.type(bind, R.id.ev_code_number, code);
        Acc.tap(bind.findViewById(R.id.iv_user_agreement));
        Acc.tap(bind.findViewById(R.id.bt_send));
        Wait.until("the binding", bind::isFinishing);

        assertEquals(phone, Acc.s(StandInServer.store().user(Acc.id(old)), "mobile"));
        // The binding clears the flag on the server record.
        assertEquals(0, StandInServer.store().user(Acc.id(old)).getAsJsonObject("need_bind_phone").get("status").getAsInt());
        // The local flag is cleared too; the default of 1 makes a missing key fail instead of
        // passing.
        assertEquals(0, SPUtils.get("need_bind_phone", 1));
    }

    /** The dealer IDs of a phone are listed after its SMS code; a phone without IDs then shows the hint and no list. */
    @Test
    public void findMyDealerIdsByPhone() {
        Session.pastSplash();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Acc.tap(login.findViewById(R.id.tv_find_id));
        FindIDActivity find = Acc.open(FindIDActivity.class);
        // The hint stays hidden until a search has been made.
        assertEquals(android.view.View.GONE, find.findViewById(R.id.tv_hint).getVisibility());
        // The store lists one entry for this number, whose first id is "1002".
        Acc.type(find, R.id.et_phone, "13800000002");
        String code = Acc.newCode("13800000002", () -> Acc.tap(find.findViewById(R.id.tv_get_code)));
        Wait.until("the countdown", () -> "验证码已发送".equals(Acc.toast()));
        Acc.type(find, R.id.et_code, code);
        Acc.tap(find.findViewById(R.id.tv_search));
        FindIDAdapter adapter = (FindIDAdapter) ((RecyclerView) find.findViewById(R.id.rv_data)).getAdapter();
        // The adapter is read once and polled until it holds the single entry.
        Wait.until("the ids", () -> adapter.getData().size() == 1);
        assertEquals("1002", adapter.getData().get(0).getUser_ids().get(0));

        String phone = Acc.newPhone();
        // Moves the clock on by 61 seconds so the countdown started by the first code ends and the
        // code button is enabled again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        Wait.until("the code button back", () -> find.findViewById(R.id.tv_get_code).isEnabled());
        Acc.type(find, R.id.et_phone, phone);
        String other = Acc.newCode(phone, () -> Acc.tap(find.findViewById(R.id.tv_get_code)));
        Acc.type(find, R.id.et_code, other);
        Acc.tap(find.findViewById(R.id.tv_search));
        // A phone with no ids shows the hint, and the same adapter is emptied.
        Wait.until("the hint", () -> find.findViewById(R.id.tv_hint).getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, adapter.getData().size());
    }

    /** A forgotten login password is reset with an SMS code; the new one logs in. */
    @Test
    public void resetAForgottenLoginPassword() {
        JsonObject own = Acc.newUser();
        String phone = Acc.s(own, "mobile");
        Session.pastSplash();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Acc.tap(login.findViewById(R.id.tv_forget_password));
        ForgetPasswordActivity forget = Acc.open(ForgetPasswordActivity.class);
        Acc.type(forget, R.id.et_phone_number, phone);
        String code = Acc.newCode(phone, () -> Acc.tap(forget.findViewById(R.id.tv_get_sms)));
        Acc.type(forget, R.id.ev_code_number, code);
        Acc.type(forget, R.id.et_new_password, "newpass88");
        Acc.type(forget, R.id.et_password_confirm, "newpass88");
        Acc.tap(forget.findViewById(R.id.bt_send_code));
        Wait.until("the reset", forget::isFinishing);
        assertEquals("密码重置成功", Acc.toast());

        // The request sent to findPassword carries the new password under new_password.
        Store.Received sent = StandInServer.store().last("api.User/findPassword");
        assertEquals("newpass88", sent.params.get("new_password"));
        assertEquals("newpass88", Acc.s(StandInServer.store().user(Acc.id(own)), "password"));
    }

    /** The screen's own checks: no phone, then passwords that differ. */
    @Test
    public void theResetScreensOwnChecksShowTheirMessages() {
        // Records the last findPassword request from before this test, possibly null, so the final
        // equality shows the screen sent none.
        Store.Received before = StandInServer.store().last("api.User/findPassword");
        Session.pastSplash();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // With the phone field empty, asking for a code only shows the screen's own empty-phone
        // message.
        Acc.tap(forget.findViewById(R.id.tv_get_sms));
        assertEquals("手机号不能为空", Acc.toast());
        Acc.type(forget, R.id.et_phone_number, "13800000003");
        Acc.type(forget, R.id.ev_code_number, "123456");
        Acc.type(forget, R.id.et_new_password, "newpass88");
        // "newpass88" and "newpass89" differ, so the screen refuses before sending anything.
        Acc.type(forget, R.id.et_password_confirm, "newpass89");
        Acc.tap(forget.findViewById(R.id.bt_send_code));
        assertEquals("两次输入的密码不一致", Acc.toast());
        assertEquals(before, StandInServer.store().last("api.User/findPassword"));
    }
}
