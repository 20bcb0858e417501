/*
 * One shared instance keeps the time of the last accepted click and rejects any click within 500
 * ms of it.
 */
package com.telterex.dealer.utils;

import android.os.SystemClock;

/**
 * 防止重复点击：两次点击间隔小于 MIN_CLICK_DELAY_TIME 时，后一次算作快速点击。
 */
public class FastClickUtils {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static volatile FastClickUtils fastClickUtils;

    /**
     * 上次有效点击的时间，尚无点击时为 -1
     */
    private long lastClickTime = -1;

    private FastClickUtils() {
    }

    public static FastClickUtils getInstance() {
        if (fastClickUtils == null) {
            synchronized (FastClickUtils.class) {
                if (fastClickUtils == null) {
                    fastClickUtils = new FastClickUtils();
                }
            }
        }
        return fastClickUtils;
    }

    /**
     * @return true 表示距上次有效点击不足 500 毫秒，这次点击应被忽略
     */
    public synchronized boolean isFastClick() {
        // elapsedRealtime is not affected by changes to the wall clock.
        long currentClickTime = SystemClock.elapsedRealtime();
        if (lastClickTime != -1 && currentClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        // Only accepted clicks move the timestamp: clicks at 0, 300 and 600 ms give false, true,
        // false, since 600 − 0 ≥ 500.
        lastClickTime = currentClickTime;
        return false;
    }
}
