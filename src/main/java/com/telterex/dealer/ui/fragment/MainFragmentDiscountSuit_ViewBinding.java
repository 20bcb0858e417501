/*
 * Binds goodlist from the inflated view into MainFragmentDiscountSuit, and throws, naming the
 * field, if the id is missing or has another type. unbind sets the field back to null, and a
 * second unbind throws IllegalStateException.
 */
package com.telterex.dealer.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class MainFragmentDiscountSuit_ViewBinding implements Unbinder {
  private MainFragmentDiscountSuit target;

  @UiThread
  public MainFragmentDiscountSuit_ViewBinding(MainFragmentDiscountSuit target, View source) {
    this.target = target;

    target.goodlist = Utils.findRequiredViewAsType(source, R.id.goodlist, "field 'goodlist'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentDiscountSuit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodlist = null;
  }
}
