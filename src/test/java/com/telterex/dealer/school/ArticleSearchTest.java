/*
 * Drives the article search flow as a logged-in member. The search screen loads three hot words,
 * and tapping the first one starts the result screen with that word. Returning to the search
 * screen then shows the word in its history. The result screen is built from the captured intent,
 * and its one row is checked and tapped to reach the article detail screen with the right id. Each
 * screen is built by hand from the intent the one before it started, so the test follows the same
 * hand-off the app makes.
 */
package com.telterex.dealer.school;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.ui.activity.school.ArticleSearchActivity;
import com.telterex.dealer.ui.activity.school.SchoolArticleDetailActivity;
import com.telterex.dealer.ui.activity.school.SchoolResultActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class ArticleSearchTest {

    @Before
    public void setUp() {
        Ui.newProcess();
        Session.pastSplash();
        Session.logIn("1001");
        // The home screen the school is entered from has read the login user through the application.
        MAFApplication.getApplication().getUserInfoConfig();
    }

    /** A hot word searches, the results open an article, and the word stays in the history. */
    @Test
    public void hotWordSearchesAndStaysInHistory() {
        ActivityController<ArticleSearchActivity> controller = Robolectric.buildActivity(ArticleSearchActivity.class).setup();
        ArticleSearchActivity search = controller.get();
        RadioGroup hot = search.findViewById(R.id.hot_search);
        // Hot words arrive asynchronously, so the test waits for all three buttons before reading
        // them, and the first one must already be checked.
        Wait.until("the hot words", () -> hot.getChildCount() == 3);
        RadioButton first = (RadioButton) hot.getChildAt(0);
        assertEquals("营销", first.getText().toString());
        assertTrue(first.isChecked());

        Ui.tap(first);
        Intent results = Ui.started(SchoolResultActivity.class);
        assertEquals("营销", results.getStringExtra("search"));
        // The history is read only after a pause and resume, which is when the screen is expected
        // to show the word just searched as its first entry.
        controller.pause().resume();
        RadioGroup history = search.findViewById(R.id.historical_record);
        assertEquals("营销", ((RadioButton) history.getChildAt(0)).getText().toString());

        // The result screen is built from the exact intent the search screen started, so it
        // receives the search extra checked above.
        SchoolResultActivity result = Robolectric.buildActivity(SchoolResultActivity.class, results).setup().get();
        RecyclerView list = ((SuperRefreshPreLoadRecyclerView) result.findViewById(R.id.recycler_view)).getRecyclerView();
        Wait.until("the results", () -> Ui.count(list) == 1);
        assertEquals("社群营销入门", ((TextView) Ui.row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        // Tapping the only result must open the detail screen with article id 301, the id behind
        // the 社群营销入门 row.
        Ui.tap(Ui.row(list, 0));
        assertEquals("301", Ui.started(SchoolArticleDetailActivity.class).getStringExtra("article_id"));
    }
}
