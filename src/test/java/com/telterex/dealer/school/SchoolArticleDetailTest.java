/*
 * Follows one article reading from open to credit. Member 1001 opens article 303 through its
 * route, and the detail screen loads its title, reward, share count and required reading time. The
 * main looper is then run forward to drive the reading timer. At 31 seconds a dialog leads to the
 * questionnaire, whose web page is answered by calling its JavaScript bridge directly; the result
 * is then handed back to the detail screen by hand. After the timer ends, the test checks the
 * credit dialog and the server's stored credit. It also checks that a second pause and resume
 * reports nothing new, and that copy-link puts the article link on the clipboard.
 */
package com.telterex.dealer.school;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.school.QuestionnaireActivity;
import com.telterex.dealer.ui.activity.school.SchoolArticleDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SchoolArticleDetailTest {

    @Before
    public void setUp() {
        Ui.newProcess();
        Session.pastSplash();
    }

    /**
     * Reads member 1001's credit from the server's store as a double, so balances are compared as
     * the server holds them rather than as the screen shows them.
     */
    private static double credit() {
        return StandInServer.store().user("1001").get("credit").getAsDouble();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Reading an article through its timer, with the questionnaire half-way, earns its credit; sharing shows the link. */
    @Test
    public void readingWithQuestionnaireEarnsCreditAndShares() throws Exception {
        // The login token is kept because the questionnaire URL must carry it.
        String token = Session.logIn("1001").getToken();
        double before = credit();
        ARouter.getInstance().build("/school/article_detail").withString("article_id", "303").navigation();
        ActivityController<SchoolArticleDetailActivity> controller =
                Robolectric.buildActivity(SchoolArticleDetailActivity.class, Ui.started(SchoolArticleDetailActivity.class)).setup();
        SchoolArticleDetailActivity detail = controller.get();
        Wait.until("the article", () -> "面膜成分全解析".equals(text(detail, R.id.tv_title)));
        assertEquals("可获得5.00乐活豆", text(detail, R.id.tv_integral));
        assertEquals("13人已分享", text(detail, R.id.tv_share));
        assertEquals("学习达标时间: 01:30", text(detail, R.id.tv_learn_time));

        // Running the main looper 31 seconds forward must bring up the questionnaire dialog before
        // the 01:30 reading time ends; its confirm button starts the questionnaire screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Ui.tap(Ui.dialog().findViewById(R.id.tv_confirm));
        Intent ask = Ui.started(QuestionnaireActivity.class);
        // The detail screen is paused while the questionnaire is in front, as it would be when
        // another screen covers it.
        controller.pause();
        QuestionnaireActivity questionnaire = Robolectric.buildActivity(QuestionnaireActivity.class, ask).setup().get();
        WebView page = questionnaire.findViewById(R.id.base_tencent_webview);
        assertEquals(APPConfig.getBaseRequest("/#/news/questionnaire_investigation?article_id=303&token=" + token),
                shadowOf(page).getLastLoadedUrl());
        // No script runs in the page, so the answer is delivered by invoking sendQuestionResult on
        // the registered MyJSInterface object through reflection, with a status 1 reply;
        // setAccessible lets the call through whatever the method's access.
        Object js = shadowOf(page).getJavascriptInterface("MyJSInterface");
        Method answer = js.getClass().getDeclaredMethod("sendQuestionResult", String.class);
        answer.setAccessible(true);
        answer.invoke(js, "{\"status\":1,\"msg\":\"ok\"}");
        assertTrue(questionnaire.isFinishing());
        // The result code and intent the finishing questionnaire set are handed to the detail
        // screen before it resumes, as the system would deliver them.
        shadowOf(detail).receiveResult(ask, shadowOf(questionnaire).getResultCode(), shadowOf(questionnaire).getResultIntent());
        controller.resume();

        // A further 61 seconds on top of the 31 already run gives 92, past the 90-second reading
        // time, after which the screen reports the reading and shows the credit dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Wait.until("the earned credit", () -> Ui.dialog() != null && Ui.dialog().findViewById(R.id.tv_dou_num) != null);
        assertEquals("完成本次课程，获得5.00乐活豆，可以兑换商品哦", ((TextView) Ui.dialog().findViewById(R.id.tv_dou_num)).getText().toString());
        // The 5.00 reward must land in the server's store; the 0.001 delta keeps floating-point
        // rounding from failing the check.
        assertEquals(before + 5, credit(), 0.001);

        // Leaving the screen and coming back after the timer does not report the reading again.
        long learned = learnRequests();
        controller.pause();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        Ui.tap(detail.findViewById(R.id.fl_baseheader_right));
        Wait.until("the share window", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals(learned, learnRequests());
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("会员1001向你推荐", ((TextView) share.getContentView().findViewById(R.id.recommender)).getText().toString());
        Ui.tap(share.getContentView().findViewById(R.id.copy_link));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must end with the article's page and the sharer's uid, 1001.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("school_article_303.html?uid=1001"));
    }

    /**
     * Counts every request the server's store has recorded for the learnArticle path.
     */
    private static long learnRequests() {
        return StandInServer.store().requests().stream().filter(r -> r.path().equals("api.School/learnArticle")).count();
    }
}
