/*
 * Connects the view fields of AccountFlowActivity to the layout. The constructor looks up each id
 * under the given root, checks the view's type and assigns the field; unbind sets the same fields
 * back to null. The target reference is cleared first, so each binding object accepts only one
 * unbind.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class AccountFlowActivity_ViewBinding implements Unbinder {
  private AccountFlowActivity target;

  @UiThread
  public AccountFlowActivity_ViewBinding(AccountFlowActivity target) {
    // Searches the whole window decor view, so the layout must be inflated into the window before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountFlowActivity_ViewBinding(AccountFlowActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view is not of the given class. A layout change therefore breaks at bind time rather than at
    // first use.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.electronic = Utils.findRequiredViewAsType(source, R.id.electronic, "field 'electronic'", TextView.class);
    target.balanceNumber = Utils.findRequiredViewAsType(source, R.id.balance_number, "field 'balanceNumber'", TextView.class);
    target.pending_revenue = Utils.findRequiredViewAsType(source, R.id.pending_revenue, "field 'pending_revenue'", TextView.class);
    target.accountBalance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'accountBalance'", RelativeLayout.class);
    target.extractCash = Utils.findRequiredViewAsType(source, R.id.extract_cash, "field 'extractCash'", TextView.class);
    target.cashRecord = Utils.findRequiredViewAsType(source, R.id.cash_record, "field 'cashRecord'", TextView.class);
    target.accountElectronic = Utils.findRequiredViewAsType(source, R.id.account_electronic, "field 'accountElectronic'", LinearLayout.class);
    target.Recharge = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'Recharge'", TextView.class);
    target.turnOut = Utils.findRequiredViewAsType(source, R.id.turn_out, "field 'turnOut'", TextView.class);
    // The recycler field is public in the activity but is bound the same way as the others.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SuperRefreshRecyclerView.class);
    target.baseHeaderFramelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFramelayout'", LinearLayout.class);
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.base_header_back, "field 'headerBack'", FrameLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llClassify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFlowActivity target = this.target;
    // A second unbind throws, so the owner must call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops this binding's references to the views; code that reads
    // these fields after unbind sees null.
    target.balance = null;
    target.electronic = null;
    target.balanceNumber = null;
    target.pending_revenue = null;
    target.accountBalance = null;
    target.extractCash = null;
    target.cashRecord = null;
    target.accountElectronic = null;
    target.Recharge = null;
    target.turnOut = null;
    target.recycler = null;
    target.baseHeaderFramelayout = null;
    target.headerBack = null;
    target.tvDate = null;
    target.tvType = null;
    target.llClassify = null;
  }
}
