/*
 * Finds the fragment's two RecyclerViews in the given root view and assigns them to its fields,
 * failing if either id is missing or has another type. unbind clears both fields and can run only
 * once.
 */
package com.telterex.dealer.ui.activity.youxuan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class IconGoodsFragment_ViewBinding implements Unbinder {
  private IconGoodsFragment target;

  @UiThread
  public IconGoodsFragment_ViewBinding(IconGoodsFragment target, View source) {
    this.target = target;

    target.rvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'rvCate'", RecyclerView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", SuperRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconGoodsFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCate = null;
    target.rvData = null;
  }
}
