/*
 * Connects ReceiveVoucherActivity's four view fields to views looked up by id in a source view,
 * and sets them back to null on unbind. The one-argument constructor uses the activity window's
 * decor view as that source.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class ReceiveVoucherActivity_ViewBinding implements Unbinder {
  private ReceiveVoucherActivity target;

  @UiThread
  public ReceiveVoucherActivity_ViewBinding(ReceiveVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveVoucherActivity_ViewBinding(ReceiveVoucherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has another class, so the
    // bound layout must contain all four ids with these types.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.myCoupon = Utils.findRequiredViewAsType(source, R.id.my_coupon, "field 'myCoupon'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveVoucherActivity target = this.target;
    // The target is cleared on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.recycler = null;
    target.myCoupon = null;
    target.emptyLayout = null;
  }
}
