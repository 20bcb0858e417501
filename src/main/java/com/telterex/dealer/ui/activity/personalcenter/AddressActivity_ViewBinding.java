/*
 * Looks up each bound view of AddressActivity by resource id under a root view and writes it into
 * the matching activity field; unbind clears those fields again. The one-argument constructor uses
 * the activity window's decor view as the root. Every lookup is required, so a layout that lacks
 * one of these ids, or holds a view of a different type there, fails during binding with the field
 * named in the error.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // The decor view spans the whole window, so ids in both the header and the content area can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    // The quoted string only labels the field in the exception thrown when the id is missing or
    // the cast fails.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_left, "field 'imageBack'", ImageView.class);
    target.baseHeaderBack = Utils.findRequiredViewAsType(source, R.id.base_header_back, "field 'baseHeaderBack'", FrameLayout.class);
    target.tvBaseHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_header_title, "field 'tvBaseHeaderTitle'", TextView.class);
    target.ivBaseheaderRight = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_right, "field 'ivBaseheaderRight'", ImageView.class);
    target.flBaseheaderRight = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right, "field 'flBaseheaderRight'", FrameLayout.class);
    target.tvBaseheaderRightText = Utils.findRequiredViewAsType(source, R.id.tv_baseheader_right_text, "field 'tvBaseheaderRightText'", TextView.class);
    target.flBaseheaderRightText = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right_text, "field 'flBaseheaderRightText'", FrameLayout.class);
    target.baseHeaderFramelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFramelayout'", LinearLayout.class);
    target.frTop = Utils.findRequiredViewAsType(source, R.id.fr_top, "field 'frTop'", FrameLayout.class);
    target.llAddressNotOk = Utils.findRequiredViewAsType(source, R.id.ll_address_not_ok, "field 'llAddressNotOk'", LinearLayout.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.rvAddress2 = Utils.findRequiredViewAsType(source, R.id.rv_address2, "field 'rvAddress2'", RecyclerView.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  /**
   * Releases the activity's view references after binding; it may run only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call hits the check above.
    this.target = null;

    target.imageBack = null;
    target.baseHeaderBack = null;
    target.tvBaseHeaderTitle = null;
    target.ivBaseheaderRight = null;
    target.flBaseheaderRight = null;
    target.tvBaseheaderRightText = null;
    target.flBaseheaderRightText = null;
    target.baseHeaderFramelayout = null;
    target.frTop = null;
    target.llAddressNotOk = null;
    target.rvAddress = null;
    target.rvAddress2 = null;
    target.tvAddAddress = null;
    target.parent = null;
  }
}
