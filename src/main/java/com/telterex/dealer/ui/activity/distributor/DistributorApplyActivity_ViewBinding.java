/*
 * Connects DistributorApplyActivity to its layout: it looks up each view by id, stores it in the
 * activity's field and routes clicks on the four image views, the agreement link and the submit
 * button to onViewClicked. Each clickable view is also kept in a private field, so that unbind can
 * detach its listener. unbind clears every activity field and listener and may run only once per
 * binding.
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

public class DistributorApplyActivity_ViewBinding implements Unbinder {
  private DistributorApplyActivity target;

  private View view7f090239;

  private View view7f09023a;

  private View view7f090249;

  private View view7f090228;

  private View view7f09061d;

  private View view7f090664;

  @UiThread
  public DistributorApplyActivity_ViewBinding(DistributorApplyActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorApplyActivity_ViewBinding(final DistributorApplyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks the id or holds a different view type,
    // rather than leaving the field null.
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'etFullName'", EditText.class);
    target.etNumberID = Utils.findRequiredViewAsType(source, R.id.et_number_id, "field 'etNumberID'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_id, "field 'ivId' and method 'onViewClicked'");
    target.ivId = Utils.castView(view, R.id.iv_id, "field 'ivId'", ImageView.class);
    view7f090239 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap on an image
    // does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_back, "field 'ivIdBack' and method 'onViewClicked'");
    target.ivIdBack = Utils.castView(view, R.id.iv_id_back, "field 'ivIdBack'", ImageView.class);
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contract, "field 'ivContract' and method 'onViewClicked'");
    target.ivContract = Utils.castView(view, R.id.iv_contract, "field 'ivContract'", ImageView.class);
    view7f090228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view7f09061d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no click handler; its state is only read when the form is submitted.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    // The submit button has no activity field, so this private reference is the only one kept for
    // clearing its listener.
    view = Utils.findRequiredView(source, R.id.tv_submission, "method 'onViewClicked'");
    view7f090664 = view;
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
    DistributorApplyActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFullName = null;
    target.etNumberID = null;
    target.etPhoneNumber = null;
    target.ivId = null;
    target.ivIdBack = null;
    target.ivLicense = null;
    target.ivContract = null;
    target.tvPrivacy = null;
    target.cbCheck = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // the activity reachable.
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
    view7f090228.setOnClickListener(null);
    view7f090228 = null;
    view7f09061d.setOnClickListener(null);
    view7f09061d = null;
    view7f090664.setOnClickListener(null);
    view7f090664 = null;
  }
}
