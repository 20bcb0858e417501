/*
 * Looks up the eight views that IntegralOutActivity declares with @BindView from the given root
 * and assigns them to its fields, then sets them all to null on unbind. Each lookup goes through
 * findRequiredViewAsType, so a missing id or a view of the wrong type throws at bind time, not
 * later when the field is used.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class IntegralOutActivity_ViewBinding implements Unbinder {
  private IntegralOutActivity target;

  @UiThread
  public IntegralOutActivity_ViewBinding(IntegralOutActivity target) {
    // When no root is given, the lookup root defaults to the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOutActivity_ViewBinding(IntegralOutActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", EditText.class);
    target.testVip = Utils.findRequiredViewAsType(source, R.id.test_vip, "field 'testVip'", TextView.class);
    // checkUser is the panel whose visibility the activity uses as its "check passed" flag.
    target.checkUser = Utils.findRequiredViewAsType(source, R.id.check_user, "field 'checkUser'", LinearLayout.class);
    target.memberId = Utils.findRequiredViewAsType(source, R.id.member_id, "field 'memberId'", TextView.class);
    target.userNumber = Utils.findRequiredViewAsType(source, R.id.user_number, "field 'userNumber'", TextView.class);
    target.turnOutNumber = Utils.findRequiredViewAsType(source, R.id.turn_out_number, "field 'turnOutNumber'", EditText.class);
    target.confirmExtract = Utils.findRequiredViewAsType(source, R.id.confirm_extract, "field 'confirmExtract'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralOutActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.accountNumber = null;
    target.testVip = null;
    target.checkUser = null;
    target.memberId = null;
    target.userNumber = null;
    target.turnOutNumber = null;
    target.confirmExtract = null;
  }
}
