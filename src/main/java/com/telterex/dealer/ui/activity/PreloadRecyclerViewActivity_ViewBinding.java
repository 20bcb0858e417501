/*
 * Binds PreloadRecyclerViewActivity's one view field for ButterKnife. The constructor looks up
 * preload_recylcerview under a root view and assigns it to the activity's public field. unbind
 * nulls both that field and the stored target.
 */
package com.telterex.dealer.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class PreloadRecyclerViewActivity_ViewBinding implements Unbinder {
    private PreloadRecyclerViewActivity target;

    @UiThread
    public PreloadRecyclerViewActivity_ViewBinding(PreloadRecyclerViewActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set. findRequiredViewAsType throws when the id is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreloadRecyclerViewActivity_ViewBinding(PreloadRecyclerViewActivity target, View source) {
        this.target = target;

        target.refreshPreLoadRecyclerView = Utils.findRequiredViewAsType(source, R.id.preload_recylcerview, "field 'refreshPreLoadRecyclerView'", SuperRefreshPreLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreloadRecyclerViewActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshPreLoadRecyclerView = null;
    }
}
