/*
 * Binds the twenty views that ShopingCartActivity uses, including the shared page header and the
 * cart's bottom bar, from a root view by id. On unbind it clears the same twenty fields and
 * detaches from the activity. Every lookup uses findRequiredViewAsType, so the layout must contain
 * each id with a matching view type, or binding throws with the named field in the message.
 */
package com.telterex.dealer.ui.activity.shoppingcart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class ShopingCartActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null only between binding and unbind, and unbind uses it as the "already
   * cleared" flag.
   */
  private ShopingCartActivity target;

  @UiThread
  public ShopingCartActivity_ViewBinding(ShopingCartActivity target) {
    // Searching the decor view covers the window's whole view tree, so ids outside the activity's
    // own layout, such as the base header, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopingCartActivity_ViewBinding(ShopingCartActivity target, View source) {
    this.target = target;

    target.cbCheckall = Utils.findRequiredViewAsType(source, R.id.cb_checkall, "field 'cbCheckall'", CheckBox.class);
    target.checkallTxtv = Utils.findRequiredViewAsType(source, R.id.checkall_txtv, "field 'checkallTxtv'", TextView.class);
    // flRightText, RightText, headerBack, tvTitle and headerFrameLayout use base header ids, so
    // the cart screen must include that header.
    target.flRightText = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right_text, "field 'flRightText'", FrameLayout.class);
    target.BuyBtn = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'BuyBtn'", Button.class);
    target.insufficient = Utils.findRequiredViewAsType(source, R.id.insufficient, "field 'insufficient'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.totalfee = Utils.findRequiredViewAsType(source, R.id.totalfee, "field 'totalfee'", TextView.class);
    target.RightText = Utils.findRequiredViewAsType(source, R.id.tv_baseheader_right_text, "field 'RightText'", TextView.class);
    target.price_display = Utils.findRequiredViewAsType(source, R.id.price_display, "field 'price_display'", LinearLayout.class);
    target.shanchu_suoxuan = Utils.findRequiredViewAsType(source, R.id.shanchu_suoxuan, "field 'shanchu_suoxuan'", TextView.class);
    target.change_collection = Utils.findRequiredViewAsType(source, R.id.change_collection, "field 'change_collection'", TextView.class);
    // The list is a SuperRefreshRecyclerView from the app's widget package, so this id must point
    // at that widget type and not at a plain RecyclerView.
    target.rcLookGoods = Utils.findRequiredViewAsType(source, R.id.rc_look_goods, "field 'rcLookGoods'", SuperRefreshRecyclerView.class);
    target.reEdit = Utils.findRequiredViewAsType(source, R.id.re_edit, "field 'reEdit'", RelativeLayout.class);
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.base_header_back, "field 'headerBack'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_header_title, "field 'tvTitle'", TextView.class);
    target.headerFrameLayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'headerFrameLayout'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.rlShopcarBottom = Utils.findRequiredViewAsType(source, R.id.rl_shopcar_bottom, "field 'rlShopcarBottom'", RelativeLayout.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopingCartActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set to null here, so the activity keeps no references
    // to its views after unbinding.
    target.cbCheckall = null;
    target.checkallTxtv = null;
    target.flRightText = null;
    target.BuyBtn = null;
    target.insufficient = null;
    target.layout = null;
    target.discount = null;
    target.totalfee = null;
    target.RightText = null;
    target.price_display = null;
    target.shanchu_suoxuan = null;
    target.change_collection = null;
    target.rcLookGoods = null;
    target.reEdit = null;
    target.headerBack = null;
    target.tvTitle = null;
    target.headerFrameLayout = null;
    target.parent = null;
    target.rlShopcarBottom = null;
    target.rlVip = null;
  }
}
