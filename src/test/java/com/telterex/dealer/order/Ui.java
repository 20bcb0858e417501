package com.telterex.dealer.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.dealer.Wait;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.server.StandInServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the order tests look at on screens, and set-up of the stand-in server's cart. */
final class Ui {
    private Ui() {
    }

    /** Lays a view tree out at phone size, as a window would, so lists bind their rows. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** Every shown TextView under root with this id, laid out first. */
    static List<TextView> texts(View root, int id) {
        layout(root);
        List<TextView> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if ((id == 0 || v.getId() == id) && v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, out);
        }
    }

    /** The shown view under root with this id (0: any) whose text is text. */
    static TextView withText(View root, int id, String text) {
        for (TextView t : texts(root, id)) if (text.contentEquals(t.getText())) return t;
        return null;
    }

    /** The shown view with this id in the same row (the nearest parent holding one) as the view. */
    static View inRow(View v, int id) {
        for (View p = (View) v.getParent(); p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            View found = p.findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The content of the popup window shown last, laid out. */
    static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = w == null ? null : w.getContentView();
        if (v != null) layout(v);
        return v;
    }

    static boolean popupShowing() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w != null && w.isShowing();
    }

    /** The text of the latest toast, whether plain or with an icon (a TextView as its view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String s = ShadowToast.getTextOfLatestToast();
        if (s != null) return s;
        View v = t.getView();
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    static void waitToast(String text) {
        Wait.until("the toast " + text, () -> text.equals(toast()));
    }

    /** A user's click: past the app's shared 500 ms double-click guard first. */
    static void click(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // ------------------------------------------------------------------ the server's cart

    /** The user's cart lines as the stand-in server holds them. */
    static List<JsonObject> cart(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : StandInServer.store().data().getAsJsonArray("cart")) {
            JsonObject l = e.getAsJsonObject();
            if (userId.equals(l.get("user_id").getAsString())) out.add(l);
        }
        return out;
    }

    /** Set-up: the user's cart starts empty on the server. */
    static void emptyCart(String userId) {
        JsonArray all = StandInServer.store().data().getAsJsonArray("cart");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (userId.equals(all.get(i).getAsJsonObject().get("user_id").getAsString())) all.remove(i);
        }
    }

    /** Set-up: a line put into the logged-in user's cart through the app's request layer. */
    static String addToCart(String userId, String goodsId, String itemId, int num, String payType) {
        Map<String, String> p = new HashMap<>();
        p.put("goods_id", goodsId);
        p.put("item_id", itemId);
        p.put("goods_num", String.valueOf(num));
        p.put("type", payType);
        p.put("cart_type", "0");
        AtomicReference<String> status = new AtomicReference<>();
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home", "api.Cart", "ajaxAddCart"), p,
                (s, msg, r) -> status.set(s), (s, msg) -> status.set("fail " + msg), null);
        Wait.until("the line added", () -> status.get() != null);
        assertEquals("1", status.get());
        String id = null;
        for (JsonObject l : cart(userId)) {
            if (goodsId.equals(l.get("goods_id").getAsString()) && payType.equals(l.get("pay_type").getAsString())) {
                id = l.get("cart_id").getAsString();
            }
        }
        return id;
    }

    /** Set-up: a line of goods the shop has taken off sale (it shows as invalid). */
    static String addInvalidLine(String userId, String goodsId) {
        String id = "9" + Long.toString(System.nanoTime() % 100000000L);
        JsonObject l = new JsonObject();
        l.addProperty("cart_id", id);
        l.addProperty("user_id", userId);
        l.addProperty("goods_id", goodsId);
        l.addProperty("item_id", "0");
        l.addProperty("goods_num", 1);
        l.addProperty("pay_type", "1");
        StandInServer.store().data().getAsJsonArray("cart").add(l);
        return id;
    }

    /** Set-up: the logged-in user takes a coupon through the app's request layer (or holds it already). */
    static void takeCoupon(String couponId) {
        Map<String, String> p = new HashMap<>();
        p.put("coupon_id", couponId);
        AtomicReference<String> done = new AtomicReference<>();
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home", "api.Coupon", "couponReceive"), p,
                (s, msg, r) -> done.set(s), (s, msg) -> done.set(msg), null);
        Wait.until("the coupon taken", () -> done.get() != null);
    }

    static JsonObject order(String orderId) {
        for (JsonElement e : StandInServer.store().data().getAsJsonArray("orders")) {
            if (orderId.equals(e.getAsJsonObject().get("order_id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
