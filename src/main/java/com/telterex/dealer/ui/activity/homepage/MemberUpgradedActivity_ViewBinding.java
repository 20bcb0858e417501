/*
 * Looks up the activity's recycler, back icon and parent layout by id, assigns them to its fields,
 * and clears them again on unbind. findRequiredViewAsType throws when a view is absent or of
 * another class, so the view tree must contain all three.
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

public class MemberUpgradedActivity_ViewBinding implements Unbinder {
    private MemberUpgradedActivity target;
    @UiThread
    public MemberUpgradedActivity_ViewBinding(MemberUpgradedActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberUpgradedActivity_ViewBinding(MemberUpgradedActivity target, View source) {
        this.target = target;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.image_back = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_left, "field 'image_back'", ImageView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberUpgradedActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recycler = null;
        target.image_back= null;
        target.parent = null;

    }
}
