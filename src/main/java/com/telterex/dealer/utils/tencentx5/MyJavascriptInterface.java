/*
 * Object meant to be exposed to page scripts. Its one annotated method writes the page source it
 * is given to the debug log.
 */
package com.telterex.dealer.utils.tencentx5;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * 以 "injectedObject" 注入网页的 JS 对象
 */
public class MyJavascriptInterface {
    private static final String TAG = MyJavascriptInterface.class.getSimpleName();
    public MyJavascriptInterface(Context context) {
    }

    /**
     * 网页加载完成后页面调用 window.injectedObject.showSource(html)，把网页源码传回来记录
     */
    @JavascriptInterface
    public void showSource(String html) {
        // The whole source goes into a single log call, so logcat's entry size limit can cut off a
        // long page.
        Log.d(TAG, "page source: " + html);
    }
}
