/*
 * Calls its OnLoginChangeListener when an intent with the action MAFConstans.BAFLOGINCHANGE
 * arrives; other actions are ignored, as is any intent when no listener is set.
 */
package com.telterex.dealer.broadcaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telterex.baflibrary.model.MAFConstans;

/**
 * 登录状态变化广播 ("gxxloginChange") 的接收者，收到后通知页面。
 */
public class LoginBroadcastReceiver extends BroadcastReceiver {

    private OnLoginChangeListener onLoginChangeListener;

    /**
     * Only one listener is kept: setting another replaces it, and null stops the callbacks.
     */
    public void setOnLoginChangeListener(OnLoginChangeListener onLoginChangeListener) {
        this.onLoginChangeListener = onLoginChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (MAFConstans.BAFLOGINCHANGE.equals(intent.getAction()) && onLoginChangeListener != null) {
            onLoginChangeListener.OnLoginChange();
        }
    }

    public interface OnLoginChangeListener {
        void OnLoginChange();
    }
}
