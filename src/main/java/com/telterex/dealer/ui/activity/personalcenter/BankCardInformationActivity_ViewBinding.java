/*
 * Binds every @BindView field of BankCardInformationActivity to its view when constructed and
 * clears those fields again on unbind. Each instance holds one activity in target from
 * construction until unbind. Butter Knife's Unbinder contract lets unbind run once per instance.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.PatternEditText;

public class BankCardInformationActivity_ViewBinding implements Unbinder {
  private BankCardInformationActivity target;

  @UiThread
  public BankCardInformationActivity_ViewBinding(BankCardInformationActivity target) {
    // The one-argument form searches the activity's whole window through its decor view, so every
    // bound id must exist somewhere in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardInformationActivity_ViewBinding(BankCardInformationActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the id is absent or the view has a
    // different type, so the layout and the field types must stay in step.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.rlBalanceName = Utils.findRequiredViewAsType(source, R.id.rl_balance_name, "field 'rlBalanceName'", RelativeLayout.class);
    target.rlAccountRegion = Utils.findRequiredViewAsType(source, R.id.rl_account_region, "field 'rlAccountRegion'", RelativeLayout.class);
    target.rlBankBranch = Utils.findRequiredViewAsType(source, R.id.rl_bank_branch, "field 'rlBankBranch'", RelativeLayout.class);
    target.balanceName = Utils.findRequiredViewAsType(source, R.id.balance_name, "field 'balanceName'", TextView.class);
    target.bankBranch = Utils.findRequiredViewAsType(source, R.id.bank_branch, "field 'bankBranch'", EditText.class);
    target.accountRegion = Utils.findRequiredViewAsType(source, R.id.account_region, "field 'accountRegion'", EditText.class);
    // receivingAccount must be a PatternEditText in the layout, not a plain EditText, or this
    // lookup fails.
    target.receivingAccount = Utils.findRequiredViewAsType(source, R.id.receiving_account, "field 'receivingAccount'", PatternEditText.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.keep = Utils.findRequiredViewAsType(source, R.id.keep, "field 'keep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardInformationActivity target = this.target;
    // target is cleared before the fields, so a second call hits this check and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views once it no longer
    // needs them.
    target.parent = null;
    target.rlBalanceName = null;
    target.rlAccountRegion = null;
    target.rlBankBranch = null;
    target.balanceName = null;
    target.bankBranch = null;
    target.accountRegion = null;
    target.receivingAccount = null;
    target.accountName = null;
    target.tvPhone = null;
    target.keep = null;
  }
}
