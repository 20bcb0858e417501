/*
 * Checks the home screen's SVIP tile for two users: one is let into a web page opened in
 * CommonTecentWebX5HtmlActivity, the other is turned away with a toast and no started screen. home
 * builds a fresh MainActivity for the user Session logged in last and drains earlier starts, so
 * each tap's result is read on its own.
 */
package com.telterex.dealer.browse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SvipZoneTest {

    /**
     * Waits for the home tiles, since the SVIP tile is tapped only after the home goods list has
     * loaded.
     */
    private static MainActivity home() {
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView mainGoods = main.findViewById(R.id.rv_main_goods);
        Wait.until("the home tiles", () -> mainGoods.getAdapter().getItemCount() > 0);
        // Drains the home screen's own starts so the next start read comes from the tile tap.
        Ui.forgetStarts();
        return main;
    }

    @Before
    public void newProcess() {
        Ui.newProcess();
    }

    @Test
    public void anSvipMemberEntersTheZoneAndAnotherUserIsToldItIsForSvipOnly() {
        // User 1002 is the one let into the zone.
        Session.logIn("1002");
        MainActivity svip = home();
        Ui.tap(svip.findViewById(R.id.rl_svip));
        Intent zone = Ui.started();
        assertEquals(CommonTecentWebX5HtmlActivity.class.getName(), zone.getComponent().getClassName());
        assertEquals("SVIP专享", zone.getStringExtra("title"));
        // Only the end of requestUrl is checked, leaving its server root free.
        assertTrue(zone.getStringExtra("requestUrl").endsWith("page/svip.html"));

        // A second user in the same test, with a new home screen built for them.
        Session.logIn("1001");
        MainActivity member = home();
        // Earlier toasts are dropped so Ui.toast reads the one from this tap.
        ShadowToast.reset();
        Ui.tap(member.findViewById(R.id.rl_svip));
        assertEquals("抱歉，SVIP会员才能进入", Ui.toast());
        // getNextStartedActivity returning null shows the refusal started no screen; home drained
        // earlier starts, so any start here would have come from this tap.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
