/*
 * Runs the cash-withdrawal flows in Robolectric against StandInServer's store. Each test signs a
 * user in and builds an activity. It then waits on the views or on the last recorded request of an
 * endpoint, and checks both the screen and the stored user data. The four tests cover four flows:
 * a withdrawal from the income screen read back from the records list; paging that list with
 * copies of a seeded record; setting a bank card while the withdrawal screen is paused, then
 * resuming it; and refused amounts and passwords that leave the balance as it was. All tests share
 * the store, so rows added for paging are removed in a finally block.
 */
package com.telterex.dealer.money;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Wait;
import com.telterex.dealer.model.Withdrawal;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.personalcenter.AccountFlowActivity;
import com.telterex.dealer.ui.activity.personalcenter.BankCardInformationActivity;
import com.telterex.dealer.ui.activity.personalcenter.ExtractCashActivity;
import com.telterex.dealer.ui.activity.personalcenter.MyProfitActivity;
import com.telterex.dealer.ui.activity.personalcenter.WithdrawalsRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class WithdrawTest {

    /** From my income, withdraw cash balance to the bank card; the records list it. */
    @Test
    public void withdrawingCashMovesTheBalanceAndListsTheWithdrawal() {
        Ui.signedIn("1001");
        // The balance is read from the store first, so the later checks compare against it rather
        // than a fixed amount.
        double before = Ui.balance("1001", "user_money");
        MyProfitActivity income = Robolectric.buildActivity(MyProfitActivity.class).setup().get();
        // Waits until the balance text is longer than one character before tapping withdraw, so
        // the tap comes after the income screen has filled in.
        Wait.until("the balance", () -> Ui.text(income, R.id.balance_number).length() > 1);
        Ui.click(income.findViewById(R.id.extract_cash));
        // The withdraw tap first opens a dialog that loads an article page; only confirming that
        // dialog leads on to the withdrawal screen.
        assertTrue(Ui.dialogPage().endsWith("app_news_particulars?article_id=114"));
        Ui.clickInDialog(R.id.tv_confirm);

        // Ui.next returns the activity that the income screen started, already built.
        ExtractCashActivity screen = Ui.next(income, ExtractCashActivity.class);
        Wait.until("the bank card", () -> Ui.text(screen, R.id.bank_card_number).startsWith("中国工商银行"));
        assertEquals("现金余额提现", Ui.text(screen, R.id.tv_base_header_title));
        // The stored balance is shown with two decimals, so a stored 500 must read "500.00".
        assertEquals(String.format("%.2f", before), Ui.text(screen, R.id.balance));
        assertEquals("中国工商银行 6222021202041234567", Ui.text(screen, R.id.bank_card_number));
        Ui.type(screen, R.id.extract_number, "100");
        // Confirm opens the pay password prompt, and the next line enters the password there; the
        // screen finishing is the sign that the server accepted.
        Ui.click(screen.findViewById(R.id.confirm_extract));
        Ui.payPassword("112233");
        Wait.until("the withdrawal", screen::isFinishing);
        assertEquals("提现申请已提交，等待审核", Ui.toast());
        // The stored balance must drop by exactly the 100 typed, within 0.001.
        assertEquals(before - 100, Ui.balance("1001", "user_money"), 0.001);

        // Opened directly with type "0", the same value the withdrawal screen is given in the
        // other tests, unlike the "1" the account-flow route sends.
        Intent records = new Intent(RuntimeEnvironment.getApplication(), WithdrawalsRecordActivity.class).putExtra("type", "0");
        WithdrawalsRecordActivity list = Robolectric.buildActivity(WithdrawalsRecordActivity.class, records).setup().get();
        Wait.until("the records", () -> !Ui.rows(list.recycler).isEmpty());
        // The test expects the withdrawal just made at row 0. Amount and status are joined so that
        // one assertion reports both.
        Withdrawal.ListBean latest = (Withdrawal.ListBean) Ui.rows(list.recycler).get(0);
        assertEquals("100.00 0", latest.getAmount() + " " + latest.getStatus());
    }

    /** The withdrawal records of the coin rebate, from the account flow. */
    @Test
    public void withdrawalRecordsShowEachWithdrawalsState() {
        Ui.signedIn("1001");
        AccountFlowActivity flow = Robolectric.buildActivity(AccountFlowActivity.class).setup().get();
        // The recorded wealth request shows the account flow has loaded before its buttons are
        // tapped.
        Wait.until("the flow", () -> StandInServer.store().last("api.User/wealth") != null);
        Ui.click(flow.findViewById(R.id.balance));
        // Tapping the balance entry and then the cash record entry is the route that starts the
        // records screen.
        Ui.click(flow.findViewById(R.id.cash_record));

        WithdrawalsRecordActivity screen = Ui.next(flow, WithdrawalsRecordActivity.class);
        RecyclerView rows = screen.recycler.getRecyclerView();
        // Exactly one row is expected: the seeded type-"1" withdrawal of user 1001.
        Wait.until("the records", () -> rows.getChildCount() == 1);
        // The records request from this route carries type "1", not the "0" used for cash-balance
        // withdrawals above.
        assertEquals("1", StandInServer.store().last("api.User/withdrawal").params.get("type"));
        View row = rows.getChildAt(0);
        assertEquals("待确认 提现到中国工商银行 60.00", Ui.text(row, R.id.state) + " " + Ui.text(row, R.id.mode) + " "
                + Ui.text(row, R.id.number));

        // With ten newer records a refresh shows a full first page, and loading more appends the eleventh.
        com.google.gson.JsonArray all = StandInServer.store().data().getAsJsonArray("withdrawals");
        // Keeps the last stored withdrawal of user 1001 with type "1" as the template to copy. If
        // there is none, the deepCopy below throws.
        JsonObject seeded = null;
        for (com.google.gson.JsonElement w : all) {
            if ("1001".equals(w.getAsJsonObject().get("user_id").getAsString()) && "1".equals(w.getAsJsonObject().get("type").getAsString())) seeded = w.getAsJsonObject();
        }
        // The size before adding lets the finally block trim the shared array back to what other
        // tests expect.
        int before = all.size();
        try {
            // Ten copies plus the seeded record make eleven. A refresh then fills a first page of
            // ten, and loading more appends the eleventh.
            for (int i = 0; i < 10; i++) all.add(seeded.deepCopy());
            com.scwang.smart.refresh.layout.SmartRefreshLayout layout = screen.recycler.getSmartRefreshLayout();
            ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) ReflectionHelpers.getField(layout, "mRefreshListener")).onRefresh(layout);
            Wait.until("the first page", () -> Ui.rows(screen.recycler).size() == 10);
            ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) ReflectionHelpers.getField(layout, "mLoadMoreListener")).onLoadMore(layout);
            // A "p" of "2" on the last records request shows that load-more asked for the second
            // page.
            Wait.until("the second page", () -> StandInServer.store().last("api.User/withdrawal").params.get("p").equals("2"));
            Wait.until("eleven records", () -> Ui.rows(screen.recycler).size() == 11);
        } finally {
            while (all.size() > before) all.remove(before);
        }
    }

    /** From the withdrawal screen, set the bank card; the withdrawal screen then shows it. */
    @Test
    public void settingTheBankCardShowsOnTheWithdrawalScreen() {
        // User 1004 is used here, and the card saved below is checked in that user's stored
        // record.
        Ui.signedIn("1004");
        Intent withdraw = new Intent(RuntimeEnvironment.getApplication(), ExtractCashActivity.class)
                .putExtra("CASHBALANCE", "300.00").putExtra("type", "0");
        // The controller is kept so the withdrawal screen can be paused while the card screen is
        // open and resumed afterwards.
        ActivityController<ExtractCashActivity> cash = Robolectric.buildActivity(ExtractCashActivity.class, withdraw).setup();
        Wait.until("the card", () -> StandInServer.store().last("api.User/bankCard") != null);
        Ui.click(cash.get().findViewById(R.id.rl_bank_card));
        // Pausing matches leaving the screen. Its resume at the end must then show the newly saved
        // card.
        cash.pause();

        BankCardInformationActivity screen = Ui.next(cash.get(), BankCardInformationActivity.class);
        Wait.until("the saved card", () -> StandInServer.store().last("api.User/bankCardInfo") != null);
        Ui.click(screen.findViewById(R.id.rl_balance_name));
        // The bank list opens as a popup window, taken from the application shadow once it exists.
        Wait.until("the banks", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow banks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Wait.until("the bank rows", () -> Ui.all(banks.getContentView(), TextView.class).stream()
                .anyMatch(v -> "中国建设银行".contentEquals(v.getText())));
        // The click goes to the parent of the bank's text view, the row that reacts to taps.
        Ui.click((View) Ui.withText(banks.getContentView(), "中国建设银行").getParent());
        assertEquals("中国建设银行", Ui.text(screen, R.id.balance_name));
        Ui.type(screen, R.id.bank_branch, "杭州文三路支行");
        Ui.type(screen, R.id.receiving_account, "6217000011112222333");
        // The account number is shown grouped in fours as typed: 19 digits become 4+4+4+4+3.
        assertEquals("6217 0000 1111 2222 333", Ui.text(screen, R.id.receiving_account));
        Ui.type(screen, R.id.tv_phone, "13800000004");
        Ui.click(screen.findViewById(R.id.keep));
        Wait.until("the save", screen::isFinishing);
        // The saved card is read from user 1004's stored record, and four of its fields are joined
        // into one string for a single check.
        JsonObject card = StandInServer.store().user("1004").getAsJsonObject("bank");
        assertEquals("2 CCB 6217000011112222333 13800000004", card.get("bank_id").getAsString() + " "
                + card.get("bank_code").getAsString() + " " + card.get("bank_card").getAsString() + " "
                + card.get("bank_mobile").getAsString());

        // Resuming the withdrawal screen must reload the card: both the bank with its number and
        // the branch typed above.
        cash.resume();
        Wait.until("the new card", () -> Ui.text(cash.get(), R.id.bank_card_number).equals("中国建设银行 6217000011112222333"));
        assertEquals("杭州文三路支行", Ui.text(cash.get(), R.id.bank_branch));
    }

    /** A wrong payment password, an amount over the balance, or a decimal amount is refused with the server's message. */
    @Test
    public void aWrongPasswordTooLargeOrDecimalAmountIsRefused() {
        Ui.signedIn("1001");
        double before = Ui.balance("1001", "user_money");
        Intent withdraw = new Intent(RuntimeEnvironment.getApplication(), ExtractCashActivity.class)
                .putExtra("CASHBALANCE", String.valueOf(before)).putExtra("type", "0");
        ExtractCashActivity screen = Robolectric.buildActivity(ExtractCashActivity.class, withdraw).setup().get();
        Wait.until("the card", () -> StandInServer.store().last("api.User/bankCard") != null);

        Ui.type(screen, R.id.extract_number, "20");
        Ui.click(screen.findViewById(R.id.confirm_extract));
        // A wrong password must be refused with the server's message shown as a toast.
        Ui.payPassword("000000");
        Wait.until("the refusal", () -> "支付密码错误".equals(Ui.toast()));

        // The whole part of the balance plus one always exceeds it; for example, 500.75 gives 501,
        // which is 0.25 too much.
        Ui.type(screen, R.id.extract_number, String.valueOf((long) before + 1));
        Ui.click(screen.findViewById(R.id.confirm_extract));
        Ui.payPassword("112233");
        Wait.until("the refusal", () -> "可提现余额不足".equals(Ui.toast()));
        assertFalse(screen.isFinishing());
        // After the refusal the screen stays open and the stored balance is unchanged.
        assertEquals(before, Ui.balance("1001", "user_money"), 0.001);

        Ui.type(screen, R.id.extract_number, "0");
        Ui.click(screen.findViewById(R.id.confirm_extract));
        // Zero is refused without the password prompt or the server: the toast is checked at once,
        // with no wait.
        assertEquals("提现金额不能为0", Ui.toast());

        // A decimal amount reaches the password prompt and the server, which refuses it.
        Ui.type(screen, R.id.extract_number, "12.5");
        Ui.click(screen.findViewById(R.id.confirm_extract));
        // The latest popup must be the password prompt, whose text repeats the amount exactly as
        // typed.
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(prompt != null && prompt.isShowing());
        assertEquals("将转出12.5余额币至银行卡", Ui.text(prompt.getContentView(), R.id.content));
        Ui.payPassword("112233");
        Wait.until("the refusal", () -> "请输入正确的提现金额".equals(Ui.toast()));
        // The amount reaches the server as the typed string "12.5", and the refusal comes from
        // there.
        assertEquals("12.5", StandInServer.store().last("api.User/allinpayWithdrawal").params.get("amount"));
        assertFalse(screen.isFinishing());
        assertEquals(before, Ui.balance("1001", "user_money"), 0.001);
    }
}
