/*
 * Connects the eleven view fields of SearchByArticleActivity to their layout ids through
 * ButterKnife. The constructor looks each id up under a root view and stores the view, cast to the
 * field's type, in the matching activity field. unbind() then sets every one of those fields to
 * null, so the activity no longer holds the views.
 */
package com.telterex.dealer.ui.activity.homepage;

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

public class SearchByArticleActivity_ViewBinding implements Unbinder {
  private SearchByArticleActivity target;

  @UiThread
  public SearchByArticleActivity_ViewBinding(SearchByArticleActivity target) {
    // Looks the views up under the window's decor view, so the activity's layout must be set
    // before the binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchByArticleActivity_ViewBinding(SearchByArticleActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes construction fail,
    // with the quoted field name in the message.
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
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchByArticleActivity target = this.target;
    // A binding can be cleared only once. The target is set to null first, so a second unbind()
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not use these fields after unbind, because they are set back to null.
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
    target.tvSearchType = null;
  }
}
