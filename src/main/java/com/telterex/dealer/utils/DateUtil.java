/*
 * Formats and parses dates with the device's default locale and time zone; second timestamps are
 * multiplied by 1000 before formatting, while dataFomat takes milliseconds directly.
 */
package com.telterex.dealer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与转换。服务器的时间戳都是秒；dataFomat 接收毫秒。
 */
public class DateUtil {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static String format(Date date, String pattern) {
        // A new SimpleDateFormat per call, so no formatter state is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 毫秒时间戳格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String dataFomat(long millis) {
        return dataFomat(millis, DATE_TIME);
    }

    /**
     * 毫秒时间戳按 pattern 格式化，例如 (90000, "mm:ss") -> "01:30"
     */
    public static String dataFomat(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /**
     * 秒时间戳按 pattern 格式化；不是数字（如空串、"null"）时返回 ""
     */
    public static String timedate(String seconds, String pattern) {
        try {
            // Example: " 90 " is trimmed to 90 and becomes 90,000 ms; a null string fails on trim
            // and is caught like a non-number.
            return format(new Date(Long.parseLong(seconds.trim()) * 1000L), pattern);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /**
     * 秒时间戳格式化为 yyyy-MM-dd HH:mm
     */
    public static String format6(long seconds) {
        return format(new Date(seconds * 1000L), "yyyy-MM-dd HH:mm");
    }

    /**
     * 日期字符串按 pattern 解析为秒时间戳，例如 ("2024-05-01", "yyyy-MM-dd") -> 当天 0 点的秒数；
     * 解析失败返回 "0"
     */
    public static String date2TimeStamp(String date, String pattern) {
        try {
            // Integer division drops the milliseconds; a null date or pattern also ends in "0".
            return String.valueOf(new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return format(new Date(), DATE);
    }

    /**
     * 现在，yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return format(new Date(), DATE_TIME);
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getDateFarmt() {
        return format(new Date(), DATE);
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getToday() {
        return format(new Date(), DATE);
    }

    /**
     * 本月第一天 0 点，yyyy-MM-dd HH:mm:ss
     */
    public static String getTimesMonthmorning() {
        // Every field below the month is reset, so the time part is exactly midnight in the
        // default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return format(calendar.getTime(), DATE_TIME);
    }

    /**
     * 从 nowMillis（毫秒）到 endSeconds（秒时间戳）还剩多久，例如 "2天3小时"；已过期为 "0天0小时"
     */
    public static String getDayOffset(long nowMillis, long endSeconds) {
        // End times already past clamp to 0. Example: 183,600,000 ms left is 51 hours, shown as
        // 2天3小时; leftover minutes are dropped.
        long left = Math.max(0, endSeconds * 1000L - nowMillis);
        long hours = left / (60 * 60 * 1000L);
        return (hours / 24) + "天" + (hours % 24) + "小时";
    }
}
