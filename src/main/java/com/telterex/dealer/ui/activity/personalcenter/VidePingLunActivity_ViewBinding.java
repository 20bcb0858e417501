/*
 * Binds VidePingLunActivity's single RecyclerView field by id from a root view and clears it on
 * unbind, the usual ButterKnife Unbinder pair. A missing or wrongly typed view throws during
 * binding.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class VidePingLunActivity_ViewBinding implements Unbinder {
  private VidePingLunActivity target;

  @UiThread
  public VidePingLunActivity_ViewBinding(VidePingLunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VidePingLunActivity_ViewBinding(VidePingLunActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VidePingLunActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
