/*
 * Binds the rv_data view to the activity's rvData field, and unbind sets that field back to null;
 * unbind may be called only once per binding.
 */
package com.telterex.dealer.ui.activity.school;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class SchoolExchangeRecordActivity_ViewBinding implements Unbinder {
  private SchoolExchangeRecordActivity target;

  @UiThread
  public SchoolExchangeRecordActivity_ViewBinding(SchoolExchangeRecordActivity target) {
    // Searches from the window's decor view, so rv_data may sit anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolExchangeRecordActivity_ViewBinding(SchoolExchangeRecordActivity target, View source) {
    this.target = target;

    // Throws if rv_data is missing or is not a SuperRefreshPreLoadRecyclerView.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", SuperRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolExchangeRecordActivity target = this.target;
    // A second call to unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
