/*
 * Binds the five views of GoldenCardApplyActivity to its fields and nulls them on unbind: the
 * status label, the three input fields and the submit button. Every lookup is required and typed,
 * so a missing id or a view of another class fails while binding rather than at first use.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class GoldenCardApplyActivity_ViewBinding implements Unbinder {
  private GoldenCardApplyActivity target;

  @UiThread
  public GoldenCardApplyActivity_ViewBinding(GoldenCardApplyActivity target) {
    // Delegates with the decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldenCardApplyActivity_ViewBinding(GoldenCardApplyActivity target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenCardApplyActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.etRealName = null;
    target.etIdCard = null;
    target.etMobile = null;
    target.btSubmit = null;
  }
}
