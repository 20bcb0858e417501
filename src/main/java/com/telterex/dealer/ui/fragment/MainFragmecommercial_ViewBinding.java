/*
 * Looks up ten views by id in the fragment's inflated layout and stores them in its fields, then
 * sets them back to null on unbind. Each lookup throws, naming the field, if the id is absent or
 * the view has another type.
 */
package com.telterex.dealer.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class MainFragmecommercial_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private MainFragmecommercial target;

  @UiThread
  public MainFragmecommercial_ViewBinding(MainFragmecommercial target, View source) {
    this.target = target;

    // The assignments need the fragment's view hierarchy to be inflated already, since source is
    // the view searched by id.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.iv_release_btn = Utils.findRequiredViewAsType(source, R.id.iv_release_btn, "field 'iv_release_btn'", ImageView.class);
    target.tabMode = Utils.findRequiredViewAsType(source, R.id.tabMode, "field 'tabMode'", TabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_release_quantity = Utils.findRequiredViewAsType(source, R.id.tv_release_quantity, "field 'tv_release_quantity'", TextView.class);
    target.tv_release_time = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tv_release_time'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SuperRefreshPreLoadRecyclerView.class);
    target.layout_communitystatus = Utils.findRequiredViewAsType(source, R.id.layout_communitystatus, "field 'layout_communitystatus'", LinearLayout.class);
    target.tv_communitystatus = Utils.findRequiredViewAsType(source, R.id.tv_communitystatus, "field 'tv_communitystatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmecommercial target = this.target;
    // A second call to unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above fires on any
    // later call.
    this.target = null;

    target.parent = null;
    target.iv_release_btn = null;
    target.tabMode = null;
    target.recycler = null;
    target.tv_release_quantity = null;
    target.tv_release_time = null;
    target.iv_search = null;
    target.recycler_view = null;
    target.layout_communitystatus = null;
    target.tv_communitystatus = null;
  }
}
