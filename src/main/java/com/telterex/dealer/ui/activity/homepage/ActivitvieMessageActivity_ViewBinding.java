/*
 * Binds the single refresh-list view of ActivitvieMessageActivity to its messagelist field and
 * clears it again in unbind. The one-argument constructor searches the window's decor view, and
 * unbind may be called only once.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class ActivitvieMessageActivity_ViewBinding implements Unbinder {
  private ActivitvieMessageActivity target;

  @UiThread
  public ActivitvieMessageActivity_ViewBinding(ActivitvieMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitvieMessageActivity_ViewBinding(ActivitvieMessageActivity target, View source) {
    this.target = target;

    // A required lookup: binding fails if no SuperRefreshRecyclerView with this id exists under
    // source.
    target.messagelist = Utils.findRequiredViewAsType(source, R.id.messagelist, "field 'messagelist'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitvieMessageActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messagelist = null;
  }
}
