/*
 * Checks the points screens. The details list is compared with the entries the store holds for the
 * user. A transfer between two users is followed from the details screen through the transfer
 * screen and back. The second test keeps the details activity in an ActivityController, pauses it
 * while the transfer screen runs and resumes it afterwards, so the new entry has to appear after
 * the resume.
 */
package com.telterex.dealer.money;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.personalcenter.IntegralActivity;
import com.telterex.dealer.ui.activity.personalcenter.IntegralOutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class PointsTest {

    /** My points details, newest first, gains with a plus. */
    @Test
    public void pointsDetailsListTheServersEntries() {
        Ui.signedIn("1001");
        IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Counts the store's account_log entries whose user_id is 1001; the list must end up
        // holding exactly that many items.
        int entries = 0;
        for (JsonElement e : StandInServer.store().data().getAsJsonArray("account_log")) {
            if ("1001".equals(((JsonObject) e).get("user_id").getAsString())) entries++;
        }
        // Copied into an effectively final local so the lambdas below can use it.
        int expected = entries;
        Wait.until("the entries", () -> list.getAdapter().getItemCount() == expected);
        // The oldest entries start off screen; scrolling to the last position makes the layout
        // manager create their views.
        list.scrollToPosition(expected - 1);
        // Both the last and the fourth-from-last positions must have views, since both are read
        // below.
        Wait.until("the oldest entries", () -> list.getLayoutManager().findViewByPosition(expected - 1) != null
                && list.getLayoutManager().findViewByPosition(expected - 4) != null);
        View oldest = list.getLayoutManager().findViewByPosition(expected - 1);
        // Newest first puts the oldest entry at the last position.
        assertEquals("注册赠送 +500", Ui.text(oldest, R.id.tv_name) + " " + Ui.text(oldest, R.id.tv_number));
        View spent = list.getLayoutManager().findViewByPosition(expected - 4);
        assertEquals("订单消费 -5", Ui.text(spent, R.id.tv_name) + " " + Ui.text(spent, R.id.tv_number));
    }

    /** From the points details, transfer points to a checked user; the details then show it. */
    @Test
    public void transferringPointsShowsInBothUsersPoints() {
        Ui.signedIn("1002");
        // Both ledgers are read before the transfer, so the checks below compare against the
        // amounts held then.
        double mine = Ui.balance("1002", "pay_points"), theirs = Ui.balance("1004", "pay_points");
        ActivityController<IntegralActivity> details = Robolectric.buildActivity(IntegralActivity.class).setup();
        Wait.until("the entries", () -> StandInServer.store().last("api.User/accountNew") != null);
        // The header's right text opens the transfer screen; the activity it starts is built from
        // the recorded intent below.
        Ui.click(details.get().findViewById(R.id.fl_baseheader_right_text));
        // Pausing the details mirrors them going to the background while the transfer screen is in
        // front.
        details.pause();

        // Ui.next fails if no screen, or a screen of another class, was started.
        IntegralOutActivity screen = Ui.next(details.get(), IntegralOutActivity.class);
        Ui.type(screen, R.id.turn_out_number, "50");
        // Confirming before the other account is checked is refused with a toast.
        Ui.click(screen.findViewById(R.id.confirm_extract));
        assertEquals("请先校验对方账号", Ui.toast());
        Ui.type(screen, R.id.account_number, "13800000004");
        Ui.click(screen.findViewById(R.id.test_vip));
        Wait.until("the other user", () -> screen.findViewById(R.id.check_user).getVisibility() == View.VISIBLE);
        assertEquals("商城ID：1004", Ui.text(screen, R.id.member_id));
        Ui.click(screen.findViewById(R.id.confirm_extract));
        // Only the six digits are typed into the popup's field, with no confirm click, so the
        // popup acts on the full length.
        Ui.payPassword("654321");
        // The transfer screen finishes itself once the transfer succeeds.
        Wait.until("the transfer", screen::isFinishing);
        assertEquals("转出成功", Ui.toast());
        assertEquals(mine - 50, Ui.balance("1002", "pay_points"), 0.001);
        assertEquals(theirs + 50, Ui.balance("1004", "pay_points"), 0.001);

        // After the resume, the new entry must be the first laid-out row.
        details.resume();
        RecyclerView list = details.get().findViewById(R.id.recyclerview);
        Wait.until("the new entry", () -> list.getChildCount() > 0 && "转出给陈VIP".equals(Ui.text(list.getChildAt(0), R.id.tv_name)));
        assertEquals("-50", Ui.text(list.getChildAt(0), R.id.tv_number));
    }
}
