/*
 * Draws an edit field with its own bottom rule instead of the stock background. The constructor
 * removes the background, fixes the field to one line and sets up a light grey paint about one
 * density-pixel thick. onDraw paints that rule after the text. getlineText returns the trimmed
 * content, or an empty string when there is no text.
 */
package com.telterex.dealer.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Single-line input drawn with a thin line under the text instead of a box.
 */
public class LineEdit extends AppCompatEditText {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineEdit(Context context) {
        this(context, null);
    }

    public LineEdit(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LineEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(Color.parseColor("#DCDCDC"));
        // The stroke is the screen density in pixels but never less than 1, so a screen with
        // density 0.75 still gets a visible 1 px rule.
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setBackground(null);
        setSingleLine(true);
    }

    /**
     * The typed text without surrounding blanks.
     */
    public String getlineText() {
        return getText() == null ? "" : getText().toString().trim();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rule is centred half a stroke above the bottom edge so it is not clipped. The canvas
        // is in scrolled content coordinates, so adding the scroll offsets keeps the rule at the
        // visible bottom when the text scrolls.
        float y = getHeight() - linePaint.getStrokeWidth() / 2 + getScrollY();
        canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, linePaint);
    }
}
