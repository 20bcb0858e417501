/*
 * Builds a rounded white card entirely in code: a title, a message row, a hairline and a row of
 * two equal-width buttons split by a thin divider. The constructor creates every view once and
 * keeps the ones that change in final fields, so each setter just rewrites one view. show() widens
 * the window after it appears. Both buttons share one onClick. With no listener set it dismisses;
 * otherwise it forwards the tapped side and its current text and leaves the dialog open.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telterex.dealer.R;

/**
 * Confirmation dialog: a title, an optional message and two buttons side by side. A tap on a
 * button reports 0 (left) or 1 (right) with the button's text; the listener decides whether to
 * dismiss. The views are built here, so every setter works before or after show().
 */
public class CommonTwoButtonDialog extends Dialog implements View.OnClickListener {

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView btLeft;
    private final TextView btRight;
    /**
     * Null until set. While it is null, a tap on either button only dismisses the dialog.
     */
    private OnCommonButtonClickListener onCommonButtonClickListener;

    public CommonTwoButtonDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        // Density turns dp into pixels throughout: at density 3 the 20 dp padding is 60 px and the
        // 10 dp corner radius is 30 px.
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        root.setBackground(background);

        int padding = (int) (20 * density);
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // The title has no bottom padding. The gap below it comes from the message's top padding
        // or, when the message is hidden, from the line's top margin.
        tvTitle.setPadding(padding, padding, padding, 0);
        root.addView(tvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tvContent = new TextView(context);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setLineSpacing(4 * density, 1f);
        tvContent.setPadding(padding, (int) (12 * density), padding, 0);
        // Hidden until a message is set.
        tvContent.setVisibility(View.GONE);
        root.addView(tvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Math.max keeps the line at least 1 px: at density 0.75 the cast gives 0, and at density
        // 2.75 it gives 2.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) density));
        lineParams.topMargin = padding;
        root.addView(line, lineParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (48 * density);
        btLeft = createButton(context, "取消", Color.parseColor("#666666"));
        btRight = createButton(context, "确定", Color.parseColor("#FC7362"));
        // Width 0 with weight 1 on both buttons splits whatever the divider leaves equally, e.g.
        // an 810 px row with a 3 px divider gives each button about 403 px.
        buttons.addView(btLeft, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        buttons.addView(divider, new LinearLayout.LayoutParams(Math.max(1, (int) density), LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(btRight, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        btLeft.setOnClickListener(this);
        btRight.setOnClickListener(this);
        setContentView(root);
    }

    /**
     * This is a plain centred TextView with no background; it acts as a button only through the
     * click listener set in the constructor.
     */
    private static TextView createButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setText(text);
        button.setTextColor(color);
        return button;
    }

    @Override
    public void show() {
        super.show();
        // 75% of the screen width, as high as the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The cast truncates, so a 1080 px screen gives 810 px, and a 1081 px screen also gives
        // 810 px.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.75f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setTvTitleText(String text) {
        tvTitle.setText(text);
    }

    public void setTvContentText(String text) {
        tvContent.setText(text);
        // Null and the empty string both hide the row, so the title then sits directly above the
        // line; any other text shows the row again.
        tvContent.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setTvContentTextColor(int color) {
        tvContent.setTextColor(color);
    }

    public void setBtLeftText(String text) {
        btLeft.setText(text);
    }

    public void setBtLeftTextColor(int color) {
        btLeft.setTextColor(color);
    }

    public void setBtRightText(String text) {
        btRight.setText(text);
    }

    public void setBtRightTextColor(int color) {
        btRight.setTextColor(color);
    }

    public void setOnCommonButtonClickListener(OnCommonButtonClickListener listener) {
        this.onCommonButtonClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (onCommonButtonClickListener == null) {
            dismiss();
            return;
        }
        // Views are compared by identity. Only btLeft and btRight have this listener, so no other
        // view reaches this point.
        if (v == btLeft) {
            // The text is read at tap time, so it reflects any setBtLeftText call made after
            // construction.
            onCommonButtonClickListener.onCommonButtonStatus(0, btLeft.getText().toString());
        } else if (v == btRight) {
            onCommonButtonClickListener.onCommonButtonStatus(1, btRight.getText().toString());
        }
    }

    /**
     * status 0 is the left button, 1 the right one; text is that button's text.
     */
    public interface OnCommonButtonClickListener {
        void onCommonButtonStatus(int status, String text);
    }
}
