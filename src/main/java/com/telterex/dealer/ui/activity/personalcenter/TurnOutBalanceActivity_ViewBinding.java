/*
 * Connects eleven fields of TurnOutBalanceActivity, the ones it marks with @BindView, to views
 * from its layout. Construction finds each view by id under a root view, by default the window's
 * decor view, and assigns it to the matching package-private field. unbind() sets those fields
 * back to null and forgets the activity. A view that is missing or of the wrong class makes
 * construction throw, so the layout and the field types must agree.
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

public class TurnOutBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() throws.
   */
  private TurnOutBalanceActivity target;

  @UiThread
  public TurnOutBalanceActivity_ViewBinding(TurnOutBalanceActivity target) {
    // Uses the whole window as the search root, so setContentView must have run before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnOutBalanceActivity_ViewBinding(TurnOutBalanceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the expected class; the quoted
    // text names the field in that error.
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
    TurnOutBalanceActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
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
