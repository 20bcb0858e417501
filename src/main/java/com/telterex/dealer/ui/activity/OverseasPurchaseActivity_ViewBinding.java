package com.telterex.dealer.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class OverseasPurchaseActivity_ViewBinding implements Unbinder {
  private OverseasPurchaseActivity target;

  @UiThread
  public OverseasPurchaseActivity_ViewBinding(OverseasPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverseasPurchaseActivity_ViewBinding(OverseasPurchaseActivity target, View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tabCate = Utils.findRequiredViewAsType(source, R.id.tab_cate, "field 'tabCate'", TabLayout.class);
    target.rcAllGoods = Utils.findRequiredViewAsType(source, R.id.rc_all_goods, "field 'rcAllGoods'", SuperRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverseasPurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tabCate = null;
    target.rcAllGoods = null;
  }
}
