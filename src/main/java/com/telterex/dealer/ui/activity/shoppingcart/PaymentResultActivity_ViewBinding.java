/*
 * Wires the result screen's twelve injected views by id from the window's decor view: two action
 * buttons, the result icon and text, the tip, the recipient and amount fields, the settlement
 * button and the information block. Utils.findRequiredViewAsType fails when a required id is
 * missing or has the wrong view type, so the layout must contain every one of these ids. unbind
 * drops the activity and nulls every field, so the views can be released once the screen is gone.
 */
package com.telterex.dealer.ui.activity.shoppingcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class PaymentResultActivity_ViewBinding implements Unbinder {
  private PaymentResultActivity target;

  @UiThread
  public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
    // Uses the whole window as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentResultActivity_ViewBinding(PaymentResultActivity target, View source) {
    this.target = target;

    target.look_order = Utils.findRequiredViewAsType(source, R.id.look_order, "field 'look_order'", TextView.class);
    target.back_home = Utils.findRequiredViewAsType(source, R.id.back_home, "field 'back_home'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.extract = Utils.findRequiredViewAsType(source, R.id.extract, "field 'extract'", TextView.class);
    target.payfor = Utils.findRequiredViewAsType(source, R.id.payfor, "field 'payfor'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.im_jiesuan = Utils.findRequiredViewAsType(source, R.id.im_jiesuan, "field 'im_jiesuan'", TextView.class);
    target.rl_information = Utils.findRequiredViewAsType(source, R.id.rl_information, "field 'rl_information'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentResultActivity target = this.target;
    // Binding is one-shot; after the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.look_order = null;
    target.back_home = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.extract = null;
    target.payfor = null;
    target.tips = null;
    target.result = null;
    target.image = null;
    target.im_jiesuan = null;
    target.rl_information = null;
  }
}
