/*
 * Binds the activity's btComplete field to the bt_complete Button and clears it on unbind. The
 * lookup is required, so a missing or differently typed view fails during binding.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class GoldenCardApplySuccessActivity_ViewBinding implements Unbinder {
  private GoldenCardApplySuccessActivity target;

  @UiThread
  public GoldenCardApplySuccessActivity_ViewBinding(GoldenCardApplySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldenCardApplySuccessActivity_ViewBinding(GoldenCardApplySuccessActivity target, View source) {
    this.target = target;

    target.btComplete = Utils.findRequiredViewAsType(source, R.id.bt_complete, "field 'btComplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenCardApplySuccessActivity target = this.target;
    // Unbinding again throws. target is cleared before the field, so a repeated call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btComplete = null;
  }
}
