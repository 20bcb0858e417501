/*
 * Looks up the six bound views of ApplyBackSaleActivity under a root view, by default the window's
 * decor view, and stores them in its fields; unbind clears them. A missing id or wrong view type
 * makes the constructor fail with the field named in the message. Calling unbind twice throws
 * IllegalStateException.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class ApplyBackSaleActivity_ViewBinding implements Unbinder {
  private ApplyBackSaleActivity target;

  @UiThread
  public ApplyBackSaleActivity_ViewBinding(ApplyBackSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBackSaleActivity_ViewBinding(ApplyBackSaleActivity target, View source) {
    this.target = target;

    target.refund = Utils.findRequiredViewAsType(source, R.id.refund, "field 'refund'", RelativeLayout.class);
    target.ReturnGoods = Utils.findRequiredViewAsType(source, R.id.return_goods, "field 'ReturnGoods'", RelativeLayout.class);
    target.Exchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'Exchange'", RelativeLayout.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and clears it before nulling the fields, so a repeat call is caught by the
    // check below.
    ApplyBackSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refund = null;
    target.ReturnGoods = null;
    target.Exchange = null;
    target.picture = null;
    target.tvTitle = null;
    target.spec = null;
  }
}
