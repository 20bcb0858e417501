/*
 * Fills a QRcodeActivity's view fields from its layout and sends taps on the iv_left and iv_right
 * views to target.onViewClicked. The one-argument constructor searches the activity's window decor
 * view, so it only works once the content view has been set; the two-argument form accepts any
 * root view. unbind() undoes everything once: it clears the activity's view fields and removes
 * both click listeners, and a second call throws.
 */
package com.telterex.dealer.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.telterex.dealer.R;

public class QRcodeActivity_ViewBinding implements Unbinder {
  private QRcodeActivity target;

  /**
   * Kept only so unbind() can remove the click listener from this view; the activity's own field
   * is cleared separately.
   */
  private View ivLeftView;

  private View ivRightView;

  @UiThread
  public QRcodeActivity_ViewBinding(QRcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRcodeActivity_ViewBinding(final QRcodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted text goes into that error message.
    target.picture = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'picture'", BGABanner.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.image_touxiang = Utils.findRequiredViewAsType(source, R.id.image_touxiang, "field 'image_touxiang'", ImageView.class);
    // Fetched first as a plain View so the same reference serves the typed field, the listener and
    // the ivLeftView handle.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind() call fails the null check above instead of
    // running twice.
    this.target = null;

    target.picture = null;
    target.parent = null;
    target.image_touxiang = null;
    target.ivLeft = null;
    target.ivRight = null;

    // Each listener captures the activity, so removing the listeners keeps the views from holding
    // on to it after unbinding.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
