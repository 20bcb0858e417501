/*
 * Drives the personal-settings screens of a logged-in user under Robolectric and checks each
 * change both on screen and in StandInServer's store. Each test makes its own user with
 * Acc.newUser and calls personalSettings to log in and build PersonActivity. It then taps a row
 * and takes the activity that tap started from Acc.open. The server replies arrive asynchronously,
 * so Wait.until polls for the result before assertions check the user record, the last request to
 * an endpoint, or the login user held by UserInfoConfig.
 */
package com.telterex.dealer.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.user.InformationPersonActivity;
import com.telterex.dealer.ui.activity.user.OldAccountBindingActivity;
import com.telterex.dealer.ui.activity.user.PersonActivity;
import com.telterex.dealer.ui.activity.user.RecommendSettingActivity;
import com.telterex.dealer.ui.activity.user.RecommenderNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ProfileTest {

    /**
     * Logs in first and only then builds and sets up PersonActivity, so the activity is created
     * while this user is already in the session; reversing the two steps would start the screen
     * with no login.
     */
    private static PersonActivity personalSettings(JsonObject own) {
        Acc.logIn(own);
        // setup() runs the activity through its creation lifecycle so its views exist, and get()
        // hands back the instance whose views the tests tap.
        return Robolectric.buildActivity(PersonActivity.class).setup().get();
    }

    /** The profile shows the user; a picked picture becomes the avatar, at the server too. */
    @Test
    public void viewMyProfileAndChangeTheAvatar() throws IOException {
        JsonObject own = Acc.newUser();
        PersonActivity person = personalSettings(own);
        Acc.tap(person.findViewById(R.id.rl_personal_information));
        // Acc.open picks up the activity started by the tap above, so the tap has to come first.
        InformationPersonActivity info = Acc.open(InformationPersonActivity.class);
        assertEquals(Acc.id(own), Acc.text(info, R.id.tv_member_id));
        assertEquals(Acc.s(own, "mobile"), Acc.text(info, R.id.tv_phone_number_modify));
        // A fresh user from Acc.newUser is expected to show this member-level label.
        assertEquals("普通会员", Acc.text(info, R.id.vip_name));

        // A real PNG file is written because the pick result handed back below is a file Uri;
        // try-with-resources closes the stream before the Uri is used, so the file is complete
        // when the screen reads it.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Acc.tap(info.findViewById(R.id.ll_head_portrait));
        // The avatar tap has to start an activity for result with ACTION_PICK. receiveResult
        // answers that same intent, so the screen receives the file Uri as if the user had picked
        // the picture.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Both conditions are polled together: the upload request alone could arrive before
        // head_pic changes, and head_pic is only accepted once it holds an uploads path.
        Wait.until("the upload", () -> StandInServer.store().last("Uploadify/imageUp") != null
                && Acc.s(StandInServer.store().user(Acc.id(own)), "head_pic").contains("/uploads/"));

        String url = Acc.s(StandInServer.store().user(Acc.id(own)), "head_pic");
        // Cutting from "/uploads/" onward proves the file itself is in the store, not just the
        // URL; for example, a head_pic ending in /uploads/x.png is looked up as /uploads/x.png.
        assertNotNull(StandInServer.store().upload(url.substring(url.indexOf("/uploads/"))));
        // The session's copy of the user is updated after the server's, so it is awaited
        // separately rather than asserted at once.
        Wait.until("the new avatar in the session", () -> url.equals(UserInfoConfig.getInstance().getLoginUser().getHead_pic()));
    }

    /** An old dealer account is merged into this one; the settings then say it is bound. */
    @Test
    public void mergeAnOldDealerAccount() {
        // Only the old user's mobile is used, as the old account name; "123456" is the password
        // Acc.newUser users have, as SecurityTest's unchanged-password check also shows.
        JsonObject old = Acc.newUser();
        JsonObject own = Acc.newUser();
        PersonActivity person = personalSettings(own);
        Acc.tap(person.findViewById(R.id.rl_old_binding));
        OldAccountBindingActivity merge = Acc.open(OldAccountBindingActivity.class);
        Acc.type(merge, R.id.et_old_account, Acc.s(old, "mobile"));
        Acc.type(merge, R.id.et_password, "123456");
        Acc.tap(merge.findViewById(R.id.bt_send_code));
        // The merge is sent only after the confirmation dialog is accepted.
        Acc.tapInDialog("是的");
        Wait.until("the merge", () -> "绑定成功".equals(Acc.toast()));
        // The merge shows in the store as type "2" on the logged-in user, not on the old one.
        assertEquals("2", Acc.s(StandInServer.store().user(Acc.id(own)), "type"));

        // The second tap is expected to give the already-bound message only once the session user
        // carries type "2", so the test waits for that refresh first.
        Wait.until("the refreshed profile", () -> "2".equals(UserInfoConfig.getInstance().getLoginUser().getType()));
        Acc.tap(person.findViewById(R.id.rl_old_binding));
        assertEquals("已绑定旧账号", Acc.toast());
    }

    /** A recommender is bound by id and then shown, no longer editable. */
    @Test
    public void bindMyRecommender() {
        JsonObject own = Acc.newUser();
        PersonActivity person = personalSettings(own);
        Acc.tap(person.findViewById(R.id.rl_recommender_binding));
        RecommenderNumberActivity bind = Acc.open(RecommenderNumberActivity.class);
        // "1002" is accepted as an existing recommender, unlike "99999999" in the next test.
        Acc.type(bind, R.id.et_recommender, "1002");
        Acc.tap(bind.findViewById(R.id.bt_send_code));
        // The screen finishing is the success signal; the toast and the store are checked
        // afterwards.
        Wait.until("the binding", bind::isFinishing);
        assertEquals("绑定成功", Acc.toast());
        assertEquals("1002", Acc.s(StandInServer.store().user(Acc.id(own)), "invite_uid"));

        // Reopening shows the bound id only after the session user has it, so the wait comes
        // before the second tap.
        Wait.until("the refreshed profile", () -> "1002".equals(UserInfoConfig.getInstance().getLoginUser().getInvite_uid()));
        Acc.tap(person.findViewById(R.id.rl_recommender_binding));
        RecommenderNumberActivity again = Acc.open(RecommenderNumberActivity.class);
        assertEquals("1002", Acc.text(again, R.id.et_recommender));
        // Once a recommender is bound, the field is filled in and disabled.
        assertFalse(again.findViewById(R.id.et_recommender).isEnabled());
    }

    /** An unknown recommender is refused with the server's message. */
    @Test
    public void anUnknownRecommenderIsRefused() {
        JsonObject own = Acc.newUser();
        personalSettings(own);
        // The screen is built directly rather than through the settings row; personalSettings is
        // still called for its login.
        RecommenderNumberActivity bind = Robolectric.buildActivity(RecommenderNumberActivity.class).setup().get();
        Acc.type(bind, R.id.et_recommender, "99999999");
        Acc.tap(bind.findViewById(R.id.bt_send_code));
        Wait.until("the refusal", () -> "推荐人不存在".equals(Acc.toast()));
        // After the refusal, invite_uid stays "0" in the store.
        assertEquals("0", Acc.s(StandInServer.store().user(Acc.id(own)), "invite_uid"));
    }

    /**
     * Returns the resource id that iv_off's drawable was created from, read through Robolectric's
     * shadow, so the switch state can be compared with the two mipmap ids.
     */
    private static int icon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.iv_off)).getDrawable()).getCreatedFromResId();
    }

    /** Recommend management is switched off and on; the switch follows the server. */
    @Test
    public void turnRecommendManagementOffAndOn() {
        JsonObject own = Acc.newUser();
        PersonActivity person = personalSettings(own);
        Acc.tap(person.findViewById(R.id.rl_recommend_setting));
        RecommendSettingActivity setting = Acc.open(RecommendSettingActivity.class);
        // The switch starts on.
        assertEquals(R.mipmap.ic_recommend_on, icon(setting));
        Acc.tap(setting.findViewById(R.id.iv_off));
        Wait.until("the switch", () -> icon(setting) == R.mipmap.ic_recommend_off);
        // Switching off sends switch "0" to the endpoint and stores recommend_setting "0".
        assertEquals("0", StandInServer.store().last("api.User/recommendSetting").params.get("switch"));
        assertEquals("0", Acc.s(StandInServer.store().user(Acc.id(own)), "recommend_setting"));

        // A second tap on the same view turns the switch back on, and the store then holds "1".
        Acc.tap(setting.findViewById(R.id.iv_off));
        Wait.until("the switch back", () -> icon(setting) == R.mipmap.ic_recommend_on);
        assertEquals("1", Acc.s(StandInServer.store().user(Acc.id(own)), "recommend_setting"));
    }
}
