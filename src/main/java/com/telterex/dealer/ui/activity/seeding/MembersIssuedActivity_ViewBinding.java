/*
 * Connects each annotated view field of MembersIssuedActivity to the view with the matching id
 * under a root view, and clears those fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as that root. findRequiredViewAsType throws an exception naming
 * the field when a view is missing or of the wrong class. A layout that drops one of these ids
 * therefore fails at bind time rather than later.
 */
package com.telterex.dealer.ui.activity.seeding;

import android.view.View;
import android.widget.EditText;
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

public class MembersIssuedActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MembersIssuedActivity target;

  @UiThread
  public MembersIssuedActivity_ViewBinding(MembersIssuedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembersIssuedActivity_ViewBinding(MembersIssuedActivity target, View source) {
    this.target = target;

    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_commodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'tv_commodity'", TextView.class);
    target.layout_goods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'layout_goods'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.image_is_on_sale = Utils.findRequiredViewAsType(source, R.id.image_is_on_sale, "field 'image_is_on_sale'", TextView.class);
    // view_heng is declared as a plain View, so it is looked up without a type check.
    target.view_heng = Utils.findRequiredView(source, R.id.view_heng, "field 'view_heng'");
    target.tv_yuanjiao = Utils.findRequiredViewAsType(source, R.id.tv_yuanjiao, "field 'tv_yuanjiao'", TextView.class);
    target.tv_xianjia = Utils.findRequiredViewAsType(source, R.id.tv_xianjia, "field 'tv_xianjia'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_chongxin = Utils.findRequiredViewAsType(source, R.id.tv_chongxin, "field 'tv_chongxin'", TextView.class);
    target.tv_classify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tv_classify'", TextView.class);
    target.ll_commodity = Utils.findRequiredViewAsType(source, R.id.ll_commodity, "field 'll_commodity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembersIssuedActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so any later call sees the cleared state.
    this.target = null;

    target.ed_content = null;
    target.recycler = null;
    target.tv_commodity = null;
    target.layout_goods = null;
    target.image = null;
    target.image_is_on_sale = null;
    target.view_heng = null;
    target.tv_yuanjiao = null;
    target.tv_xianjia = null;
    target.tv_goods_name = null;
    target.tv_chongxin = null;
    target.tv_classify = null;
    target.ll_commodity = null;
  }
}
