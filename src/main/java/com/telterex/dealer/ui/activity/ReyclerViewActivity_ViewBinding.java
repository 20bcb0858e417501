/*
 * Binds ReyclerViewActivity's single view field for ButterKnife. The constructor finds
 * list_superrefreshrecyclerview under a root view and stores it in the activity. unbind clears
 * both the field and the target.
 */
package com.telterex.dealer.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class ReyclerViewActivity_ViewBinding implements Unbinder {
    private ReyclerViewActivity target;

    @UiThread
    public ReyclerViewActivity_ViewBinding(ReyclerViewActivity target) {
        // Searches from the decor view, so the content view must already contain the required id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReyclerViewActivity_ViewBinding(ReyclerViewActivity target, View source) {
        this.target = target;

        target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_superrefreshrecyclerview, "field 'refreshRecyclerView'", SuperRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReyclerViewActivity target = this.target;
        // Guards against unbinding twice, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshRecyclerView = null;
    }
}
