/*
 * Keeps two small app-wide flags in the system preference config through a lazily created
 * singleton. One is a first-launch marker that reads 0 until setIsFirstLoadAPP() stores 1. The
 * other is a timestamp that hides the home pop-up for the rest of the local day.
 */
package com.telterex.baflibrary.base;

import com.telterex.baflibrary.MAFApplication;

import java.util.TimeZone;

public class AppShapreferConfig {
    public static AppShapreferConfig appShapreferConfig;

    public final String IS_FIRST_LOADAPP = "isFirstLoadApp";


    public static AppShapreferConfig getInstance() {
        if (appShapreferConfig == null) {
            synchronized (AppShapreferConfig.class) {
                if (appShapreferConfig == null) {
                    appShapreferConfig = new AppShapreferConfig();
                }
            }
        }
        return appShapreferConfig;

    }

    public int isFirstLoadAPP() {
        return MAFApplication.getApplication().getSystemSharePrefence().getInt(IS_FIRST_LOADAPP, 0);
    }

    public void setIsFirstLoadAPP() {
        MAFApplication.getApplication().getSystemSharePrefence().setInt(IS_FIRST_LOADAPP, 1);
    }

    /**
     * 今天是否已设置不再显示首页弹窗
     */
    public boolean isHomeNoShowPop() {
        long lastRequestTime = MAFApplication.getApplication().getSystemSharePrefence().getLong("home_pop",0L);

        // 距离本地时区今天零点的毫秒数
        long days =
                lastRequestTime -
                        (((System.currentTimeMillis() + TimeZone.getDefault().getRawOffset()) / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24)-
                                TimeZone.getDefault().getRawOffset()));
        // days is the saved time minus today's local midnight, found as (now + raw offset) floored
        // to 86,400,000 ms days, minus the offset; with an 8 h offset and now at 2 days + 3 h,
        // midnight is 1 day + 16 h, so a save at 2 days + 1 h gives 9 h and true, while the 0
        // default is negative and gives false.
        if (days >= 0 && days < (1000 * 60 * 60 * 24)) {
            return true;
        }
        return false;
    }

    /**
     * 记录设置首页弹窗不显示的时间
     */
    public void savePopNoShowTime() {
        MAFApplication.getApplication().getSystemSharePrefence().setLong("home_pop",System.currentTimeMillis());
    }
}
