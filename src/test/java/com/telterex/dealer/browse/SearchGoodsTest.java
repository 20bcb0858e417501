/*
 * Exercises the search page reached from the home header: hot words from the server, a keyboard
 * search that opens AllGoodsActivity, sorting those results, and a history kept in the logged-in
 * user's keyword field as a JSON array string. Each test builds its page from the intent the
 * header tap really started, through searchBarTapped, and types through search, which sets the
 * text and fires the search editor action. The restart test drops the cached user objects so the
 * history has to be read back from what the app stored.
 */
package com.telterex.dealer.browse;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.homepage.AllGoodsActivity;
import com.telterex.dealer.ui.activity.homepage.SearchdActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class SearchGoodsTest {

    @Before
    public void newProcess() {
        Ui.newProcess();
    }

    @Test
    public void searchShowsHotWordsFindsGoodsAndKeepsTheHistory() {
        // The history is kept with the logged-in user, so each test logs one in first.
        Session.logIn("1001");
        // The controller is kept so the page can be paused, resumed and stopped later; setup takes
        // it through create, start and resume.
        ActivityController<SearchdActivity> controller = Robolectric.buildActivity(SearchdActivity.class, searchBarTapped()).setup();
        SearchdActivity search = controller.get();
        RadioGroup hot = search.findViewById(R.id.hot_search);
        Wait.until("the hot words", () -> hot.getChildCount() > 0);
        // Four hot words come back, each shown as a radio button in the hot_search group.
        assertEquals(4, hot.getChildCount());
        assertEquals("面膜", ((RadioButton) hot.getChildAt(0)).getText().toString());

        // A typed word, sent from the keyboard, opens the goods list with its results.
        search(search, "保温杯");
        // Ui.open asserts that the started screen is AllGoodsActivity and builds it from that
        // intent.
        AllGoodsActivity results = Ui.open(AllGoodsActivity.class);
        RecyclerView list = goodsOf(results);
        Wait.until("the results", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("真空保温杯", Ui.text(list, 0, R.id.tv_name));
        // The results screen shows the searched word in its own input field.
        assertEquals("保温杯", ((TextView) results.findViewById(R.id.input)).getText().toString());

        // Back on the search page the word is in the history, kept with the user.
        controller.pause().resume();
        RadioGroup history = search.findViewById(R.id.historical_record);
        assertEquals("保温杯", ((RadioButton) history.getChildAt(0)).getText().toString());
        // One search gives a one-element JSON array in the user's keyword field.
        assertEquals("[\"保温杯\"]", UserInfoConfig.getInstance().getLoginUser().getKeyword());

        // A hot word searches at once.
        Ui.tap(hot.getChildAt(0));
        // Tapping a hot word starts the results screen directly, with nothing typed.
        AllGoodsActivity masks = Ui.open(AllGoodsActivity.class);
        RecyclerView maskList = goodsOf(masks);
        Wait.until("the hot word's results", () -> maskList.getAdapter().getItemCount() > 0);
        assertEquals("玻尿酸补水面膜", Ui.text(maskList, 0, R.id.tv_name));
    }

    @Test
    public void sortingTheResultsKeepsTheSearchedWord() {
        Session.logIn("1001");
        SearchdActivity search = Robolectric.buildActivity(SearchdActivity.class, searchBarTapped()).setup().get();
        search(search, "洁面");
        AllGoodsActivity results = Ui.open(AllGoodsActivity.class);
        RecyclerView list = goodsOf(results);
        Wait.until("the results", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("氨基酸洁面乳", Ui.text(list, 0, R.id.tv_name));

        // Price, low to high: the same two goods, the cheaper first.
        int mark = Ui.mark();
        Ui.tap(Ui.own(results, R.id.tv_price));
        // mark, taken just above, counts the requests the store had before the sort tap, so
        // since(mark, ...) sees only those made after it; Ui.own is used because the rows also
        // have views with id tv_price. Both conditions are needed: a new goodsListNew request and
        // a changed first row, so the checks below read the sorted list.
        Wait.until("the price sort", () -> !Ui.since(mark, "api.Goods/goodsListNew").isEmpty()
                && !"氨基酸洁面乳".equals(Ui.text(list, 0, R.id.tv_name)));
        assertEquals("控油洁面啫喱", Ui.text(list, 0, R.id.tv_name));
        assertEquals(2, list.getAdapter().getItemCount());
        // The first request after the mark must still carry the word as its search parameter, so
        // sorting keeps the query.
        assertEquals("洁面", Ui.since(mark, "api.Goods/goodsListNew").get(0).params.get("search"));
    }

    @Test
    public void theSearchHistoryIsStillThereAfterARestart() {
        Session.logIn("1001");
        ActivityController<SearchdActivity> controller = Robolectric.buildActivity(SearchdActivity.class, searchBarTapped()).setup();
        search(controller.get(), "保温杯");
        Ui.open(AllGoodsActivity.class);
        controller.pause().stop(); // the results cover the search page, which saves its history

        // The process ends; a new one reads the signed-in user back from what the app stored.
        UserInfoConfig.requestUserInfo = null;
        // Both static holders are nulled, so the next page cannot find the user cached in memory.
        MAFApplication.getApplication().userInfoConfig = null;
        SearchdActivity search = Robolectric.buildActivity(SearchdActivity.class, searchBarTapped()).setup().get();
        RadioGroup history = search.findViewById(R.id.historical_record);
        // Exactly one entry, the single word searched before the restart.
        assertEquals(1, history.getChildCount());
        assertEquals("保温杯", ((RadioButton) history.getChildAt(0)).getText().toString());
    }

    @Test
    public void clearingTheHistoryAsksFirstThenForgetsEveryWord() {
        // Two words are written into the keyword JSON and the user saved before the page is built,
        // so the history starts with two rows.
        LoginUserBean user = Session.logIn("1001");
        user.setKeyword("[\"保温杯\",\"坚果\"]");
        UserInfoConfig.getInstance().setLoginUser(user);
        SearchdActivity search = Robolectric.buildActivity(SearchdActivity.class, searchBarTapped()).setup().get();
        RadioGroup history = search.findViewById(R.id.historical_record);
        assertEquals(2, history.getChildCount());
        Ui.tap(search.findViewById(R.id.shanchu));
        // The delete tap opens a confirmation dialog; the section is checked still visible before
        // the confirm button is pressed.
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_historical).getVisibility());
        // The dialog's buttons have no ids, so withText searches its decor view depth-first for
        // the confirm label.
        Ui.tap(Ui.withText(ask.getWindow().getDecorView(), "确定"));
        assertEquals(View.GONE, search.findViewById(R.id.rl_historical).getVisibility());
        // Clearing leaves an empty JSON array in the keyword field, not a null.
        assertEquals("[]", UserInfoConfig.getInstance().getLoginUser().getKeyword());
    }

    /** After the app's start, the home tab's search bar is tapped: the search page's intent, checked. */
    private static Intent searchBarTapped() {
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the starts made while the home screen loaded, so Ui.started returns the search
        // page's intent.
        Ui.forgetStarts();
        Ui.tap(main.findViewById(R.id.rl_header_fragmentone_seachre));
        Intent page = Ui.started();
        // Asserting the class here means every test builds its search page from what the header
        // tap really starts.
        assertEquals(SearchdActivity.class.getName(), page.getComponent().getClassName());
        return page;
    }

    /** A word typed into the search page and sent from the keyboard. */
    private static void search(SearchdActivity page, String word) {
        EditText input = page.findViewById(R.id.input);
        input.setText(word);
        // IME_ACTION_SEARCH makes the field call its editor action listener as the keyboard's
        // search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static RecyclerView goodsOf(AllGoodsActivity results) {
        // The goods sit in the RecyclerView inside SuperRefreshPreLoadRecyclerView;
        // getRecyclerView returns that inner list.
        return ((SuperRefreshPreLoadRecyclerView) results.findViewById(R.id.rc_all_goods)).getRecyclerView();
    }
}
