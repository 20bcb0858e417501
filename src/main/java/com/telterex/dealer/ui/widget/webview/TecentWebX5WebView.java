package com.telterex.dealer.ui.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view for the app's H5 pages (agreements, questionnaire, red envelopes, goods detail). Its
 * users drive it with the android.webkit API (android WebSettings, WebViewClient subclasses taking
 * android.webkit.WebView), so it is a platform WebView. Set up with JavaScript and DOM storage on,
 * pages fitted to the screen width, UTF-8 text, and links loading in this same view unless a
 * client replaces that.
 */
public class TecentWebX5WebView extends WebView {

    public TecentWebX5WebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public TecentWebX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    private void initWebViewSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("UTF-8");
        setWebViewClient(new WebViewClient());
    }

    /**
     * The view that loads pages: this view itself.
     */
    public WebView getWebView() {
        return this;
    }
}
