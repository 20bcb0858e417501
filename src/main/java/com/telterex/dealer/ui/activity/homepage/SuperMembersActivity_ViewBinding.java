/*
 * Butter Knife binding for SuperMembersActivity that looks up its four bound views when
 * constructed and clears them on unbind, which may be called only once.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class SuperMembersActivity_ViewBinding implements Unbinder {
  private SuperMembersActivity target;

  @UiThread
  public SuperMembersActivity_ViewBinding(SuperMembersActivity target) {
    // The decor view is used as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperMembersActivity_ViewBinding(SuperMembersActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type, and names the field in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recycler_icon = Utils.findRequiredViewAsType(source, R.id.recycler_icon, "field 'recycler_icon'", RecyclerView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_left, "field 'image_back'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperMembersActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.recycler_icon = null;
    target.image_back = null;
    target.parent = null;
  }
}
