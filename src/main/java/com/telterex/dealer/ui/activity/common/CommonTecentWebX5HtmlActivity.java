/*
 * Shows a web page in a TecentWebX5WebView added at runtime to a bound LinearLayout, taking the
 * URL and title from intent extras. Its web view client sends "agenturl" links to MainActivity's
 * second tab, opens links on a different host in an external viewer, and loads same-host links in
 * place. The page can call JsInterface through the "android" JavaScript name to launch a WeChat
 * mini program. Each such call registers a local broadcast receiver, which loads any URL returned
 * in extraData back into the web view. When an "id" extra is present, the presenter is asked to
 * check that article. Pause, resume and destroy are passed on to the web view, and onDestroy also
 * unregisters the receiver if it was registered.
 */
package com.telterex.dealer.ui.activity.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.telterex.baflibrary.activitymanager.MAFAppActivityManager;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseToolsActivity;
import com.telterex.dealer.broadcaster.ActionBroadcast;
import com.telterex.dealer.persenter.common.CommonTecentWebX5Persenter;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.widget.webview.TecentWebX5WebView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class CommonTecentWebX5HtmlActivity extends BaseToolsActivity<CommonTecentWebX5HtmlActivity, CommonTecentWebX5Persenter> {


    public static final String COMMONWEBTECENT_REQUESTURL = "requestUrl";
    public static final String COMMONWEBTECENT_TITLE = "title";
    public static final String ISOPEN_TECENTX5 = "isOpenTecentX5";
    public static final String EXTERNAL_ADDRESS = "external_address";
    /**
     * Stays empty when no URL extra is given; it is also the reference host for the same-site
     * check in shouldOverrideUrlLoading.
     */
    public String requestUrl = "";
    public String title = "";
    public String id = "";
    private boolean isOpenTecentX5 = true;

    @BindView(R.id.ll_common_tecentweb_parent)
    LinearLayout linearLayout;

    public TecentWebX5WebView tecentWebView;
    /**
     * Provides the context for the web view: the tracked MainActivity if one exists, otherwise
     * this activity.
     */
    private WeakReference<Activity> mainActivityWeakReference;
    private CommonTecentWebX5Persenter persenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_tecentwebx5;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or empty extra leaves the field at its empty-string default instead of setting
        // it to null.
        if (!StringUtils.isEmpty(getIntent().getStringExtra(COMMONWEBTECENT_TITLE)))
            title = getIntent().getStringExtra(COMMONWEBTECENT_TITLE);

        if (!StringUtils.isEmpty(getIntent().getStringExtra(COMMONWEBTECENT_REQUESTURL)))
            requestUrl = getIntent().getStringExtra(COMMONWEBTECENT_REQUESTURL);

        // Unlike the title and URL, this is read without a check and may be null; the
        // StringUtils.isEmpty test below decides whether an article check is sent.
        id = getIntent().getStringExtra("id");

        if (getIntent().hasExtra(ISOPEN_TECENTX5))
            isOpenTecentX5 = getIntent().getBooleanExtra(ISOPEN_TECENTX5, false);

        StringUtils.isEmpty(getIntent().getStringExtra(EXTERNAL_ADDRESS));

        init();
        setTitleHeader(title);

        // persenter is set in createPresenter, so this relies on init having created the presenter
        // first.
        if (!StringUtils.isEmpty(id)) {
            persenter.requestMap.put("article_id", id);
            persenter.userCheckArticle();
        }
    }

    @Override
    protected CommonTecentWebX5Persenter createPresenter() {
        if (persenter == null) {
            persenter = new CommonTecentWebX5Persenter();
        }
        return persenter;
    }

    @Override
    protected void initView() {
        if (mainActivityWeakReference == null) {
            // Builds the web view on the main screen's activity when MAFAppActivityManager has
            // one, and falls back to this screen otherwise.
            Activity activity = MAFAppActivityManager.getInstance().getActivity(MainActivity.class);
            if (activity != null)
                mainActivityWeakReference = new WeakReference<>(activity);
            else
                mainActivityWeakReference = new WeakReference<>(this);
        }

        // The null check keeps an existing web view rather than building a second one if initView
        // runs again.
        if (tecentWebView == null) tecentWebView =
                new TecentWebX5WebView(mainActivityWeakReference.get());


        tecentWebView.setId(R.id.base_tencent_webview);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        tecentWebView.setLayoutParams(params);
        linearLayout.addView(tecentWebView);

        // Only API levels 22 and above take this branch.
        if (Build.VERSION.SDK_INT > 21) {
            tecentWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        tecentWebView.getSettings().setBlockNetworkImage(false);

        // This anonymous override replaces SimpleWebViewClient's navigation handling; the other
        // callbacks, including the SSL cancel, are inherited.
        tecentWebView.setWebViewClient(new SimpleWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Agent links open the second tab of the main screen instead of loading in place
                if (url.contains("agenturl")) {
                    Intent intents = new Intent(mContext,
                            MainActivity.class);
                    intents.putExtra(MainActivity.SELECT_INDEX, MainActivity.TAG_INDEX_TWO);
                    intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intents);
                } else if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(requestUrl).getHost())) {
                    // Another site's page opens outside, away from the native bridge
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else
                    tecentWebView.getWebView().loadUrl(url);
                // Returning true in every branch means the web view never performs a navigation on
                // its own.
                return true;
            }
        });

        tecentWebView.getWebView().loadUrl(requestUrl);

        // Exposes JsInterface to page scripts as window.android.
        tecentWebView.addJavascriptInterface(new JsInterface(), "android");


    }

    @Override
    public void initData() {
    }


    @Override
    protected void onPause() {
        if (tecentWebView != null) {
            tecentWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (tecentWebView != null) {
            tecentWebView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Exceptions from destroy are swallowed so that unregistering the receiver and
        // super.onDestroy still run.
        try {
            if (tecentWebView != null)
                tecentWebView.destroy();
        } catch (Exception e) {
        }
        // isReceiver is true only after receiveAdDownload has run, so a screen that never launched
        // a mini program does not unregister.
        if (isReceiver)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mAdDownLoadReceiver);
        super.onDestroy();
    }


    /**
     * Base client that loads every link in the same view and cancels the load whenever an SSL
     * error is reported.
     */
    public static class SimpleWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel stops the load and does not proceed past the certificate error.
            handler.cancel();
        }
    }

    /**
     * Set by receiveAdDownload and checked in onDestroy.
     */
    boolean isReceiver = false;

    /**
     * Runs on each mini program launch; the filter accepts only the "pumeido.actionbroadcast"
     * action.
     */
    private void receiveAdDownload() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("pumeido.actionbroadcast");
        LocalBroadcastManager.getInstance(this).registerReceiver(mAdDownLoadReceiver, filter);
        isReceiver = true;
    }

    // Loads the URL handed back after returning from the mini program
    ActionBroadcast mAdDownLoadReceiver = new ActionBroadcast() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String extraData = "";
            // A missing or empty extraData leaves the current page as it is.
            if (!TextUtils.isEmpty(intent.getStringExtra("extraData"))) {
                extraData = intent.getStringExtra("extraData");
                tecentWebView.getWebView().loadUrl(extraData);
            }

        }
    };

    public class JsInterface {
        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void toMiniProgramPay(String userName, String path, int miniprogramType) {
            IWXAPI api = WXAPIFactory.createWXAPI(CommonTecentWebX5HtmlActivity.this.getApplicationContext(), "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req miniProgram = new WXLaunchMiniProgram.Req();
            miniProgram.userName = userName;
            miniProgram.path = path;
            // Only types 0, 1 and 2 are copied; any other value leaves the request's field at its
            // default.
            switch (miniprogramType) {
                case 0:
                    miniProgram.miniprogramType = 0;
                    break;
                case 1:
                    miniProgram.miniprogramType = 1;
                    break;
                case 2:
                    miniProgram.miniprogramType = 2;
                    break;
            }
            api.sendReq(miniProgram);
            // Registering after sendReq lets the URL broadcast after the mini program returns
            // reach this screen.
            receiveAdDownload();
        }
    }
}
