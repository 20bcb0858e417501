/*
 * Assigns PDFActivity's progress text and page container from the given root by id, and sets both
 * to null on unbind. Each lookup throws if the id is missing or the view has a different type.
 */
package com.telterex.dealer.ui.activity.school;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class PDFActivity_ViewBinding implements Unbinder {
  private PDFActivity target;

  @UiThread
  public PDFActivity_ViewBinding(PDFActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFActivity_ViewBinding(PDFActivity target, View source) {
    this.target = target;

    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llPages = Utils.findRequiredViewAsType(source, R.id.ll_pages, "field 'llPages'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind call fail at once.
    this.target = null;

    target.tvProgress = null;
    target.llPages = null;
  }
}
