/*
 * Connects PrizeRecordActivity's list and its three total labels to their layout views, and clears
 * them in unbind. The one-argument form searches the window's decor view. No click listeners are
 * set here.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class PrizeRecordActivity_ViewBinding implements Unbinder {
  private PrizeRecordActivity target;

  @UiThread
  public PrizeRecordActivity_ViewBinding(PrizeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeRecordActivity_ViewBinding(PrizeRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or has another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.electronic = Utils.findRequiredViewAsType(source, R.id.electronic, "field 'electronic'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeRecordActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.integral = null;
    target.electronic = null;
    target.coupon = null;
  }
}
