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
 * Rounded horizontal progress bar (进度条): a track in the undertone colour with the progress part
 * drawn over it from the left. Callers animate it by calling setCurrentProgress repeatedly.
 */
public class JinDuProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int undertoneColor = Color.parseColor("#F0F0F0");
    private int progressColor = Color.parseColor("#FC7362");
    private float current;
    private int max = 100;

    public JinDuProgressBar(Context context) {
        super(context);
    }

    public JinDuProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JinDuProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows current out of max, e.g. (17.5, 100) fills 17.5% of the width.
     */
    public void setCurrentProgress(float current, int max) {
        this.current = current;
        this.max = max;
        invalidate();
    }

    /**
     * Colour of the empty track and of the filled part.
     */
    public void setundertoneColor(int undertoneColor, int progressColor) {
        this.undertoneColor = undertoneColor;
        this.progressColor = progressColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        paint.setColor(undertoneColor);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (max <= 0 || current <= 0) {
            return;
        }
        float fraction = Math.min(1f, current / max);
        paint.setColor(progressColor);
        // Never narrower than the bar is high, so a small value still shows as a round dot.
        rect.set(0, 0, Math.max(height, width * fraction), height);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
