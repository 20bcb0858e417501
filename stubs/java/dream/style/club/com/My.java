// Stand-in for the private library dream.style.club (class dream.style.club.com.My), not served by any registry: only the members this app calls.
package dream.style.club.com;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Small helpers: a debug log, a value callback (Result), reading and watching a number field
 * (input), the quantity stepper (handle) and a navigation-bar check (screen).
 */
public class My {

    private static final String TAG = "My";

    public static final Input input = new Input();
    public static final Handle handle = new Handle();
    public static final Screen screen = new Screen();

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * A value callback. It keeps the last value given to back, starting from initValue().
     * lessThan / moreThan report a value that fell below a minimum or above a maximum, with
     * that limit.
     */
    public abstract static class Result<T> {
        private T value;
        private boolean valueSet;

        protected abstract T initValue();

        private T current() {
            if (!valueSet) {
                value = initValue();
                valueSet = true;
            }
            return value;
        }

        public void back(T value) {
            this.value = value;
            this.valueSet = true;
        }

        public void lessThan(T value) {
        }

        public void moreThan(T value) {
        }
    }

    public static class Input {

        /**
         * When the user has finished typing in the field (an editor action such as Done, or the
         * field losing focus), leading zeros before other digits are cleared ("05" becomes "5")
         * and the text is given to result.back. Text set by code is not reported. Calling this
         * again for the same field (a recycled row) replaces the previous result.
         */
        public void checkInputAndBackClearStartWithZero(final EditText editText, final Result<String> result) {
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    back(editText, result);
                    return false;
                }
            });
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        back(editText, result);
                    }
                }
            });
        }

        private static void back(EditText editText, Result<String> result) {
            String text = editText.getText().toString().trim();
            String cleared = text;
            while (cleared.length() > 1 && cleared.charAt(0) == '0') {
                cleared = cleared.substring(1);
            }
            if (!cleared.equals(editText.getText().toString())) {
                editText.setText(cleared);
                editText.setSelection(cleared.length());
            }
            result.back(cleared);
        }

        /** The field's text as a whole number, or defaultValue when it is empty or not a number. */
        public int getInputNumber(TextView textView, int defaultValue) {
            String text = textView.getText() == null ? "" : textView.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return defaultValue;
            }
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    public static class Handle {

        /**
         * Quantity stepper. mode 1 adds one to number, mode 2 takes one away, mode 3 takes number
         * as it is (typed). A result below min calls result.lessThan(min), above max
         * result.moreThan(max); the quantity is then held at that limit. result.back gets the
         * quantity whenever it differs from the last one it was given.
         */
        public void updateIncreaseOrDecreaseNumber(int mode, int number, int min, int max, Result<Integer> result) {
            int target;
            if (mode == 1) {
                target = number + 1;
            } else if (mode == 2) {
                target = number - 1;
            } else {
                target = number;
            }
            if (target < min) {
                result.lessThan(min);
                target = min;
            } else if (target > max) {
                result.moreThan(max);
                target = max;
            }
            Integer last = result.current();
            if (last == null || last != target) {
                result.back(target);
            }
        }
    }

    public static class Screen {

        /** Whether the device shows an on-screen navigation bar. */
        public boolean checkDeviceHasNavigationBar(Context context) {
            Resources resources = context.getResources();
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            return id > 0 && resources.getBoolean(id);
        }
    }
}
