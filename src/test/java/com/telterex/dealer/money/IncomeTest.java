/*
 * Drives the income and rebate screens through Robolectric against the server's recorded store.
 * Each test signs a user in, builds a screen, waits for its data, changes a filter through the
 * month or kind picker, then checks both the parameters of the last request and what the list or
 * text views show. The shared wealth() reads the last api.User/wealth request, so every assertion
 * on its params concerns the most recent such call. flow() turns the rows of a paged list into
 * title-plus-amount strings so a whole list compares in one assertion.
 */
package com.telterex.dealer.money;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Wait;
import com.telterex.dealer.model.MyProfit;
import com.telterex.dealer.server.Store;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.personalcenter.AccountFlowActivity;
import com.telterex.dealer.ui.activity.personalcenter.DealerAchievementActivity;
import com.telterex.dealer.ui.activity.personalcenter.MyProfitActivity;
import com.telterex.dealer.ui.activity.personalcenter.PersonalRebateActivity;
import com.telterex.dealer.ui.activity.personalcenter.RecommendActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class IncomeTest {

    /** The income screen shows the balance and its flow; the month filter narrows the flow. */
    @Test
    public void myIncomeShowsTheBalanceAndItsFlowByMonth() {
        // Ui.signedIn also resets the click throttle's last click time, so the first click below
        // is taken.
        Ui.signedIn("1001");
        MyProfitActivity screen = Robolectric.buildActivity(MyProfitActivity.class).setup().get();
        // Waits on the adapter's data list, which Ui.rows reads directly, before the header texts
        // are read.
        Wait.until("the balance", () -> !Ui.rows(screen.recycler).isEmpty());
        // The expected balance is read from the store at run time and formatted the same way, so
        // the check holds for any amount the ledger holds; 12.5 would be expected as "¥12.50".
        assertEquals(String.format("¥%.2f", Ui.balance("1001", "user_money")), Ui.text(screen, R.id.balance_number));
        assertEquals("¥1280.00", Ui.text(screen, R.id.tv_income_num));
        assertEquals("¥86.50", Ui.text(screen, R.id.tv_pending_revenue_num));

        // Ui.click advances the clock one second before clicking; pickMonth then sets the two
        // NumberPicker wheels of the latest dialog and presses its confirm text.
        Ui.click(screen.findViewById(R.id.tv_date));
        Ui.pickMonth(2024, 5);
        // Both conditions are needed: the param proves a new query went out with the picked month,
        // and the row count proves its answer replaced the earlier rows.
        Wait.until("the May flow", () -> "2024-05".equals(wealth().params.get("date")) && Ui.rows(screen.recycler).size() == 3);
        assertEquals("2024-05", Ui.text(screen, R.id.tv_date));
        // Picking a month keeps the type the screen started with.
        assertEquals("1", wealth().params.get("type"));
        // Each entry is a row's title and amount, in list order.
        assertEquals("[来自陈VIP的转入 +50.00, 提现 -100.00, 订单返利 2024052500020001 +36.00]", flow(screen.recycler).toString());
    }

    /** The account flow of the rebate balances, by balance tab, month and kind of entry; a double tap opens the kind picker once. */
    @Test
    public void accountFlowShowsTheRebateBalancesByTabMonthAndKind() {
        Ui.signedIn("1001");
        AccountFlowActivity screen = Robolectric.buildActivity(AccountFlowActivity.class).setup().get();
        // The first request must carry type 4, and the balance text must be longer than one
        // character, before the shown value is compared.
        Wait.until("the cash rebate", () -> wealth() != null && "4".equals(wealth().params.get("type"))
                && Ui.text(screen, R.id.balance_number).length() > 1);
        // Shown with two decimals after the sign, read from the cash_rebate field of the ledger.
        assertEquals(String.format("¥%.2f", Ui.balance("1001", "cash_rebate")), Ui.text(screen, R.id.balance_number));

        Ui.click(screen.findViewById(R.id.tv_date));
        Ui.pickMonth(2024, 5);
        Wait.until("May's cash rebates", () -> "2024-05".equals(wealth().params.get("date")) && Ui.rows(screen.recycler).size() == 2);
        assertEquals("[零售返利 +100.00, 零售返利 +160.00]", flow(screen.recycler).toString());

        // Tapping the balance view switches the query to type 3 while keeping May, so the wait
        // checks both the param and the exact rows.
        Ui.click(screen.findViewById(R.id.balance));
        Wait.until("May's coin rebates", () -> "3".equals(wealth().params.get("type")) && flow(screen.recycler).toString()
                .equals("[推广返利 +70.00, 推广返利 +80.00]"));
        assertEquals(String.format("¥%.2f", Ui.balance("1001", "coin_rebate")), Ui.text(screen, R.id.balance_number));

        // Two taps one second apart each pass the throttle in Ui.click, so only the screen itself
        // can keep the second tap from opening another picker; pick() then works on the latest
        // dialog.
        Ui.click(screen.findViewById(R.id.tv_type));
        Ui.click(screen.findViewById(R.id.tv_type));
        Ui.pick("提现");
        // An empty list alone could be the state before the answer, so the classify param of the
        // last request is checked with it.
        Wait.until("May's coin rebate withdrawals", () -> "2".equals(wealth().params.get("classify")) && Ui.rows(screen.recycler).isEmpty());
        assertEquals("提现", Ui.text(screen, R.id.tv_type));
        // Choosing a kind keeps the balance tab and month already chosen.
        assertEquals("3", wealth().params.get("type"));
        assertEquals("2024-05", wealth().params.get("date"));
    }

    /** Personal rebates of a month, with the totals, filtered by status. */
    @Test
    public void personalRebatesShowTheMonthsRebatesAndTotals() {
        Ui.signedIn("1001");
        ActivityController<PersonalRebateActivity> shown = Robolectric.buildActivity(PersonalRebateActivity.class).setup();
        PersonalRebateActivity screen = shown.get();
        // Waits for the first myBonus request so that the month picked next produces a later one.
        Wait.until("this month's rebates", () -> StandInServer.store().last("api.User/myBonus") != null);

        Ui.click(screen.findViewById(R.id.tv_type1));
        Ui.pickMonth(2024, 5);
        RecyclerView list = screen.findViewById(R.id.rv_recyclerview);
        // This request names its param month, not date as on the wealth screens.
        Wait.until("May's rebates", () -> "2024-05".equals(StandInServer.store().last("api.User/myBonus").params.get("month"))
                && list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Joins date and the month figure so one assertion shows both.
        assertEquals("2024-05 56.00", Ui.text(screen, R.id.tv_date) + " " + Ui.text(screen, R.id.tv_mouth));
        assertEquals("104.00", Ui.text(screen, R.id.tv_sum));

        Ui.click(screen.findViewById(R.id.tv_type3));
        // pick() steps the wheel one row at a time, up to 20 times, until the third visible row
        // reads the name.
        Ui.pick("已发放");
        // status 1 in the request together with a single item proves the filtered answer arrived.
        Wait.until("May's paid rebates", () -> "1".equals(StandInServer.store().last("api.User/myBonus").params.get("status"))
                && list.getAdapter().getItemCount() == 1);
        // Both figures change with the status filter: 56.00 to 36.00 and 104.00 to 84.00.
        assertEquals("36.00", Ui.text(screen, R.id.tv_mouth));
        assertEquals("84.00", Ui.text(screen, R.id.tv_sum));
        // The list has not been scrolled, so its first child is position 0.
        View row = list.getChildAt(0);
        assertEquals("零售奖 36.00 已发放", Ui.text(row, R.id.tv_type) + " " + Ui.text(row, R.id.tv_number) + " " + Ui.text(row, R.id.tv_status));

        // The picker, open while the screen turns, is not brought back without its screen's listeners.
        Ui.click(screen.findViewById(R.id.tv_type3));
        // Idles the main looper so the picker's dialog fragment is attached before the activity is
        // recreated.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() tears the activity down and builds a new instance, as a configuration change
        // would, and get() returns that new instance.
        PersonalRebateActivity turned = shown.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // TDialog is the tag the picker is looked up by; null means the fragment manager did not
        // restore it.
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("TDialog"));
    }

    /** The dealer's PV per month; a month opens that month's recommendations. */
    @Test
    public void dealerPerformanceShowsThePvPerMonth() {
        Ui.signedIn("1001");
        DealerAchievementActivity screen = Robolectric.buildActivity(DealerAchievementActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_recyclerview);
        // Waits on laid-out children rather than the item count, because rows are read through
        // getChildAt.
        Wait.until("the months", () -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("2024-05 320 1200", Ui.text(list.getChildAt(0), R.id.tv_time) + " "
                + Ui.text(list.getChildAt(0), R.id.tv_number) + " " + Ui.text(list.getChildAt(0), R.id.tv_number2));

        Ui.click(screen.findViewById(R.id.tv_date));
        Ui.pickMonth(2024, 4);
        // The date param of the last pvLog request must be the picked month, and exactly one row
        // must be laid out.
        Wait.until("April", () -> "2024-04".equals(StandInServer.store().last("api.Distribute/pvLog").params.get("date"))
                && list.getChildCount() == 1);
        View april = list.getChildAt(0);
        assertEquals("2024-04 280 950 5000", Ui.text(april, R.id.tv_time) + " " + Ui.text(april, R.id.tv_number) + " "
                + Ui.text(april, R.id.tv_number2) + " " + Ui.text(april, R.id.tv_number3));
        // This row keeps rl_pv4 gone even though three figures are shown.
        assertEquals(View.GONE, april.findViewById(R.id.rl_pv4).getVisibility());

        Ui.click(april.findViewById(R.id.tv_time));
        // getNextStartedActivity returns the intent the month tap sent, which carries the user id
        // and the row's month as extras.
        Intent recommend = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), recommend.getComponent().getClassName());
        assertEquals("1001", recommend.getStringExtra("user_id"));
        assertEquals("2024-04", recommend.getStringExtra("date"));
    }

    /**
     * Null before any wealth request; TransferTest uses it too, so it stays static and
     * package-visible.
     */
    static Store.Received wealth() {
        return StandInServer.store().last("api.User/wealth");
    }

    /**
     * Casts every row to MyProfit.LogListBean, so it suits only lists whose adapter holds those
     * beans; an empty list gives [].
     */
    static List<String> flow(SuperRefreshRecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (Object row : Ui.rows(list)) {
            rows.add(((MyProfit.LogListBean) row).getTitle() + " " + ((MyProfit.LogListBean) row).getAmount());
        }
        return rows;
    }
}
