/*
 * Checks form validation for a user registered and logged in before each test. The first test taps
 * submit on three forms with empty fields and reads the toast each form raises itself. It then
 * scans every request StandInServer recorded since the test began, to show that no submit endpoint
 * was reached. The second test fills the golden-card form with a five-digit ID number and expects
 * the server's refusal message, with no application status stored for the user.
 */
package com.telterex.dealer.team;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.distributor.DistributorApplyActivity;
import com.telterex.dealer.ui.activity.distributor.ServiceCompanyApplyActivity;
import com.telterex.dealer.ui.activity.personalcenter.ComplaintActivity;
import com.telterex.dealer.ui.activity.personalcenter.GoldenCardApplyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The checks the application and feedback forms rest on: their own messages for empty fields, the server's for a wrong ID number. */
@RunWith(AppTestRunner.class)
public class FormChecksTest {

    @Before
    public void signedIn() {
        Team.freshClicks();
        Team.logIn(Team.newUser());
    }

    @Test
    public void anEmptyFieldIsNamedByTheFormAndNothingIsSent() {
        // Number of requests recorded so far; only requests at or after this index are scanned at
        // the end.
        int before = StandInServer.store().requests().size();
        DistributorApplyActivity distributor = Robolectric.buildActivity(DistributorApplyActivity.class, new Intent().putExtra("type", 1)).setup().get();
        Team.tap(distributor.findViewById(R.id.tv_submission));
        // With every field empty, the toast names the first field the form checks.
        assertEquals("填写真实姓名", Team.toast());

        ServiceCompanyApplyActivity company = Robolectric.buildActivity(ServiceCompanyApplyActivity.class, new Intent().putExtra("type", 1)).setup().get();
        Team.tap(company.findViewById(R.id.tv_submission));
        // After the address is filled in, the same tap moves on to the next check's message, so
        // checks run in order and stop at the first failure.
        assertEquals("请输入具体地址", Team.toast());
        ((EditText) company.findViewById(R.id.et_address)).setText("杭州市西湖区");
        Team.tap(company.findViewById(R.id.tv_submission));
        assertEquals("请上传营业执照照片", Team.toast());

        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        ((EditText) complaint.findViewById(R.id.complaint_contents)).setText("建议");
        Team.tap(complaint.findViewById(R.id.submission));
        assertEquals("请填写手机号码", Team.toast());
        // A failed check keeps the feedback screen open.
        assertFalse(complaint.isFinishing());

        // The condition is already true; the wait is used, as its label says, to let the screens'
        // own loads run so that their requests are recorded before the scan.
        Wait.until("the screens' own loads", () -> true);
        // The failing path is put in the assertion message, so a reached submit endpoint is named.
        for (int i = before; i < StandInServer.store().requests().size(); i++) {
            String path = StandInServer.store().requests().get(i).path();
            assertFalse(path, path.equals("api.Apply/info") || path.equals("api.Apply/companyInfo") || path.equals("api.Suggestion/add"));
        }
    }

    @Test
    public void aMalformedIdNumberIsRefusedWithTheServersMessage() {
        GoldenCardApplyActivity apply = Robolectric.buildActivity(GoldenCardApplyActivity.class).setup().get();
        ((EditText) apply.findViewById(R.id.et_real_name)).setText("吴九");
        ((EditText) apply.findViewById(R.id.et_id_card)).setText("12345");
        ((EditText) apply.findViewById(R.id.et_mobile)).setText("13600000000");
        Team.tap(apply.findViewById(R.id.bt_submit));
        // The message comes from the server's answer, so the form sent the request and the server
        // refused it.
        Wait.until("the refusal", () -> "身份证号码格式不正确".equals(Team.toast()));
        assertFalse(apply.isFinishing());
        // Reads the logged-in user's record back from the store by its id.
        JsonObject me = StandInServer.store().user(String.valueOf(com.telterex.baflibrary.base.UserInfoConfig.getInstance().getLoginUser().getUser_id()));
        assertFalse(me.has("apply") && me.getAsJsonObject("apply").has("status"));
    }
}
