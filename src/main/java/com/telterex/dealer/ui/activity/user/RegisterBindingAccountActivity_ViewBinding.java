/*
 * Finds the four views of RegisterBindingAccountActivity under a root view and stores them in its
 * fields, then clears them again in unbind. The binding holds a reference to the activity until
 * unbind runs.
 */
package com.telterex.dealer.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class RegisterBindingAccountActivity_ViewBinding implements Unbinder {
  private RegisterBindingAccountActivity target;

  @UiThread
  public RegisterBindingAccountActivity_ViewBinding(RegisterBindingAccountActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterBindingAccountActivity_ViewBinding(RegisterBindingAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is of another
    // class. The quoted field name goes into that error message.
    target.etOldAccount = Utils.findRequiredViewAsType(source, R.id.et_old_account, "field 'etOldAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.btBinding = Utils.findRequiredViewAsType(source, R.id.bt_binding, "field 'btBinding'", Button.class);
    target.tvNewUser = Utils.findRequiredViewAsType(source, R.id.tv_new_user, "field 'tvNewUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterBindingAccountActivity target = this.target;
    // A second unbind throws instead of silently passing. target is nulled before the fields, so
    // this object drops its activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldAccount = null;
    target.etPassword = null;
    target.btBinding = null;
    target.tvNewUser = null;
  }
}
