/*
 * Binds the phone-entry screen's number field and send button to BindPhoneInputeActivity through
 * ButterKnife's Unbinder. The constructor looks up each view by id under a root view and stores it
 * in the activity's field, and unbind() clears those fields again.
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

public class BindPhoneInputeActivity_ViewBinding implements Unbinder {
  private BindPhoneInputeActivity target;

  @UiThread
  public BindPhoneInputeActivity_ViewBinding(BindPhoneInputeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneInputeActivity_ViewBinding(BindPhoneInputeActivity target, View source) {
    this.target = target;

    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneInputeActivity target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.btSendCode = null;
  }
}
