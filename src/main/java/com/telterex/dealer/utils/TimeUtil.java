/*
 * Formats the current device time as text using the default locale and time zone. The singleton
 * keeps no state.
 */
package com.telterex.dealer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当前时间的格式化
 */
public class TimeUtil {
    private static volatile TimeUtil timeUtil;

    private TimeUtil() {
    }

    public static TimeUtil getInstance() {
        if (timeUtil == null) {
            synchronized (TimeUtil.class) {
                if (timeUtil == null) {
                    timeUtil = new TimeUtil();
                }
            }
        }
        return timeUtil;
    }

    /**
     * 当前时间，例如 2024-05-01 08:30:00
     */
    public String getCurrentDate() {
        // A new formatter is created on every call because SimpleDateFormat is not thread-safe,
        // and a shared one would need locking.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * 当前年月，例如 2024-05
     */
    public String getYearAndMouth() {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
    }
}
