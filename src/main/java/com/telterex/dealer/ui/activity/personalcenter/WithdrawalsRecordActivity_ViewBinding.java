/*
 * Assigns WithdrawalsRecordActivity's list widget and header back button from its layout and
 * clears them on unbind. By default the lookup root is the window's decor view. unbind() may run
 * only once.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class WithdrawalsRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalsRecordActivity target;

  @UiThread
  public WithdrawalsRecordActivity_ViewBinding(WithdrawalsRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsRecordActivity_ViewBinding(WithdrawalsRecordActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or not a SuperRefreshRecyclerView; the quoted text names the
    // field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.superrefreshrecyclerview, "field 'recycler'", SuperRefreshRecyclerView.class);
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.base_header_back, "field 'headerBack'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsRecordActivity target = this.target;
    // A repeated unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields stops the activity from holding the views after unbinding.
    target.recycler = null;
    target.headerBack = null;
  }
}
