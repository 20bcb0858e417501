/*
 * Shows one learning article and times how long it is read. The article id comes from a deep-link
 * query parameter or an intent extra. The injected presenter fetches the detail, and
 * showArticleDetail then loads the content URL into the X5 WebView, fills the header views, can
 * page a two-column goods grid, and starts a countdown of learn_time seconds. The countdown shares
 * timeCount, isPause, isQuestionnaire and isOver with onPause, onResume, onActivityResult and the
 * back key: it stops on pause, can stop for a questionnaire at 59 seconds, and restarts from the
 * saved timeCount. When it finishes, the learning is reported, and a nonzero credit opens a reward
 * dialog.
 */
package com.telterex.dealer.ui.activity.school;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.school.SchoolExchangeGoodsAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.constract.SchoolArticleContract;
import com.telterex.dealer.model.LearnArticleResultBean;
import com.telterex.dealer.model.SchoolArticleDetailBean;
import com.telterex.dealer.model.SchoolArticleShareBean;
import com.telterex.dealer.model.SchoolExchangeGoodsBean;
import com.telterex.dealer.net.model.SchoolArticleModule;
import com.telterex.dealer.persenter.school.SchoolArticlePresenter;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.homepage.MemberUpgradedActivity;
import com.telterex.dealer.ui.activity.homepage.SuperMembersActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.widget.popuwindow.ShareArticlePowuWindow;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.ui.widget.tDialog.TDialog;
import com.telterex.dealer.ui.widget.tDialog.base.BindViewHolder;
import com.telterex.dealer.ui.widget.tDialog.listener.OnBindViewListener;
import com.telterex.dealer.utils.DateUtil;
import com.telterex.dealer.utils.FastClickUtils;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.SPUtils;
import com.telterex.dealer.utils.ShopItemDecoration;
import com.telterex.dealer.utils.StringUtils;
import com.telterex.dealer.utils.Utils;
import com.telterex.dealer.utils.tencentx5.FullscreenHolder;
import com.telterex.dealer.utils.tencentx5.IX5WebPageView;
import com.telterex.dealer.utils.tencentx5.MyJavascriptInterface;
import com.telterex.dealer.utils.tencentx5.MyX5WebChromeClient;
import com.telterex.dealer.utils.tencentx5.MyX5WebViewClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/school/article_detail")
public class SchoolArticleDetailActivity extends BaseActivity implements SchoolArticleContract.SchoolArticleView, OnMARefreshListener, OnMALoadMoreListener, IX5WebPageView {
    /**
     * Used by every presenter call (detail, share, learnArticle) and saved to SPUtils when the
     * user is not logged in.
     */
    @Autowired
    String article_id;
    /**
     * Filled by the subcomponent built in setUpActivityComponent; createPresenter returns null, so
     * every network call goes through this field.
     */
    @Inject
    SchoolArticlePresenter mPresenter;

