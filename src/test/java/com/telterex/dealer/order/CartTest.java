/*
 * Runs the shopping cart of user 1004 in Robolectric against StandInServer's store. Most tests
 * empty that user's stored cart, log in, add lines with Ui.addToCart and pass the splash screen.
 * They then open a cart screen and drive it, checking the totals shown and the requests and cart
 * rows recorded in the store. The helpers open the cart the way the goods page does, find a line
 * by its name, tick a line and wait for a given total. The @Before step tops up points because
 * every test shares the same store.
 */
package com.telterex.dealer.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.ShopingCartNewActivity;
import com.telterex.dealer.ui.activity.shoppingcart.FillOrderActivity;
import com.telterex.dealer.ui.activity.shoppingcart.ShopingCartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart, with user 1004's cart set up on the server for each test. */
@RunWith(AppTestRunner.class)
public class CartTest {

    /** Other tests spend user 1004's points; the lines paid partly in points need some. */
    @Before
    public void pointsToSpend() {
        // Sets the stored points to "800" before each test, whatever earlier tests spent.
        StandInServer.store().user("1004").addProperty("pay_points", "800");
    }

    /** The cart as the goods page's cart icon opens it (ShopingCartNewActivity hosting the cart fragment). */
    static View openCart() {
        // The cart is hosted in the activity's content view, so every lookup is scoped to it.
        ShopingCartNewActivity c = Robolectric.buildActivity(ShopingCartNewActivity.class).setup().get();
        View content = c.findViewById(R.id.content);
        // Waits for both the recorded cart request and at least one shown name, so the cart has
        // been fetched and drawn.
        Wait.until("the cart lines", () -> StandInServer.store().last("api.Cart/indexNew_v2") != null
                && !Ui.texts(content, R.id.tv_name).isEmpty());
        return content;
    }

    static TextView line(View cart, String name) {
        // Returns null when no line has that name; the deletion checks wait for exactly that.
        return Ui.withText(cart, R.id.tv_name, name);
    }

    static void selectLine(View cart, String name) {
        // Ui.inRow finds the select box in the same row as the named line.
        Ui.click(Ui.inRow(line(cart, name), R.id.iv_select));
    }

