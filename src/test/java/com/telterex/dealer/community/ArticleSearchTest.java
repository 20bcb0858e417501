/*
 * Opens the community tab as user 1003, taps its search icon and builds the search screen from the
 * intent that tap started, then waits for three hot words. One test searches a typed keyword,
 * changes the category in the results screen's popup and reads the search history. The other taps
 * a hot word and reads its single result. Both check the result screen's posts and the parameters
 * of the last recorded api.Community/article request. Fresh.clicks runs before setup and after
 * each test, resetting the static click guards.
 */
package com.telterex.dealer.community;

import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.ArticleResultActivity;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.homepage.SearchByArticleActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Searching community posts from the community tab's search icon. */
@RunWith(AppTestRunner.class)
public class ArticleSearchTest {

    /**
     * Kept as a controller rather than an activity so a test can pause and resume the search
     * screen.
     */
    private ActivityController<SearchByArticleActivity> search;

    @Before
    public void openSearchFromTheCommunityTab() {
        Fresh.clicks();
        Session.logIn("1003");
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fl_main_commercial).performClick();
        // The search icon lives in the fragment tagged Fragmentcommercial, so the wait covers the
        // fragment, its view and its two category tabs before the icon is clicked.
        Wait.until("the categories", () -> main.getSupportFragmentManager().findFragmentByTag("Fragmentcommercial") != null
                && main.getSupportFragmentManager().findFragmentByTag("Fragmentcommercial").getView() != null
                && ((TabLayout) main.getSupportFragmentManager().findFragmentByTag("Fragmentcommercial").getView().findViewById(R.id.tabMode)).getTabCount() == 2);
        main.getSupportFragmentManager().findFragmentByTag("Fragmentcommercial").getView().findViewById(R.id.iv_search).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(SearchByArticleActivity.class.getName(), next.getComponent().getClassName());
        // Building the search screen from the started intent hands it the extras the community tab
        // put there.
        search = Robolectric.buildActivity(SearchByArticleActivity.class, next).setup();
        RadioGroup hot = search.get().findViewById(R.id.hot_search);
        Wait.until("the hot words", () -> hot.getChildCount() == 3);
    }

    /** Leaves no click guard shut for the next test in this sandbox. */
    @After
    public void reopenClickGuards() {
        Fresh.clicks();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The intent is checked to target the result screen before that screen is built from it.
     */
    private static ArticleResultActivity results(Intent started) {
        assertEquals(ArticleResultActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ArticleResultActivity.class, started).setup().get();
    }

    private static RecyclerView posts(ArticleResultActivity a) {
        return ((SuperRefreshPreLoadRecyclerView) a.findViewById(R.id.recycler_view)).getRecyclerView();
    }

    @Test
    public void aTypedKeywordFindsMatchingPostsAndIsKeptInTheHistory() {
        SearchByArticleActivity s = search.get();
        // The search type starts on the 种草 label.
        assertEquals("种草", ((TextView) s.findViewById(R.id.tv_search_type)).getText().toString());
        EditText input = s.findViewById(R.id.input);
        input.setText("面膜");
        // The keyboard's search action starts the search, as the search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        ArticleResultActivity found = results(shadowOf(app()).getNextStartedActivity());
        RecyclerView rows = posts(found);
        Wait.until("the matching posts", () -> rows.getAdapter().getItemCount() == 2);
        // Both rows must contain the keyword in their content text.
        for (int i = 0; i < 2; i++) assertEquals(true, Shown.text(Shown.row(rows, i), R.id.tv_content).contains("面膜"));
        assertEquals("面膜", StandInServer.store().last("api.Community/article").params.get("search"));
        // The keyword goes out as search, and the default category as cate_id1 "1".
        assertEquals("1", StandInServer.store().last("api.Community/article").params.get("cate_id1"));

        // A category picked in the popup is searched again from its first page.
        Object before = StandInServer.store().last("api.Community/article");
        found.findViewById(R.id.tv_search_type).performClick();
        // The popup is read from the result screen's private catePopup field, since its list is
        // not in the activity's view tree.
        RecyclerView cates = ((com.telterex.dealer.ui.widget.popuwindow.SearchCatePopup) ReflectionHelpers.getField(found, "catePopup")).getContentView().findViewById(R.id.rc_cate);
        Shown.row(cates, 0).performClick();
        Wait.until("the category's search", () -> StandInServer.store().last("api.Community/article") != before);
        // p "1" shows the category search starts again from the first page.
        assertEquals("1", StandInServer.store().last("api.Community/article").params.get("p"));
        Wait.until("the matching posts again", () -> rows.getAdapter().getItemCount() == 2);

        // The search screen is paused and resumed before its history is read, and the history is
        // expected to hold the keyword then.
        search.pause().resume();
        RadioGroup history = s.findViewById(R.id.historical_record);
        // Only the typed keyword is in the history; the category search adds no entry.
        assertEquals(1, history.getChildCount());
        assertEquals("面膜", ((RadioButton) history.getChildAt(0)).getText().toString());
    }

    @Test
    public void tappingAHotWordSearchesIt() {
        RadioGroup hot = search.get().findViewById(R.id.hot_search);
        RadioButton word = null;
        // The hot word is picked by its text, not by its position in the group.
        for (int i = 0; i < hot.getChildCount(); i++) {
            if ("保温杯".contentEquals(((RadioButton) hot.getChildAt(i)).getText())) word = (RadioButton) hot.getChildAt(i);
        }
        word.performClick();
        ArticleResultActivity found = results(shadowOf(app()).getNextStartedActivity());
        RecyclerView rows = posts(found);
        Wait.until("the matching post", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("保温杯开箱，颜值很高，保温12小时。", Shown.text(Shown.row(rows, 0), R.id.tv_content));
        // The result screen's input shows the tapped hot word.
        assertEquals("保温杯", ((TextView) found.findViewById(R.id.input)).getText().toString());
    }
}
