/*
 * Binds the four view fields of OldAccountBindingActivity to views found by id under a root view,
 * and nulls them on unbind, which works only once.
 */
package com.telterex.dealer.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class OldAccountBindingActivity_ViewBinding implements Unbinder {
    private OldAccountBindingActivity target;

    @UiThread
    public OldAccountBindingActivity_ViewBinding(OldAccountBindingActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OldAccountBindingActivity_ViewBinding(OldAccountBindingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another class.
        target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
        target.etOldAccount = Utils.findRequiredViewAsType(source, R.id.et_old_account, "field 'etOldAccount'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OldAccountBindingActivity target = this.target;
        // A second unbind throws instead of repeating the nulling.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btSendCode = null;
        target.etOldAccount = null;
        target.etPassword = null;
        target.parent = null;
    }
}
