/*
 * Drives the coupon screens under Robolectric against StandInServer. Each test builds a screen and
 * polls with Wait.until until the server's answer appears as list rows, found through Team.row. It
 * then taps through Team.tap and checks two things: the request the store recorded last for a
 * path, and the next activity the application started. myCouponsByStatusAndUseOne uses the seeded
 * user 1001. claimACouponInTheCentre registers its own user with Team.newUser and follows the
 * claimed coupon from the centre into its own list.
 */
package com.telterex.dealer.team;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.homepage.AllGoodsActivity;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.personalcenter.GiftVoucherActivity;
import com.telterex.dealer.ui.activity.personalcenter.ReceiveVoucherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My coupons by status and using one; claiming one in the coupon centre. */
@RunWith(AppTestRunner.class)
public class CouponTest {

    @Before
    public void signedIn() {
        // Resets the click-debounce static fields and the router context left behind by an earlier
        // test in the same sandbox, so that the first tap of this test is acted on.
        Team.freshClicks();
        Session.pastSplash();
    }

    /**
     * Pops the next started-activity intent the application recorded; each call consumes one, so a
     * test calls it once per navigation it expects.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The unused, used and expired tabs list my coupons as the server holds them; "去使用" opens the goods it is for. */
    @Test
    public void myCouponsByStatusAndUseOne() {
        Session.logIn("1001");
        GiftVoucherActivity mine = Robolectric.buildActivity(GiftVoucherActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recycler);
        // The first load is for the tab shown on opening, and the recorded userCoupon request
        // below proves it asked for type "0".
        Wait.until("my unused coupons", () -> Team.row(rows, "满100减10") != null);
        assertEquals("0", StandInServer.store().last("api.Coupon/userCoupon").params.get("type"));
        // A coupon of another status must not appear on this tab.
        assertNull(Team.row(rows, "家居品类券"));

        // Switching tabs sends a new request; waiting for a row of the new tab, not for the old
        // row to vanish, keeps the check from passing before the answer arrives.
        Team.tap(mine.findViewById(R.id.tv_already_used));
        Wait.until("my used coupons", () -> Team.row(rows, "家居品类券") != null);
        assertNull(Team.row(rows, "满100减10"));

        Team.tap(mine.findViewById(R.id.tv_invalid));
        Wait.until("my expired coupons", () -> Team.row(rows, "春节特惠券") != null);
        assertNull(Team.row(rows, "家居品类券"));

        // Back on the first tab, the coupon row's tv_to_use button must start AllGoodsActivity.
        Team.tap(mine.findViewById(R.id.tv_not_used));
        Wait.until("my unused coupons again", () -> Team.row(rows, "满100减10") != null);
        Team.tap(Team.row(rows, "满100减10").findViewById(R.id.tv_to_use));
        assertEquals(AllGoodsActivity.class.getName(), next().getComponent().getClassName());
    }

    /** A coupon claimed in the centre is marked claimed there and shows among mine, ready to use on its goods. */
    @Test
    public void claimACouponInTheCentre() {
        // A newly registered user, so the coupon centre's state depends only on what this test
        // claims.
        JsonObject user = Team.newUser();
        Team.logIn(user);
        ReceiveVoucherActivity centre = Robolectric.buildActivity(ReceiveVoucherActivity.class).setup().get();
        RecyclerView rows = centre.findViewById(R.id.recycler);
        Wait.until("the coupon centre", () -> Team.row(rows, "面膜专享券") != null);

        // On a centre row, tv_to_use sends the claim request, not a navigation.
        Team.tap(Team.row(rows, "面膜专享券").findViewById(R.id.tv_to_use));
        Wait.until("the claim", () -> "领取成功".equals(Team.toast()));
        // The claim must name coupon 802, the coupon behind the tapped row.
        assertEquals("802", StandInServer.store().last("api.Coupon/couponReceive").params.get("coupon_id"));
        // The centre reloads after the claim. This polls the adapter's model data because
        // is_received is a field, not a row text. It returns the flag as soon as coupon 802 is
        // found, and returns false, to keep waiting, while 802 is not yet listed.
        Wait.until("the reloaded centre", () -> {
            for (Object c : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
                com.telterex.dealer.model.VoucherCenter v = (com.telterex.dealer.model.VoucherCenter) c;
                if ("802".equals(String.valueOf(v.getCoupon_id()))) return v.getIs_received() == 1;
            }
            return false;
        });

        // my_coupon opens GiftVoucherActivity, and that screen is then built from the recorded
        // intent so it gets the same extras.
        Team.tap(centre.findViewById(R.id.my_coupon));
        Intent open = next();
        assertEquals(GiftVoucherActivity.class.getName(), open.getComponent().getClassName());
        GiftVoucherActivity mine = Robolectric.buildActivity(GiftVoucherActivity.class, open).setup().get();
        RecyclerView myRows = mine.findViewById(R.id.recycler);
        Wait.until("the claimed coupon among mine", () -> Team.row(myRows, "面膜专享券") != null);
        Team.tap(Team.row(myRows, "面膜专享券").findViewById(R.id.tv_to_use));
        Intent goods = next();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        // This coupon leads to the details of goods 101 through the GOODS_ID extra, while the
        // first test's coupon led to the all-goods list.
        assertEquals("101", goods.getStringExtra("GOODS_ID"));
    }
}
