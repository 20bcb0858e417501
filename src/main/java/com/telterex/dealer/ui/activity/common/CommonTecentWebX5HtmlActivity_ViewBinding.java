/*
 * Binds the activity's parent LinearLayout, which initView fills with the web view, from the
 * layout by id; unbind clears that field and works only once.
 */
package com.telterex.dealer.ui.activity.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class CommonTecentWebX5HtmlActivity_ViewBinding implements Unbinder {
  private CommonTecentWebX5HtmlActivity target;

  @UiThread
  public CommonTecentWebX5HtmlActivity_ViewBinding(CommonTecentWebX5HtmlActivity target) {
    // Searches from the window's decor view, so the id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonTecentWebX5HtmlActivity_ViewBinding(CommonTecentWebX5HtmlActivity target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_tecentweb_parent, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTecentWebX5HtmlActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
  }
}
