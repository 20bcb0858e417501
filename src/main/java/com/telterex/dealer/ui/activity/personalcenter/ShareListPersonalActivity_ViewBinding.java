/*
 * Wires the share-list activity's eight annotated fields to their layout views and clears them
 * again. The one-argument constructor uses the window's decor view as the root to search; the
 * two-argument form takes any root view. Each lookup fails with the quoted field name if the id is
 * missing or the view has the wrong type.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class ShareListPersonalActivity_ViewBinding implements Unbinder {
  private ShareListPersonalActivity target;

  @UiThread
  public ShareListPersonalActivity_ViewBinding(ShareListPersonalActivity target) {
    // The decor view is the window's top view, so every view in the inflated layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareListPersonalActivity_ViewBinding(ShareListPersonalActivity target, View source) {
    // Kept so unbind can reach the same activity later.
    this.target = target;

    target.startdate = Utils.findRequiredViewAsType(source, R.id.startdate, "field 'startdate'", TextView.class);
    target.enddate = Utils.findRequiredViewAsType(source, R.id.enddate, "field 'enddate'", TextView.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.total_revenue = Utils.findRequiredViewAsType(source, R.id.total_revenue, "field 'total_revenue'", TextView.class);
    target.memberId = Utils.findRequiredViewAsType(source, R.id.member_id, "field 'memberId'", TextView.class);
    target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'iv_portrait'", ImageView.class);
    target.superrefreshpreloadrecycle = Utils.findRequiredViewAsType(source, R.id.superrefreshpreloadrecycle, "field 'superrefreshpreloadrecycle'", SuperRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareListPersonalActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set.
    target.startdate = null;
    target.enddate = null;
    target.spState = null;
    target.name = null;
    target.total_revenue = null;
    target.memberId = null;
    target.iv_portrait = null;
    target.superrefreshpreloadrecycle = null;
  }
}
