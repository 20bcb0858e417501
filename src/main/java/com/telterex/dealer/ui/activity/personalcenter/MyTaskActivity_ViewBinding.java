/*
 * Looks up MyTaskActivity's list container, RecyclerView, banner and right header frame and stores
 * them in its fields. The one-argument constructor searches the whole window, so it must run after
 * the content view is set. Every lookup is required and type-checked. unbind nulls the stored
 * target and then each field, and a repeated call throws.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class MyTaskActivity_ViewBinding implements Unbinder {
  private MyTaskActivity target;

  @UiThread
  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskActivity_ViewBinding(MyTaskActivity target, View source) {
    this.target = target;

    target.llTaskList = Utils.findRequiredViewAsType(source, R.id.ll_task_list, "field 'llTaskList'", LinearLayout.class);
    // A plain RecyclerView is accepted here, so any RecyclerView subclass under this id passes the
    // check.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right, "field 'right'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskActivity target = this.target;
    // A null target means unbind already ran, and calling it again is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTaskList = null;
    target.recycler = null;
    target.banner = null;
    target.right = null;
  }
}
