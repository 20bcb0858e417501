/*
 * Tests leaving a session: signing out from the settings and cancelling the account. Both log in
 * through Session.logIn, pass the splash, walk to PersonActivity and tap a button. They then check
 * that UserInfoConfig no longer reports a login and that MainActivity was started on the first
 * tab.
 */
package com.telterex.dealer.account;

import com.google.gson.JsonObject;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.user.CancellationActivity;
import com.telterex.dealer.ui.activity.user.PersonActivity;
import com.telterex.dealer.ui.activity.user.SetUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(AppTestRunner.class)
public class SessionTest {

    /** Signing out from the settings clears the login and goes to the home tab. */
    @Test
    public void logOutFromTheSettings() {
        // Logs in the fixed id "1001"; no user is created in the store for this test.
        Session.logIn("1001");
        Session.pastSplash();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        Acc.tap(setUp.findViewById(R.id.rl_personal_settings));
        PersonActivity person = Acc.open(PersonActivity.class);
        Acc.tap(person.findViewById(R.id.sign_out));

        // The logout is checked right after the tap, with no wait; only the toast below is
        // awaited.
        assertFalse(UserInfoConfig.getInstance().isLogin());
        // The default of -1 makes a missing SELECT_INDEX extra fail rather than match.
        assertEquals(MainActivity.TAG_INDEX_ONE, Acc.started(MainActivity.class).getIntExtra(MainActivity.SELECT_INDEX, -1));
        Wait.until("the logout", () -> "退出成功".equals(Acc.toast()));
    }

    /** A cancelled account is gone: logged out here, and its login is refused. */
    @Test
    public void cancelMyAccount() {
        JsonObject own = Acc.newUser();
        String phone = Acc.s(own, "mobile");
        Session.logIn(Acc.id(own));
        Session.pastSplash();
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        Acc.tap(person.findViewById(R.id.rl_cancellation));
        CancellationActivity cancel = Acc.open(CancellationActivity.class);
        // The tip names the mobile masked as its first three digits, four asterisks and everything
        // from index 7.
        assertEquals(String.format("将%s所绑定的账号注销后\n以下信息将被清空且无法找回",
                phone.substring(0, 3) + "****" + phone.substring(7)), Acc.text(cancel, R.id.tips));
        Acc.tap(cancel.findViewById(R.id.sign_out));
        // The cancellation's effects are checked only after this toast appears.
        Wait.until("the cancellation", () -> "账号已注销".equals(Acc.toast()));

        assertFalse(UserInfoConfig.getInstance().isLogin());
        assertEquals(MainActivity.TAG_INDEX_ONE, Acc.started(MainActivity.class).getIntExtra(MainActivity.SELECT_INDEX, -1));
        // Once the account is cancelled, the store has no user for the phone.
        assertNull(StandInServer.store().userByAccount(phone));
    }
}
