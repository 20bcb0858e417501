/*
 * Converts dp to whole pixels using the system display density.
 */
package com.telterex.baflibrary.utils;

import android.content.res.Resources;

/**
 * dp 与 px 换算（按系统屏幕密度）
 */
public class DensityUtil {

    private static DensityUtil densityUtil;

    public static DensityUtil getInstance() {
        if (densityUtil == null) {
            synchronized (DensityUtil.class) {
                if (densityUtil == null) {
                    densityUtil = new DensityUtil();
                }
            }
        }
        return densityUtil;
    }

    public int dip2px(int dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds positive results. At density 1.5, 3dp is 4.5 + 0.5 = 5.0, giving 5; at
        // density 3.0, 10dp gives 30.
        return (int) (dpValue * scale + 0.5f);
    }
}
