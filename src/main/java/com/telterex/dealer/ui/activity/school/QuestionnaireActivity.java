/*
 * Shows a questionnaire page in a web view that is built at runtime and added to linearLayout,
 * loading the URL passed under requestUrl. The page reports back through a JavaScript bridge named
 * MyJSInterface. When its JSON has status 1, the activity returns result code 1000 with that
 * status and closes. The back key first steps back through the web history, and pause, resume and
 * destroy are passed on to the web view.
 */
package com.telterex.dealer.ui.activity.school;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.activitymanager.MAFAppActivityManager;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.model.DataResponse;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.widget.AndroidBug5497Workaround;
import com.telterex.dealer.ui.widget.webview.TecentWebX5WebView;

import java.lang.ref.WeakReference;

/**
* 调查问卷
*
* */
public class QuestionnaireActivity extends BaseActivity{
    
    public static final String COMMONWEBTECENT_REQUESTURL="requestUrl";
    public static final String COMMONWEBTECENT_TITLE="title";
    public static final String ISOPEN_TECENTX5="isOpenTecentX5";
    public static final String EXTERNAL_ADDRESS = "external_address";
    @BindView(R.id.ll_common_tecentweb_parent)
    LinearLayout linearLayout;
    /**
     * Stays empty when the requestUrl extra is missing or empty.
     */
    public String requestUrl="";
    public String title="";
    /**
     * A weak reference to the Activity that is passed as the web view's context.
     */
    private WeakReference<Activity> mainActivityWeakReference;
    public TecentWebX5WebView tecentWebView;
    private boolean isOpenTecentX5=true;//是否打开腾讯X5

    @Override
    protected int getLayoutId() {

        return R.layout.activity_questionnaire;
    }

    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(QuestionnaireActivity.this);
        // StringUtils.isEmpty keeps the default value when an extra is missing or empty.
        if (!StringUtils.isEmpty(getIntent().getStringExtra(COMMONWEBTECENT_TITLE))) {
            title=getIntent().getStringExtra(COMMONWEBTECENT_TITLE);
        }
        if (!StringUtils.isEmpty(getIntent().getStringExtra(COMMONWEBTECENT_REQUESTURL))) {
            requestUrl=getIntent().getStringExtra(COMMONWEBTECENT_REQUESTURL);
        }
        // Checked with hasExtra so that X5 stays on by default when the extra is absent.
        if (getIntent().hasExtra(ISOPEN_TECENTX5)) {
            isOpenTecentX5=getIntent().getBooleanExtra(ISOPEN_TECENTX5,false);
        }
        if (!StringUtils.isEmpty(getIntent().getStringExtra(EXTERNAL_ADDRESS))) {

        }

        init();
        setTitleHeader("调查问卷");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {

        // Uses MainActivity as the web view's context if the activity manager still holds it, and
        // falls back to this activity otherwise.
        if (mainActivityWeakReference == null) {
            Activity activity = MAFAppActivityManager.getInstance().getActivity(MainActivity.class);
            if (activity != null) {
                mainActivityWeakReference=new WeakReference<Activity>(activity);
            } else {
                mainActivityWeakReference = new WeakReference<Activity>(this);
            }
        }
        // An existing web view is reused rather than built again.
        if (tecentWebView == null) {
            tecentWebView = new TecentWebX5WebView(mainActivityWeakReference.get());
        }
        tecentWebView.setId(R.id.base_tencent_webview);
        //webView设置是否启用JS和其他的
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tecentWebView.setLayoutParams(layoutParams);

        WebSettings webSettings = tecentWebView.getSettings();
        webSettings.getJavaScriptEnabled();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages call sendQuestionResult through the name MyJSInterface.
        tecentWebView.addJavascriptInterface(new JSInterface(), "MyJSInterface");
        linearLayout.addView(tecentWebView);
        tecentWebView.getWebView().loadUrl(requestUrl);
    }

    class JSInterface{
        @JavascriptInterface
        public void sendQuestionResult(String jsJson) {
            DataResponse dataResponse = JSONObject.parseObject(jsJson, DataResponse.class);
            if (dataResponse.getStatus() == 1) {//将状态告诉前一个页面
                Intent intent = new Intent();
                intent.putExtra("status", dataResponse.getStatus());
                // Result code 1000, with the status in the "status" extra, is what the caller
                // receives.
                setResult(1000,intent);
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        // The web view is paused before super, and on resume it is resumed before super.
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

    //回退键监听
    @Override
    public void onBackPressed() {
        // Goes back one page while web history exists, and only then leaves the activity.
        if (tecentWebView != null && tecentWebView.canGoBack()) {
            tecentWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Any exception from destroying the web view is swallowed, so super.onDestroy still runs.
        try {
            if (tecentWebView != null) {
                tecentWebView.destroy();
            }
        }catch (Exception e){

        }

        super.onDestroy();
    }
}
