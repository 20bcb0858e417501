/*
 * Binds RecommendActivity's six view fields, including the refreshable list, to views found by id
 * in a source view, and clears them on unbind. The single-argument constructor takes the activity
 * window's decor view as the source.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another class makes binding fail
    // instead of leaving a field null.
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", RelativeLayout.class);
    target.advert = Utils.findRequiredViewAsType(source, R.id.advert, "field 'advert'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendActivity target = this.target;
    // Unbinding a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share = null;
    target.advert = null;
    target.number = null;
    target.level = null;
    target.fans = null;
    target.recycler = null;
  }
}
