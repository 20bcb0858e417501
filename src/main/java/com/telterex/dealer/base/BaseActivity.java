/*
 * Base activity that subclasses extend to get a presenter bound to the view, a shared header bar,
 * immersive status-bar setup, a loading dialog, toasts, slide transitions and login-change
 * handling. onCreate sets the layout, binds views, injects routing, registers with EventBus and
 * calls the setUpActivityComponent hook. init, when called, finds the header views and runs
 * initViewDada, which creates and attaches the presenter and then calls initView and initData in
 * that order. Every activity start goes through startActivityForResult(Intent, int) and every
 * close through finish, so both directions get a slide animation. onResume checks the clipboard
 * for a marked token, and onDestroy undoes the registrations, dialog, presenter and view bindings.
 */
package com.telterex.dealer.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gxx.pushlibrary.PushTargetManager;
import com.gxx.pushlibrary.rom.BasePushTargetInit;
import com.gxx.pushlibrary.rom.huawei.HuaWeiInit;
import com.gxx.pushlibrary.rom.jiguang.JPushInit;
import com.gxx.pushlibrary.rom.meizu.MeiZuInit;
import com.gxx.pushlibrary.rom.xiaomi.XiaomiInit;
import com.gyf.immersionbar.ImmersionBar;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.activitymanager.MAFAppActivityManager;
import com.telterex.baflibrary.utils.LoginEvent;
import com.telterex.baflibrary.utils.OSUtils;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.baflibrary.utils.fixhuaweileak.FixMemLeak;
import com.telterex.dealer.R;
import com.telterex.dealer.broadcaster.LoginBroadcastReceiver;
import com.telterex.dealer.broadcaster.PushBroadcastReceiver;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.SplashActivity;
import com.telterex.dealer.ui.widget.GoodsPasswordTask;
import com.telterex.dealer.ui.widget.dialog.LoadingAlertDialog;
import com.telterex.dealer.utils.IntentUtils;
import com.telterex.dealer.utils.MLUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * V is the view type the presenter is attached to; the subclass must itself be a V, because
 * initViewDada hands this to the presenter through an unchecked cast.
 */
public abstract class BaseActivity<V, P extends BasePersenter<V>> extends AppCompatActivity {
    private String TAG = BaseActivity.class.getSimpleName();
    protected Context mContext = this;
    public P mPresenter;
    protected LoadingAlertDialog loadDingDialog;
    private LoginBroadcastReceiver loginBroadcastReceiver = null;
    public TextView titleHeader, tvHeaderRight;
    public FrameLayout frameBackLayout;
    public FrameLayout frameRightLayout;
    public FrameLayout flRightTextLayout;
    public LinearLayout frameHeaderLayout;
    private ImageView ivHeaderRight;
    private ImageView ivHeaderLeft;
    //推送广播
    private PushBroadcastReceiver pushBroadcastReceiver;
    //方便销毁
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only in the main process and only while the static status still holds its starting
        // value KILLERAPPSTATUS (-1), which BaseApplication sets when the process is created.
        if (MLUtils.getInstance().getProcessName().equals("com.telterex.dealer") && BaseApplication.mAppStatus == BaseApplication.KILLERAPPSTATUS) {
            protectApp();
        }
        // setContentView must come before ButterKnife.bind so the bound views exist; a layout id
        // of 0 skips both and leaves unbinder null, which onDestroy checks.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
        ARouter.getInstance().inject(this);
        // EventBus requires the class to declare at least one @Subscribe method; onLoginSuccess
        // provides it, and onDestroy unregisters.
        EventBus.getDefault().register(this);
        setUpActivityComponent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Called on every resume, so a token copied while the app was in the background is picked
        // up when the user returns.
        GoodsPassword();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 初始化
     */
    public void init() {
        // findViewById returns null when the subclass layout lacks a header id, which is why the
        // header setters check their frame for null before use.
        frameHeaderLayout = (LinearLayout) findViewById(R.id.base_header_framelayout);
        frameBackLayout = (FrameLayout) findViewById(R.id.base_header_back);
        ivHeaderLeft = (ImageView) findViewById(R.id.iv_baseheader_left);
        frameRightLayout = (FrameLayout) findViewById(R.id.fl_baseheader_right);
        ivHeaderRight = (ImageView) findViewById(R.id.iv_baseheader_right);
        flRightTextLayout = (FrameLayout) findViewById(R.id.fl_baseheader_right_text);
        tvHeaderRight = (TextView) findViewById(R.id.tv_baseheader_right_text);
        titleHeader = (TextView) findViewById(R.id.tv_base_header_title);
        initViewDada(frameHeaderLayout);
    }

