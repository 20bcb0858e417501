/*
 * Binds the four FootPrintActivity fields rvRecyclerview, rl_shanchu, shanchu and ckbQuanxuan to
 * views found by id under a root view, and sets them back to null in unbind.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class FootPrintActivity_ViewBinding implements Unbinder {
    private FootPrintActivity target;

    @UiThread
    public FootPrintActivity_ViewBinding(FootPrintActivity target) {
        // The decor view is the search root, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FootPrintActivity_ViewBinding(FootPrintActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class fails at once, with the quoted field name in the
        // error. The click listeners in initView need shanchu and ckbQuanxuan to be set here.
        target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
        target.rl_shanchu = Utils.findRequiredViewAsType(source, R.id.rl_shanchu, "field 'rl_shanchu'", RelativeLayout.class);
        target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", TextView.class);
        target.ckbQuanxuan = Utils.findRequiredViewAsType(source, R.id.ckb_quanxuan, "field 'ckbQuanxuan'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FootPrintActivity target = this.target;
        // Guards against a second unbind: target is cleared on the first call, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecyclerview = null;
        target.rl_shanchu = null;
        target.shanchu = null;
        target.ckbQuanxuan = null;
    }
}
