/*
 * Binds FindIDActivity's annotated fields to the views under a root and routes clicks on the
 * search and get-code views to onViewClicked. Both click handlers are DebouncingOnClickListener
 * instances, which drop a repeat click that arrives before the previous one has been handled. The
 * two clickable views are kept in fields so unbind() can remove their listeners. unbind() also
 * nulls the activity's fields and throws if called a second time.
 */
package com.telterex.dealer.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class FindIDActivity_ViewBinding implements Unbinder {
  private FindIDActivity target;

  /**
   * Held so unbind() can detach the click listener; the activity's own tv_search field is nulled
   * separately.
   */
  private View tvSearchView;

  private View tvGetCodeView;

  @UiThread
  public FindIDActivity_ViewBinding(FindIDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindIDActivity_ViewBinding(final FindIDActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener. The message names both for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindIDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tv_search = null;
    target.tv_hint = null;
    target.rvData = null;
    target.tvGetCode = null;
    target.etCode = null;

    // Removing the listeners drops the anonymous listeners' reference to the target activity,
    // which they captured at bind time.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
