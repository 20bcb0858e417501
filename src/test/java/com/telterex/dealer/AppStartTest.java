/*
 * Robolectric tests that the app starts behind its host application and that its request layer
 * reaches the local test server. Each test sends requests through MAFMobileRequest. It then waits
 * until a callback has set an AtomicReference, and checks the status and what the server recorded.
 */
package com.telterex.dealer;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.SophixStubApplication;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.school.PDFActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The runner starts the server before any application is created and uses AppTestLifecycle to
 * reset static app state before each test.
 */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestApplicationStartsTheRealAppAndItsRequestsReachTheServer() {
        Application host = RuntimeEnvironment.getApplication();
        // Robolectric creates the stub application, but its application context must be the
        // BaseApplication singleton.
        assertTrue(host instanceof SophixStubApplication);
        assertTrue(host.getApplicationContext() instanceof BaseApplication);
        assertEquals(host.getApplicationContext(), BaseApplication.getInstance());

        Postcard postcard = ARouter.getInstance().build("/school/pdf");
        // completion fills in the destination from ARouter's route table, so /school/pdf must
        // resolve to PDFActivity.
        LogisticsCenter.completion(postcard);
        assertEquals(PDFActivity.class, postcard.getDestination());

        AtomicReference<String> status = new AtomicReference<>();
        AtomicReference<Object> result = new AtomicReference<>();
        MAFMobileRequest.getJsonMapUrlRequest(APPConfig.getBaseRequest("Home", "api.Index", "icon"), null,
                (s, msg, r) -> { status.set(s); result.set(r); }, null, null);
        // The answer arrives asynchronously, so the test waits until the callback has set a
        // status.
        Wait.until("the icon request", () -> status.get() != null);
        // "1" is the status the request layer passes to the success callback.
        assertEquals("1", status.get());
        assertNotNull(result.get());
        // The recorded path is the controller and action joined by a slash. Home, api.Index and
        // icon give api.Index/icon.
        assertEquals("api.Index/icon", StandInServer.store().requests().get(StandInServer.store().requests().size() - 1).path());
        // The root comes from the system property the runner sets, which is loopback plus the free
        // port the server took.
        assertTrue(APPConfig.getServerRoot().startsWith("http://127.0.0.1:"));
    }

    @Test
    public void pathFormsOfTheServerRootReachTheirRoutes() {
        AtomicReference<Integer> answers = new AtomicReference<>(0);
        // One path starts with a slash and one does not, to check that both forms join the server
        // root correctly.
        for (String path : new String[]{"/index.php?m=Home&c=api.Goods&a=goodsListNew", "index.php?m=api&c=index&a=recommend"}) {
            // Success and failure both count as an answer, so the wait ends after two answers of
            // either kind. The store checks below then show whether each request arrived.
            MAFMobileRequest.getJsonMapUrlRequest(APPConfig.getBaseRequest(path), null,
                    (s, msg, r) -> answers.set(answers.get() + 1), (s, msg) -> answers.set(answers.get() + 1), null);
        }
        Wait.until("both answers", () -> answers.get() == 2);
        assertNotNull(StandInServer.store().last("api.Goods/goodsListNew"));
        // Each request is recorded as c/a: c=index and a=recommend give index/recommend.
        assertNotNull(StandInServer.store().last("index/recommend"));
    }

    @Test
    public void aRefusedRequestReachesTheFailListener() {
        AtomicReference<Integer> failStatus = new AtomicReference<>();
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home", "api.User", "userInfo"), null,
                (s, msg, r) -> { }, (s, msg) -> failStatus.set(s), null);
        Wait.until("the refusal", () -> failStatus.get() != null);
        // -999 is the status that this refused call must hand to the fail listener.
        assertEquals(-999, (int) failStatus.get());
    }
}
