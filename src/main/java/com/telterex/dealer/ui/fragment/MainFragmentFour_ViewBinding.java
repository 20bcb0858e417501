/*
 * Fills the view fields of a `MainFragmentFour` from an inflated view tree and clears them again
 * on `unbind`. The constructor resolves each id through ButterKnife's `Utils` helpers, which fail
 * fast if a required view is absent or of another type. `unbind` nulls the same set of fields, so
 * that the fragment stops referencing a destroyed view. The binding holds `target` only between
 * construction and the first `unbind`, and a second `unbind` throws.
 */
package com.telterex.dealer.ui.fragment;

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

public class MainFragmentFour_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; `unbind` uses the null state to detect a repeated
   * call.
   */
  private MainFragmentFour target;

  /**
   * Must be constructed on the main thread, because it reads views from `source`. Each lookup
   * searches `source` by id and assigns the result straight into a field of `target`, in the order
   * written below.
   */
  @UiThread
  public MainFragmentFour_ViewBinding(MainFragmentFour target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws `IllegalStateException` when the id is not found in
    // `source`, and the quoted field description appears in that message. It also fails when the
    // view found cannot be cast to the requested class.
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMemberId = Utils.findRequiredViewAsType(source, R.id.tv_member_id, "field 'tvMemberId'", TextView.class);
    target.llSignIn = Utils.findRequiredViewAsType(source, R.id.ll_sign_in, "field 'llSignIn'", LinearLayout.class);
    target.flViewAll = Utils.findRequiredViewAsType(source, R.id.fl_view_all, "field 'flViewAll'", FrameLayout.class);
    // These rows are typed as `RelativeLayout` despite their `ll` prefix, so the layout file must
    // declare them as `RelativeLayout`, or the cast check fails at bind time.
    target.llStayPayment = Utils.findRequiredViewAsType(source, R.id.ll_stay_payment, "field 'llStayPayment'", RelativeLayout.class);
    target.llStayDeliverGoods = Utils.findRequiredViewAsType(source, R.id.ll_stay_deliver_goods, "field 'llStayDeliverGoods'", RelativeLayout.class);
    target.llStayReceivingGoods = Utils.findRequiredViewAsType(source, R.id.ll_stay_receiving_goods, "field 'llStayReceivingGoods'", RelativeLayout.class);
    target.llStayDryingList = Utils.findRequiredViewAsType(source, R.id.ll_stay_drying_list, "field 'llStayDryingList'", RelativeLayout.class);
    target.llStayAfterSale = Utils.findRequiredViewAsType(source, R.id.ll_stay_after_sale, "field 'llStayAfterSale'", RelativeLayout.class);
    target.llMyProfit = Utils.findRequiredViewAsType(source, R.id.ll_my_profit, "field 'llMyProfit'", LinearLayout.class);
    target.llMyRecommend = Utils.findRequiredViewAsType(source, R.id.ll_my_recommend, "field 'llMyRecommend'", LinearLayout.class);
    target.llMyTask = Utils.findRequiredViewAsType(source, R.id.ll_my_task, "field 'llMyTask'", LinearLayout.class);
    target.llMyClassroom = Utils.findRequiredViewAsType(source, R.id.ll_my_classroom, "field 'llMyClassroom'", LinearLayout.class);
    target.llMyIntegral = Utils.findRequiredViewAsType(source, R.id.ll_my_integral, "field 'llMyIntegral'", LinearLayout.class);
    target.llMyCollarRoll = Utils.findRequiredViewAsType(source, R.id.ll_my_collar_roll, "field 'llMyCollarRoll'", LinearLayout.class);
    target.llMyFootprint = Utils.findRequiredViewAsType(source, R.id.ll_my_footprint, "field 'llMyFootprint'", LinearLayout.class);
    target.llMyCollection = Utils.findRequiredViewAsType(source, R.id.ll_my_collection, "field 'llMyCollection'", LinearLayout.class);
    target.llMyApply = Utils.findRequiredViewAsType(source, R.id.ll_my_apply, "field 'llMyApply'", LinearLayout.class);
    target.llMyAddress = Utils.findRequiredViewAsType(source, R.id.ll_my_address, "field 'llMyAddress'", LinearLayout.class);
    target.llMyHelp = Utils.findRequiredViewAsType(source, R.id.ll_my_help, "field 'llMyHelp'", LinearLayout.class);
    target.llMySetup = Utils.findRequiredViewAsType(source, R.id.ll_my_setup, "field 'llMySetup'", LinearLayout.class);
    target.llSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    target.ivPersonalSetup = Utils.findRequiredViewAsType(source, R.id.iv_personal_setup, "field 'ivPersonalSetup'", ImageView.class);
    target.flPersonalMessage = Utils.findRequiredViewAsType(source, R.id.fl_personal_message, "field 'flPersonalMessage'", FrameLayout.class);
    target.tvPersonalMessage = Utils.findRequiredViewAsType(source, R.id.tv_personal_message, "field 'tvPersonalMessage'", TextView.class);
    target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRcode'", ImageView.class);
    target.tv_vip_dengji = Utils.findRequiredViewAsType(source, R.id.tv_vip_dengji, "field 'tv_vip_dengji'", TextView.class);
    target.vip_dengji = Utils.findRequiredViewAsType(source, R.id.vip_dengji, "field 'vip_dengji'", RelativeLayout.class);
    target.zuanshi_biaoshi = Utils.findRequiredViewAsType(source, R.id.zuanshi_biaoshi, "field 'zuanshi_biaoshi'", ImageView.class);
    target.baseHeaderFrameLayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFrameLayout'", LinearLayout.class);
    target.iconPersonalSetup = Utils.findRequiredViewAsType(source, R.id.icon_personal_setup, "field 'iconPersonalSetup'", FrameLayout.class);
    // The five count labels are bound separately from their rows, so each can be updated without
    // searching inside the row.
    target.stay_payment_num = Utils.findRequiredViewAsType(source, R.id.stay_payment_num, "field 'stay_payment_num'", TextView.class);
    target.stay_deliver_goods_num = Utils.findRequiredViewAsType(source, R.id.stay_deliver_goods_num, "field 'stay_deliver_goods_num'", TextView.class);
    target.stay_receiving_goods_num = Utils.findRequiredViewAsType(source, R.id.stay_receiving_goods_num, "field 'stay_receiving_goods_num'", TextView.class);
    target.stay_drying_list_num = Utils.findRequiredViewAsType(source, R.id.stay_drying_list_num, "field 'stay_drying_list_num'", TextView.class);
    target.stay_after_sale_num = Utils.findRequiredViewAsType(source, R.id.stay_after_sale_num, "field 'stay_after_sale_num'", TextView.class);
    // These nine fields use `findRequiredView`, which checks only that the id exists and returns a
    // plain `View` with no cast, so they accept any view type in the layout.
    target.view_my_icon_profit = Utils.findRequiredView(source, R.id.view_my_icon_profit, "field 'view_my_icon_profit'");
    target.view_my_icon_recommend = Utils.findRequiredView(source, R.id.view_my_icon_recommend, "field 'view_my_icon_recommend'");
    target.view_my_icon_task = Utils.findRequiredView(source, R.id.view_my_icon_task, "field 'view_my_icon_task'");
    target.view_my_icon_classroom = Utils.findRequiredView(source, R.id.view_my_icon_classroom, "field 'view_my_icon_classroom'");
    target.view_my_icon_integral = Utils.findRequiredView(source, R.id.view_my_icon_integral, "field 'view_my_icon_integral'");
    target.view_my_icon_coupon = Utils.findRequiredView(source, R.id.view_my_icon_coupon, "field 'view_my_icon_coupon'");
    target.view_my_icon_footprint = Utils.findRequiredView(source, R.id.view_my_icon_footprint, "field 'view_my_icon_footprint'");
    target.view_my_icon_collect = Utils.findRequiredView(source, R.id.view_my_icon_collect, "field 'view_my_icon_collect'");
    target.view_my_icon_school = Utils.findRequiredView(source, R.id.view_my_icon_school, "field 'view_my_icon_school'");
    // Both lists are bound as `RecyclerView`; setting their adapters and layout managers is left
    // to the fragment.
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
    target.tv_renewal = Utils.findRequiredViewAsType(source, R.id.tv_renewal, "field 'tv_renewal'", TextView.class);
    target.tv_inviolable = Utils.findRequiredViewAsType(source, R.id.tv_inviolable, "field 'tv_inviolable'", TextView.class);
    target.tv_vip_invalid = Utils.findRequiredViewAsType(source, R.id.tv_vip_invalid, "field 'tv_vip_invalid'", TextView.class);
    // The last lookup; if every required id exists with a compatible type, every field listed
    // above is non-null once the constructor returns.
    target.tv_vip_timer = Utils.findRequiredViewAsType(source, R.id.tv_vip_timer, "field 'tv_vip_timer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first so that it can be cleared before the view fields are
    // nulled through the local reference.
    MainFragmentFour target = this.target;
    // A second call finds `target` already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer keeps the fragment reachable, even if a later
    // step were interrupted.
    this.target = null;

    // Each field assigned in the constructor is reset here, in the same order, so the fragment
    // holds no reference to the old view tree; any use of these fields after `unbind` sees null
    // until the fragment binds again.
    target.ivHeadPortrait = null;
    target.tvNickname = null;
    target.tvMemberId = null;
    target.llSignIn = null;
    target.flViewAll = null;
    target.llStayPayment = null;
    target.llStayDeliverGoods = null;
    target.llStayReceivingGoods = null;
    target.llStayDryingList = null;
    target.llStayAfterSale = null;
    target.llMyProfit = null;
    target.llMyRecommend = null;
    target.llMyTask = null;
    target.llMyClassroom = null;
    target.llMyIntegral = null;
    target.llMyCollarRoll = null;
    target.llMyFootprint = null;
    target.llMyCollection = null;
    target.llMyApply = null;
    target.llMyAddress = null;
    target.llMyHelp = null;
    target.llMySetup = null;
    target.llSchool = null;
    target.ivPersonalSetup = null;
    target.flPersonalMessage = null;
    target.tvPersonalMessage = null;
    target.ivQRcode = null;
    target.tv_vip_dengji = null;
    target.vip_dengji = null;
    target.zuanshi_biaoshi = null;
    target.baseHeaderFrameLayout = null;
    target.iconPersonalSetup = null;
    target.stay_payment_num = null;
    target.stay_deliver_goods_num = null;
    target.stay_receiving_goods_num = null;
    target.stay_drying_list_num = null;
    target.stay_after_sale_num = null;
    // The plain `View` fields are cleared as well, even though the constructor does not type-check
    // them.
    target.view_my_icon_profit = null;
    target.view_my_icon_recommend = null;
    target.view_my_icon_task = null;
    target.view_my_icon_classroom = null;
    target.view_my_icon_integral = null;
    target.view_my_icon_coupon = null;
    target.view_my_icon_footprint = null;
    target.view_my_icon_collect = null;
    target.view_my_icon_school = null;
    target.rvTop = null;
    target.rvBottom = null;
    target.tv_renewal = null;
    target.tv_inviolable = null;
    target.tv_vip_invalid = null;
    // After this, every field the constructor set is null, and the binding object holds no
    // reference to the fragment.
    target.tv_vip_timer = null;
  }
}
