/*
 * Butter Knife view binding for MainFragmentGroupBuying: the constructor finds the goodlist view
 * in the inflated source and stores it on the fragment, and unbind clears it again. Each binding
 * can be unbound only once.
 */
package com.telterex.dealer.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class MainFragmentGroupBuying_ViewBinding implements Unbinder {
  private MainFragmentGroupBuying target;

  @UiThread
  public MainFragmentGroupBuying_ViewBinding(MainFragmentGroupBuying target, View source) {
    this.target = target;

    // This throws if R.id.goodlist is missing or is not a SuperRefreshRecyclerView, so the layout
    // must contain one.
    target.goodlist = Utils.findRequiredViewAsType(source, R.id.goodlist, "field 'goodlist'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentGroupBuying target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodlist = null;
  }
}
