/*
 * Links RechargeActivity's six view fields, the header layout among them, to views found by id in
 * a source view, and nulls them on unbind. When only the activity is given, the source is its
 * window's decor view.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or its view is not of the requested class, so the
    // bound layout must supply all six.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.electronicNumber = Utils.findRequiredViewAsType(source, R.id.electronic_number, "field 'electronicNumber'", TextView.class);
    target.rechargeNumber = Utils.findRequiredViewAsType(source, R.id.recharge_number, "field 'rechargeNumber'", EditText.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", TextView.class);
    target.confirm_extract = Utils.findRequiredViewAsType(source, R.id.confirm_extract, "field 'confirm_extract'", TextView.class);
    target.baseHeaderFramelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFramelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.electronicNumber = null;
    target.rechargeNumber = null;
    target.accountNumber = null;
    target.confirm_extract = null;
    target.baseHeaderFramelayout = null;
  }
}
