package com.telterex.dealer.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * Image span for pictures inside HTML text. TextView adds lineSpacingExtra below every line,
 * including a line that holds an image, so a plain ImageSpan ends up off-centre in its line. This
 * span draws the picture centred in the line box minus that extra spacing.
 */
public class StickerSpan extends ImageSpan {

    private final int lineSpacingExtra;

    public StickerSpan(Drawable drawable, int verticalAlignment, int lineSpacingExtra) {
        super(drawable, verticalAlignment);
        this.lineSpacingExtra = lineSpacingExtra;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        // Centred in the line box without the extra spacing TextView adds at its bottom.
        int lineHeight = bottom - top - lineSpacingExtra;
        int transY = top + (lineHeight - drawable.getBounds().height()) / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
