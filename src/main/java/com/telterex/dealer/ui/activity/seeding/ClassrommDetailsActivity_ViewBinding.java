/*
 * Finds twenty views in the ClassrommDetailsActivity layout by resource id, assigns them to the
 * activity's fields, and sets them back to null on unbind. The one-argument constructor searches
 * the window's decor view. The two-argument constructor looks up each view in the given root and
 * throws if an id is missing or has an incompatible type. A binding can be cleared only once.
 */
package com.telterex.dealer.ui.activity.seeding;

import android.view.View;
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

public class ClassrommDetailsActivity_ViewBinding implements Unbinder {
  /**
   * A non-null target means the views are still bound; unbind sets it to null.
   */
  private ClassrommDetailsActivity target;

  @UiThread
  public ClassrommDetailsActivity_ViewBinding(ClassrommDetailsActivity target) {
    // The search starts at the decor view, so the activity's content view must already be set when
    // this runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassrommDetailsActivity_ViewBinding(ClassrommDetailsActivity target, View source) {
    this.target = target;

    // The quoted description appears in the exception raised when the view is missing, so a
    // failure names the field.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_fenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tv_fenxiang'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.layout_goods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'layout_goods'", RelativeLayout.class);
    target.tv_yuanjiao = Utils.findRequiredViewAsType(source, R.id.tv_yuanjiao, "field 'tv_yuanjiao'", TextView.class);
    target.tv_xianjia = Utils.findRequiredViewAsType(source, R.id.tv_xianjia, "field 'tv_xianjia'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    // Bound as a TextView, so the layout must give this id a TextView or a subclass.
    target.image_is_on_sale = Utils.findRequiredViewAsType(source, R.id.image_is_on_sale, "field 'image_is_on_sale'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.view_heng = Utils.findRequiredView(source, R.id.view_heng, "field 'view_heng'");
    target.tv_goumai = Utils.findRequiredViewAsType(source, R.id.tv_goumai, "field 'tv_goumai'", TextView.class);
    target.tv_save_material = Utils.findRequiredViewAsType(source, R.id.tv_save_material, "field 'tv_save_material'", TextView.class);
    target.tv_duplicate_copy = Utils.findRequiredViewAsType(source, R.id.tv_duplicate_copy, "field 'tv_duplicate_copy'", TextView.class);
    target.tv_copy_the_password = Utils.findRequiredViewAsType(source, R.id.tv_copy_the_password, "field 'tv_copy_the_password'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.image_touxiang = Utils.findRequiredViewAsType(source, R.id.image_touxiang, "field 'image_touxiang'", ImageView.class);
    // Only the RecyclerView is bound here; nothing in this class sets up its adapter or layout
    // manager.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.layout_cause = Utils.findRequiredViewAsType(source, R.id.layout_cause, "field 'layout_cause'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassrommDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the binding already counts as released.
    this.target = null;

    // After this point, activity code that reads these fields gets null and must not touch the
    // views.
    target.parent = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_fenxiang = null;
    target.tv_content = null;
    target.layout_goods = null;
    target.tv_yuanjiao = null;
    target.tv_xianjia = null;
    target.tv_goods_name = null;
    target.image_is_on_sale = null;
    target.view_heng = null;
    target.tv_goumai = null;
    target.tv_save_material = null;
    target.tv_duplicate_copy = null;
    target.tv_copy_the_password = null;
    target.image = null;
    target.image_touxiang = null;
    target.recycler = null;
    target.tv_reason = null;
    target.layout_cause = null;
  }
}
