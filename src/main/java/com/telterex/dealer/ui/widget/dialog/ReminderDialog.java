/*
 * Builds a rounded consent card: a title, a scrollable body whose two bracketed names are tappable
 * spans, a hairline and two equal-width buttons. One listener field serves both the spans and the
 * buttons. Each reads it at tap time and does nothing while it is null. Back and outside taps are
 * blocked, and no click dismisses, so the card stays until the listener closes it. show() then
 * sets the window width.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telterex.dealer.R;

/**
 * First-start consent (温馨提示). The text links to the service agreement and the privacy policy;
 * the buttons report 1 for agree and 2 for decline. It cannot be cancelled: the listener decides
 * what happens and closes it.
 */
public class ReminderDialog extends Dialog implements View.OnClickListener {

    /**
     * Used both to build the body text and to find the span ranges with indexOf, so the words and
     * their links cannot drift apart.
     */
    private static final String USER_AGREEMENT = "《服务协议》";
    private static final String PRIVACY_POLICY = "《隐私政策》";
    /**
     * Shared by the link spans and the agree button.
     */
    private static final int LINK_COLOR = Color.parseColor("#FC7362");

    private final TextView tvDisagree;
    private final TextView tvAgree;
    private OnShareProductListener onShareProductListener;

    public ReminderDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        // Blocks the back key; the next line blocks taps outside.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        root.setBackground(background);

        TextView tvTitle = new TextView(context);
        tvTitle.setText("温馨提示");
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setPadding(padding, padding, padding, 0);
        root.addView(tvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView tvContent = new TextView(context);
        // No gravity is set, so the body is start-aligned, unlike the centred title.
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setLineSpacing(4 * density, 1f);
        tvContent.setText(getContentText());
        // Without LinkMovementMethod the two links would not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the coloured box drawn behind a tapped link.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        ScrollView scrollView = new ScrollView(context);
        scrollView.setPadding(padding, (int) (12 * density), padding, 0);
        // The text view sits alone inside the ScrollView, which accepts a single child.
        scrollView.addView(tvContent);
        // Zero height with weight 1 gives the scroll view whatever the title, line and buttons
        // leave. Those stay on screen and only the body scrolls.
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
        root.addView(scrollView, scrollParams);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // At least 1 px: at density 0.75 the cast alone would give 0.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) density));
        lineParams.topMargin = padding;
        root.addView(line, lineParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (48 * density);
        // Decline sits on the left in grey and agree on the right in the accent colour; onClick
        // tells them apart by identity.
        tvDisagree = createButton(context, "不同意", Color.parseColor("#999999"));
        tvAgree = createButton(context, "同意", LINK_COLOR);
        buttons.addView(tvDisagree, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        buttons.addView(divider, new LinearLayout.LayoutParams(Math.max(1, (int) density), LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(tvAgree, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tvDisagree.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        setContentView(root);
    }

    private static TextView createButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setText(text);
        button.setTextColor(color);
        return button;
    }

    /**
     * Both constants must stay in the text. If one were missing, indexOf would return -1 and
     * setSpan would reject the range. Each occurs once, so indexOf finds the only occurrence.
     */
    private SpannableString getContentText() {
        String text = "感谢您信任并使用我们的应用！我们非常重视您的个人信息和隐私保护。\n"
                + "在您使用前，请务必仔细阅读并充分理解" + USER_AGREEMENT + "和" + PRIVACY_POLICY
                + "的各项条款，包括我们如何收集、使用、存储和共享您的个人信息，以及您所享有的相关权利。\n"
                + "如您同意以上协议的全部内容，请点击“同意”开始使用我们的服务；点击“不同意”将退出应用。";
        SpannableString span = new SpannableString(text);
        // The span covers the brackets too: 《服务协议》 is 6 characters, so it runs from agreementStart
        // to agreementStart + 6.
        int agreementStart = text.indexOf(USER_AGREEMENT);
        // This is built during construction, before any listener can be set, which is why the
        // click reads the field rather than capturing a listener.
        span.setSpan(new LinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onShareProductListener != null) {
                    onShareProductListener.onUserAgreementClick();
                }
            }
        }, agreementStart, agreementStart + USER_AGREEMENT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int privacyStart = text.indexOf(PRIVACY_POLICY);
        span.setSpan(new LinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onShareProductListener != null) {
                    onShareProductListener.onPrivacyClick();
                }
            }
        }, privacyStart, privacyStart + PRIVACY_POLICY.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public void show() {
        super.show();
        // 80% of the screen width, as high as the text; on a small screen the text scrolls.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // A 1080 px screen gives 864 px after the truncating cast.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setOnShareProductListener(OnShareProductListener onShareProductListener) {
        this.onShareProductListener = onShareProductListener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, both buttons do nothing.
        if (onShareProductListener == null) {
            return;
        }
        // 1 reports agree and 2 decline; closing is left to the listener.
        if (v == tvAgree) {
            onShareProductListener.onShareClickItem(1);
        } else if (v == tvDisagree) {
            onShareProductListener.onShareClickItem(2);
        }
    }

    /**
     * Coloured, not underlined link text.
     */
    private abstract static class LinkSpan extends ClickableSpan {
        /**
         * Called when the link is drawn. Overriding it drops ClickableSpan's default underline and
         * link colour in favour of LINK_COLOR.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(LINK_COLOR);
            ds.setUnderlineText(false);
        }
    }

    /**
     * 接口回调
     */
    public interface OnShareProductListener {
        /**
         * 1 agree, 2 decline.
         */
        void onShareClickItem(int position);

        /**
         * Called from the 《隐私政策》 link.
         */
        void onPrivacyClick();

        /**
         * Called from the 《服务协议》 link.
         */
        void onUserAgreementClick();
    }
}
