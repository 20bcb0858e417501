/*
 * Adds a 3 dp horizontal ProgressBar as a child of the WebView and drives it from the
 * WebChromeClient load progress. The bar is shown with the current value below 100 and hidden at
 * 100 or above. A default WebViewClient keeps navigation inside the view. onScrollChanged moves
 * the bar to the scroll offset so it stays at the top of the visible area.
 */
package com.telterex.dealer.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * WebView with a thin loading bar along its top edge. The bar follows the page's load progress
 * and hides at 100%. Links open inside the view.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        Drawable track = new ColorDrawable(Color.TRANSPARENT);
        // The ClipDrawable shows a share of the colour, from the start side, that matches the
        // bar's level, drawn over a transparent track.
        Drawable progress = new ClipDrawable(new ColorDrawable(Color.parseColor("#FC7362")), Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{track, progress});
        // These ids tell ProgressBar which layer is the track and which layer it clips to show
        // progress.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(layers);
        progressBar.setMax(100);
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // WebView's absolute LayoutParams with x and y at 0 place the bar at the top-left of the
        // content.
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));

        WebSettings settings = getSettings();
        // JavaScript and DOM storage are switched on. A wide viewport together with overview mode
        // scales wide pages to fit the view width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Without a WebViewClient, links would be handed to another app; with a default client
        // they load in this view.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, which matches setMax(100).
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Keeps the bar pinned to the visible top while the page scrolls.
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        // Absolute children are positioned in content coordinates, so moving the bar by the scroll
        // offset keeps it at the visible top.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
