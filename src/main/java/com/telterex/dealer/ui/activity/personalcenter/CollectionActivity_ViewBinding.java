/*
 * Binds the @BindView fields of CollectionActivity to their views when constructed and sets them
 * back to null on unbind. A binder serves a single activity, held in target, and unbind may run
 * only once.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Without an explicit source view, lookups cover the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    // Every lookup is required; a missing id or a view of another class throws with the field's
    // name in the message.
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", LinearLayout.class);
    target.tvAllMerchandise = Utils.findRequiredViewAsType(source, R.id.tv_all_merchandise, "field 'tvAllMerchandise'", TextView.class);
    target.tvTabInvalid = Utils.findRequiredViewAsType(source, R.id.tv_tab_invalid, "field 'tvTabInvalid'", TextView.class);
    target.tvTabReduction = Utils.findRequiredViewAsType(source, R.id.tv_tab_reduction, "field 'tvTabReduction'", TextView.class);
    target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // cb_checkall must be a CheckBox in the layout, since the activity calls setChecked and
    // isChecked on it.
    target.cb_checkall = Utils.findRequiredViewAsType(source, R.id.cb_checkall, "field 'cb_checkall'", CheckBox.class);
    target.checkall_txtv = Utils.findRequiredViewAsType(source, R.id.checkall_txtv, "field 'checkall_txtv'", TextView.class);
    target.btn_buy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btn_buy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // Because target is nulled right after this check, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is reset to null so the activity stops holding its views after unbinding.
    target.rlTab = null;
    target.tvAllMerchandise = null;
    target.tvTabInvalid = null;
    target.tvTabReduction = null;
    target.rvCollection = null;
    target.ivNoData = null;
    target.layout = null;
    target.cb_checkall = null;
    target.checkall_txtv = null;
    target.btn_buy = null;
  }
}
