package com.telterex.dealer.account;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.adapter.personalcenter.RegisterRecordAdapter;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.assistReg.AssistRegisterActivity;
import com.telterex.dealer.ui.activity.personalcenter.RegisterRecordActivity;
import com.telterex.dealer.ui.activity.user.QRcodeActivity;
import com.telterex.dealer.ui.activity.user.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The Mine tab's own entries: sign-in, the invitation code, assisted registration. */
@RunWith(AppTestRunner.class)
public class MineTest {

    /** Today's sign-in adds a day to the streak and the day's points. */
    @Test
    public void signInForToday() {
        // A fresh user starts with a zero streak and zero points, which the first assertions
        // check.
        JsonObject own = Acc.newUser();
        Acc.logIn(own);
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
        RecyclerView days = sign.findViewById(R.id.recycler);
        // The list holds seven days once the page's data has loaded.
        Wait.until("the sign-in page", () -> days.getAdapter().getItemCount() == 7);
        assertEquals("已连续签到0天", Acc.text(sign, R.id.tv_sign_count));
        assertEquals("0", Acc.text(sign, R.id.tv_integral));

        Acc.tap(sign.findViewById(R.id.bt_sign_in));
        Wait.until("the signed-in page", () -> "已连续签到1天".equals(Acc.text(sign, R.id.tv_sign_count)));
        assertEquals("签到成功", Acc.toast());
        // One sign-in gives 5 points on screen, and the store must hold the same 5.
        assertEquals("5", Acc.text(sign, R.id.tv_integral));
        assertEquals("5", Acc.s(StandInServer.store().user(Acc.id(own)), "pay_points"));
    }

    /** A second sign-in the same day is refused with the server's message. */
    @Test
    public void aSecondSignInTheSameDayIsRefused() {
        JsonObject own = Acc.newUser();
        Acc.logIn(own);
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
        Acc.tap(sign.findViewById(R.id.bt_sign_in));
        Wait.until("the first sign-in", () -> "已连续签到1天".equals(Acc.text(sign, R.id.tv_sign_count)));
        Acc.tap(sign.findViewById(R.id.bt_sign_in));
        Wait.until("the refusal", () -> "今天已经签到过了".equals(Acc.toast()));
        // The refused second sign-in leaves the points at 5, so no second award was made.
        assertEquals("5", Acc.s(StandInServer.store().user(Acc.id(own)), "pay_points"));
    }

    /**
     * Counts the posters in the banner, which fills once the server's poster list arrives.
     */
    private static int posters(QRcodeActivity qr) {
        return ((BGABanner) qr.findViewById(R.id.banner_guide_content)).getItemCount();
    }

