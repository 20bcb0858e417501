/*
 * Walks MainActivity's category tab: the left RadioGroup of top categories, the right list with
 * one row per category holding its sub-categories, and where a sub-category tap leads. An ordinary
 * sub-category opens AllGoodsActivity titled with its name and listing its goods, while the third
 * top category's row leads to OverseasPurchaseActivity with the sub-category's id as CATE_ID. The
 * test also checks that the checked button's text colour differs from its fill, so the chosen
 * label can be read.
 */
package com.telterex.dealer.browse;

import android.graphics.drawable.GradientDrawable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.AppTestRunner;
import com.telterex.dealer.R;
import com.telterex.dealer.Session;
import com.telterex.dealer.Wait;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.OverseasPurchaseActivity;
import com.telterex.dealer.ui.activity.homepage.AllGoodsActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class CategoryTreeTest {

    @Before
    public void newProcess() {
        Ui.newProcess();
    }

    @Test
    public void theCategoryTabListsTheTreeAndOpensASubCategorysGoodsOrTheOverseasShop() {
        Session.pastSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // fl_main_plan switches MainActivity to the category tab, and Ui.settle is called before
        // the tree is searched for.
        Ui.tap(main.findViewById(R.id.fl_main_plan));
        Ui.settle();
        // category_left may not exist until the tab is shown, so the wait tests for null before
        // counting its children.
        Wait.until("the category tree", () -> main.findViewById(R.id.category_left) != null
                && ((RadioGroup) main.findViewById(R.id.category_left)).getChildCount() > 0);
        RadioGroup left = main.findViewById(R.id.category_left);
        assertEquals("美妆个护", ((RadioButton) left.getChildAt(0)).getText().toString());
        assertEquals("海外购", ((RadioButton) left.getChildAt(2)).getText().toString());
        // the tree offers no category whose goods list would be empty
        assertEquals(3, left.getChildCount());
        RadioButton chosen = (RadioButton) left.getChildAt(0);
        assertTrue(chosen.isChecked());
        // getCurrent returns the drawable the background shows for the button's present checked
        // state; the assertion fails if label and fill share a colour.
        assertNotEquals("the chosen category's label reads on its fill", chosen.getCurrentTextColor(),
                ((GradientDrawable) chosen.getBackground().getCurrent()).getColor().getDefaultColor());
        RecyclerView right = main.findViewById(R.id.recycler);
        // One right row per left button keeps the indexes aligned, which the lookups of rows 0 and
        // 2 below rely on.
        assertEquals(left.getChildCount(), right.getAdapter().getItemCount());

        // Each right row holds its own nested list, R.id.rv, of that category's sub-categories.
        RecyclerView beauty = Ui.row(right, 0).findViewById(R.id.rv);
        assertEquals("面膜", Ui.text(beauty, 0, R.id.tv_name));
        Ui.forgetStarts();
        Ui.tapRow(beauty, 0);
        AllGoodsActivity goods = Ui.open(AllGoodsActivity.class);
        assertEquals("面膜", ((android.widget.TextView) goods.findViewById(R.id.tv_base_header_title)).getText().toString());
        RecyclerView list = ((SuperRefreshPreLoadRecyclerView) goods.findViewById(R.id.rc_all_goods)).getRecyclerView();
        Wait.until("the sub-category's goods", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("玻尿酸补水面膜", Ui.text(list, 0, R.id.tv_name));

        RecyclerView overseas = Ui.row(right, 2).findViewById(R.id.rv);
        assertEquals("母婴奶粉", Ui.text(overseas, 0, R.id.tv_name));
        Ui.tapRow(overseas, 0);
        OverseasPurchaseActivity shop = Ui.open(OverseasPurchaseActivity.class);
        // The overseas shop is keyed by CATE_ID, here 31, the id carried by the first sub-category
        // under the third top category.
        assertEquals("31", shop.getIntent().getStringExtra(OverseasPurchaseActivity.CATE_ID));
        RecyclerView abroad = ((SuperRefreshPreLoadRecyclerView) shop.findViewById(R.id.rc_all_goods)).getRecyclerView();
        Wait.until("the overseas goods", () -> abroad.getAdapter().getItemCount() > 0);
        assertEquals("澳洲进口奶粉", Ui.text(abroad, 0, R.id.tv_name));
    }
}
