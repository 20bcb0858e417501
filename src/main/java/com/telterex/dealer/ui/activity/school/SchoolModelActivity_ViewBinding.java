/*
 * Finds the three views of SchoolModelActivity by id and stores them in its tabMode, viewpager and
 * rvData fields. findRequiredViewAsType fails when a view is missing or has another type. unbind
 * nulls those fields and the stored target, so the activity cannot reach the views after
 * unbinding.
 */
package com.telterex.dealer.ui.activity.school;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.CustomViewPager;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class SchoolModelActivity_ViewBinding implements Unbinder {
  private SchoolModelActivity target;

  @UiThread
  public SchoolModelActivity_ViewBinding(SchoolModelActivity target) {
    // Uses the window's decor view as the root for all id lookups, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolModelActivity_ViewBinding(SchoolModelActivity target, View source) {
    this.target = target;

    target.tabMode = Utils.findRequiredViewAsType(source, R.id.tabMode, "field 'tabMode'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", SuperRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolModelActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMode = null;
    target.viewpager = null;
    target.rvData = null;
  }
}
