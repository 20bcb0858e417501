/*
 * Binds ComplaintActivity's seven annotated view fields to views found by id under a source view,
 * and nulls them again on unbind. The one-argument constructor uses the activity window's decor
 * view as the source, so it only works once the content view is in place. Each
 * findRequiredViewAsType call throws if the id is missing or the view is not the requested class.
 * unbind may run once; a second call throws IllegalStateException because target is already null.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", TextView.class);
    target.submission = Utils.findRequiredViewAsType(source, R.id.submission, "field 'submission'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.complaintContents = Utils.findRequiredViewAsType(source, R.id.complaint_contents, "field 'complaintContents'", EditText.class);
    target.wordNumber = Utils.findRequiredViewAsType(source, R.id.word_number, "field 'wordNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.rlFeedback = null;
    target.feedback = null;
    target.submission = null;
    target.phone = null;
    target.complaintContents = null;
    target.wordNumber = null;
  }
}
