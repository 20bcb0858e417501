/*
 * Covers the help centre and the feedback form against StandInServer. helpCentreAndItsArticles
 * goes from the category list to one category's articles, then into the article's web page. It
 * feeds URLs to that page's WebViewClient to see which links load in place and which leave through
 * an ACTION_VIEW intent. sendFeedback opens the feedback screen from settings, picks a category in
 * its popup, and checks the stored feedback record. The rows are found with rowOf after
 * Team.laidOut, which makes the rows exist.
 */
package com.telterex.dealer.team;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.ui.activity.personalcenter.ArticleListActivity;
import com.telterex.dealer.ui.activity.personalcenter.ComplaintActivity;
import com.telterex.dealer.ui.activity.personalcenter.HelpCenterActivity;
import com.telterex.dealer.ui.activity.user.SetUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help centre and its articles; sending feedback. */
@RunWith(AppTestRunner.class)
public class HelpTest {

    @Before
    public void fresh() {
        Team.freshClicks();
    }

    /**
     * Pops the next started-activity intent; each call consumes one.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The clickable row (id) around the view showing text. */
    private static View rowOf(View root, String text, int id) {
        // Climbs from the view showing text through its parents until one has the given id. The
        // result is null when the text is not shown or no ancestor has that id.
        View v = Team.withText(root, text);
        while (v != null && v.getId() != id) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    /** The help centre's categories, one category's articles, and an article opened in the web page. */
    @Test
    public void helpCentreAndItsArticles() {
        Team.logIn(Team.newUser());
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        RecyclerView cates = help.findViewById(R.id.recyclerview);
        Wait.until("the categories", () -> Team.row(cates, "订单与配送") != null);
        assertNotNull(Team.row(cates, "新手指南"));

        // The row's ll_title container is what gets tapped, and laidOut first makes the rows exist
        // as views.
        Team.tap(rowOf(Team.laidOut(cates), "订单与配送", R.id.ll_title));
        Intent open = next();
        assertEquals(ArticleListActivity.class.getName(), open.getComponent().getClassName());
        // cate_id travels as a string extra; "2" is the category's id, and the articleListNew
        // request below sends the same value.
        assertEquals("2", open.getStringExtra("cate_id"));
        ArticleListActivity articles = Robolectric.buildActivity(ArticleListActivity.class, open).setup().get();
        RecyclerView rows = articles.findViewById(R.id.recyclerview);
        Wait.until("the category's articles", () -> Team.row(rows, "配送范围与时效") != null);
        // An article from another category must not be listed.
        assertNull(Team.row(rows, "如何注册成为会员"));
        assertEquals("2", StandInServer.store().last("api.Article/articleListNew").params.get("cate_id"));

        Team.tap(rowOf(Team.laidOut(rows), "配送范围与时效", R.id.ll_title));
        Intent page = next();
        assertEquals(CommonTecentWebX5HtmlActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("requestUrl");
        // The URL is built on the server root given as a system property and ends with the page
        // for article 203.
        assertTrue(url, url.startsWith(System.getProperty("dealer.server.root")) && url.endsWith("article_203.html"));

        // The page's own links load in place; another site's page opens outside, away from the bridge.
        CommonTecentWebX5HtmlActivity web = Robolectric.buildActivity(CommonTecentWebX5HtmlActivity.class, page).setup().get();
        // The WebView is read by reflection under its field name.
        android.webkit.WebView view = org.robolectric.util.ReflectionHelpers.getField(web, "tecentWebView");
        String sibling = url.replace("article_203", "article_204");
        // Calling the client directly runs the screen's own URL decision. A sibling page on the
        // same server becomes the view's last loaded URL.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, sibling);
        assertEquals(sibling, shadowOf(view).getLastLoadedUrl());
        // A URL on another host leaves the last loaded URL unchanged and instead starts an
        // ACTION_VIEW intent.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://elsewhere.example/pay.html");
        assertEquals(sibling, shadowOf(view).getLastLoadedUrl());
        assertEquals(Intent.ACTION_VIEW, next().getAction());
    }

    /** Feedback from the settings page, with a picked category, reaches the server; the screen closes. */
    @Test
    public void sendFeedback() {
        // Its mobile number is reused below as the feedback phone.
        JsonObject user = Team.newUser();
        Team.logIn(user);
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        Team.tap(settings.findViewById(R.id.rl_feedback));
        Intent open = next();
        assertEquals(ComplaintActivity.class.getName(), open.getComponent().getClassName());
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, open).setup().get();
        // Waits for the category request, then idles the main looper so the answer is applied
        // before the popup is opened.
        Wait.until("the categories", () -> StandInServer.store().last("api.Suggestion/getCate") != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Team.tap(complaint.findViewById(R.id.rl_feedback));
        // The popup wrapper and the PopupWindow inside it are read by field name.
        Object shown = org.robolectric.util.ReflectionHelpers.getField(complaint, "powuWindow");
        PopupWindow popup = org.robolectric.util.ReflectionHelpers.getField(shown, "popupWindow");
        assertTrue(popup.isShowing());
        RecyclerView cates = popup.getContentView().findViewById(R.id.recyclerview);
        Wait.until("the categories in the popup", () -> Team.row(cates, "物流问题") != null);
        // The category rows are tapped through their item_content container.
        Team.tap(rowOf(Team.laidOut(cates), "物流问题", R.id.item_content));
        assertEquals("物流问题", Team.text(complaint, R.id.feedback));

        ((EditText) complaint.findViewById(R.id.phone)).setText(user.get("mobile").getAsString());
        ((EditText) complaint.findViewById(R.id.complaint_contents)).setText("快递太慢了");
        // The counter shows the content length over the limit; the content has 5 characters,
        // giving "5/500".
        assertEquals("5/500", Team.text(complaint, R.id.word_number));
        Team.tap(complaint.findViewById(R.id.submission));
        Wait.until("the feedback to be sent", complaint::isFinishing);
        assertEquals("感谢您的反馈", Team.toast());
        JsonObject sent = null;
        // Goes through every feedback record and keeps the last one whose user_id matches this
        // user.
        for (JsonElement e : StandInServer.store().data().getAsJsonArray("feedback")) {
            if (Team.id(user).equals(e.getAsJsonObject().get("user_id").getAsString())) sent = e.getAsJsonObject();
        }
        assertNotNull(sent);
        // "3" is the picked category's id, sent along with the text and the phone.
        assertEquals("3", sent.get("cate_id").getAsString());
        assertEquals("快递太慢了", sent.get("content").getAsString());
        assertEquals(user.get("mobile").getAsString(), sent.get("phone").getAsString());
    }
}
