/*
 * Starts developer screens directly with Robolectric as user 1002 and checks that each one loads.
 * The recommend lists must send index/recommend with page 1 and a page size of 10 and show the
 * loaded goods. The leak screen must hold its runner's weak reference after one tap and release it
 * after a second. The static screens must show, the video tab must page seven videos with its two
 * popups and free the player on destroy, and MainFragmentTest, added into the main screen, must
 * request the banner and open login. Fresh.clicks runs before and after each test to reset the
 * static click guards.
 */
package com.telterex.dealer.community;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Touch;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.FenBianLvActivity;
import com.telterex.dealer.ui.activity.IntentParseActivity;
import com.telterex.dealer.ui.activity.LoadGifActivity;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.PreloadRecyclerViewActivity;
import com.telterex.dealer.ui.activity.ReyclerViewActivity;
import com.telterex.dealer.ui.activity.TestNeiCunXieLouActivity;
import com.telterex.dealer.ui.activity.TestNeiCunXieLouV2Activity;
import com.telterex.dealer.ui.activity.TestRecyclerFilletTransformActivity;
import com.telterex.dealer.ui.activity.personalcenter.VidePingLunActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.fragment.MainFragmentTest;
import com.telterex.dealer.utils.bustool.TestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The developer screens the code holds (no caller opens them; they are started directly). */
@RunWith(AppTestRunner.class)
public class DeveloperScreensTest {

    @Before
    public void signedIn() {
        Fresh.clicks();
        Session.logIn("1002");
        Session.pastSplash();
    }

    /** Leaves no click guard shut for the next test in this sandbox. */
    @After
    public void reopenClickGuards() {
        Fresh.clicks();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void theRecommendListsLoadTheServersGoods() {
        ReyclerViewActivity plain = Robolectric.buildActivity(ReyclerViewActivity.class).setup().get();
        Wait.until("the plain list", () -> plain.refreshRecyclerView.getRecyclerView().getAdapter().getItemCount() > 0);
        // The plain list asks for pageNum "10" on page p "1".
        assertEquals("10", StandInServer.store().last("index/recommend").params.get("pageNum"));
        assertEquals("1", StandInServer.store().last("index/recommend").params.get("p"));

        PreloadRecyclerViewActivity preload = Robolectric.buildActivity(PreloadRecyclerViewActivity.class).setup().get();
        Wait.until("the preload list", () -> preload.refreshPreLoadRecyclerView.getRecyclerView().getAdapter().getItemCount() > 0);

        TestRecyclerFilletTransformActivity fillet = Robolectric.buildActivity(TestRecyclerFilletTransformActivity.class).setup().get();
        RecyclerView rows = fillet.preLoadRecyclerView.getRecyclerView();
        Wait.until("the rounded-corner list", () -> rows.getAdapter().getItemCount() > 0);
        // The expected name is taken from the activity's own model list, so the check follows
        // whatever the server returned.
        assertEquals(fillet.recommendModelList.get(0).getGoods_name(), Shown.text(Shown.row(rows, 0), R.id.tv_name));
    }

    @Test
    public void theLeakTestStartsARunnerAndTheSecondTapLetsGoOfIt() {
        TestNeiCunXieLouActivity a = Robolectric.buildActivity(TestNeiCunXieLouActivity.class).setup().get();
        assertEquals("测试内存泄漏", a.titleHeader.getText().toString());
        // The first tap creates a TestRunner that keeps a weak reference to the activity.
        a.findViewById(R.id.bt_test_neicunxielou_neicunxielou).performClick();
        TestRunner runner = ReflectionHelpers.getField(a, "testRunner");
        assertEquals(a, runner.weakReference.get());
        // Idling the main looper runs the posts still pending on it before the second tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.bt_test_neicunxielou_neicunxielou).performClick();
        // After the second tap the reference is cleared and the activity's testRunner field is set
        // to null.
        assertNull(runner.weakReference.get());
        assertNull(ReflectionHelpers.getField(a, "testRunner"));

        TestNeiCunXieLouV2Activity v2 = Robolectric.buildActivity(TestNeiCunXieLouV2Activity.class).setup().get();
        // The second leak screen reports one registered callback.
        assertEquals("已登记回调：1", ((TextView) v2.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void theStaticScreensOpen() {
        LoadGifActivity gif = Robolectric.buildActivity(LoadGifActivity.class).setup().get();
        assertEquals("加载GIF动态图", gif.titleHeader.getText().toString());
        ImageView image = gif.findViewById(R.id.loadgif_fillerimageview);
        // The local image is set after setup, so the test waits for the drawable before moving on.
        Wait.until("the local image", () -> image.getDrawable() != null);

        // A decor view that is shown means the screen's window is up and visible.
        assertTrue(Robolectric.buildActivity(FenBianLvActivity.class).setup().get().getWindow().getDecorView().isShown());
        assertTrue(Robolectric.buildActivity(IntentParseActivity.class).setup().get().getWindow().getDecorView().isShown());

        VidePingLunActivity comments = Robolectric.buildActivity(VidePingLunActivity.class).setup().get();
        assertEquals("6条评论", comments.titleHeader.getText().toString());
        // The comment screen's title reads 6条评论, and its list holds 30 rows.
        assertEquals(30, ((RecyclerView) comments.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void theVideoTabPagesSevenVideosWithShareAndCommentSheets() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The fl_main_test button shows the fragment tagged testFragment.
        main.findViewById(R.id.fl_main_test).performClick();
        Wait.until("the video tab", () -> main.getSupportFragmentManager().findFragmentByTag("testFragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("testFragment").getView() != null);
        RecyclerView videos = main.getSupportFragmentManager().findFragmentByTag("testFragment").getView().findViewById(R.id.recycler);
        assertEquals(7, videos.getAdapter().getItemCount());
        android.view.View page = Touch.row(videos, 0);
        // Tapping tv_com opens a popup whose first row is 微信好友 with an icon.
        Touch.tap(page.findViewById(R.id.tv_com));
        assertNotNull(shadowOf(app()).getLatestPopupWindow());
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
        RecyclerView rows = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        android.view.View first = Touch.row(rows, 0);
        assertEquals("微信好友", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.image)).getDrawable());
        shadowOf(app()).getLatestPopupWindow().dismiss();
        // Tapping tv_share after the first popup is dismissed opens a popup that must be showing.
        Touch.tap(page.findViewById(R.id.tv_share));
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
        // Leaving the app ends the player it started (the tab releases it in onDestroy).
        controller.pause().stop().destroy();
        // After pause, stop and destroy, no player is left in Jzvd.CURRENT_JZVD.
        assertNull(Jzvd.CURRENT_JZVD);
    }

    @Test
    public void theTestTabShowsTheHomeBannerAndItsButtonOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The request count is noted before the fragment is added, so only requests sent after it
        // are searched for the banner call.
        int sent = StandInServer.store().requests().size();
        MainFragmentTest test = new MainFragmentTest();
        main.getSupportFragmentManager().beginTransaction().add(R.id.content, test, "mainTest").commitNow();
        // The path is compared without case, and the banner call must carry new_ad "1".
        Wait.until("the banner request", () -> StandInServer.store().requests().subList(sent, StandInServer.store().requests().size())
                .stream().anyMatch(r -> "index/homePage".equalsIgnoreCase(r.path()) && "1".equals(r.params.get("new_ad"))));
        // Starts left by the main screen are cleared, so the next start read is the login tap's.
        shadowOf(app()).clearNextStartedActivities();
        test.getView().findViewById(R.id.bt_login).performClick();
        // peek waits without taking the intent; get on the next line takes it.
        Wait.until("login to open", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
