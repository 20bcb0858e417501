/*
 * Binds ArticleListActivity's recyclerview field to the view with id recyclerview and clears it on
 * unbind. The lookup is required, so a missing view or a view of a different type fails during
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

public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListActivity target = this.target;
    // Unbinding twice throws, because target is already null the second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
