/*
 * Provides static helpers for dp-to-pixel conversion and for reading the device's ANDROID_ID.
 */
package com.telterex.dealer.utils;

import android.content.Context;
import android.provider.Settings;

import com.telterex.baflibrary.MAFApplication;

/**
 * 通用小工具
 */
public class Utils {

    /**
     * dp 转 px（四舍五入），例如密度 3.0 时 10dp -> 30px
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10.5dp at
        // density 1.5 gives 15.75 + 0.5 = 16.25, which becomes 16.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设备标识 (Settings.Secure.ANDROID_ID)，用于按设备记录隐私协议的同意状态
     */
    public static String getIMID() {
        return Settings.Secure.getString(MAFApplication.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
