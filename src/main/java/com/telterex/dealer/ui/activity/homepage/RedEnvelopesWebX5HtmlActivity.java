/*
 * Hosts a web page in a TecentWebX5WebView that is built in code rather than declared in the
 * layout. onCreate reads the title and URL from extras, then runs init() and setTitleHeader.
 * initView creates the view, attaches it under linearLayout and loads requestUrl. The lifecycle
 * callbacks pass pause, resume and destroy on to the view. The JavaScript bridge only ever
 * finishes the activity, and it does so on the UI thread.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseToolsActivity;
import com.telterex.dealer.persenter.homepage.RedEnvelopesWebX5Persenter;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.ui.widget.webview.TecentWebX5WebView;

/**
 * 红包网页（整页版的 RedEnvelopesWebX5HtmlPopuWindow）。extras requestUrl、title；
 * 网页通过 CloseRed.popupWindowDismiss() 关闭本页。
 */
public class RedEnvelopesWebX5HtmlActivity extends BaseToolsActivity<RedEnvelopesWebX5HtmlActivity, RedEnvelopesWebX5Persenter> {

    @BindView(R.id.ll_common_tecentweb_parent)
    LinearLayout linearLayout;

    public TecentWebX5WebView tecentWebView;
    private RedEnvelopesWebX5Persenter persenter;
    /**
     * Both fields start empty and are replaced only by a non-empty extra, so a missing extra never
     * leaves them null.
     */
    public String requestUrl = "";
    public String title = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_tecentwebx5;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!StringUtils.isEmpty(getIntent().getStringExtra(CommonTecentWebX5HtmlActivity.COMMONWEBTECENT_TITLE)))
            title = getIntent().getStringExtra(CommonTecentWebX5HtmlActivity.COMMONWEBTECENT_TITLE);
        if (!StringUtils.isEmpty(getIntent().getStringExtra(CommonTecentWebX5HtmlActivity.COMMONWEBTECENT_REQUESTURL)))
            requestUrl = getIntent().getStringExtra(CommonTecentWebX5HtmlActivity.COMMONWEBTECENT_REQUESTURL);
        init();
        setTitleHeader(title);
    }

    @Override
    protected RedEnvelopesWebX5Persenter createPresenter() {
        // The presenter is created once and reused if createPresenter is called again.
        if (persenter == null) {
            persenter = new RedEnvelopesWebX5Persenter();
        }
        return persenter;
    }

    @Override
    protected void initView() {
        tecentWebView = new TecentWebX5WebView(this);
        // Gives the code-built view the id R.id.base_tencent_webview, since a view made in code
        // has no id of its own.
        tecentWebView.setId(R.id.base_tencent_webview);
        tecentWebView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.addView(tecentWebView);
        //允许JS自动打开窗口
        tecentWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //注册供Js调用的对象
        tecentWebView.addJavascriptInterface(new AndroidToJs(), "CloseRed");
        // The page is loaded only after the JavaScript interface is registered, so the CloseRed
        // object is present when the page's scripts run.
        tecentWebView.getWebView().loadUrl(requestUrl);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onPause() {
        // The null check covers a lifecycle call that arrives before initView has created the
        // view.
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
        try {
            // Any exception from destroy() is caught so that super.onDestroy() still runs.
            if (tecentWebView != null)
                tecentWebView.destroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    //Js传输给Android对象
    public class AndroidToJs {
        /**
         * 网页关闭红包，回到UI线程结束本页
         */
        @JavascriptInterface
        public void popupWindowDismiss() {
            // JavaScript interface methods are called on a background thread, so finish() is
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }
}
