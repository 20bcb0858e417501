/*
 * Connects the three password fields and the submit button to ChangePasswordActivity's fields by
 * id, and clears them in unbind(). Each id must exist under the root view with the matching widget
 * class, or construction fails with an error naming the field.
 */
package com.telterex.dealer.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The one-argument form searches the whole window, so it works once the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() throw.
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etPasswordConfirm = null;
    target.btSendCode = null;
  }
}