    public void initViewDada(View view) {
        // The presenter is created here rather than in onCreate, so mPresenter stays null until
        // init or initViewDada runs.
        mPresenter = createPresenter();
        initImmersionBarStatusBarView();
        if (view != null) {
            // The title-bar padding is applied only when the header sits inside a FrameLayout or
            // LinearLayout; any other parent, or a null view, gets just the global status-bar
            // setup above.
            if (view.getParent() instanceof FrameLayout || view.getParent() instanceof LinearLayout) {
                setImmersionBarTitleBarView(view);
            }
        }
        if (mPresenter != null) {
            // The cast is unchecked under erasure, so a subclass that does not implement V fails
            // only later, when the presenter uses the view.
            mPresenter.attachView((V) this);
        }
        initView();
        initData();
    }


    /**
     * 状态栏View 初始化沉浸式 全局 主要适用场景:需要隐藏状态栏的子页面
     */
    public void initImmersionBarStatusBarView() {
        //在BaseActivity里初始化
        ImmersionBar.with(this)
                .init();
    }

    /**
     * 状态栏View 初始化沉浸式 全局 主要适用场景:需要隐藏状态栏的子页面
     */
    public void setImmersionBarStatusBarView(View view) {
        //在BaseActivity里初始化
        ImmersionBar.with(this)
                .statusBarView(view)
                .init();
    }

    /**
     * titleBar全局沉浸 主要适用场景:除了状态栏区域和状态栏字体变色，其他区域沉浸 和图片沉浸
     */
    public void setImmersionBarTitleBarView(View view) {
        //在BaseActivity里初始化
        ImmersionBar.with(this)
                .titleBar(view)
                .init();
    }

    /**
     * titleBarMarginTop titleBar 分离 主要适用场景:有某些布局headerView是在虚拟导航栏上面或者是下面 状态栏字体变色是根据背景来设置的
     */
    public void setImmersionBarTitleBarMarginTop(View view, int statusColorId) {
        //在BaseActivity里初始化
        if (statusColorId != 0) {
            // A statusColorId of 0 means no colour was given, so the else branch applies the
            // margin without setting a status-bar colour.
            ImmersionBar.with(this)
                    .titleBarMarginTop(view)
                    .statusBarColor(statusColorId)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .titleBarMarginTop(view)
                    .init();
        }
    }

