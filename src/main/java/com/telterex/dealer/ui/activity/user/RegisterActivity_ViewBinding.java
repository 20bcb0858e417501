/*
 * Binds the account and phone inputs, the send button, the login link and the rl_weixin_login
 * layout into RegisterActivity, from the window decor view or a given root. unbind() clears all
 * five fields once and throws if it is called again.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set or every
    // required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name goes into that error message.
    target.evUserAccount = Utils.findRequiredViewAsType(source, R.id.ev_user_account, "field 'evUserAccount'", EditText.class);
    target.evPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ev_phone_number, "field 'evPhoneNumber'", EditText.class);
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    target.tvToLogin = Utils.findRequiredViewAsType(source, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    target.rlWeiXinLogin = Utils.findRequiredViewAsType(source, R.id.rl_weixin_login, "field 'rlWeiXinLogin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evUserAccount = null;
    target.evPhoneNumber = null;
    target.btSendCode = null;
    target.tvToLogin = null;
    target.rlWeiXinLogin = null;
  }
}
