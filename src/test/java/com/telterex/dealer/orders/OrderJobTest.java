/*
 * Robolectric tests for the order list, order details and logistics screens. Each test copies
 * seeded orders through Seed and opens screens with the intents the Mine tab uses. After waiting
 * for the server loads, it checks the shown rows against the server's records and against the
 * parameters of the last list request. The helpers find an order's row by its order_sn text in the
 * list's plain container, answer confirmation dialogs by title and button text, and read the
 * logistics header through a private field.
 */
package com.telterex.dealer.orders;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.ui.activity.personalcenter.LogisticsActivity;
import com.telterex.dealer.ui.activity.personalcenter.OrderDetailsActivity;
import com.telterex.dealer.ui.activity.personalcenter.OrderListActivity;
import com.telterex.dealer.ui.activity.personalcenter.SeparateLogisticsActivity;
import com.telterex.dealer.ui.widget.dialog.CommonTwoButtonDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class OrderJobTest {

    /**
     * Logs in as user 1001, the owner of the seeded orders, and skips the splash before each test.
     */
    @Before
    public void signedIn() {
        Session.logIn("1001");
        Session.pastSplash();
    }

    /** The Mine strip's "all orders", the status tabs, and the search box. */
    @Test
    public void myOrdersByStatusTabAndSearch() {
        // A copy of shipped order 5003; Seed sets its order_sn to "2024" plus the new id, so only
        // this test's row matches.
        String sn = Seed.str(Seed.order("5003", null), "order_sn");
        OrderListActivity list = open("ALL");
        Wait.until("the order listed", () -> row(list, sn) != null);
        View shipped = row(list, sn);
        assertTrue(Ui.shows(shipped, "待收货"));
        assertTrue(Ui.shows(shipped, "真空保温杯"));
        assertEquals("确定收货", ((TextView) shipped.findViewById(R.id.tv_payment)).getText().toString());

        Ui.tap(list.findViewById(R.id.tv_pending_payment));
        // The tab switch is checked at the request level: the last order_list_new call must carry
        // type WAITPAY, and at least one row must be shown with every row reading 待支付.
        Wait.until("the unpaid tab", () -> "WAITPAY".equals(Seed.store().last("api.Order/order_list_new").params.get("type"))
                && rows(list).getChildCount() > 0 && allShow(list, "待支付"));
        assertNull(row(list, sn));
        Ui.tap(list.findViewById(R.id.tv_received));
        Wait.until("the shipped tab", () -> row(list, sn) != null && allShow(list, "待收货"));

        // The header's right button opens a search popup.
        Ui.tap(list.findViewById(R.id.fl_baseheader_right));
        PopupWindow search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) search.getContentView().findViewById(R.id.input)).setText(sn);
        Ui.tap(search.getContentView().findViewById(R.id.search));
        // Exactly one row must remain, the copy's, since its sn is unique.
        Wait.until("the search result", () -> rows(list).getChildCount() == 1 && row(list, sn) != null);
        assertEquals(sn, Seed.store().last("api.Order/order_list_new").params.get("search_key"));
        // The popup closes once the search runs.
        assertFalse(search.isShowing());
    }

    /** A finished order's row opens its details, all from the server's order. */
    @Test
    public void orderDetailsFromTheListShowTheServersOrder() {
        // Reads the seeded order 5004 itself, by its seeded sn, rather than a copy; the tests
        // shown change only copies.
        OrderListActivity list = open("FINISH");
        Wait.until("the finished order", () -> row(list, "202405250040001") != null);
        Ui.tap(row(list, "202405250040001"));
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals("5004", started.getStringExtra("ORDER_ID"));
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, started).setup().get();
        Wait.until("the details", () -> "202405250040001".equals(text(details, R.id.tv_order_number)));
        assertEquals("王小明", text(details, R.id.tv_name));
        assertTrue(text(details, R.id.tv_address).contains("浙江省 杭州市 西湖区 文三路1号"));
        assertEquals("待评价", text(details, R.id.tv_order_status));
        assertEquals("微信支付", text(details, R.id.tv_payment_method));
        assertEquals("¥15.00", text(details, R.id.tv_coupon_jine));
        assertEquals("¥59.00", text(details, R.id.tv_actual_payment));
        assertEquals("42000000005004", text(details, R.id.tv_transaction_number));
        // On a finished order, the tv_delete_order button reads 查看物流.
        assertEquals("查看物流", text(details, R.id.tv_delete_order));
        assertTrue(Ui.shows(details.findViewById(R.id.goodlist), "每日坚果礼盒"));
    }

    /** Cancel an unpaid order, confirm receipt of a shipped one, delete it once finished: the tabs follow. */
    @Test
    public void cancelConfirmAndDeleteMoveOrdersBetweenTheStatusTabs() {
        // 5001 is an unpaid order and 5003 a shipped one; both are copies, so cancelling and
        // deleting them affects no other test.
        JsonObject unpaid = Seed.order("5001", null), shipped = Seed.order("5003", null);
        String unpaidSn = Seed.str(unpaid, "order_sn"), shippedSn = Seed.str(shipped, "order_sn");
        OrderListActivity list = open("WAITPAY");
        Wait.until("the unpaid order", () -> row(list, unpaidSn) != null);

        // The same tv_cancel view acts by state: it cancels an unpaid order, deletes a finished
        // one and opens logistics on a shipped one.
        Ui.tap(row(list, unpaidSn).findViewById(R.id.tv_cancel));
        answer("要取消此订单", "去意已决");
        // The wait needs both the server status and the row's removal, because the request and the
        // list refresh are asynchronous.
        Wait.until("the order gone from the unpaid tab", () -> "CANCEL".equals(Seed.str(unpaid, "order_status_code"))
                && row(list, unpaidSn) == null);
        assertEquals("订单已取消", Ui.toast());

        Ui.tap(list.findViewById(R.id.tv_received));
        Wait.until("the shipped order", () -> row(list, shippedSn) != null);
        // On a shipped row, tv_payment is the 确定收货 button.
        Ui.tap(row(list, shippedSn).findViewById(R.id.tv_payment));
        answer("是否确定收货", "是");
        Wait.until("the order gone from the shipped tab", () -> "FINISH".equals(Seed.str(shipped, "order_status_code"))
                && row(list, shippedSn) == null);
        assertEquals("确认收货成功", Ui.toast());

        Ui.tap(list.findViewById(R.id.tv_completed));
        Wait.until("the finished order", () -> row(list, shippedSn) != null);
        assertTrue(Ui.shows(row(list, shippedSn), "已完成"));
        Ui.tap(row(list, shippedSn).findViewById(R.id.tv_cancel));
        answer("要删除此订单", "删除");
        Wait.until("the order deleted", () -> Seed.find("orders", "order_id", Seed.str(shipped, "order_id")) == null
                && row(list, shippedSn) == null);
        assertEquals("订单已删除", Ui.toast());

        // A cancelled order still appears under all orders, labelled 已取消.
        Ui.tap(list.findViewById(R.id.tv_all));
        Wait.until("the cancelled order under all", () -> row(list, unpaidSn) != null);
        assertTrue(Ui.shows(row(list, unpaidSn), "已取消"));
    }

    /** From the details screen: a paid order not yet shipped is cancelled and the screen closes; a shipped one is refused with the server's message. */
    @Test
    public void cancelFromDetailsClosesOrShowsTheRefusal() {
        // 5002 is paid but not shipped, so the details screen's cancel succeeds; the shipped 5003
        // is refused.
        JsonObject paid = Seed.order("5002", null), shipped = Seed.order("5003", null);
        OrderDetailsActivity details = details(Seed.str(paid, "order_id"));
        Wait.until("the details", () -> "买家已付款".equals(text(details, R.id.tv_order_status)));
        Ui.tap(details.findViewById(R.id.tv_delete_order));
        answer("要取消此订单", "去意已决");
        Wait.until("the screen closed", details::isFinishing);
        assertEquals("CANCEL", Seed.str(paid, "order_status_code"));
        assertEquals("订单已取消", Ui.toast());

        OrderDetailsActivity other = details(Seed.str(shipped, "order_id"));
        Wait.until("the details", () -> "卖家已发货".equals(text(other, R.id.tv_order_status)));
        Ui.tap(other.findViewById(R.id.tv_delete_order));
        answer("要取消此订单", "去意已决");
        // The server's refusal is shown as a toast; the screen stays open and the status stays
        // WAITRECEIVE.
        Wait.until("the refusal", () -> "该订单不能取消".equals(Ui.toast()));
        assertFalse(other.isFinishing());
        assertEquals("WAITRECEIVE", Seed.str(shipped, "order_status_code"));
    }

    /** "查看物流" on a shipped order shows its one parcel's timeline. */
    @Test
    public void trackingAWholeShipment() {
        String sn = Seed.str(Seed.order("5003", null), "order_sn");
        OrderListActivity list = open("WAITRECEIVE");
        Wait.until("the shipped order", () -> row(list, sn) != null);
        Ui.tap(row(list, sn).findViewById(R.id.tv_cancel));
        Intent started = shadowOf(list).getNextStartedActivity();
        // A single-parcel order opens LogisticsActivity directly; the split shipment below opens
        // SeparateLogisticsActivity instead.
        assertEquals(LogisticsActivity.class.getName(), started.getComponent().getClassName());
        LogisticsActivity track = Robolectric.buildActivity(LogisticsActivity.class, started).setup().get();
        // The header is read through its field because the timeline rows reuse the same view id.
        Wait.until("the parcel", () -> "运输中".equals(header(track)));
        assertEquals("快递单号：SF1080018888", text(track, R.id.courier_number));
        assertEquals("订单编号：" + sn, text(track, R.id.order_number));
        assertEquals("95338", text(track, R.id.official_phone));
        RecyclerView timeline = track.findViewById(R.id.recycler);
        // Two trace entries come from the seeded parcel, newest first.
        assertEquals(2, timeline.getAdapter().getItemCount());
        assertTrue(Ui.shows(Ui.row(timeline, "派件员正在派件"), "派送中"));
        assertTrue(Ui.shows(Ui.row(timeline, "快件已揽收"), "已揽件"));
    }

    /** A split shipment lists its parcels; a parcel opens its own timeline. */
    @Test
    public void trackingASplitShipmentParcelByParcel() {
        // The edit runs after Seed has renumbered the parcels, so the added parcel keeps its
        // doc_id, built from the new order id plus "9"; delivery_type "2" marks the shipment as
        // split.
        JsonObject split = Seed.order("5003", o -> {
            o.addProperty("delivery_type", "2");
            JsonArray parcels = o.getAsJsonArray("express");
            parcels.add(JsonParser.parseString("{\"doc_id\":\"" + o.get("order_id").getAsString() + "9\",\"status\":\"0\","
                    + "\"state_desc\":\"已揽件\",\"shipping_name\":\"中通快递\",\"invoice_no\":\"ZT2026001\",\"official_phone\":\"95311\","
                    + "\"original_img_new\":\"\",\"traces\":[{\"status\":\"【宁波市】快件已揽收\",\"time\":\"2024-05-19 20:00:00\"}]}"));
        });
        String sn = Seed.str(split, "order_sn");
        OrderListActivity list = open("WAITRECEIVE");
        Wait.until("the shipped order", () -> row(list, sn) != null);
        Ui.tap(row(list, sn).findViewById(R.id.tv_cancel));
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(SeparateLogisticsActivity.class.getName(), started.getComponent().getClassName());
        SeparateLogisticsActivity parcels = Robolectric.buildActivity(SeparateLogisticsActivity.class, started).setup().get();
        RecyclerView rows = parcels.findViewById(R.id.recycler);
        // The adapter is null until the parcels load, so it is null-checked before being counted.
        Wait.until("the parcels", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertTrue(Ui.shows(Ui.row(rows, "顺丰速运：SF1080018888"), "正在派件"));
        View second = Ui.row(rows, "中通快递：ZT2026001");
        // The parcel row shows its own label, 快递揽件, while the timeline header shows the parcel's
        // state_desc, 已揽件.
        assertTrue(Ui.shows(second, "快递揽件"));

        Ui.tap(second);
        LogisticsActivity track = Robolectric.buildActivity(LogisticsActivity.class,
                shadowOf(parcels).getNextStartedActivity()).setup().get();
        Wait.until("the second parcel", () -> "快递单号：ZT2026001".equals(text(track, R.id.courier_number)));
        assertEquals("已揽件", header(track));
        RecyclerView timeline = track.findViewById(R.id.recycler);
        assertEquals(1, timeline.getAdapter().getItemCount());
        assertTrue(Ui.row(timeline, "【宁波市】快件已揽收") != null);
    }

    /** The order list as the Mine tab's order strip opens it. */
    private static OrderListActivity open(String type) {
        // The TYPE extra selects the starting tab: ALL, WAITPAY, FINISH or WAITRECEIVE.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        intent.putExtra("TYPE", type);
        return Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
    }

    private static OrderDetailsActivity details(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }

    /**
     * Order rows are direct children of ll_order_list, not rows of a RecyclerView, so they are
     * walked by index.
     */
    private static ViewGroup rows(OrderListActivity list) {
        return list.findViewById(R.id.ll_order_list);
    }

    /** The shown row of the order with this order_sn, or null. */
    private static View row(OrderListActivity list, String sn) {
        ViewGroup rows = rows(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Matches on "订单编号：" with a full-width colon, unlike the after-sale list's half-width
            // "订单编号:".
            if (Ui.text(rows.getChildAt(i), "订单编号：" + sn) != null) return rows.getChildAt(i);
        }
        return null;
    }

    private static boolean allShow(OrderListActivity list, String state) {
        ViewGroup rows = rows(list);
        // An empty list passes trivially, so callers also check that the list has rows.
        for (int i = 0; i < rows.getChildCount(); i++) if (!Ui.shows(rows.getChildAt(i), state)) return false;
        return true;
    }

    /** Answers the confirmation dialog with this title by the button with this text. */
    private static void answer(String title, String button) {
        CommonTwoButtonDialog dialog = Ui.dialog(CommonTwoButtonDialog.class);
        View root = dialog.getWindow().getDecorView();
        // Checking the title first makes sure the right dialog is being answered before a button
        // is tapped.
        assertTrue(Ui.shows(root, title));
        Ui.tap(root, button);
    }

    /** The parcel's state line at the top (the timeline rows carry views of the same id). */
    private static String header(LogisticsActivity track) {
        // ReflectionHelpers reads the activity's private field named state.
        return ReflectionHelpers.<TextView>getField(track, "state").getText().toString();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
