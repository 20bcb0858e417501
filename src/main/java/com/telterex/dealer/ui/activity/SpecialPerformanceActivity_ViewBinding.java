/*
 * Binds SpecialPerformanceActivity's view fields to the views with the matching ids and clears
 * them again on unbind. One constructor searches the activity's window decor view; the other
 * searches any given root view. unbind() may run only once, and the second call throws.
 */
package com.telterex.dealer.ui.activity;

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

public class SpecialPerformanceActivity_ViewBinding implements Unbinder {
    private SpecialPerformanceActivity target;

    @UiThread
    public SpecialPerformanceActivity_ViewBinding(SpecialPerformanceActivity target) {
        // Looks up views in the window decor view, so it must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialPerformanceActivity_ViewBinding(SpecialPerformanceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in the message.
        target.scroll_layout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scroll_layout'", RVNestedScrollView.class);
        target.image_banner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'image_banner'", ImageView.class);
        target.layout_coupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layout_coupon'", RelativeLayout.class);
        target.recycler_coupon = Utils.findRequiredViewAsType(source, R.id.recycler_coupon, "field 'recycler_coupon'", RecyclerView.class);
        target.image_receive = Utils.findRequiredViewAsType(source, R.id.image_receive, "field 'image_receive'", ImageView.class);
        target.tv_gengduo = Utils.findRequiredViewAsType(source, R.id.tv_gengduo, "field 'tv_gengduo'", TextView.class);
        target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        target.layout_recommend = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'layout_recommend'", RelativeLayout.class);
        target.rl_coupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
        target.recycler_recommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recycler_recommend'", RecyclerView.class);
        target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
        target.layout_goodies = Utils.findRequiredViewAsType(source, R.id.layout_goodies, "field 'layout_goodies'", RelativeLayout.class);
        target.recycler_goodies = Utils.findRequiredViewAsType(source, R.id.recycler_goodies, "field 'recycler_goodies'", RecyclerView.class);
        target.tv_goodies = Utils.findRequiredViewAsType(source, R.id.tv_goodies, "field 'tv_goodies'", TextView.class);
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialPerformanceActivity target = this.target;
        // A second unbind() throws, and the target reference is dropped before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Only the fifteen bound view fields are nulled; the adapters and lists in the activity
        // keep their references.
        target.scroll_layout = null;
        target.image_banner = null;
        target.layout_coupon = null;
        target.recycler_coupon = null;
        target.image_receive = null;
        target.tv_gengduo = null;
        target.tv_coupon = null;
        target.layout_recommend = null;
        target.rl_coupon = null;
        target.recycler_recommend = null;
        target.tv_recommend = null;
        target.layout_goodies = null;
        target.recycler_goodies = null;
        target.tv_goodies = null;
        target.layout_bottom = null;


    }
}
