/*
 * Robolectric tests that walk the after-sale screens end to end. Each test copies a seeded order,
 * and sometimes an after-sale record, into the server's store through Seed under fresh ids, so its
 * changes reach no other test. Screens are chained by hand: a screen's recorded outgoing intent is
 * taken and the next activity is built from it. Wait.until covers the asynchronous loads and
 * submits. The checks read both the displayed texts and the JSON records the server now holds.
 */
package com.telterex.dealer.orders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.ui.activity.personalcenter.ApplyBackSaleActivity;
import com.telterex.dealer.ui.activity.personalcenter.ApplySuccessActivity;
import com.telterex.dealer.ui.activity.personalcenter.BackSaleActivity;
import com.telterex.dealer.ui.activity.personalcenter.BackSaleDetailsActivity;
import com.telterex.dealer.ui.activity.personalcenter.OrderDetailsActivity;
import com.telterex.dealer.ui.activity.personalcenter.RefundServiceActivity;
import com.telterex.dealer.ui.activity.personalcenter.SubmitReturnsActivity;
import com.telterex.dealer.ui.widget.dialog.CommonTwoButtonDialog;
import com.telterex.dealer.ui.widget.dialog.PhotoDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AfterSaleJobTest {

    /**
     * Runs before each test: logs in as user 1001, whose seeded orders Seed copies, and moves past
     * the splash so every screen opens signed in.
     */
    @Before
    public void signedIn() {
        Session.logIn("1001");
        Session.pastSplash();
    }

    /** "申请售后" on a finished order: return and refund, a reason, a photo from the gallery. */
    @Test
    public void applyingToReturnAGoodsWithAPhoto() throws Exception {
        // A copy of seeded order 5004 with new order, rec and parcel ids; null means no edits to
        // the copy.
        JsonObject order = Seed.order("5004", null);
        // The first goods line; its rec_id is what the details screen must hand to the choice
        // screen.
        JsonObject goods = order.getAsJsonArray("goods").get(0).getAsJsonObject();
        String recId = Seed.str(goods, "rec_id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("ORDER_ID", Seed.str(order, "order_id"));
        // setup() runs create, start and resume, but the goods list arrives from the server later,
        // hence the wait that follows.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        Wait.until("the order's goods", () -> Ui.shows(details.findViewById(R.id.goodlist), "每日坚果礼盒"));
        Ui.tap(details.findViewById(R.id.apply_after_sale));
        // Robolectric records started activities instead of launching them; getNextStartedActivity
        // pops that intent so the next screen can be built from it.
        Intent toChoice = shadowOf(details).getNextStartedActivity();
        assertEquals(recId, toChoice.getStringExtra("REC_ID"));

        ApplyBackSaleActivity choice = Robolectric.buildActivity(ApplyBackSaleActivity.class, toChoice).setup().get();
        Wait.until("the goods", () -> "每日坚果礼盒".equals(text(choice, R.id.tv_title)));
        Ui.tap(choice.findViewById(R.id.return_goods));
        // The return_goods choice leads to the return-and-refund form, which is stored as type "1"
        // below.
        RefundServiceActivity form = Robolectric.buildActivity(RefundServiceActivity.class,
                shadowOf(choice).getNextStartedActivity()).setup().get();
        // The amount and the return address come from the server, so the text is polled until they
        // have loaded.
        Wait.until("the form", () -> "退款金额：59.00".equals(text(form, R.id.refund_amount)));
        assertTrue(text(form, R.id.address).contains("PMD售后中心"));

        Ui.tap(form.findViewById(R.id.refund_reason));
        // The reason picker is a PopupWindow, fetched as the latest popup the application showed.
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView reasonList = reasons.getContentView().findViewById(R.id.recycler);
        // Tapping the row's checkbox both chooses the reason and, as the next assertion checks,
        // copies it into the form's reason field.
        Ui.tap(Ui.row(reasonList, "商品质量问题").findViewById(R.id.cb_choice));
        assertEquals("商品质量问题", text(form, R.id.reason));
        ((EditText) form.findViewById(R.id.explain)).setText("盒子压坏了");

        Ui.tap(form.findViewById(R.id.photo1));
        // PhotoDialog is found as the showing dialog of that class and answered by its button
        // text.
        Ui.tap(Ui.dialog(PhotoDialog.class).getWindow().getDecorView(), "从相册选择");
        // The form asks for a picture with startActivityForResult and ACTION_PICK; receiveResult
        // hands back a real file URI so the form has an actual image to upload.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(smallPhoto())));

        Ui.tap(form.findViewById(R.id.submission));
        // Submitting runs asynchronously and the form finishes only after the server answers, so
        // waiting on isFinishing keeps the checks below after the request.
        Wait.until("the success page", form::isFinishing);
        Intent toSuccess = shadowOf(form).getNextStartedActivity();
        assertEquals(ApplySuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        // The success screen's return_id extra identifies the record the server stored.
        JsonObject applied = Seed.find("returns", "return_id", toSuccess.getStringExtra("return_id"));
        assertEquals(recId, Seed.str(applied, "rec_id"));
        // Type "1" is the return-and-refund path (the refund-only form in the last test stores
        // "0"); status "0" is the new state, shown as 审核中.
        assertEquals("1", Seed.str(applied, "type"));
        assertEquals("0", Seed.str(applied, "status"));
        assertEquals("商品质量问题", Seed.str(applied, "return_reason"));
        assertEquals("盒子压坏了", Seed.str(applied, "describe"));
        String voucher;
        // Like Seed's readers, this takes the store's lock so the voucher array is not read while
        // the server changes it.
        synchronized (Seed.store()) {
            assertEquals(1, applied.getAsJsonArray("voucher").size());
            voucher = applied.getAsJsonArray("voucher").get(0).getAsString();
        }
        // The voucher is a path under uploads/, and the store must hold an upload at that path.
        assertTrue(voucher.startsWith("uploads/return_goods_"));
        assertNotNull(Seed.store().upload(voucher));
        // Applying marks the goods as no longer returnable on the server's copy of the order.
        assertEquals("0", Seed.str(goods, "can_return"));

        ApplySuccessActivity success = Robolectric.buildActivity(ApplySuccessActivity.class, toSuccess).setup().get();
        Wait.until("the application's state", () -> "审核中".equals(text(success, R.id.state)));
        assertEquals(View.VISIBLE, success.findViewById(R.id.cancel_apply).getVisibility());
        // A freshly built list must already include the new application.
        BackSaleActivity list = Robolectric.buildActivity(BackSaleActivity.class).setup().get();
        RecyclerView rows = list.recyclerview.getRecyclerView();
        String orderId = Seed.str(order, "order_id");
        Wait.until("the application listed", () -> Ui.row(rows, "订单编号:" + orderId) != null);
        // The row's label joins type and state with two spaces, exactly as asserted.
        assertTrue(Ui.shows(Ui.row(rows, "订单编号:" + orderId), "退货退款  审核中"));
    }

    /** The Mine strip's "售后" lists my after-sales; a finished one is deleted. */
    @Test
    public void myAfterSaleListAndDeletingARecord() {
        JsonObject order = Seed.order("5004", null);
        // Type 0 with status 5 gives a finished refund-only record, shown as 仅退款 退款成功; Seed also
        // sets the goods' can_return to 0.
        JsonObject refunded = Seed.afterSale(order, 0, 5);
        String orderId = Seed.str(order, "order_id");
        ActivityController<BackSaleActivity> list = Robolectric.buildActivity(BackSaleActivity.class).setup();
        RecyclerView rows = list.get().recyclerview.getRecyclerView();
        Wait.until("the record", () -> Ui.row(rows, "订单编号:" + orderId) != null);
        View row = Ui.row(rows, "订单编号:" + orderId);
        assertTrue(Ui.shows(row, "仅退款 退款成功"));
        assertTrue(Ui.shows(row, "每日坚果礼盒"));

        // button2 is the row's delete action; it first asks for confirmation.
        Ui.tap(row.findViewById(R.id.button2));
        CommonTwoButtonDialog confirm = Ui.dialog(CommonTwoButtonDialog.class);
        assertTrue(Ui.shows(confirm.getWindow().getDecorView(), "确定删除该售后记录吗？"));
        Ui.tap(confirm.getWindow().getDecorView(), "确定");
        // Deletion and the list refresh are both asynchronous, so the wait requires the server
        // record and the row to be gone together.
        Wait.until("the record gone", () -> Seed.find("returns", "return_id", Seed.str(refunded, "return_id")) == null
                && Ui.row(rows, "订单编号:" + orderId) == null);
        assertEquals("删除成功", Ui.toast());
    }

    /** A record's details from the list, then "撤销申请": the list shows it withdrawn. */
    @Test
    public void afterSaleDetailsAndWithdrawingTheApplication() {
        JsonObject order = Seed.order("5004", null);
        // Type 1 with status 0: a pending return-and-refund that can still be withdrawn.
        JsonObject pending = Seed.afterSale(order, 1, 0);
        String orderId = Seed.str(order, "order_id");
        ActivityController<BackSaleActivity> list = Robolectric.buildActivity(BackSaleActivity.class).setup();
        RecyclerView rows = list.get().recyclerview.getRecyclerView();
        Wait.until("the record", () -> Ui.row(rows, "订单编号:" + orderId) != null);
        assertTrue(Ui.shows(Ui.row(rows, "订单编号:" + orderId), "退货退款  审核中"));

        // button1 opens the details; the intent carries the return_id under the GOOD_ID extra, as
        // asserted next.
        Ui.tap(Ui.row(rows, "订单编号:" + orderId).findViewById(R.id.button1));
        Intent toDetails = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(Seed.str(pending, "return_id"), toDetails.getStringExtra("GOOD_ID"));
        // Pausing and stopping the list here lets the restart below replay its lifecycle, which is
        // when it is expected to reload.
        list.pause().stop();
        BackSaleDetailsActivity details = Robolectric.buildActivity(BackSaleDetailsActivity.class, toDetails).setup().get();
        Wait.until("the details", () -> "审核中".equals(text(details, R.id.state)));
        assertEquals("退款原因：商品质量问题", text(details, R.id.tv_reason));
        assertEquals("订单编号：" + Seed.str(order, "order_sn"), text(details, R.id.tv_order_number));
        assertEquals("收件人：PMD售后", text(details, R.id.name_shoujianren));
        assertEquals("每日坚果礼盒", text(details, R.id.tv_title));
        // The picture group lists the record's vouchers: one for this copied record.
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.picture_group)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.cancel_apply).getVisibility());

        Ui.tap(details.findViewById(R.id.cancel_apply));
        Wait.until("the details closed", details::isFinishing);
        assertEquals("已撤销申请", Ui.toast());
        // Withdrawing sets status -2 and gives the goods can_return "1" again, undoing the 0 that
        // afterSale set.
        assertEquals("-2", Seed.str(pending, "status"));
        assertEquals("1", Seed.str(order.getAsJsonArray("goods").get(0).getAsJsonObject(), "can_return"));
        // Bringing the list back to the foreground must reload it, so the row ends up showing
        // 用户已取消.
        list.restart().start().resume();
        Wait.until("the list shows it withdrawn", () -> Ui.shows(Ui.row(rows, "订单编号:" + orderId), "用户已取消"));
    }

    /** "填写快递" on a return waiting for the goods: the courier number is sent and the list follows. */
    @Test
    public void submittingTheCourierNumberOfAReturn() {
        JsonObject order = Seed.order("5004", null);
        // Status 7 is the state shown as 待买家寄回, where the courier number can be filled in.
        JsonObject waiting = Seed.afterSale(order, 1, 7);
        String orderId = Seed.str(order, "order_id");
        ActivityController<BackSaleActivity> list = Robolectric.buildActivity(BackSaleActivity.class).setup();
        RecyclerView rows = list.get().recyclerview.getRecyclerView();
        Wait.until("the record", () -> Ui.row(rows, "订单编号:" + orderId) != null);
        Ui.tap(Ui.row(rows, "订单编号:" + orderId).findViewById(R.id.button1));
        list.pause().stop();
        BackSaleDetailsActivity details = Robolectric.buildActivity(BackSaleDetailsActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        Wait.until("the details", () -> "待买家寄回".equals(text(details, R.id.state)));
        Ui.tap(details.findViewById(R.id.fill_express));
        // fill_express closes the details at once, so this is checked without waiting.
        assertTrue(details.isFinishing());

        SubmitReturnsActivity courier = Robolectric.buildActivity(SubmitReturnsActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ((EditText) courier.findViewById(R.id.company)).setText("顺丰速运");
        ((EditText) courier.findViewById(R.id.odd_numbers)).setText("SF3030303030");
        // The submit stores status "2" and both courier fields; the reloaded list then reads
        // 买家已发货.
        Ui.tap(courier.findViewById(R.id.submission));
        Wait.until("the screen closed", courier::isFinishing);
        assertEquals("提交成功", Ui.toast());
        assertEquals("2", Seed.str(waiting, "status"));
        assertEquals("顺丰速运", Seed.str(waiting, "express_name"));
        assertEquals("SF3030303030", Seed.str(waiting, "express_sn"));
        list.restart().start().resume();
        Wait.until("the list shows it shipped back", () -> Ui.shows(Ui.row(rows, "订单编号:" + orderId), "买家已发货"));
    }

    /** The forms' own checks: receipt status and reason for a refund, courier number and company; a refused delete. */
    @Test
    public void afterSaleFormsShowTheirOwnMessages() {
        JsonObject order = Seed.order("5004", null);
        String recId = Seed.str(order.getAsJsonArray("goods").get(0).getAsJsonObject(), "rec_id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundServiceActivity.class);
        // The refund-only path's extras: TYPE_KEY REFUND, the goods' rec_id, and REQUEST_TYPE "0".
        intent.putExtra("TYPE_KEY", "REFUND");
        intent.putExtra("REC_ID", recId);
        intent.putExtra("REQUEST_TYPE", "0");
        RefundServiceActivity refund = Robolectric.buildActivity(RefundServiceActivity.class, intent).setup().get();
        // Only the prefix is awaited; the amount itself is not checked here.
        Wait.until("the form", () -> text(refund, R.id.refund_amount).startsWith("退款金额"));
        // The number of requests the store has logged so far, so the later check can show that
        // failed validation sent nothing.
        int sent = Seed.store().requests().size();
        Ui.tap(refund.findViewById(R.id.submission));
        assertEquals("您是否收到货呢？", Ui.toast());
        // Answered "未收到货", then changed to "已收到货": the last answer is sent.
        Ui.tap(refund.findViewById(R.id.not_received));
        Ui.tap(refund.findViewById(R.id.received));
        Ui.tap(refund.findViewById(R.id.submission));
        // Validation runs in order: receipt answer first, then reason.
        assertEquals("请选择退货原因", Ui.toast());
        assertEquals(sent, Seed.store().requests().size());
        ((TextView) refund.findViewById(R.id.reason)).setText("不想要了");
        Ui.tap(refund.findViewById(R.id.submission));
        Wait.until("the application", refund::isFinishing);
        // Found by rec_id, which belongs to this test alone because Seed gave the copy fresh ids.
        JsonObject applied = Seed.find("returns", "rec_id", recId);
        assertEquals("0", Seed.str(applied, "type"));
        // is_receive "1" is the last answer given, 已收到货.
        assertEquals("1", Seed.str(applied, "is_receive"));

        Intent toCourier = new Intent(RuntimeEnvironment.getApplication(), SubmitReturnsActivity.class);
        toCourier.putExtra("return_id", Seed.str(applied, "return_id"));
        SubmitReturnsActivity courier = Robolectric.buildActivity(SubmitReturnsActivity.class, toCourier).setup().get();
        // The courier form checks the number before the company, so each empty field gets its own
        // message.
        Ui.tap(courier.findViewById(R.id.submission));
        assertEquals("填写快递单号！", Ui.toast());
        ((EditText) courier.findViewById(R.id.odd_numbers)).setText("SF1");
        Ui.tap(courier.findViewById(R.id.submission));
        assertEquals("填写快递公司！", Ui.toast());

        ActivityController<BackSaleActivity> list = Robolectric.buildActivity(BackSaleActivity.class).setup();
        RecyclerView rows = list.get().recyclerview.getRecyclerView();
        String orderId = Seed.str(order, "order_id");
        Wait.until("the record", () -> Ui.row(rows, "订单编号:" + orderId) != null);
        // The record applied above is still pending, so the server refuses the delete with a
        // message and keeps the record.
        Ui.tap(Ui.row(rows, "订单编号:" + orderId).findViewById(R.id.button2));
        Ui.tap(Ui.dialog(CommonTwoButtonDialog.class).getWindow().getDecorView(), "确定");
        Wait.until("the refusal", () -> "售后处理中，不能删除".equals(Ui.toast()));
        assertNotNull(Seed.find("returns", "return_id", Seed.str(applied, "return_id")));
    }

    /** A real small picture, as a gallery holds it. */
    private static File smallPhoto() throws Exception {
        // A real PNG in the app's cache directory, so the form can decode and upload it like a
        // gallery picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery_photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Reads a TextView's current text; a view with this id that is not a TextView throws
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
