/*
 * Connects RedEnvelopesWebX5HtmlActivity to its layout through ButterKnife. Building the binding
 * looks up the ll_common_tecentweb_parent view under a root view and stores it in the activity's
 * linearLayout field. unbind() clears that field again.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class RedEnvelopesWebX5HtmlActivity_ViewBinding implements Unbinder {
  private RedEnvelopesWebX5HtmlActivity target;

  @UiThread
  public RedEnvelopesWebX5HtmlActivity_ViewBinding(RedEnvelopesWebX5HtmlActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be in
    // place or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedEnvelopesWebX5HtmlActivity_ViewBinding(RedEnvelopesWebX5HtmlActivity target,
      View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_tecentweb_parent, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopesWebX5HtmlActivity target = this.target;
    // A second unbind() throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
  }
}
