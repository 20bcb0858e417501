/*
 * Uses ButterKnife to assign the ImageView with id loadgif_fillerimageview to
 * LoadGifActivity.filletImageViewV2, and sets it back to null on unbind. A missing view, or a view
 * of the wrong type, throws at bind time.
 */
package com.telterex.dealer.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class LoadGifActivity_ViewBinding implements Unbinder {
  private LoadGifActivity target;

  @UiThread
  public LoadGifActivity_ViewBinding(LoadGifActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadGifActivity_ViewBinding(LoadGifActivity target, View source) {
    this.target = target;

    target.filletImageViewV2 = Utils.findRequiredViewAsType(source, R.id.loadgif_fillerimageview, "field 'filletImageViewV2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadGifActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filletImageViewV2 = null;
  }
}
