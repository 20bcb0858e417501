/*
 * Binds the single recycler field of RegisterRecordActivity by ID and clears it on unbind; the
 * lookup throws when the view is missing or of another class.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class RegisterRecordActivity_ViewBinding implements Unbinder {
    private RegisterRecordActivity target;

    @UiThread
    public RegisterRecordActivity_ViewBinding(RegisterRecordActivity target) {
        // The decor view root means the recycler is looked up in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterRecordActivity_ViewBinding(RegisterRecordActivity target, View source) {
        this.target = target;
        //list列表
        target.recycler = Utils.findRequiredViewAsType(source,
                R.id.recycler, "field 'recycler'", SuperRefreshRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RegisterRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind throw IllegalStateException.
        this.target = null;

        //list列表
        target.recycler = null;
    }
}
