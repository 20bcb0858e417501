/*
 * Butter Knife binding that looks up the required rv_data view under the given root and stores it
 * in the fragment, and clears it again on unbind.
 */
package com.telterex.dealer.ui.activity.youxuan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class YouxuanFragment_ViewBinding implements Unbinder {
  private YouxuanFragment target;

  @UiThread
  public YouxuanFragment_ViewBinding(YouxuanFragment target, View source) {
    this.target = target;

    // Throws if rv_data is missing or is not a SuperRefreshPreLoadRecyclerView.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", SuperRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouxuanFragment target = this.target;
    // A second unbind on the same binding throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
