/*
 * Connects the four views ApplySuccessActivity needs to its fields by id: the state and
 * description texts and the withdraw and details buttons. It clears them on unbind. Each lookup is
 * required, so a layout that lacks one of these ids, or holds a view of another type there, fails
 * at bind time rather than later.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
  private ApplySuccessActivity target;

  @UiThread
  public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target, View source) {
    this.target = target;

    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.cancelApply = Utils.findRequiredViewAsType(source, R.id.cancel_apply, "field 'cancelApply'", TextView.class);
    target.lookDetails = Utils.findRequiredViewAsType(source, R.id.look_details, "field 'lookDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySuccessActivity target = this.target;
    // A second unbind throws. target is nulled before the fields so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state = null;
    target.tvDescribe = null;
    target.cancelApply = null;
    target.lookDetails = null;
  }
}
