/*
 * Runs the application flows against the StandInServer store: the distributor and service-company
 * forms, both opened from the Mine grid, and the gold-card form opened from a payment result. Each
 * form is then reopened to check its under-review state. mineTab starts MainActivity and returns
 * its MainFragmentFour. gridOpens drains the intents started so far, calls doJump with a grid code
 * and waits for an activity of the wanted kind. photo picks an image through Team and waits until
 * the form's private URL field, read by reflection, is no longer empty. Each test checks what the
 * store recorded, including that the uploaded bytes equal the local image.
 */
package com.telterex.dealer.team;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.distributor.DistributorApplyActivity;
import com.telterex.dealer.ui.activity.distributor.DistributorApplyResultActivity;
import com.telterex.dealer.ui.activity.distributor.ServiceCompanyApplyActivity;
import com.telterex.dealer.ui.activity.distributor.ServiceCompanyApplyResultActivity;
import com.telterex.dealer.ui.activity.personalcenter.GoldenCardApplyActivity;
import com.telterex.dealer.ui.activity.personalcenter.GoldenCardApplySuccessActivity;
import com.telterex.dealer.ui.activity.shoppingcart.PaymentResultActivity;
import com.telterex.dealer.ui.fragment.MainFragmentFour;
import com.telterex.dealer.ui.widget.dialog.MemberDailog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying as a distributor, as a service company and for a gold card, and seeing the status. */
@RunWith(AppTestRunner.class)
public class ApplyTest {

    @Before
    public void fresh() {
        Team.freshClicks();
    }