    @BindView(R.id.web_content)
    WebView mWebView;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_learn_time)
    TextView tvLearnTime;
    @BindView(R.id.tv_learned_time)
    TextView tvLearnedTime;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_learn_num)
    TextView tvLearnNum;
    @BindView(R.id.rv_data)
    SuperRefreshPreLoadRecyclerView rvData;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    //问卷调查的弹出框
    private TDialog QuestionnaireDialog;
    /**
     * Null until showArticleDetail runs; the countdown only starts after it is set, so onTick can
     * read learn_time from it.
     */
    SchoolArticleDetailBean mDetailBean;
    @BindView(R.id.text)
    TextView text;

    SchoolExchangeGoodsAdapter goodsAdapter;
    /**
     * Backing list handed to goodsAdapter; rvData.finishLoad feeds each fetched page into it.
     */
    private List<SchoolExchangeGoodsBean.ListBean> goodsList = new ArrayList<>();
    @BindView(R.id.srcoll)
    NestedScrollView srcoll;
    @BindView(R.id.content)
    LinearLayout content;
    private ShareArticlePowuWindow sharepopuwindow;

    /**
     * Seconds left to learn: starts at learn_time, is lowered by each tick, and becomes the length
     * of the new timer whenever counting restarts.
     */
    protected int timeCount = 0;
    /**
     * True once there is no time to count or the countdown has finished, so the back key can
     * finish the screen at once.
     */
    private boolean isOver = false;
    private MyX5WebChromeClient mWebChromeClient;
    private FullscreenHolder videoFullView;
    private boolean mIsShowVideo = false;
    private boolean isPause = false;   //是否暂停
    /**
     * onResume restarts the timer only while this is false, so the return from the questionnaire
     * is handled in onActivityResult instead.
     */
    private boolean isQuestionnaire = false;  //     是否回答问卷调查

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String       scheme = intent.getScheme();
        String dataString = intent.getDataString();
        Uri          data   = intent.getData();
        // A deep-link URI takes priority; its article_id query value overrides whatever ARouter
        // injected.
        if (data != null) {
            String dataStr    = data.toString();
            String dataScheme = data.getScheme();
            String host       = data.getHost();
            int    port       = data.getPort();
            String path       = data.getPath();
            String encodedPath = data.getEncodedPath();
            String query = data.getQuery();

            // A URI whose query is article_id=42 yields "42"; without that parameter this yields
            // null, which the check below replaces with the extra.
            article_id = data.getQueryParameter("article_id");
        }

        if (StringUtils.isEmpty(article_id)) {
            article_id = getIntent().getStringExtra("article_id");
        }
        // Runs after the id is resolved, so anything it triggers sees the final article_id.
        init();
    }

    //点击返回上一页面而不是退出浏览器
    private void goBack() {
        // When the fullscreen video flag is set, back only clears the flag instead of navigating
        // the page history.
        if (mWebView.canGoBack()) {
            if (!mIsShowVideo) {
                mWebView.goBack();
            }
            mIsShowVideo = false;
        } else {
            finish();
        }
    }

    /**
     * Binds SchoolArticleModule to this view and injects mPresenter; until this runs, mPresenter
     * is null.
     */
    @Override
    public void setUpActivityComponent() {
        BaseApplication.get(mContext).getAppComponent()
                .addSub(new SchoolArticleModule(this))
                .inject(this);
    }

    @Override
    protected void initView() {
        setImageHeaderRight(getResources().getDrawable(R.mipmap.ic_article_share));
        setImmersionBarTextDark(frameHeaderLayout, true);
        // The settings below enable JavaScript because onPageFinished evaluates scripts in the
        // page.
        initWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        //是否保存表单数据
        settings.setSaveFormData(true);

        //是否支持缩放，默认为true
        settings.setSupportZoom(true);
        //是否支持内置缩放控件
        settings.setBuiltInZoomControls(true);
        //是否支持显示缩放控件
        settings.setDisplayZoomControls(false);

        //是否支持app cache
        settings.setAppCacheEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//控制网页自适应大小
        settings.setSupportMultipleWindows(true);
        // The mixed-content setting only exists from API 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Fixes text at 100% so the page ignores the system font scale.
        settings.setTextZoom(100);
        // Kept in a field because onExit and hideCustomView ask it about fullscreen custom views.
        mWebChromeClient = new MyX5WebChromeClient(this);
        mWebView.setWebChromeClient(mWebChromeClient);

        // The page script in loadWebsiteSourceCodeJS reaches this bridge by the name
        // "injectedObject", so the two names must match.
        mWebView.addJavascriptInterface(new MyJavascriptInterface(this), "injectedObject");
        mWebView.setWebViewClient(new MyX5WebViewClient(this));
    }


    @Override
    public void onRightTitlClick(View view) {
        // The reply arrives in showShareData, which opens the share popup.
        mPresenter.getShareInfo(article_id);
    }

    @Override
    public void initData() {
        // A guest gets the id saved to SPUtils and the login dialog; the detail is never requested
        // for them, so no timer runs.
        if (!UserInfoConfig.getInstance().isLogin()) {
            SPUtils.put("article_id", article_id);
            initLoginDialog();
        }

        goodsAdapter = new SchoolExchangeGoodsAdapter(goodsList);
        //添加底部线
        rvData.addItemDecoration(new ShopItemDecoration(mContext, Utils.dp2px(mContext, 6), getResources().getColor(R.color.transparent)));
        // Paging starts at page 1; getData reads the current index from rvData.
        rvData.setPageIndex(1);
        // This activity is both the refresh and the load-more listener, and both paths call
        // getData.
        rvData.init(new GridLayoutManager(this, 2), goodsAdapter, this, this);
        //item view 点击事件监听
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                // position indexes the adapter's own data, so the item clicked maps to that bean's
                // goods and item ids.
                SchoolExchangeGoodsBean.ListBean bean = (SchoolExchangeGoodsBean.ListBean) adapter.getData().get(position);
                ARouter.getInstance().build("/school/exchange_detail")
                        .withString("goodsId", bean.getGoods_id())
                        .withString("itemId", bean.getItem_id())
                        .navigation();
            }
        });

        if (UserInfoConfig.getInstance().isLogin()) {
            mPresenter.getArticleDetail(article_id);
        }
    }

    @Override
    public void showArticleDetail(SchoolArticleDetailBean bean) {
        mDetailBean = bean;

        // The article body is loaded only on API 21 and above; on older devices the WebView stays
        // empty.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.loadUrl(mDetailBean.getContent_url());
        }

        //是否展示商品
        if (bean.getShow_goods() == 1) {
            // A show_goods of 1 shows the goods label and grid and fetches the first page; any
            // other value hides both.
            text.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.VISIBLE);
            getData();
        } else {
            text.setVisibility(View.GONE);
            rvData.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(bean.getLearn_time_format())) {
            tvLearnTime.setVisibility(View.GONE);
            tvLearnedTime.setVisibility(View.GONE);
            // Marks the screen as finished for the back key, although the learn_time check below
            // can still start the timer.
            isOver = true;
        } else {
            tvLearnTime.setVisibility(View.VISIBLE);
            tvLearnedTime.setVisibility(View.VISIBLE);
            tvLearnTime.setText("学习达标时间: " + bean.getLearn_time_format());
        }

        GlideUtil.loadPhoto(mContext, ivPic, bean.getCover().getImg(), 0);
        tvDesc.setText(bean.getSubtitle());
        tvTitle.setText(bean.getTitle());
        tvIntegral.setText("可获得" + bean.getCredit() + "乐活豆");
        tvShare.setText(bean.getShare() + "人已分享");

        // learn_time is a count of seconds as a string. "300" gives timeCount 300 and a 300000 ms
        // countdown, "0" skips timing, and a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if (!"0".equals(bean.getLearn_time())) {
            timeCount = Integer.valueOf(bean.getLearn_time());
            startTimeCount();
        } else {
            isOver = true;
            tvLearnTime.setVisibility(View.GONE);
            tvLearnedTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Paging state lives in rvData; refresh and load-more only trigger a fetch of its current
        // page.
        getData();
    }

    @Override
    public void onLoadMore() {
        getData();
    }

    @Override
    public void showGoodsData(SchoolExchangeGoodsBean mGoodsBean) {
        // rvData.finishLoad appends the page to goodsList through the adapter.
        rvData.finishLoad(mGoodsBean.getList());
    }

    @Override
    public void onLearnArticleResult(LearnArticleResultBean bean) {
        // An empty credit or exactly "0.00" shows nothing. Any other string, for example "5.00" or
        // even "0", opens the reward dialog, because the check is a plain string match.
        if (StringUtils.isEmpty(bean.getCredit()) || "0.00".equals(bean.getCredit())) {

        } else {
            initDialog(bean.getCredit());
        }

    }

    @Override
    public void showShareData(SchoolArticleShareBean bean) {
        // A new popup is built on every share reply and anchored to the content layout.
        sharepopuwindow = new ShareArticlePowuWindow(this, content, bean);
        sharepopuwindow.showPowuWindow();
    }

    private void getData() {
        // Requests 10 goods per page at rvData's current page index.
        mPresenter.getExchangeGoodsInfo(rvData.getPageIndex(), 10);
    }

    //吊起计时器
    private TimeLeftCountDown timeLeftCountDown;

    private void startTimeCount() {
        // A CountDownTimer cannot resume, so any old one is cancelled and a fresh one is built
        // from the remaining timeCount.
        if (timeLeftCountDown != null) {
            timeLeftCountDown.cancel();
            timeLeftCountDown = null;
        }
        // timeCount is given in seconds, and the constructor multiplies it to milliseconds; ticks
        // come every 1000 ms.
        timeLeftCountDown = new TimeLeftCountDown(timeCount, 1000);
        timeLeftCountDown.start();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // Codes -1 and -2 open the membership dialog; other errors are not handled here.
        if (errorCode == -1 || errorCode == -2) {
            initPreDialog(errorCode, errorMsg);
        }
    }

    @Override
    public void showWebView() {
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindWebView() {
        mWebView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void fullViewAddView(View view) {
        // The video view is wrapped in a FullscreenHolder added to the decor view so it covers the
        // whole window; videoFullView only exists after this runs, and the show and hide methods
        // use it.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        videoFullView = new FullscreenHolder(SchoolArticleDetailActivity.this);
        videoFullView.addView(view);
        decor.addView(videoFullView);
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Null means the client supplies no custom loading view.
        return null;
    }

    @Override
    public void showVideoFullView() {
        videoFullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindVideoFullView() {
        videoFullView.setVisibility(View.GONE);
    }

    @Override
    public FrameLayout getVideoFullView() {
        return videoFullView;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Both scripts run after every page load, once the DOM they read exists.
        loadCallJS();
        loadWebsiteSourceCodeJS();
    }

    @Override
    public boolean isOpenThirdApp(String url) {
        // Every URL stays inside the WebView; no third-party app is opened.
        return false;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

    @Override
    public void startFileChooserForResult(Intent intent, int requestCode) {

    }

    @Override
    public void startProgress(int newProgress) {

    }

    //load调用JS
    private void loadCallJS() {
        //load调用JS
        loadJs("javascript:javacalljs()");
        // Calls the page's own functions; if the page does not define them, the script does
        // nothing useful.
        loadJs("javascript:javacalljswithargs('android传入到网页里的数据，有参')");
    }

    //load调用JS
    private void loadWebsiteSourceCodeJS() {
        //加载站点网页源代码
        loadJs("javascript:window.injectedObject.showSource(" +
                "document.getElementsByTagName('html')[0].innerHTML);"
        );
    }

    //为webView加载JavaScript
    private void loadJs(String js) {
        // From KitKat on, the script is evaluated with a null callback, so its result is
        // discarded; older versions run it as a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl(js);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected BasePersenter createPresenter() {
        // The presenter comes from dependency injection instead of this factory.
        return null;
    }

    /**
     * Counts learning time in seconds and drives the elapsed label, the questionnaire pause and
     * the final report.
     */
    private class TimeLeftCountDown extends CountDownTimer {
        public TimeLeftCountDown(long millisInFuture, long countDownInterval) {
            // Seconds become milliseconds here: 300 becomes 300000.
            super(millisInFuture * 1000, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed time is the total learn_time minus what remains. With learn_time 300 and
            // 240000 ms left, this formats 60000 ms with the pattern mm:ss; this stays right after
            // a restart, because the new timer's remaining time is the real remainder.
            tvLearnedTime.setText("已学习: " + DateUtil.dataFomat(Integer.parseInt(mDetailBean.getLearn_time()) * 1000 - millisUntilFinished, "mm:ss"));
            // With 60400 ms left, this gives 60 - 1 = 59, which is the value the questionnaire
            // check below waits for.
            timeCount = (int) (millisUntilFinished / 1000) - 1;

            //剩余59秒时暂停计时并弹出问卷调查
            if (mDetailBean.getShow_questionnaire() == 1 && timeCount == 59) {
                isPause = true;
                // The paused timer keeps its reference, so onActivityResult can later build a
                // replacement through startTimeCount.
                timeLeftCountDown.pause();
                initQuestionnaireDialog();
            }
        }

        @Override
        public void onFinish() {
            isOver = true;
            // Clearing the field stops onResume and onActivityResult from restarting the finished
            // timer.
            timeLeftCountDown = null;
            tvLearnTime.setVisibility(View.GONE);
            tvLearnedTime.setVisibility(View.GONE);
            // The server's reply comes back in onLearnArticleResult.
            mPresenter.learnArticle(article_id);
        }

        //暂停计时功能
        public void pause() {
            // Only cancels; resuming means building a new timer from timeCount.
            cancel();
        }
    }

    /**
     * Shows the server message with the cancel button relabelled as an upgrade. Confirm closes
     * this screen. Cancel opens SuperMembersActivity for -1 or MemberUpgradedActivity for -2. The
     * dialog cannot be dismissed by tapping outside.
     */
    private void initPreDialog(int errorCode, String message) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_hint)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvMessage = viewHolder.getView(R.id.tv_message);
                        TextView tvConfirm = viewHolder.getView(R.id.tv_cancel);
                        tvMessage.setText(message);
                        if (errorCode == -1) {
                            tvConfirm.setText("SVIP申请");
                        } else if (errorCode == -2) {
                            tvConfirm.setText("VIP申请");
                        }
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            finish();
                            tDialog.dismiss();
                            break;

                        case R.id.tv_cancel:
                            tDialog.dismiss();

                            if (errorCode == -1) {
                                startActivity(SuperMembersActivity.class);

                            } else if (errorCode == -2) {
                                startActivity(MemberUpgradedActivity.class);
                            }
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    //弹出是否做问卷调查
    private void initQuestionnaireDialog() {
        // Kept in a field so onActivityResult can dismiss it after the questionnaire is answered.
        QuestionnaireDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_questionnaire_hint)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_confirm:

                            Bundle bundle = new Bundle();
                            String token = MAFApplication.getApplication().getUserInfoConfig().getLoginUser().getToken();
                            // Builds the questionnaire page URL from the base request path, the
                            // article id and the login token as query values.
                            bundle.putString("requestUrl", APPConfig.getBaseRequest("/#/news/questionnaire_investigation?article_id=") + mDetailBean.getArticle_id() + "&token=" + token);
                            // Its result comes back with resultCode 1000, which onActivityResult
                            // checks.
                            startActivityForResult(QuestionnaireActivity.class, 1000, bundle);
                            // Stops onResume from restarting the timer while the questionnaire is
                            // open.
                            isQuestionnaire = true;
                            break;

                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            // Declining the questionnaire leaves the screen, abandoning the paused
                            // countdown.
                            finish();
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create();
        QuestionnaireDialog.show();
    }

    /**
     * Both buttons finish this screen: confirm opens LoginActivity, and cancel opens MainActivity.
     */
    private void initLoginDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_hint)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvMessage = viewHolder.getView(R.id.tv_message);
                        tvMessage.setText("您还没有登录哦");
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            startActivity(LoginActivity.class);
                            tDialog.dismiss();
                            finish();
                            break;

                        case R.id.tv_cancel:
                            startActivity(MainActivity.class);
                            tDialog.dismiss();
                            finish();
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the running timer; timeCount keeps the last ticked value for the restart.
        if (timeLeftCountDown != null) {
            isPause = true;
            timeLeftCountDown.pause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only after a pause that was not for the questionnaire, once the detail is
        // loaded and time remains. With learn_time 300 and a pause at timeCount 200, a new
        // 200-second timer starts.
        if (!isQuestionnaire && isPause) {
            if (mDetailBean != null && timeCount < Integer.parseInt(mDetailBean.getLearn_time())) {
                isOver = false;
                isPause = false;
                if (timeLeftCountDown != null) {
                    startTimeCount();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and dropped before super.onDestroy.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }

        // Cancelling here stops ticks from touching views after the screen is gone.
        if (timeLeftCountDown != null) {
            timeLeftCountDown.cancel();
            timeLeftCountDown = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_school_article_detail;
    }

    /**
     * Warns that leaving loses the learning time and reward. Confirm finishes the screen; cancel
     * only closes the dialog, and the timer keeps running because the dialog does not pause it.
     */
    private void initExitDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_hint)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvMessage = viewHolder.getView(R.id.tv_message);
                        tvMessage.setText("若现在退出，学习时间会清空，且无法获得奖励，确定要退出吗");
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            tDialog.dismiss();
                            finish();
                            break;

                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;

                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    /**
     * Reward dialog for a nonzero credit: confirm opens SchoolExchangeActivity and closes this
     * screen, while the close icon only dismisses it.
     */
    private void initDialog(String credit) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_learn_article)
                .setScreenWidthAspect(mContext, 0.78f)
                .addOnClickListener(R.id.tv_confirm, R.id.iv_close)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvDou = viewHolder.getView(R.id.tv_dou_num);
                        tvDou.setText("完成本次课程，获得" + credit + "乐活豆，可以兑换商品哦");
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            startActivity(SchoolExchangeActivity.class);
                            tDialog.dismiss();
                            finish();
                            break;

                        case R.id.iv_close:
                            tDialog.dismiss();
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back goes through onExit instead of the default finish.
        onExit();
    }

    private void onExit() {
        // Checks run in order: a finished or untimed screen closes, fullscreen video exits next,
        // an unlearned article (is_learn 0) asks for confirmation, and anything else closes.
        if (isOver) {
            finish();
        } else {
            if (mWebChromeClient.inCustomView()) {
                hideCustomView();
            } else if (mDetailBean != null && mDetailBean.getIs_learn() == 0) {
                initExitDialog();//打开退出框
            } else {
                finish();  //退出浏览器
            }
        }
    }

    //全屏时按返加键执行退出全屏方法
    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
        // Forces portrait after leaving fullscreen video.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This tests resultCode, not requestCode, against 1000.
        if (resultCode == 1000) {
            int status = data.getIntExtra("status", 0);
            // Only status 1 resumes learning. Any other status leaves the timer paused and
            // isQuestionnaire true, so onResume will not restart it either.
            if (status == 1) {
                if (QuestionnaireDialog != null) {
                    QuestionnaireDialog.dismiss();
                }

                if (isPause) {
                    // Restarts from the saved timeCount only if time remains and clears
                    // isQuestionnaire, so later pauses resume normally in onResume.
                    if (mDetailBean != null && timeCount < Integer.parseInt(mDetailBean.getLearn_time())) {
                        isOver = false;
                        isPause = false;
                        isQuestionnaire = false;
                        if (timeLeftCountDown != null) {
                            startTimeCount();
                        }
                    }
                }
            }
        }
    }
}
