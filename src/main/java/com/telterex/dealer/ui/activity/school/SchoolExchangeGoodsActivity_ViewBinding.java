/*
 * Binds the goods exchange screen's views to fields of the activity, and sends clicks on the back
 * and exchange views to the activity's onViewClicked through a debouncing listener. The
 * one-argument constructor searches the window's decor view. The two-argument constructor does
 * every lookup against the root it is given. unbind sets each bound field to null and detaches
 * both click listeners, and it works only once per binding.
 */
package com.telterex.dealer.ui.activity.school;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.telterex.dealer.R;

public class SchoolExchangeGoodsActivity_ViewBinding implements Unbinder {
  private SchoolExchangeGoodsActivity target;

  /**
   * Kept so that unbind can remove this view's click listener, because target.ivBack is set to
   * null before the listeners are detached.
   */
  private View view2131296416;

  private View view2131297323;

  @UiThread
  public SchoolExchangeGoodsActivity_ViewBinding(SchoolExchangeGoodsActivity target) {
    // Uses the window's decor view as the root, so every id below may sit anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolExchangeGoodsActivity_ViewBinding(final SchoolExchangeGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted string names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    target.srcoll = Utils.findRequiredViewAsType(source, R.id.srcoll, "field 'srcoll'", NestedScrollView.class);
    // The lookup and the cast are separate steps here because this view both fills a field and
    // gets a listener, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296416 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the clicked view, so onViewClicked must tell
        // the back view and the exchange view apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    view2131297323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolExchangeGoodsActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    target.banner = null;
    target.tvPrice = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvLabel3 = null;
    target.tvGoodsName = null;
    target.tvDesc = null;
    target.webContent = null;
    target.srcoll = null;
    target.ivBack = null;
    target.tvExchange = null;
    target.content = null;
    target.tvPicNum = null;

    // Listeners are detached through the stored views because the matching activity fields were
    // already set to null above.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
  }
}
