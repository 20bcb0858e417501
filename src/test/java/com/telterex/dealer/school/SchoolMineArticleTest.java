/*
 * Tests the logged-in user's own course list. setUp resets process statics, passes the splash and
 * logs in user 1001, then the test opens SchoolMineArticleActivity and waits until the list has
 * one row per entry in that user's learned object in StandInServer's store. It then works the
 * two-level category popup, checks the class_id of the last userArticle request, and checks the
 * article id that the detail screen is started with. popupList and name read the popup shown most
 * recently, so each call must follow the tap that opens or refills it.
 */
package com.telterex.dealer.school;

import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.school.SchoolArticleDetailActivity;
import com.telterex.dealer.ui.activity.school.SchoolMineArticleActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SchoolMineArticleTest {

    @Before
    public void setUp() {
        // This must run before login and before any screen is built, so that fast-click state and
        // ARouter's context left by earlier tests are not carried into this one.
        Ui.newProcess();
        Session.pastSplash();
        Session.logIn("1001");
    }

    private static RecyclerView popupList() {
        // This takes whichever PopupWindow was shown last, so calling it again after each tap
        // picks up the popup's refreshed list.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(R.id.rc_cate);
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) Ui.row(list, row).findViewById(R.id.tv_name)).getText().toString();
    }

    /** My courses list what I learned; picking a module's class filters them. */
    @Test
    public void myCoursesFilteredByModuleAndClass() {
        SchoolMineArticleActivity screen = Robolectric.buildActivity(SchoolMineArticleActivity.class).setup().get();
        RecyclerView list = ((SuperRefreshPreLoadRecyclerView) screen.findViewById(R.id.rv_data)).getRecyclerView();
        // The expected row count comes from the user's learned map in the store, so the check
        // follows the seeded data instead of a fixed number.
        int learned = StandInServer.store().user("1001").getAsJsonObject("learned").size();
        Wait.until("my courses", () -> Ui.count(list) == learned);
        assertEquals("社群营销入门", name(list, 0));
        assertEquals("已学1次", ((TextView) Ui.row(list, 0).findViewById(R.id.tv_learn_num)).getText().toString());

        Ui.tap(screen.findViewById(R.id.tv_cate1));
        assertEquals("营销课堂", name(popupList(), 0));
        // Picking the module in row 0 refills the same popup with that module's classes, and row 1
        // is then the class whose id the request below must carry.
        Ui.tap(Ui.row(popupList(), 0));
        assertEquals("进阶", name(popupList(), 1));
        Ui.tap(Ui.row(popupList(), 1));
        // The wait needs both conditions: the last userArticle request must carry class_id 12, and
        // the filtered answer must have emptied the list.
        Wait.until("the class filter", () -> "12".equals(StandInServer.store().last("api.School/userArticle").params.get("class_id"))
                && Ui.count(list) == 0);
        assertEquals("进阶", ((TextView) screen.findViewById(R.id.tv_cate2)).getText().toString());

        // Tapping the second header opens the class popup directly. Its row 0 is the other class,
        // which lists one course that opens as article 301.
        Ui.tap(screen.findViewById(R.id.tv_cate2));
        Ui.tap(Ui.row(popupList(), 0));
        Wait.until("the other class", () -> Ui.count(list) == 1);
        Ui.tap(Ui.row(list, 0));
        assertEquals("301", Ui.started(SchoolArticleDetailActivity.class).getStringExtra("article_id"));
    }
}
