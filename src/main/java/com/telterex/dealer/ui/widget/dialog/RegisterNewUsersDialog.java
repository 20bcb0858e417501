/*
 * Builds a centred white card with a fixed title and tip, the reward string in large bold accent
 * text, and a full-width pill button that dismisses. Nothing is shown until the caller calls
 * show(); its override then sets the window width. No listener is exposed. Back, the button and a
 * tap outside all just close it.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telterex.dealer.R;

/**
 * New-user reward notice: shows the reward given for registering (e.g. "+5积分") and closes on
 * "我知道了" or a tap outside.
 */
public class RegisterNewUsersDialog extends Dialog {

    public RegisterNewUsersDialog(Activity activity, String reward) {
        super(activity, R.style.CommonDialog);
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Centres the wrap-content title, tip and reward horizontally within the padded card.
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        root.setBackground(background);

        TextView tvTitle = new TextView(activity);
        tvTitle.setText("注册成功");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(tvTitle);

        TextView tvTips = new TextView(activity);
        tvTips.setText("新人专享奖励已发放到您的账户");
        tvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTips.setTextColor(Color.parseColor("#666666"));
        tvTips.setPadding(0, (int) (10 * density), 0, 0);
        root.addView(tvTips);

        TextView tvReward = new TextView(activity);
        // The reward is shown as passed; null leaves the row empty but keeps its padding.
        tvReward.setText(reward);
        tvReward.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        tvReward.setTextColor(Color.parseColor("#FC7362"));
        tvReward.setTypeface(Typeface.DEFAULT_BOLD);
        tvReward.setPadding(0, (int) (12 * density), 0, (int) (16 * density));
        root.addView(tvReward);

        TextView btKnow = new TextView(activity);
        btKnow.setText("我知道了");
        btKnow.setGravity(Gravity.CENTER);
        btKnow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btKnow.setTextColor(Color.WHITE);
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(Color.parseColor("#FC7362"));
        // A radius of half the 40 dp height gives fully round ends.
        buttonBackground.setCornerRadius(20 * density);
        btKnow.setBackground(buttonBackground);
        // MATCH_PARENT width fills the card inside its 20 dp padding on each side.
        root.addView(btKnow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        btKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is the only action; nothing is reported to the caller.
                dismiss();
            }
        });

        setContentView(root);
        // Back also closes it, since cancelable is left at its default.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // This runs after super.show() on the shown window. A 1080 px screen gives 810 px after
        // the truncating cast, and the height follows the content.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.75f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
