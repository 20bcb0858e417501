/*
 * Checks MainActivity's home tab against the store's data: the marquee, the unread-message badge,
 * the carousel, the icon grid, the section lists and the hot goods grid, plus where the header
 * buttons and tiles lead. A second test taps each of the three carousel pages, which open goods
 * details, the coupon centre and a category. A third test, run as a guest, checks that the coupon
 * button goes to login and that the SVIP tile answers with a toast. findList digs the carousel's
 * RecyclerView out of its container, and unreadMessages works out the badge number from the store
 * data.
 */
package com.telterex.dealer.browse;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bx.marqueeviewlibrary.MarqueeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Touch;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.SannerActivity;
import com.telterex.dealer.ui.activity.homepage.AllGoodsActivity;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.homepage.MessageCenterActivity;
import com.telterex.dealer.ui.activity.homepage.SearchdActivity;
import com.telterex.dealer.ui.activity.personalcenter.ReceiveVoucherActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class HomePageTest {

    @Before
    public void newProcess() {
        Ui.newProcess();
    }

    @Test
    public void homeShowsTheServersSectionsAndLeadsToGoodsSearchMessagesCouponsAndScan() {
        // Logged in as user 1001 so the badge and the logged-in header actions apply; the guest
        // case is the third test.
        Session.logIn("1001");
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView hot = ((SuperRefreshPreLoadRecyclerView) main.findViewById(R.id.rc_value_pack)).getRecyclerView();
        Wait.until("the hot goods grid", () -> hot.getAdapter().getItemCount() > 0);
        RecyclerView icons = main.findViewById(R.id.rc_classification);
        // The two grids fill separately, so each is waited for before any section is read.
        Wait.until("the icon grid", () -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 0);

        MarqueeView marquee = main.findViewById(R.id.marqueeview);
        assertEquals("夏日美妆节火热进行中，满199减20", ((TextView) marquee.getChildAt(0)).getText().toString());
        TextView badge = main.findViewById(R.id.tv_header_wj_fragmentone_number);
        // The expected badge is counted from the store instead of written in, so it follows
        // whatever messages the data holds.
        assertEquals(String.valueOf(unreadMessages("1001")), badge.getText().toString());
        // The carousel view keeps its pages in a nested RecyclerView, which findList finds.
        RecyclerView banner = findList((ViewGroup) main.findViewById(R.id.convenitenbanner));
        assertEquals(3, banner.getAdapter().getItemCount());
        assertEquals(10, icons.getAdapter().getItemCount());
        assertEquals("全部商品", Ui.text(icons, 0, R.id.tv_name));
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv_hanguo)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rv_recommend)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rv_new)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_vip)).getAdapter().getItemCount());
        RecyclerView mainGoods = main.findViewById(R.id.rv_main_goods);
        assertEquals(7, mainGoods.getAdapter().getItemCount());
        assertEquals("玻尿酸补水面膜", Ui.text(mainGoods, 0, R.id.tv_name));
        assertEquals(6, hot.getAdapter().getItemCount());
        assertEquals("每日坚果礼盒", Ui.text(hot, 1, R.id.tv_name));

        Ui.forgetStarts();
        // The tap goes to the picture inside hot row 1, which belongs to goods 107.
        Touch.tap(Touch.row(hot, 1).findViewById(R.id.iv_picture));
        GoodsDetailsActivity details = Ui.open(GoodsDetailsActivity.class);
        assertEquals("107", details.getIntent().getStringExtra("GOODS_ID"));
        // Ui.started is read after each tap below without forgetStarts; each assertion expects it
        // to give the intent from the most recent tap.
        Ui.tapRow(mainGoods, 2);
        assertEquals("103", Ui.started().getStringExtra("GOODS_ID"));
        Ui.tap(main.findViewById(R.id.rl_header_fragmentone_seachre));
        assertEquals(SearchdActivity.class.getName(), Ui.started().getComponent().getClassName());
        Ui.tap(main.findViewById(R.id.iv_header_fragmentone_lingdang));
        assertEquals(MessageCenterActivity.class.getName(), Ui.started().getComponent().getClassName());
        Ui.tap(main.findViewById(R.id.iv_header_fragmentone_envelopes));
        assertEquals(ReceiveVoucherActivity.class.getName(), Ui.started().getComponent().getClassName());

        // The scanner asks for the camera first; once granted, the same tap opens it.
        Ui.tap(main.findViewById(R.id.iv_header_fragmentone_sacanner));
        // The first tap is expected to request a permission with code 101 before any scanner start
        // is checked.
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
        // Granting the camera through the shadow application makes the next permission check pass
        // without answering the earlier request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Ui.tap(main.findViewById(R.id.iv_header_fragmentone_sacanner));
        assertEquals(SannerActivity.class.getName(), Ui.started().getComponent().getClassName());
    }

    @Test
    public void theCarouselsPagesOpenAGoodsTheCouponCentreAndACategory() {
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView banner = findList((ViewGroup) main.findViewById(R.id.convenitenbanner));
        // Waits for exactly three pages so that the taps at indexes 0 to 2 each hit a page.
        Wait.until("the carousel", () -> banner.getAdapter().getItemCount() == 3);
        Ui.forgetStarts();
        Ui.tapRow(banner, 0);
        Intent goods = Ui.started();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("101", goods.getStringExtra("GOODS_ID"));
        Ui.tapRow(banner, 1);
        assertEquals(ReceiveVoucherActivity.class.getName(), Ui.started().getComponent().getClassName());
        Ui.tapRow(banner, 2);
        Intent category = Ui.started();
        assertEquals(AllGoodsActivity.class.getName(), category.getComponent().getClassName());
        // The category page passes both the id and the title, under AllGoodsActivity's CATEGORY_ID
        // and TITLE_NAME keys.
        assertEquals("1", category.getStringExtra(AllGoodsActivity.CATEGORY_ID));
        assertEquals("美妆个护", category.getStringExtra(AllGoodsActivity.TITLE_NAME));
    }

    @Test
    public void aGuestIsSentToLoginForCouponsAndToldTheSvipZoneIsForSvipOnly() {
        // There is no logIn call, so this session is a guest's.
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView mainGoods = main.findViewById(R.id.rv_main_goods);
        // Waits for the tiles so the home screen has loaded before its header buttons are tapped.
        Wait.until("the home tiles", () -> mainGoods.getAdapter().getItemCount() > 0);
        Ui.forgetStarts();
        Ui.tap(main.findViewById(R.id.iv_header_fragmentone_envelopes));
        assertEquals(LoginActivity.class.getName(), Ui.started().getComponent().getClassName());
        Ui.tap(main.findViewById(R.id.rl_svip));
        assertEquals("抱歉，SVIP会员才能进入", Ui.toast());
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView found, descending into
     * nested groups, or null if there is none; HomePopupsTest reuses it for the advert's carousel.
     */
    static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) return (RecyclerView) child;
            if (child instanceof ViewGroup) {
                RecyclerView inner = findList((ViewGroup) child);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** Activity and system messages the user has not opened, as the server counts them now. */
    static int unreadMessages(String userId) {
        // The user's read_messages ids go into a set so each message needs only a lookup.
        JsonObject user = StandInServer.store().user(userId);
        Set<String> read = new HashSet<>();
        for (JsonElement e : user.getAsJsonArray("read_messages")) read.add(e.getAsString());
        int n = 0;
        for (JsonElement e : StandInServer.store().data().getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            String type = m.get("type").getAsString();
            // Only types 1 and 2 that are not yet read count. For example, three type 1 messages
            // with one read, plus one type 3 message, give 2.
            if (("1".equals(type) || "2".equals(type)) && !read.contains(m.get("id").getAsString())) n++;
        }
        // Requires at least one unread message so that the badge comparison checks a real count.
        assertTrue(n > 0);
        return n;
    }
}
