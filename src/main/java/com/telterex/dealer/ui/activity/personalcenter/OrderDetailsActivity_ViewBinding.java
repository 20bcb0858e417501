/*
 * Looks up each view of the order details screen by resource id and stores it in the matching
 * field of an OrderDetailsActivity, then clears those fields again on request. The two-argument
 * constructor does all lookups against a root view, and the one-argument form supplies the
 * activity window's decor view as that root. An instance binds once and may be unbound once,
 * because unbind drops its own reference to the activity before nulling the fields, so a second
 * call fails instead of doing nothing. Any view missing from the layout, or of another type than
 * its field, stops construction with an exception.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

/**
 * Implements Unbinder so callers can hold it through that interface and release the view
 * references when the activity's views go away.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, after which unbind treats null as the sign
   * that bindings were already cleared.
   */
  private OrderDetailsActivity target;

  /**
   * Must run on the UI thread after the activity's content is in place, since every lookup below
   * searches the window's current view tree.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The decor view is the root of the whole window, so every view set as the activity's content
    // lies beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same lookups can run against a view other than the window, as
   * long as it contains every listed id.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    // If any lookup below throws, the constructor never returns, so no instance exists that could
    // later be unbound.
    this.target = target;

    // findRequiredViewAsType searches source for the id and throws IllegalStateException if it is
    // absent or not an instance of the given class, using the quoted string to name the field in
    // that message. Each assignment writes straight into the activity, so these fields cannot be
    // private there.
    target.layout_xinxi = Utils.findRequiredViewAsType(source, R.id.layout_xinxi, "field 'layout_xinxi'", LinearLayout.class);
    target.Goodlist = Utils.findRequiredViewAsType(source, R.id.goodlist, "field 'Goodlist'", LinearLayout.class);
    target.giftgood = Utils.findRequiredViewAsType(source, R.id.giftgood, "field 'giftgood'", LinearLayout.class);
    target.llTransactionNumber = Utils.findRequiredViewAsType(source, R.id.ll_transaction_number, "field 'llTransactionNumber'", LinearLayout.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'llOrderTime'", LinearLayout.class);
    target.llDeliveryTime = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time, "field 'llDeliveryTime'", LinearLayout.class);
    target.llClosingTime = Utils.findRequiredViewAsType(source, R.id.ll_closing_time, "field 'llClosingTime'", LinearLayout.class);
    target.llPaymentTime = Utils.findRequiredViewAsType(source, R.id.ll_payment_time, "field 'llPaymentTime'", LinearLayout.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.llConfirmTerm = Utils.findRequiredViewAsType(source, R.id.ll_confirm_term, "field 'llConfirmTerm'", LinearLayout.class);
    // Lookups run in this order, which only decides which missing view is reported when several
    // are absent.
    target.status_icon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'status_icon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    target.tvConfirmTerm = Utils.findRequiredViewAsType(source, R.id.tv_confirm_term, "field 'tvConfirmTerm'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.tvLogisticsDate = Utils.findRequiredViewAsType(source, R.id.tv_logistics_date, "field 'tvLogisticsDate'", TextView.class);
    target.tvLogisticTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticTime'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.tvGoodsJine = Utils.findRequiredViewAsType(source, R.id.tv_goods_jine, "field 'tvGoodsJine'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvCouponJine = Utils.findRequiredViewAsType(source, R.id.tv_coupon_jine, "field 'tvCouponJine'", TextView.class);
    target.tvElectronic = Utils.findRequiredViewAsType(source, R.id.tv_electronic, "field 'tvElectronic'", TextView.class);
    target.tvIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.tv_integral_deduction, "field 'tvIntegralDeduction'", TextView.class);
    target.tvOrdersPrice = Utils.findRequiredViewAsType(source, R.id.tv_orders_price, "field 'tvOrdersPrice'", TextView.class);
    target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
    target.tvReturnIntegral = Utils.findRequiredViewAsType(source, R.id.tv_return_integral, "field 'tvReturnIntegral'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.tv_transaction_number, "field 'tvTransactionNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvClosingTime = Utils.findRequiredViewAsType(source, R.id.tv_closing_time, "field 'tvClosingTime'", TextView.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    target.tvTransactionMode = Utils.findRequiredViewAsType(source, R.id.tv_transaction_mode, "field 'tvTransactionMode'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvPromotional = Utils.findRequiredViewAsType(source, R.id.tv_promotional, "field 'tvPromotional'", TextView.class);
    target.tvOrdersPv = Utils.findRequiredViewAsType(source, R.id.tv_orders_pv, "field 'tvOrdersPv'", TextView.class);
    // The rl fields are cast to RelativeLayout, so the layout must declare these ids on
    // RelativeLayout elements or subclasses of it.
    target.rlPv = Utils.findRequiredViewAsType(source, R.id.rl_pv, "field 'rlPv'", RelativeLayout.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.rlPromotional = Utils.findRequiredViewAsType(source, R.id.rl_promotional, "field 'rlPromotional'", RelativeLayout.class);
    target.rlElectronic = Utils.findRequiredViewAsType(source, R.id.rl_electronic, "field 'rlElectronic'", RelativeLayout.class);
    target.rlIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.rl_integral_deduction, "field 'rlIntegralDeduction'", RelativeLayout.class);
    target.rlOrdersPrice = Utils.findRequiredViewAsType(source, R.id.rl_orders_price, "field 'rlOrdersPrice'", RelativeLayout.class);
    // Despite its prefix this field is bound as a RelativeLayout, so its declared type in the
    // activity has to accept that class.
    target.llReturnIntegral = Utils.findRequiredViewAsType(source, R.id.ll_return_integral, "field 'llReturnIntegral'", RelativeLayout.class);
    // Any field added to or removed from this list must be changed in unbind as well, which nulls
    // the same set of fields.
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  /**
   * CallSuper requires an overriding subclass to call this method, so the fields bound here are
   * still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the activity stays reachable
    // through the local for the nulling below.
    OrderDetailsActivity target = this.target;
    // A second unbind lands here, so callers must call unbind at most once per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means this instance stops holding the activity even
    // while the nulling proceeds.
    this.target = null;

    // Nulling every bound field lets the old view hierarchy be garbage collected while the
    // activity object may live on, and later reads of these fields in the activity see null.
    target.layout_xinxi = null;
    target.Goodlist = null;
    target.giftgood = null;
    target.llTransactionNumber = null;
    target.llOrderTime = null;
    target.llDeliveryTime = null;
    target.llClosingTime = null;
    target.llPaymentTime = null;
    target.llExpress = null;
    target.llConfirmTerm = null;
    target.status_icon = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvOrderStatus = null;
    target.order_status = null;
    target.tvConfirmTerm = null;
    target.tvLogistics = null;
    target.tvLogisticsDate = null;
    target.tvLogisticTime = null;
    target.tvPaymentMethod = null;
    target.tvGoodsJine = null;
    target.tvGoodsWeight = null;
    target.tvFreight = null;
    target.tvCouponJine = null;
    target.tvElectronic = null;
    target.tvIntegralDeduction = null;
    target.tvOrdersPrice = null;
    target.tvActualPayment = null;
    target.tvReturnIntegral = null;
    target.tvOrderNumber = null;
    target.tvTransactionNumber = null;
    target.tvOrderTime = null;
    target.tvPaymentTime = null;
    target.tvDeliveryTime = null;
    target.tvClosingTime = null;
    target.tvDeleteOrder = null;
    target.tvTransactionMode = null;
    target.tvEvaluate = null;
    target.tvPromotional = null;
    target.tvOrdersPv = null;
    target.rlPv = null;
    target.rlCoupon = null;
    target.rlPromotional = null;
    target.rlElectronic = null;
    target.rlIntegralDeduction = null;
    target.rlOrdersPrice = null;
    target.llReturnIntegral = null;
    target.tvCopy = null;
  }
}
