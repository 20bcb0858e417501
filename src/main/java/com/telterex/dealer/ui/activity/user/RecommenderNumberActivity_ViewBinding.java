/*
 * Binds the send button, the recommender input and the parent layout into
 * RecommenderNumberActivity from the window decor view or a given root. unbind() clears all three
 * fields once and throws on a second call.
 */
package com.telterex.dealer.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class RecommenderNumberActivity_ViewBinding implements Unbinder {
  private RecommenderNumberActivity target;

  @UiThread
  public RecommenderNumberActivity_ViewBinding(RecommenderNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommenderNumberActivity_ViewBinding(RecommenderNumberActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type, so a layout without one
    // of these ids fails right away.
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    target.etRecommender = Utils.findRequiredViewAsType(source, R.id.et_recommender, "field 'etRecommender'", EditText.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommenderNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSendCode = null;
    target.etRecommender = null;
    target.parent = null;
  }
}
