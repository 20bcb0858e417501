/*
 * Builds a rounded white card in a FrameLayout: a vertical column of title, message and pill
 * button, with a 40 dp "×" text overlaid on the top end corner. Both taps forward a string code to
 * myCallBack and neither dismisses. Back and outside taps are blocked, so the dialog stays until
 * the callback closes it. With no callback set, the taps do nothing. show() sets the window width.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telterex.dealer.R;
import com.telterex.dealer.model.GxnBean;
import com.telterex.dealer.ui.widget.MyCallBack;

/**
 * SVIP notice (note type 4): shows the note's title. The close mark reports "1", the "立即查看"
 * button reports "2"; the callback decides what follows and closes the dialog. It cannot be
 * cancelled otherwise.
 */
public class SVIPDailog extends Dialog {

    /**
     * Read at tap time, so it may be set after construction as long as it is set before the first
     * tap.
     */
    private MyCallBack myCallBack;

    public SVIPDailog(Context context, GxnBean.ListBean data) {
        super(context, R.style.CommonDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        // A FrameLayout lets the close mark sit on top of the content column rather than in its
        // flow.
        FrameLayout root = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        root.setBackground(background);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);

        TextView tvTitle = new TextView(context);
        tvTitle.setText("SVIP专享");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(Color.parseColor("#B8860B"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        content.addView(tvTitle);

        TextView tvContent = new TextView(context);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setTextColor(Color.parseColor("#333333"));
        tvContent.setLineSpacing(4 * density, 1f);
        // The 14 dp top and 18 dp bottom padding space the message between the title and the
        // button.
        tvContent.setPadding(0, (int) (14 * density), 0, (int) (18 * density));
        // A null data or a null note data leaves the message empty; its padding still keeps the
        // space.
        if (data != null && data.getNote_data() != null) {
            tvContent.setText(data.getNote_data().getTitle());
        }
        content.addView(tvContent);

        TextView btView = new TextView(context);
        btView.setText("立即查看");
        btView.setGravity(Gravity.CENTER);
        btView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btView.setTextColor(Color.WHITE);
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(Color.parseColor("#2D3741"));
        buttonBackground.setCornerRadius(20 * density);
        btView.setBackground(buttonBackground);
        content.addView(btView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        // The column is added before the close mark, so the mark is drawn above it and gets taps
        // in that corner first.
        root.addView(content);

        TextView ivClose = new TextView(context);
        ivClose.setText("×");
        ivClose.setGravity(Gravity.CENTER);
        ivClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        ivClose.setTextColor(Color.parseColor("#999999"));
        int closeSize = (int) (40 * density);
        // TOP | END puts the mark at the top right in a left-to-right layout and at the top left
        // in a right-to-left one.
        root.addView(ivClose, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myCallBack != null) {
                    // "1" is the close mark's code; the dialog stays open unless the callback
                    // dismisses it.
                    myCallBack.myBack("1");
                }
            }
        });
        btView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myCallBack != null) {
                    // "2" is the view button's code.
                    myCallBack.myBack("2");
                }
            }
        });
        setContentView(root);
    }

    public void setMyCallBack(MyCallBack myCallBack) {
        this.myCallBack = myCallBack;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // A 1080 px screen gives 810 px after the truncating cast, and the height follows the
        // content.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.75f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
