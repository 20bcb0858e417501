/*
 * Opens the overseas shop from the fifth icon of the home grid and checks its banner, category
 * tabs and per-category goods as the StandInServer store serves them. The recorded request
 * parameters confirm which advert position and which category were asked for, tying what the
 * screen shows to the requests it made.
 */
package com.telterex.dealer.browse;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Touch;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.OverseasPurchaseActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class OverseasShopTest {

    @Before
    public void newProcess() {
        Ui.newProcess();
    }

    @Test
    public void theOverseasShopShowsItsBannerCategoriesAndTheirGoods() {
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView icons = main.findViewById(R.id.rc_classification);
        // The adapter is tested for null first, since calling getItemCount on a missing adapter
        // would throw a NullPointerException.
        Wait.until("the icon grid", () -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 0);
        // Position 4 is the fifth icon; its label is checked before the tap so a reordered grid
        // fails here instead of opening another screen.
        assertEquals("海外购", Ui.text(icons, 4, R.id.tv_name));
        Ui.forgetStarts();
        // tapRow lays the row out and taps it through Ui.tap, which first advances the clock by
        // one second.
        Ui.tapRow(icons, 4);
        OverseasPurchaseActivity shop = Ui.open(OverseasPurchaseActivity.class);
        TabLayout tabs = shop.findViewById(R.id.tab_cate);
        RecyclerView list = ((SuperRefreshPreLoadRecyclerView) shop.findViewById(R.id.rc_all_goods)).getRecyclerView();
        // Two tabs show the category list has come back and a non-empty list shows the first
        // category's goods have too, so both can be asserted below.
        Wait.until("the first category's goods", () -> tabs.getTabCount() == 2 && list.getAdapter().getItemCount() > 0);
        assertEquals("62", StandInServer.store().last("api.Adv/index").params.get("position_id"));
        assertEquals(View.VISIBLE, ((ImageView) shop.findViewById(R.id.iv_banner)).getVisibility());
        assertEquals("母婴奶粉", tabs.getTabAt(0).getText().toString());
        assertEquals("澳洲进口奶粉", Ui.text(list, 0, R.id.tv_name));
        Ui.forgetStarts();
        // The picture, not the name, is tapped here; the details start must carry that first row's
        // goods id.
        Touch.tap(Touch.row(list, 0).findViewById(R.id.iv_picture));
        assertEquals("104", Ui.started().getStringExtra("GOODS_ID"));

        // The other category has no overseas goods yet: the list empties.
        Ui.tap(tabs.getTabAt(1).view);
        // Checking cate_id on the last abroadGoods request ties the empty list to the second tab's
        // request, not to a list that has not reloaded yet.
        Wait.until("the second category", () -> "2".equals(StandInServer.store().last("api.Goods/abroadGoods").params.get("cate_id"))
                && list.getAdapter().getItemCount() == 0);
    }
}