    static void waitTotal(View cart, String total) {
        try {
            // On timeout the failure is rethrown with the total actually shown, so a wrong price
            // is visible in the message.
            Wait.until("the total " + total, () -> total.equals(Ui.text(cart, R.id.totalfee)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shown: " + Ui.text(cart, R.id.totalfee));
        }
    }

    @Test
    public void theCartTabShowsItsSectionsPromotionsInvalidGoodsAndTotals() {
        Ui.emptyCart("1004");
        Session.logIn("1004");
        // The same user gets two lines under "1", one under "2" and an invalid line; the tab must
        // show a section for each kind.
        Ui.addToCart("1004", "101", "1011", 2, "1");
        Ui.addToCart("1004", "102", "1021", 1, "1");
        Ui.addToCart("1004", "104", "0", 1, "2");
        Ui.addInvalidLine("1004", "109");
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Here the cart is the main screen's tab, not ShopingCartNewActivity.
        Ui.click(main.findViewById(R.id.fl_main_shopping_art));
        View cart = main.getWindow().getDecorView();
        // The invalid line's name appearing marks the tab as loaded.
        Wait.until("the cart tab", () -> line(cart, "经典香皂（已下架）") != null);

        assertNotNull(Ui.withText(cart, R.id.tv_title, "保税仓发货"));
        assertNotNull(Ui.withText(cart, R.id.tv_title, "跨境商品"));
        assertNotNull(Ui.withText(cart, R.id.tv_title, "失效商品"));
        // The promotion title sits on its group header, separate from the line names.
        assertNotNull(Ui.withText(cart, R.id.tv_title_1, "满199减20"));
        assertNotNull(line(cart, "澳洲进口奶粉"));
        assertEquals("+20积分", ((TextView) Ui.inRow(line(cart, "玻尿酸补水面膜"), R.id.tv_integral)).getText().toString());

        // Check-all selects the three valid lines but not the invalid one, so the count reads 3.
        // The 20 off from the promotion is shown apart from the total.
        Ui.click(cart.findViewById(R.id.cb_checkall));
        waitTotal(cart, "￥645.00+80积分");
        assertEquals("已优惠：￥20.00", Ui.text(cart, R.id.discount));
        assertEquals("已选(3)", Ui.text(cart, R.id.checkall_txtv));
    }

    @Test
    public void aChangedQuantityIsSentAndTheTotalsFollowTheServersPrices() {
        Ui.emptyCart("1004");
        Session.logIn("1004");
        Ui.addToCart("1004", "101", "1011", 1, "1");
        Session.pastSplash();
        View cart = openCart();
        selectLine(cart, "玻尿酸补水面膜");
        // One line of goods 101 totals 99 plus 20 points.
        waitTotal(cart, "￥99.00+20积分");

        Ui.click(Ui.inRow(line(cart, "玻尿酸补水面膜"), R.id.tv_add));
        // Advancing the main looper by 400 ms lets the delayed quantity change go to the server
        // before the total is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Two units double both parts: 99 × 2 = 198 and 20 × 2 = 40 points.
        waitTotal(cart, "￥198.00+40积分");
        assertEquals("2", StandInServer.store().last("api.Cart/changeNumNew").params.get("cart_num"));
        // The stored cart row must match the sent quantity, not just the screen.
        assertEquals(2, Ui.cart("1004").get(0).get("goods_num").getAsInt());
        assertEquals("2", ((TextView) Ui.inRow(line(cart, "玻尿酸补水面膜"), R.id.tv_number)).getText().toString());

        // Minus on a cleared quantity goes to the minimum.
        ((EditText) Ui.inRow(line(cart, "玻尿酸补水面膜"), R.id.tv_number)).setText("");
        Ui.click(Ui.inRow(line(cart, "玻尿酸补水面膜"), R.id.tv_cut));
        Ui.waitToast("最小购买数量：1");
        Wait.until("the quantity sent", () -> Ui.cart("1004").get(0).get("goods_num").getAsInt() == 1);
        assertEquals("1", StandInServer.store().last("api.Cart/changeNumNew").params.get("cart_num"));
        // The looper is idled again so the row redraws with the server's quantity before its text
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Wait.until("the line shows 1", () -> "1".equals(((TextView) Ui.inRow(line(cart, "玻尿酸补水面膜"), R.id.tv_number)).getText().toString()));
    }

    @Test
    public void selectedLinesAreDeletedAndInvalidGoodsCleared() {
        Ui.emptyCart("1004");
        Session.logIn("1004");
        Ui.addToCart("1004", "101", "1011", 1, "1");
        Ui.addToCart("1004", "110", "0", 1, "1");
        Ui.addInvalidLine("1004", "109");
        Session.pastSplash();
        View cart = openCart();
        // The right header button switches the cart into edit mode; its text changing shows the
        // switch.
        Ui.click(cart.findViewById(R.id.fl_baseheader_right_text));
        assertEquals("完成", Ui.text(cart, R.id.tv_baseheader_right_text));
        selectLine(cart, "玻尿酸补水面膜");
        // Deletes the selected lines; the unselected line of goods 110 must stay.
        Ui.click(cart.findViewById(R.id.shanchu_suoxuan));
        Ui.waitToast("删除成功");
        Wait.until("the line gone", () -> line(cart, "玻尿酸补水面膜") == null);
        assertNotNull(line(cart, "有机燕麦片"));

        // The first clear button belongs to the invalid goods section.
        Ui.click(Ui.texts(cart, R.id.tv_qingkong).get(0));
        Wait.until("the invalid goods cleared", () -> line(cart, "经典香皂（已下架）") == null);
        // After both removals the store keeps only the line of goods 110.
        assertEquals(1, Ui.cart("1004").size());
        assertEquals("110", Ui.cart("1004").get(0).get("goods_id").getAsString());
    }

    @Test
    public void selectedLinesMoveToTheFavourites() {
        Ui.emptyCart("1004");
        Session.logIn("1004");
        Ui.addToCart("1004", "102", "1021", 1, "1");
        Session.pastSplash();
        View cart = openCart();
        // Moving to favourites is only offered in edit mode.
        Ui.click(cart.findViewById(R.id.fl_baseheader_right_text));
        selectLine(cart, "烟酰胺精华液");
        Ui.click(cart.findViewById(R.id.change_collection));
        Ui.waitToast("已移入收藏");
        // The goods id is sent as the collect request's goods_ids. Both the stored collect and the
        // favourites screen must then include it.
        assertEquals("102", StandInServer.store().last("api.Goods/collect_goods_new").params.get("goods_ids"));
        assertTrue(GoodsDetailsTest.has("collects", "1004", "goods_id", "102"));
        assertTrue(GoodsDetailsTest.favourites().contains("烟酰胺精华液"));
    }

    @Test
    public void theSelectedLinesAreCheckedOut_oneGroupAtATimeWhenTheServerSplitsThem() {
        Ui.emptyCart("1004");
        Session.logIn("1004");
        // Ui.addToCart returns the new cart id, used below to check which lines the order
        // receives.
        String bonded = Ui.addToCart("1004", "110", "0", 1, "1");
        String abroad = Ui.addToCart("1004", "104", "0", 1, "2");
        Session.pastSplash();
        View cart = openCart();
        Ui.click(cart.findViewById(R.id.cb_checkall));
        waitTotal(cart, "￥303.00+5积分");
        Ui.click(cart.findViewById(R.id.btn_buy));
        // Buying lines of both kinds makes the server split them, so a popup asks which group to
        // pay first.
        Wait.until("the groups to pay", Ui::popupShowing);
        View groups = Ui.popup();
        assertNotNull(Ui.withText(groups, R.id.tv_title, "保税仓商品"));
        // Pays the bonded group from its own row's pay button.
        Ui.click(Ui.inRow(Ui.withText(groups, R.id.tv_title, "保税仓商品"), R.id.tv_jiesuan));

        Intent order = Ui.nextStarted();
        assertEquals(FillOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("PLACE_ORDER", order.getStringExtra("JUMP_STATE"));
        // The order intent carries the chosen group's cart id, while Data holds the ids of both
        // selected lines.
        assertEquals(bonded, order.getStringExtra("cart_id"));
        ArrayList<String> all = order.getStringArrayListExtra("Data");
        assertEquals(2, all.size());
        assertTrue(all.contains(abroad));
    }

    @Test
    public void theLegacyCartScreenOpensAndShowsTheCart() {
        Ui.emptyCart("1004");
        Session.logIn("1004");
        Ui.addToCart("1004", "110", "0", 1, "1");
        Session.pastSplash();
        // The older cart screen is built on its own and must fetch through the older indexNew
        // request.
        Activity legacy = Robolectric.buildActivity(ShopingCartActivity.class).setup().get();
        View screen = legacy.getWindow().getDecorView();
        Wait.until("the legacy cart", () -> Ui.withText(screen, 0, "有机燕麦片") != null);
        assertNotNull(StandInServer.store().last("api.Cart/indexNew"));
    }
}
