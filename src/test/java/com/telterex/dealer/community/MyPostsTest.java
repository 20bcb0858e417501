/*
 * Robolectric tests of user 1004's own posts: a list with one tab per review state, and the action
 * each state offers. Setup adds three posts to StandInServer's posts array, one each with status
 * 0, 1 and -1. It then opens ClassrommListActivity and keeps its controller and RecyclerView in
 * fields that rowWith and showTab read. Each test picks a tab, waits for its post by content, acts
 * on it, and then checks the toast, the store and the list.
 */
package com.telterex.dealer.community;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.seeding.ClassrommDetailsActivity;
import com.telterex.dealer.ui.activity.seeding.ClassrommListActivity;
import com.telterex.dealer.ui.activity.seeding.MembersIssuedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My posts, by review state: withdraw one under review, delete an approved one, re-edit a rejected one. */
@RunWith(AppTestRunner.class)
public class MyPostsTest {

    /**
     * Kept as a controller, not just the activity, so a test can pause and resume the list to make
     * it reload.
     */
    private ActivityController<ClassrommListActivity> list;
    private RecyclerView rows;

    /** User 1004's own posts, one in each state, in the official category so the feed tests don't see them. */
    @Before
    public void myPosts() {
        Fresh.clicks();
        Session.logIn("1004");
        Session.pastSplash();
        JsonArray posts = StandInServer.store().data().getAsJsonArray("posts");
        // Each entry is {article_id, status, content}. The tests find status 0 on the first tab,
        // status 1 on tab 1 and status -1 on tab 2.
        for (String[] p : new String[][]{{"4901", "0", "保温杯夏天也好用"}, {"4902", "1", "保温杯配色推荐"}, {"4903", "-1", "保温杯清洗小技巧"}}) {
            // Skips ids already in the store, so setup running before each test adds each post at
            // most once.
            if (PublishPostTest.post(p[0]) != null) continue;
            JsonObject post = new JsonObject();
            post.addProperty("article_id", p[0]);
            post.addProperty("user_id", "1004");
            post.addProperty("content", p[2]);
            post.addProperty("cate_id1", "2");
            post.addProperty("cate_id2", "21");
            post.addProperty("goods_id", "103");
            post.addProperty("item_id", "");
            JsonArray images = new JsonArray();
            images.add(APPConfig.getServerRoot() + "img/post_" + p[0] + ".png");
            post.add("image", images);
            JsonObject video = new JsonObject();
            video.addProperty("axis", 1);
            // Image posts carry an empty video url and cover; only the image array holds media.
            video.addProperty("url", "");
            video.addProperty("cover", "");
            post.add("video", video);
            post.addProperty("status", Integer.parseInt(p[1]));
            // Only the rejected post gets a reason, which the rejected tab shows in its row.
            post.addProperty("reason", "-1".equals(p[1]) ? "图片与商品不符" : "");
            post.addProperty("share", 0);
            post.addProperty("add_time", 1716000000);
            posts.add(post);
        }
        // Opened as the Me tab's "my community" icon opens it.
        list = Robolectric.buildActivity(ClassrommListActivity.class, new Intent(app(), ClassrommListActivity.class)).setup();
        rows = list.get().recycler_view.getRecyclerView();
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
     * Returns the adapter position of the first row whose tv_goods_name equals content, or -1;
     * this list shows a post's content in that view. Positions for which Shown.row returns null
     * are skipped, so they count as absent.
     */
    private int rowWith(String content) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = Shown.row(rows, i);
            if (row != null && content.equals(Shown.text(row, R.id.tv_goods_name))) return i;
        }
        return -1;
    }

    private void showTab(int position) {
        TabLayout tabs = list.get().findViewById(R.id.tabMode);
        // getTabAt returns null for a position past the last tab, so this needs a valid position.
        tabs.getTabAt(position).select();
    }

    @Test
    public void withdrawingAPostUnderReviewFromItsDetailsTakesItOffMyList() {
        Wait.until("my post under review", () -> rowWith("保温杯夏天也好用") >= 0);
        // rowWith is called again because the wait keeps no result; the row may have moved while
        // loading.
        Shown.row(rows, rowWith("保温杯夏天也好用")).performClick();
        Intent details = shadowOf(app()).getNextStartedActivity();
        assertEquals(ClassrommDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("4901", details.getStringExtra("article_id"));
        ClassrommDetailsActivity d = Robolectric.buildActivity(ClassrommDetailsActivity.class, details).setup().get();
        // Details load after setup; tv_content is looked up from the whole content view and waited
        // on.
        Wait.until("the post", () -> "保温杯夏天也好用".equals(Shown.text(d.findViewById(android.R.id.content), R.id.tv_content)));
        assertEquals("审核中", d.titleHeader.getText().toString());
        assertEquals("真空保温杯", Shown.text(d.findViewById(android.R.id.content), R.id.tv_goods_name));

        // On a post under review, tv_fenxiang opens a confirmation dialog; confirming it withdraws
        // the post.
        d.findViewById(R.id.tv_fenxiang).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        Shown.withText(confirm.getWindow().getDecorView(), "确定").performClick();
        // A withdrawal shows as the details finishing, then a toast, then post 4901 gone from the
        // store.
        Wait.until("the withdrawal", () -> d.isFinishing());
        assertEquals("已撤回", Shown.toast());
        assertNull(PublishPostTest.post("4901"));

        // The list is not refreshed by the withdrawal alone here; pause and resume make it load
        // again without 4901.
        list.pause().resume();
        Wait.until("the list without it", () -> rowWith("保温杯夏天也好用") < 0);
    }

    @Test
    public void deletingAnApprovedPostRemovesItFromTheList() {
        showTab(1);
        Wait.until("my approved post", () -> rowWith("保温杯配色推荐") >= 0);
        // Tab 1 requested status "1", the approved posts.
        assertEquals("1", StandInServer.store().last("api.Community/articleList").params.get("status"));
        View row = Shown.row(rows, rowWith("保温杯配色推荐"));
        // On an approved post, tv_bianji is the delete button, as its text shows.
        assertEquals("删除发布", Shown.text(row, R.id.tv_bianji));
        row.findViewById(R.id.tv_bianji).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Shown.withText(confirm.getWindow().getDecorView(), "确定").performClick();
        Wait.until("the deletion", () -> "已删除".equals(Shown.toast()));
        assertNull(PublishPostTest.post("4902"));
        // After a delete the list drops the row by itself, with no pause and resume.
        Wait.until("the list without it", () -> rowWith("保温杯配色推荐") < 0);
    }

    @Test
    public void aRejectedPostShowsWhyAndOpensTheEditorForItself() {
        showTab(2);
        Wait.until("my rejected post", () -> rowWith("保温杯清洗小技巧") >= 0);
        assertEquals("-1", StandInServer.store().last("api.Community/articleList").params.get("status"));
        View row = Shown.row(rows, rowWith("保温杯清洗小技巧"));
        // The rejected post's reason from setup appears in its row.
        assertEquals("图片与商品不符", Shown.text(row, R.id.tv_reason));
        // On a rejected post the same tv_bianji button opens the editor for that post, passing its
        // id as article_id.
        row.findViewById(R.id.tv_bianji).performClick();
        Intent edit = shadowOf(app()).getNextStartedActivity();
        assertEquals(MembersIssuedActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("4903", edit.getStringExtra("article_id"));
    }
}