    /** The invitation posters come from the server; sharing can copy the invitation link. */
    @Test
    public void showAndShareMyInvitationCode() {
        Session.logIn("1002");
        Session.pastSplash();
        Bundle extras = new Bundle();
        extras.putString("level", "3");
        // The level is passed as "3" in the extras, as opposed to the next test, which omits it.
        QRcodeActivity qr = Robolectric.buildActivity(QRcodeActivity.class,
                new android.content.Intent().putExtras(extras)).setup().get();
        Wait.until("the posters", () -> posters(qr) == 2);
        // The poster request goes out with type "1".
        assertEquals("1", StandInServer.store().last("api.Share/qrCodeLink").params.get("type"));

        Acc.tap(qr.findViewById(R.id.fl_baseheader_right));
        Acc.tapInDialog(R.id.tv_copy_link);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the server root plus the invite page with the logged-in user's id,
        // 1002.
        assertEquals(System.getProperty("dealer.server.root") + "page/invite.html?uid=1002",
                clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Opened without the level, as the Mine tab's note opens it, the page still loads; a poster that can't be fetched is reported unsaved. */
    @Test
    public void theInvitationPageOpensWithoutTheLevel() {
        Session.logIn("1002");
        Session.pastSplash();
        JsonObject poster = StandInServer.store().data().getAsJsonObject("qr_code_link").getAsJsonArray("share_image").get(0).getAsJsonObject();
        String img = poster.get("img").getAsString();
        try {
            // The first poster now points at a file the server lacks, so saving it has to fail.
            poster.addProperty("img", System.getProperty("dealer.server.root") + "uploads/gone.png");
            QRcodeActivity qr = Robolectric.buildActivity(QRcodeActivity.class).setup().get();
            // The banner still shows both posters even though one image cannot be fetched.
            Wait.until("the posters", () -> posters(qr) == 2);
            // Both storage permissions are granted before the save is tapped.
            org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Acc.tap(qr.findViewById(R.id.fl_baseheader_right));
            Acc.tapInDialog(R.id.tv_download_pictures);
            Wait.until("the failed save", () -> "保存失败".equals(Acc.toast()));
            // The private loading dialog is read by reflection; it must be closed after the failed
            // save.
            assertFalse(((android.app.Dialog) org.robolectric.util.ReflectionHelpers.getField(qr, "loadDingDialog")).isShowing());
        } finally {
            poster.addProperty("img", img);
        }
    }

    /** A customer registered on their behalf shows in the records. */
    @Test
    public void registerACustomerOnTheirBehalf() {
        JsonObject own = Acc.newUser();
        Acc.logIn(own);
        AssistRegisterActivity assist = Robolectric.buildActivity(AssistRegisterActivity.class).setup().get();
        // The customer gets a phone no user has, so the server accepts the registration.
        String phone = Acc.newPhone();
        Acc.type(assist, R.id.et_full_name, "钱七");
        // An 18-character ID number, the form the malformed-ID test breaks.
        Acc.type(assist, R.id.et_number_id, "110101199003071234");
        Acc.type(assist, R.id.et_phone_number, phone);
        Acc.type(assist, R.id.et_invite, "1002");
        Acc.tap(assist.findViewById(R.id.tv_submission));
        Wait.until("the registration", assist::isFinishing);
        assertEquals("提交成功", Acc.toast());

        RegisterRecordActivity records = Robolectric.buildActivity(RegisterRecordActivity.class).setup().get();
        RecyclerView list = records.recycler.getRecyclerView();
        // Waits for both the item count and the adapter's data, so get(0) below reads a loaded
        // record.
        Wait.until("the records", () -> list.getAdapter().getItemCount() >= 1
                && !((RegisterRecordAdapter) list.getAdapter()).getData().isEmpty());
        // The assertion expects the customer just registered as the first record, with inviter
        // 1002.
        assertEquals(phone, ((RegisterRecordAdapter) list.getAdapter()).getData().get(0).getMobile());
        assertEquals("1002", ((RegisterRecordAdapter) list.getAdapter()).getData().get(0).getInvite_uid());
    }

    /** An ID number of the wrong form is refused with the server's message. */
    @Test
    public void aMalformedIdNumberIsRefused() {
        Acc.logIn(Acc.newUser());
        AssistRegisterActivity assist = Robolectric.buildActivity(AssistRegisterActivity.class).setup().get();
        Acc.type(assist, R.id.et_full_name, "钱七");
        // "12345" is five digits against the 18 characters of the accepted number.
        Acc.type(assist, R.id.et_number_id, "12345");
        Acc.type(assist, R.id.et_phone_number, Acc.newPhone());
        Acc.type(assist, R.id.et_invite, "1002");
        Acc.tap(assist.findViewById(R.id.tv_submission));
        Wait.until("the refusal", () -> "身份证号码格式不正确".equals(Acc.toast()));
    }

    /** My assisted-registration records are listed as the server holds them. */
    @Test
    public void viewMyAssistedRegistrationRecords() {
        // User 1001 is seeded with assisted-registration records, so nothing needs creating.
        Session.logIn("1001");
        Session.pastSplash();
        RegisterRecordActivity records = Robolectric.buildActivity(RegisterRecordActivity.class).setup().get();
        RecyclerView list = records.recycler.getRecyclerView();
        Wait.until("the records", () -> !((RegisterRecordAdapter) list.getAdapter()).getData().isEmpty());
        assertEquals("13900000009", ((RegisterRecordAdapter) list.getAdapter()).getData().get(0).getMobile());
        assertEquals("赵六", ((RegisterRecordAdapter) list.getAdapter()).getData().get(0).getReal_name());
        // The records come from the first page, p = 1.
        assertEquals("1", StandInServer.store().last("api.Login/assistRegLog").params.get("p"));
    }
}
