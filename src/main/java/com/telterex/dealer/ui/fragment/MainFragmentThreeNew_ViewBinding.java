/*
 * Butter Knife binding for MainFragmentThreeNew that copies twenty views from the inflated layout
 * into the fragment's fields, including the header views, the check-all box, totals, buy button,
 * swipe refresh and several layout sections. The constructor must run before the fragment touches
 * any of these fields. unbind hands back every reference once and marks the binding as spent.
 */
package com.telterex.dealer.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class MainFragmentThreeNew_ViewBinding implements Unbinder {
  private MainFragmentThreeNew target;

  @UiThread
  public MainFragmentThreeNew_ViewBinding(MainFragmentThreeNew target, View source) {
    // The target is stored first so that unbind can later reach the same fragment.
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws at once, naming the
    // field in the message. The field name RightText does not follow the id, which is
    // tv_baseheader_right_text.
    target.RightText = Utils.findRequiredViewAsType(source, R.id.tv_baseheader_right_text, "field 'RightText'", TextView.class);
    target.headerFrameLayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'headerFrameLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_header_title, "field 'tvTitle'", TextView.class);
    target.flRightText = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right_text, "field 'flRightText'", FrameLayout.class);
    // The check-all box is bound to a field named cb_checkall, the same as its id.
    target.cb_checkall = Utils.findRequiredViewAsType(source, R.id.cb_checkall, "field 'cb_checkall'", CheckBox.class);
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.base_header_back, "field 'headerBack'", FrameLayout.class);
    target.totalfee = Utils.findRequiredViewAsType(source, R.id.totalfee, "field 'totalfee'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.layout_zhifu = Utils.findRequiredViewAsType(source, R.id.layout_zhifu, "field 'layout_zhifu'", LinearLayout.class);
    target.layout_shanchu = Utils.findRequiredViewAsType(source, R.id.layout_shanchu, "field 'layout_shanchu'", LinearLayout.class);
    // This is the androidx SwipeRefreshLayout, not the project's SuperRefreshRecyclerView used by
    // the other cart fragment.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.checkallTxtv = Utils.findRequiredViewAsType(source, R.id.checkall_txtv, "field 'checkallTxtv'", TextView.class);
    target.tv_guangguang = Utils.findRequiredViewAsType(source, R.id.tv_guangguang, "field 'tv_guangguang'", TextView.class);
    // The button with id btn_buy goes into the field BuyBtn.
    target.BuyBtn = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'BuyBtn'", Button.class);
    target.layout_jifen = Utils.findRequiredViewAsType(source, R.id.layout_jifen, "field 'layout_jifen'", LinearLayout.class);
    target.layout_gouwuchekong = Utils.findRequiredViewAsType(source, R.id.layout_gouwuchekong, "field 'layout_gouwuchekong'", LinearLayout.class);
    target.shanchu_suoxuan = Utils.findRequiredViewAsType(source, R.id.shanchu_suoxuan, "field 'shanchu_suoxuan'", TextView.class);
    target.change_collection = Utils.findRequiredViewAsType(source, R.id.change_collection, "field 'change_collection'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.insufficient = Utils.findRequiredViewAsType(source, R.id.insufficient, "field 'insufficient'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentThreeNew target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes the binding unusable from here on, even if a
    // later step fails.
    this.target = null;

    // Every one of the twenty fields set in the constructor is nulled here, so the fragment keeps
    // no reference to views after unbinding; any field added above needs a matching line here.
    target.RightText = null;
    target.headerFrameLayout = null;
    target.tvTitle = null;
    target.flRightText = null;
    target.cb_checkall = null;
    target.headerBack = null;
    target.totalfee = null;
    target.discount = null;
    target.layout_zhifu = null;
    target.layout_shanchu = null;
    target.swipe = null;
    target.checkallTxtv = null;
    target.tv_guangguang = null;
    target.BuyBtn = null;
    target.layout_jifen = null;
    target.layout_gouwuchekong = null;
    target.shanchu_suoxuan = null;
    target.change_collection = null;
    target.layout = null;
    target.insufficient = null;
  }
}
