/*
 * Binds the seven GiftVoucherActivity view fields to views found by id under a root view, and sets
 * them back to null in unbind. These are the three tabs, the confirm button, the recommendation
 * area and both lists.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class GiftVoucherActivity_ViewBinding implements Unbinder {
    private GiftVoucherActivity target;

    @UiThread
    public GiftVoucherActivity_ViewBinding(GiftVoucherActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftVoucherActivity_ViewBinding(GiftVoucherActivity target, View source) {
        this.target = target;

        // Every view field used in initView and Updata is assigned here. A missing id or a view of
        // another class fails at once, with the quoted field name in the error, instead of showing
        // up later as a null field.
        target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
        target.tvNotUsed = Utils.findRequiredViewAsType(source, R.id.tv_not_used, "field 'tvNotUsed'", TextView.class);
        target.tvAlreadyUsed = Utils.findRequiredViewAsType(source, R.id.tv_already_used, "field 'tvAlreadyUsed'", TextView.class);
        target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftVoucherActivity target = this.target;
        // Unbinding twice throws, because the first call clears target before it nulls the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRecommend = null;
        target.tvNotUsed = null;
        target.tvAlreadyUsed = null;
        target.tvInvalid = null;
        target.confirm = null;
        target.recycler = null;
        target.recommend = null;
    }
}
