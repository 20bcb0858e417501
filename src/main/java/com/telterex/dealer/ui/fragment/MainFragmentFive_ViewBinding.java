/*
 * Binds MainFragmentFive's recycler and parent layout from the fragment's root view and nulls both
 * in unbind.
 */
package com.telterex.dealer.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class MainFragmentFive_ViewBinding implements Unbinder {
  private MainFragmentFive target;

  /**
   * Has no one-argument form, so the caller must supply the root view to search.
   */
  @UiThread
  public MainFragmentFive_ViewBinding(MainFragmentFive target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentFive target = this.target;
    // A second unbind throws; otherwise both fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.parent = null;
  }
}
