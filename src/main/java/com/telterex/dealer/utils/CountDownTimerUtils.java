/*
 * A countdown for a get-code button: each tick disables the TextView and shows the seconds left,
 * and the finish callback enables it again.
 */
package com.telterex.dealer.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复可点。
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final Activity mActivity;
    private final TextView mTextView;

    /**
     * @param millisInFuture    倒计时总时长（毫秒）
     * @param countDownInterval 间隔（毫秒）
     */
    public CountDownTimerUtils(Activity activity, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mActivity = activity;
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Stops the timer once the activity is closing, so ticks no longer touch its view.
        if (mActivity.isFinishing()) {
            cancel();
            return;
        }
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // Rounds rather than truncates, e.g. 59,980 ms left gives 59.98, shown as 60s.
        mTextView.setText(Math.round(millisUntilFinished / 1000.0) + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
