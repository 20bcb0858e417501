/*
 * Looks up each of the eight required views of a LogisticsActivity by resource id and stores them
 * in the activity's fields, then sets those same fields to null when unbound.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // Uses the window's decor view as the lookup root, so the search covers the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when an id is missing or has the
    // wrong class; the quoted text names the field in that error.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.courierNumber = Utils.findRequiredViewAsType(source, R.id.courier_number, "field 'courierNumber'", TextView.class);
    target.officialPhone = Utils.findRequiredViewAsType(source, R.id.official_phone, "field 'officialPhone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // The first unbind sets target to null, so any later call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.recycler = null;
    target.picture = null;
    target.state = null;
    target.orderNumber = null;
    target.courierNumber = null;
    target.officialPhone = null;
    target.address = null;
  }
}
