/*
 * Drives the home screen's new-arrivals and recommended tiles into the same IconNewGoodsActivity
 * and checks that each opening fills its list from the server, with the tapped tile deciding the
 * title and the "type" extra. Ui.open pops the next started intent, checks its class and builds
 * the screen from it, so earlier starts have to be drained with forgetStarts before a tap whose
 * start is read.
 */
package com.telterex.dealer.browse;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Touch;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.youxuan.IconNewGoodsActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class NewAndRecommendedGoodsTest {

    @Before
    public void newProcess() {
        // Resets static list flags, the ARouter context and ButterKnife's click gate that an
        // earlier test in the same JVM may have left behind, before any screen is built.
        Ui.newProcess();
    }

    @Test
    public void theHomeTilesOpenTheNewArrivalsAndTheRecommendedGoods() {
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView mainGoods = main.findViewById(R.id.rv_main_goods);
        // The tiles are tapped only once the home goods list has rows, so the home screen's first
        // load has come back.
        Wait.until("the home tiles", () -> mainGoods.getAdapter().getItemCount() > 0);

        // Drains the intents started while the home screen loaded, so the Ui.open below reads the
        // one started by the tile tap.
        Ui.forgetStarts();
        Ui.tap(main.findViewById(R.id.rl_new));
        IconNewGoodsActivity arrivals = Ui.open(IconNewGoodsActivity.class);
        assertEquals("new", arrivals.getIntent().getStringExtra("type"));
        assertEquals(" 新品上新", ((TextView) arrivals.findViewById(R.id.tv_base_header_title)).getText().toString());
        RecyclerView list = ((SuperRefreshPreLoadRecyclerView) arrivals.findViewById(R.id.rv_data)).getRecyclerView();
        Wait.until("the new arrivals", () -> list.getAdapter().getItemCount() > 0);
        // The request side is checked too: the last request the StandInServer store recorded for
        // the index goods path must carry the same type the intent did.
        assertEquals("new", StandInServer.store().last("api.Goods/indexGoods2").params.get("type"));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("有机燕麦片", Ui.text(list, 0, R.id.tv_name));
        // Cleared again so Ui.started returns the details start and not anything the arrivals
        // screen started while loading.
        Ui.forgetStarts();
        Touch.tap(Touch.row(list, 0).findViewById(R.id.tv_name));
        Intent details = Ui.started();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first row's goods id travels to the details screen as the GOODS_ID extra.
        assertEquals("110", details.getStringExtra("GOODS_ID"));

        // No forgetStarts here, because Ui.started above already popped the details intent, so the
        // next start in the queue comes from this tap.
        Ui.tap(main.findViewById(R.id.rl_recommend));
        IconNewGoodsActivity offers = Ui.open(IconNewGoodsActivity.class);
        assertEquals("限时优惠", ((TextView) offers.findViewById(R.id.tv_base_header_title)).getText().toString());
        RecyclerView offerList = ((SuperRefreshPreLoadRecyclerView) offers.findViewById(R.id.rv_data)).getRecyclerView();
        Wait.until("the recommended goods", () -> offerList.getAdapter().getItemCount() > 0);
        assertEquals(3, offerList.getAdapter().getItemCount());
        // Index 2 checks a row below the first; Ui.row lays the list out 4000 pixels tall so that
        // row is bound.
        assertEquals("澳洲进口奶粉", Ui.text(offerList, 2, R.id.tv_name));
    }
}
