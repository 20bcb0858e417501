/*
 * Looks up the list activity's tab layout and refreshing list view by id and stores them in its
 * fields, then clears those fields on unbind. findRequiredViewAsType fails when a view is missing
 * or has another type.
 */
package com.telterex.dealer.ui.activity.seeding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class ClassrommListActivity_ViewBinding implements Unbinder {
  private ClassrommListActivity target;

  @UiThread
  public ClassrommListActivity_ViewBinding(ClassrommListActivity target) {
    // With no source view given, it searches the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassrommListActivity_ViewBinding(ClassrommListActivity target, View source) {
    this.target = target;

    target.tabMode = Utils.findRequiredViewAsType(source, R.id.tabMode, "field 'tabMode'", TabLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SuperRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassrommListActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMode = null;
    target.recycler_view = null;
  }
}
