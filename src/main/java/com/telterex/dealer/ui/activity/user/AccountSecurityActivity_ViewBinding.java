/*
 * Assigns the three clickable rows of AccountSecurityActivity from a root view by id and clears
 * them on unbind. It throws if a row is missing, has a different type, or the bindings were
 * already cleared.
 */
package com.telterex.dealer.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // The decor view is used as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    target.rlChangePassword = Utils.findRequiredViewAsType(source, R.id.rl_change_password, "field 'rlChangePassword'", RelativeLayout.class);
    target.rlPaymentPassword = Utils.findRequiredViewAsType(source, R.id.rl_payment_password, "field 'rlPaymentPassword'", RelativeLayout.class);
    target.rlChangeMobile = Utils.findRequiredViewAsType(source, R.id.rl_change_mobile, "field 'rlChangeMobile'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.rlChangePassword = null;
    target.rlPaymentPassword = null;
    target.rlChangeMobile = null;
  }
}
