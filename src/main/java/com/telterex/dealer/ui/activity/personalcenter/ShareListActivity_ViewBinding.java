/*
 * Butter Knife binder that finds the date fields, status spinner and refreshable list in the
 * activity's layout and stores them in its fields. unbind sets those fields back to null, and a
 * second unbind throws.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class ShareListActivity_ViewBinding implements Unbinder {
  private ShareListActivity target;

  @UiThread
  public ShareListActivity_ViewBinding(ShareListActivity target) {
    // The default root is the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareListActivity_ViewBinding(ShareListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, naming the field in
    // the error.
    target.startdate = Utils.findRequiredViewAsType(source, R.id.startdate, "field 'startdate'", TextView.class);
    target.enddate = Utils.findRequiredViewAsType(source, R.id.enddate, "field 'enddate'", TextView.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    target.superrefreshpreloadrecycle = Utils.findRequiredViewAsType(source, R.id.superrefreshpreloadrecycle, "field 'superrefreshpreloadrecycle'", SuperRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareListActivity target = this.target;
    // The target is cleared before the fields, so any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startdate = null;
    target.enddate = null;
    target.spState = null;
    // After this, the activity's listeners and getData must not run, since they read these fields.
    target.superrefreshpreloadrecycle = null;
  }
}
