/*
 * Binds the message center's 18 views from the view tree to the activity's fields and clears them
 * again on unbind. Each lookup uses findRequiredViewAsType, which throws if the id is missing or
 * the view is not of the given class; the quoted field name goes into that error message. Lookups
 * run in one constructor, so a failure part way leaves the earlier fields already set. unbind
 * nulls the same 18 fields and may run only once.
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

public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;
    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        // Stored so unbind knows which activity to clear and can tell whether it already ran.
        this.target = target;
        // The banner: its container, the text that opens settings, and the ignore icon.
        target.rlOpeningNotice = Utils.findRequiredViewAsType(source, R.id.rl_opening_notice, "field 'rlOpeningNotice'", RelativeLayout.class);
        target.tvOpeningNotice = Utils.findRequiredViewAsType(source, R.id.tv_opening_notice, "field 'tvOpeningNotice'", TextView.class);
        target.ivIgnoreNotice = Utils.findRequiredViewAsType(source, R.id.iv_ignore_notice, "field 'ivIgnoreNotice'", ImageView.class);
        // Activity-message row: container, badge, title and content. Each field is assigned on its
        // own, so the order of lookups does not change the result.
        target.rlActivityMessage = Utils.findRequiredViewAsType(source, R.id.rl_activity_message, "field 'rlActivityMessage'", RelativeLayout.class);
        target.tv_active_message = Utils.findRequiredViewAsType(source, R.id.tv_active_message, "field 'tv_active_message'", TextView.class);
        target.tv_title_active_message = Utils.findRequiredViewAsType(source, R.id.tv_title_active_message, "field 'tv_title_active_message'", TextView.class);
        target.tv_content_active_message = Utils.findRequiredViewAsType(source, R.id.tv_content_active_message, "field 'tv_content_active_message'", TextView.class);
        // The common-problem row has only a title and content, no badge.
        target.rlCommonProblem = Utils.findRequiredViewAsType(source, R.id.rl_common_problem, "field 'rlCommonProblem'", RelativeLayout.class);
        target.tv_title_standard_question = Utils.findRequiredViewAsType(source, R.id.tv_title_standard_question, "field 'tv_title_standard_question'", TextView.class);
        target.tv_content_standard_question = Utils.findRequiredViewAsType(source, R.id.tv_content_standard_question, "field 'tv_content_standard_question'", TextView.class);
        // Online-service row, followed by the system-message row, each with container, badge,
        // title and content.
        target.rlOnlineService = Utils.findRequiredViewAsType(source, R.id.rl_online_service, "field 'rlOnlineService'", RelativeLayout.class);
        target.tv_online_customer_service = Utils.findRequiredViewAsType(source, R.id.tv_online_customer_service, "field 'tv_online_customer_service'", TextView.class);
        target.tv_title_online_customer_service = Utils.findRequiredViewAsType(source, R.id.tv_title_online_customer_service, "field 'tv_title_online_customer_service'", TextView.class);
        target.tv_content_online_customer_service = Utils.findRequiredViewAsType(source, R.id.tv_content_online_customer_service, "field 'tv_content_online_customer_service'", TextView.class);
        target.rlSystemMessage = Utils.findRequiredViewAsType(source, R.id.rl_system_message, "field 'rlSystemMessage'", RelativeLayout.class);
        target.tv_system_messages = Utils.findRequiredViewAsType(source, R.id.tv_system_messages, "field 'tv_system_messages'", TextView.class);
        target.tv_title_system_messages = Utils.findRequiredViewAsType(source, R.id.tv_title_system_messages, "field 'tv_title_system_messages'", TextView.class);
        target.tv_content_system_messages = Utils.findRequiredViewAsType(source, R.id.tv_content_system_messages, "field 'tv_content_system_messages'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCenterActivity target = this.target;
        // A null target means unbind already ran; throwing stops a double clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that the check above holds for any later
        // call.
        this.target = null;
        // Must list the same fields the constructor sets; a binding added there needs a matching
        // null here so the activity stops holding that view.
        target.rlOpeningNotice = null;
        target.tvOpeningNotice = null;
        target.ivIgnoreNotice = null;
        target.rlActivityMessage = null;
        target.tv_active_message = null;
        target.tv_title_active_message = null;
        target.tv_content_active_message = null;
        target.rlCommonProblem = null;
        target.tv_title_standard_question = null;
        target.tv_content_standard_question = null;
        target.rlOnlineService = null;
        target.tv_online_customer_service = null;
        target.tv_title_online_customer_service = null;
        target.tv_content_online_customer_service = null;
        target.rlSystemMessage = null;
        target.tv_system_messages = null;
        target.tv_title_system_messages = null;
        target.tv_content_system_messages = null;
    }
}
