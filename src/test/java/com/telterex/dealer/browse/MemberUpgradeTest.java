/*
 * Follows the VIP and SVIP upgrade pages from the home icon grid as user 1001. Icon 5 opens the
 * VIP page, whose packages come from levelGoodsList with type 2; buying one opens goods details,
 * and the test waits for that goods' details request. Icon 6 opens the SVIP page with its benefit
 * icons and packages, and its buy button starts goods details with the supermember extra set to 1.
 * The store's recorded requests and the started intents carry the checks.
 */
package com.telterex.dealer.browse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.homepage.MemberUpgradedActivity;
import com.telterex.dealer.ui.activity.homepage.SuperMembersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class MemberUpgradeTest {

    @Before
    public void newProcess() {
        Ui.newProcess();
    }

    @Test
    public void theVipAndSvipPagesListTheirPackagesAndOpenOneInGoodsDetails() {
        Session.logIn("1001");
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView icons = main.findViewById(R.id.rc_classification);
        Wait.until("the icon grid", () -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 0);

        Ui.forgetStarts();
        Ui.tapRow(icons, 5);
        MemberUpgradedActivity vip = Ui.open(MemberUpgradedActivity.class);
        RecyclerView packages = vip.findViewById(R.id.recycler);
        Wait.until("the VIP packages", () -> packages.getAdapter().getItemCount() > 0);
        // The VIP page's levelGoodsList request carries type 2.
        assertEquals("2", StandInServer.store().last("api.Goods/levelGoodsList").params.get("type"));
        assertEquals(1, packages.getAdapter().getItemCount());
        assertEquals("VIP升级礼包", Ui.text(packages, 0, R.id.name));
        Ui.tapIn(packages, 0, R.id.buy);
        GoodsDetailsActivity details = Ui.open(GoodsDetailsActivity.class);
        // The expected TYPE_KEY starts with a space and must match the extra exactly.
        assertEquals(" MEMBERUPGRADED", details.getIntent().getStringExtra("TYPE_KEY"));
        assertEquals("105", details.getIntent().getStringExtra("GOODS_ID"));
        // last is null until the first goodsInfoNew_v2 request, so it is tested before its
        // goods_id is read.
        Wait.until("the package's details", () -> StandInServer.store().last("api.Goods/goodsInfoNew_v2") != null
                && "105".equals(StandInServer.store().last("api.Goods/goodsInfoNew_v2").params.get("goods_id")));

        // icons still refers to the grid in main, so index 6 opens the SVIP page from there.
        Ui.tapRow(icons, 6);
        SuperMembersActivity svip = Ui.open(SuperMembersActivity.class);
        RecyclerView benefits = svip.findViewById(R.id.recycler_icon);
        RecyclerView svipPackages = svip.findViewById(R.id.recycler);
        Wait.until("the SVIP benefits and packages", () -> benefits.getAdapter().getItemCount() > 0 && svipPackages.getAdapter().getItemCount() > 0);
        assertEquals(4, benefits.getAdapter().getItemCount());
        assertEquals("专属折扣", Ui.text(benefits, 0, R.id.tv_name));
        assertEquals("SVIP升级礼包", Ui.text(svipPackages, 0, R.id.name));
        // Starts are forgotten after Ui.open so Ui.started returns the intent from the buy tap.
        Ui.forgetStarts();
        Ui.tapIn(svipPackages, 0, R.id.buy);
        Intent svipDetails = Ui.started();
        assertEquals(GoodsDetailsActivity.class.getName(), svipDetails.getComponent().getClassName());
        assertEquals("106", svipDetails.getStringExtra("GOODS_ID"));
        // getIntExtra falls back to 0, so a missing supermember extra fails the check against 1.
        assertEquals(1, svipDetails.getIntExtra("supermember", 0));
    }
}