    /** The Mine tab of a started main screen. */
    private static MainFragmentFour mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fl_main_my).performClick();
        // The wait needs a visible MainFragmentFour; the return below takes the first
        // MainFragmentFour in the manager and throws if there is none.
        Wait.until("the Mine tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MainFragmentFour && f.isVisible()) return true;
            return false;
        });
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MainFragmentFour) return (MainFragmentFour) f;
        throw new AssertionError();
    }

    /** Taps a Mine grid entry (as its grid item does) and answers the screen of this kind it opens. */
    private static Intent gridOpens(MainFragmentFour mine, String code, Class<? extends Activity> kind) {
        // The intents are drained first, so any intent found later can only come from the doJump
        // call.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the main screen opened on its own
        }
        mine.doJump(code);
        // A one-element array lets the lambda store its result; if several intents match, the last
        // one wins.
        Intent[] found = new Intent[1];
        Wait.until(kind.getSimpleName(), () -> {
            for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                 i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                if (i.getComponent() != null && kind.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks a photo for a tile and waits until its upload's address is kept in field. */
    private static void photo(Activity a, int tile, File image, String field) {
        Team.pickPhoto(a, a.findViewById(tile), image);
        // The field must not be null, since it is cast and tested for emptiness; an empty string
        // means no upload has been kept yet.
        Wait.until("the upload for " + field, () -> !((String) ReflectionHelpers.getField(a, field)).isEmpty());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** From the Mine grid, the form with four uploaded photos is sent; the grid then shows the application under review. */
    @Test
    public void applyAsADistributorAndSeeTheStatus() throws IOException {
        JsonObject user = Team.newUser();
        Team.logIn(user);
        MainFragmentFour mine = mineTab();
        Intent form = gridOpens(mine, "icon9", DistributorApplyActivity.class);
        // The distributor form is opened with type 1.
        assertEquals(1, form.getIntExtra("type", 0));
        DistributorApplyActivity apply = Robolectric.buildActivity(DistributorApplyActivity.class, form).setup().get();

        type(apply, R.id.et_full_name, "周八");
        type(apply, R.id.et_number_id, "110101199003071234");
        type(apply, R.id.et_phone_number, user.get("mobile").getAsString());
        File image = Team.png("distributor.png");
        // A photo whose upload fails ends the wait with the error, and the tile keeps no address.
        Team.pickPhoto(apply, apply.findViewById(R.id.iv_id), new File(image.getParent(), "gone.png"));
        // The failure toast names the missing file, which ends the wait.
        Wait.until("the failed upload", () -> String.valueOf(Team.toast()).contains("gone.png"));
        // After the failed upload the loading dialog must be closed and the tile's address still
        // empty.
        assertFalse(((android.app.Dialog) ReflectionHelpers.getField(apply, "loadDingDialog")).isShowing());
        assertEquals("", ReflectionHelpers.getField(apply, "idImageUrl"));
        photo(apply, R.id.iv_id, image, "idImageUrl");
        photo(apply, R.id.iv_id_back, image, "idBackImageUrl");
        photo(apply, R.id.iv_license, image, "licenseImageUrl");
        photo(apply, R.id.iv_contract, image, "contractImageUrl");
        // Uploads first fetch a voucher from api.STS/getVoucher, and the last one must ask for
        // type image.
        assertEquals("image", StandInServer.store().last("api.STS/getVoucher").params.get("type"));
        ((CheckBox) apply.findViewById(R.id.cb_check)).setChecked(true);
        Team.tap(apply.findViewById(R.id.tv_submission));
        // The form finishes only once the server has accepted the application.
        Wait.until("the application to be sent", apply::isFinishing);
        assertEquals("提交成功，请等待审核！", Team.toast());

        // The store keeps the application under apply with status 0, the under-review state.
        JsonObject sent = StandInServer.store().user(Team.id(user)).getAsJsonObject("apply");
        assertEquals(0, sent.get("status").getAsInt());
        assertEquals("周八", sent.get("true_name").getAsString());
        // Bytes stored at the contract_img address must equal the local image.
        assertArrayEquals(Files.readAllBytes(image.toPath()), Team.uploaded(sent.get("contract_img").getAsString()));

        // The same grid code now opens the result screen instead of the form.
        Intent status = gridOpens(mine, "icon9", DistributorApplyResultActivity.class);
        DistributorApplyResultActivity result = Robolectric.buildActivity(DistributorApplyResultActivity.class, status).setup().get();
        // The result screen shows the under-review text along with the name and ID number that
        // were sent.
        assertEquals("审核中，请耐心等待…", Team.text(result, R.id.tv_status));
        assertEquals("周八", Team.text(result, R.id.tv_name));
        assertEquals("110101199003071234", Team.text(result, R.id.tv_id_number));
    }

    /** From the Mine grid, the service-company form with two uploaded photos is sent; the grid then shows it under review. */
    @Test
    public void applyAsAServiceCompanyAndSeeTheStatus() throws IOException {
        JsonObject user = Team.newUser();
        Team.logIn(user);
        MainFragmentFour mine = mineTab();
        Intent form = gridOpens(mine, "icon15", ServiceCompanyApplyActivity.class);
        ServiceCompanyApplyActivity apply = Robolectric.buildActivity(ServiceCompanyApplyActivity.class, form).setup().get();

        type(apply, R.id.et_address, "杭州市西湖区文三路100号");
        File image = Team.png("company.png");
        photo(apply, R.id.iv_license, image, "licenseImageUrl");
        photo(apply, R.id.iv_contract, image, "contractImageUrl");
        ((CheckBox) apply.findViewById(R.id.cb_check)).setChecked(true);
        Team.tap(apply.findViewById(R.id.tv_submission));
        Wait.until("the application to be sent", apply::isFinishing);

        // The company application is kept under company with status 0, and its license image must
        // match the uploaded file.
        JsonObject sent = StandInServer.store().user(Team.id(user)).getAsJsonObject("company");
        assertEquals(0, sent.get("status").getAsInt());
        assertEquals("杭州市西湖区文三路100号", sent.get("address").getAsString());
        assertArrayEquals(Files.readAllBytes(image.toPath()), Team.uploaded(sent.get("business_license_img").getAsString()));

        Intent status = gridOpens(mine, "icon15", ServiceCompanyApplyResultActivity.class);
        ServiceCompanyApplyResultActivity result = Robolectric.buildActivity(ServiceCompanyApplyResultActivity.class, status).setup().get();
        assertEquals("审核中，请耐心等待…", Team.text(result, R.id.tv_status));
        assertEquals("杭州市西湖区文三路100号", Team.text(result, R.id.tv_address));
    }

    /**
     * Paid for the SVIP package, the payment result's SVIP dialog opens the gold-card form; the form is sent;
     * the success page shows; reopened it is under review.
     */
    @Test
    public void applyForAGoldCard() {
        // The balance is set to the same amount that is passed to placeOrder.
        JsonObject user = StandInServer.store().user("1004");
        user.addProperty("user_electronic", "5000.00");
        Team.logIn(user);
        String orderId = Session.placeOrder("106", 1, "5000.00");
        // The payment result is opened for the order through its CREATEORDER extra.
        Robolectric.buildActivity(PaymentResultActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PaymentResultActivity.class).putExtra("CREATEORDER", orderId)).setup();
        Wait.until("the SVIP dialog", () -> ShadowDialog.getLatestDialog() instanceof MemberDailog && ShadowDialog.getLatestDialog().isShowing());
        Team.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding));
        // Confirming the dialog starts the gold-card form directly, so the next started intent
        // must be that form.
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoldenCardApplyActivity.class.getName(), form.getComponent().getClassName());
        GoldenCardApplyActivity apply = Robolectric.buildActivity(GoldenCardApplyActivity.class, form).setup().get();
        // The form asks api.Apply/info for its state; idling the main looper lets that answer
        // reach the views before the submit button is checked.
        Wait.until("the application state", () -> StandInServer.store().last("api.Apply/info") != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(apply.findViewById(R.id.bt_submit).isEnabled());

        type(apply, R.id.et_real_name, "吴九");
        type(apply, R.id.et_id_card, "110101199003071234");
        type(apply, R.id.et_mobile, user.get("mobile").getAsString());
        Team.tap(apply.findViewById(R.id.bt_submit));
        Wait.until("the application to be sent", apply::isFinishing);
        assertEquals("申请已提交，请等待审核", Team.toast());
        assertEquals("吴九", StandInServer.store().user(Team.id(user)).getAsJsonObject("apply").get("true_name").getAsString());

        // The success screen is started from the form itself, so it is read from the form's
        // shadow.
        Intent done = shadowOf(apply).getNextStartedActivity();
        assertEquals(GoldenCardApplySuccessActivity.class.getName(), done.getComponent().getClassName());
        GoldenCardApplySuccessActivity success = Robolectric.buildActivity(GoldenCardApplySuccessActivity.class, done).setup().get();
        Team.tap(success.findViewById(R.id.bt_complete));
        assertTrue(success.isFinishing());

        // A new form built without extras loads its state from the server again; while the
        // application is under review, its submit button is disabled.
        GoldenCardApplyActivity again = Robolectric.buildActivity(GoldenCardApplyActivity.class).setup().get();
        Wait.until("the state under review", () -> "审核中".equals(Team.text(again, R.id.tv_status)));
        assertFalse(again.findViewById(R.id.bt_submit).isEnabled());
    }
}
