/*
 * Binds the views of the service-company application result screen to 22 fields of
 * ServiceCompanyApplyResultActivity and releases them again in unbind. The constructor looks up
 * each view by id under a root view: the window's decor view, or a view the caller passes in.
 * unbind may run only once after construction. It drops the stored activity and then sets every
 * one of the same 22 fields back to null.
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

public class ServiceCompanyApplyResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays set from construction until unbind, and a
   * null value means the bindings have already been cleared.
   */
  private ServiceCompanyApplyResultActivity target;

  @UiThread
  public ServiceCompanyApplyResultActivity_ViewBinding(ServiceCompanyApplyResultActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this binding is created; otherwise the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCompanyApplyResultActivity_ViewBinding(ServiceCompanyApplyResultActivity target,
      View source) {
    // Stored before any lookup so that unbind can later reach the same activity whose fields were
    // filled.
    this.target = target;

    // Each lookup must find a view with this id and of the given class under source, or binding
    // fails with an error that carries the quoted field text. The order of the lookups has no
    // effect on the result.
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
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tv_resubmit = Utils.findRequiredViewAsType(source, R.id.tv_resubmit, "field 'tv_resubmit'", TextView.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    target.ivImage4 = Utils.findRequiredViewAsType(source, R.id.iv_image4, "field 'ivImage4'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCompanyApplyResultActivity target = this.target;
    // Guards against a second call: the first call nulls target, so calling unbind again throws
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity even while its view
    // fields are being reset.
    this.target = null;

    // Setting each bound field to null drops the activity's references to its views, and the list
    // matches the assignments made in the constructor one for one.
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
    target.tvAddress = null;
    target.tv_resubmit = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.ivImage4 = null;
    target.parent = null;
    target.tvRemark = null;
    target.llRemark = null;
  }
}
