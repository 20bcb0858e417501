/*
 * Binds eleven views of a TurnOutActivity to its fields and clears them again. The one-argument
 * constructor takes the window's decor view as the root. The two-argument constructor looks each
 * view up by id under that root. unbind() nulls every field and can run only once per binding.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class TurnOutActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind(); null afterwards means the bindings are cleared.
   */
  private TurnOutActivity target;

  @UiThread
  public TurnOutActivity_ViewBinding(TurnOutActivity target) {
    // The decor view is the window's top view, so every id in the content layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnOutActivity_ViewBinding(TurnOutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.electronicNumber = Utils.findRequiredViewAsType(source, R.id.electronic_number, "field 'electronicNumber'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.turnOutNumber = Utils.findRequiredViewAsType(source, R.id.turn_out_number, "field 'turnOutNumber'", EditText.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", EditText.class);
    target.confirmExtract = Utils.findRequiredViewAsType(source, R.id.confirm_extract, "field 'confirmExtract'", TextView.class);
    target.memberId = Utils.findRequiredViewAsType(source, R.id.member_id, "field 'memberId'", TextView.class);
    target.userNumber = Utils.findRequiredViewAsType(source, R.id.user_number, "field 'userNumber'", TextView.class);
    target.testVip = Utils.findRequiredViewAsType(source, R.id.test_vip, "field 'testVip'", TextView.class);
    target.checkUser = Utils.findRequiredViewAsType(source, R.id.check_user, "field 'checkUser'", LinearLayout.class);
    target.baseHeaderFramelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFramelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnOutActivity target = this.target;
    // A second unbind() ends here with an exception instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // object.
    this.target = null;

    target.parent = null;
    target.electronicNumber = null;
    target.image = null;
    target.turnOutNumber = null;
    target.accountNumber = null;
    target.confirmExtract = null;
    target.memberId = null;
    target.userNumber = null;
    target.testVip = null;
    target.checkUser = null;
    target.baseHeaderFramelayout = null;
  }
}
