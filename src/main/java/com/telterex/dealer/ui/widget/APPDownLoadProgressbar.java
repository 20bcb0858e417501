/*
 * Custom drawn bar for download progress. setCurrentValue stores the byte counts and invalidates;
 * onDraw then paints a full rounded track, a filled part proportional to the percentage from
 * percent, and the percentage text centred on top.
 */
package com.telterex.dealer.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Download progress of the app update: a rounded bar filled to current/max, with the percentage
 * written in its middle.
 */
public class APPDownLoadProgressbar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private long current;
    private long max;

    public APPDownLoadProgressbar(Context context) {
        this(context, null);
    }

    public APPDownLoadProgressbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public APPDownLoadProgressbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#F0F0F0"));
        progressPaint.setColor(Color.parseColor("#FC7362"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is 10 scaled pixels, so it follows the user's font size setting.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * current bytes out of max; a max of 0 or less draws an empty bar.
     */
    public void setCurrentValue(long current, long max) {
        this.current = current;
        this.max = max;
        invalidate();
    }

    /**
     * Whole percent done, 0 to 100.
     */
    private int percent() {
        if (max <= 0) {
            return 0;
        }
        // Current is clamped to 0..max before scaling, and long arithmetic avoids overflow for
        // large files; e.g. 512 of 2048 bytes gives 512 * 100 / 2048 = 25, and a current above max
        // shows 100.
        return (int) (Math.min(Math.max(current, 0), max) * 100 / max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        int percent = percent();
        // At 0 percent only the track is drawn.
        if (percent > 0) {
            // The fill is at least as wide as the bar is high, so small values show as a round
            // cap; e.g. width 300 at 25 percent gives 75.
            rect.set(0, 0, Math.max(height, width * percent / 100f), height);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts by half the ascent and descent sum so the text is vertically centred on the bar's
        // middle line.
        float baseline = height / 2 - (fm.ascent + fm.descent) / 2;
        canvas.drawText(percent + "%", width / 2, baseline, textPaint);
    }
}
