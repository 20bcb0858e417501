/*
 * Walks from the main screen's icon grid into the curated beauty channel and checks its three
 * tabs. On the first tab it checks the sub-category list and the goods each sub-category loads,
 * and that a goods row starts the details screen with its id. On the brand tab it checks the brand
 * rows, each with its own nested goods list, and that a brand row starts the brand page. Each list
 * is waited on before it is read. The page and find helpers look up the activity's fragment of a
 * given class, and page waits until that fragment has a view.
 */
package com.telterex.dealer.browse;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.youxuan.BrandDetailsActivity;
import com.telterex.dealer.ui.activity.youxuan.IconGoodsFragment;
import com.telterex.dealer.ui.activity.youxuan.YouxuanActivity;
import com.telterex.dealer.ui.activity.youxuan.YouxuanFragment;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class YouxuanChannelTest {

    @Before
    public void newProcess() {
        Ui.newProcess();
    }

    @Test
    public void theCuratedChannelShowsCategoryTabsTheirGoodsAndTheBrandList() {
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView icons = main.findViewById(R.id.rc_classification);
        // The grid must have rows before index 8 is read on the next line; reading it while the
        // adapter is missing or empty would fail.
        Wait.until("the icon grid", () -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 0);
        assertEquals("美妆优选", Ui.text(icons, 8, R.id.tv_name));
        // Recorded starts are cleared before the tap, so the screen opened next is the one this
        // tap started.
        Ui.forgetStarts();
        Ui.tapRow(icons, 8);
        YouxuanActivity youxuan = Ui.open(YouxuanActivity.class);
        // The channel reaches its screen as the string extra cate_id, here "51".
        assertEquals("51", youxuan.getIntent().getStringExtra("cate_id"));
        SlidingTabLayout tabs = youxuan.findViewById(R.id.tab_cate);
        // Exactly three tabs are expected; only the first and third titles are checked by text.
        Wait.until("the channel's tabs", () -> tabs.getTabCount() == 3);
        assertEquals("美妆优选", tabs.getTitleView(0).getText().toString());
        assertEquals("品牌馆", tabs.getTitleView(2).getText().toString());
        // A luminance under 0.5 means dark text, which reads on a light page; the first two tab
        // titles are both checked.
        assertTrue("the tabs read on the light page", Color.luminance(tabs.getTitleView(0).getCurrentTextColor()) < 0.5
                && Color.luminance(tabs.getTitleView(1).getCurrentTextColor()) < 0.5);

        // The first tab: its sub-categories and the goods of the first one.
        IconGoodsFragment beauty = page(youxuan, IconGoodsFragment.class);
        RecyclerView subs = beauty.getView().findViewById(R.id.rv_cate);
        // rv_data is the refresh wrapper; the adapter sits on the RecyclerView it holds.
        RecyclerView goods = ((SuperRefreshPreLoadRecyclerView) beauty.getView().findViewById(R.id.rv_data)).getRecyclerView();
        // Waiting for goods also means the page has loaded, so the sub-category count of 2 can be
        // read straight after.
        Wait.until("the first sub-category's goods", () -> goods.getAdapter().getItemCount() > 0);
        assertEquals(2, subs.getAdapter().getItemCount());
        assertEquals("精华", Ui.text(subs, 1, R.id.tv_name));
        assertEquals("玻尿酸补水面膜", Ui.text(goods, 0, R.id.tv_name));

        // Another sub-category replaces the goods with its own.
        Ui.tapRow(subs, 1);
        // The wait is on the first row's name rather than the count, because the old list already
        // has rows and would pass a count check too early.
        Wait.until("the second sub-category's goods", () -> "烟酰胺精华液".equals(Ui.text(goods, 0, R.id.tv_name)));
        assertEquals(1, goods.getAdapter().getItemCount());
        Ui.forgetStarts();
        Ui.tapRow(goods, 0);
        Intent details = Ui.started();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The tapped goods reaches the details screen as the string extra GOODS_ID, here "102".
        assertEquals("102", details.getStringExtra("GOODS_ID"));

        // The brand tab lists the brands with their goods; a brand opens its own page.
        Ui.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        assertEquals(2, ((ViewPager) youxuan.findViewById(R.id.viewpager)).getCurrentItem());
        YouxuanFragment brandsPage = page(youxuan, YouxuanFragment.class);
        RecyclerView brands = ((SuperRefreshPreLoadRecyclerView) brandsPage.getView().findViewById(R.id.rv_data)).getRecyclerView();
        Wait.until("the brands", () -> brands.getAdapter().getItemCount() > 0);
        assertEquals(2, brands.getAdapter().getItemCount());
        // Each brand row carries its own rv_data list of that brand's goods; row 1 is the one
        // checked.
        RecyclerView overseasBrand = Ui.row(brands, 1).findViewById(R.id.rv_data);
        assertEquals("澳洲进口奶粉", Ui.text(overseasBrand, 0, R.id.tv_goods_name));
        Ui.forgetStarts();
        Ui.tapRow(brands, 1);
        Intent brand = Ui.started();
        assertEquals(BrandDetailsActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("2", brand.getStringExtra("brand_id"));
        // Only the end of picUrl is checked, so the host part of the address may vary.
        assertTrue(brand.getStringExtra("picUrl").endsWith("img/brand_2.png"));
    }

    static <T extends Fragment> T page(YouxuanActivity screen, Class<T> kind) {
        // find runs twice inside the condition because the fragment may exist before its view
        // does.
        Wait.until("the " + kind.getSimpleName() + " page", () -> find(screen, kind) != null && find(screen, kind).getView() != null);
        return find(screen, kind);
    }

    private static <T extends Fragment> T find(YouxuanActivity screen, Class<T> kind) {
        // Returns the first fragment of that class in the manager's order, or null when none is
        // attached yet.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (kind.isInstance(f)) return kind.cast(f);
        return null;
    }
}
