package com.telterex.dealer.utils.tencentx5;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;

/**
 * 承载 X5 WebView 的页面，MyX5WebChromeClient / MyX5WebViewClient 通过它回调页面
 */
public interface IX5WebPageView {
    /**
     * 显示网页
     */
    void showWebView();

    /**
     * 隐藏网页（全屏播放视频时）
     */
    void hindWebView();

    /**
     * 把全屏视频的 View 加进全屏容器
     */
    void fullViewAddView(View view);

    /**
     * 视频加载中显示的 View，可为 null
     */
    View getVideoLoadingProgressView();

    void showVideoFullView();

    void hindVideoFullView();

    /**
     * 全屏视频容器
     */
    FrameLayout getVideoFullView();

    void onPageFinished(WebView view, String url);

    /**
     * 链接是否交给第三方 App 打开；返回 true 时 WebView 不再加载它
     */
    boolean isOpenThirdApp(String url);

    void onReceivedTitle(WebView view, String title);

    void startFileChooserForResult(Intent intent, int requestCode);

    /**
     * 加载进度 0-100
     */
    void startProgress(int newProgress);
}
