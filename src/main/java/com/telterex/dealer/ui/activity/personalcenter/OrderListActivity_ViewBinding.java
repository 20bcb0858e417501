/*
 * Connects OrderListActivity's view fields to the views in its layout, and later releases them.
 * The one-argument constructor passes the window's decor view to the two-argument one. That
 * constructor looks up each id, checks the view's type and stores it on the activity. unbind
 * clears those fields and may run only once. No click listeners are attached here, so this binding
 * handles views only and no events.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // The decor view is the window's root, so the lookups below search the activity's whole view
    // hierarchy, including any header added around the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class. The quoted field name
    // goes into that error message, so a layout mismatch fails here at bind time and not later as
    // a null field.
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llOrderList = Utils.findRequiredViewAsType(source, R.id.ll_order_list, "field 'llOrderList'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvPendingPayment = Utils.findRequiredViewAsType(source, R.id.tv_pending_payment, "field 'tvPendingPayment'", TextView.class);
    target.tvDeliverGoods = Utils.findRequiredViewAsType(source, R.id.tv_deliver_goods, "field 'tvDeliverGoods'", TextView.class);
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.llGuessLike = Utils.findRequiredViewAsType(source, R.id.ll_guess_like, "field 'llGuessLike'", LinearLayout.class);
    target.rvGuessLike = Utils.findRequiredViewAsType(source, R.id.rv_guess_like, "field 'rvGuessLike'", RecyclerView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // Reading target into a local and then nulling it makes a second call find null and throw, so
    // clearing never runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are not kept alive
    // once unbind returns.
    target.rlTab = null;
    target.parent = null;
    target.llNoData = null;
    target.llOrderList = null;
    target.tvAll = null;
    target.tvPendingPayment = null;
    target.tvDeliverGoods = null;
    target.tvReceived = null;
    target.tvCompleted = null;
    target.ivNoData = null;
    target.llGuessLike = null;
    target.rvGuessLike = null;
    target.nestedscrollview = null;
  }
}
