/*
 * Butter Knife binder that looks up the activity's three views by id and assigns them to its
 * fields. unbind clears those fields, and the binder can be unbound only once.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class SeparateLogisticsActivity_ViewBinding implements Unbinder {
  private SeparateLogisticsActivity target;

  @UiThread
  public SeparateLogisticsActivity_ViewBinding(SeparateLogisticsActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeparateLogisticsActivity_ViewBinding(SeparateLogisticsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.numberPackages = Utils.findRequiredViewAsType(source, R.id.number_packages, "field 'numberPackages'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeparateLogisticsActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.recycler = null;
    target.numberPackages = null;
  }
}
