/*
 * Binds the seven views that MyGiftVoucherActivity uses for its banner and rows, and nulls them
 * again on unbind. Each findRequiredViewAsType call throws if its id is absent from the view tree
 * or the view has another class, so the activity's layout must contain every one. unbind may run
 * once; a second call throws because target is already null.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class MyGiftVoucherActivity_ViewBinding implements Unbinder {
    private MyGiftVoucherActivity target;

    @UiThread
    public MyGiftVoucherActivity_ViewBinding(MyGiftVoucherActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyGiftVoucherActivity_ViewBinding(MyGiftVoucherActivity target, View source) {
        // Stored so unbind can find the activity and detect a repeat call.
        this.target = target;

        target.rlActivityMessage = Utils.findRequiredViewAsType(source, R.id.rl_activity_message, "field 'rlActivityMessage'", RelativeLayout.class);
        target.rlOpeningNotice = Utils.findRequiredViewAsType(source, R.id.rl_opening_notice, "field 'rlOpeningNotice'", RelativeLayout.class);
        target.rlCommonProblem = Utils.findRequiredViewAsType(source, R.id.rl_common_problem, "field 'rlCommonProblem'", RelativeLayout.class);
        target.rlOnlineService = Utils.findRequiredViewAsType(source, R.id.rl_online_service, "field 'rlOnlineService'", RelativeLayout.class);
        target.rlSystemMessage = Utils.findRequiredViewAsType(source, R.id.rl_system_message, "field 'rlSystemMessage'", RelativeLayout.class);
        target.tvOpeningNotice = Utils.findRequiredViewAsType(source, R.id.tv_opening_notice, "field 'tvOpeningNotice'", TextView.class);
        target.ivIgnoreNotice = Utils.findRequiredViewAsType(source, R.id.iv_ignore_notice, "field 'ivIgnoreNotice'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGiftVoucherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same seven fields the constructor set; a binding added above needs a matching
        // null here.
        target.rlActivityMessage = null;
        target.rlOpeningNotice = null;
        target.rlCommonProblem = null;
        target.rlOnlineService = null;
        target.rlSystemMessage = null;
        target.tvOpeningNotice = null;
        target.ivIgnoreNotice = null;
    }
}
