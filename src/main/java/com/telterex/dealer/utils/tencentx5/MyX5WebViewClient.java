/*
 * Passes link navigation and page-finished events from the X5 WebView on to the page.
 */
package com.telterex.dealer.utils.tencentx5;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 WebViewClient：页面要交给第三方 App 的链接不加载，其余在本 WebView 里打开；页面加载完成时通知页面
 */
public class MyX5WebViewClient extends WebViewClient {
    private final IX5WebPageView mIWebPageView;

    public MyX5WebViewClient(IX5WebPageView webPageView) {
        this.mIWebPageView = webPageView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself. False lets it load the URL
        // in place.
        return mIWebPageView.isOpenThirdApp(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mIWebPageView.onPageFinished(view, url);
    }
}
