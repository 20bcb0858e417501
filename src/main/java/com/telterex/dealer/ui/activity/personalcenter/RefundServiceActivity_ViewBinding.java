/*
 * Binds every @BindView field of RefundServiceActivity to its view by ID and clears them all again
 * on unbind. The one-argument constructor searches the whole window, and the two-argument one
 * searches the given root view. Each lookup is required, so the activity gets all of its views or
 * none.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class RefundServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private RefundServiceActivity target;

    @UiThread
    public RefundServiceActivity_ViewBinding(RefundServiceActivity target) {
        // Uses the window's decor view as the root, so the views are looked up in the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundServiceActivity_ViewBinding(RefundServiceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the ID is missing from the layout or the view is not
        // of the given class, so a layout change that drops or retypes a view fails here rather
        // than later.
        target.parent = Utils.findRequiredViewAsType(source,
                R.id.parent, "field 'parent'", LinearLayout.class);
        target.received = Utils.findRequiredViewAsType(source, R.id.received, "field 'received'", RadioButton.class);
        target.notReceived = Utils.findRequiredViewAsType(source, R.id.not_received, "field 'notReceived'", RadioButton.class);
        target.choice = Utils.findRequiredViewAsType(source, R.id.choice, "field 'choice'", TextView.class);
        target.refund_amount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'refund_amount'", TextView.class);
        target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", EditText.class);
        target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
        target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", ImageView.class);
        target.photo2 = Utils.findRequiredViewAsType(source, R.id.photo2, "field 'photo2'", ImageView.class);
        target.photo3 = Utils.findRequiredViewAsType(source, R.id.photo3, "field 'photo3'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.RefundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'RefundReason'", RelativeLayout.class);
        target.GoodsStatus = Utils.findRequiredViewAsType(source, R.id.goods_status, "field 'GoodsStatus'", RelativeLayout.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", RelativeLayout.class);
        target.RefundTitle = Utils.findRequiredViewAsType(source, R.id.refund_title, "field 'RefundTitle'", TextView.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.submission = Utils.findRequiredViewAsType(source, R.id.submission, "field 'submission'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        RefundServiceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that any later unbind call fails the null
        // check above.
        this.target = null;

        target.parent = null;
        target.received = null;
        target.notReceived = null;
        target.choice = null;
        target.refund_amount = null;
        target.explain = null;
        target.picture = null;
        target.photo1 = null;
        target.photo2 = null;
        target.photo3 = null;
        target.tvTitle = null;
        target.spec = null;
        target.rlAddress = null;
        target.RefundReason = null;
        target.GoodsStatus = null;
        target.amount = null;
        target.RefundTitle = null;
        target.reason = null;
        target.name = null;
        target.phone = null;
        target.address = null;
        target.submission = null;
    }
}
