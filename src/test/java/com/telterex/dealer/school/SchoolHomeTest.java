/*
 * Checks the school home screen for member 1001. Once loaded, it shows the server's banners, the
 * module cards and grid, and a tip dialog whose confirm opens article 301. Tapping the first
 * module card sends a checkModule request for module 1 and starts the module screen with its nav
 * bean. The second test trims the stored module list to two, so the third card has no module
 * behind it and tapping it must send no new checkModule request.
 */
package com.telterex.dealer.school;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.model.SchoolNavBean;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.school.SchoolActivity;
import com.telterex.dealer.ui.activity.school.SchoolArticleDetailActivity;
import com.telterex.dealer.ui.activity.school.SchoolModelActivity;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(AppTestRunner.class)
public class SchoolHomeTest {

    @Before
    public void setUp() {
        Ui.newProcess();
        Session.logIn("1001");
        Session.pastSplash();
    }

    /** The home shows the server's banners, modules and tip; a module card opens its courses. */
    @Test
    public void homeShowsBannersModulesAndTipAndEntersAModule() {
        SchoolActivity home = Robolectric.buildActivity(SchoolActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.rv_nav);
        // The grid and the tip dialog load separately, so the test waits for both together.
        Wait.until("the modules", () -> Ui.count(grid) == 4 && Ui.dialog() != null);

        assertEquals("营销课堂", ((TextView) home.findViewById(R.id.tv_title1)).getText().toString());
        assertEquals("素材中心", ((TextView) home.findViewById(R.id.tv_title2)).getText().toString());
        assertEquals("去下载", ((TextView) home.findViewById(R.id.tv_button1)).getText().toString());
        assertEquals("产品知识", ((TextView) Ui.row(grid, 0).findViewById(R.id.tv_name)).getText().toString());
        // The banner's first child is its inner RecyclerView, with one item for each of the two
        // banners.
        assertEquals(2, Ui.count((RecyclerView) ((BannerViewPager<?, ?>) home.findViewById(R.id.banner)).getChildAt(0)));

        Ui.tap(Ui.dialog().findViewById(R.id.tv_confirm));
        assertEquals("301", Ui.started(SchoolArticleDetailActivity.class).getStringExtra("article_id"));

        Ui.tap(home.findViewById(R.id.ll_model1));
        Intent model = Ui.started(SchoolModelActivity.class);
        // The latest checkModule request in the store must carry module_id 1 for the first card.
        assertEquals("1", StandInServer.store().last("api.School/checkModule").params.get("module_id"));
        assertEquals("module1", ((SchoolNavBean.ListBean) model.getParcelableExtra("navBean")).getCode());
    }
    /** With fewer than three modules the cards stay unfilled, and a tap on the third does nothing. */
    @Test
    public void aShortModuleListLeavesTheThirdCardInert() {
        JsonArray modules = StandInServer.store().data().getAsJsonArray("school_modules");
        // The module list is edited in place in the store, so a deep copy is taken first and put
        // back in finally, even when an assertion fails.
        JsonArray all = modules.deepCopy();
        try {
            while (modules.size() > 2) modules.remove(2);
            SchoolActivity home = Robolectric.buildActivity(SchoolActivity.class).setup().get();
            // A non-null mNavBean, read by reflection, is the sign that the modules have loaded.
            Wait.until("the modules", () -> ReflectionHelpers.getField(home, "mNavBean") != null);
            // The latest checkModule request before the tap is kept; finding the same object
            // afterwards shows the tap sent none.
            Object checked = StandInServer.store().last("api.School/checkModule");
            Ui.tap(home.findViewById(R.id.rl_model3));
            assertSame(checked, StandInServer.store().last("api.School/checkModule"));
        } finally {
            StandInServer.store().data().add("school_modules", all);
        }
    }
}
