/*
 * Connects PersonActivity's @BindView fields to views under a root view and attaches click
 * listeners to the two policy links. The one-argument constructor uses the activity window's decor
 * view as that root. The two-argument constructor looks up each view by id through Utils, which
 * fails when a required view is missing or has the wrong type. unbind undoes this work by clearing
 * the activity's fields and detaching both listeners, and it may run only once.
 */
package com.telterex.dealer.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here marks that the bindings were
   * already released.
   */
  private PersonActivity target;

  /**
   * Holds the tv_privacy view so unbind can remove the listener attached to it.
   */
  private View view7f090356;

  /**
   * Holds the tv_service view so unbind can remove the listener attached to it.
   */
  private View view7f09034c;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    target.rlPersonalInformation = Utils.findRequiredViewAsType(source, R.id.rl_personal_information, "field 'rlPersonalInformation'", RelativeLayout.class);
    target.rlAccountSecurity = Utils.findRequiredViewAsType(source, R.id.rl_account_security, "field 'rlAccountSecurity'", RelativeLayout.class);
    target.rlOldBinding = Utils.findRequiredViewAsType(source, R.id.rl_old_binding, "field 'rlOldBinding'", RelativeLayout.class);
    target.rlRecommenderBinding = Utils.findRequiredViewAsType(source, R.id.rl_recommender_binding, "field 'rlRecommenderBinding'", RelativeLayout.class);
    target.rl_cancellation = Utils.findRequiredViewAsType(source, R.id.rl_cancellation, "field 'rl_cancellation'", RelativeLayout.class);
    target.rl_recommend_setting = Utils.findRequiredViewAsType(source, R.id.rl_recommend_setting, "field 'rl_recommend_setting'", RelativeLayout.class);
    target.signOut = Utils.findRequiredViewAsType(source, R.id.sign_out, "field 'signOut'", TextView.class);
    // tv_privacy is first found as a plain View so the same reference can be cast into the field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view7f090356 = view;
    // doClick passes the clicked view to onViewClicked, where the activity switches on its id to
    // pick the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    view7f09034c = view;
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
    PersonActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPersonalInformation = null;
    target.rlAccountSecurity = null;
    target.rlOldBinding = null;
    target.rlRecommenderBinding = null;
    target.rl_cancellation = null;
    target.rl_recommend_setting = null;
    target.signOut = null;
    target.tvPrivacy = null;
    target.tvService = null;

    // Detaching the listeners matters because each anonymous listener captures target and would
    // otherwise keep calling into the activity.
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
  }
}
