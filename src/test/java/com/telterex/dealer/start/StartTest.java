/*
 * Launches the app from its launcher intent and then follows each screen it starts, as the system
 * would, checking the first-start consent dialog, what agreeing and declining store, the agreement
 * links, the privacy and update checks on a later start, and the restart after the process was
 * killed. launch resolves the launcher activity and builds it. follow takes the next started
 * intent that names a component and builds that activity, so a test can chain the splash to the
 * main screen. click and clickLink search the view tree depth first for a TextView or a link span
 * with exactly the given text and tap the first one found.
 */
package com.telterex.dealer.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telterex.baflibrary.base.AppShapreferConfig;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.Wait;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.SplashActivity;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.ui.fragment.HomeFragment;
import com.telterex.dealer.ui.widget.dialog.CheckPrivacyDialog;
import com.telterex.dealer.ui.widget.dialog.ReminderDialog;
import com.telterex.dealer.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start from the launcher icon. */
@RunWith(AppTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartAsksForConsentAndAgreeingOpensTheHomeTab() {
        // No first-load flag is set, so the splash shows the ReminderDialog.
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReminderDialog && dialog.isShowing());

        // click returns false when no TextView has exactly this text, so assertTrue also catches a
        // missing button.
        assertTrue(click(dialog.getWindow().getDecorView(), "同意"));

        // Agreeing stores 1 both for the first-load flag and under the uminit key.
        assertEquals(1, AppShapreferConfig.getInstance().isFirstLoadAPP());
        assertEquals(1, SPUtils.get("uminit", 0));
        assertTrue(splash.isFinishing());
        // follow also checks that the next started screen is MainActivity before building it.
        MainActivity main = follow(MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragmentOne") instanceof HomeFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragmentOne").isVisible());
    }

    @Test
    public void decliningConsentClosesWithoutStoringIt() {
        SplashActivity splash = launch();

        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意"));

        assertTrue(splash.isFinishing());
        // Declining leaves the first-load flag at 0 and starts no screen at all.
        assertEquals(0, AppShapreferConfig.getInstance().isFirstLoadAPP());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theConsentLinksOpenTheAgreementPages() {
        launch();
        View dialogView = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        // clickLink calls the span's onClick directly, which is what a tap on the link text does.
        assertTrue(clickLink(dialogView, "《服务协议》"));
        CommonTecentWebX5HtmlActivity agreement = follow(CommonTecentWebX5HtmlActivity.class);
        assertEquals("服务协议", agreement.titleHeader.getText().toString());
        // The page loaded is the server root with the article route and article_id 95; the privacy
        // link below uses 97.
        assertEquals(APPConfig.getServerRoot() + "#/news/app_news_particulars?article_id=95",
                shadowOf(agreement.tecentWebView).getLastLoadedUrl());

        // The same dialog view is searched again for the second link.
        assertTrue(clickLink(dialogView, "《隐私政策》"));
        CommonTecentWebX5HtmlActivity privacy = follow(CommonTecentWebX5HtmlActivity.class);
        assertEquals("隐私政策", privacy.titleHeader.getText().toString());
        assertEquals(APPConfig.getServerRoot() + "#/news/app_news_particulars?article_id=97",
                shadowOf(privacy.tecentWebView).getLastLoadedUrl());
    }

    @Test
    public void laterStartGoesToTheHomeTabAndRunsThePrivacyAndUpdateChecks() {
        // Setting the first-load flag makes the splash skip the consent dialog and go straight on.
        AppShapreferConfig.getInstance().setIsFirstLoadAPP();
        // A fixed ANDROID_ID lets the test match it against the equip_id sent in the checkPrivacy
        // request.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-s2");

        SplashActivity splash = launch();
        assertTrue(splash.isFinishing());
        MainActivity main = follow(MainActivity.class);

        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragmentOne").isVisible());
        // This device is not listed in privacy_accepted, so the server's answer makes the app show
        // CheckPrivacyDialog.
        Wait.until("the server's privacy re-consent", () -> ShadowDialog.getLatestDialog() instanceof CheckPrivacyDialog);
        assertEquals("device-s2", StandInServer.store().last("api.Article/checkPrivacy").params.get("equip_id"));
        Wait.until("the update check", () -> StandInServer.store().last("api.System/checkUpdate") != null);
        // The update check must report version 1.1.5.
        assertEquals("1.1.5", StandInServer.store().last("api.System/checkUpdate").params.get("version"));

        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
        // Agreeing posts the consent; the wait ends when the store's privacy_accepted contains
        // this device.
        Wait.until("the consent at the server", () -> StandInServer.store().data().get("privacy_accepted").toString().contains("device-s2"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theServerAsksForPrivacyConsentOnlyUntilTheDeviceAgreed() {
        AppShapreferConfig.getInstance().setIsFirstLoadAPP();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-agreed");
        // Listing the device in privacy_accepted beforehand makes the server's answer ask for no
        // consent.
        StandInServer.store().data().getAsJsonArray("privacy_accepted").add("device-agreed");
        int before = StandInServer.store().requests().size();

        launch();
        follow(MainActivity.class);

        // Only requests made after the count above are searched, so an older checkPrivacy cannot
        // end the wait.
        Wait.until("the privacy check", () -> StandInServer.store().requests().subList(before, StandInServer.store().requests().size())
                .stream().anyMatch(r -> r.path().equals("api.Article/checkPrivacy")));
        // No event marks that no dialog came, so one second of wall-clock time is given for the
        // answer to be handled.
        long answered = System.currentTimeMillis() + 1000;
        Wait.until("the answer", () -> System.currentTimeMillis() > answered);
        assertFalse(ShadowDialog.getLatestDialog() instanceof CheckPrivacyDialog);
    }

    @Test
    public void aScreenRestoredAfterTheProcessWasKilledRestartsFromTheSplash() {
        AppShapreferConfig.getInstance().setIsFirstLoadAPP();
        // mAppStatus is KILLERAPPSTATUS: the process is new, and the system restores the last screen.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();

        // The restored main screen finishes itself at once and starts the splash, which in turn
        // hands on to a fresh main screen.
        assertTrue(restored.isFinishing());
        SplashActivity splash = follow(SplashActivity.class);
        assertTrue(splash.isFinishing());
        MainActivity main = follow(MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragmentOne").isVisible());
    }

    private SplashActivity launch() {
        // The launcher intent must resolve to SplashActivity, so the tests start where the
        // launcher icon would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Starts the screen the last one opened, as the system does. */
    private <T extends Activity> T follow(Class<T> type) {
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static boolean click(View view, String text) {
        // contentEquals compares the characters only, so styled text matches as well; a partial
        // match does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the link with this text in a TextView of the tree. */
    private static boolean clickLink(View view, String text) {
        // Only text that is Spanned can carry a ClickableSpan.
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned spanned = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                // The text covered by the span, from its start to its end, must equal the given
                // text exactly.
                if (text.contentEquals(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)))) {
                    span.onClick(view);
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickLink(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
