/*
 * Butter Knife binding for YouxuanActivity. The constructor finds each required view under the
 * source view, casts it and stores it in the activity's fields. It also routes clicks on iv_back
 * and iv_banner to onViewClicked through debouncing listeners. unbind undoes all of this: it nulls
 * the fields and detaches the two click listeners, and it may run only once per binding.
 */
package com.telterex.dealer.ui.activity.youxuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.CustomViewPager;

public class YouxuanActivity_ViewBinding implements Unbinder {
  private YouxuanActivity target;

  private View ivBackView;

  private View ivBannerView;

  @UiThread
  public YouxuanActivity_ViewBinding(YouxuanActivity target) {
    // With no source view given, lookup starts at the window's decor view, which contains the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouxuanActivity_ViewBinding(final YouxuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept separately so unbind can detach its listener after the target field has
    // been nulled.
    ivBackView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabCate = Utils.findRequiredViewAsType(source, R.id.tab_cate, "field 'tabCate'", SlidingTabLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onViewClicked'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    ivBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouxuanActivity target = this.target;
    // Clearing target makes a second unbind fail here instead of touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabCate = null;
    target.llTab = null;
    target.ivBanner = null;
    target.viewPager = null;

    // Detaching the listeners stops the views from holding on to the activity through the
    // anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
  }
}
