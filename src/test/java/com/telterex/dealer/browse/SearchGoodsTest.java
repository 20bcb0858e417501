package com.telterex.dealer.browse;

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
        Session.logIn("1001");
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.forgetStarts();
        Ui.tap(main.findViewById(R.id.rl_header_fragmentone_seachre));
        ActivityController<SearchdActivity> controller = Robolectric.buildActivity(SearchdActivity.class, Ui.started()).setup();
        SearchdActivity search = controller.get();
        RadioGroup hot = search.findViewById(R.id.hot_search);
        Wait.until("the hot words", () -> hot.getChildCount() > 0);
        assertEquals(4, hot.getChildCount());
        assertEquals("面膜", ((RadioButton) hot.getChildAt(0)).getText().toString());

        // A typed word, sent from the keyboard, opens the goods list with its results.
        EditText input = search.findViewById(R.id.input);
        input.setText("保温杯");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AllGoodsActivity results = Ui.open(AllGoodsActivity.class);
        RecyclerView list = ((SuperRefreshPreLoadRecyclerView) results.findViewById(R.id.rc_all_goods)).getRecyclerView();
        Wait.until("the results", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("真空保温杯", Ui.text(list, 0, R.id.tv_name));
        assertEquals("保温杯", ((TextView) results.findViewById(R.id.input)).getText().toString());

        // Back on the search page the word is in the history, kept with the user.
        controller.pause().resume();
        RadioGroup history = search.findViewById(R.id.historical_record);
        assertEquals("保温杯", ((RadioButton) history.getChildAt(0)).getText().toString());
        assertEquals("[\"保温杯\"]", UserInfoConfig.getInstance().getLoginUser().getKeyword());

        // A hot word searches at once.
        Ui.tap(hot.getChildAt(0));
        AllGoodsActivity masks = Ui.open(AllGoodsActivity.class);
        RecyclerView maskList = ((SuperRefreshPreLoadRecyclerView) masks.findViewById(R.id.rc_all_goods)).getRecyclerView();
        Wait.until("the hot word's results", () -> maskList.getAdapter().getItemCount() > 0);
        assertEquals("玻尿酸补水面膜", Ui.text(maskList, 0, R.id.tv_name));
    }

    @Test
    public void sortingTheResultsKeepsTheSearchedWord() {
        Session.logIn("1001");
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.forgetStarts();
        Ui.tap(main.findViewById(R.id.rl_header_fragmentone_seachre));
        SearchdActivity search = Ui.open(SearchdActivity.class);
        EditText input = search.findViewById(R.id.input);
        input.setText("洁面");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AllGoodsActivity results = Ui.open(AllGoodsActivity.class);
        RecyclerView list = ((SuperRefreshPreLoadRecyclerView) results.findViewById(R.id.rc_all_goods)).getRecyclerView();
        Wait.until("the results", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("氨基酸洁面乳", Ui.text(list, 0, R.id.tv_name));

        // Price, low to high: the same two goods, the cheaper first.
        int mark = Ui.mark();
        Ui.tap(Ui.own(results, R.id.tv_price));
        Wait.until("the price sort", () -> !Ui.since(mark, "api.Goods/goodsListNew").isEmpty()
                && !"氨基酸洁面乳".equals(Ui.text(list, 0, R.id.tv_name)));
        assertEquals("控油洁面啫喱", Ui.text(list, 0, R.id.tv_name));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("洁面", Ui.since(mark, "api.Goods/goodsListNew").get(0).params.get("search"));
    }

    @Test
    public void theSearchHistoryIsStillThereAfterARestart() {
        Session.logIn("1001");
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.forgetStarts();
        Ui.tap(main.findViewById(R.id.rl_header_fragmentone_seachre));
        ActivityController<SearchdActivity> controller = Robolectric.buildActivity(SearchdActivity.class, Ui.started()).setup();
        EditText input = controller.get().findViewById(R.id.input);
        input.setText("保温杯");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.open(AllGoodsActivity.class);
        controller.pause().stop(); // the results cover the search page, which saves its history

        // The process ends; a new one reads the signed-in user back from what the app stored.
        UserInfoConfig.requestUserInfo = null;
        MAFApplication.getApplication().userInfoConfig = null;
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.forgetStarts();
        Ui.tap(again.findViewById(R.id.rl_header_fragmentone_seachre));
        SearchdActivity search = Ui.open(SearchdActivity.class);
        RadioGroup history = search.findViewById(R.id.historical_record);
        assertEquals(1, history.getChildCount());
        assertEquals("保温杯", ((RadioButton) history.getChildAt(0)).getText().toString());
    }

    @Test
    public void clearingTheHistoryAsksFirstThenForgetsEveryWord() {
        LoginUserBean user = Session.logIn("1001");
        user.setKeyword("[\"保温杯\",\"坚果\"]");
        UserInfoConfig.getInstance().setLoginUser(user);
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.forgetStarts();
        Ui.tap(main.findViewById(R.id.rl_header_fragmentone_seachre));
        SearchdActivity search = Ui.open(SearchdActivity.class);
        RadioGroup history = search.findViewById(R.id.historical_record);
        assertEquals(2, history.getChildCount());
        Ui.tap(search.findViewById(R.id.shanchu));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_historical).getVisibility());
        Ui.tap(Ui.withText(ask.getWindow().getDecorView(), "确定"));
        assertEquals(View.GONE, search.findViewById(R.id.rl_historical).getVisibility());
        assertEquals("[]", UserInfoConfig.getInstance().getLoginUser().getKeyword());
    }
}
