/*
 * Binds BackSaleDetailsActivity's annotated view fields to views found under a root view and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root and delegates to the two-argument one, which looks up each id and casts it to the
 * field's type. unbind nulls the same fields and the stored target, so it can succeed only once
 * per binding object.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class BackSaleDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private BackSaleDetailsActivity target;

    @UiThread
    public BackSaleDetailsActivity_ViewBinding(BackSaleDetailsActivity target) {
        // The decor view is the top of the window's view hierarchy, so every id in the content
        // layout lies under it; the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BackSaleDetailsActivity_ViewBinding(BackSaleDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field from the quoted description, if the id is absent
        // under source or the view is not of the requested class, so the layout must contain every
        // one of these ids.
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.rl_hander = Utils.findRequiredViewAsType(source, R.id.rl_hander, "field 'rl_hander'", RelativeLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.tvReturnPosition = Utils.findRequiredViewAsType(source, R.id.tv_return_position, "field 'tvReturnPosition'", TextView.class);
        target.RefundAmount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'RefundAmount'", TextView.class);
        target.Coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'Coupon'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_electronic = Utils.findRequiredViewAsType(source, R.id.tv_electronic, "field 'tv_electronic'", TextView.class);
        target.electronic_11 = Utils.findRequiredViewAsType(source, R.id.electronic_11, "field 'electronic_11'", TextView.class);
        target.Spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'Spec'", TextView.class);
        target.cancel_apply = Utils.findRequiredViewAsType(source, R.id.cancel_apply, "field 'cancel_apply'", TextView.class);
        target.fill_express = Utils.findRequiredViewAsType(source, R.id.fill_express, "field 'fill_express'", TextView.class);
        target.name_shoujianren = Utils.findRequiredViewAsType(source, R.id.name_shoujianren, "field 'name_shoujianren'", TextView.class);
        target.phone_lianxi = Utils.findRequiredViewAsType(source, R.id.phone_lianxi, "field 'phone_lianxi'", TextView.class);
        target.address_dizhi = Utils.findRequiredViewAsType(source, R.id.address_dizhi, "field 'address_dizhi'", TextView.class);

        // The requested classes here must match the layout: a RecyclerView, a LinearLayout and a
        // RelativeLayout.
        target.PictureGroup = Utils.findRequiredViewAsType(source, R.id.picture_group, "field 'PictureGroup'", RecyclerView.class);
        target.operation_button = Utils.findRequiredViewAsType(source,R.id.operation_button , "field 'operation_button'" , LinearLayout.class);
        target.jihui_dizhi = Utils.findRequiredViewAsType(source ,R.id.jihui_dizhi , "field 'jihui_dizhi'" ,RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BackSaleDetailsActivity target = this.target;
        // A second call fails with IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above rejects any later call.
        this.target = null;
        // After these assignments any activity code that touches the views, such as getStae or the
        // click handlers, sees null.
        target.state = null;
        target.rl_hander = null;
        target.time = null;
        target.image = null;
        target.money = null;
        target.tvReturnPosition = null;
        target.RefundAmount = null;
        target.Coupon = null;
        target.tvReason = null;
        target.tvAmount = null;
        target.tvNumber = null;
        target.tvOrderNumber = null;
        target.tvApplyTime = null;
        target.picture = null;
        target.tvTitle = null;
        target.tv_electronic = null;
        target.electronic_11 = null;
        target.Spec = null;
        target.cancel_apply = null;
        target.fill_express = null;
        target.name_shoujianren = null;
        target.phone_lianxi = null;
        target.address_dizhi = null;
        target.PictureGroup = null;
        target.operation_button = null;
        target.jihui_dizhi = null;
    }
}
