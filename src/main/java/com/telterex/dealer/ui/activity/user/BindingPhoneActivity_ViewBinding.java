/*
 * Connects BindingPhoneActivity's seven view fields to views found by id under a root view, and
 * clears them again on unbind. Each binding is meant to be unbound once; a second unbind throws.
 */
package com.telterex.dealer.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated class; the quoted field name is used in the error
    // raised when it does not.
    target.evCodeNumber = Utils.findRequiredViewAsType(source, R.id.ev_code_number, "field 'evCodeNumber'", EditText.class);
    target.tvGetSms = Utils.findRequiredViewAsType(source, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
    target.privacy_policy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'privacy_policy'", TextView.class);
    target.ivUserAgreement = Utils.findRequiredViewAsType(source, R.id.iv_user_agreement, "field 'ivUserAgreement'", ImageView.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the exception above.
    this.target = null;

    // Nulling tvGetSms here is what stops CownDownTimerHandler from scheduling further ticks.
    target.evCodeNumber = null;
    target.tvGetSms = null;
    target.tvPhone = null;
    target.btSend = null;
    target.privacy_policy = null;
    target.ivUserAgreement = null;
    target.tvUserAgreement = null;
  }
}
