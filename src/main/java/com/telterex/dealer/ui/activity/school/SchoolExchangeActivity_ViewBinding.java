/*
 * Binds SchoolExchangeActivity's views: the constructor looks up each annotated id in the source
 * view, casts it to the field's type, stores it, and hooks iv_back and tv_exchange_record to
 * onViewClicked. The two click views are also kept here so that unbind can detach their listeners
 * after nulling every view field on the activity. Binding must follow setting the layout, and
 * unbind may run only once.
 */
package com.telterex.dealer.ui.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class SchoolExchangeActivity_ViewBinding implements Unbinder {
  private SchoolExchangeActivity target;

  private View view7f09021d;

  private View view7f0905a2;

  @UiThread
  public SchoolExchangeActivity_ViewBinding(SchoolExchangeActivity target) {
    // With no explicit source, ids are searched in the window's decor view, which contains the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolExchangeActivity_ViewBinding(final SchoolExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09021d = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked, which
    // then applies its own FastClickUtils check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvVipLv = Utils.findRequiredViewAsType(source, R.id.tv_vip_lv, "field 'tvVipLv'", TextView.class);
    target.tvDouNum = Utils.findRequiredViewAsType(source, R.id.tv_dou_num, "field 'tvDouNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_record, "field 'tvExchangeRecord' and method 'onViewClicked'");
    target.tvExchangeRecord = Utils.castView(view, R.id.tv_exchange_record, "field 'tvExchangeRecord'", TextView.class);
    view7f0905a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", SuperRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolExchangeActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of working on
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvNum = null;
    target.tvVipLv = null;
    target.tvDouNum = null;
    target.tvExchangeRecord = null;
    target.rvData = null;

    // Removing the listeners drops the views' reference to the activity held by the anonymous
    // click listeners.
    view7f09021d.setOnClickListener(null);
    view7f09021d = null;
    view7f0905a2.setOnClickListener(null);
    view7f0905a2 = null;
  }
}
