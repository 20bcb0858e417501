package com.telterex.dealer.ui.activity.homepage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.webview.TecentWebX5WebView;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
    this.target = target;

    target.fl_baseheader = Utils.findRequiredViewAsType(source, R.id.fl_baseheader, "field 'fl_baseheader'", FrameLayout.class);
    target.base_header_framelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'base_header_framelayout'", LinearLayout.class);
    target.HeaderBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'HeaderBack'", RelativeLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_left, "field 'imageBack'", ImageView.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", CheckBox.class);
    target.Information = Utils.findRequiredViewAsType(source, R.id.information, "field 'Information'", ImageView.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
    target.shoppingCart = Utils.findRequiredViewAsType(source, R.id.shopping_cart, "field 'shoppingCart'", ImageView.class);
    target.llShoppingCart = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart, "field 'llShoppingCart'", RelativeLayout.class);
    target.rl_bottom_bar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rl_bottom_bar'", RelativeLayout.class);
    target.tabContont = Utils.findRequiredViewAsType(source, R.id.tab_contont, "field 'tabContont'", LinearLayout.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.convenitenbanner = Utils.findRequiredViewAsType(source, R.id.convenitenbanner, "field 'convenitenbanner'", ConvenientBanner.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.image_wuliu = Utils.findRequiredViewAsType(source, R.id.image_wuliu, "field 'image_wuliu'", ImageView.class);
    target.wuyou = Utils.findRequiredViewAsType(source, R.id.wuyou, "field 'wuyou'", TextView.class);
    target.kuaisu = Utils.findRequiredViewAsType(source, R.id.kuaisu, "field 'kuaisu'", TextView.class);
    target.tvPv1 = Utils.findRequiredViewAsType(source, R.id.tv_pv1, "field 'tvPv1'", TextView.class);
    target.tvPv2 = Utils.findRequiredViewAsType(source, R.id.tv_pv2, "field 'tvPv2'", TextView.class);
    target.rlSpecs = Utils.findRequiredViewAsType(source, R.id.rl_specs, "field 'rlSpecs'", RelativeLayout.class);
    target.rlExplain = Utils.findRequiredViewAsType(source, R.id.rl_explain, "field 'rlExplain'", RelativeLayout.class);
    target.countdownview = Utils.findRequiredViewAsType(source, R.id.countdownview, "field 'countdownview'", CountdownView.class);
    target.spec_information = Utils.findRequiredViewAsType(source, R.id.spec_information, "field 'spec_information'", LinearLayout.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.rlPromotion = Utils.findRequiredViewAsType(source, R.id.rl_promotion, "field 'rlPromotion'", RelativeLayout.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.deputyTitle = Utils.findRequiredViewAsType(source, R.id.deputy_title, "field 'deputyTitle'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTabsOne = Utils.findRequiredViewAsType(source, R.id.tv_tabs_one, "field 'tvTabsOne'", TextView.class);
    target.tvTabsTwo = Utils.findRequiredViewAsType(source, R.id.tv_tabs_two, "field 'tvTabsTwo'", TextView.class);
    target.tvTabsThree = Utils.findRequiredViewAsType(source, R.id.tv_tabs_three, "field 'tvTabsThree'", TextView.class);
    target.tvPullUp = Utils.findRequiredViewAsType(source, R.id.tv_pull_up, "field 'tvPullUp'", LinearLayout.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    target.tvAddToCart = Utils.findRequiredViewAsType(source, R.id.tv_add_to_cart, "field 'tvAddToCart'", TextView.class);
    target.flBaseheaderRight = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right, "field 'flBaseheaderRight'", FrameLayout.class);
    target.flBaseheaderRightText = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right_text, "field 'flBaseheaderRightText'", FrameLayout.class);
    target.ivBaseheaderRight = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_right, "field 'ivBaseheaderRight'", ImageView.class);
    target.tvBaseheaderRightText = Utils.findRequiredViewAsType(source, R.id.tv_baseheader_right_text, "field 'tvBaseheaderRightText'", TextView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", TecentWebX5WebView.class);
    target.tvBaseHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_header_title, "field 'tvBaseHeaderTitle'", TextView.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.GroupPrice = Utils.findRequiredViewAsType(source, R.id.group_price, "field 'GroupPrice'", TextView.class);
    target.GroupOriginal = Utils.findRequiredViewAsType(source, R.id.group_original, "field 'GroupOriginal'", TextView.class);
    target.GroupDiffer = Utils.findRequiredViewAsType(source, R.id.group_differ, "field 'GroupDiffer'", TextView.class);
    target.ClusterNumber = Utils.findRequiredViewAsType(source, R.id.cluster_number, "field 'ClusterNumber'", TextView.class);
    target.tvActivityMainShoppingCartsNumber = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_shopping_carts_number, "field 'tvActivityMainShoppingCartsNumber'", TextView.class);
    target.good_information = Utils.findRequiredViewAsType(source, R.id.good_information, "field 'good_information'", LinearLayout.class);
    target.image_touxiang = Utils.findRequiredViewAsType(source, R.id.image_touxiang, "field 'image_touxiang'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.layout_donghua = Utils.findRequiredViewAsType(source, R.id.layout_donghua, "field 'layout_donghua'", LinearLayout.class);
    target.rvGuessLike = Utils.findRequiredViewAsType(source, R.id.rv_guess_like, "field 'rvGuessLike'", RecyclerView.class);
    target.llGuessLike = Utils.findRequiredViewAsType(source, R.id.ll_guess_like, "field 'llGuessLike'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_baseheader = null;
    target.base_header_framelayout = null;
    target.HeaderBack = null;
    target.rlHeader = null;
    target.imageBack = null;
    target.llCollection = null;
    target.collection = null;
    target.Information = null;
    target.llInformation = null;
    target.shoppingCart = null;
    target.llShoppingCart = null;
    target.rl_bottom_bar = null;
    target.tabContont = null;
    target.tvGoods = null;
    target.tvDetails = null;
    target.convenitenbanner = null;
    target.tvGoodsName = null;
    target.tvOriginalPrice = null;
    target.tvPrice = null;
    target.image = null;
    target.image_wuliu = null;
    target.wuyou = null;
    target.kuaisu = null;
    target.tvPv1 = null;
    target.tvPv2 = null;
    target.rlSpecs = null;
    target.rlExplain = null;
    target.countdownview = null;
    target.spec_information = null;
    target.rlCoupon = null;
    target.tvCoupon = null;
    target.rlPromotion = null;
    target.tvPromotion = null;
    target.deputyTitle = null;
    target.freight = null;
    target.tvComment = null;
    target.tvTabsOne = null;
    target.tvTabsTwo = null;
    target.tvTabsThree = null;
    target.tvPullUp = null;
    target.tvPurchase = null;
    target.tvAddToCart = null;
    target.flBaseheaderRight = null;
    target.flBaseheaderRightText = null;
    target.ivBaseheaderRight = null;
    target.tvBaseheaderRightText = null;
    target.nestedscrollview = null;
    target.parent = null;
    target.ivShare = null;
    target.webView = null;
    target.tvBaseHeaderTitle = null;
    target.rlGroup = null;
    target.GroupPrice = null;
    target.GroupOriginal = null;
    target.GroupDiffer = null;
    target.ClusterNumber = null;
    target.tvActivityMainShoppingCartsNumber = null;
    target.good_information = null;
    target.image_touxiang = null;
    target.tv_content = null;
    target.layout_donghua = null;
    target.rvGuessLike = null;
    target.llGuessLike = null;
  }
}
