/*
 * Checks the task list and the reward records for the seeded user 1001, logged in through Session.
 * claimOf finds a task row by its title and returns that row's claim button, whose text shows the
 * task's state and which is also what gets tapped. The claim test reads the user's balance from
 * StandInServer's store before and after the claim. It waits for the claim toast and for the
 * reloaded list, then follows the header button into the records screen to find the new entry.
 */
package com.telterex.dealer.team;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.personalcenter.MyTaskActivity1;
import com.telterex.dealer.ui.activity.personalcenter.PrizeRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My tasks and claiming a reward; the reward records. */
@RunWith(AppTestRunner.class)
public class TaskTest {

    @Before
    public void signedIn() {
        Team.freshClicks();
        Session.pastSplash();
    }

    /** The claim button of the task row showing this title, or null. */
    private static TextView claimOf(MyTaskActivity1 tasks, String title) {
        // Climbs from the title text until an ancestor holds a receive view, so the button comes
        // from the same row; null when the title is not shown.
        View v = Team.withText(tasks.findViewById(R.id.ll_task_list), title);
        while (v != null && v.findViewById(R.id.receive) == null) v = (View) v.getParent();
        return v == null ? null : (TextView) v.findViewById(R.id.receive);
    }

    /** A finished repeatable task's reward is claimed; the task starts over and the reward is credited. */
    @Test
    public void claimAFinishedTasksReward() {
        Session.logIn("1001");
        JsonObject me = StandInServer.store().user("1001");
        // Balance before the claim, compared afterwards with the reward added.
        double before = me.get("user_electronic").getAsDouble();
        MyTaskActivity1 tasks = Robolectric.buildActivity(MyTaskActivity1.class).setup().get();
        Wait.until("my tasks", () -> claimOf(tasks, "分享商品3次") != null);
        // One task is already claimed and the share task is claimable, each shown by its button
        // text.
        assertEquals("已领取", claimOf(tasks, "完善个人资料").getText().toString());
        assertEquals("领取", claimOf(tasks, "分享商品3次").getText().toString());

        Team.tap(claimOf(tasks, "分享商品3次"));
        Wait.until("the claim", () -> "领取成功".equals(Team.toast()));
        // reward_id 3 is the share task's reward.
        assertEquals("3", StandInServer.store().last("api.User/getReward").params.get("reward_id"));
        // After the reload, the repeatable task starts over and its button shows progress "0/3"
        // instead of a claim label.
        Wait.until("the reloaded tasks", () -> claimOf(tasks, "分享商品3次") != null
                && "0/3".equals(claimOf(tasks, "分享商品3次").getText().toString()));
        // The balance rose by exactly 5, within 0.001 for double rounding.
        assertEquals(before + 5, StandInServer.store().user("1001").get("user_electronic").getAsDouble(), 0.001);

        // The header's right button opens the reward records screen.
        Team.tap(tasks.findViewById(R.id.fl_baseheader_right));
        Intent records = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrizeRecordActivity.class.getName(), records.getComponent().getClassName());
        PrizeRecordActivity prize = Robolectric.buildActivity(PrizeRecordActivity.class, records).setup().get();
        RecyclerView rows = prize.findViewById(R.id.recycler);
        Wait.until("the new record", () -> rows.getAdapter() != null && Team.row(rows, "分享商品3次") != null);
        // The new record row shows the +5 credited.
        assertTrue(Team.contains(Team.row(rows, "分享商品3次"), "+5圃币"));
    }

    /** The reward records list what I got for tasks, with the totals per kind. */
    @Test
    public void myRewardRecords() {
        Session.logIn("1001");
        PrizeRecordActivity prize = Robolectric.buildActivity(PrizeRecordActivity.class).setup().get();
        RecyclerView rows = prize.findViewById(R.id.recycler);
        // The adapter is null until the first answer, so it is checked before looking for rows.
        Wait.until("the records", () -> rows.getAdapter() != null && Team.row(rows, "完善个人资料") != null);
        View row = Team.row(rows, "完善个人资料");
        assertEquals("新手任务", Team.text(row, R.id.type));
        assertEquals("+50积分", Team.text(row, R.id.receive));
        // The integral total equals the listed record's 50, and an electronic total is shown as
        // well.
        assertEquals("50", Team.text(prize, R.id.integral));
        assertNotNull(Team.text(prize, R.id.electronic));
    }
}
