/*
 * Checks four refusals: an upgrade package the member already holds, a coupon taken twice, cart
 * actions with nothing selected, and a selection costing more points than the user has. Each test
 * drives the real screens, and the cart tests compare the server's cart in the StandInServer store
 * before and after, so a refusal is shown to change nothing.
 */
package com.telterex.dealer.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the goods page, cart and order jobs rest on: refusals and the code's own checks. */
@RunWith(AppTestRunner.class)
public class RulesTest {

    @Test
    public void anUpgradePackageAtTheMembersOwnLevelIsRefusedWithTheServersMessage() {
        Session.logIn("1004");
        Session.pastSplash();
        Bundle b = new Bundle();
        // Goods 105 is opened as a member-upgrade package; its detail request asks for article
        // 104, which the assertion below pins.
        b.putString(GoodsDetailsActivity.GOODS_ID, "105");
        b.putString(GoodsDetailsActivity.TYPE_KEY, GoodsDetailsActivity.MEMBERUPGRADED);
        GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtras(b)).setup().get();
        Wait.until("the package", () -> Ui.text(a, R.id.tv_goods_name).length() > 0);
        assertEquals("104", StandInServer.store().last("api.Article/articleDetail").params.get("article_id"));
        // The cart size is taken before the attempt so the end can show the refusal added no line.
        int cartBefore = Ui.cart("1004").size();

        Ui.click(a.findViewById(R.id.tv_add_to_cart));
        Wait.until("the spec sheet", () -> Ui.popupShowing() && Ui.popup().findViewById(R.id.add_to_cart) != null);
        Ui.click(Ui.popup().findViewById(R.id.add_to_cart));
        // The refusal comes as a dialog with a title view, not a toast, so the wait checks that
        // the latest dialog is showing and has tv_title.
        Wait.until("the member dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您已是VIP会员，无需购买该升级礼包", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(cartBefore, Ui.cart("1004").size());
    }

    @Test
    public void aCouponTakenTwiceIsRefusedWithTheServersMessage() {
        Session.logIn("1004");
        Session.pastSplash();
        // Coupon 803 is taken first, so the sheet marks it as already taken, and tapping it again
        // gets the server's refusal toast.
        Ui.takeCoupon("803");
        GoodsDetailsActivity a = GoodsDetailsTest.open("103");
        Ui.click(a.findViewById(R.id.rl_coupon));
        Wait.until("the coupon sheet", Ui::popupShowing);
        TextView taken = (TextView) Ui.inRow(Ui.withText(Ui.popup(), R.id.title, "家居品类券"), R.id.choice);
        assertEquals("已领取", taken.getText().toString());
        Ui.click(taken);
        Ui.waitToast("您已领取过该优惠券");
    }

    @Test
    public void cartActionsWithNothingSelectedShowTheCodesOwnMessages() {
        Ui.emptyCart("1004");
        Session.logIn("1004");
        Ui.addToCart("1004", "110", "0", 1, "1");
        Session.pastSplash();
        View cart = CartTest.openCart();
        // No line is checked after opening the cart, so settle, delete and collect each stop at a
        // local message and the single line stays.
        Ui.click(cart.findViewById(R.id.btn_buy));
        Ui.waitToast("请选择需要结算的商品");
        Ui.click(cart.findViewById(R.id.fl_baseheader_right_text));
        Ui.click(cart.findViewById(R.id.shanchu_suoxuan));
        Ui.waitToast("请选择需要删除的商品");
        Ui.click(cart.findViewById(R.id.change_collection));
        Ui.waitToast("请选择需要收藏的商品");
        assertEquals(1, Ui.cart("1004").size());
    }

    @Test
    public void aSelectionNeedingMorePointsThanTheUserHasCannotBeCheckedOut() {
        Ui.emptyCart("1003");
        try {
            Session.logIn("1003");
            int points = StandInServer.store().user("1003").get("pay_points").getAsInt();
            // Buys one unit more than the points cover at 40 points a unit: with 100 points, 100 /
            // 40 + 1 = 3 units needing 120 points.
            Ui.addToCart("1003", "102", "1021", points / 40 + 1, "1");
            Session.pastSplash();
            View cart = CartTest.openCart();
            Ui.click(cart.findViewById(R.id.cb_checkall));
            // Checking all lines raises the shortfall notice; settle is then not clickable, and
            // the total ends with the points needed (120 in the example).
            Wait.until("the totals", () -> cart.findViewById(R.id.insufficient).getVisibility() == View.VISIBLE);
            assertFalse(cart.findViewById(R.id.btn_buy).isClickable());
            assertTrue(Ui.text(cart, R.id.totalfee).endsWith((points / 40 + 1) * 40 + "积分"));
        } finally {
            // Runs even when an assertion fails, so user 1003's oversized line is not left behind
            // for other tests.
            Ui.emptyCart("1003");
        }
    }
}
