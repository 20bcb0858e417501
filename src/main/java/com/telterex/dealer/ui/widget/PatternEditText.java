/*
 * Keeps a digit field grouped in fours. A TextWatcher rebuilds the text from its digits after
 * every edit and writes it back only when it differs. The formatting flag stops that replace from
 * re-entering the watcher. The cursor is put back behind the same count of digits it followed
 * before, so editing in the middle does not jump to the end.
 */
package com.telterex.dealer.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Bank card number input: digits only, shown in groups of four ("6222 0000 1111 2222"). getText()
 * returns the text with the spaces; callers strip them.
 */
public class PatternEditText extends AppCompatEditText {

    private static final int GROUP = 4;
    /**
     * This is the digit cap. With one space per group, the field allows 23 + 23 / 4 = 23 + 5 = 28
     * characters, because the division is integer.
     */
    private static final int MAX_DIGITS = 23;

    /**
     * True while the watcher writes its own result, so the text change that write causes is
     * ignored.
     */
    private boolean formatting;

    public PatternEditText(Context context) {
        this(context, null);
    }

    public PatternEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PatternEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Number keyboard; the accepted characters include the group separator.
        setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
        // digits plus one space per group
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS + MAX_DIGITS / GROUP)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // Text already in four-digit groups is left alone, which also ends the rewriting
                // after a single pass.
                String formatted = format(s.toString());
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    // Keeps the cursor behind the same number of digits as before.
                    int digitsBeforeCursor = countDigits(s.subSequence(0, Math.max(0, getSelectionEnd())).toString());
                    s.replace(0, s.length(), formatted);
                    // Example: typing 5 after "1234" gives "12345" with 5 digits before the
                    // cursor. The formatted text is "1234 5", and cursorFor reaches the fifth
                    // digit at index 5 and returns 6, the end.
                    setSelection(cursorFor(formatted, digitsBeforeCursor));
                    formatting = false;
                }
            }
        });
    }

    private static String format(String text) {
        // Spaces and any other non-digits are dropped, so pasted text with other separators is
        // regrouped too.
        String digits = text.replaceAll("[^0-9]", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before the digits at zero-based indexes 4, 8, 12 and so on, never at
            // the start or the end.
            if (i > 0 && i % GROUP == 0) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    private static int countDigits(String text) {
        return text.replaceAll("[^0-9]", "").length();
    }

    private static int cursorFor(String formatted, int digits) {
        // Zero digits before the cursor puts the cursor at the very start.
        if (digits <= 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (Character.isDigit(formatted.charAt(i)) && ++seen == digits) {
                // Returns the index just after the matching digit, which is before the following
                // space if there is one.
                return i + 1;
            }
        }
        // When there are fewer digits than asked for, the cursor goes to the end.
        return formatted.length();
    }
}
