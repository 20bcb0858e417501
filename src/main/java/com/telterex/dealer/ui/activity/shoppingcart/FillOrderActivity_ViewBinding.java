/*
 * Assigns FillOrderActivity's order screen views (header, address block, goods, gift and exchange
 * lists, coupon, electronic and points deductions, price totals, pay mode and ID-card input) by
 * looking each one up by id under a root view. The constructor does all the lookups in one pass.
 * unbind then sets the same fields to null and drops the activity reference. A binding must be
 * created after the layout exists and unbound at most once; a second unbind throws.
 */
package com.telterex.dealer.ui.activity.shoppingcart;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.LineEdit;

/**
 * Holds the activity only between construction and unbind; the fields it fills are package-level
 * fields on the activity itself.
 */
public class FillOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null means the bindings are live; unbind sets it to null and uses that to reject a
   * repeated call.
   */
  private FillOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so views from the whole window are reachable,
   * including the shared header ids.
   */
  @UiThread
  public FillOrderActivity_ViewBinding(FillOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. The lookups run in sequence, so if one id is missing the exception
   * stops the constructor and the fields after it stay unassigned.
   */
  @UiThread
  public FillOrderActivity_ViewBinding(FillOrderActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view cannot be cast to the given
    // class; the "field '...'" text names the target field in that error.
    target.orderAllPv = Utils.findRequiredViewAsType(source, R.id.order_all_pv, "field 'orderAllPv'", TextView.class);
    target.rlPv = Utils.findRequiredViewAsType(source, R.id.rl_pv, "field 'rlPv'", RelativeLayout.class);
    // Several fields are named differently from their ids: imageBack comes from
    // iv_baseheader_left, so renaming an id means editing the lookup here, not the field.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_left, "field 'imageBack'", ImageView.class);
    target.baseHeaderBack = Utils.findRequiredViewAsType(source, R.id.base_header_back, "field 'baseHeaderBack'", FrameLayout.class);
    target.tvBaseHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_header_title, "field 'tvBaseHeaderTitle'", TextView.class);
    target.ivBaseheaderRight = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_right, "field 'ivBaseheaderRight'", ImageView.class);
    target.flBaseheaderRight = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right, "field 'flBaseheaderRight'", FrameLayout.class);
    target.tvBaseheaderRightText = Utils.findRequiredViewAsType(source, R.id.tv_baseheader_right_text, "field 'tvBaseheaderRightText'", TextView.class);
    target.flBaseheaderRightText = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right_text, "field 'flBaseheaderRightText'", FrameLayout.class);
    target.baseHeaderFramelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFramelayout'", LinearLayout.class);
    // The base header views up to this point are looked up as well, so this layout must contain
    // all of them or binding fails.
    target.frTop = Utils.findRequiredViewAsType(source, R.id.fr_top, "field 'frTop'", FrameLayout.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.llAddressNotOk = Utils.findRequiredViewAsType(source, R.id.ll_address_not_ok, "field 'llAddressNotOk'", LinearLayout.class);
    target.tv_is_illegal = Utils.findRequiredViewAsType(source, R.id.tv_is_illegal, "field 'tv_is_illegal'", TextView.class);
    // Declared as RadioButton, so the view with id rb_mail must be a RadioButton or a subclass.
    target.rbMail = Utils.findRequiredViewAsType(source, R.id.rb_mail, "field 'rbMail'", RadioButton.class);
    target.couponContont = Utils.findRequiredViewAsType(source, R.id.coupon_contont, "field 'couponContont'", TextView.class);
    target.exchangeContont = Utils.findRequiredViewAsType(source, R.id.exchange_contont, "field 'exchangeContont'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.goodlist = Utils.findRequiredViewAsType(source, R.id.goodlist, "field 'goodlist'", LinearLayout.class);
    target.good_giftlist = Utils.findRequiredViewAsType(source, R.id.good_giftlist, "field 'good_giftlist'", LinearLayout.class);
    target.tv_type_value = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tv_type_value'", TextView.class);
    target.giftlist = Utils.findRequiredViewAsType(source, R.id.giftlist, "field 'giftlist'", LinearLayout.class);
    // Two pairs of names are easy to mix up: llExtraGoods uses extra_goods while llExtraoods uses
    // ll_extra_goods, and llExchangeGoods uses exchange_goods while ll_exchange_goods uses
    // ll_exchange_goods.
    target.llExtraGoods = Utils.findRequiredViewAsType(source, R.id.extra_goods, "field 'llExtraGoods'", LinearLayout.class);
    target.llExtraoods = Utils.findRequiredViewAsType(source, R.id.ll_extra_goods, "field 'llExtraoods'", LinearLayout.class);
    target.llExchangeGoods = Utils.findRequiredViewAsType(source, R.id.exchange_goods, "field 'llExchangeGoods'", LinearLayout.class);
    target.ll_exchange_goods = Utils.findRequiredViewAsType(source, R.id.ll_exchange_goods, "field 'll_exchange_goods'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.DeliveryMethod = Utils.findRequiredViewAsType(source, R.id.delivery_method, "field 'DeliveryMethod'", RelativeLayout.class);
    target.tvAddressDefault = Utils.findRequiredViewAsType(source, R.id.tv_address_default, "field 'tvAddressDefault'", TextView.class);
    target.order_discount = Utils.findRequiredViewAsType(source, R.id.order_discount, "field 'order_discount'", TextView.class);
    target.tvAddressRegion = Utils.findRequiredViewAsType(source, R.id.tv_address_region, "field 'tvAddressRegion'", TextView.class);
    target.ivAddressRight = Utils.findRequiredViewAsType(source, R.id.iv_address_right, "field 'ivAddressRight'", ImageView.class);
    target.tvAddressPlace = Utils.findRequiredViewAsType(source, R.id.tv_address_place, "field 'tvAddressPlace'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    // tvCoupon reads coupon_number, while coupon reads the separate coupon id.
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.coupon_number, "field 'tvCoupon'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.userElectronic = Utils.findRequiredViewAsType(source, R.id.user_electronic, "field 'userElectronic'", TextView.class);
    // electronic is the only EditText looked up here besides the LineEdit below, so the deduction
    // amount is entered in this view.
    target.electronic = Utils.findRequiredViewAsType(source, R.id.electronic, "field 'electronic'", EditText.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.Exchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'Exchange'", TextView.class);
    target.rlFillAddress = Utils.findRequiredViewAsType(source, R.id.rl_fill_address, "field 'rlFillAddress'", RelativeLayout.class);
    target.rl_electronic = Utils.findRequiredViewAsType(source, R.id.rl_electronic, "field 'rl_electronic'", RelativeLayout.class);
    target.electronic_deduction = Utils.findRequiredViewAsType(source, R.id.electronic_deduction, "field 'electronic_deduction'", RelativeLayout.class);
    target.ll_pay_mode = Utils.findRequiredViewAsType(source, R.id.ll_pay_mode, "field 'll_pay_mode'", LinearLayout.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.itemCoupon = Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'itemCoupon'", TextView.class);
    target.electronicDiscount = Utils.findRequiredViewAsType(source, R.id.electronic_discount, "field 'electronicDiscount'", TextView.class);
    target.integralDiscount = Utils.findRequiredViewAsType(source, R.id.integral_discount, "field 'integralDiscount'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", TextView.class);
    target.returnIntegral = Utils.findRequiredViewAsType(source, R.id.return_integral, "field 'returnIntegral'", TextView.class);
    target.surplusIntegral = Utils.findRequiredViewAsType(source, R.id.surplus_integral, "field 'surplusIntegral'", TextView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", TextView.class);
    // btnCommit is looked up under the settlement id and typed as TextView, so a Button there also
    // works, since Button extends TextView.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.settlement, "field 'btnCommit'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
    target.tv_user_electronic = Utils.findRequiredViewAsType(source, R.id.tv_user_electronic, "field 'tv_user_electronic'", TextView.class);
    target.iv_pay_mode = Utils.findRequiredViewAsType(source, R.id.iv_pay_mode, "field 'iv_pay_mode'", ImageView.class);
    target.layout_abroad = Utils.findRequiredViewAsType(source, R.id.layout_abroad, "field 'layout_abroad'", LinearLayout.class);
    // LineEdit is this app's own widget class; the view for ed_hide_id_card must be that class or
    // a subclass.
    target.ed_hide_id_card = Utils.findRequiredViewAsType(source, R.id.ed_hide_id_card, "field 'ed_hide_id_card'", LineEdit.class);
    target.tv_id_card_tips = Utils.findRequiredViewAsType(source, R.id.tv_id_card_tips, "field 'tv_id_card_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillOrderActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after the instance reference is
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are cleared, so any later call fails the null check above.
    this.target = null;

    // Nulls each field the constructor assigned, in the same order; adding a lookup above needs a
    // matching line here so the activity does not keep that view after unbinding.
    target.orderAllPv = null;
    target.rlPv = null;
    target.imageBack = null;
    target.baseHeaderBack = null;
    target.tvBaseHeaderTitle = null;
    target.ivBaseheaderRight = null;
    target.flBaseheaderRight = null;
    target.tvBaseheaderRightText = null;
    target.flBaseheaderRightText = null;
    target.baseHeaderFramelayout = null;
    target.frTop = null;
    target.tvArriveTime = null;
    target.llAddressNotOk = null;
    target.tv_is_illegal = null;
    target.rbMail = null;
    target.couponContont = null;
    target.exchangeContont = null;
    target.rlAddress = null;
    target.goodlist = null;
    target.good_giftlist = null;
    target.tv_type_value = null;
    target.giftlist = null;
    target.llExtraGoods = null;
    target.llExtraoods = null;
    target.llExchangeGoods = null;
    target.ll_exchange_goods = null;
    target.parent = null;
    target.DeliveryMethod = null;
    target.tvAddressDefault = null;
    target.order_discount = null;
    target.tvAddressRegion = null;
    target.ivAddressRight = null;
    target.tvAddressPlace = null;
    target.tvNamePhone = null;
    target.tvCoupon = null;
    target.coupon = null;
    target.userElectronic = null;
    target.electronic = null;
    target.tvExchange = null;
    target.Exchange = null;
    target.rlFillAddress = null;
    target.rl_electronic = null;
    target.electronic_deduction = null;
    target.ll_pay_mode = null;
    target.weight = null;
    target.total = null;
    target.freight = null;
    target.itemCoupon = null;
    target.electronicDiscount = null;
    target.integralDiscount = null;
    target.orderAmount = null;
    target.returnIntegral = null;
    target.surplusIntegral = null;
    target.reduce = null;
    target.btnCommit = null;
    target.price = null;
    target.tvDeduction = null;
    target.tv_user_electronic = null;
    target.iv_pay_mode = null;
    target.layout_abroad = null;
    target.ed_hide_id_card = null;
    target.tv_id_card_tips = null;
  }
}
