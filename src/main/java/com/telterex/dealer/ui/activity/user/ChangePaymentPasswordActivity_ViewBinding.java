/*
 * Wires ChangePaymentPasswordActivity's annotated view fields to the views in its layout, and
 * clears them again. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks each id up under the given root. unbind() nulls every field the
 * constructor set and can run only once per binding.
 */
package com.telterex.dealer.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class ChangePaymentPasswordActivity_ViewBinding implements Unbinder {
  private ChangePaymentPasswordActivity target;

  @UiThread
  public ChangePaymentPasswordActivity_ViewBinding(ChangePaymentPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePaymentPasswordActivity_ViewBinding(ChangePaymentPasswordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    target.etOldPayment = Utils.findRequiredViewAsType(source, R.id.et_old_payment, "field 'etOldPayment'", EditText.class);
    target.etNewPayment = Utils.findRequiredViewAsType(source, R.id.et_new_payment, "field 'etNewPayment'", EditText.class);
    target.etPaymentConfirm = Utils.findRequiredViewAsType(source, R.id.et_payment_confirm, "field 'etPaymentConfirm'", EditText.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.llOldPassword = Utils.findRequiredViewAsType(source, R.id.ll_old_password, "field 'llOldPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePaymentPasswordActivity target = this.target;
    // Once the first unbind() has cleared target, a second call throws here instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSendCode = null;
    target.etOldPayment = null;
    target.etNewPayment = null;
    target.etPaymentConfirm = null;
    target.tvForgetPassword = null;
    target.parent = null;
    target.llOldPassword = null;
  }
}
