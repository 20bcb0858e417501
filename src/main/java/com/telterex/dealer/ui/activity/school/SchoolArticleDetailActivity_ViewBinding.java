/*
 * Fills fourteen fields of a SchoolArticleDetailActivity by finding each id under a root view: two
 * containers, the smtt SDK WebView, a refreshing list, a NestedScrollView, and the text and image
 * views for title, description, counts, share and times. unbind sets them all back to null. No
 * listeners are involved, so binding and unbinding touch only fields.
 */
package com.telterex.dealer.ui.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.tencent.smtt.sdk.WebView;

public class SchoolArticleDetailActivity_ViewBinding implements Unbinder {
  private SchoolArticleDetailActivity target;

  @UiThread
  public SchoolArticleDetailActivity_ViewBinding(SchoolArticleDetailActivity target) {
    // Searching from the decor view requires the activity's layout to be set before this binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolArticleDetailActivity_ViewBinding(SchoolArticleDetailActivity target, View source) {
    this.target = target;

    // Any missing id or wrong view class stops construction with an exception, leaving every later
    // field in this list unset.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The field has the SDK's WebView type, so the view at web_content must be that class rather
    // than the platform WebView, or the cast check throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebView'", WebView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", SuperRefreshPreLoadRecyclerView.class);
    target.srcoll = Utils.findRequiredViewAsType(source, R.id.srcoll, "field 'srcoll'", NestedScrollView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvLearnNum = Utils.findRequiredViewAsType(source, R.id.tv_learn_num, "field 'tvLearnNum'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_learn_time, "field 'tvLearnTime'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvLearnedTime = Utils.findRequiredViewAsType(source, R.id.tv_learned_time, "field 'tvLearnedTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolArticleDetailActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared here, because no listeners were set; after this, activity code must
    // not touch these views through its fields.
    target.content = null;
    target.llContent = null;
    target.mWebView = null;
    target.rvData = null;
    target.srcoll = null;
    target.text = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvLearnNum = null;
    target.tvIntegral = null;
    target.tvShare = null;
    target.tvLearnTime = null;
    target.ivPic = null;
    target.tvLearnedTime = null;
  }
}
