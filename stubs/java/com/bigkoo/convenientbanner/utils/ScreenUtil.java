// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner), not served by any registry: only the members this app calls.
package com.bigkoo.convenientbanner.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
