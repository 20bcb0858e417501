/*
 * Tells whether the device reports a Huawei manufacturer, or a Huawei or Honor brand.
 */
package com.telterex.baflibrary.utils;

import android.os.Build;

/**
 * 手机系统判断
 */
public class OSUtils {

    private static OSUtils osUtils;

    public static OSUtils getInstance() {
        if (osUtils == null) {
            synchronized (OSUtils.class) {
                if (osUtils == null) {
                    osUtils = new OSUtils();
                }
            }
        }
        return osUtils;
    }

    /**
     * 华为（含荣耀）手机
     */
    public boolean isHuaWeiOS() {
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        // Calling equalsIgnoreCase on the literal means a null field simply fails to match, and
        // both HUAWEI and Huawei count.
        return "huawei".equalsIgnoreCase(manufacturer) || "huawei".equalsIgnoreCase(brand)
                || "honor".equalsIgnoreCase(brand);
    }
}
