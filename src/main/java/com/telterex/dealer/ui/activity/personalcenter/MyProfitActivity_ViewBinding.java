/*
 * Looks up a MyProfitActivity's views by id and stores them in its fields, then clears those
 * fields again on unbind. The one-argument constructor searches the activity's whole window, while
 * the two-argument one searches under any given root view. Every lookup is required, so a missing
 * id or a view of the wrong type stops binding with an exception. Once unbind has run, the
 * activity's view fields are null, and a second unbind call throws.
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

public class MyProfitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  private MyProfitActivity target;

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    // The decor view is the root of the whole window, so this form works only after the activity's
    // content view has been set; before that, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target, View source) {
    // The target is stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // The quoted text names the field in the exception message thrown when the id is absent or the
    // view is not of the given class.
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
    target.turnOut2 = Utils.findRequiredViewAsType(source, R.id.turn_out2, "field 'turnOut2'", TextView.class);
    // The layout must use the custom SuperRefreshRecyclerView here; a plain RecyclerView under
    // this id would fail the type check.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SuperRefreshRecyclerView.class);
    target.baseHeaderFramelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFramelayout'", LinearLayout.class);
    // Unlike most header views here, base_header_back must be a FrameLayout for this lookup to
    // pass.
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.base_header_back, "field 'headerBack'", FrameLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llClassify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_income_num, "field 'tvIncomeNum'", TextView.class);
    target.tvPendingRevenueNum = Utils.findRequiredViewAsType(source, R.id.tv_pending_revenue_num, "field 'tvPendingRevenueNum'", TextView.class);
    target.llIncome = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitActivity target = this.target;
    // A second unbind is rejected rather than ignored, so double cleanup shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which marks this binding as used
    // even if a later line throws.
    this.target = null;

    // After this point, any code in the activity that still touches these fields gets null.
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
    target.turnOut2 = null;
    target.recycler = null;
    target.baseHeaderFramelayout = null;
    target.headerBack = null;
    target.tvDate = null;
    target.tvType = null;
    target.llClassify = null;
    target.tvIncome = null;
    target.tvIncomeNum = null;
    target.tvPendingRevenueNum = null;
    target.llIncome = null;
  }
}
