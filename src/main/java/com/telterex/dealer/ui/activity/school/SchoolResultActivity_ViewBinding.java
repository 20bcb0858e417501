/*
 * Binds SchoolResultActivity's four view fields from its layout and routes clicks on the input
 * field and the search button to onViewClicked. The constructor must run after the layout is set,
 * because every lookup is required and fails when a view id is absent. unbind clears the fields
 * and both click listeners, and it can run only once per binding.
 */
package com.telterex.dealer.ui.activity.school;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class SchoolResultActivity_ViewBinding implements Unbinder {
  private SchoolResultActivity target;

  private View inputView;

  private View searchView;

  @UiThread
  public SchoolResultActivity_ViewBinding(SchoolResultActivity target) {
    // With no root given, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolResultActivity_ViewBinding(final SchoolResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.input, "field 'input' and method 'onViewClicked'");
    target.input = Utils.castView(view, R.id.input, "field 'input'", TextView.class);
    inputView = view;
    // The debouncing listener drops clicks that come in quick succession before forwarding the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.search_box = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'search_box'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvData'", SuperRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolResultActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;
    target.search = null;
    target.search_box = null;
    target.rvData = null;

    // The listeners are removed so these views stop referring to the activity after unbinding.
    inputView.setOnClickListener(null);
    inputView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
