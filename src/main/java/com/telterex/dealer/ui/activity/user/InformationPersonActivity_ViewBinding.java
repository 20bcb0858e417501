/*
 * Binds the view fields of an InformationPersonActivity to the views it finds by id under a root
 * view, and sets those fields back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as the root and hands off to the two-argument constructor, which
 * does every lookup. unbind works once per binding: it drops the target reference first, then
 * nulls each field, so a second call fails instead of touching the activity again.
 */
package com.telterex.dealer.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telterex.dealer.R;

public class InformationPersonActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to tell that the bindings
     * were already cleared.
     */
    private InformationPersonActivity target;

    @UiThread
    public InformationPersonActivity_ViewBinding(InformationPersonActivity target) {
        // Lookups start at the decor view, so the activity's layout must be set before this runs
        // or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationPersonActivity_ViewBinding(InformationPersonActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not the
        // given class; the quoted field name only appears in that exception's message.
        target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", ImageView.class);
        target.llHeadPortrait = Utils.findRequiredViewAsType(source, R.id.ll_head_portrait, "field 'llHeadPortrait'", LinearLayout.class);
        target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", RelativeLayout.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.rbSexMale = Utils.findRequiredViewAsType(source, R.id.rb_sex_male, "field 'rbSexMale'", RadioButton.class);
        target.rbSexFemale = Utils.findRequiredViewAsType(source, R.id.rb_sex_female, "field 'rbSexFemale'", RadioButton.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvPhoneNumberModify = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_modify, "field 'tvPhoneNumberModify'", TextView.class);
        target.tvBindPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_number, "field 'tvBindPhoneNumber'", TextView.class);
        target.tvMemberId = Utils.findRequiredViewAsType(source, R.id.tv_member_id, "field 'tvMemberId'", TextView.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
        target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
        target.vipImage = Utils.findRequiredViewAsType(source, R.id.vip_image, "field 'vipImage'", ImageView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationPersonActivity target = this.target;
        // A second unbind throws rather than quietly nulling fields of an activity it no longer
        // tracks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released while the activity object may still be
        // alive.
        target.ivHeadPortrait = null;
        target.llHeadPortrait = null;
        target.llVip = null;
        target.rgSex = null;
        target.rbSexMale = null;
        target.rbSexFemale = null;
        target.tvBirthday = null;
        target.tvPhoneNumberModify = null;
        target.tvBindPhoneNumber = null;
        target.tvMemberId = null;
        target.etRealName = null;
        target.etIdNumber = null;
        target.vipName = null;
        target.vipImage = null;
        target.parent = null;
    }
}
