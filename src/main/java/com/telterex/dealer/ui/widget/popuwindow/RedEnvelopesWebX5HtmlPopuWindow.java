/*
 * Shows a web page in a popup by hosting an X5 web view inside an inflated FrameLayout and loading
 * requestUrl straight away. The constructor stores the activity and the URL before it calls init,
 * which reads both, so that order must hold. The activity must still be alive at that point,
 * because init dereferences the weak reference without a check. The page closes the popup by
 * calling popupWindowDismiss on the object registered under the name CloseRed, which posts the
 * dismiss to the UI thread.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.graphics.Color;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.popuwindow.base.AbsHMatchPopuWindow;
import com.telterex.dealer.ui.widget.webview.TecentWebX5WebView;

import java.lang.ref.WeakReference;

public class RedEnvelopesWebX5HtmlPopuWindow extends AbsHMatchPopuWindow {
    /**
     * Held weakly so the popup does not keep the activity alive; each use calls get() again.
     */
    private WeakReference<Activity>activityWeakReference;
    private String requestUrl;

    public RedEnvelopesWebX5HtmlPopuWindow(Activity context,String requestUrl) {
        activityWeakReference=new WeakReference<>(context);
        this.requestUrl=requestUrl;
        init();
    }

    @Override
    public WeakReference<Activity> getActivityWeakReference() {
        return activityWeakReference;
    }

    @Override
    public void init() {
        FrameLayout view=(FrameLayout)activityWeakReference.get().getLayoutInflater()
                .inflate(R.layout.popuwindow_red_envelopes_web_x5_html, null);
        TecentWebX5WebView webView = new TecentWebX5WebView(activityWeakReference.get());
        webView.setId(R.id.base_tencent_webview);
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        // Both this wrapper and the inner web view are made transparent, so transparent areas of
        // the page let the content behind the popup show through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = webView.getSettings();
        boolean javaScriptEnabled = settings.getJavaScriptEnabled();
        //允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //注册供Js调用的对象
        webView.addJavascriptInterface(new AndroidToJs(activityWeakReference), "CloseRed");
        view.addView(webView);

        webView.getWebView().setBackgroundColor(ContextCompat.getColor(activityWeakReference.get(), R.color.transparent));
        webView.getWebView().loadUrl(requestUrl);
        initAbsPopuWindow(view);
    }

    @Override
    public boolean isClickEmptyPlaceClose() {
        return false;
    }

    @Override
    public void OnPopuWindowDissListener() {

    }
    @JavascriptInterface
    public void popupWindowDismiss(){
        getPopupWindow().dismiss();
        activityWeakReference.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getPopupWindow().dismiss();
            }
        });
    }
    //Js传输给Android对象
    public class AndroidToJs{

        /**
         * Shared with the enclosing popup. Because this class is not static, getPopupWindow() here
         * resolves to the outer popup.
         */
        private WeakReference<Activity> mWeakReference;

        public AndroidToJs(WeakReference<Activity> mWeakReference) {
            this.mWeakReference = mWeakReference;
        }

        @JavascriptInterface
        public void popupWindowDismiss(){

            // JavaScript bridge calls do not arrive on the main thread, so the dismiss is posted
            // to the activity's UI thread.
            mWeakReference.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getPopupWindow().dismiss();
                }
            });
        }
    }
}
