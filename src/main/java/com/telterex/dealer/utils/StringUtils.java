/*
 * Provides static helpers that treat null and the empty string alike, using TextUtils.isEmpty for
 * the check.
 */
package com.telterex.dealer.utils;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 为空时返回 ""，否则原样返回，便于直接显示
     */
    public static String isEmptyString(String str) {
        return isEmpty(str) ? "" : str;
    }
}
