/*
 * Binds BackSaleActivity's recyclerview field to the SuperRefreshRecyclerView with id recyclerview
 * and clears it on unbind. Binding fails if that view is absent or of another type.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class BackSaleActivity_ViewBinding implements Unbinder {
  private BackSaleActivity target;

  @UiThread
  public BackSaleActivity_ViewBinding(BackSaleActivity target) {
    // Uses the window decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackSaleActivity_ViewBinding(BackSaleActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
