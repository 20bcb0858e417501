/*
 * Looks up the three views MyTaskActivity1 uses (the task list container, the banner and the right
 * header frame) and clears them on unbind. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. Each lookup is required and type-checked,
 * and calling unbind a second time throws.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class MyTaskActivity1_ViewBinding implements Unbinder {
  private MyTaskActivity1 target;

  @UiThread
  public MyTaskActivity1_ViewBinding(MyTaskActivity1 target) {
    // Searches from the decor view, so any id in the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskActivity1_ViewBinding(MyTaskActivity1 target, View source) {
    this.target = target;

    target.llTaskList = Utils.findRequiredViewAsType(source, R.id.ll_task_list, "field 'llTaskList'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right, "field 'right'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskActivity1 target = this.target;
    // A null target means unbind already ran, and calling it again is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTaskList = null;
    target.banner = null;
    target.right = null;
  }
}
