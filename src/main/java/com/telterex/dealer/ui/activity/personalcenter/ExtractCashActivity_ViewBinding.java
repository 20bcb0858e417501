/*
 * Binds ExtractCashActivity's ten view fields, including the header layout and back container, to
 * views found by id under a source view, and nulls them again on unbind. The one-argument
 * constructor uses the activity's decor view as the source. No listeners are attached here, since
 * the activity sets its own in initView. unbind may run once; a second call throws
 * IllegalStateException because target has been cleared.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class ExtractCashActivity_ViewBinding implements Unbinder {
  private ExtractCashActivity target;

  @UiThread
  public ExtractCashActivity_ViewBinding(ExtractCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractCashActivity_ViewBinding(ExtractCashActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view is not the requested class, so the layout
    // must keep all ten ids with these types.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.bankCardImage = Utils.findRequiredViewAsType(source, R.id.bank_card_image, "field 'bankCardImage'", ImageView.class);
    target.bankCardNumber = Utils.findRequiredViewAsType(source, R.id.bank_card_number, "field 'bankCardNumber'", TextView.class);
    target.rlBankCard = Utils.findRequiredViewAsType(source, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
    target.extractNumber = Utils.findRequiredViewAsType(source, R.id.extract_number, "field 'extractNumber'", EditText.class);
    target.confirmExtract = Utils.findRequiredViewAsType(source, R.id.confirm_extract, "field 'confirmExtract'", TextView.class);
    target.baseHeaderFramelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFramelayout'", LinearLayout.class);
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.base_header_back, "field 'headerBack'", FrameLayout.class);
    target.bankBranch = Utils.findRequiredViewAsType(source, R.id.bank_branch, "field 'bankBranch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the null check above.
    this.target = null;

    target.parent = null;
    target.balance = null;
    target.bankCardImage = null;
    target.bankCardNumber = null;
    target.rlBankCard = null;
    target.extractNumber = null;
    target.confirmExtract = null;
    target.baseHeaderFramelayout = null;
    target.headerBack = null;
    target.bankBranch = null;
  }
}
