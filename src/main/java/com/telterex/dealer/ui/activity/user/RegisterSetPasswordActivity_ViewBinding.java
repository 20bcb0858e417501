/*
 * Finds the ten views of RegisterSetPasswordActivity under a root view, assigns them to the
 * activity's package-visible fields, and nulls them again in unbind.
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

public class RegisterSetPasswordActivity_ViewBinding implements Unbinder {
  private RegisterSetPasswordActivity target;

  @UiThread
  public RegisterSetPasswordActivity_ViewBinding(RegisterSetPasswordActivity target) {
    // Roots the lookups at the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSetPasswordActivity_ViewBinding(RegisterSetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view is not of the named class;
    // the quoted field name labels that error. unbind later sets tvGetSms to null, which is the
    // case the countdown handler checks for.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.evCodeNumber = Utils.findRequiredViewAsType(source, R.id.ev_code_number, "field 'evCodeNumber'", EditText.class);
    target.tvGetSms = Utils.findRequiredViewAsType(source, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    target.evPassword = Utils.findRequiredViewAsType(source, R.id.ev_password, "field 'evPassword'", EditText.class);
    target.evPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.ev_password_confirm, "field 'evPasswordConfirm'", EditText.class);
    target.evInvite = Utils.findRequiredViewAsType(source, R.id.ev_invite, "field 'evInvite'", EditText.class);
    target.ivUserAgreement = Utils.findRequiredViewAsType(source, R.id.iv_user_agreement, "field 'ivUserAgreement'", ImageView.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.privacy_policy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'privacy_policy'", TextView.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSetPasswordActivity target = this.target;
    // Calling unbind twice throws. target is cleared before the fields so this object releases the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.evCodeNumber = null;
    target.tvGetSms = null;
    target.evPassword = null;
    target.evPasswordConfirm = null;
    target.evInvite = null;
    target.ivUserAgreement = null;
    target.tvUserAgreement = null;
    target.privacy_policy = null;
    target.btSend = null;
  }
}
