/*
 * Binds SannerActivity's scanner view for ButterKnife. The constructor finds sanner_zxingview
 * under a root view and stores it in mZXingView. unbind clears that field and the target.
 */
package com.telterex.dealer.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.telterex.dealer.R;

public class SannerActivity_ViewBinding implements Unbinder {
    private SannerActivity target;

    @UiThread
    public SannerActivity_ViewBinding(SannerActivity target) {
        // Uses the decor view as root, so the layout must already be set; a missing id throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SannerActivity_ViewBinding(SannerActivity target, View source) {
        this.target = target;

        target.mZXingView = Utils.findRequiredViewAsType(source, R.id.sanner_zxingview, "field 'mZXingView'", ZXingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SannerActivity target = this.target;
        // Throws on a second unbind, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mZXingView = null;
    }
}
