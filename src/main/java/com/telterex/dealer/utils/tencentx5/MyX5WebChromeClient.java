/*
 * Handles an X5 web video's request to go full screen by changing the hosting page. The web view
 * is hidden, the video view goes into the page's full-screen container and, if the page is an
 * Activity, the screen is forced to landscape. mXCustomView and mXCustomViewCallback hold the
 * active full-screen session. onHideCustomView undoes these steps and restores the saved
 * orientation. Progress and title events are passed on to the page.
 */
package com.telterex.dealer.utils.tencentx5;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 WebChromeClient：网页视频全屏（横屏显示在页面的全屏容器里）、加载进度和标题回调给页面
 */
public class MyX5WebChromeClient extends WebChromeClient {
    private final IX5WebPageView mIWebPageView;
    private View mXCustomView;
    private IX5WebChromeClient.CustomViewCallback mXCustomViewCallback;
    /**
     * Saved when full screen starts and restored when it ends. It stays unspecified when the page
     * is not an Activity.
     */
    private int mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public MyX5WebChromeClient(IX5WebPageView webPageView) {
        this.mIWebPageView = webPageView;
    }

    /**
     * 网页视频进入全屏
     */
    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // Only one full-screen view is allowed at a time, so a second request is ended at once
        // through its own callback.
        if (mXCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        if (mIWebPageView instanceof Activity) {
            mOriginalOrientation = ((Activity) mIWebPageView).getRequestedOrientation();
            ((Activity) mIWebPageView).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        mIWebPageView.hindWebView();
        mIWebPageView.fullViewAddView(view);
        mXCustomView = view;
        mXCustomViewCallback = callback;
        mIWebPageView.showVideoFullView();
    }

    /**
     * 网页视频退出全屏
     */
    @Override
    public void onHideCustomView() {
        if (mXCustomView == null) {
            // With no full-screen video there is nothing to undo, so a hide without a show does
            // nothing.
            return;
        }
        mXCustomView.setVisibility(View.GONE);
        // If the container is null, the video view is only hidden and not removed.
        if (mIWebPageView.getVideoFullView() != null) {
            mIWebPageView.getVideoFullView().removeView(mXCustomView);
        }
        mXCustomView = null;
        mIWebPageView.hindVideoFullView();
        // Tells the X5 player that full screen has ended. The callback is then dropped so it is
        // signalled only once.
        mXCustomViewCallback.onCustomViewHidden();
        mXCustomViewCallback = null;
        mIWebPageView.showWebView();
        if (mIWebPageView instanceof Activity) {
            ((Activity) mIWebPageView).setRequestedOrientation(mOriginalOrientation);
        }
    }

    /**
     * 是否正在全屏播放
     */
    public boolean inCustomView() {
        return mXCustomView != null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        return mIWebPageView.getVideoLoadingProgressView();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        mIWebPageView.startProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        mIWebPageView.onReceivedTitle(view, title);
    }
}
