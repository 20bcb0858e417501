/*
 * Binds iv_off into RecommendSettingActivity from the window decor view or a given root, and
 * clears it again on unbind; a second unbind throws.
 */
package com.telterex.dealer.ui.activity.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class RecommendSettingActivity_ViewBinding implements Unbinder {
  private RecommendSettingActivity target;

  @UiThread
  public RecommendSettingActivity_ViewBinding(RecommendSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendSettingActivity_ViewBinding(RecommendSettingActivity target, View source) {
    this.target = target;

    // Throws if the layout has no iv_off view or that view is not an ImageView.
    target.iv_off = Utils.findRequiredViewAsType(source, R.id.iv_off, "field 'iv_off'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_off = null;
  }
}
