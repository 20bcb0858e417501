/*
 * Tests behaviour that applies across screens. A goods password on the clipboard is sent to the
 * server when a screen starts, and the answer shows either a goods card or the server's toast. Web
 * screens load the URL given in their intent and route an agent link to MainActivity's category
 * tab. An expired token logs the user out, broadcasts the login change, and sends the open screens
 * to home and to login, while an ordinary refusal keeps the login. goodsCard finds a showing
 * CommandDailog and goodsName reads a name from the store, so the expected values follow the
 * store's data.
 */
package com.telterex.dealer.start;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonElement;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.model.MAFConstans;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.CommonWebActivity;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.widget.dialog.CommandDailog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What every screen does. */
@RunWith(AppTestRunner.class)
public class AppWideTest {
    /**
     * This is Robolectric's application for the current test, used for system services,
     * preferences and the record of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aCopiedGoodsPasswordOpensThatGoodsOnResume() {
        Session.pastSplash();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The password sits inside surrounding text, and the whole clip text is expected to be
        // sent as the password parameter.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "復制这段话PMD_DEMO01打开PMD查看"));

        // Nothing follows the setup, so the card must appear from the screen starting alone.
        Robolectric.buildActivity(MainActivity.class).setup();

        Wait.until("the goods card", () -> goodsCard() != null);
        assertEquals("復制这段话PMD_DEMO01打开PMD查看", StandInServer.store().last("api.Goods/checkGoodsPassword").params.get("password"));
        // The clip is cleared once it has been read, so its first item holds no text.
        assertNull(clipboard.getPrimaryClip().getItemAt(0).getText());
        Dialog card = goodsCard();
        assertEquals(goodsName("101"), ((TextView) card.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("￥99.00+20积分", ((TextView) card.findViewById(R.id.tv_price)).getText().toString());
        // The sharer named on the card must be user 1002's nickname as the store holds it.
        assertEquals("来自" + StandInServer.store().user("1002").get("nickname").getAsString() + "的分享",
                ((TextView) card.findViewById(R.id.tv_user_name)).getText().toString());

        // The start is read right after a plain performClick with no looper idle, so the goods
        // details screen must be recorded as started by the click itself.
        card.findViewById(R.id.tv_chakan).performClick();

        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra("GOODS_ID"));
    }

    @Test
    public void anUnknownGoodsPasswordShowsTheServersMessage() {
        Session.pastSplash();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "PMD_NOSUCH1"));

        // The check also runs from CommonWebActivity. The server's message arrives as a toast, and
        // no goods card is shown.
        Robolectric.buildActivity(CommonWebActivity.class).setup();

        Wait.until("the message", () -> "口令已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(goodsCard());
    }

    @Test
    public void webPagesLoadTheUrlTheirCallerGives() {
        Session.logIn("1001");
        Session.pastSplash();
        // The X5 screen given this page and id 3 must also send article_id 3 to userCheckArticle.
        String page = APPConfig.getServerRoot() + "page/article_3.html";
        Intent x5 = new Intent(app, CommonTecentWebX5HtmlActivity.class)
                .putExtra("title", "文章")
                .putExtra("requestUrl", page)
                .putExtra("id", "3");
        CommonTecentWebX5HtmlActivity x5Page = Robolectric.buildActivity(CommonTecentWebX5HtmlActivity.class, x5).setup().get();
        assertEquals("文章", x5Page.titleHeader.getText().toString());
        assertEquals(page, shadowOf(x5Page.tecentWebView).getLastLoadedUrl());
        Wait.until("the read mark", () -> StandInServer.store().last("api.Article/userCheckArticle") != null
                && "3".equals(StandInServer.store().last("api.Article/userCheckArticle").params.get("article_id")));

        Intent plain = new Intent(app, CommonWebActivity.class)
                .putExtra("title", "帮助")
                .putExtra("requestUrl", page);
        CommonWebActivity plainPage = Robolectric.buildActivity(CommonWebActivity.class, plain).setup().get();
        assertEquals("帮助", plainPage.titleHeader.getText().toString());
        // The plain web screen loads the URL with a trailing '?', while the X5 screen loads it
        // unchanged.
        assertEquals(page + "?", shadowOf((android.webkit.WebView) plainPage.findViewById(R.id.common_progress_webview)).getLastLoadedUrl());
    }

    @Test
    public void anAgentLinkInAWebPageOpensTheCategoryTab() {
        Session.pastSplash();
        CommonTecentWebX5HtmlActivity page = Robolectric.buildActivity(CommonTecentWebX5HtmlActivity.class,
                new Intent(app, CommonTecentWebX5HtmlActivity.class).putExtra("requestUrl", "http://127.0.0.1:1/page/a.html")).setup().get();

        // The test calls the screen's WebViewClient directly, as the web view would when a link is
        // followed. The agenturl page must start MainActivity with TAG_INDEX_TWO under
        // SELECT_INDEX.
        shadowOf(page.tecentWebView).getWebViewClient().shouldOverrideUrlLoading(page.tecentWebView, "http://127.0.0.1:1/page/agenturl.html");

        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(MainActivity.TAG_INDEX_TWO, main.getIntExtra(MainActivity.SELECT_INDEX, -1));
    }

    @Test
    public void anExpiredSessionLogsOutEverywhereAndTheOpenScreensReact() {
        LoginUserBean user = Session.logIn("1001");
        // Only the token changes, so the app still counts the user as logged in until a request
        // with this token is refused.
        user.setToken("a-token-the-server-no-longer-knows");
        UserInfoConfig.getInstance().setLoginUser(user);
        Session.pastSplash();
        List<Intent> loginChanges = new ArrayList<>();
        // The receiver is registered before any screen starts, so that the BAFLOGINCHANGE
        // broadcast from the logout is not missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loginChanges.add(intent);
            }
        }, new IntentFilter(MAFConstans.BAFLOGINCHANGE));
        Robolectric.buildActivity(CommonTecentWebX5HtmlActivity.class,
                new Intent(app, CommonTecentWebX5HtmlActivity.class).putExtra("requestUrl", "http://127.0.0.1:1/page/a.html")).setup();

        // Its resume asks the server for the new-user gift, which needs a valid session.
        Robolectric.buildActivity(MainActivity.class).setup();

        Wait.until("the logout", () -> !loginChanges.isEmpty());
        assertFalse(UserInfoConfig.getInstance().isLogin());
        assertEquals("", app.getSharedPreferences(MAFConstans.SharePreferenceConfigName, Context.MODE_PRIVATE).getString("token", ""));
        int mainStarts = 0;
        boolean login = false;
        // The loop drains every recorded start, skipping intents without a component. It counts
        // MainActivity starts and notes whether LoginActivity was started.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (i.getComponent() == null) continue;
            if (i.getComponent().getClassName().equals(MainActivity.class.getName())) mainStarts++;
            if (i.getComponent().getClassName().equals(LoginActivity.class.getName())) login = true;
        }
        // The X5 web screen and MainActivity are both open, so at least two MainActivity starts
        // are expected.
        assertTrue("each open screen goes back to the home screen", mainStarts >= 2);
        assertTrue(login);
    }

    @Test
    public void onlyAnExpiredSessionLogsOut() {
        Session.logIn("1001");
        AtomicReference<Integer> refused = new AtomicReference<>();
        Map<String, String> unknownGoods = new HashMap<>();
        unknownGoods.put("goods_id", "999999");

        // Collecting a goods id that the store lacks is refused. The failure callback records the
        // status, and the success callback does nothing.
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home", "api.Goods", "collect_goods"), unknownGoods,
                (s, msg, r) -> { }, (s, msg) -> refused.set(s), null);

        Wait.until("the refusal", () -> refused.get() != null);
        // A status of 0 is an ordinary refusal, unlike the expired session above, so isLogin stays
        // true.
        assertEquals(0, (int) refused.get());
        assertTrue(UserInfoConfig.getInstance().isLogin());
    }

    private static Dialog goodsCard() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only a CommandDailog that is still showing counts, so a dismissed card is not
            // returned.
            if (d instanceof CommandDailog && d.isShowing()) return d;
        }
        return null;
    }

    private static String goodsName(String goodsId) {
        for (JsonElement g : StandInServer.store().data().getAsJsonArray("goods")) {
            // Null is returned for an unknown id, and that then fails the assertEquals against the
            // card's text.
            if (goodsId.equals(g.getAsJsonObject().get("goods_id").getAsString())) return g.getAsJsonObject().get("goods_name").getAsString();
        }
        return null;
    }
}
