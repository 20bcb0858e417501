/*
 * Checks the popups the home screen shows a logged-in user and that the article popup survives a
 * rotation. Before logging in as user 1003, the first test edits the store's JSON: it adds an
 * advert, opens the article popup, sets the user's login and new-user profit flags and clears
 * their read articles. It then waits for the advert dialog, the new-user dialog, the article
 * fragment and the red-envelope popup window, and follows each one to its result. Both tests
 * restore the popup data in finally blocks; shown and findWeb are the lookup helpers.
 */
package com.telterex.dealer.browse;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.ui.activity.homepage.GroupBuyingActivity;
import com.telterex.dealer.ui.activity.personalcenter.GiftVoucherActivity;
import com.telterex.dealer.ui.widget.dialog.AdvertisingDialog;
import com.telterex.dealer.ui.widget.dialog.NewExclusiveDailog;
import com.telterex.dealer.utils.dialog.HomePopupDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class HomePopupsTest {

    @Before
    public void newProcess() {
        Ui.newProcess();
    }

    @Test
    public void aNewUserSeesTheAdvertTheArticleTheRedEnvelopeAndTheNewUserCoupons() {
        // Edits to these objects set what the server holds for this run; the finally block puts
        // the popup values back.
        JsonObject data = StandInServer.store().data();
        JsonObject user = StandInServer.store().user("1003");
        JsonArray adverts = data.getAsJsonObject("popup").getAsJsonArray("popup_list");
        try {
            // What the server holds for this user this time: one advert (group buying), an open
            // article popup, a red envelope and the new-user gift.
            adverts.add(JsonParser.parseString("{\"id\":\"1\",\"type\":\"4\",\"show_path\":\"" + APPConfig.getServerRoot()
                    + "img/popup_1.png\",\"need_login\":0,\"type_ids\":[]}"));
            data.getAsJsonObject("article_popup").addProperty("is_open", 1);
            user.addProperty("login_profit", 1);
            user.addProperty("new_profit", 1);
            // An empty read_articles leaves the article unread, so its popup is due.
            user.add("read_articles", new JsonArray());

            Session.logIn("1003");
            Session.pastSplash();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The four popups are checked in one wait: two dialogs found by class, the article as
            // a fragment under the empty tag, and the red envelope as the latest PopupWindow.
            Wait.until("the four popups", () -> shown(AdvertisingDialog.class) != null && shown(NewExclusiveDailog.class) != null
                    && main.getSupportFragmentManager().findFragmentByTag("") instanceof HomePopupDialog
                    && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);

            PopupWindow envelope = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(envelope.isShowing());
            WebView page = findWeb((ViewGroup) envelope.getContentView());
            // The envelope shows a web page; findWeb locates the WebView in the popup's content so
            // the URL it loaded can be checked.
            assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("page/red_envelope.html"));

            // The advert leads to its screen and closes.
            Dialog advert = shown(AdvertisingDialog.class);
            Ui.forgetStarts();
            Ui.tapRow(HomePageTest.findList((ViewGroup) advert.findViewById(R.id.convenitenbanner)), 0);
            Intent target = Ui.started();
            assertEquals(GroupBuyingActivity.class.getName(), target.getComponent().getClassName());
            assertEquals("0", target.getStringExtra("TYPE"));
            // The advert dialog is expected to have closed itself after starting its screen.
            assertFalse(advert.isShowing());

            // The article opens in the web screen, which tells the server it was read.
            HomePopupDialog article = (HomePopupDialog) main.getSupportFragmentManager().findFragmentByTag("");
            Ui.tap(article.getView().findViewById(R.id.image));
            CommonTecentWebX5HtmlActivity web = Ui.open(CommonTecentWebX5HtmlActivity.class);
            assertTrue(web.getIntent().getStringExtra("requestUrl").endsWith("page/article_201.html"));
            // The read mark is seen on the user object, by waiting until "201" appears as a JSON
            // string in read_articles.
            Wait.until("the article marked read", () -> user.getAsJsonArray("read_articles").contains(JsonParser.parseString("\"201\"")));

            // The new-user coupons are the user's now: the gift list shows them.
            Dialog gift = shown(NewExclusiveDailog.class);
            assertEquals(1, ((RecyclerView) gift.findViewById(R.id.recycler)).getAdapter().getItemCount());
            Ui.tap(gift.findViewById(R.id.iv_feel_happy));
            GiftVoucherActivity vouchers = Ui.open(GiftVoucherActivity.class);
            RecyclerView mine = vouchers.findViewById(R.id.recycler);
            Wait.until("the user's coupons", () -> mine.getAdapter() != null && mine.getAdapter().getItemCount() > 0);
            boolean listed = false;
            // Every row is scanned instead of row 0, since the user may hold other coupons; the |=
            // keeps listed true once a match is found.
            for (int i = 0; i < mine.getAdapter().getItemCount(); i++) listed |= "新人专享券".equals(Ui.text(mine, i, R.id.tv_title));
            assertTrue(listed);
        } finally {
            // Puts the popup data back for later tests: the added advert comes out and the article
            // popup is closed again.
            adverts.remove(0);
            data.getAsJsonObject("article_popup").addProperty("is_open", 0);
        }
    }

    /** A rotation rebuilds the article popup from its saved state, still showing the article. */
    @Test
    public void theArticlePopupOutlivesARotation() {
        JsonObject data = StandInServer.store().data();
        // Clearing read_articles makes the article unread, so the popup opened on the next line is
        // shown.
        StandInServer.store().user("1003").add("read_articles", new JsonArray());
        try {
            data.getAsJsonObject("article_popup").addProperty("is_open", 1);
            Session.logIn("1003");
            Session.pastSplash();
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            Wait.until("the article popup", () -> main.get().getSupportFragmentManager().findFragmentByTag("") instanceof HomePopupDialog);
            // recreate destroys and rebuilds the activity as a rotation does, so the fragment is
            // looked up again on the new instance from main.get().
            main.recreate();
            Fragment article = main.get().getSupportFragmentManager().findFragmentByTag("");
            // isShown requires the image to be visible in the rebuilt view tree, not only that a
            // fragment came back under the tag.
            assertTrue(article instanceof HomePopupDialog && article.getView().findViewById(R.id.image).isShown());
        } finally {
            data.getAsJsonObject("article_popup").addProperty("is_open", 0);
        }
    }

    static Dialog shown(Class<? extends Dialog> kind) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches from the newest shown dialog backwards, so the latest instance of the class
        // wins; it returns null when no dialog of that class is listed.
        for (int i = dialogs.size() - 1; i >= 0; i--) if (kind.isInstance(dialogs.get(i))) return dialogs.get(i);
        return null;
    }

    /**
     * The same depth-first walk as HomePageTest.findList, but looking for a WebView.
     */
    static WebView findWeb(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof WebView) return (WebView) group.getChildAt(i);
            if (group.getChildAt(i) instanceof ViewGroup) {
                WebView inner = findWeb((ViewGroup) group.getChildAt(i));
                if (inner != null) return inner;
            }
        }
        return null;
    }
}
