/*
 * Opens the Me tab as user 1001 and waits for its bottom grid, then checks the account details,
 * the order badges, where the grid icons and order rows lead, and the task notice. Badges are
 * checked against the server's orders through orders and badge, and targets through tap, which
 * taps the view and returns the next started intent. Setup clears earlier starts, so the first tap
 * reads its own. The task notice test turns on the first note of user 1001 in the server's data
 * and turns it off again in a finally block.
 */
package com.telterex.dealer.community;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Touch;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.widget.dialog.GxnDailog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab of the main screen. */
@RunWith(AppTestRunner.class)
public class MeTabTest {

    private MainActivity main;
    private View me;

    @Before
    public void openTheMeTab() {
        Fresh.clicks();
        Session.logIn("1001");
        Session.pastSplash();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fl_main_my).performClick();
        Wait.until("the Me tab", () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("fragmentFour");
            return f != null && f.getView() != null
                    && ((RecyclerView) f.getView().findViewById(R.id.rv_bottom)).getAdapter().getItemCount() > 0;
        });
        me = main.getSupportFragmentManager().findFragmentByTag("fragmentFour").getView();
        // Starts made while the main screen and tab were set up are cleared, so tap returns only
        // what a test's own tap started.
        shadowOf(app()).clearNextStartedActivities();
    }

    /** Leaves no click guard shut for the next test in this sandbox. */
    @After
    public void reopenClickGuards() {
        Fresh.clicks();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static int orders(String status) {
        int n = 0;
        // Counts the orders in the server's data that belong to user 1001 and have the given
        // order_status_code; two WAITPAY orders give 2.
        for (JsonElement o : StandInServer.store().data().getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            if ("1001".equals(order.get("user_id").getAsString()) && status.equals(order.get("order_status_code").getAsString())) n++;
        }
        return n;
    }

    /** A badge shows the server's count of my orders in that state, or hides at none. */
    private boolean badge(int id, String status) {
        int n = orders(status);
        View v = me.findViewById(id);
        // At zero the badge must be GONE, not INVISIBLE; otherwise it must be VISIBLE and show the
        // count, so 2 orders must read "2".
        return n == 0 ? v.getVisibility() == View.GONE : v.getVisibility() == View.VISIBLE && String.valueOf(n).equals(Shown.text(me, id));
    }

    /** A finger's tap on the view as the tab lays it out on the phone, scrolled into view. */
    private Intent tap(View v) {
        Touch.tap(v);
        // peek waits without taking the intent; get then takes it so it does not linger for the
        // next tap.
        Wait.until("a screen to open", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void theTabShowsMyAccountAndOrderCountsAndOpensMyOrders() {
        Wait.until("my account", () -> "王小明".equals(Shown.text(me, R.id.tv_nickname)));
        assertEquals("会员号：1001", Shown.text(me, R.id.tv_member_id));
        assertEquals("普通会员", Shown.text(me, R.id.tv_vip_dengji));
        // Each badge is paired with its order status: WAITPAY, WAITSEND, WAITRECEIVE and FINISH.
        Wait.until("the order counts", () -> badge(R.id.stay_payment_num, "WAITPAY") && badge(R.id.stay_deliver_goods_num, "WAITSEND")
                && badge(R.id.stay_receiving_goods_num, "WAITRECEIVE") && badge(R.id.stay_drying_list_num, "FINISH"));
        assertEquals(8, ((RecyclerView) me.findViewById(R.id.rv_top)).getAdapter().getItemCount());
        // The two grids hold 8 and 10 icons, the 18 that eachGridIconOpensItsScreen counts.
        assertEquals(10, ((RecyclerView) me.findViewById(R.id.rv_bottom)).getAdapter().getItemCount());

        Intent orders = tap(me.findViewById(R.id.ll_stay_payment));
        assertTrue(orders.getComponent().getClassName().endsWith(".OrderListActivity"));
        // The pending-payment row opens the order list with TYPE "WAITPAY".
        assertEquals("WAITPAY", orders.getStringExtra("TYPE"));
        assertTrue(tap(me.findViewById(R.id.fl_personal_message)).getComponent().getClassName().endsWith(".MessageCenterActivity"));
        // the grids do these jobs; the rows under them, with no action of their own, stay hidden
        assertFalse(me.findViewById(R.id.ll_my_address).isShown());
    }

    /**
     * Native graphics mode is set here because the test measures the button's visible rectangle on
     * screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTaskNoticeShowsWholeAndLeadsToMyTasks() {
        JsonObject note = StandInServer.store().user("1001").getAsJsonArray("notes").get(0).getAsJsonObject();
        // is_note 1 makes the notice due; finally puts it back to 0 so later tests see it off.
        note.addProperty("is_note", 1);
        try {
            // Tapping the Me tab again is what brings up the notice.
            main.findViewById(R.id.fl_main_my).performClick();
            Wait.until("the task notice", () -> ShadowDialog.getLatestDialog() instanceof GxnDailog && ShadowDialog.getLatestDialog().isShowing());
            View go = ShadowDialog.getLatestDialog().findViewById(R.id.iv_goto_gxn);
            Rect shown = new Rect();
            // A visible rectangle the size of the whole button means it is not clipped on any
            // side.
            assertTrue("去看看 shows whole", go.getGlobalVisibleRect(shown) && shown.height() == go.getHeight() && shown.width() == go.getWidth());
            assertTrue(tap(go).getComponent().getClassName().endsWith(".MyTaskActivity1"));
        } finally {
            note.addProperty("is_note", 0);
        }
    }

    @Test
    public void eachGridIconOpensItsScreen() {
        // Maps each icon label to the simple class name of the screen it must open, in insertion
        // order; a null value means the icon must open something, but its target is not checked.
        Map<String, String> screens = new LinkedHashMap<>();
        screens.put("我的收益", "MyProfitActivity");
        screens.put("我的推广", "RecommendActivity");
        screens.put("我的任务", "MyTaskActivity1");
        screens.put("商学院", "SchoolActivity");
        screens.put("我的积分", "IntegralActivity");
        screens.put("优惠券", "GiftVoucherActivity");
        screens.put("我的足迹", "FootPrintActivity");
        screens.put("我的收藏", "CollectionActivity");
        // A user who has not applied gets the application form (what the server holds decides).
        screens.put("SVIP申请", StandInServer.store().user("1001").has("apply") ? null : "DistributorApplyActivity");
        screens.put("我的社区", "ClassrommListActivity");
        screens.put("协助注册", "AssistRegisterActivity");
        screens.put("帮助中心", "HelpCenterActivity");
        screens.put("收货地址", "AddressActivity");
        screens.put("设置", "SetUpActivity");
        screens.put("服务公司申请", StandInServer.store().user("1001").has("company") ? null : "ServiceCompanyApplyActivity");
        screens.put("经销商业绩", "DealerAchievementActivity");
        screens.put("返利", "PersonalRebateActivity");
        screens.put("注册记录", "RegisterRecordActivity");
        int shown = 0;
        for (int grid : new int[]{R.id.rv_top, R.id.rv_bottom}) {
            RecyclerView icons = me.findViewById(grid);
            for (int i = 0; i < icons.getAdapter().getItemCount(); i++) {
                View icon = Touch.row(icons, i);
                String name = textOf(icon);
                // A label with no entry fails, with the label as the message.
                assertTrue(name, screens.containsKey(name));
                Intent opened = tap(icon);
                assertNotNull(name, opened);
                if (screens.get(name) != null) {
                    // The class name is matched with a leading dot, so a class whose name merely
                    // ends in the same letters does not pass.
                    assertTrue(name + " opened " + opened.getComponent(), opened.getComponent().getClassName().endsWith("." + screens.get(name)));
                }
                shown++;
            }
        }
        // 18 taps, 8 from rv_top and 10 from rv_bottom, prove every icon was visited.
        assertEquals(18, shown);
    }

    /** The label of a grid cell: its only non-empty text. */
    private static String textOf(View v) {
        // Searches depth first in child order and returns the first non-empty text, or null when
        // the cell has none.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String t = textOf(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
