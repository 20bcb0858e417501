/*
 * Runs the goods details page in Robolectric for users 1001 and 1004, opened with only the goods
 * id extra. The helpers open the page and wait for the name, tap a button and return the popup it
 * shows, list the names the favourites screen shows, and search a store list for a user's entry.
 * The tests drive the page's spec, promotion, coupon and share sheets. For the screens the page
 * starts, they mostly check the started intent and build the activity only when the flow goes on
 * there. Side effects are confirmed in StandInServer's store and in the parameters of recorded
 * requests.
 */
package com.telterex.dealer.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Touch;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.ShopingCartNewActivity;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.personalcenter.AddressActivity;
import com.telterex.dealer.ui.activity.personalcenter.CollectionActivity;
import com.telterex.dealer.ui.activity.shoppingcart.FillOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods page, opened as the goods lists open it (GOODS_ID only). */
@RunWith(AppTestRunner.class)
public class GoodsDetailsTest {

    /**
     * Only GOODS_ID goes into the extras, as the goods lists send it. The page counts as loaded
     * once the name text is non-empty.
     */
    static GoodsDetailsActivity open(String goodsId) {
        Bundle extras = new Bundle();
        extras.putString(GoodsDetailsActivity.GOODS_ID, goodsId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtras(extras);
        GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        Wait.until("the goods details", () -> Ui.text(a, R.id.tv_goods_name).length() > 0);
        return a;
    }

    /** Taps a spec row / add-to-cart / buy and waits for the spec sheet with the server's spec. */
    static View specSheet(GoodsDetailsActivity a, int button) {
        // Each of the spec row, add-to-cart and buy buttons opens the same kind of spec popup. The
        // caller passes which one.
        Ui.click(a.findViewById(button));
        Wait.until("the spec sheet", Ui::popupShowing);
        return Ui.popup();
    }

    @Test
    public void goodsOpenedFromAListShowsTheServersDetails() {
        Session.logIn("1004");
        Session.pastSplash();
        GoodsDetailsActivity a = open("101");

        assertEquals("玻尿酸补水面膜", Ui.text(a, R.id.tv_goods_name));
        assertEquals("¥99.00+20积分", Ui.text(a, R.id.tv_price));
        assertEquals("¥129.00", Ui.text(a, R.id.tv_original_price));
        assertEquals("BV:10", Ui.text(a, R.id.tv_pv1));
        // These values all come from goods 101's server data: price with points, the
        // struck-through original price, BV, the tab label and the promotion.
        assertEquals("包邮", Ui.text(a, R.id.tv_tabs_one));
        assertEquals("满199减20", Ui.text(a, R.id.tv_promotion));
        Ui.click(a.findViewById(R.id.rl_promotion));
        // The promotion sheet opens synchronously, so its done button is tapped with no wait.
        Ui.click(Ui.popup().findViewById(R.id.complete));
        assertFalse("完成 closes the promotion sheet", Ui.popupShowing());
        // The banner's first child is a RecyclerView of pages.
        RecyclerView bannerPages = (RecyclerView) ((ViewGroup) a.findViewById(R.id.convenitenbanner)).getChildAt(0);
        assertEquals(3, bannerPages.getAdapter().getItemCount()); // the video, then the two images
        // The description web view must have loaded goods 101's page.
        assertTrue(shadowOf(((com.telterex.dealer.ui.widget.webview.TecentWebX5WebView) a.findViewById(R.id.webView)).getWebView())
                .getLastLoadedUrl().endsWith("page/goods_101.html"));
        RecyclerView guess = a.findViewById(R.id.rv_guess_like);
        // The guess-you-like list is filled after the page, so its four items are waited for.
        Wait.until("guess you like", () -> guess.getAdapter() != null && guess.getAdapter().getItemCount() == 4);
        // Touch.tap sends a real touch to the row's picture, which must start another goods page.
        Touch.tap(Touch.row(guess, 0).findViewById(R.id.iv_picture));
        assertEquals(GoodsDetailsActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aSpecAndADeliveryAddressAreChosenOnTheSpecSheet() {
        Session.logIn("1001");
        Session.pastSplash();
        GoodsDetailsActivity a = open("103");
        View sheet = specSheet(a, R.id.rl_specs);
        assertEquals("库存：10", Ui.text(sheet, R.id.tv_stock_number));
        // The address line is the user's default address, with two spaces after each part.
        assertEquals("浙江省  杭州市  西湖区  ", Ui.text(sheet, R.id.tv_address));

        Ui.click(Ui.withText(sheet, 0, "蓝色"));
        Wait.until("the blue cup's stock", () -> "库存：8".equals(Ui.text(Ui.popup(), R.id.tv_stock_number)));
        // Choosing blue fetches that spec's stock by item id 1033.
        assertEquals("1033", StandInServer.store().last("api.Goods/getGoodsSpec").params.get("item_id"));

        Ui.click(Ui.popup().findViewById(R.id.layout_quyu));
        // The region row starts the address picker, passing the current item id.
        Intent pick = Ui.nextStarted();
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("1033", pick.getStringExtra("item_id"));
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        View list = addresses.findViewById(R.id.rv_address);
        Wait.until("the addresses", () -> Ui.withText(list, R.id.tv_detailed_address, "文三路2号") != null);
        // Tapping an address row finishes the picker with a result.
        Ui.click(Ui.inRow(Ui.withText(list, R.id.tv_detailed_address, "文三路2号"), R.id.parent));
        assertTrue(addresses.isFinishing());
        // The result is handed back by hand through the shadow, with 666 as the request code.
        shadowOf(a).receiveResult(pick, 666, shadowOf(addresses).getResultIntent());

        // The page must refetch for address 2002, first through addressGoods and then
        // getGoodsSpec, and redraw the sheet.
        Wait.until("the spec for the chosen address", () -> StandInServer.store().last("api.Goods/addressGoods") != null
                && "2002".equals(StandInServer.store().last("api.Goods/addressGoods").params.get("address_id")));
        assertEquals("2002", StandInServer.store().last("api.Goods/getGoodsSpec").params.get("address_id"));
        Wait.until("the sheet redrawn", () -> "库存：8".equals(Ui.text(Ui.popup(), R.id.tv_stock_number)));
    }

    @Test
    public void addToCartPutsTheLineInTheCartAndItsBadge_overStockIsRefused() {
        Ui.emptyCart("1004");
        Session.logIn("1004");
        Session.pastSplash();
        GoodsDetailsActivity a = open("103");
        View sheet = specSheet(a, R.id.tv_add_to_cart);
        Ui.click(Ui.withText(sheet, 0, "蓝色"));
        Wait.until("the blue spec", () -> "库存：8".equals(Ui.text(Ui.popup(), R.id.tv_stock_number)));
        Ui.click(Ui.withText(Ui.popup(), 0, "500ml"));
        // Blue in 500ml has a stock of 3.
        Wait.until("the blue 500ml spec", () -> "库存：3".equals(Ui.text(Ui.popup(), R.id.tv_stock_number)));
        Ui.click(Ui.popup().findViewById(R.id.tv_add));
        Ui.click(Ui.popup().findViewById(R.id.tv_add));
        // Starting at 1, the first two taps reach 3 and the third is refused with the limit toast.
        Ui.click(Ui.popup().findViewById(R.id.tv_add));
        Ui.waitToast("商品数量已达限制");
        assertEquals("3", Ui.text(Ui.popup(), R.id.tv_number));
        Ui.click(Ui.popup().findViewById(R.id.add_to_cart));

        Ui.waitToast("加入购物车成功");
        // The badge shows the quantity added, 3.
        Wait.until("the badge", () -> "3".equals(Ui.text(a, R.id.tv_activity_main_shopping_carts_number)));
        assertEquals(1, Ui.cart("1004").size());
        assertEquals("1034", Ui.cart("1004").get(0).get("item_id").getAsString());

        Ui.click(a.findViewById(R.id.tv_add_to_cart));
        Ui.click(Ui.popup().findViewById(R.id.add_to_cart));
        // Adding the same spec again would exceed the stock of 3, so the server refuses it and the
        // stored quantity stays 3.
        Ui.waitToast("库存不足，仅剩3件");
        assertEquals(3, Ui.cart("1004").get(0).get("goods_num").getAsInt());

        // The cart icon starts ShopingCartNewActivity, which is then built from that intent to
        // check the line.
        Ui.click(a.findViewById(R.id.ll_shopping_cart));
        Intent cart = Ui.nextStarted();
        assertEquals(ShopingCartNewActivity.class.getName(), cart.getComponent().getClassName());
        ShopingCartNewActivity c = Robolectric.buildActivity(ShopingCartNewActivity.class, cart).setup().get();
        View content = c.findViewById(R.id.content);
        Wait.until("the cart line", () -> Ui.withText(content, R.id.tv_name, "真空保温杯") != null);
        assertEquals("3", ((TextView) Ui.inRow(Ui.withText(content, R.id.tv_name, "真空保温杯"), R.id.tv_number)).getText().toString());
    }

    @Test
    public void buyNowOpensTheFilledOrderForThatGoods() {
        Session.logIn("1004");
        Session.pastSplash();
        GoodsDetailsActivity a = open("110");
        View sheet = specSheet(a, R.id.tv_purchase);
        // One tap raises the quantity from 1 to 2, the goods_num later sent for the quote.
        Ui.click(sheet.findViewById(R.id.tv_add));
        Ui.click(sheet.findViewById(R.id.go_to_buy));

        Intent order = Ui.nextStarted();
        assertEquals(FillOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("PURCHASE", order.getStringExtra("JUMP_STATE"));
        // The order is started with user 1004's address id and then built from that intent.
        assertEquals("2004", order.getStringExtra("address_id"));
        FillOrderActivity f = Robolectric.buildActivity(FillOrderActivity.class, order).setup().get();
        Wait.until("the order quote", () -> Ui.text(f, R.id.price).length() > 0);
        assertEquals("2", StandInServer.store().last("api.Order/orderBeforeInfo").params.get("goods_num"));
        assertEquals("¥80.00", Ui.text(f, R.id.price));
        assertNotNull(Ui.withText(f.findViewById(R.id.goodlist), R.id.tv_title, "有机燕麦片"));
        assertEquals("文三路4号", Ui.text(f, R.id.tv_address_place));
    }

    @Test
    public void aCouponIsTakenOnTheGoodsPage() {
        Session.logIn("1004");
        Session.pastSplash();
        GoodsDetailsActivity a = open("101");
        Ui.click(a.findViewById(R.id.rl_coupon));
        Wait.until("the coupon sheet", Ui::popupShowing);
        TextView take = Ui.withText(Ui.popup(), R.id.choice, "立即领取");
        // The coupon's title is kept so that the same row can be found after the page is reopened.
        String title = ((TextView) Ui.inRow(take, R.id.title)).getText().toString();
        Ui.click(take);

        Ui.waitToast("领取成功");
        // The taken coupon's id is read from the request, so the store check does not rely on a
        // fixed id.
        String couponId = StandInServer.store().last("api.Coupon/couponReceive").params.get("coupon_id");
        assertTrue(has("user_coupons", "1004", "coupon_id", couponId));
        assertEquals("已领取", take.getText().toString());

        // A fresh page must show the coupon as already taken, which is state the server keeps.
        GoodsDetailsActivity again = open("101");
        Ui.click(again.findViewById(R.id.rl_coupon));
        Wait.until("the coupon sheet", Ui::popupShowing);
        assertEquals("已领取", ((TextView) Ui.inRow(Ui.withText(Ui.popup(), R.id.title, title), R.id.choice)).getText().toString());
    }

    @Test
    public void goodsAreFavouritedAndUnfavourited_theFavouritesListFollows() {
        Session.logIn("1004");
        Session.pastSplash();
        GoodsDetailsActivity a = open("108");
        // The heart check box toggles: the first tap collects and the second uncollects.
        CheckBox heart = a.findViewById(R.id.collection);
        Ui.click(heart);
        Ui.waitToast("收藏成功");
        assertTrue(has("collects", "1004", "goods_id", "108"));
        assertTrue(favourites().contains("浓缩洗衣液"));

        Ui.click(heart);
        Ui.waitToast("已取消收藏");
        assertTrue(!has("collects", "1004", "goods_id", "108"));
        assertTrue(!favourites().contains("浓缩洗衣液"));
    }

    @Test
    public void theCollectButtonTappedAgainUncollects() {
        Session.logIn("1004");
        Session.pastSplash();
        GoodsDetailsActivity a = open("107");
        // The label is child 1 of the collect layout; tapping it must toggle the same way as the
        // heart.
        View label = ((ViewGroup) a.findViewById(R.id.ll_collection)).getChildAt(1); // its 收藏 label
        Touch.tap(label);
        Ui.waitToast("收藏成功");
        assertTrue(has("collects", "1004", "goods_id", "107"));

        Touch.tap(label);
        Ui.waitToast("已取消收藏");
        // Uncollecting sends status "0".
        assertEquals("0", StandInServer.store().last("api.User/ajax_goods_collect").params.get("status"));
        assertFalse(has("collects", "1004", "goods_id", "107"));
    }

    @Test
    public void goodsAreSharedAsAPoster_linkCopied_imageSaved_weChatAsTheSdkAnswers() {
        Session.logIn("1004");
        Session.pastSplash();
        GoodsDetailsActivity a = open("101");
        Ui.click(a.findViewById(R.id.iv_share));
        Wait.until("the share sheet", Ui::popupShowing);
        View sheet = Ui.popup();
        // The sheet shows the user, the goods name and the price without points.
        assertEquals("会员1004向你推荐", Ui.text(sheet, R.id.recommender));
        assertEquals("玻尿酸补水面膜", Ui.text(sheet, R.id.words_content));
        assertEquals("¥99.00", Ui.text(sheet, R.id.price));

        Ui.click(sheet.findViewById(R.id.copy_link));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy link puts a share URL with the goods and user ids on the clipboard and closes the
        // sheet.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("page/share_goods.html?goods_id=101&uid=1004"));
        assertTrue(!Ui.popupShowing());

        Ui.click(a.findViewById(R.id.iv_share));
        Wait.until("the share sheet", Ui::popupShowing);
        // The sheet is reopened for each action, because each action closes it.
        Ui.click(Ui.popup().findViewById(R.id.download_pictures));
        Ui.waitToast("下载成功");

        Ui.click(a.findViewById(R.id.iv_share));
        Wait.until("the share sheet", Ui::popupShowing);
        Ui.click(Ui.popup().findViewById(R.id.pengyouquan));
        Ui.waitToast("手机上微信版本不支持分享到朋友圈");
        // Even when the SDK answers that this sharing is unsupported, the link-share request with
        // type "2" is still recorded.
        assertEquals("2", StandInServer.store().last("api.Share/linkShare").params.get("type"));
    }

    /** The names the favourites screen (opened as the Me tab opens it) shows once the server answered. */
    static String favourites() {
        // Built with no extras, as the Me tab opens it.
        CollectionActivity c = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = c.findViewById(R.id.rv_collection);
        // Waits until the list has an adapter or is hidden, the case for no favourites.
        Wait.until("the favourites", () -> list.getAdapter() != null || list.getVisibility() == View.GONE);
        StringBuilder names = new StringBuilder();
        // The names are joined with '|', so callers check with contains; a name that is part of a
        // longer name would also match.
        for (TextView t : Ui.texts(list, 0)) names.append(t.getText()).append('|');
        return names.toString();
    }

    static boolean has(String list, String userId, String key, String value) {
        // A linear scan of a named array in the store. It is true on the first entry whose user_id
        // and given key match, and false if none does.
        for (JsonElement e : StandInServer.store().data().getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(o.get("user_id").getAsString()) && value.equals(o.get(key).getAsString())) return true;
        }
        return false;
    }
}
