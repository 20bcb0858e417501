/*
 * Opens a brand's page by its ARouter path, with brand_id 1 and the store's first brand banner as
 * picUrl, then checks its first page of goods, a price sort and a tap on a row. The goodsListNew
 * requests recorded by StandInServer's store confirm the brand id and that the sort asked for page
 * 1 again. The last step reads the intent the row tap starts, expecting goods details for goods
 * 115.
 */
package com.telterex.dealer.browse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.server.StandInServer;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.activity.youxuan.BrandDetailsActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class BrandGoodsTest {

    @Before
    public void newProcess() {
        Ui.newProcess();
    }

    @Test
    public void aBrandsPageListsItsGoodsSortedAsAskedAndOpensOne() {
        Session.pastSplash();
        Ui.forgetStarts();
        // picUrl is read from the store's data so the page receives the banner the server holds
        // for brand 1; the assertions below look only at the list.
        ARouter.getInstance().build("/brand/details").withString("brand_id", "1")
                .withString("picUrl", StandInServer.store().data().getAsJsonArray("brands").get(0).getAsJsonObject().get("banner").getAsString())
                .navigation();
        BrandDetailsActivity brand = Ui.open(BrandDetailsActivity.class);
        RecyclerView list = ((SuperRefreshPreLoadRecyclerView) brand.findViewById(R.id.rc_all_goods)).getRecyclerView();
        Wait.until("the brand's goods", () -> list.getAdapter().getItemCount() > 0);
        // Ten rows is the first page; the sort below must still show ten, because it reloads from
        // page 1 instead of appending.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("1", StandInServer.store().last("api.Goods/goodsListNew").params.get("brand_id"));

        // A sort starts again from the first page, in the order asked for.
        Ui.tap(Ui.own(brand, R.id.tv_price));
        // Waits on the first row's name because the count stays at ten and would not show that the
        // sorted page has arrived.
        Wait.until("the cheapest first", () -> "滋润护手霜".equals(Ui.text(list, 0, R.id.tv_name)));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("1", StandInServer.store().last("api.Goods/goodsListNew").params.get("p"));

        // Cleared again so Ui.started returns the intent from the row tap and not the earlier
        // brand navigation.
        Ui.forgetStarts();
        Ui.tapRow(list, 0);
        Intent details = Ui.started();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("115", details.getStringExtra("GOODS_ID"));
    }
}
