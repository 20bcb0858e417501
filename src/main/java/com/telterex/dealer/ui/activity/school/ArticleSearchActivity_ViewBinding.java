/*
 * Looks up ArticleSearchActivity's ten @BindView views by id and assigns them to its fields, and
 * unbind clears them again. Each lookup requires the id to exist and the view to be of the
 * expected type, otherwise it fails. unbind sets every field to null and can run only once; a
 * second call throws IllegalStateException.
 */
package com.telterex.dealer.ui.activity.school;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.LineWrapRadioGroup;

public class ArticleSearchActivity_ViewBinding implements Unbinder {
  private ArticleSearchActivity target;

  @UiThread
  public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target, View source) {
    this.target = target;

    // The text argument names the field in the error message if this lookup fails.
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", LinearLayout.class);
    target.historical_record = Utils.findRequiredViewAsType(source, R.id.historical_record, "field 'historical_record'", LineWrapRadioGroup.class);
    target.hot_search = Utils.findRequiredViewAsType(source, R.id.hot_search, "field 'hot_search'", LineWrapRadioGroup.class);
    target.rlHistorical = Utils.findRequiredViewAsType(source, R.id.rl_historical, "field 'rlHistorical'", RelativeLayout.class);
    target.rlHot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", ImageView.class);
    target.yingcang = Utils.findRequiredViewAsType(source, R.id.yingcang, "field 'yingcang'", ImageView.class);
    target.tv_wenzi = Utils.findRequiredViewAsType(source, R.id.tv_wenzi, "field 'tv_wenzi'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSearchActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.searchBox = null;
    target.historical_record = null;
    target.hot_search = null;
    target.rlHistorical = null;
    target.rlHot = null;
    target.shanchu = null;
    target.yingcang = null;
    target.tv_wenzi = null;
    target.input = null;
    target.search = null;
  }
}
