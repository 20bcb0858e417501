/*
 * Wires six views of the change-mobile screen into ChangeMobileNumberActivity's fields, and
 * unbind() releases them. The one-argument constructor roots the lookup at the window's decor
 * view, so the activity's content view must already be in place. The two-argument form lets
 * another root view be used instead.
 */
package com.telterex.dealer.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class ChangeMobileNumberActivity_ViewBinding implements Unbinder {
  private ChangeMobileNumberActivity target;

  @UiThread
  public ChangeMobileNumberActivity_ViewBinding(ChangeMobileNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileNumberActivity_ViewBinding(ChangeMobileNumberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.tvOldMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_old_mobile_number, "field 'tvOldMobileNumber'", TextView.class);
    target.tvGetSMS = Utils.findRequiredViewAsType(source, R.id.tv_get_sms, "field 'tvGetSMS'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobileNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a repeated call stops at the null check above instead of
    // nulling the fields twice.
    this.target = null;

    target.tvOldMobileNumber = null;
    target.tvGetSMS = null;
    target.etPhoneNumber = null;
    target.btSendCode = null;
    target.notice = null;
    target.parent = null;
  }
}
