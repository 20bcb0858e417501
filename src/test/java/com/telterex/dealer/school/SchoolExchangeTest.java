/*
 * Covers the credit exchange flow of the school: the exchange zone's balance and goods list, a
 * goods' details with its quantity picker, the order screen paid with a payment password, and the
 * exchange records. Screens are built one by one from the intents the ones before them start.
 * Every check on money reads the user's credit from the server's store, so a paid order must
 * change the stored balance and a refused one must leave it equal. The order and payWith helpers
 * reproduce the route and the password pop-up that the goods and order screens use.
 */
package com.telterex.dealer.school;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.school.SchoolCommitOrderActivity;
import com.telterex.dealer.ui.activity.school.SchoolExchangeActivity;
import com.telterex.dealer.ui.activity.school.SchoolExchangeGoodsActivity;
import com.telterex.dealer.ui.activity.school.SchoolExchangeRecordActivity;
import com.telterex.dealer.ui.activity.user.ChangePaymentPasswordActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SchoolExchangeTest {

    @Before
    public void setUp() {
        Ui.newProcess();
        Session.pastSplash();
    }

    /**
     * A user's record in the server's store; the tests read credit and pay_pwd from it.
     */
    private static JsonObject user(String id) {
        return StandInServer.store().user(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The same text lookup as the activity form, for a list row.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Both the zone and the records screens keep their list in an rv_data refresh view; this
     * unwraps its RecyclerView.
     */
    private static RecyclerView list(Activity a) {
        return ((SuperRefreshPreLoadRecyclerView) a.findViewById(R.id.rv_data)).getRecyclerView();
    }

    /** Opens the order screen as the goods details screen does, for this quantity. */
    private static SchoolCommitOrderActivity order(String goodsId, String num) {
        // The extras match those the goods details screen sends, with goodsNum as a string and
        // itemId fixed at 0.
        ARouter.getInstance().build("/school/exchange_order").withString("goodsId", goodsId).withString("itemId", "0")
                .withString("goodsNum", num).navigation();
        SchoolCommitOrderActivity order = Robolectric.buildActivity(SchoolCommitOrderActivity.class,
                Ui.started(SchoolCommitOrderActivity.class)).setup().get();
        // The amount text stays empty until the order loads, so a non-empty amount means the order
        // details arrived.
        Wait.until("the order", () -> text(order, R.id.tv_amount).length() > 0);
        return order;
    }

    /** Types the payment password into the pop-up the submit button opens. */
    private static String payWith(SchoolCommitOrderActivity order, String password) {
        // The submit button opens a pop-up window rather than a dialog, so it is read from the
        // application shadow's latest pop-up.
        Ui.tap(order.findViewById(R.id.tv_commit));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The prompt is read before typing and returned so callers can check the amount to be
        // deducted. Setting the password text is all it takes to pay, since callers tap nothing
        // after it.
        String prompt = ((TextView) popup.getContentView().findViewById(R.id.content)).getText().toString();
        ((EditText) popup.getContentView().findViewById(R.id.password)).setText(password);
        return prompt;
    }

    /** The exchange zone shows my balance and the goods; a goods opens its details, the records link its list. */
    @Test
    public void exchangeZoneShowsBalanceAndGoods() {
        Session.logIn("1001");
        SchoolExchangeActivity zone = Robolectric.buildActivity(SchoolExchangeActivity.class).setup().get();
        // The zone lists three goods once loaded, and its balance must equal the credit string
        // stored for 1001.
        Wait.until("the goods", () -> Ui.count(list(zone)) == 3);
        assertEquals(user("1001").get("credit").getAsString(), text(zone, R.id.tv_dou_num));
        assertEquals("王小明", text(zone, R.id.tv_nickname));
        assertEquals("会员号: 1001", text(zone, R.id.tv_num));
        assertEquals("品牌保温杯", text(Ui.row(list(zone), 1), R.id.tv_goods_name));
        assertEquals("120.00", text(Ui.row(list(zone), 1), R.id.tv_dou_num));

        // The second row is goods 902, so tapping it must start the details screen with that id.
        Ui.tap(Ui.row(list(zone), 1));
        assertEquals("902", Ui.started(SchoolExchangeGoodsActivity.class).getStringExtra("goodsId"));
        Ui.tap(zone.findViewById(R.id.tv_exchange_record));
        // Only the start of the records screen is checked here.
        Ui.started(SchoolExchangeRecordActivity.class);
    }

    /** A goods' details; the quantity picked goes on to the order. */
    @Test
    public void goodsDetailsAndQuantity() {
        Session.logIn("1001");
        ARouter.getInstance().build("/school/exchange_detail").withString("goodsId", "902").withString("itemId", "0").navigation();
        SchoolExchangeGoodsActivity goods = Robolectric.buildActivity(SchoolExchangeGoodsActivity.class,
                Ui.started(SchoolExchangeGoodsActivity.class)).setup().get();
        Wait.until("the goods details", () -> "品牌保温杯".equals(text(goods, R.id.tv_goods_name)));
        assertEquals("120.00", text(goods, R.id.tv_price));
        assertEquals("316不锈钢内胆", text(goods, R.id.tv_desc));
        assertEquals("热门", text(goods, R.id.tv_label2));
        assertEquals("1/1", text(goods, R.id.tv_pic_num));

        // The exchange button opens a quantity dialog showing the unit price. A single tap on the
        // third child of num_change is what makes the quantity passed to the order 2.
        Ui.tap(goods.findViewById(R.id.tv_exchange));
        ViewGroup amount = Ui.dialog().findViewById(R.id.num_change);
        assertEquals("120.00", ((TextView) Ui.dialog().findViewById(R.id.tv_dou_num)).getText().toString());
        Ui.tap(amount.getChildAt(2));
        Ui.tap(Ui.dialog().findViewById(R.id.tv_confirm));
        Intent order = Ui.started(SchoolCommitOrderActivity.class);
        assertEquals("902", order.getStringExtra("goodsId"));
        assertEquals("2", order.getStringExtra("goodsNum"));
    }

    /** Paying the order with the payment password spends the credit and the records list the exchange. */
    @Test
    public void payingTheOrderSpendsCreditAndIsRecorded() {
        Session.logIn("1001");
        double before = user("1001").get("credit").getAsDouble();
        // Goods 903 costs 30.00 each, so two of them give 2 x 30.00 = 60.00, both as the amount
        // shown and as the prompt's deduction.
        SchoolCommitOrderActivity order = order("903", "2");
        assertEquals("护手霜", text(order, R.id.tv_goods_name));
        assertEquals("30.00乐活豆", text(order, R.id.tv_dou_num));
        assertEquals("x2", text(order, R.id.tv_goods_num));
        assertEquals("60.00", text(order, R.id.tv_amount));
        assertTrue(text(order, R.id.tv_phone_name).length() > 0);

        // The right password is the pay_pwd kept for 1001 in the store.
        assertEquals("将扣除60.00乐活豆", payWith(order, user("1001").get("pay_pwd").getAsString()));
        Wait.until("the payment", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful payment closes the order screen and takes exactly 60 from the stored
        // credit.
        assertTrue(order.isFinishing());
        assertEquals(before - 60, user("1001").get("credit").getAsDouble(), 0.001);
        // A newly built zone must show the balance after the deduction, compared with the string
        // the store gives.
        SchoolExchangeActivity zone = Robolectric.buildActivity(SchoolExchangeActivity.class).setup().get();
        String balance = user("1001").get("credit").getAsString();
        Wait.until("the new balance", () -> balance.equals(text(zone, R.id.tv_dou_num)));

        // The first row of the records must be the order just paid: 护手霜, 60.00 and x2.
        SchoolExchangeRecordActivity records = Robolectric.buildActivity(SchoolExchangeRecordActivity.class).setup().get();
        Wait.until("the records", () -> Ui.count(list(records)) > 0);
        assertEquals("护手霜", text(Ui.row(list(records), 0), R.id.tv_goods_name));
        assertEquals("60.00乐活豆", text(Ui.row(list(records), 0), R.id.tv_dou_num));
        assertEquals("x2", text(Ui.row(list(records), 0), R.id.tv_goods_num));
    }

    /** The exchange records show each exchange the server keeps for me. */
    @Test
    public void exchangeRecordsShowTheServersLog() {
        Session.logIn("1001");
        SchoolExchangeRecordActivity records = Robolectric.buildActivity(SchoolExchangeRecordActivity.class).setup().get();
        // The expected row count is the number of exchange_log entries with user_id 1001; it is
        // copied into a final local so the wait's lambda can read it.
        int kept = 0;
        for (com.google.gson.JsonElement l : StandInServer.store().data().getAsJsonArray("exchange_log")) {
            if ("1001".equals(l.getAsJsonObject().get("user_id").getAsString())) kept++;
        }
        int expected = kept;
        Wait.until("the records", () -> Ui.count(list(records)) == expected);
        // The last row must be the store's 30.00 护手霜 exchange, with its fixed exchange time.
        android.view.View oldest = Ui.row(list(records), expected - 1);
        assertEquals("护手霜", text(oldest, R.id.tv_goods_name));
        assertEquals("30.00乐活豆", text(oldest, R.id.tv_dou_num));
        assertEquals("兑换时间：2024-05-01 12:00", text(oldest, R.id.tv_time));
    }

    /** A wrong payment password is refused with the server's message and spends nothing; without one the user is sent to set it. */
    @Test
    public void wrongOrMissingPaymentPasswordSpendsNothing() {
        Session.logIn("1001");
        double before = user("1001").get("credit").getAsDouble();
        SchoolCommitOrderActivity order = order("903", "1");
        // A wrong password gets the server's message in a dialog, and the stored credit must stay
        // the same.
        payWith(order, "000000");
        Wait.until("the refusal", () -> "支付密码错误".equals(Ui.dialogMessage()));
        assertEquals(before, user("1001").get("credit").getAsDouble(), 0.001);

        // For member 1003, submitting shows a toast and starts the screen for setting a payment
        // password, without any pop-up.
        Session.logIn("1003");
        SchoolCommitOrderActivity without = order("903", "1");
        Ui.tap(without.findViewById(R.id.tv_commit));
        assertEquals("请先设置支付密码", ShadowToast.getTextOfLatestToast());
        Ui.started(ChangePaymentPasswordActivity.class);
    }
}
