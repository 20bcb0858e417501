/*
 * Binds the activity's two tab TextViews to its fields by view id and clears them again on unbind;
 * each lookup fails with an exception naming the field if the view is missing or of another type.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class GroupBuyingActivity_ViewBinding implements Unbinder {
  private GroupBuyingActivity target;

  @UiThread
  public GroupBuyingActivity_ViewBinding(GroupBuyingActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyingActivity_ViewBinding(GroupBuyingActivity target, View source) {
    this.target = target;

    target.tvGroupBuying = Utils.findRequiredViewAsType(source, R.id.tv_group_buying, "field 'tvGroupBuying'", TextView.class);
    target.tvDiscountSuit = Utils.findRequiredViewAsType(source, R.id.tv_discount_suit, "field 'tvDiscountSuit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyingActivity target = this.target;
    // A second unbind call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupBuying = null;
    target.tvDiscountSuit = null;
  }
}
