/*
 * Robolectric tests of the scanner SannerActivity, run as user 1004. decode() reads the
 * QRCodeView's private delegate by reflection and calls onScanQRCodeSuccess with a text. Each test
 * then waits for the result and checks the user's data in StandInServer's store. A coupon or
 * e-currency code shows a dialog under the tag TDialog, an invite code opens RegisterActivity, and
 * a refused code shows a toast.
 */
package com.telterex.dealer.community;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.model.GiftVoucherList;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.SannerActivity;
import com.telterex.dealer.ui.activity.personalcenter.GiftVoucherActivity;
import com.telterex.dealer.ui.activity.personalcenter.MyProfitActivity;
import com.telterex.dealer.ui.activity.user.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import java.util.List;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scanner (its camera is a stand-in; a decoded text reaches the screen through the view's delegate). */
@RunWith(AppTestRunner.class)
public class ScanTest {

    @Before
    public void signedIn() {
        Fresh.clicks();
        Session.logIn("1004");
        Session.pastSplash();
    }

    /** Leaves no click guard shut for the next test in this sandbox. */
    @After
    public void reopenClickGuards() {
        Fresh.clicks();
    }

    /** What the scanner view hands on when it decodes a code. */
    private static void decode(SannerActivity a, String text) {
        QRCodeView view = a.findViewById(R.id.sanner_zxingview);
        // delegate is a private field of QRCodeView, so ReflectionHelpers reads it.
        QRCodeView.Delegate delegate = ReflectionHelpers.getField(view, "delegate");
        delegate.onScanQRCodeSuccess(text);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void aCouponCodeGivesTheCouponWhichMyCouponsThenLists() {
        SannerActivity a = Robolectric.buildActivity(SannerActivity.class).setup().get();
        decode(a, "PMD-COUPON-01");
        // The dialog is a DialogFragment found by its tag "TDialog"; it is waited for rather than
        // read right after the decode.
        Wait.until("the coupon dialog", () -> a.getSupportFragmentManager().findFragmentByTag("TDialog") != null);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("TDialog");
        assertEquals("获得1张优惠券，已放入我的优惠券中", ((TextView) dialog.getDialog().findViewById(R.id.tv_coupon_count)).getText().toString());
        // The dialog lists the one coupon this code gives.
        assertEquals(1, ((RecyclerView) dialog.getDialog().findViewById(R.id.rv_coupon)).getAdapter().getItemCount());

        // Moves Robolectric's clock one second on before tapping confirm, so the tap is not made
        // at the same instant the dialog appeared.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(GiftVoucherActivity.class.getName(), next.getComponent().getClassName());
        // Confirming opens My coupons and closes the scanner.
        assertTrue(a.isFinishing());

        GiftVoucherActivity mine = Robolectric.buildActivity(GiftVoucherActivity.class, next).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler);
        // Waits for the adapter type too, since the list holds no BaseQuickAdapter with data until
        // it loads; coupon 802 is the one the scan gave.
        Wait.until("my coupons", () -> list.getAdapter() instanceof BaseQuickAdapter && hasCoupon(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData(), "802"));
    }

    private static boolean hasCoupon(List<?> rows, String couponId) {
        // Casts each row to GiftVoucherList, so rows of any other type throw ClassCastException.
        for (Object row : rows) if (couponId.equals(((GiftVoucherList) row).getCoupon_id())) return true;
        return false;
    }

    @Test
    public void anInviteCodeOpensRegistrationWithTheInviter() {
        SannerActivity a = Robolectric.buildActivity(SannerActivity.class).setup().get();
        decode(a, "PMD-INVITE-1002");
        Wait.until("registration", () -> a.isFinishing());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // Example: the code PMD-INVITE-1002 passes the text after its prefix, 1002, as the invite
        // extra.
        assertEquals("1002", next.getStringExtra("invite"));
    }

    @Test
    public void anECurrencyCodeCreditsTheBalanceOnce() {
        // Reads the balance first, so the check holds whatever earlier tests credited.
        double before = StandInServer.store().user("1004").get("user_electronic").getAsDouble();
        SannerActivity a = Robolectric.buildActivity(SannerActivity.class).setup().get();
        decode(a, "PMD-ELEC-01");
        Wait.until("the e-currency dialog", () -> a.getSupportFragmentManager().findFragmentByTag("TDialog") != null);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("TDialog");
        assertEquals("获得50.00圃币，已计入我的圃币中", ((TextView) dialog.getDialog().findViewById(R.id.tv_desc)).getText().toString());
        // The 0.001 delta absorbs rounding in the double sum.
        assertEquals(before + 50, StandInServer.store().user("1004").get("user_electronic").getAsDouble(), 0.001);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(MyProfitActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // A new scanner with the same code must be refused with a toast, and the balance stays at
        // before + 50.
        SannerActivity again = Robolectric.buildActivity(SannerActivity.class).setup().get();
        decode(again, "PMD-ELEC-01");
        Wait.until("the refusal", () -> "该二维码已领取过".equals(Shown.toast()));
        assertEquals(before + 50, StandInServer.store().user("1004").get("user_electronic").getAsDouble(), 0.001);
    }

    @Test
    public void anUnknownCodeShowsTheServersMessage() {
        SannerActivity a = Robolectric.buildActivity(SannerActivity.class).setup().get();
        // A text the server does not recognise gets the server's generic refusal toast.
        decode(a, "https://example.com/not-ours");
        Wait.until("the refusal", () -> "无效的二维码".equals(Shown.toast()));
    }
}
