/*
 * Connects a result screen's fields to the views in its layout. Each field is looked up by
 * resource id under a root view, which is the activity's window decor view when no root is given,
 * then cast to the field's type and stored on the activity. unbind() hands the bindings back once
 * and then refuses a second call. Lookups happen only in the constructor, so the fields are usable
 * only after it returns and until unbind() runs.
 */
package com.telterex.dealer.ui.activity.distributor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class DistributorApplyResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(), where it is set to null; that null is what marks the
   * bindings as already cleared.
   */
  private DistributorApplyResultActivity target;

  @UiThread
  public DistributorApplyResultActivity_ViewBinding(DistributorApplyResultActivity target) {
    // The decor view is the root of the whole activity window, so ids anywhere in the set content
    // view can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorApplyResultActivity_ViewBinding(DistributorApplyResultActivity target,
      View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if the id is absent or the view is not of the
    // given class, and the quoted text names the field in that error. A layout that lacks any one
    // of these ids fails here, at binding time.
    target.ivBaseheaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_left, "field 'ivBaseheaderLeft'", ImageView.class);
    target.baseHeaderBack = Utils.findRequiredViewAsType(source, R.id.base_header_back, "field 'baseHeaderBack'", FrameLayout.class);
    target.tvBaseHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_header_title, "field 'tvBaseHeaderTitle'", TextView.class);
    target.ivBaseheaderRight = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_right, "field 'ivBaseheaderRight'", ImageView.class);
    target.flBaseheaderRight = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right, "field 'flBaseheaderRight'", FrameLayout.class);
    target.tvBaseheaderRightText = Utils.findRequiredViewAsType(source, R.id.tv_baseheader_right_text, "field 'tvBaseheaderRightText'", TextView.class);
    target.flBaseheaderRightText = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right_text, "field 'flBaseheaderRightText'", FrameLayout.class);
    target.baseHeaderFramelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFramelayout'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", TextView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", TextView.class);
    target.tvState3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tvState3'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tv_resubmit = Utils.findRequiredViewAsType(source, R.id.tv_resubmit, "field 'tv_resubmit'", TextView.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    target.ivImage4 = Utils.findRequiredViewAsType(source, R.id.iv_image4, "field 'ivImage4'", ImageView.class);
    // Every field is bound in this single pass with no optional lookups, so the layout must
    // contain all twenty-two ids.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorApplyResultActivity target = this.target;
    // A second unbind() on the same binding throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above trips on any later call even
    // if one of the following steps fails.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they are not reached
    // through the activity after unbinding.
    target.ivBaseheaderLeft = null;
    target.baseHeaderBack = null;
    target.tvBaseHeaderTitle = null;
    target.ivBaseheaderRight = null;
    target.flBaseheaderRight = null;
    target.tvBaseheaderRightText = null;
    target.flBaseheaderRightText = null;
    target.baseHeaderFramelayout = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.tvState1 = null;
    target.tvState2 = null;
    target.tvState3 = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvIdNumber = null;
    target.tv_resubmit = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.ivImage4 = null;
    target.parent = null;
  }
}
