/*
 * Binds the activity's rcAllGoods field to the rc_all_goods view and clears it again on unbind, in
 * the ButterKnife Unbinder pattern. An instance binds once and can be unbound once.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class PromotionGoodsListActivity_ViewBinding implements Unbinder {
  private PromotionGoodsListActivity target;

  @UiThread
  public PromotionGoodsListActivity_ViewBinding(PromotionGoodsListActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionGoodsListActivity_ViewBinding(PromotionGoodsListActivity target, View source) {
    this.target = target;

    target.rcAllGoods = Utils.findRequiredViewAsType(source, R.id.rc_all_goods, "field 'rcAllGoods'", SuperRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcAllGoods = null;
  }
}
