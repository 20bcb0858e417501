/*
 * Moves money between balances and between users through the top-up and transfer screens. Each
 * result is checked on screen, in toasts and in the store's ledger. Each test reads the ledger
 * before acting and compares afterwards with a 0.001 tolerance, so it holds for whatever amounts
 * the store starts with. The flows share a pattern: type the amount, check the other user where
 * needed, confirm, enter the payment password in its popup, then wait for the screen to finish or
 * for the success toast. turnOut() builds the intent the e-coin transfer screen needs.
 */
package com.telterex.dealer.money;

import android.content.Intent;
import android.view.View;

import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Wait;
import com.telterex.dealer.model.MyProfit;
import com.telterex.dealer.ui.activity.personalcenter.MyProfitActivity;
import com.telterex.dealer.ui.activity.personalcenter.RechargeActivity;
import com.telterex.dealer.ui.activity.personalcenter.TurnOutActivity;
import com.telterex.dealer.ui.activity.personalcenter.TurnOutBalanceActivity;
import com.telterex.dealer.ui.activity.user.ChangePaymentPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class TransferTest {

    /** Top up e-coins from the balance; my income's e-coin tab shows the new amount and the entry. */
    @Test
    public void toppingUpMovesTheBalanceIntoECoins() {
        Ui.signedIn("1001");
        double money = Ui.balance("1001", "user_money"), coins = Ui.balance("1001", "user_electronic");
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // The balances load after setup; waiting for text in account_number avoids reading it
        // empty.
        Wait.until("the balances", () -> Ui.text(screen, R.id.account_number).length() > 0);
        // Both amounts are shown with two decimals: 37.5 becomes "37.50".
        assertEquals(String.format("%.2f %.2f", coins, money),
                Ui.text(screen, R.id.electronic_number) + " " + Ui.text(screen, R.id.account_number));
        Ui.type(screen, R.id.recharge_number, "50");
        Ui.click(screen.findViewById(R.id.confirm_extract));
        Ui.payPassword("112233");
        // The screen finishes once the top-up is accepted.
        Wait.until("the top-up", screen::isFinishing);
        assertEquals("转入成功", Ui.toast());
        assertEquals(money - 50, Ui.balance("1001", "user_money"), 0.001);
        assertEquals(coins + 50, Ui.balance("1001", "user_electronic"), 0.001);

        // A fresh income screen is built, so it loads the balances as they now stand.
        MyProfitActivity income = Robolectric.buildActivity(MyProfitActivity.class).setup().get();
        Wait.until("the balance tab", () -> !Ui.rows(income.recycler).isEmpty());
        Ui.click(income.findViewById(R.id.electronic));
        // The e-coin tab sends type 2, and the newest row's title must be the one the top-up
        // wrote.
        Wait.until("the e-coin tab", () -> "2".equals(IncomeTest.wealth().params.get("type"))
                && "余额转入".equals(((MyProfit.LogListBean) Ui.rows(income.recycler).get(0)).getTitle()));
        // The tab's balance must be the earlier e-coin amount plus the 50 just moved.
        assertEquals(String.format("¥%.2f", coins + 50), Ui.text(income, R.id.balance_number));
        assertEquals("+50.00", ((MyProfit.LogListBean) Ui.rows(income.recycler).get(0)).getAmount());
    }

    /** From my income, transfer cash balance to another user after checking who it is. */
    @Test
    public void transferringBalanceMovesItToTheOtherUser() {
        Ui.signedIn("1001");
        double mine = Ui.balance("1001", "user_money"), theirs = Ui.balance("1004", "user_money");
        MyProfitActivity income = Robolectric.buildActivity(MyProfitActivity.class).setup().get();
        Wait.until("the balance", () -> Ui.text(income, R.id.balance_number).length() > 1);
        Ui.click(income.findViewById(R.id.turn_out));
        // Tapping turn-out first shows a dialog with a web page, whose URL must end with article
        // 113 before the confirm is pressed.
        assertTrue(Ui.dialogPage().endsWith("app_news_particulars?article_id=113"));
        Ui.clickInDialog(R.id.tv_confirm);

        TurnOutBalanceActivity screen = Ui.next(income, TurnOutBalanceActivity.class);
        // The transfer screen opens showing the cash balance with two decimals.
        assertEquals(String.format("%.2f", mine), Ui.text(screen, R.id.electronic_number));
        Ui.type(screen, R.id.account_number, "13800000004");
        Ui.click(screen.findViewById(R.id.test_vip));
        Wait.until("the other user", () -> screen.findViewById(R.id.check_user).getVisibility() == View.VISIBLE);
        assertEquals("商城ID：1004", Ui.text(screen, R.id.member_id));
        Ui.type(screen, R.id.turn_out_number, "20");
        Ui.click(screen.findViewById(R.id.confirm_extract));
        Ui.payPassword("112233");
        // This screen stays open; the success toast is the signal, and the screen then updates its
        // own shown balance.
        Wait.until("the transfer", () -> "转出成功".equals(Ui.toast()));
        assertEquals(String.format("%.2f", mine - 20), Ui.text(screen, R.id.electronic_number));
        assertEquals(mine - 20, Ui.balance("1001", "user_money"), 0.001);
        assertEquals(theirs + 20, Ui.balance("1004", "user_money"), 0.001);
    }

    /** Transfer e-coins (multiples of 100) to another user. */
    @Test
    public void transferringECoinsMovesThemToTheOtherUser() {
        Ui.signedIn("1001");
        double mine = Ui.balance("1001", "user_electronic"), theirs = Ui.balance("1002", "user_electronic");
        // The e-coin screen takes the current amount from its intent extra, so turnOut() passes it
        // in.
        TurnOutActivity screen = Robolectric.buildActivity(TurnOutActivity.class, turnOut(mine)).setup().get();
        Ui.type(screen, R.id.account_number, "13800000002");
        Ui.click(screen.findViewById(R.id.test_vip));
        Wait.until("the other user", () -> screen.findViewById(R.id.check_user).getVisibility() == View.VISIBLE);
        assertEquals("商城ID：1002", Ui.text(screen, R.id.member_id));
        // 100 is used because this screen accepts only multiples of 100.
        Ui.type(screen, R.id.turn_out_number, "100");
        Ui.click(screen.findViewById(R.id.confirm_extract));
        Ui.payPassword("112233");
        Wait.until("the transfer", () -> "转出成功".equals(Ui.toast()));
        assertEquals(String.format("%.2f", mine - 100), Ui.text(screen, R.id.electronic_number));
        assertEquals(mine - 100, Ui.balance("1001", "user_electronic"), 0.001);
        assertEquals(theirs + 100, Ui.balance("1002", "user_electronic"), 0.001);
    }

    /** Mistakes the screens check themselves, and refusals the server answers, show their messages. */
    @Test
    public void transferMistakesShowTheirMessages() {
        Ui.signedIn("1001");
        double mine = Ui.balance("1001", "user_electronic");
        TurnOutActivity screen = Robolectric.buildActivity(TurnOutActivity.class, turnOut(mine)).setup().get();
        Ui.click(screen.findViewById(R.id.test_vip));
        // Checking with an empty account field is answered at once, so no wait is needed.
        assertEquals("请输入商城ID或手机号", Ui.toast());
        Ui.type(screen, R.id.account_number, "13899999999");
        Ui.click(screen.findViewById(R.id.test_vip));
        // The unknown number is answered by the server, so this toast is waited for.
        Wait.until("the unknown user", () -> "用户不存在".equals(Ui.toast()));
        Ui.type(screen, R.id.turn_out_number, "150");
        Ui.click(screen.findViewById(R.id.confirm_extract));
        // 150 is refused on screen before any password popup.
        assertEquals("转让数额只能是100的倍数", Ui.toast());

        Ui.type(screen, R.id.account_number, "13800000002");
        // Takes mine's whole hundreds and adds one more hundred, so the amount is a valid multiple
        // yet over the balance: 250.75 gives (2 + 1) * 100 = 300.
        Ui.type(screen, R.id.turn_out_number, String.valueOf(((long) mine / 100 + 1) * 100));
        Ui.click(screen.findViewById(R.id.confirm_extract));
        Ui.payPassword("112233");
        Wait.until("the refusal", () -> "圃币余额不足".equals(Ui.toast()));
        // The refused transfer leaves the ledger at exactly the earlier amount.
        assertEquals(mine, Ui.balance("1001", "user_electronic"), 0.001);
    }

    /** Without a payment password the top-up asks for one first. */
    @Test
    public void toppingUpWithoutAPaymentPasswordAsksToSetOne() {
        // User 1003 is signed in here; the test relies on that user having no payment password in
        // the store.
        Ui.signedIn("1003");
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        Ui.type(screen, R.id.recharge_number, "10");
        Ui.click(screen.findViewById(R.id.confirm_extract));
        // The screen refuses before sending anything and starts the password screen.
        assertEquals("请先设置支付密码", Ui.toast());
        assertEquals(ChangePaymentPasswordActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Puts the amount, with two decimals, under TurnOutActivity.ELECTRONIC: 300 becomes "300.00".
     */
    private static Intent turnOut(double coins) {
        return new Intent(RuntimeEnvironment.getApplication(), TurnOutActivity.class)
                .putExtra(TurnOutActivity.ELECTRONIC, String.format("%.2f", coins));
    }
}
