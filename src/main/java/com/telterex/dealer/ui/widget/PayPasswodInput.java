/*
 * Paints a six-cell code field over an EditText whose own text and background are never drawn.
 * onDraw strokes six equal boxes across the width and fills one dot per typed character. The
 * length filter caps input at six characters. Both onTextChanged and onSelectionChanged pull the
 * cursor to the end, so characters are only added or removed at the tail. Each text change
 * triggers a redraw and then notifies the optional listener.
 */
package com.telterex.dealer.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-digit payment password field. It draws six boxes with a dot for every digit typed instead
 * of the text, takes digits only and stops at six. The listener hears every change; the owner
 * reads getText() once it holds six digits.
 */
public class PayPasswodInput extends AppCompatEditText {

    private static final int PASSWORD_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    /**
     * Optional; while it is null, changes go unreported.
     */
    private onPasswordChangedListener listener;

    public PayPasswodInput(Context context) {
        this(context, null);
    }

    public PayPasswodInput(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PayPasswodInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#DCDCDC"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        // The numeric password type asks for a digit keyboard and marks the content as a password.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        // The cursor and long press are turned off because editing only happens at the end and
        // there is no visible text to select.
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
    }

    public void setOnPasswordChangedListener(onPasswordChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Typing always goes to the end, so the dots fill from the left.
        if (getSelectionEnd() != text.length()) {
            // setSelection triggers onSelectionChanged, which then finds the cursor already at the
            // end and does nothing more.
            setSelection(text.length());
        }
        // invalidate is needed because onDraw derives the number of dots from the text length.
        invalidate();
        if (listener != null) {
            listener.setPasswordChanged();
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        CharSequence text = getText();
        // Any cursor move or selection, such as a tap inside the field, collapses back to the end.
        // The check stops the reset from repeating once the cursor is already there.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke is inset on every side so the outer borders are not clipped at the view
        // edge.
        float half = borderPaint.getStrokeWidth() / 2;
        // Example: a width of 600 px gives six 100 px slots. With density 2 the stroke is 2, so
        // box i spans i*100+1 to (i+1)*100-1.
        float boxWidth = (float) getWidth() / PASSWORD_LENGTH;
        float height = getHeight();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            box.set(i * boxWidth + half, half, (i + 1) * boxWidth - half, height - half);
            canvas.drawRect(box, borderPaint);
        }
        // This is the count of typed characters; a null text draws the boxes only.
        int typed = getText() == null ? 0 : getText().length();
        // The dot radius is an eighth of the smaller box side, so a 100 x 80 box gives a radius of
        // 10.
        float radius = Math.min(boxWidth, height) / 8;
        for (int i = 0; i < typed; i++) {
            // Each dot sits at the centre of box i, so the dots fill from the left.
            canvas.drawCircle(i * boxWidth + boxWidth / 2, height / 2, radius, dotPaint);
        }
    }

    /**
     * Called after every change of the typed digits.
     */
    public interface onPasswordChangedListener {
        /**
         * Takes no arguments; the listener reads the password from the field itself.
         */
        void setPasswordChanged();
    }
}
