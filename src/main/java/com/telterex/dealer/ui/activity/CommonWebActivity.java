/*
 * Shows a web page in a ProgressWebView. The optional header title and the page address come from
 * the intent extras keyed by COMMONWEB_TITLE and COMMONWEB_REQUESTURL. The back key steps back
 * through the page history and closes the screen once no history is left.
 */
package com.telterex.dealer.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.ui.widget.ProgressWebView;

public class CommonWebActivity extends BaseActivity {

    //键名 --标题
    public static final String COMMONWEB_TITLE = "title";
    //键名--链接
    public static final String COMMONWEB_REQUESTURL = "requestUrl";

    @BindView(R.id.common_progress_webview)
    ProgressWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void initView() {

        // The header title changes only when the title extra is non-empty; otherwise it is left as
        // it was.
        if (!StringUtils.isEmpty(this.getIntent().getStringExtra(COMMONWEB_TITLE))) {
            setTitleHeader(this.getIntent().getStringExtra(COMMONWEB_TITLE));
        }
        //隐藏ScrollBar
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        String url = "";
        if (!StringUtils.isEmpty(this.getIntent().getStringExtra(COMMONWEB_REQUESTURL))) {
            url = this.getIntent().getStringExtra(COMMONWEB_REQUESTURL);
        }
        // Nothing loads when the address extra is missing or empty. Otherwise a query joiner is
        // appended: "/news" loads as "/news?", while "/news?id=5", which already has a query,
        // loads as "/news?id=5&".
        if (!StringUtils.isEmpty(url)) {
            String jointStr = "?";
            if (url.indexOf("?") != -1) {
                jointStr = "&";
            }
            mWebView.loadUrl(url + jointStr);
        }

    }


    @Override
    public void initData() {

    }

    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history is consumed here by returning true. With no history, the activity is
        // finished and the key event still goes on to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
