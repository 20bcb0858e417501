/*
 * Opens the community tab as user 1003 and waits for its first two posts, keeping the main screen,
 * the tab's view and the post list for the tests. The tests check a post's text, media and goods,
 * that sharing raises the share count and copies the text, that a sub-category loads its own
 * posts, that sorting by shares refetches from page one, that saving material writes images to the
 * gallery and that copying a password fills the clipboard. Expected values come from the server's
 * data, through shares, or from the parameters of the last recorded request. Fresh.clicks runs
 * before setup and after each test to reset the static click guards.
 */
package com.telterex.dealer.community;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.widget.dialog.CommercoalDailog;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community tab of the main screen. */
@RunWith(AppTestRunner.class)
public class CommunityFeedTest {

    private MainActivity main;
    private View tab;
    private RecyclerView posts;

    @Before
    public void openTheCommunityTab() {
        Fresh.clicks();
        Session.logIn("1003");
        Session.pastSplash();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fl_main_commercial).performClick();
        Wait.until("the community tab", () -> main.getSupportFragmentManager().findFragmentByTag("Fragmentcommercial") != null
                && main.getSupportFragmentManager().findFragmentByTag("Fragmentcommercial").getView() != null);
        tab = main.getSupportFragmentManager().findFragmentByTag("Fragmentcommercial").getView();
        posts = ((SuperRefreshPreLoadRecyclerView) tab.findViewById(R.id.recycler_view)).getRecyclerView();
        // Tests read rows 0 and 1, so setup waits for exactly two posts.
        Wait.until("the first posts", () -> posts.getAdapter().getItemCount() == 2);
    }

    /** Leaves no click guard shut for the next test in this sandbox. */
    @After
    public void reopenClickGuards() {
        Fresh.clicks();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Looks the post up by article_id in the server's posts array and returns its share count; a
     * missing post throws AssertionError so the test fails with the id named.
     */
    static int shares(String articleId) {
        for (JsonElement p : StandInServer.store().data().getAsJsonArray("posts")) {
            if (articleId.equals(p.getAsJsonObject().get("article_id").getAsString())) return p.getAsJsonObject().get("share").getAsInt();
        }
        throw new AssertionError("no post " + articleId);
    }

    @Test
    public void postsShowTheirMediaAndGoodsAndSharingCountsTheShare() {
        TabLayout categories = tab.findViewById(R.id.tabMode);
        assertEquals(2, categories.getTabCount());
        View first = Shown.row(posts, 0);
        assertEquals("夏日面膜囤货清单", Shown.text(first, R.id.tv_content));
        assertEquals("王小明", Shown.text(first, R.id.tv_name));
        assertEquals("玻尿酸补水面膜", Shown.text(first, R.id.tv_goods_name));
        // The price line joins cash and points, as in ¥99.00+20积分.
        assertEquals("¥99.00+20积分", Shown.text(first, R.id.tv_xianjia));
        assertEquals(3, ((RecyclerView) first.findViewById(R.id.recycler)).getAdapter().getItemCount());
        ((RecyclerView) first.findViewById(R.id.recycler)).getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommercoalDailog);
        ShadowDialog.getLatestDialog().dismiss();
        // The count is read from the server's data, so the expected text follows the data rather
        // than a fixed number.
        int shares = shares("405");
        assertEquals(String.valueOf(shares), Shown.text(first, R.id.tv_fenxiang));

        first.findViewById(R.id.tv_fenxiang).performClick();
        // Row 0 is looked up again on each check instead of reusing first; with 5 shares before
        // the tap, the row must read "6".
        Wait.until("the share count", () -> String.valueOf(shares + 1).equals(Shown.text(Shown.row(posts, 0), R.id.tv_fenxiang)));
        assertEquals("405", StandInServer.store().last("api.Community/shareArticle").params.get("article_id"));
        // Sharing leaves a dialog showing, and the post's text is on the clipboard.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("夏日面膜囤货清单", clip.getPrimaryClip().getItemAt(0).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // The second sub-category holds a video post.
        RecyclerView subCategories = ReflectionHelpers.getField(main.getSupportFragmentManager().findFragmentByTag("Fragmentcommercial"), "recycler");
        Shown.row(subCategories, 1).performClick();
        Wait.until("the video post", () -> posts.getAdapter().getItemCount() == 1
                && "保温杯开箱，颜值很高，保温12小时。".equals(Shown.text(Shown.row(posts, 0), R.id.tv_content)));
        // The second sub-category goes out as cate_id2 "12".
        assertEquals("12", StandInServer.store().last("api.Community/article").params.get("cate_id2"));
        assertEquals(1, ((RecyclerView) Shown.row(posts, 0).findViewById(R.id.recycler)).getAdapter().getItemCount());

        Shown.row(posts, 0).findViewById(R.id.tv_goumai).performClick();
        Intent goods = shadowOf(app()).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        // The video post's buy button starts goods details with GOODS_ID "103".
        assertEquals("103", goods.getStringExtra("GOODS_ID"));
    }

    @Test
    public void sortingByShareCountReordersTheFeed() {
        assertEquals("夏日面膜囤货清单", Shown.text(Shown.row(posts, 0), R.id.tv_content));
        tab.findViewById(R.id.tv_release_quantity).performClick();
        // A post whose text starts with 这款面膜 must come first once the feed is sorted by shares.
        Wait.until("the feed sorted by most shares", () -> posts.getAdapter().getItemCount() == 2
                && Shown.text(Shown.row(posts, 0), R.id.tv_content).startsWith("这款面膜"));
        // The sort goes out as order "DESC,ASC" and starts from page p "1".
        assertEquals("DESC,ASC", StandInServer.store().last("api.Community/article").params.get("order"));
        assertEquals("1", StandInServer.store().last("api.Community/article").params.get("p"));
    }

    @Test
    public void savingAPostsMaterialDownloadsItsImagesToTheGallery() {
        // Storage permissions are granted first, because the save writes to the public Pictures
        // directory.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        Shown.row(posts, 0).findViewById(R.id.tv_save_material).performClick();
        Wait.until("the saved material", () -> "素材已保存到相册中".equals(Shown.toast()));
        // Post 405 has three images, saved as post_405_1.png to post_405_3.png; each must be
        // non-empty.
        for (int i = 1; i <= 3; i++) assertTrue(new File(gallery, "post_405_" + i + ".png").length() > 0);
    }

    @Test
    public void copyingAPostsGoodsPasswordPutsItOnTheClipboard() {
        Shown.row(posts, 0).findViewById(R.id.tv_copy_the_password).performClick();
        Wait.until("the copied password", () -> "口令复制成功".equals(Shown.toast()));
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("PMD_"));
        // The password request is sent with source "2", and the copied text contains PMD_.
        assertEquals("2", StandInServer.store().last("api.Goods/getGoodsPassword").params.get("source"));
    }
}
