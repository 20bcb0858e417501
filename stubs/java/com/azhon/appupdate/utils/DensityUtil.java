// Stand-in for AppUpdate 2.x/3.x (com.azhon.appupdate), not served by any registry: only the members this app calls.
package com.azhon.appupdate.utils;

import android.content.Context;

public class DensityUtil {

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
