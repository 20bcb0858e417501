/*
 * Robolectric tests of the message centre and the screens it opens, each run as user 1003 past the
 * splash screen. Tests edit the JSON in StandInServer.store() to set a known state. They then
 * build each activity, wait for its list to load, and check what is shown and which parameters the
 * store recorded last. The system-message test needs its steps in order: clear the read marks,
 * open the centre, open the list from the centre's intent, then pause and resume the centre so its
 * badge is read again.
 */
package com.telterex.dealer.community;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Touch;
import com.telterex.dealer.Wait;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.homepage.ActivitvieMessageActivity;
import com.telterex.dealer.ui.activity.homepage.CommonProblemActivity;
import com.telterex.dealer.ui.activity.homepage.MessageCenterActivity;
import com.telterex.dealer.ui.activity.homepage.SystemMessageActivity;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The message centre and the lists it opens. */
@RunWith(AppTestRunner.class)
public class MessagesTest {

    @Before
    public void signedIn() {
        // Reopens click guards before logging in, so the first tap in a test is not dropped as a
        // repeat of an earlier one.
        Fresh.clicks();
        Session.logIn("1003");
        Session.pastSplash();
    }

    /** Leaves no click guard shut for the next test in this sandbox. */
    @After
    public void reopenClickGuards() {
        Fresh.clicks();
    }

    @Test
    public void readingSystemMessagesClearsTheirBadgeInTheMessageCentre() {
        // Whatever 1003 has read before, the system messages count as unread again.
        JsonArray messages = StandInServer.store().data().getAsJsonArray("messages");
        JsonObject me = StandInServer.store().user("1003");
        // Counts the type "2" messages; this number must match both the badge and the length of
        // the system list.
        int systemMessages = 0;
        for (JsonElement m : messages) {
            if (!"2".equals(m.getAsJsonObject().get("type").getAsString())) continue;
            systemMessages++;
            // Gson's JsonArray.remove(JsonElement) drops only the first equal element and returns
            // true if it found one, so the loop repeats until no copy of this id is left; has()
            // covers a user with no read_messages array.
            while (me.has("read_messages") && me.getAsJsonArray("read_messages").remove(m.getAsJsonObject().get("id"))) {
                // every time it was listed
            }
        }

        ActivityController<MessageCenterActivity> centre = Robolectric.buildActivity(MessageCenterActivity.class).setup();
        MessageCenterActivity a = centre.get();
        TextView badge = a.findViewById(R.id.tv_system_messages);
        // The rows fill in after the centre's request returns, so the test waits on the title
        // before reading the content and badge.
        Wait.until("the centre's rows", () -> "系统消息".contentEquals(((TextView) a.findViewById(R.id.tv_title_system_messages)).getText()));
        assertEquals("您的订单已发货", ((TextView) a.findViewById(R.id.tv_content_system_messages)).getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Example: with three type "2" messages in the store, all now unread, the badge must read
        // "3".
        assertEquals(String.valueOf(systemMessages), badge.getText().toString());

        a.findViewById(R.id.rl_system_message).performClick();
        // The click only records the intent; the list activity is then built from that intent, so
        // it gets whatever extras the centre put in it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SystemMessageActivity list = Robolectric.buildActivity(SystemMessageActivity.class, next).setup().get();
        RecyclerView rows = list.messagelist.getRecyclerView();
        // systemMessages is changed in the loop, so the lambda cannot capture it; this final copy
        // is captured instead.
        int expected = systemMessages;
        Wait.until("the system messages", () -> rows.getAdapter().getItemCount() == expected);
        assertEquals("系统升级通知", Shown.text(Shown.row(rows, 0), R.id.title));

        // Cycling the centre through pause and resume lets it refresh after the list has been
        // read; the badge is then expected to be hidden.
        centre.pause().resume();
        Wait.until("the badge to clear", () -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void anActivityMessageOpensItsPage() {
        ActivitvieMessageActivity a = Robolectric.buildActivity(ActivitvieMessageActivity.class).setup().get();
        RecyclerView rows = a.messagelist.getRecyclerView();
        // Expects exactly two activity messages in the store's data.
        Wait.until("the activity messages", () -> rows.getAdapter().getItemCount() == 2);
        Touch.tap(Touch.row(rows, 0).findViewById(R.id.title));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonTecentWebX5HtmlActivity.class.getName(), web.getComponent().getClassName());
        // The URL is built from APPConfig's server root plus a path, so the check holds for
        // whichever root is configured.
        assertEquals(APPConfig.getServerRoot() + "page/message_1.html", web.getStringExtra("requestUrl"));
    }

    @Test
    public void theFaqListsCategoriesWithTheirQuestions() {
        CommonProblemActivity a = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        RecyclerView rows = a.recyclerview.getRecyclerView();
        Wait.until("the FAQ", () -> rows.getAdapter().getItemCount() == 2);
        View first = Shown.row(rows, 0);
        assertEquals("订单问题", ((TextView) first.findViewById(R.id.content)).getText().toString());
        // Each category row holds its own nested list of questions; the first category has two.
        RecyclerView questions = first.findViewById(R.id.recyclerview);
        assertEquals(2, questions.getAdapter().getItemCount());
        // The FAQ is fetched through the messageList call, with type "3".
        assertEquals("3", StandInServer.store().last("api.Message/messageList").params.get("type"));
    }
}
