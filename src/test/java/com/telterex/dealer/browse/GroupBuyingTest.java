/*
 * Opens the group-buying screen from the third home icon and checks both of its tabs, each a
 * fragment holding its own list. The first tab lists group goods with their remaining quantity and
 * date span, and tapping a picture starts goods details for that goods. Tapping tv_discount_suit
 * changes the header title and shows the set-meal list, where a row tap starts details with
 * TYPE_KEY SUIT. The list helper returns whichever tab's list is visible, since the two tabs hold
 * different RecyclerViews.
 */
package com.telterex.dealer.browse;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Touch;
import com.telterex.dealer.Wait;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.homepage.GroupBuyingActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.AbsSuperRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class GroupBuyingTest {

    @Before
    public void newProcess() {
        Ui.newProcess();
    }

    @Test
    public void groupBuyingListsGroupGoodsAndItsSecondTabTheSetMeals() {
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView icons = main.findViewById(R.id.rc_classification);
        Wait.until("the icon grid", () -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 0);
        Ui.forgetStarts();
        // Icon index 2 opens GroupBuyingActivity with TYPE 0, the group tab.
        Ui.tapRow(icons, 2);
        GroupBuyingActivity screen = Ui.open(GroupBuyingActivity.class);
        assertEquals("0", screen.getIntent().getStringExtra("TYPE"));
        assertEquals("拼单购", ((TextView) screen.findViewById(R.id.tv_base_header_title)).getText().toString());
        // list(screen) is null until a fragment is visible with a view, so it is tested before its
        // count.
        Wait.until("the group goods", () -> list(screen) != null && list(screen).getAdapter().getItemCount() > 0);
        RecyclerView group = list(screen);
        assertEquals(1, group.getAdapter().getItemCount());
        assertEquals("浓缩洗衣液", Ui.text(group, 0, R.id.title));
        assertEquals("仅剩下200份", Ui.text(group, 0, R.id.surplus));
        assertEquals("2024-05-18——2029-12-31", Ui.text(group, 0, R.id.tv_time));
        Ui.forgetStarts();
        // The tap goes to the picture inside row 0, and the details start is expected from that
        // image.
        Touch.tap(Touch.row(group, 0).findViewById(R.id.picture));
        Intent details = Ui.started();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("108", details.getStringExtra("GOODS_ID"));

        // The set-meal tab.
        Ui.tap(screen.findViewById(R.id.tv_discount_suit));
        assertEquals("优惠套餐", ((TextView) screen.findViewById(R.id.tv_base_header_title)).getText().toString());
        // Comparing against group lets the wait pass only once the visible list is the set-meal
        // tab's and not the group list shown before the tap.
        Wait.until("the set meals", () -> list(screen) != group && list(screen) != null && list(screen).getAdapter().getItemCount() > 0);
        RecyclerView meals = list(screen);
        assertEquals(2, meals.getAdapter().getItemCount());
        assertEquals("烟酰胺精华液", Ui.text(meals, 1, R.id.tv_name));
        Touch.tap(Touch.row(meals, 1).findViewById(R.id.tv_name));
        Intent suit = Ui.started();
        assertEquals("SUIT", suit.getStringExtra("TYPE_KEY"));
        assertEquals("102", suit.getStringExtra("GOODS_ID"));
    }

    /** The list of the tab shown now. */
    private static RecyclerView list(GroupBuyingActivity screen) {
        // Takes the first fragment, in the manager's order, that is visible and has a view; if
        // none qualifies it returns null, which the waits above treat as not ready.
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) {
                return ((AbsSuperRefreshRecyclerView) f.getView().findViewById(R.id.goodlist)).getRecyclerView();
            }
        }
        return null;
    }
}
