/*
 * ButterKnife binder for WeChatRegisterActivity: the constructor finds five views by resource id
 * under a root view and stores them in the activity's fields. unbind sets those fields back to
 * null.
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

public class WeChatRegisterActivity_ViewBinding implements Unbinder {
  private WeChatRegisterActivity target;

  @UiThread
  public WeChatRegisterActivity_ViewBinding(WeChatRegisterActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatRegisterActivity_ViewBinding(WeChatRegisterActivity target, View source) {
    this.target = target;

    // Required lookups: a missing id or a wrong view type fails with an error naming the field
    // rather than leaving it null.
    target.evPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ev_phone_number, "field 'evPhoneNumber'", EditText.class);
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    target.tvToLogin = Utils.findRequiredViewAsType(source, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", EditText.class);
    target.rlWeiXinLogin = Utils.findRequiredViewAsType(source, R.id.rl_weixin_login, "field 'rlWeiXinLogin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatRegisterActivity target = this.target;
    // Unbinding twice throws; target is cleared first, so each binder unbinds once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evPhoneNumber = null;
    target.btSendCode = null;
    target.tvToLogin = null;
    target.verification = null;
    target.rlWeiXinLogin = null;
  }
}
