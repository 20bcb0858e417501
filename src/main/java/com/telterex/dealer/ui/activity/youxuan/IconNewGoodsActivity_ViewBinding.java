/*
 * Links the activity's fields to views in its layout and sends clicks on the banner and the
 * header's left icon to onViewClicked. Each lookup fails with the field's name if the id is absent
 * or the view has the wrong type. unbind undoes all of it once: it nulls every field and removes
 * both click listeners.
 */
package com.telterex.dealer.ui.activity.youxuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class IconNewGoodsActivity_ViewBinding implements Unbinder {
  private IconNewGoodsActivity target;

  /**
   * Both click targets are kept here so unbind can still remove their listeners after the
   * activity's own fields are nulled.
   */
  private View bannerClickView;

  private View baseheaderLeftClickView;

  @UiThread
  public IconNewGoodsActivity_ViewBinding(IconNewGoodsActivity target) {
    // Uses the window's decor view as the search root. If the layout is not yet set, every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IconNewGoodsActivity_ViewBinding(final IconNewGoodsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click hook, so the error text names both.
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onViewClicked'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    bannerClickView = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the final target, which keeps a reference from the view to the
        // activity until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_baseheader_left, "field 'ivBaseheaderLeft' and method 'onViewClicked'");
    target.ivBaseheaderLeft = Utils.castView(view, R.id.iv_baseheader_left, "field 'ivBaseheaderLeft'", ImageView.class);
    baseheaderLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click hook need no listener, so lookup and type check happen in one call.
    target.baseHeaderBack = Utils.findRequiredViewAsType(source, R.id.base_header_back, "field 'baseHeaderBack'", FrameLayout.class);
    target.tvBaseHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_header_title, "field 'tvBaseHeaderTitle'", TextView.class);
    target.ivBaseheaderRight = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_right, "field 'ivBaseheaderRight'", ImageView.class);
    target.flBaseheaderRight = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right, "field 'flBaseheaderRight'", FrameLayout.class);
    target.tvBaseheaderRightText = Utils.findRequiredViewAsType(source, R.id.tv_baseheader_right_text, "field 'tvBaseheaderRightText'", TextView.class);
    target.flBaseheaderRightText = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right_text, "field 'flBaseheaderRightText'", FrameLayout.class);
    target.baseHeaderFramelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFramelayout'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", SuperRefreshPreLoadRecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconNewGoodsActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.ivBaseheaderLeft = null;
    target.baseHeaderBack = null;
    target.tvBaseHeaderTitle = null;
    target.ivBaseheaderRight = null;
    target.flBaseheaderRight = null;
    target.tvBaseheaderRightText = null;
    target.flBaseheaderRightText = null;
    target.baseHeaderFramelayout = null;
    target.rvData = null;
    target.content = null;

    // Removing the listeners drops the views' references to the activity, and nulling the stored
    // views then releases them from this binding.
    bannerClickView.setOnClickListener(null);
    bannerClickView = null;
    baseheaderLeftClickView.setOnClickListener(null);
    baseheaderLeftClickView = null;
  }
}
