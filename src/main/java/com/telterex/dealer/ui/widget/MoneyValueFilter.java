package com.telterex.dealer.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most one decimal point and at most two decimals. A leading "." is
 * completed to "0.". Input that would break these rules is dropped.
 */
public class MoneyValueFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // The text as it would read after this edit.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.length() == 0) {
            return null;
        }
        if (!result.matches("[0-9.]*")) {
            return "";
        }
        int dot = result.indexOf('.');
        if (dot != result.lastIndexOf('.')) {
            return "";
        }
        if (dot >= 0 && result.length() - dot - 1 > DECIMAL_DIGITS) {
            return "";
        }
        if (dot == 0) {
            // ".5" becomes "0.5"; the zero goes in front of what is being typed.
            return dstart == 0 ? "0" + input : input;
        }
        return null;
    }
}
