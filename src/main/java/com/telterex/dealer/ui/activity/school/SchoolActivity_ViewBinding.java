/*
 * Binds the header, banner, navigation list, three content blocks and two button texts of a
 * SchoolActivity layout onto the activity's fields, finding each by resource id under one root
 * view. Four of those views (the header's right icon, llModel1, rlModel2 and rlModel3) also get a
 * click listener that passes the clicked view to the activity's single onViewClicked, which must
 * tell them apart by that view. The binding keeps its own references to those four views so unbind
 * can detach their listeners. unbind nulls every bound field and may run only once per binding.
 */
package com.telterex.dealer.ui.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.zhpan.bannerview.BannerViewPager;

public class SchoolActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private SchoolActivity target;

  /**
   * Kept apart from the activity's own field so unbind can still reach the view and remove its
   * listener after that field has been cleared.
   */
  private View viewIvBaseheaderRight;

  private View viewLlModel1;

  private View viewRlModel2;

  private View viewRlModel3;

  @UiThread
  public SchoolActivity_ViewBinding(SchoolActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolActivity_ViewBinding(final SchoolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.headerFrameLayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'headerFrameLayout'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.rvNav = Utils.findRequiredViewAsType(source, R.id.rv_nav, "field 'rvNav'", RecyclerView.class);
    target.tvBaseHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_header_title, "field 'tvBaseHeaderTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    // The lookup and the cast are split because the same view is needed untyped for the listener
    // and typed for the field.
    view = Utils.findRequiredView(source, R.id.iv_baseheader_right, "field 'iv_baseheader_right' and method 'onViewClicked'");
    target.iv_baseheader_right = Utils.castView(view, R.id.iv_baseheader_right, "field 'iv_baseheader_right'", ImageView.class);
    viewIvBaseheaderRight = view;
    // The debouncing listener guards the shared handler against rapid repeated clicks on the same
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model1, "field 'llModel1' and method 'onViewClicked'");
    target.llModel1 = Utils.castView(view, R.id.ll_model1, "field 'llModel1'", LinearLayout.class);
    viewLlModel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_model2, "field 'rlModel2' and method 'onViewClicked'");
    target.rlModel2 = Utils.castView(view, R.id.rl_model2, "field 'rlModel2'", RelativeLayout.class);
    viewRlModel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tvDesc3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_model3, "field 'rlModel3' and method 'onViewClicked'");
    target.rlModel3 = Utils.castView(view, R.id.rl_model3, "field 'rlModel3'", RelativeLayout.class);
    viewRlModel3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvButton1 = Utils.findRequiredViewAsType(source, R.id.tv_button1, "field 'tvButton1'", TextView.class);
    target.tvButton2 = Utils.findRequiredViewAsType(source, R.id.tv_button2, "field 'tvButton2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches these fields sees null, so it must not run
    // after unbind.
    target.headerFrameLayout = null;
    target.banner = null;
    target.rvNav = null;
    target.tvBaseHeaderTitle = null;
    target.tvTitle1 = null;
    target.tvDesc1 = null;
    target.ivPic1 = null;
    target.iv_baseheader_right = null;
    target.llModel1 = null;
    target.tvTitle2 = null;
    target.ivPic2 = null;
    target.tvDesc2 = null;
    target.rlModel2 = null;
    target.tvTitle3 = null;
    target.ivPic3 = null;
    target.tvDesc3 = null;
    target.rlModel3 = null;
    target.tvButton1 = null;
    target.tvButton2 = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity
    // through the captured target parameter.
    viewIvBaseheaderRight.setOnClickListener(null);
    viewIvBaseheaderRight = null;
    viewLlModel1.setOnClickListener(null);
    viewLlModel1 = null;
    viewRlModel2.setOnClickListener(null);
    viewRlModel2 = null;
    viewRlModel3.setOnClickListener(null);
    viewRlModel3 = null;
  }
}
