/*
 * Tests a school module screen, opened the way the school home opens it. open() sends an ARouter
 * navigation with the module's nav bean under "navBean", then builds SchoolModelActivity from the
 * intent that ARouter started. module() reads that bean from the store's school_modules array, so
 * the test and the app see the same data. The test logs in user 1004 and checks the category tabs,
 * the header title and the first course. It then switches tabs and opens a course, checking both
 * the detail intent and the checkArticle request.
 */
package com.telterex.dealer.school;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Touch;
import com.telterex.dealer.Wait;
import com.telterex.dealer.model.SchoolNavBean;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.school.SchoolArticleDetailActivity;
import com.telterex.dealer.ui.activity.school.SchoolModelActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class SchoolModelTest {

    @Before
    public void setUp() {
        Ui.newProcess();
        Session.pastSplash();
    }

    /** The nav item the school home passes on: the server's module, as its module list sends it. */
    static SchoolNavBean.ListBean module(String moduleId) {
        // The loop scans the modules by module_id and parses the matching JSON object with Gson,
        // so the bean holds the fields the server sends. An unknown id fails the test instead of
        // passing null on.
        for (com.google.gson.JsonElement m : StandInServer.store().data().getAsJsonArray("school_modules")) {
            if (m.getAsJsonObject().get("module_id").getAsString().equals(moduleId)) {
                return new Gson().fromJson(m, SchoolNavBean.ListBean.class);
            }
        }
        throw new AssertionError("no module " + moduleId);
    }

    static SchoolModelActivity open(String moduleId) {
        ARouter.getInstance().build("/school/model").withParcelable("navBean", module(moduleId)).navigation();
        // Ui.started drains recorded activity starts until one targets SchoolModelActivity, and
        // building the screen from that intent gives it the parcelled extras.
        return Robolectric.buildActivity(SchoolModelActivity.class, Ui.started(SchoolModelActivity.class)).setup().get();
    }

    static String title(RecyclerView list, int row) {
        return ((TextView) Ui.row(list, row).findViewById(R.id.tv_name)).getText().toString();
    }

    /** A VIP member sees the module's courses by category and opens one. */
    @Test
    public void coursesByCategoryOpenAnArticle() {
        Session.logIn("1004");
        SchoolModelActivity screen = open("1");
        SlidingTabLayout tabs = screen.findViewById(R.id.tabMode);
        RecyclerView list = ((SuperRefreshPreLoadRecyclerView) screen.findViewById(R.id.rv_data)).getRecyclerView();
        // Module 1's seeded data gives two tabs and one row in the first category. Waiting for
        // both keeps the assertions from running before the tabs and the list have loaded.
        Wait.until("the first category", () -> tabs.getTabCount() == 2 && Ui.count(list) == 1);
        // A luminance below 0.5 means dark text, and the check is made on both the selected and
        // the unselected tab title.
        assertTrue("the tabs read on the light page", Color.luminance(tabs.getTitleView(0).getCurrentTextColor()) < 0.5
                && Color.luminance(tabs.getTitleView(1).getCurrentTextColor()) < 0.5);
        assertEquals("营销课堂", ((TextView) screen.findViewById(R.id.tv_base_header_title)).getText().toString());
        assertEquals("社群营销入门", title(list, 0));
        assertEquals("107人看过", ((TextView) Touch.row(list, 0).findViewById(R.id.tv_learn_num)).getText().toString());

        // The click is taken by the tab title's parent view, so the tap goes there and not to the
        // title itself.
        Ui.tap((View) tabs.getTitleView(1).getParent());
        Wait.until("the second category", () -> "私域流量进阶".equals(title(list, 0)));
        assertEquals(1, Ui.count(list));

        // Opening the second category's course must both start the detail screen with article_id
        // 302 and send checkArticle for that same id.
        Touch.tap(Touch.row(list, 0));
        assertEquals("302", Ui.started(SchoolArticleDetailActivity.class).getStringExtra("article_id"));
        assertEquals("302", StandInServer.store().last("api.School/checkArticle").params.get("article_id"));
    }
}
