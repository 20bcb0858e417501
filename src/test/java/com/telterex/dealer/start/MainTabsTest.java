/*
 * Drives MainActivity under Robolectric against the StandInServer store and checks the bottom
 * tabs, the cart badge, the update dialog and its install hand-off, the bind to
 * RemoteToolsService, and the push alias and tag results. Each test sets up Session state (logged
 * in or guest, splash already passed) before building the activity. Results that arrive
 * asynchronously are awaited with Wait.until. Expected values such as the badge count, the update
 * text and the push tags are read from the store's data rather than written into the test. tab and
 * shownTab share TAB_TAGS to find the single visible tab fragment.
 */
package com.telterex.dealer.start;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.service.RemoteToolsService;
import com.telterex.dealer.service.binder.impl.AidlProcessCallBackImpl;
import com.telterex.dealer.service.binder.utils.BinderPoolUtils;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.fragment.CateGoryFragment;
import com.telterex.dealer.ui.fragment.HomeFragment;
import com.telterex.dealer.ui.fragment.MainFragmecommercial;
import com.telterex.dealer.ui.fragment.MainFragmentFour;
import com.telterex.dealer.ui.fragment.MainFragmentThreeNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's tabs, update, tools service and push. */
@RunWith(AppTestRunner.class)
public class MainTabsTest {
    /**
     * Tags under which the tab fragments are looked up; the spellings must match MainActivity's
     * exactly, because a tab shown under any other tag is never found and shownTab then fails its
     * not-null check.
     */
    private static final String[] TAB_TAGS = {"fragmentOne", "fragmentTwo", "fragmentThreee", "fragmentFour", "testFragment", "Fragmentcommercial"};
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theTabsShowTheirScreensAndTheCartBadgeShowsTheServersCount() {
        // User 1001 is used both for the log-in and for cartCount, so the badge and the expected
        // count read the same cart lines.
        Session.logIn("1001");
        Session.pastSplash();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Expected badge text is the sum of goods_num over this user's cart lines: lines of 2 and
        // 3 give "5".
        String count = String.valueOf(cartCount("1001"));
        // The badge becomes visible asynchronously, so its text is read only after the wait.
        Wait.until("the cart badge", () -> main.tvActivityMainShoppingCartsNumber.getVisibility() == View.VISIBLE);
        assertEquals(count, main.tvActivityMainShoppingCartsNumber.getText().toString());

        // Each step clicks a tab and waits until exactly that fragment class is the visible one;
        // the console tab last brings back HomeFragment.
        tab(main, R.id.fl_main_plan, CateGoryFragment.class);
        tab(main, R.id.fl_main_commercial, MainFragmecommercial.class);
        tab(main, R.id.fl_main_shopping_art, MainFragmentThreeNew.class);
        tab(main, R.id.fl_main_my, MainFragmentFour.class);
        tab(main, R.id.fl_main_console, HomeFragment.class);

        // Delivers a new intent to the running activity; TAG_INDEX_TWO in SELECT_INDEX must select
        // CateGoryFragment and colour its label with the green resource.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra(MainActivity.SELECT_INDEX, MainActivity.TAG_INDEX_TWO));
        assertEquals(CateGoryFragment.class, shownTab(main).getClass());
        assertEquals(main.getResources().getColor(R.color.deep_green_5DB400), main.ivTextIndexTwo.getCurrentTextColor());
    }

    @Test
    public void aGuestWhoTapsTheCartIsAskedToLogIn() {
        // No log-in here, so the activity runs as a guest.
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.fl_main_shopping_art).performClick();

