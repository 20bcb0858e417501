/*
 * Binds CommonProblemActivity's single recyclerview field to the view with id recyclerview and
 * clears it again in unbind. The search root is the window's decor view unless another root view
 * is passed in.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

/**
 * 常见问题
 */
public class CommonProblemActivity_ViewBinding implements Unbinder {
    private CommonProblemActivity target;

    @UiThread
    public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonProblemActivity_ViewBinding(CommonProblemActivity target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SuperRefreshPreLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonProblemActivity target = this.target;
        // Throws on a second unbind, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
    }
}
