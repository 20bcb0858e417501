/*
 * Connects an AllGoodsActivity to its layout in the ButterKnife style. The constructors look up
 * each required view by resource id and assign it to the matching activity field. They also attach
 * a debounced click listener on the back view that calls onViewClicked. unbind reverses all of
 * this, clearing the target, every bound field and the listener. Binding needs the layout to be
 * set already, and unbind may run only once per binding.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class AllGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private AllGoodsActivity target;

    /**
     * Holds the view with id base_header_back1, so that unbind can later remove the click listener
     * attached to it.
     */
    private View view7f090085;

    /**
     * Searches from the window's decor view, so the activity's content must already be set or
     * every required lookup below fails.
     */
    @UiThread
    public AllGoodsActivity_ViewBinding(AllGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllGoodsActivity_ViewBinding(final AllGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, quoting the field description, if the id is missing from source or
        // the view is not of the stated class. A layout change that drops or retypes one of these
        // views therefore fails here at bind time, not later as a null field.
        target.rcAllGoods = Utils.findRequiredViewAsType(source, R.id.rc_all_goods, "field 'rcAllGoods'", SuperRefreshPreLoadRecyclerView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.tvBaseHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_header_title, "field 'tvBaseHeaderTitle'", TextView.class);
        target.ivBaseheaderRight = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_right, "field 'ivBaseheaderRight'", ImageView.class);
        target.flBaseheaderRight = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right, "field 'flBaseheaderRight'", FrameLayout.class);
        target.tvBaseheaderRightText = Utils.findRequiredViewAsType(source, R.id.tv_baseheader_right_text, "field 'tvBaseheaderRightText'", TextView.class);
        target.flBaseheaderRightText = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right_text, "field 'flBaseheaderRightText'", FrameLayout.class);
        target.baseHeaderFramelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFramelayout'", LinearLayout.class);
        target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
        target.ivSalesVolume = Utils.findRequiredViewAsType(source, R.id.iv_sales_volume, "field 'ivSalesVolume'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
        target.ivBaseheaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_left, "field 'ivBaseheaderLeft'", ImageView.class);
        target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        // The field tv_search is bound to the id search, not to an id named tv_search.
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.search, "field 'tv_search'", TextView.class);
        target.tabCate = Utils.findRequiredViewAsType(source, R.id.tab_cate, "field 'tabCate'", CommonTabLayout.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", HorizontalScrollView.class);
        // Found without a cast because only a click listener is attached to it. The description
        // names the method it serves.
        view = Utils.findRequiredView(source, R.id.base_header_back1, "method 'onViewClicked'");
        view7f090085 = view;
        // The debouncing listener suppresses repeated clicks in quick succession, so rapid taps
        // reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calls the activity captured from the constructor parameter rather than
                // this.target. Calls stop after unbinding only because unbind removes this
                // listener.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllGoodsActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so a re-entrant call hits the guard above.
        this.target = null;

        // Nulling the fields drops the activity's references to views of the layout it was bound
        // to.
        target.rcAllGoods = null;
        target.parent = null;
        target.tvBaseHeaderTitle = null;
        target.ivBaseheaderRight = null;
        target.flBaseheaderRight = null;
        target.tvBaseheaderRightText = null;
        target.flBaseheaderRightText = null;
        target.baseHeaderFramelayout = null;
        target.tvSalesVolume = null;
        target.ivSalesVolume = null;
        target.tvPrice = null;
        target.ivPrice = null;
        target.tvNew = null;
        target.ivNew = null;
        target.ivBaseheaderLeft = null;
        target.layout_top = null;
        target.input = null;
        target.tv_search = null;
        target.tabCate = null;
        target.scroll_view = null;

        // Removing the listener breaks the link from the view back to the activity through the
        // anonymous listener.
        view7f090085.setOnClickListener(null);
        view7f090085 = null;
    }
}