        // The cart tap starts LoginActivity instead of switching tabs, so HomeFragment must still
        // be the tab showing.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(HomeFragment.class, shownTab(main).getClass());
    }

    @Test
    public void anUpdateTheServerOffersIsDownloadedFromItAndHandedToInstall() throws Exception {
        // The store's app_update object is edited in place; the finally block puts the old
        // target_version back even when an assertion fails.
        JsonObject update = StandInServer.store().data().getAsJsonObject("app_update");
        JsonElement current = update.get("target_version");
        // The offered version must be newer than the one the app reports, so that the update
        // dialog appears.
        update.addProperty("target_version", "1.2.0");
        try {
            Session.pastSplash();
            Robolectric.buildActivity(MainActivity.class).setup();
            Wait.until("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The title joins a fixed prefix with the offered version, and the message must equal
            // the store's version_log.
            assertEquals("发现新版本 1.2.0", shadowOf(dialog).getTitle().toString());
            assertEquals(update.get("version_log").getAsString(), shadowOf(dialog).getMessage().toString());

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            List<Intent> install = new ArrayList<>();
            // Each poll drains every started activity and keeps only ACTION_VIEW intents, since
            // other screens may start in between; the wait ends once one install intent has been
            // seen.
            Wait.until("the installer", () -> {
                for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
                    if (Intent.ACTION_VIEW.equals(i.getAction())) install.add(i);
                }
                return !install.isEmpty();
            });
            // The install intent must carry the APK MIME type and a content URI from the app's
            // file provider authority.
            assertEquals("application/vnd.android.package-archive", install.get(0).getType());
            assertEquals("com.telterex.dealer.fileprovider", install.get(0).getData().getAuthority());
            // The download is written to apkfile.apk in the cache directory, and its bytes must
            // equal what the server serves.
            File apk = new File(app.getCacheDir(), "apkfile.apk");
            assertEquals("stand-in apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        } finally {
            update.add("target_version", current);
        }
    }

    @Test
    public void noUpdateIsOfferedWhenTheServersVersionIsNotNewer() {
        Session.pastSplash();
        // Requests made before this launch are skipped, so only a checkUpdate sent by this
        // activity ends the wait.
        int before = StandInServer.store().requests().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        Wait.until("the update check", () -> StandInServer.store().requests().subList(before, StandInServer.store().requests().size())
                .stream().anyMatch(r -> r.path().equals("api.System/checkUpdate")));
        // No event marks an update that was declined, so one second of wall-clock time is given
        // for the reply to be handled before the dialogs are checked.
        long answered = System.currentTimeMillis() + 1000;
        Wait.until("the answer", () -> System.currentTimeMillis() > answered);
        // Only an AlertDialog whose title starts with the update prefix fails the test; any other
        // dialog is ignored.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) dialog).getTitle()).startsWith("发现新版本"));
        }
    }

    @Test
    public void mainBindsTheToolsServiceAndGetsItsBinderPool() throws Exception {
        // The static instance is cleared so the pool has to be obtained through this launch's bind
        // rather than one left by an earlier test.
        BinderPoolUtils.binderPoolUtils = null; // a new process has not bound yet
        ComponentName tools = new ComponentName(app, RemoteToolsService.class);
        // The manifest must run the service in its own process, whose name ends in :tools.
        assertEquals("com.telterex.dealer:tools", app.getPackageManager().getServiceInfo(tools, 0).processName);
        // What the system does for a bind: it creates the service (in :tools) and hands its binder over.
        Intent bind = new Intent(app, RemoteToolsService.class);
        // The service is created and asked for its binder directly; registering that binder makes
        // any bindService to this component receive it.
        IBinder pool = Robolectric.buildService(RemoteToolsService.class, bind).create().get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(tools, pool);
        Session.pastSplash();

        Robolectric.buildActivity(MainActivity.class).setup();

        BinderPoolUtils binderPool = BinderPoolUtils.getInstance(app);
        // queryBinder gives null until the connection has been delivered, hence the wait before
        // the type check.
        Wait.until("the binder pool", () -> binderPool.queryBinder(BinderPoolUtils.BINDER_ENTITYACTIVITY_MODEL_1) != null);
        assertTrue(binderPool.queryBinder(BinderPoolUtils.BINDER_ENTITYACTIVITY_MODEL_1) instanceof AidlProcessCallBackImpl);
    }

    @Test
    public void pushRegistersTheAliasAndTagsOfTheLoggedInUser() {
        Session.logIn("1001");
        Session.pastSplash();
        List<Intent> push = new ArrayList<>();
        // The push results come as local broadcasts with these two actions; the receiver collects
        // all of them so the test can pick them out by their operation extra.
        IntentFilter filter = new IntentFilter("com.gxx.pushlibrary.ACTION_RECEIVE_INIT_RESULT");
        filter.addAction("com.gxx.pushlibrary.ACTION_RECEIVE_ALIAS");
        // The receiver is registered before the activity is built, so broadcasts sent during setup
        // are not missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                push.add(intent);
            }
        }, filter);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.fl_main_my).performClick();

        Wait.until("the tags", () -> push.stream().anyMatch(i -> "setTags".equals(i.getStringExtra("operation"))));
        // Whatever its operation, the first broadcast collected must carry success set to true.
        assertTrue(push.get(0).getBooleanExtra("success", false));
        Intent alias = push.stream().filter(i -> "setAlias".equals(i.getStringExtra("operation"))).findFirst().get();
        assertEquals("1001", alias.getStringExtra("alias"));
        Intent tags = push.stream().filter(i -> "setTags".equals(i.getStringExtra("operation"))).findFirst().get();
        Set<String> userTags = new HashSet<>();
        // Expected tags are the user's jpush_tags in the store; both sides are compared as sets,
        // so order and duplicates do not matter.
        for (JsonElement tag : StandInServer.store().user("1001").getAsJsonArray("jpush_tags")) userTags.add(tag.getAsString());
        assertEquals(userTags, new HashSet<>(tags.getStringArrayListExtra("tags")));
    }

    /**
     * Sums goods_num over the cart lines whose user_id equals userId; with no matching lines the
     * result is 0.
     */
    private static int cartCount(String userId) {
        int n = 0;
        for (JsonElement line : StandInServer.store().data().getAsJsonArray("cart")) {
            if (userId.equals(line.getAsJsonObject().get("user_id").getAsString())) n += line.getAsJsonObject().get("goods_num").getAsInt();
        }
        return n;
    }

    /**
     * Clicks the tab view, then waits, labelled with the fragment's simple name, until shownTab
     * returns an instance of screen.
     */
    private static void tab(MainActivity main, int view, Class<? extends Fragment> screen) {
        main.findViewById(view).performClick();
        Wait.until(screen.getSimpleName(), () -> screen.isInstance(shownTab(main)));
    }

    /** The one tab fragment that is showing. */
    private static Fragment shownTab(MainActivity main) {
        // Idles the main looper so pending fragment transactions are committed before visibility
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (String tag : TAB_TAGS) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && f.isVisible()) {
                // A second visible fragment means two tabs show at once, which fails the test.
                assertNull("two tabs show", shown);
                shown = f;
            }
        }
        assertNotNull(shown);
        return shown;
    }
}
