/*
 * Drives the team screens under Robolectric against StandInServer. Each test logs a member in,
 * builds one activity and waits for its rows to arrive. It then checks what is shown and the
 * parameters the screen last sent, as recorded in StandInServer's store. Taps are followed through
 * the Intents the app asks to start, and the test builds the next activity itself when it needs to
 * check it. Date fields are set through pickDate, and a new date range must list again from the
 * first page.
 */
package com.telterex.dealer.team;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Touch;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.server.Store;
import com.telterex.dealer.ui.activity.personalcenter.FansActivity;
import com.telterex.dealer.ui.activity.personalcenter.RecommendActivity;
import com.telterex.dealer.ui.activity.personalcenter.ShareListActivity;
import com.telterex.dealer.ui.activity.personalcenter.ShareListPersonalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My team, my fans, the orders shared through me and one buyer's orders with me. */
@RunWith(AppTestRunner.class)
public class TeamTest {

    /**
     * These two steps run before every test, ahead of the Session.logIn each test makes with its
     * own user.
     */
    @Before
    public void signedIn() {
        Team.freshClicks();
        Session.pastSplash();
    }

    /**
     * Robolectric records activities started from the app instead of launching them. This takes
     * the oldest recorded Intent off the queue, so after a tap it returns that tap's Intent as
     * long as nothing else was started first.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Picks a date in the date dialog a date field opens, as a user sets the wheels and confirms. */
    private static void pickDate(android.view.View field, int year, int month0, int day) {
        // month0 is zero-based, as DatePickerDialog expects, so pickDate(field, 2024, 4, 1) sets 1
        // May 2024.
        Team.tap(field);
        Dialog d = ShadowDialog.getLatestDialog();
        // Asserting the type first makes a wrong or missing dialog fail with a clear assertion
        // instead of a ClassCastException from the casts below.
        assertTrue(d instanceof DatePickerDialog);
        ((DatePickerDialog) d).updateDate(year, month0, day);
        ((DatePickerDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The Mine tab's "我的推广" lists whom I recommended; a row leads to their recommendations and their orders. */
    @Test
    public void myRecommendationsAndOneMembersRecommendations() {
        // User 1002 is both the logged-in member and the user_id extra, so the screen lists my own
        // recommendations.
        Session.logIn("1002");
        Bundle extras = new Bundle();
        extras.putString("user_id", "1002");
        // setup() runs create, start and resume, so the screen's first request goes out before the
        // waits below.
        RecommendActivity mine = Robolectric.buildActivity(RecommendActivity.class, new Intent().putExtras(extras)).setup().get();
        RecyclerView rows = mine.recycler.getRecyclerView();
        // Rows arrive only after the server answers, so the test waits for a known name rather
        // than asserting at once.
        Wait.until("my recommendations", () -> Team.row(rows, "王小明") != null);
        // The advert part holds once the image's drawable is no longer the one made from
        // R.drawable.moren_tu.
        Wait.until("my member count, level and advert", () -> "3".equals(Team.text(mine, R.id.number)) && "3".equals(Team.text(mine, R.id.level))
                && shadowOf(mine.advert.getDrawable()).getCreatedFromResId() != R.drawable.moren_tu);
        assertEquals("我的分享", Team.text(mine, R.id.tv_base_header_title));
        // The request must carry the extra's user_id, 1002.
        assertEquals("1002", StandInServer.store().last("api.Distribute/recommendList").params.get("user_id"));
        assertNotNull(Team.row(rows, "陈VIP"));
        assertTrue(Team.contains(Team.row(rows, "陈VIP"), "VIP会员"));

        // Tapping the recommend count in 王小明's row opens another RecommendActivity for that
        // member, whose id is 1001.
        Team.tap(Team.row(rows, "王小明").findViewById(R.id.tv_recommend_num));
        Intent theirs = next();
        assertEquals(RecommendActivity.class.getName(), theirs.getComponent().getClassName());
        assertEquals("1001", theirs.getStringExtra("user_id"));
        // The started Intent is only recorded, so the test builds its activity to check the second
        // screen.
        RecommendActivity member = Robolectric.buildActivity(RecommendActivity.class, theirs).setup().get();
        // The last recommendList request switching to user_id 1001 shows the member's screen made
        // its own request.
        Wait.until("their recommendations", () -> "1001".equals(StandInServer.store().last("api.Distribute/recommendList").params.get("user_id")));
        assertEquals("TA的推荐", Team.text(member, R.id.tv_base_header_title));

        // A row's order cell opens ShareListPersonalActivity keyed by buy_user_id, here 1004 for
        // 陈VIP.
        Team.tap(Team.row(rows, "陈VIP").findViewById(R.id.tv_order));
        Intent orders = next();
        assertEquals(ShareListPersonalActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("1004", orders.getStringExtra("buy_user_id"));
    }

    /** My fans are the members I invited, with my level; a fan leads to their orders with me. */
    @Test
    public void myFans() {
        Session.logIn("1002");
        // No extras are passed, unlike RecommendActivity, so whose fans are listed depends on the
        // logged-in user 1002.
        FansActivity fans = Robolectric.buildActivity(FansActivity.class).setup().get();
        RecyclerView rows = fans.findViewById(R.id.recycler);
        Wait.until("my fans", () -> Team.row(rows, "新用户小张") != null);
        assertNotNull(Team.row(rows, "王小明"));
        assertNotNull(Team.row(rows, "陈VIP"));
        assertEquals("3", Team.text(fans, R.id.level));

        View fan = Touch.row(rows, rows.getChildAdapterPosition(Team.row(rows, "新用户小张")));
        // four fans to a row: the name sits under the picture and gets the cell's width
        assertTrue(fan.findViewById(R.id.name).getWidth() > fan.findViewById(R.id.portrait).getWidth());
        Touch.tap(fan.findViewById(R.id.name));
        Intent orders = next();
        assertEquals(ShareListPersonalActivity.class.getName(), orders.getComponent().getClassName());
        // The fan 新用户小张 has buyer id 1003, the same buyer that oneBuyersOrdersWithMe opens.
        assertEquals("1003", orders.getStringExtra("buy_user_id"));
    }

    /** The orders shared through me in a date range and by status, with my commission. */
    @Test
    public void sharedOrdersAndMyCommission() {
        // User 1001 is the sharer of both test orders, the one of 18 May and the one of 2 May.
        Session.logIn("1001");
        ShareListActivity share = Robolectric.buildActivity(ShareListActivity.class).setup().get();
        Spinner status = share.findViewById(R.id.sp_state);
        // The three statuses come from the server; the entry at index 2 is used below and sends
        // status 1.
        Wait.until("the statuses", () -> status.getAdapter() != null && status.getAdapter().getCount() == 3);

        // A start date of 1 May 2024 covers both orders, so both rows must appear.
        pickDate(share.findViewById(R.id.startdate), 2024, 4, 1);
        RecyclerView rows = share.superrefreshpreloadrecycle.getRecyclerView();
        Wait.until("the shared orders", () -> Team.row(rows, "2024051800010001") != null && Team.row(rows, "2024050200010002") != null);
        assertTrue(Team.contains(Team.row(rows, "2024051800010001"), "￥12.00"));
        assertTrue(Team.contains(Team.row(rows, "2024051800010001"), "待结算"));
        Store.Received sent = StandInServer.store().last("api.Distribute/rebateLog");
        // Before any status is picked, the request's status parameter is the empty string.
        assertEquals("", sent.params.get("status"));

        // Selecting entry 2 asks again with status 1. The 18 May order, shown as 待结算, drops out,
        // while the 2 May order stays with ￥24.00.
        status.setSelection(2);
        Wait.until("the settled orders", () -> "1".equals(StandInServer.store().last("api.Distribute/rebateLog").params.get("status"))
                && Team.row(rows, "2024051800010001") == null);
        assertTrue(Team.contains(Team.row(rows, "2024050200010002"), "￥24.00"));

        // The portrait in a shared-order row leads to that buyer's orders, here buyer 1004.
        Team.tap(Team.row(rows, "2024050200010002").findViewById(R.id.iv_portrait));
        Intent buyer = next();
        assertEquals(ShareListPersonalActivity.class.getName(), buyer.getComponent().getClassName());
        assertEquals("1004", buyer.getStringExtra("buy_user_id"));

        // A new range lists from its first page: the previous range's rows go.
        pickDate(share.findViewById(R.id.startdate), 2024, 4, 10);
        // Moving the start to 10 May leaves out the 2 May order, and the request must ask for page
        // p=1.
        Wait.until("the new range", () -> Team.row(rows, "2024050200010002") == null);
        assertEquals("1", StandInServer.store().last("api.Distribute/rebateLog").params.get("p"));
    }

    /** One buyer's orders with me and what I earned from them. */
    @Test
    public void oneBuyersOrdersWithMe() {
        Session.logIn("1001");
        Bundle extras = new Bundle();
        extras.putString("buy_user_id", "1003");
        // buy_user_id 1003 picks the buyer, and the name and total load before any date is picked.
        ShareListPersonalActivity personal = Robolectric.buildActivity(ShareListPersonalActivity.class, new Intent().putExtras(extras)).setup().get();
        Wait.until("the buyer", () -> "新用户小张".equals(Team.text(personal, R.id.name)));
        // The total shows 12.00 with no currency sign, while the same order's row in the shared
        // list shows ￥12.00.
        assertEquals("12.00", Team.text(personal, R.id.total_revenue));

        // From 1 May only this buyer's 18 May order lists; the 2 May order belongs to buyer 1004.
        pickDate(personal.findViewById(R.id.startdate), 2024, 4, 1);
        RecyclerView rows = personal.superrefreshpreloadrecycle.getRecyclerView();
        Wait.until("the buyer's orders", () -> Team.row(rows, "2024051800010001") != null);
        assertNull(Team.row(rows, "2024050200010002"));
        // The per-buyer endpoint rebateLogList must carry the buyer's id, 1003, not the logged-in
        // user's id.
        assertEquals("1003", StandInServer.store().last("api.Distribute/rebateLogList").params.get("buy_user_id"));

        // A new range lists from its first page: the previous range's rows go.
        pickDate(personal.findViewById(R.id.startdate), 2024, 4, 20);
        // A 20 May start leaves out the 18 May order, so the list ends up empty.
        Wait.until("the new range", () -> Team.row(rows, "2024051800010001") == null);
        assertEquals("1", StandInServer.store().last("api.Distribute/rebateLogList").params.get("p"));
    }
}
