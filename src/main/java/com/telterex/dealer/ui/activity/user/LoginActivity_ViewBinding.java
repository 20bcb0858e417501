/*
 * Binds LoginActivity's view fields to views found by id and routes clicks on the privacy and
 * service texts to onViewClicked through debounced listeners. The clicked views are kept so unbind
 * can remove their listeners after it nulls the fields. unbind works once; a second call throws.
 */
package com.telterex.dealer.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept only so that unbind can detach the click listeners set in the constructor.
     */
    private View privacyClickView;
    private View serviceClickView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView then castView, rather than one typed lookup, because the untyped view
        // is also needed to attach the click listener.
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        privacyClickView = view;
        // DebouncingOnClickListener ignores a click that arrives before it re-enables itself, so a
        // double tap calls onViewClicked once; the activity's own fast-click check then applies as
        // well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        serviceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These fields only get bound here; LoginActivity sets their click and check listeners in
        // its initView.
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        target.evUserAccount = Utils.findRequiredViewAsType(source, R.id.ev_user_account, "field 'evUserAccount'", EditText.class);
        target.ecUserPassword = Utils.findRequiredViewAsType(source, R.id.ev_user_password, "field 'ecUserPassword'", EditText.class);
        target.btToLogin = Utils.findRequiredViewAsType(source, R.id.bt_to_login, "field 'btToLogin'", Button.class);
        target.tvToRegister = Utils.findRequiredViewAsType(source, R.id.tv_to_register, "field 'tvToRegister'", TextView.class);
        target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        target.tvFindID = Utils.findRequiredViewAsType(source, R.id.tv_find_id, "field 'tvFindID'", TextView.class);
        target.ivSeePassword = Utils.findRequiredViewAsType(source, R.id.iv_see_password, "field 'ivSeePassword'", CheckBox.class);
        target.rlWeixinLogin = Utils.findRequiredViewAsType(source, R.id.rl_weixin_login, "field 'rlWeixinLogin'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Fails on a second unbind so listeners are not cleared twice on views already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrivacy = null;
        target.tvService = null;
        target.cbCheck = null;
        target.evUserAccount = null;
        target.ecUserPassword = null;
        target.btToLogin = null;
        target.tvToRegister = null;
        target.tvForgetPassword = null;
        target.tvFindID = null;
        target.ivSeePassword = null;
        target.rlWeixinLogin = null;

        // Removing the listeners stops these views from calling into the activity after unbinding.
        privacyClickView.setOnClickListener(null);
        privacyClickView = null;
        serviceClickView.setOnClickListener(null);
        serviceClickView = null;

    }
}
