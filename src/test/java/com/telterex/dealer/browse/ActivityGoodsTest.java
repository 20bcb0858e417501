/*
 * Opens an activity's goods screen through the ARouter path with activity_id 62 and checks it
 * against StandInServer's store: the header title, three goods, and a price tap that reorders
 * them. The last recorded cateActGoodsList request is then read back to confirm the sort field and
 * that the activity id still travels with the sorted fetch.
 */
package com.telterex.dealer.browse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.homepage.ActivityGoodsActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class ActivityGoodsTest {

    @Before
    public void newProcess() {
        Ui.newProcess();
    }

    @Test
    public void anActivitysRouteShowsItsTitleAndGoodsAndSortsThem() {
        Session.pastSplash();
        // Called before the navigation so that Ui.open below looks at starts made from here on.
        Ui.forgetStarts();
        ARouter.getInstance().build("/activity/goods").withString("activity_id", "62").navigation();
        ActivityGoodsActivity screen = Ui.open(ActivityGoodsActivity.class);
        RecyclerView list = ((SuperRefreshPreLoadRecyclerView) screen.findViewById(R.id.rc_all_goods)).getRecyclerView();
        // The list fills after the screen opens, so it is polled for rows; counting straight after
        // Ui.open could see an empty adapter.
        Wait.until("the activity's goods", () -> list.getAdapter().getItemCount() > 0);
        assertEquals("居家好物节", ((TextView) screen.findViewById(R.id.tv_base_header_title)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("真空保温杯", Ui.text(list, 0, R.id.tv_name));

        // Price, low to high: the same goods, cheapest first.
        Ui.tap(Ui.own(screen, R.id.tv_price));
        // The wait watches the first name and not the count, because the sorted list still holds
        // three goods and a count check would pass before the reload.
        Wait.until("the sorted goods", () -> "有机燕麦片".equals(Ui.text(list, 0, R.id.tv_name)));
        assertEquals(3, list.getAdapter().getItemCount());
        // The last request, not the first, is read, so these checks see the fetch made for the
        // sort.
        assertEquals("shop_price", StandInServer.store().last("api.Activity/cateActGoodsList").params.get("sort"));
        assertEquals("62", StandInServer.store().last("api.Activity/cateActGoodsList").params.get("activity_id"));
    }
}
