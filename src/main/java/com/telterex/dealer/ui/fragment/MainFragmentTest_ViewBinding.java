/*
 * Butter Knife binding that looks up the banner ImageView and the login Button in the fragment's
 * inflated view and assigns them to the fragment. unbind nulls both fields and refuses a second
 * call.
 */
package com.telterex.dealer.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class MainFragmentTest_ViewBinding implements Unbinder {
  private MainFragmentTest target;

  @UiThread
  public MainFragmentTest_ViewBinding(MainFragmentTest target, View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentTest target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.btLogin = null;
  }
}
