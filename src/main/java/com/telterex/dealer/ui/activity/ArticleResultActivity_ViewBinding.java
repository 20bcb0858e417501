/*
 * Binds ArticleResultActivity's views with ButterKnife: the constructor looks up seven views by id
 * and assigns them to the activity's fields, and unbind sets those fields back to null. A lookup
 * that finds no view, or a view of another type, throws at bind time with the field name in the
 * message.
 */
package com.telterex.dealer.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class ArticleResultActivity_ViewBinding implements Unbinder {
  private ArticleResultActivity target;

  @UiThread
  public ArticleResultActivity_ViewBinding(ArticleResultActivity target) {
    // With no explicit root, the window's decor view is searched, so the content layout must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleResultActivity_ViewBinding(ArticleResultActivity target, View source) {
    this.target = target;

    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.search_box = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'search_box'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SuperRefreshPreLoadRecyclerView.class);
    target.layout_communitystatus = Utils.findRequiredViewAsType(source, R.id.layout_communitystatus, "field 'layout_communitystatus'", LinearLayout.class);
    target.tv_communitystatus = Utils.findRequiredViewAsType(source, R.id.tv_communitystatus, "field 'tv_communitystatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleResultActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first and then each view field, so neither one keeps
    // the view hierarchy reachable from the activity.
    this.target = null;

    target.tvSearchType = null;
    target.input = null;
    target.search = null;
    target.search_box = null;
    target.recycler_view = null;
    target.layout_communitystatus = null;
    target.tv_communitystatus = null;
  }
}
