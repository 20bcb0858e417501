/*
 * Logs at error level under the tag MAF; a null message prints as null.
 */
package com.telterex.baflibrary.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    private static final String TAG = "MAF";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