    /**
     * 设置状态栏文字是否为深色
     */
    public void setImmersionBarTextDark(View view, boolean isDarkFont) {
        // With a header view the title-bar offset is applied too; without one only the font colour
        // changes. The 0.2f second argument is passed only when dark font is requested or when no
        // view is given.
        if (view != null) {
            if (isDarkFont) {
                ImmersionBar.with(this).titleBar(view).statusBarDarkFont(isDarkFont, 0.2f).init();
            } else {
                ImmersionBar.with(this).titleBar(view).statusBarDarkFont(isDarkFont).init();
            }
        } else {
            ImmersionBar.with(this).statusBarDarkFont(isDarkFont, 0.2f).init();
        }
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    public abstract void initData();

    protected abstract void initView();

    protected void setUpActivityComponent() {

    }

    public View getView(int layoutId, String title) {
        // Inflating with a null root drops the root's layout params; the layout must contain
        // R.id.tv_title, or setText fails on a null view.
        View view = getLayoutInflater().inflate(layoutId, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        return view;
    }

    public void showSuccessToast(String msg) {
        ToastUtils.createToast(this, msg, R.drawable.success);
    }

    public void showFailedToast(String msg) {
        ToastUtils.createToast(this, msg, R.drawable.fail);
    }

    public void showXToast(String msg) {
        // Passes 0 in place of the drawable id the success and fail variants use.
        ToastUtils.createToast(this, msg, 0);
    }

    public void normalToast(String msg) {
        ToastUtils.showNormalMessage(msg);
    }

    public void setTitleHeader(String title) {
        // An empty or null title leaves the current header text unchanged.
        if (!StringUtils.isEmpty(title)) {
            if (titleHeader != null) {
                titleHeader.setText(title);
            }
        }
    }

    public void setTitleHeader(int title) {
        // The int is taken as a string resource id; 0 is ignored instead of being looked up.
        if (title != 0) {
            if (titleHeader != null) {
                titleHeader.setText(title);
            }
        }
    }

    /**
     * 设置标题栏的背景颜色
     *
     * @param colorRid
     */
    public void setHeaderViewBackColor(int colorRid) {
        if (frameHeaderLayout != null) {
            // colorRid is applied as a packed colour value, not looked up as a resource; a
            // resource id must be resolved first.
            frameHeaderLayout.setBackgroundColor(colorRid);
        }
    }

    /**
     * 设置标题栏的TextView颜色
     *
     * @param colorRid
     */
    public void setTitleHeaderTextViewColor(int colorRid) {
        if (titleHeader != null) {
            titleHeader.setTextColor(colorRid);
        }
    }

    /**
     * 设置标题栏右边图片
     */
    public void setImageHeaderRight(int resId) {
        // Shows the right image area and routes its clicks to onRightTitlClick; each call replaces
        // the earlier listener.
        if (frameRightLayout != null) {
            frameRightLayout.setVisibility(View.VISIBLE);
            ivHeaderRight.setImageResource(resId);
            frameRightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightTitlClick(v);
                }
            });
        }
    }

    /**
     * 设置标题栏左边图片
     *
     * @param resId
     */
    public void setImageHeaderLeft(int resId) {
        // Clicks on the left area go to onBackClick, which by default calls onBackPressed.
        if (frameBackLayout != null) {
            frameBackLayout.setVisibility(View.VISIBLE);
            ivHeaderLeft.setImageResource(resId);
            frameBackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick(v);
                }
            });
        }
    }


    /**
     * 设置标题栏右边图片
     */
    public void setImageHeaderRight(Drawable drawable) {
        if (frameRightLayout != null) {
            frameRightLayout.setVisibility(View.VISIBLE);
            ivHeaderRight.setImageDrawable(drawable);
            frameRightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightTitlClick(v);
                }
            });
        }
    }

    /**
     * 设置标题栏Text
     */
    public void setHeaderRightText(String text) {
        // Shares the onRightTitlClick hook with the right image, so a subclass using both must
        // tell them apart by the View passed in.
        if (flRightTextLayout != null) {
            flRightTextLayout.setVisibility(View.VISIBLE);
            tvHeaderRight.setText(text);
            flRightTextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightTitlClick(v);
                }
            });
        }
    }

    /**
     * 设置标题栏Text
     */
    public void setHeaderRightText(String text, int colorRid) {
        if (flRightTextLayout != null) {
            flRightTextLayout.setVisibility(View.VISIBLE);
            tvHeaderRight.setTextColor(colorRid);
            tvHeaderRight.setText(text);
            flRightTextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightTitlClick(v);
                }
            });
        }
    }

    /**
     * Empty by default; subclasses override it to handle taps on either right-hand header element.
     */
    public void onRightTitlClick(View v) {

    }

    public void onBackClick(View v) {
        onBackPressed();
    }


    /**
     * 显示加载进度条
     */
    public void showLoading() {
        // The dialog is created once and reused across calls.
        if (loadDingDialog == null) {
            loadDingDialog = new LoadingAlertDialog(this);
        }
        // Showing a dialog on a finishing activity can throw a window token error, so it is
        // skipped then, as is a second show while one is visible.
        if (!loadDingDialog.isShowing() && !isFinishing()) {
            loadDingDialog.show();
        }
    }

    /**
     * 隐藏加载进度条
     */
    public void hideLoading() {
        if (loadDingDialog != null && loadDingDialog.isShowing()) {
            loadDingDialog.dismiss();
        }
    }

    /**
     * 登录界面
     */
    public void toLoginActivity() {
        IntentUtils.getInstance().toLogin();
    }

    @Override
    public void startActivity(Intent intent) {
        // A negative request code means no result is delivered, so this behaves like a plain start
        // while still going through the overridden startActivityForResult for its transition.
        startActivityForResult(intent, -1);
    }

    public void startActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, -1);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, -1);
    }

    /**
     * Unlike the startActivity overloads, this passes the caller's code, so onActivityResult is
     * called when the started activity returns.
     */
    public void startActivityForResult(Class<?> clazz, int requrstCode) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, requrstCode);
    }

    public void startActivityForResult(Class<?> clazz, int requrstCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requrstCode);
    }

    /**
     * 强杀保活
     */
    private void protectApp() {
        // Clearing the shared stack only empties the manager's list; it does not finish the
        // activities it held.
        Stack<Activity> activityStack = MAFAppActivityManager.getInstance().getActivityStack();
        if (activityStack != null) {
            activityStack.clear();
        }
        startActivity(SplashActivity.class);
        finish();
    }

    public void initLoginBrocastReceiver() {
        // The null check makes repeated calls register only once; the receiver listens for the
        // system-wide action "gxxloginChange" and is unregistered in onDestroy.
        if (loginBroadcastReceiver == null) {
            loginBroadcastReceiver = new LoginBroadcastReceiver();
            loginBroadcastReceiver.setOnLoginChangeListener(new LoginBroadcastReceiver.OnLoginChangeListener() {
                @Override
                public void OnLoginChange() {
                    loginChange();
                }
            });
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("gxxloginChange");
            registerReceiver(loginBroadcastReceiver, intentFilter);
        }
    }

    /**
     * 登录状态变化：未登录时清空页面栈，回到首页并跳转登录
     */
    public void loginChange() {
        // Acts only when the stored login flag is 0; any other value leaves the page stack alone,
        // so a successful login event changes nothing here.
        if (MAFApplication.getApplication().getUserInfoConfig().getLoginUser().getIslogin() == 0) {
            Stack<Activity> activityStack = MAFAppActivityManager.getInstance().getActivityStack();
            if (activityStack != null) {
                // The stack is emptied before MainActivity starts, so MainActivity and the login
                // screen opened after it are the only entries tracked from this point.
                activityStack.clear();
            }
            startActivity(MainActivity.class);
            toLoginActivity();
        }
    }

    /**
     * Delivered on the main thread, since loginChange starts activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginEvent event) {
        loginChange();
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Applied after every start, including those routed in from the startActivity overloads.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Dismissing here keeps the dialog from outliving the window when the activity closes
        // while it is shown.
        hideLoading();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first stops login events from reaching an activity that is being torn
        // down.
        EventBus.getDefault().unregister(this);
        MAFAppActivityManager.getInstance().removeActivity(this);
        if (loginBroadcastReceiver != null) {
            unregisterReceiver(loginBroadcastReceiver);
            loginBroadcastReceiver = null;
        }
        if (loadDingDialog != null) {
            if (loadDingDialog.isShowing()) {
                loadDingDialog.dismiss();
            }
            // Nulling the field makes a later showLoading build a fresh dialog instead of reusing
            // one tied to this window.
            loadDingDialog = null;
        }


        if (OSUtils.getInstance().isHuaWeiOS()) {
            FixMemLeak.fixLeak(this);
        }
        // The presenter is detached before views are unbound, so it loses its view reference
        // before the bound views are released.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected int getStatusBarHeight() {
        Resources resources = getResources();
        // getIdentifier returns 0 when no such dimen exists, and getDimensionPixelSize then throws
        // Resources.NotFoundException rather than returning 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 初始化推送
     */
    public void InitializationPush() {
        //初始化推送
        PushTargetManager.getInstance().init(getApplication());
        // Holds the push target picked for this device after init; null means none was set up, and
        // then only the receiver registration below runs.
        BasePushTargetInit pushTarget = PushTargetManager.getInstance().getmPushTarget();//获取 当前手机类型
        String alias = "abcd";
        if (pushTarget != null && !TextUtils.isEmpty(alias)) {
            // Each push target type clears the old binding in its own way: two remove the alias
            // string, one removes by the argument 0, and one only deletes its token.
            if (pushTarget instanceof JPushInit) {
                JPushInit jPushInit = (JPushInit) pushTarget;//极光推送
                jPushInit.deleteAlias(0);//删除原来的别名
            } else if (pushTarget instanceof HuaWeiInit) {//华为
                HuaWeiInit huaWeiInit = (HuaWeiInit) pushTarget;//华为推送
                //华为 只是删除token
                huaWeiInit.deleteToken();
            } else if (pushTarget instanceof XiaomiInit) {//小米
                XiaomiInit xiaomiInit = (XiaomiInit) pushTarget;//小米推送
                xiaomiInit.deleteAlias(alias);
            } else if (pushTarget instanceof MeiZuInit) {
                MeiZuInit meiZuInit = (MeiZuInit) pushTarget;//魅族推送
                meiZuInit.deleteAlias(alias);
            }
        }
        //初始化广播接收者
        if (pushBroadcastReceiver == null) {
            // The receiver object is reused, but registration below runs on every call.
            pushBroadcastReceiver = new PushBroadcastReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.gxx.pushlibrary.ACTION_RECEIVE_INIT_RESULT");//接收初始化的结果
        intentFilter.addAction("com.gxx.pushlibrary.ACTION_RECEIVE_MESSAGE");//透传消息
        intentFilter.addAction("com.gxx.pushlibrary.ACTION_RECEIVE_NOTIFICATION");//通知消息
        intentFilter.addAction("com.gxx.pushlibrary.ACTION_RECEIVE_NOTIFICATION_CLICK");//通知消息的点击事件
        intentFilter.addAction("com.gxx.pushlibrary.OTHER_OPTIONS");//其他选项
        intentFilter.addAction("com.gxx.pushlibrary.ACTION_RECEIVE_ALIAS");//设置别名|标签 后的结果
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app process
        // reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushBroadcastReceiver, intentFilter);
    }

    /**
     * 获取口令
     */
    public void GoodsPassword() {
        String passWord = "PMD_";
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // No clip means nothing to check, so the method returns before reading a description.
        if (!clipboard.hasPrimaryClip()) {
            return;
        }
        ClipDescription clipDesp = clipboard.getPrimaryClipDescription();
        // 处理对应ContentType的ClipData
        if (clipDesp.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            // Only the first item of a plain-text clip is examined; other mime types are ignored.
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            if (item.getText() != null && !item.getText().toString().equals("")) {//口令不能为空
                // Example: clip text "share PMD_42" contains the marker and starts the task with
                // the whole text; "hello" does not and the clipboard is left as it is.
                if (item.getText().toString().contains(passWord)) {//必须包含关键字
                    new GoodsPasswordTask(this).execute(item.getText().toString());
                    // Replacing the clip with empty text stops the same token from firing again on
                    // the next resume; any exception is swallowed so onResume is never
                    // interrupted.
                    try {
                        //口令只使用一次，使用后清空剪切板
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, null));
                    } catch (Exception e) {
                    }
                }

            }
        }
    }

}
