/*
 * Binds SchoolMineArticleActivity's list and two category labels from a root view, routes clicks
 * on both labels to onViewClicked, and undoes all of it in unbind. The one-argument constructor
 * uses the window's decor view as the root. Every lookup is required, so a missing id makes
 * construction fail. The clicked views are kept in fields only so that unbind can remove their
 * listeners.
 */
package com.telterex.dealer.ui.activity.school;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.DrawableTextView;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class SchoolMineArticleActivity_ViewBinding implements Unbinder {
  private SchoolMineArticleActivity target;

  private View view7f090554;

  private View view7f090555;

  @UiThread
  public SchoolMineArticleActivity_ViewBinding(SchoolMineArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolMineArticleActivity_ViewBinding(final SchoolMineArticleActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", SuperRefreshPreLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cate1, "field 'tvCate1' and method 'onViewClicked'");
    target.tvCate1 = Utils.castView(view, R.id.tv_cate1, "field 'tvCate1'", DrawableTextView.class);
    view7f090554 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cate2, "field 'tvCate2' and method 'onViewClicked'");
    target.tvCate2 = Utils.castView(view, R.id.tv_cate2, "field 'tvCate2'", DrawableTextView.class);
    view7f090555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolMineArticleActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.tvCate1 = null;
    target.tvCate2 = null;

    view7f090554.setOnClickListener(null);
    view7f090554 = null;
    view7f090555.setOnClickListener(null);
    view7f090555 = null;
  }
}
