/*
 * Reads screen and system-bar sizes in pixels from display metrics, framework dimension resources,
 * theme attributes and ImmersionBar. Real metrics cover the whole panel including system bars,
 * while getMetrics reports the area the app can use. getVirtualBarHeight relies on the difference
 * between the two. The single lazily created instance keeps no state.
 */
package com.telterex.dealer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 屏幕尺寸与系统栏高度（单位 px）
 */
public class ScreentUtil {
    private static volatile ScreentUtil screentUtil;

    private ScreentUtil() {
    }

    public static ScreentUtil getInstance() {
        if (screentUtil == null) {
            synchronized (ScreentUtil.class) {
                if (screentUtil == null) {
                    screentUtil = new ScreentUtil();
                }
            }
        }
        return screentUtil;
    }

    /**
     * 屏幕宽度
     */
    public int getPhoneWidth(Context context) {
        // Follows the context's current configuration, so the value changes with orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕真实高度（包含状态栏和虚拟导航栏）
     */
    public int getRealHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    /**
     * 状态栏高度，没有时为 0
     */
    public int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // Looks up the framework dimension by name. An id of 0 means the system defines none, and
        // the method then returns 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 导航栏高度，没有导航栏时为 0
     */
    public int getNavigationBarHeight(Context context) {
        return ImmersionBar.getNavigationBarHeight(context);
    }

    /**
     * 当前显示出来的虚拟按键栏的高度：屏幕真实高度减去应用可用高度
     */
    public int getVirtualBarHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a real height of 2400 minus a usable height of 2232 gives 168. Math.max
        // keeps the result from going below 0.
        return Math.max(0, getRealMetrics(activity).heightPixels - metrics.heightPixels);
    }

    /**
     * ActionBar 高度（主题的 actionBarSize）
     */
    public int getActionBarHeight(Activity activity) {
        TypedValue typedValue = new TypedValue();
        // resolveAttribute returns false when the theme lacks the attribute, which leads to 0.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            // Converts the theme's dimension to pixels with the display density; 56dp at density
            // 3.0 is 168px.
            return TypedValue.complexToDimensionPixelSize(typedValue.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    private DisplayMetrics getRealMetrics(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics;
    }
}
