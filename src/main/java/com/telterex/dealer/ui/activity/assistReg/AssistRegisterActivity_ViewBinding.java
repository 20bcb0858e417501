/*
 * Links AssistRegisterActivity to its layout: it looks up the four input fields by id and assigns
 * them to the activity, then attaches a ButterKnife debouncing click listener to the submit view
 * that forwards to onViewClicked. unbind reverses this by clearing the activity's fields and the
 * listener, and it may run only once per binding.
 */
package com.telterex.dealer.ui.activity.assistReg;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class AssistRegisterActivity_ViewBinding implements Unbinder {
  private AssistRegisterActivity target;

  /**
   * Kept so that unbind can detach the listener from the exact view it was set on.
   */
  private View tvSubmission;

  @UiThread
  public AssistRegisterActivity_ViewBinding(AssistRegisterActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistRegisterActivity_ViewBinding(final AssistRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if an id is missing or has the wrong type; the
    // text names the field for the error message.
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'etFullName'", EditText.class);
    target.etNumberID = Utils.findRequiredViewAsType(source, R.id.et_number_id, "field 'etNumberID'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'etInvite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submission, "method 'onViewClicked'");
    tvSubmission = view;
    // DebouncingOnClickListener drops rapid repeat taps, which keeps one tap from calling
    // saveApply more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistRegisterActivity target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException rather than a
    // silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFullName = null;
    target.etNumberID = null;
    target.etPhoneNumber = null;
    target.etInvite = null;

    // Removing the listener drops the anonymous class's hold on the activity once the binding is
    // released.
    tvSubmission.setOnClickListener(null);
    tvSubmission = null;
  }
}
