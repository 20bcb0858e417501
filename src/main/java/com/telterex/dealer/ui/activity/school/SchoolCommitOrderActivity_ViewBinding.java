/*
 * Connects SchoolCommitOrderActivity's view fields to its layout and sends clicks on the address
 * prompt, address card and commit button to onViewClicked. The constructor looks up each id under
 * the source view and casts it to the field's type. It keeps the three clickable views so unbind
 * can detach their listeners. unbind nulls every bound field and listener, and a second call
 * throws.
 */
package com.telterex.dealer.ui.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class SchoolCommitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already released.
   */
  private SchoolCommitOrderActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener.
   */
  private View view7f0905f9;

  private View view7f09040b;

  private View view7f090567;

  @UiThread
  public SchoolCommitOrderActivity_ViewBinding(SchoolCommitOrderActivity target) {
    // Uses the decor view as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolCommitOrderActivity_ViewBinding(final SchoolCommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_no_address, "field 'tvNoAddress' and method 'onViewClicked'");
    // castView throws when the view found is not a TextView.
    target.tvNoAddress = Utils.castView(view, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    view7f0905f9 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before the activity's own
    // FastClickUtils check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that aren't clickable are looked up and cast in one step.
    target.tvAddressDefault = Utils.findRequiredViewAsType(source, R.id.tv_address_default, "field 'tvAddressDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressDesc = Utils.findRequiredViewAsType(source, R.id.tv_address_desc, "field 'tvAddressDesc'", TextView.class);
    target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_phone_name, "field 'tvPhoneName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view7f09040b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvDouNum = Utils.findRequiredViewAsType(source, R.id.tv_dou_num, "field 'tvDouNum'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f090567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_is_illegal = Utils.findRequiredViewAsType(source, R.id.tv_is_illegal, "field 'tv_is_illegal'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolCommitOrderActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoAddress = null;
    target.tvAddressDefault = null;
    target.tvAddress = null;
    target.tvAddressDesc = null;
    target.tvPhoneName = null;
    target.rlAddress = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvDouNum = null;
    target.tvGoodsNum = null;
    target.tvAmount = null;
    target.tvCommit = null;
    target.tv_is_illegal = null;
    target.content = null;

    // Removing the listeners drops the references they hold to the activity through target.
    view7f0905f9.setOnClickListener(null);
    view7f0905f9 = null;
    view7f09040b.setOnClickListener(null);
    view7f09040b = null;
    view7f090567.setOnClickListener(null);
    view7f090567 = null;
  }
}
