/*
 * Runs the order flow under Robolectric for user 1004. Cart lines and coupons are set up through
 * the app's request layer, and the order, payment-method and payment-result screens are built
 * directly with the extras the app passes. Each test then checks both what the screens show and
 * the order, cart and balance records in the StandInServer store. Screens the app starts are not
 * run; nextStartedOf takes them as intents from the application's started-activity queue and drops
 * every intent it passes over, so tests must read them in the order the app starts them.
 */
package com.telterex.dealer.order;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.personalcenter.OrderDetailsActivity;
import com.telterex.dealer.ui.activity.personalcenter.OrderListActivity;
import com.telterex.dealer.ui.activity.shoppingcart.FillOrderActivity;
import com.telterex.dealer.ui.activity.shoppingcart.PaymentMethodActivity;
import com.telterex.dealer.ui.activity.shoppingcart.PaymentResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Filling in and submitting an order, paying for it, and the payment result. */
@RunWith(AppTestRunner.class)
public class OrderTest {

    /** User 1004 signed in as a login leaves it (with its payment password flag). */
    static void logIn1004() {
        // The payment-password flag is set on the bean before it is stored as the login user, so
        // the stored user carries the flag that the settle steps below rely on when they wait for
        // the password sheet.
        LoginUserBean u = Session.logIn("1004");
        u.setHas_pay_pwd(1);
        UserInfoConfig.getInstance().setLoginUser(u);
        Session.pastSplash();
    }

