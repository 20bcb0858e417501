/*
 * Binds DealerAchievementActivity's five view fields by id and sends clicks on the date view to
 * onViewClicked through a DebouncingOnClickListener. The date view is looked up once, cast to
 * TextView for the field, and also kept in tvDateView so unbind can remove its listener. unbind
 * clears the fields, detaches that listener and drops the view reference. Calling unbind a second
 * time throws IllegalStateException.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class DealerAchievementActivity_ViewBinding implements Unbinder {
  private DealerAchievementActivity target;

  private View tvDateView;

  @UiThread
  public DealerAchievementActivity_ViewBinding(DealerAchievementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerAchievementActivity_ViewBinding(final DealerAchievementActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up with findRequiredView first because the same view serves both the field and the
    // click method, and the error message names both.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerView'", RecyclerView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_left, "field 'image_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerAchievementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.parent = null;
    target.rlTab = null;
    target.rvRecyclerView = null;
    target.image_back = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
