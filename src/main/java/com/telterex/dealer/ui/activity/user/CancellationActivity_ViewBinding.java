/*
 * Connects CancellationActivity's four view fields to views found by id, including the header back
 * icon iv_baseheader_left as image_back, and clears them on unbind. Unbinding twice throws
 * IllegalStateException.
 */
package com.telterex.dealer.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  @UiThread
  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationActivity_ViewBinding(CancellationActivity target, View source) {
    this.target = target;

    target.signOut = Utils.findRequiredViewAsType(source, R.id.sign_out, "field 'signOut'", TextView.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", ImageView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_left, "field 'image_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.signOut = null;
    target.head_image = null;
    target.tips = null;
    target.image_back = null;
  }
}
