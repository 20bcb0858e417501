/*
 * Tests how refusals reach the user. failure() passes a raw Retrofit observable through the same
 * ServerResultFunc map, RxHelper scheduling and MySubscriber that app calls use, then waits for
 * the ApiException that the subscriber reports. Probe adds two calls to the same server: one reads
 * a file that does not exist, and one reads the module list into a type it does not match. The
 * screen tests run as user 1001, set in setUp. They check that a refused module or search result
 * shows the server's message in a dialog whose button opens the matching application. They also
 * check that a locked category tab shows its tip and does not switch.
 */
package com.telterex.dealer.school;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.base.MySubscriber;
import com.telterex.dealer.exception.ApiException;
import com.telterex.dealer.func.ServerResultFunc;
import com.telterex.dealer.helper.RxHelper;
import com.telterex.dealer.model.DataResponse;
import com.telterex.dealer.model.SchoolNavBean;
import com.telterex.dealer.net.LocalRetrofit;
import com.telterex.dealer.net.OkHttpModule;
import com.telterex.dealer.service.SchoolService;
import com.telterex.dealer.ui.activity.homepage.MemberUpgradedActivity;
import com.telterex.dealer.ui.activity.homepage.SuperMembersActivity;
import com.telterex.dealer.ui.activity.school.SchoolActivity;
import com.telterex.dealer.ui.activity.school.SchoolModelActivity;
import com.telterex.dealer.ui.activity.school.SchoolResultActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.http.GET;
import rx.Observable;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class SchoolRulesTest {

    @Before
    public void setUp() {
        Ui.newProcess();
        Session.pastSplash();
        Session.logIn("1001");
    }

    /** Two more answers of the same server, read the way SchoolService reads its answers. */
    interface Probe {
        /**
         * This path has no file on the server, so the answer is an HTTP 404 instead of a
         * DataResponse body.
         */
        @GET("uploads/no_such_file.png")
        Observable<DataResponse<Void>> missingFile();

        /** The module list read in a shape it doesn't have. */
        @GET("index.php?m=Home&c=api.School&a=module")
        Observable<DataResponse<List<SchoolNavBean>>> modulesAsList();
    }

    /**
     * The subscriber stores the ApiException that MySubscriber passes to onError. onNext ignores
     * values, so a call that succeeds never sets it and the wait below is never satisfied.
     */
    private static <T> ApiException failure(Observable<DataResponse<T>> call) {
        AtomicReference<ApiException> failure = new AtomicReference<>();
        call.map(new ServerResultFunc<T>()).compose(RxHelper.<T>rxSchedulerHelper()).subscribe(new MySubscriber<T>() {
            @Override
            protected void onError(ApiException e) {
                failure.set(e);
            }

            @Override
            public void onNext(T t) {
            }
        });
        Wait.until("the failure", () -> failure.get() != null);
        return failure.get();
    }

    /** An HTTP error, a refusing status and an unreadable answer reach the screens as 1003, the status, 1001. */
    @Test
    public void httpErrorServerStatusAndParseFailureBecomeTheScreensCodes() {
        // Probe and SchoolService are both created from this one LocalRetrofit, so all three calls
        // reach the same server through the client that OkHttpModule provides.
        LocalRetrofit retrofit = new LocalRetrofit(new OkHttpModule().providerOkHttpClient());
        ApiException http = failure(retrofit.create(Probe.class).missingFile());
        // An HTTP failure maps to code 1003, and the message carries the status in brackets.
        assertEquals(1003, http.getCode());
        assertEquals("[404]服务器异常", http.getErrorMessage());

        // Module 4 is closed to user 1001. The server's status of -2 and its message come through
        // the chain unchanged.
        ApiException refused = failure(retrofit.create(SchoolService.class).checkModule("4"));
        assertEquals(-2, refused.getCode());
        assertEquals("该内容为VIP专享，请先升级VIP", refused.getErrorMessage());

        // modulesAsList reads the answer as a list of SchoolNavBean when the data has another
        // shape, so parsing fails and is reported as code 1001.
        ApiException unreadable = failure(retrofit.create(Probe.class).modulesAsList());
        assertEquals(1001, unreadable.getCode());
        assertEquals("解析错误", unreadable.getErrorMessage());
    }

    /** A module or course the member's level doesn't open shows the server's message and offers the matching application. */
    @Test
    public void refusedModuleAndCourseShowTheServersMessage() {
        SchoolActivity home = Robolectric.buildActivity(SchoolActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.rv_nav);
        // The home grid shows four modules. Row 1, the VIP module, is checked by name before it is
        // tapped.
        Wait.until("the modules", () -> Ui.count(grid) == 4);
        assertEquals("VIP进阶课", ((TextView) Ui.row(grid, 1).findViewById(R.id.tv_name)).getText().toString());
        Ui.tap(Ui.row(grid, 1));
        Wait.until("the refusal", () -> "该内容为VIP专享，请先升级VIP".equals(Ui.dialogMessage()));
        // The refusal dialog's tv_cancel button carries the application label, and tapping it must
        // start MemberUpgradedActivity.
        TextView apply = Ui.dialog().findViewById(R.id.tv_cancel);
        assertEquals("VIP申请", apply.getText().toString());
        Ui.tap(apply);
        Ui.started(MemberUpgradedActivity.class);

        // Searching for "SVIP" gives one course that this member cannot open. Its refusal offers
        // the SVIP application, which starts SuperMembersActivity.
        Bundle search = new Bundle();
        search.putString("search", "SVIP");
        SchoolResultActivity results = Robolectric.buildActivity(SchoolResultActivity.class,
                new Intent().putExtras(search)).setup().get();
        RecyclerView list = ((SuperRefreshPreLoadRecyclerView) results.findViewById(R.id.recycler_view)).getRecyclerView();
        Wait.until("the results", () -> Ui.count(list) == 1);
        Ui.tap(Ui.row(list, 0));
        Wait.until("the refusal", () -> "该内容为SVIP专享，请先申请SVIP".equals(Ui.dialogMessage()));
        apply = Ui.dialog().findViewById(R.id.tv_cancel);
        assertEquals("SVIP申请", apply.getText().toString());
        Ui.tap(apply);
        Ui.started(SuperMembersActivity.class);
    }

    /** A category above the member's level stays shut: its tip shows and the first category stays selected. */
    @Test
    public void lockedCategoryShowsItsTipAndStaysShut() {
        SchoolModelActivity screen = SchoolModelTest.open("1");
        SlidingTabLayout tabs = screen.findViewById(R.id.tabMode);
        RecyclerView list = ((SuperRefreshPreLoadRecyclerView) screen.findViewById(R.id.rv_data)).getRecyclerView();
        Wait.until("the first category", () -> tabs.getTabCount() == 2 && Ui.count(list) == 1);
        // This runs as user 1001 from setUp, not as SchoolModelTest's VIP member, so the second
        // tab is locked. Its tip is already showing after Ui.tap's looper idle, tab 0 stays
        // current, and the list keeps the first category's course.
        Ui.tap((View) tabs.getTitleView(1).getParent());
        assertEquals("升级VIP即可学习", Ui.dialogMessage());
        assertEquals(0, tabs.getCurrentTab());
        assertEquals("社群营销入门", ((TextView) Ui.row(list, 0).findViewById(R.id.tv_name)).getText().toString());
    }
}
