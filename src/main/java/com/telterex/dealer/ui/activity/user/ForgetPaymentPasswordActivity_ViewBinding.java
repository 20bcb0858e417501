/*
 * Attaches the phone label, the code field, the code label, both payment-password fields and the
 * submit button to ForgetPaymentPasswordActivity by id, and detaches them in unbind(). The
 * activity's countdown handler checks whether tvGetSms has been nulled here before it queues
 * another tick.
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

public class ForgetPaymentPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPaymentPasswordActivity target;

  @UiThread
  public ForgetPaymentPasswordActivity_ViewBinding(ForgetPaymentPasswordActivity target) {
    // Roots the lookup at the decor view, which holds the content view once the activity has set
    // its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPaymentPasswordActivity_ViewBinding(ForgetPaymentPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under source or belongs to
    // another widget class.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.evCodeNumber = Utils.findRequiredViewAsType(source, R.id.ev_code_number, "field 'evCodeNumber'", EditText.class);
    target.tvGetSms = Utils.findRequiredViewAsType(source, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    target.etNewPayment = Utils.findRequiredViewAsType(source, R.id.et_new_payment, "field 'etNewPayment'", EditText.class);
    target.etPaymentConfirm = Utils.findRequiredViewAsType(source, R.id.et_payment_confirm, "field 'etPaymentConfirm'", EditText.class);
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPaymentPasswordActivity target = this.target;
    // Guards against releasing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.evCodeNumber = null;
    target.tvGetSms = null;
    target.etNewPayment = null;
    target.etPaymentConfirm = null;
    target.btSendCode = null;
  }
}