    /** The order form as the cart's check-out opens it. */
    static FillOrderActivity fillOrder(String cartId) {
        Bundle b = new Bundle();
        // PLACE_ORDER with a cart id is the same pair the payment result's next-group button sends
        // in the last test, so the form opens on exactly that cart line.
        b.putString("JUMP_STATE", "PLACE_ORDER");
        b.putString("cart_id", cartId);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FillOrderActivity.class).putExtras(b);
        // setup() takes the activity through create, start and resume, but the quote comes back by
        // request, so the price stays empty until the wait below passes.
        FillOrderActivity f = Robolectric.buildActivity(FillOrderActivity.class, i).setup().get();
        Wait.until("the order quote", () -> Ui.text(f, R.id.price).length() > 0);
        return f;
    }

    /**
     * Types the password into the sheet that the settle button opens; no confirm click follows,
     * and callers go straight to waiting for the next screen or a toast.
     */
    static void enterPayPassword(String pwd) {
        Wait.until("the password sheet", Ui::popupShowing);
        ((EditText) Ui.popup().findViewById(R.id.password)).setText(pwd);
    }

    /**
     * Scans every order in the store and overwrites id on each match, so the last match in array
     * order wins; returns null when the user has no order.
     */
    static String lastOrderOf(String userId) {
        String id = null;
        for (com.google.gson.JsonElement e : StandInServer.store().data().getAsJsonArray("orders")) {
            if (userId.equals(e.getAsJsonObject().get("user_id").getAsString())) id = e.getAsJsonObject().get("order_id").getAsString();
        }
        return id;
    }

    @Test
    public void theOrderIsFilledInWithACouponAndSubmitted_itListsUnderToPay() {
        // The cart is emptied first so lines left by other tests of user 1004 cannot change the
        // totals asserted below or the empty-cart check after submitting.
        Ui.emptyCart("1004");
        logIn1004();
        // Returns the cart_id of the new line, which fillOrder passes on as cart_id.
        String line = Ui.addToCart("1004", "110", "0", 1, "1");
        Ui.takeCoupon("804");
        FillOrderActivity f = fillOrder(line);
        // Quote before any coupon: ¥45.00 to pay for one unit of goods 110, with ¥10.00 freight
        // and 5 points shown as the points discount.
        assertEquals("¥45.00", Ui.text(f, R.id.price));
        assertEquals("文三路4号", Ui.text(f, R.id.tv_address_place));
        assertEquals("¥10.00", Ui.text(f, R.id.freight));
        assertEquals("5积分", Ui.text(f, R.id.integral_discount));

        Ui.click(f.findViewById(R.id.coupon_number));
        Wait.until("the coupon sheet", Ui::popupShowing);
        View sheet = Ui.popup();
        // The coupon taken above is found by its title, then its check box is found in the same
        // row.
        Ui.click(Ui.inRow(Ui.withText(sheet, R.id.title, "新人专享券"), R.id.cb_check));
        Ui.click(sheet.findViewById(R.id.complete));
        // Choosing the ¥5.00 coupon requotes: 45.00 − 5.00 = 40.00, which is also the order_amount
        // the store records once the order is created.
        Wait.until("the quote with the coupon", () -> "¥40.00".equals(Ui.text(f, R.id.price)));
        assertEquals("¥5.00", Ui.text(f, R.id.item_coupon));

        Ui.click(f.findViewById(R.id.settlement));
        enterPayPassword("112233");
        // The right password creates the order and leads to the payment-method screen, whose
        // intent carries the created order under CREATEORDER.
        Intent pay = nextStartedOf(PaymentMethodActivity.class);
        String orderId = lastOrderOf("1004");
        JsonObject order = Ui.order(orderId);
        assertEquals("WAITPAY", order.get("order_status_code").getAsString());
        assertEquals("40.00", order.get("order_amount").getAsString());
        assertEquals("804", order.get("coupon_id").getAsString());
        // Submitting removes the ordered line from the server cart.
        assertTrue(Ui.cart("1004").isEmpty());
        assertNotNull(pay.getSerializableExtra("CREATEORDER"));

        Bundle b = new Bundle();
        b.putString("TYPE", "WAITPAY");
        // A fresh order list filtered by TYPE WAITPAY must show the new order, found by its
        // order-number label.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtras(b)).setup().get();
        String label = "订单编号：" + order.get("order_sn").getAsString();
        Wait.until("the order under to pay", () -> Ui.withText(list.getWindow().getDecorView(), R.id.tv_label, label) != null);
    }

    @Test
    public void balancePaymentNeedsTheRightPayPassword_andPaysTheOrder() {
        Ui.emptyCart("1004");
        logIn1004();
        // The balance is read before paying so the last assertion can compare against it.
        double balance = StandInServer.store().user("1004").get("user_electronic").getAsDouble();
        String line = Ui.addToCart("1004", "110", "0", 1, "1");
        FillOrderActivity f = fillOrder(line);
        // Switching to balance payment requotes: the full 45.00 comes from balance, leaving ¥0.00,
        // and the requote request carries user_electronic 45.00.
        Ui.click(f.findViewById(R.id.iv_pay_mode));
        Wait.until("the quote paid by balance", () -> "¥0.00".equals(Ui.text(f, R.id.price)));
        assertEquals("45.00", StandInServer.store().last("api.Order/orderBeforeInfo2").params.get("user_electronic"));

        Ui.click(f.findViewById(R.id.settlement));
        // A wrong password brings the error toast and leaves the single cart line in place, so no
        // order was submitted; settle is then clicked again for a fresh sheet.
        enterPayPassword("000000");
        Ui.waitToast("支付密码错误");
        assertEquals(1, Ui.cart("1004").size());

        Ui.click(f.findViewById(R.id.settlement));
        enterPayPassword("112233");
        // With the right password the flow reaches the result screen, whose CREATEORDER extra is
        // the order id.
        Intent result = nextStartedOf(PaymentResultActivity.class);
        JsonObject order = Ui.order(result.getStringExtra("CREATEORDER"));
        assertEquals("WAITSEND", order.get("order_status_code").getAsString());
        // Paid orders move to WAITSEND and the balance drops by exactly the 45.00 quote; the 0.001
        // delta absorbs double rounding.
        assertEquals(balance - 45, StandInServer.store().user("1004").get("user_electronic").getAsDouble(), 0.001);
    }

    @Test
    public void weChatAndAlipayGoThroughTheBillingStandIn_andTheOrderStaysUnpaid() {
        logIn1004();
        // placeOrder with "0" as its last argument gives an order this test expects to stay
        // unpaid; the last test pairs "45" with a paid one.
        String orderId = Session.placeOrder("110", 1, "0");
        String sn = Ui.order(orderId).get("order_sn").getAsString();
        Bundle b = new Bundle();
        // The create_order and order_sn extras open the payment-method screen for an order that
        // already exists.
        b.putString("create_order", "create_order");
        b.putString("order_sn", sn);
        ActivityController<PaymentMethodActivity> c = Robolectric.buildActivity(PaymentMethodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentMethodActivity.class).putExtras(b)).setup();
        PaymentMethodActivity p = c.get();
        View methods = p.findViewById(R.id.recycler);
        Wait.until("the payment methods", () -> Ui.withText(methods, R.id.name, "支付宝支付") != null);

        // getCode requests are counted first, so the next click can be shown to add none.
        long codes = StandInServer.store().requests().stream().filter(r -> r.path().equals("api.Pay/getCode")).count();
        Ui.click(p.findViewById(R.id.confirm_payment)); // WeChat, checked first: its mini program, no request of ours
        assertEquals(codes, StandInServer.store().requests().stream().filter(r -> r.path().equals("api.Pay/getCode")).count());

        // Picking the second method and confirming while nothing can open its scheme yields the
        // install-first toast.
        Ui.click(Ui.inRow(Ui.withText(methods, R.id.name, "支付宝支付"), R.id.choice));
        Ui.click(p.findViewById(R.id.confirm_payment));
        Ui.waitToast("请先安装支付宝app");

        // Registers an activity for the VIEW intent on that scheme URI, so the package manager now
        // reports an app that can open it.
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        Ui.click(p.findViewById(R.id.confirm_payment));
        // The app opens the payment app by URI, so the intent may have no component; null accepts
        // any intent.
        Intent toAlipay = nextStartedOf(null);
        // The URI ends with the fixed unpaid suffix and this order's number, and getCode was asked
        // with pay_code tonglian.
        assertTrue(toAlipay.getData().toString().endsWith("standin-unpaid-" + sn));
        assertEquals("tonglian", StandInServer.store().last("api.Pay/getCode").params.get("pay_code"));

        // Pausing and resuming the payment screen mimics coming back from the payment app, which
        // leads the screen on to the result screen.
        c.pause().resume();
        Intent result = nextStartedOf(PaymentResultActivity.class);
        assertEquals(orderId, result.getStringExtra("CREATEORDER"));
        PaymentResultActivity r = Robolectric.buildActivity(PaymentResultActivity.class, result).setup().get();
        // The result screen asks for the order and, as it is still unpaid, shows the failure text;
        // the store keeps it at WAITPAY.
        Wait.until("the result", () -> "付款失败".equals(Ui.text(r, R.id.result)));
        assertEquals("WAITPAY", Ui.order(orderId).get("order_status_code").getAsString());
    }

    @Test
    public void thePaymentResultLeadsToTheOrder_backToShopping_andToTheNextCartGroup() {
        logIn1004();
        // With "45" as its last argument placeOrder gives an order the result screen shows as
        // paid, with ¥0.00 actually paid.
        String paid = Session.placeOrder("110", 1, "45");
        Bundle b = new Bundle();
        b.putString("SOURCE_KEY", "SOURCE");
        b.putSerializable("CREATEORDER", paid);
        ArrayList<String> groups = new ArrayList<>();
        groups.add("12345");
        // Data holds the remaining cart groups; with only 12345 in it, the next-group button opens
        // the order form for that cart id.
        b.putStringArrayList("Data", groups);
        PaymentResultActivity r = Robolectric.buildActivity(PaymentResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentResultActivity.class).putExtras(b)).setup().get();
        Wait.until("the result", () -> "已支付".equals(Ui.text(r, R.id.result)));
        assertEquals("实付：¥0.00", Ui.text(r, R.id.payfor));
        assertEquals("138****0004", Ui.text(r, R.id.phone));
        assertEquals("陈VIP", Ui.text(r, R.id.name));

        // Each button starts a screen, and nextStartedOf drains the queue up to the matching
        // intent, so these checks must follow the click order.
        Ui.click(r.findViewById(R.id.look_order));
        Intent details = nextStartedOf(OrderDetailsActivity.class);
        assertEquals(paid, details.getStringExtra("ORDER_ID"));
        Ui.click(r.findViewById(R.id.back_home));
        Intent home = nextStartedOf(MainActivity.class);
        // Back to shopping selects the first tab index of the main screen.
        assertEquals(MainActivity.TAG_INDEX_ONE, home.getIntExtra(MainActivity.SELECT_INDEX, -1));
        Ui.click(r.findViewById(R.id.im_jiesuan));
        Intent next = nextStartedOf(FillOrderActivity.class);
        assertEquals("PLACE_ORDER", next.getStringExtra("JUMP_STATE"));
        assertEquals("12345", next.getStringExtra("cart_id"));

        String unpaid = Session.placeOrder("110", 1, "0");
        Bundle u = new Bundle();
        u.putString("SOURCE_KEY", "SOURCE");
        u.putSerializable("CREATEORDER", unpaid);
        PaymentResultActivity failed = Robolectric.buildActivity(PaymentResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentResultActivity.class).putExtras(u)).setup().get();
        // For an unpaid order the same back_home button is relabelled as pay again, and clicking
        // it opens the order list filtered to WAITPAY.
        Wait.until("the failed result", () -> "重新付款".equals(Ui.text(failed, R.id.back_home)));
        Ui.click(failed.findViewById(R.id.back_home));
        Intent retry = nextStartedOf(OrderListActivity.class);
        assertEquals("WAITPAY", retry.getStringExtra("TYPE"));
    }

    /** The next started activity (of that class, when given), waiting while timers and requests finish. */
    static Intent nextStartedOf(Class<?> type) {
        // A one-element array lets the lambda hand its match out, since a lambda can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        Wait.until("a started " + (type == null ? "activity" : type.getSimpleName()), () -> {
            Intent i;
            // Each check drains the queue: intents of other classes are consumed and lost, and the
            // loop stops at the first match; an empty queue returns false so the wait checks
            // again.
            while ((i = Ui.nextStarted()) != null) {
                // A null type takes any intent, including implicit ones without a component;
                // otherwise the component's class name must equal the type's.
                if (type == null || (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()))) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
