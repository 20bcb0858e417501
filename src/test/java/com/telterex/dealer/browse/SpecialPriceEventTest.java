/*
 * Drives the special-price event page as a banner would open it, with a promActivity passed as the
 * index_banner extra, and checks its coupon, recommended and goods sections, the receive-all
 * button, the buy button and what a guest gets instead. Outcomes are read back from the
 * StandInServer store's JSON data, its user_coupons and cart arrays, through helpers that filter
 * by user and by coupon or goods id, and from the store's list of received requests. The first
 * test clears the user's event coupons before logging in, since the second test shows that
 * receiving held coupons again is refused.
 */
package com.telterex.dealer.browse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Touch;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.model.promActivity;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.SpecialPerformanceActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.widget.dialog.SpecialPerformanceDailog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class SpecialPriceEventTest {

    /** The special-price page as an event banner would open it. */
    static SpecialPerformanceActivity open() {
        // Only the header text, background colour and banner image are set; the header text
        // becomes the page title checked in the first test.
        promActivity event = new promActivity();
        event.setInside_header("夏日特价");
        event.setInside_bgcolor("#FFE4E1");
        promActivity.InsideBannerBean banner = new promActivity.InsideBannerBean();
        // The banner image URL is built on APPConfig.getServerRoot.
        banner.setImg(APPConfig.getServerRoot() + "img/special_banner.png");
        event.setInside_banner(banner);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialPerformanceActivity.class);
        intent.putExtra("index_banner", event);
        return Robolectric.buildActivity(SpecialPerformanceActivity.class, intent).setup().get();
    }

    /** The user holds none of the page's coupons yet. */
    static void withoutEventCoupons(String userId) {
        // Entries are removed from the JsonArray that data() returns.
        JsonArray held = StandInServer.store().data().getAsJsonArray("user_coupons");
        // Walks from the end so removing index i does not shift the entries still to visit.
        for (int i = held.size() - 1; i >= 0; i--) {
            JsonObject c = held.get(i).getAsJsonObject();
            // String.matches needs the whole id to match, so 80[123] takes exactly 801, 802 and
            // 803.
            if (userId.equals(c.get("user_id").getAsString()) && c.get("coupon_id").getAsString().matches("80[123]")) held.remove(i);
        }
    }

    /**
     * Ids go into a set, so duplicates count once and containsAll checks ignore order.
     */
    static Set<String> coupons(String userId) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : StandInServer.store().data().getAsJsonArray("user_coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (userId.equals(c.get("user_id").getAsString())) ids.add(c.get("coupon_id").getAsString());
        }
        return ids;
    }

    /**
     * Sums goods_num over every cart line of that user and goods, so several lines for one goods
     * add up; it returns 0 when there is none.
     */
    static int inCart(String userId, String goodsId) {
        int n = 0;
        for (JsonElement e : StandInServer.store().data().getAsJsonArray("cart")) {
            JsonObject line = e.getAsJsonObject();
            if (userId.equals(line.get("user_id").getAsString()) && goodsId.equals(line.get("goods_id").getAsString())) {
                n += line.get("goods_num").getAsInt();
            }
        }
        return n;
    }

    @Before
    public void newProcess() {
        Ui.newProcess();
    }

    @Test
    public void theEventPageShowsItsSectionsGivesItsCouponsAndAddsGoodsToTheCart() {
        // Cleared before logging in so the receive-all tap below finds none of the three coupons
        // already held.
        withoutEventCoupons("1004");
        Session.logIn("1004");
        Session.pastSplash();
        SpecialPerformanceActivity page = open();
        assertEquals("夏日特价", ((TextView) page.findViewById(R.id.tv_base_header_title)).getText().toString());
        RecyclerView coupons = page.findViewById(R.id.recycler_coupon);
        RecyclerView recommended = page.findViewById(R.id.recycler_recommend);
        RecyclerView goods = page.findViewById(R.id.recycler_goodies);
        // The checks below read all three sections, so the wait needs rows in each.
        Wait.until("the three sections", () -> coupons.getAdapter().getItemCount() > 0
                && recommended.getAdapter().getItemCount() > 0 && goods.getAdapter().getItemCount() > 0);
        assertEquals("限时领券", ((TextView) page.findViewById(R.id.tv_coupon)).getText().toString());
        assertEquals(3, coupons.getAdapter().getItemCount());
        assertEquals("10.00", Ui.text(coupons, 0, R.id.tv_money));
        assertEquals(2, recommended.getAdapter().getItemCount());
        assertEquals("每日坚果礼盒", Ui.text(recommended, 0, R.id.tv_name));
        assertEquals(4, goods.getAdapter().getItemCount());
        assertEquals("烟酰胺精华液", Ui.text(goods, 0, R.id.tv_name));

        // Scrolled to the bottom the page asks for more; there is none, so the end shows.
        NestedScrollView scroll = page.findViewById(R.id.scroll_layout);
        // The scroll view gets an exact 1080 by 300 size so its content can be taller than it.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 300);
        // Scrolls to content height minus the 300-pixel viewport, the very bottom; content 2000
        // pixels high scrolls to 1700.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - 300);
        Wait.until("the end of the list", () -> page.layout_bottom.getVisibility() == View.VISIBLE);
        // A page 2 request was made and the count stays at 4, so the second page added nothing.
        assertEquals("2", StandInServer.store().last("api.Activity/promActivityModule3").params.get("p"));
        assertEquals(4, goods.getAdapter().getItemCount());

        // One tap receives every coupon of the page.
        Ui.tap(page.findViewById(R.id.image_receive));
        // The receipt is recognised by its dialog class, not just by any dialog being shown.
        Wait.until("the receipt", () -> ShadowDialog.getLatestDialog() instanceof SpecialPerformanceDailog);
        Dialog receipt = ShadowDialog.getLatestDialog();
        assertEquals("全部限时领券已发放到您账户", ((TextView) receipt.findViewById(R.id.tv_content)).getText().toString());
        // containsAll tolerates other coupons the user may hold.
        assertTrue(coupons("1004").containsAll(java.util.Arrays.asList("801", "802", "803")));

        // The buy button puts the goods in the cart.
        int before = inCart("1004", "102");
        // The count is taken just before this tap, so the check holds whatever the cart already
        // had.
        Touch.tap(Touch.row(goods, 0).findViewById(R.id.image_buy));
        // Exactly one more unit of goods 102 for this user.
        Wait.until("the cart line", () -> inCart("1004", "102") == before + 1);
        Wait.until("the toast", () -> "加入购物车成功".equals(Ui.toast()));
    }

    @Test
    public void couponsAlreadyHeldAreRefusedWithTheServersWords() {
        // This user's coupons are not cleared, so the first tap may find some already held; the
        // wait only needs all three held afterwards.
        Session.logIn("1001");
        Session.pastSplash();
        SpecialPerformanceActivity page = open();
        RecyclerView coupons = page.findViewById(R.id.recycler_coupon);
        Wait.until("the coupons", () -> coupons.getAdapter().getItemCount() > 0);
        Ui.tap(page.findViewById(R.id.image_receive));
        Wait.until("every coupon held", () -> coupons("1001").containsAll(java.util.Arrays.asList("801", "802", "803")));
        // Earlier toasts are dropped so Ui.toast reads the refusal from the second tap.
        ShadowToast.reset();
        Ui.tap(page.findViewById(R.id.image_receive));
        Wait.until("the refusal", () -> "您已领取过该优惠券".equals(Ui.toast()));
    }

    @Test
    public void aGuestsTapsOpenLoginAndSendNothing() {
        Session.pastSplash();
        SpecialPerformanceActivity page = open();
        RecyclerView goods = page.findViewById(R.id.recycler_goodies);
        Wait.until("the goods", () -> goods.getAdapter().getItemCount() > 0);
        // The request count before the guest's taps; since(mark, ...) later counts only what the
        // taps caused.
        int mark = Ui.mark();
        Ui.forgetStarts();
        // Ui.started pops each start, so each of the two assertions sees the LoginActivity start
        // made by its own tap.
        Ui.tap(page.findViewById(R.id.image_receive));
        assertEquals(LoginActivity.class.getName(), Ui.started().getComponent().getClassName());
        // tapIn taps the buy image inside row 0 rather than the row itself.
        Ui.tapIn(goods, 0, R.id.image_buy);
        assertEquals(LoginActivity.class.getName(), Ui.started().getComponent().getClassName());
        // settle runs the main looper for two seconds so any request the taps posted has been sent
        // before counting.
        Ui.settle();
        // Coupon-receive and add-to-cart requests after the mark must add up to zero.
        assertEquals(0, Ui.since(mark, "api.Coupon/couponReceive").size() + Ui.since(mark, "api.Cart/ajaxAddCart").size());
    }
}
