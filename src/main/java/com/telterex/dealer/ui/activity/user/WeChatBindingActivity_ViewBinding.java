/*
 * ButterKnife binder for WeChatBindingActivity: the constructor finds seven views by resource id
 * under a root view and stores them in the activity's fields, and unbind sets the same fields back
 * to null. Once the fields are unbound, the countdown handler sees a null tvGetSms and stops
 * posting ticks.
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

public class WeChatBindingActivity_ViewBinding implements Unbinder {
  private WeChatBindingActivity target;

  @UiThread
  public WeChatBindingActivity_ViewBinding(WeChatBindingActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatBindingActivity_ViewBinding(WeChatBindingActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an error naming the
    // field instead of leaving it null.
    target.evCodeNumber = Utils.findRequiredViewAsType(source, R.id.ev_code_number, "field 'evCodeNumber'", EditText.class);
    target.evInvite = Utils.findRequiredViewAsType(source, R.id.ev_invite, "field 'evInvite'", EditText.class);
    target.tvGetSms = Utils.findRequiredViewAsType(source, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
    target.privacy_policy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'privacy_policy'", TextView.class);
    target.ivUserAgreement = Utils.findRequiredViewAsType(source, R.id.iv_user_agreement, "field 'ivUserAgreement'", ImageView.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatBindingActivity target = this.target;
    // A second unbind fails; target is cleared before the fields, so each binder unbinds once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evCodeNumber = null;
    target.evInvite = null;
    target.tvGetSms = null;
    target.btSend = null;
    target.privacy_policy = null;
    target.ivUserAgreement = null;
    target.tvUserAgreement = null;
  }
}
