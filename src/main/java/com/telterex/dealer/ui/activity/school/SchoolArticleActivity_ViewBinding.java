/*
 * Looks up the tab strip, the refreshing data list and the view pager of a SchoolArticleActivity
 * layout by id and stores them in the activity's fields. unbind clears those three fields and
 * throws if called a second time. No click handlers are attached, so there are no listeners to
 * remove.
 */
package com.telterex.dealer.ui.activity.school;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class SchoolArticleActivity_ViewBinding implements Unbinder {
  private SchoolArticleActivity target;

  @UiThread
  public SchoolArticleActivity_ViewBinding(SchoolArticleActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first or each
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolArticleActivity_ViewBinding(SchoolArticleActivity target, View source) {
    this.target = target;

    target.tabMode = Utils.findRequiredViewAsType(source, R.id.tabMode, "field 'tabMode'", SlidingTabLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", SuperRefreshPreLoadRecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMode = null;
    target.rvData = null;
    target.viewpager = null;
  }
}
