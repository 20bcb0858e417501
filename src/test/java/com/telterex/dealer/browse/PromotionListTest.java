/*
 * Checks the promotion list screen opened in two ways: from the second icon of the home grid,
 * where it pages through offer goods ten at a time, and from an intent built directly with
 * flash-sale title and type extras. Both openings use the same activity and layout ids, so only
 * the extras decide which list the screen requests.
 */
package com.telterex.dealer.browse;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.homepage.PromotionGoodsListActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class PromotionListTest {

    @Before
    public void newProcess() {
        Ui.newProcess();
    }

    @Test
    public void thePromotionIconPagesThroughOfferGoodsAndTheCartOpensTheFlashSale() {
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView icons = main.findViewById(R.id.rc_classification);
        Wait.until("the icon grid", () -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 0);
        assertEquals("限时特价", Ui.text(icons, 1, R.id.tv_name));
        Ui.forgetStarts();
        Ui.tapRow(icons, 1);
        PromotionGoodsListActivity offers = Ui.open(PromotionGoodsListActivity.class);
        assertEquals("优惠活动", ((TextView) offers.findViewById(R.id.tv_base_header_title)).getText().toString());
        RecyclerView list = ((SuperRefreshPreLoadRecyclerView) offers.findViewById(R.id.rc_all_goods)).getRecyclerView();
        Wait.until("the offers", () -> list.getAdapter().getItemCount() > 0);
        // Ten rows is the size of the first page here; scrolling to the end should then ask for
        // page 2.
        assertEquals(10, list.getAdapter().getItemCount());
        // scrollDown lays the list out 300 pixels tall and scrolls it by 100000, well past its
        // last row.
        Ui.scrollDown(list);
        Wait.until("the next page", () -> list.getAdapter().getItemCount() > 10);
        // The page parameter p of the latest recommend-list request must be 2, so the extra rows
        // came from a second page rather than a reload.
        assertEquals("2", StandInServer.store().last("api.Goods/getRecommendGoodsList").params.get("p"));

        // The cart's flash-sale row opens the same screen on the flash-sale list.
        Intent flash = new Intent(RuntimeEnvironment.getApplication(), PromotionGoodsListActivity.class);
        // The intent is built by hand with the extras this screen reads; no home tap is involved,
        // so there is no start to drain.
        flash.putExtra("TITLE_NAME", "限时秒杀");
        flash.putExtra("TYPE", "FLASHSALES");
        PromotionGoodsListActivity sale = Robolectric.buildActivity(PromotionGoodsListActivity.class, flash).setup().get();
        RecyclerView saleList = ((SuperRefreshPreLoadRecyclerView) sale.findViewById(R.id.rc_all_goods)).getRecyclerView();
        Wait.until("the flash sale", () -> saleList.getAdapter().getItemCount() > 0);
        // The flash-sale list holds a single row, unlike the ten of the offer list.
        assertEquals(1, saleList.getAdapter().getItemCount());
        assertEquals("每日坚果礼盒", Ui.text(saleList, 0, R.id.tv_name));
    }
}
