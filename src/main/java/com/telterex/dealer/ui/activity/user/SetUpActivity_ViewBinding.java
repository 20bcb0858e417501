/*
 * Binds the three settings rows of SetUpActivity from a root view and clears them in unbind.
 */
package com.telterex.dealer.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Taking the decor view as the root means the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
    this.target = target;

    // Each lookup throws if the row id is missing or the view is not a RelativeLayout.
    target.rlPersonalSettings = Utils.findRequiredViewAsType(source, R.id.rl_personal_settings, "field 'rlPersonalSettings'", RelativeLayout.class);
    target.rlAccountSecurity = Utils.findRequiredViewAsType(source, R.id.rl_account_security, "field 'rlAccountSecurity'", RelativeLayout.class);
    target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    // A second unbind throws. Otherwise the fields are nulled to release the rows.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPersonalSettings = null;
    target.rlAccountSecurity = null;
    target.rlFeedback = null;
  }
}
