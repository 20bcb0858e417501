/*
 * Opens AllGoodsActivity from the first home icon and exercises its list: category tabs, paging on
 * scroll, the price sort in both directions, the sales and newest sorts, and a tab switch. A
 * Ui.mark taken before an action and Ui.since afterwards pick out the goodsListNew requests made
 * in between, so each request's parameters are checked instead of only the last one. Most waits
 * watch the first row's name, because a sort keeps ten rows and only the order shows that the list
 * reloaded.
 */
package com.telterex.dealer.browse;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.server.Store;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.homepage.AllGoodsActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class GoodsListTest {

    @Before
    public void newProcess() {
        Ui.newProcess();
    }

    @Test
    public void allGoodsPagesSortsBothWaysAndSwitchesCategoryTabs() {
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView icons = main.findViewById(R.id.rc_classification);
        Wait.until("the icon grid", () -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 0);
        Ui.forgetStarts();
        Ui.tapRow(icons, 0);
        AllGoodsActivity all = Ui.open(AllGoodsActivity.class);
        CommonTabLayout tabs = all.findViewById(R.id.tab_cate);
        RecyclerView list = ((SuperRefreshPreLoadRecyclerView) all.findViewById(R.id.rc_all_goods)).getRecyclerView();
        Wait.until("the first tab's goods", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(3, tabs.getTabCount());
        assertEquals("美妆个护", tabs.getTitleView(0).getText().toString());
        // Color.luminance below 0.5 means a dark text colour; both the selected tab and an
        // unselected one must be dark enough to read on the light page.
        assertTrue("the tabs read on the light page", Color.luminance(tabs.getTitleView(0).getCurrentTextColor()) < 0.5
                && Color.luminance(tabs.getTitleView(1).getCurrentTextColor()) < 0.5);
        assertEquals(10, list.getAdapter().getItemCount());

        // Scrolling on fetches the next page of the same category.
        int mark = Ui.mark();
        Ui.scrollDown(list);
        // The first page held 10 and the count reaches 11, so the second page for this category
        // brings one more item.
        Wait.until("page 2", () -> list.getAdapter().getItemCount() == 11);
        // get(0) is the first goodsListNew request after the mark, which is the fetch the scroll
        // set off.
        Store.Received page2 = Ui.since(mark, "api.Goods/goodsListNew").get(0);
        assertEquals("2", page2.params.get("p"));
        assertEquals("1", page2.params.get("id"));

        // Price: low to high, then high to low, from page 1 again.
        mark = Ui.mark();
        Ui.tap(Ui.own(all, R.id.tv_price));
        Wait.until("the price sort", () -> "滋润护手霜".equals(Ui.text(list, 0, R.id.tv_name)));
        assertEquals(10, list.getAdapter().getItemCount());
        // A second tap on the same price header flips the direction from asc to desc.
        Ui.tap(Ui.own(all, R.id.tv_price));
        Wait.until("the price sort down", () -> "烟酰胺精华液".equals(Ui.text(list, 0, R.id.tv_name)));
        List<Store.Received> sorts = Ui.since(mark, "api.Goods/goodsListNew");
        assertEquals("asc", sorts.get(0).params.get("sort_asc"));
        assertEquals("desc", sorts.get(1).params.get("sort_asc"));
        assertEquals("shop_price", sorts.get(1).params.get("sort"));
        // Page 1 again: changing the sort direction restarts paging instead of continuing from
        // page 2.
        assertEquals("1", sorts.get(1).params.get("p"));

        Ui.tap(all.findViewById(R.id.tv_sales_volume));
        Wait.until("the sales sort", () -> "修护眼霜".equals(Ui.text(list, 0, R.id.tv_name)));
        Ui.tap(all.findViewById(R.id.tv_new));
        Wait.until("the newest sort", () -> "玻尿酸补水面膜".equals(Ui.text(list, 0, R.id.tv_name)));

        // Another tab lists that category.
        Ui.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        Ui.settle();
        // Category 2 has four goods, against ten on the first page of category 1, so the count
        // shows the switch.
        Wait.until("the second tab's goods", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("2", StandInServer.store().last("api.Goods/goodsListNew").params.get("id"));
    }
}
