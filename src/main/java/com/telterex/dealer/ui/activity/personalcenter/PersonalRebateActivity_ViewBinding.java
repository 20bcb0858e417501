/*
 * Binds PersonalRebateActivity's view fields and sends clicks on four of them to its
 * onViewClicked. The two-argument constructor looks up each view. For the four clickable ones it
 * also keeps the view in a field of its own and sets a debouncing listener. unbind clears the
 * activity fields and those listeners, and may run once only.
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

public class PersonalRebateActivity_ViewBinding implements Unbinder {
  private PersonalRebateActivity target;

  /**
   * Fields like this keep each clickable view so unbind can remove its listener even after the
   * activity's own field is cleared.
   */
  private View view7f090690;

  private View view7f090691;

  private View view7f090692;

  private View view7f090531;

  @UiThread
  public PersonalRebateActivity_ViewBinding(PersonalRebateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalRebateActivity_ViewBinding(final PersonalRebateActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: one lookup both feeds the activity field and gets the click
    // listener.
    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerView'", RecyclerView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_left, "field 'image_back'", ImageView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvMouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tvMouth'", TextView.class);
    // The description names both the field and the method, so a missing view says which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    view7f090690 = view;
    // The debouncing listener drops repeat clicks that arrive too quickly before forwarding the
    // click to onViewClicked, and it passes the clicked view so the switch can tell the four
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    view7f090691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type3, "field 'tvType3' and method 'onViewClicked'");
    target.tvType3 = Utils.castView(view, R.id.tv_type3, "field 'tvType3'", TextView.class);
    view7f090692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The account-flow link gets the same handler as the three filter labels. onViewClicked
    // chooses by view id.
    view = Utils.findRequiredView(source, R.id.tv_account_flow, "field 'tvAccountFlow' and method 'onViewClicked'");
    target.tvAccountFlow = Utils.castView(view, R.id.tv_account_flow, "field 'tvAccountFlow'", TextView.class);
    view7f090531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalRebateActivity target = this.target;
    // Clearing target first means a second unbind throws here and does not touch already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.parent = null;
    target.rlTab = null;
    target.rvRecyclerView = null;
    target.image_back = null;
    target.tvSum = null;
    target.tvMouth = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvAccountFlow = null;

    // Removing each listener breaks the link from the view back to the activity, and nulling the
    // field drops this binding's own reference.
    view7f090690.setOnClickListener(null);
    view7f090690 = null;
    view7f090691.setOnClickListener(null);
    view7f090691 = null;
    view7f090692.setOnClickListener(null);
    view7f090692 = null;
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
  }
}
