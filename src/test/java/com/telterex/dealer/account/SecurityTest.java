/*
 * Tests changes to the login password, payment password and mobile number, reached through account
 * security in the personal settings. Each test makes its own user with Acc.newUser, and
 * accountSecurity logs that user in and opens the security screen from PersonActivity. Results are
 * checked in StandInServer's store, in toasts and in UserInfoConfig's login user, after Wait.until
 * sees the screen finish or the expected message.
 */
package com.telterex.dealer.account;

import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.user.AccountSecurityActivity;
import com.telterex.dealer.ui.activity.user.ChangeMobileNumberActivity;
import com.telterex.dealer.ui.activity.user.ChangeNewMobileNumberActivity;
import com.telterex.dealer.ui.activity.user.ChangePasswordActivity;
import com.telterex.dealer.ui.activity.user.ChangePaymentPasswordActivity;
import com.telterex.dealer.ui.activity.user.ForgetPaymentPasswordActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.activity.user.PersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class SecurityTest {

    /** Account security, opened from the personal settings of a user of the test's own. */
    private static AccountSecurityActivity accountSecurity(JsonObject own) {
        // The login comes before PersonActivity is built, the same order personalSettings uses in
        // ProfileTest.
        Acc.logIn(own);
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        Acc.tap(person.findViewById(R.id.rl_account_security));
        return Acc.open(AccountSecurityActivity.class);
    }

    /** The login password is changed with the old one. */
    @Test
    public void changeTheLoginPassword() {
        JsonObject own = Acc.newUser();
        AccountSecurityActivity security = accountSecurity(own);
        Acc.tap(security.findViewById(R.id.rl_change_password));
        ChangePasswordActivity change = Acc.open(ChangePasswordActivity.class);
        // "123456" is the password a user from Acc.newUser has, as the unchanged-password check in
        // the next test confirms.
        Acc.type(change, R.id.et_old_password, "123456");
        Acc.type(change, R.id.et_new_password, "changed77");
        Acc.type(change, R.id.et_password_confirm, "changed77");
        Acc.tap(change.findViewById(R.id.bt_send_code));
        Wait.until("the change", change::isFinishing);
        assertEquals("密码修改成功", Acc.toast());
        assertEquals("changed77", Acc.s(StandInServer.store().user(Acc.id(own)), "password"));
    }

    /** A wrong old password is refused with the server's message. */
    @Test
    public void aWrongOldPasswordIsRefused() {
        JsonObject own = Acc.newUser();
        accountSecurity(own);
        // accountSecurity is used only for its login; the change screen is built directly.
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        Acc.type(change, R.id.et_old_password, "654321");
        Acc.type(change, R.id.et_new_password, "changed77");
        Acc.type(change, R.id.et_password_confirm, "changed77");
        Acc.tap(change.findViewById(R.id.bt_send_code));
        Wait.until("the refusal", () -> "原密码错误".equals(Acc.toast()));
        // After a refusal the stored password is still the original one.
        assertEquals("123456", Acc.s(StandInServer.store().user(Acc.id(own)), "password"));
    }

    /** A first payment password is set, then changed with the old one. */
    @Test
    public void setAndChangeThePaymentPassword() {
        JsonObject own = Acc.newUser();
        AccountSecurityActivity security = accountSecurity(own);
        Acc.tap(security.findViewById(R.id.rl_payment_password));
        ChangePaymentPasswordActivity set = Acc.open(ChangePaymentPasswordActivity.class);
        // For a user without a payment password, the old-password row is hidden.
        assertEquals(android.view.View.GONE, set.findViewById(R.id.ll_old_password).getVisibility());
        Acc.type(set, R.id.et_new_payment, "135790");
        Acc.type(set, R.id.et_payment_confirm, "135790");
        Acc.tap(set.findViewById(R.id.bt_send_code));
        Wait.until("the new payment password", set::isFinishing);
        assertEquals("135790", Acc.s(StandInServer.store().user(Acc.id(own)), "pay_pwd"));
        // Setting one updates has_pay_pwd in the session to 1, and the next opening of the screen
        // depends on that.
        assertEquals(1, UserInfoConfig.getInstance().getLoginUser().getHas_pay_pwd());

        // Reopening from the same security screen now shows the old-password row, so the old
        // password has to be typed.
        Acc.tap(security.findViewById(R.id.rl_payment_password));
        ChangePaymentPasswordActivity change = Acc.open(ChangePaymentPasswordActivity.class);
        assertEquals(android.view.View.VISIBLE, change.findViewById(R.id.ll_old_password).getVisibility());
        Acc.type(change, R.id.et_old_payment, "135790");
        Acc.type(change, R.id.et_new_payment, "246801");
        Acc.type(change, R.id.et_payment_confirm, "246801");
        Acc.tap(change.findViewById(R.id.bt_send_code));
        Wait.until("the changed payment password", change::isFinishing);
        assertEquals("246801", Acc.s(StandInServer.store().user(Acc.id(own)), "pay_pwd"));
    }

    /** A forgotten payment password is reset with an SMS code to the user's mobile. */
    @Test
    public void resetAForgottenPaymentPassword() {
        JsonObject own = Acc.newUser();
        String phone = Acc.s(own, "mobile");
        accountSecurity(own);
        // Only the forgotten-password link of this screen is used.
        ChangePaymentPasswordActivity change = Robolectric.buildActivity(ChangePaymentPasswordActivity.class).setup().get();
        Acc.tap(change.findViewById(R.id.tv_forget_password));
        ForgetPaymentPasswordActivity forget = Acc.open(ForgetPaymentPasswordActivity.class);
        // The mobile is masked as its first three digits, four asterisks and everything from index
        // 7; for example, 13800001234 shows as 138****1234.
        assertEquals("验证码将发送至手机：" + phone.substring(0, 3) + "****" + phone.substring(7), Acc.text(forget, R.id.tv_phone));
        String code = Acc.newCode(phone, () -> Acc.tap(forget.findViewById(R.id.tv_get_sms)));
        Acc.type(forget, R.id.ev_code_number, code);
        Acc.type(forget, R.id.et_new_payment, "864200");
        Acc.type(forget, R.id.et_payment_confirm, "864200");
        Acc.tap(forget.findViewById(R.id.bt_send_code));
        Wait.until("the reset", forget::isFinishing);
        assertEquals("支付密码重置成功", Acc.toast());
        assertEquals("864200", Acc.s(StandInServer.store().user(Acc.id(own)), "pay_pwd"));
    }

    /** The mobile is changed after codes to the old and the new number. */
    @Test
    public void changeMyMobileNumber() {
        JsonObject own = Acc.newUser();
        String phone = Acc.s(own, "mobile");
        String newPhone = Acc.newPhone();
        AccountSecurityActivity security = accountSecurity(own);
        Acc.tap(security.findViewById(R.id.rl_change_mobile));
        ChangeMobileNumberActivity verify = Acc.open(ChangeMobileNumberActivity.class);
        // The code for the current number is requested first and goes into the field with id
        // et_phone_number on this screen.
        String oldCode = Acc.newCode(phone, () -> Acc.tap(verify.findViewById(R.id.tv_get_sms)));
        Acc.type(verify, R.id.et_phone_number, oldCode);
        Acc.tap(verify.findViewById(R.id.bt_send_code));
        Wait.until("the check of the old number", verify::isFinishing);

        // The new-number screen opens only after the old number has been checked.
        ChangeNewMobileNumberActivity change = Acc.open(ChangeNewMobileNumberActivity.class);
        Acc.type(change, R.id.et_phone_number, newPhone);
        String newCode = Acc.newCode(newPhone, () -> Acc.tap(change.findViewById(R.id.tv_get_sms)));
        Acc.type(change, R.id.ev_code_number, newCode);
        Acc.tap(change.findViewById(R.id.bt_send_code));
        Wait.until("the change", change::isFinishing);
        assertEquals("手机号修改成功", Acc.toast());
        // The store now holds the new number as the user's mobile.
        assertEquals(newPhone, Acc.s(StandInServer.store().user(Acc.id(own)), "mobile"));
    }
    /** After a login, which refreshes the user's information, changing the mobile shows the number masked. */
    @Test
    public void theChangeMobileScreenShowsTheMaskedNumberAfterALogin() {
        JsonObject own = Acc.newUser();
        String phone = Acc.s(own, "mobile");
        // This test logs in through LoginActivity instead of Acc.logIn, so the screen's number
        // comes from what that login stores for the user.
        Session.pastSplash();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Acc.type(login, R.id.ev_user_account, phone);
        Acc.type(login, R.id.ev_user_password, "123456");
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        Acc.tap(login.findViewById(R.id.bt_to_login));
        Wait.until("the login and the profile refresh", login::isFinishing);

        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        Acc.tap(person.findViewById(R.id.rl_account_security));
        AccountSecurityActivity security = Acc.open(AccountSecurityActivity.class);
        Acc.tap(security.findViewById(R.id.rl_change_mobile));
        ChangeMobileNumberActivity verify = Acc.open(ChangeMobileNumberActivity.class);
        // The number is masked as on the payment-password screen: three digits, four asterisks,
        // then the rest from index 7.
        assertEquals("请验证当前手机号：" + phone.substring(0, 3) + "****" + phone.substring(7),
                Acc.text(verify, R.id.tv_old_mobile_number));
    }
}
