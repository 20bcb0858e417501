/*
 * Connects the application form's fields and clicks to its layout. Five fields are filled by id
 * from the root view. The two image slots, the agreement link and the submit button each get a
 * click listener that forwards to one shared onViewClicked handler. The clickable views are also
 * kept in this object, so unbind() can detach their listeners after the activity's fields are
 * cleared.
 */
package com.telterex.dealer.ui.activity.distributor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class ServiceCompanyApplyActivity_ViewBinding implements Unbinder {
  private ServiceCompanyApplyActivity target;

  /**
   * Kept here rather than read back from the activity, because unbind() nulls the activity's
   * fields before it detaches the listeners.
   */
  private View ivLicenseView;
  private View ivContractView;
  private View tvPrivacyView;
  private View tvSubmissionView;

  @UiThread
  public ServiceCompanyApplyActivity_ViewBinding(ServiceCompanyApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCompanyApplyActivity_ViewBinding(final ServiceCompanyApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // One lookup serves both the field and the click listener, and the message names both for the
    // error when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    ivLicenseView = view;
    // Butterknife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contract, "field 'ivContract' and method 'onViewClicked'");
    target.ivContract = Utils.castView(view, R.id.iv_contract, "field 'ivContract'", ImageView.class);
    ivContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    // The submit button gets a listener only and no field on the activity, so it is reachable only
    // through tvSubmissionView.
    view = Utils.findRequiredView(source, R.id.tv_submission, "method 'onViewClicked'");
    tvSubmissionView = view;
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
    ServiceCompanyApplyActivity target = this.target;
    // A repeated unbind() throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;
    target.ivLicense = null;
    target.ivContract = null;
    target.tvPrivacy = null;
    target.cbCheck = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    ivLicenseView.setOnClickListener(null);
    ivLicenseView = null;
    ivContractView.setOnClickListener(null);
    ivContractView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvSubmissionView.setOnClickListener(null);
    tvSubmissionView = null;
  }
}
