/*
 * Connects a layout's views to the fields of an ActivityGoodsActivity and wires one click handler.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the target. It then attaches a debounced click listener to the back button that calls
 * target.onViewClicked. unbind reverses this: it nulls every bound field, detaches the listener
 * and drops its own reference to the target, so it can run only once, after the constructor.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class ActivityGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects a second
     * call.
     */
    private ActivityGoodsActivity target;

    /**
     * Kept only so unbind can remove the click listener from the same view it was attached to.
     */
    private View view2131296389;

    @UiThread
    public ActivityGoodsActivity_ViewBinding(ActivityGoodsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityGoodsActivity_ViewBinding(final ActivityGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is absent from source or
        // the view has a different type, so the layout must contain every one of these ids.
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
        // The field tv_search is filled from the view whose id is search, not from an id with a
        // matching tv_ prefix.
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.search, "field 'tv_search'", TextView.class);
        target.tabCate = Utils.findRequiredViewAsType(source, R.id.tab_cate, "field 'tabCate'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.base_header_back1, "method 'onViewClicked'");
        view2131296389 = view;
        // The debouncing listener ignores a repeated tap that arrives before the previous click
        // has been handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityGoodsActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing the listener drops the anonymous class's hold on the target, which it captured
        // in the constructor.
        view2131296389.setOnClickListener(null);
        view2131296389 = null;
    }
}
