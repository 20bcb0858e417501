/*
 * Wires the return-submission activity's tracking number, company and submit views from a root
 * view and clears them again. Lookups fail with the quoted field name if an id is missing or the
 * view type differs.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class SubmitReturnsActivity_ViewBinding implements Unbinder {
  private SubmitReturnsActivity target;

  @UiThread
  public SubmitReturnsActivity_ViewBinding(SubmitReturnsActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitReturnsActivity_ViewBinding(SubmitReturnsActivity target, View source) {
    this.target = target;

    target.odd_numbers = Utils.findRequiredViewAsType(source, R.id.odd_numbers, "field 'odd_numbers'", EditText.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", EditText.class);
    target.submission = Utils.findRequiredViewAsType(source, R.id.submission, "field 'submission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitReturnsActivity target = this.target;
    // Fails on a second unbind, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.odd_numbers = null;
    target.company = null;
    target.submission = null;
  }
}
