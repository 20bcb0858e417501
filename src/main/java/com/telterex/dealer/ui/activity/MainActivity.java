/*
 * Hosts the app's bottom-tab screen: six tab fragments share one container, and each one is
 * created on first selection or found again by its tag, then hidden or shown on later taps.
 * onTabSelected drives every switch. It recolors the tab bar through clearSelection, hides all
 * known fragments and adds or shows the chosen one in a single transaction. The MainPersenter
 * returned by createPresenter does the startup work in initData and onResume, and it calls back
 * into public methods here. Those cover the cart badge, the new-user gift dialog, the privacy
 * dialog, the install-permission dialog and the version check that may start an APK download. Back
 * presses go first to the video player, then to a two-press exit guard.
 */
package com.telterex.dealer.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.inter.UpdateUserInformation;
import com.telterex.dealer.model.CheckUpdate;
import com.telterex.dealer.model.GiftVoucherList;
import com.telterex.dealer.persenter.MainPersenter;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.fragment.CateGoryFragment;
import com.telterex.dealer.ui.fragment.HomeFragment;
import com.telterex.dealer.ui.fragment.MainFragmecommercial;
import com.telterex.dealer.ui.fragment.MainFragmentFive;
import com.telterex.dealer.ui.fragment.MainFragmentFour;
import com.telterex.dealer.ui.fragment.MainFragmentThreeNew;
import com.telterex.dealer.ui.widget.dialog.CheckPrivacyDialog;
import com.telterex.dealer.ui.widget.dialog.NewExclusiveDailog;
import com.telterex.dealer.utils.APPDownUpdateUtils;
import com.telterex.dealer.utils.SPUtils;
import com.taobao.sophix.SophixManager;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the download and button listeners so startUpdate can register this activity itself
 * with the update manager's configuration.
 */
public class MainActivity extends BaseActivity<MainActivity, MainPersenter> implements UpdateUserInformation, OnDownloadListener, OnButtonClickListener {
    private String TAG = MainActivity.class.getSimpleName();

    //首页 推荐
    @BindView(R.id.iv_main_console)
    public ImageView imageViewIndexOne;
    @BindView(R.id.iv_main_console_text)
    public TextView ivTextIndexOne;
    @BindView(R.id.fl_main_plan)
    public FrameLayout flPlanLayout;

    @BindView(R.id.iv_shopping_art)
    public ImageView imageViewIndexThree;
    @BindView(R.id.tv_main_shopping_art)
    public TextView ivTextIndexThree;
    @BindView(R.id.fl_main_shopping_art)
    public FrameLayout flMainShoppingArt;

    @BindView(R.id.iv_main_my)
    public ImageView imageViewIndexFore;
    @BindView(R.id.iv_main_my_text)
    public TextView tvTextIndexFore;
    @BindView(R.id.fl_main_my)
    public FrameLayout flMyLayout;

    //内容区域
    @BindView(R.id.content)
    FrameLayout content;

    @BindView(R.id.iv_main_plan)
    public ImageView imageViewIndexTwo;
    @BindView(R.id.iv_main_plan_text)
    public TextView ivTextIndexTwo;
    @BindView(R.id.fl_main_console)
    public FrameLayout flConsoleLayout;

    @BindView(R.id.iv_main_test)
    ImageView ivMainTest;
    @BindView(R.id.tv_main_my_test)
    TextView tvMainMyTest;
    @BindView(R.id.fl_main_test)
    FrameLayout flMainTest;

    @BindView(R.id.iv_main_commercial)
    public ImageView iv_main_commercial;
    @BindView(R.id.fl_main_commercial)
    public FrameLayout flMaincommercial;
    @BindView(R.id.tv_main_my_commercial)
    public TextView tv_main_my_commercial;
    //购物车数量
    @BindView(R.id.tv_activity_main_shopping_carts_number)
    public TextView tvActivityMainShoppingCartsNumber;

    /**
     * Created once in createPresenter and reused after that; onTabSelected and onResume check it
     * for null before calling it, but several other methods call it directly.
     */
    public MainPersenter persenter;

    /**
     * Assigned in initView, and onTabSelected uses it without a null check, so no tab can be
     * selected before initView has run.
     */
    private FragmentManager fragmentManager;//Fragment事务

    /**
     * Each tab fragment is added under one of these tags and looked up again by the same tag in
     * initView, so a renamed tag no longer matches fragments saved under the old one.
     */
    private final String FRAGMENTNAMEONE = "fragmentOne";// 首页
    private final String FRAGMENTNAMETWO = "fragmentTwo";
    private final String FRAGMENTNAMETHREE = "fragmentThreee";
    private final String FRAGMENTNAMEFOUR = "fragmentFour";
    private final String FRAGMENTTEST = "testFragment";
    private final String FRAGMENTcommercial = "Fragmentcommercial";
    /**
     * These stay null until the matching tab is first selected or a fragment with its tag is
     * found; a null field is what tells onTabSelected to create and add the fragment.
     */
    private HomeFragment mainOneFragment = null;//首页fragment
    private CateGoryFragment mainTwoFragment = null;
    private MainFragmentThreeNew mainThirdFragment = null;
    private MainFragmentFour mainForeFragment = null;
    private MainFragmentFive fivetFragment = null;
    private MainFragmecommercial commercialFragment = null;
    /**
     * Values 0 to 5 are shared by onTabSelected, clearSelection, onClick and the SELECT_INDEX
     * intent extra; a value outside this range selects no fragment and leaves every tab grey.
     */
    public static final int TAG_INDEX_ONE = 0;
    public static final int TAG_INDEX_TWO = 1;
    public static final int TAG_INDEX_THREE = 2;
    public static final int TAG_INDEX_FORE = 3;
    public static final int TAG_INDEX_TEST = 4;
    public static final int TAG_INDEX_commercial = 5;
    private LoginUserBean loginUserBean;
    /**
     * Intent extra key read in onNewIntent; its int value should be one of the TAG_INDEX
     * constants.
     */
    public static final String SELECT_INDEX = "selectIndex";
    @BindView(R.id.ll_main_bottom)
    LinearLayout llMainBottom;

    /**
     * 更新购物车数量角标
     */
    public void UpdataTost(String count) {
        // An empty or null count hides the badge. Otherwise the count is parsed: "0" hides it,
        // "150" shows "99+", and "7" shows "7".
        if (TextUtils.isEmpty(count)) {
            tvActivityMainShoppingCartsNumber.setVisibility(View.GONE);
        } else {
            // The text must be a plain integer, because Integer.parseInt throws
            // NumberFormatException on anything else, such as "3 items".
            final int i = Integer.parseInt(count);
            if (i == 0) {
                tvActivityMainShoppingCartsNumber.setVisibility(View.GONE);
            } else if (i > 99) {
                tvActivityMainShoppingCartsNumber.setVisibility(View.VISIBLE);
                count = "99+";
            } else {
                tvActivityMainShoppingCartsNumber.setVisibility(View.VISIBLE);
            }
            // The text is set even when the count is 0 and the badge is hidden, so the view still
            // holds "0".
            tvActivityMainShoppingCartsNumber.setText(StringUtils.isEmptyValue(count));

        }
    }

    /**
     * @param dataBeans
     * @desc 获得新人专享礼包
     */
    public void getnewProfit(List<GiftVoucherList> dataBeans) {
        // Builds a fresh dialog from the given voucher list on each call and shows it right away.
        NewExclusiveDailog newExclusiveDailog = new NewExclusiveDailog(this, dataBeans);
        newExclusiveDailog.show();
    }

    @Override
    public void Update() {
        // Forwards to the fourth tab's fragment, so it expects TAG_INDEX_FORE to have been
        // selected at least once; before that mainForeFragment is null.
        mainForeFragment.Updata();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An activity that is already running receives new launches here; the tab switches only
        // when the intent carries SELECT_INDEX, and otherwise the current tab stays.
        if (intent.hasExtra(SELECT_INDEX)) {
            onTabSelected(intent.getIntExtra(SELECT_INDEX, TAG_INDEX_ONE));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the window itself draws no background behind the layout.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        // Reuses fragments that the manager restored from saved state, so onTabSelected shows them
        // instead of adding a second copy under the same tag; this block only runs if
        // fragmentManager is already set at this point.
        if (savedInstanceState != null && fragmentManager != null) {
            if (fragmentManager.findFragmentByTag(FRAGMENTNAMEONE) != null)
                mainOneFragment = (HomeFragment) fragmentManager.findFragmentByTag(FRAGMENTNAMEONE);
            if (fragmentManager.findFragmentByTag(FRAGMENTNAMETWO) != null)
                mainTwoFragment = (CateGoryFragment) fragmentManager.findFragmentByTag(FRAGMENTNAMETWO);
            if (fragmentManager.findFragmentByTag(FRAGMENTTEST) != null)
                fivetFragment = (MainFragmentFive) fragmentManager.findFragmentByTag(FRAGMENTTEST);
            if (fragmentManager.findFragmentByTag(FRAGMENTNAMETHREE) != null)
                mainThirdFragment = (MainFragmentThreeNew) fragmentManager.findFragmentByTag(FRAGMENTNAMETHREE);
            if (fragmentManager.findFragmentByTag(FRAGMENTNAMEFOUR) != null)
                mainForeFragment = (MainFragmentFour) fragmentManager.findFragmentByTag(FRAGMENTNAMEFOUR);
            if (fragmentManager.findFragmentByTag(FRAGMENTcommercial) != null)
                commercialFragment = (MainFragmecommercial) fragmentManager.findFragmentByTag(FRAGMENTcommercial);
        }

        /**
         * 初始化推送
         */
        InitializationPush();
        // The base setup in init() runs only while BaseApplication.mAppStatus is 0.
        if (BaseApplication.mAppStatus == 0) {
            init();
        }
        /**初始化 x5*/
        HashMap<String, Object> map = new HashMap<>();
        // These settings are applied through initTbsSettings before initX5Environment, so they are
        // in place when the X5 kernel starts loading.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.e("myApplication", " x5内核加载成功？" + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Log.e("myApplication", " x5内核初始化完成");
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

        // Asks Sophix to look for a newer patch and load it, once per creation of this activity.
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    @Override
    protected MainPersenter createPresenter() {
        // Lazily creates the presenter and then always returns the same instance, so repeated
        // calls do not replace state held in persenter.
        if (this.persenter == null) {
            this.persenter = new MainPersenter();
        }
        return this.persenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The height is read inside post(), which runs after layout, so getHeight() returns the
        // measured size rather than 0.
        final View contentView = findViewById(android.R.id.content);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                final MAFApplication mafApplication = MAFApplication.getApplication();
                mafApplication.setAppContentViewHeight(contentView.getHeight());
            }
        });
        // Looks up every tab fragment by tag first, so any fragment restored from saved state is
        // reused; those not found stay null and are created on demand.
        fragmentManager = getSupportFragmentManager();
        mainOneFragment = (HomeFragment) fragmentManager.findFragmentByTag(FRAGMENTNAMEONE);
        mainTwoFragment = (CateGoryFragment) fragmentManager.findFragmentByTag(FRAGMENTNAMETWO);
        fivetFragment = (MainFragmentFive) fragmentManager.findFragmentByTag(FRAGMENTTEST);
        mainThirdFragment = (MainFragmentThreeNew) fragmentManager.findFragmentByTag(FRAGMENTNAMETHREE);
        mainForeFragment = (MainFragmentFour) fragmentManager.findFragmentByTag(FRAGMENTNAMEFOUR);
        commercialFragment = (MainFragmecommercial) fragmentManager.findFragmentByTag(FRAGMENTcommercial);
        // Opens the first tab, which creates HomeFragment if no restored copy was found.
        onTabSelected(TAG_INDEX_ONE);
    }

    @Override
    public void start() {

    }


    @Override
    public void initData() {
        // Permissions are requested unless the stored "isClose" flag is true, with a default of
        // false. After that, the privacy check, cart count and update check are requested on every
        // call.
        if (!(boolean) SPUtils.get("isClose", false)) {
            persenter.getPermissons();
        }
        persenter.CheckPrivacy();
        persenter.readRecommendGetCartNum();
        persenter.readCheckUpdate();
    }

    /**
     * @param position 按下底部导航位置
     */
    public void onTabSelected(int position) {
        // Every tab switch asks the presenter to start its binder service again, including the
        // first switch from initView.
        if(persenter!=null){
            persenter.startBinderRemoteService();
        }
        //设置未选中图标，文字颜色
        clearSelection(position);
        // All hides and the show or add below go into this one transaction and one commit, so
        // after a switch only the chosen fragment is visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();// 开启一个Fragment事务
        //隐藏已经显示了的Fragment
        hideFragments(transaction);
        switch (position) {
            case TAG_INDEX_ONE: {
                // On first selection the fragment is added under its tag. On later selections it
                // is only shown, so its view and state are kept between switches.
                if (mainOneFragment == null) {
                    mainOneFragment = HomeFragment.newInstance();
                    transaction.add(R.id.content, mainOneFragment, FRAGMENTNAMEONE);
                } else {
                    transaction.show(mainOneFragment);
                    // A fragment restored by its tag in initView has no view or presenter yet; its
                    // own initData does this work once the view exists.
                    if (mainOneFragment.getView() != null) {
                        mainOneFragment.showFragment();
                    }
                }
            }
            break;
            case TAG_INDEX_TWO: {
                if (mainTwoFragment == null) {
                    mainTwoFragment = new CateGoryFragment();
                    transaction.add(R.id.content, mainTwoFragment, FRAGMENTNAMETWO);
                } else {
                    transaction.show(mainTwoFragment);
                    mainTwoFragment.showFragment();
                }
            }
            break;
            case TAG_INDEX_THREE: {
                if (mainThirdFragment == null) {
                    mainThirdFragment = MainFragmentThreeNew.newInstance(this);
                    transaction.add(R.id.content, mainThirdFragment, FRAGMENTNAMETHREE);
                } else {
                    transaction.show(mainThirdFragment);
                    mainThirdFragment.showFragment();
                }
            }
            break;
            case TAG_INDEX_FORE: {
                if (mainForeFragment == null) {
                    mainForeFragment = new MainFragmentFour();
                    transaction.add(R.id.content, mainForeFragment, FRAGMENTNAMEFOUR);
                } else {
                    transaction.show(mainForeFragment);
                    mainForeFragment.showFragment();
                }
                // The fourth, test and commercial tabs each trigger readInformation with this
                // activity as the callback target, on every selection and not only the first.
                persenter.readInformation(this);
                mainForeFragment.getOrderNum();
            }
            break;
            case TAG_INDEX_TEST: {
                if (fivetFragment == null) {
                    fivetFragment = new MainFragmentFive();
                    transaction.add(R.id.content, fivetFragment, FRAGMENTTEST);
                } else {
                    transaction.show(fivetFragment);
                    fivetFragment.showFragment();
                }
                persenter.readInformation(this);
            }
            break;
            case TAG_INDEX_commercial:{
                if (commercialFragment == null) {
                    commercialFragment = new MainFragmecommercial();
                    transaction.add(R.id.content, commercialFragment, FRAGMENTcommercial);
                } else {
                    transaction.show(commercialFragment);
                    commercialFragment.showFragment();
                }
                persenter.readInformation(this);

            }

        }
        // commit() is asynchronous, so fragments added just above are not attached yet when the
        // method returns.
        transaction.commit();
    }

    /**
     * 清除所有的图片icon和文字颜色
     */
    private void clearSelection(int position) {
        // Every icon and label is reset to its grey, unselected state first; the switch below then
        // highlights only the tab at the given position.
        imageViewIndexOne.setImageResource(R.mipmap.ic_home_2_);
        ivTextIndexOne.setTextColor(getResources().getColor(R.color.gray_999999));
        imageViewIndexTwo.setImageResource(R.mipmap.ic_home_1_);
        ivTextIndexTwo.setTextColor(getResources().getColor(R.color.gray_999999));
        imageViewIndexThree.setImageResource(R.mipmap.ic_home_4_);
        ivTextIndexThree.setTextColor(getResources().getColor(R.color.gray_999999));
        imageViewIndexFore.setImageResource(R.mipmap.ic_home_3_);
        tvTextIndexFore.setTextColor(getResources().getColor(R.color.gray_999999));
        ivMainTest.setImageResource(R.drawable.ic_home_5_);
        tvMainMyTest.setTextColor(getResources().getColor(R.color.gray_999999));
        iv_main_commercial.setImageResource(R.mipmap.ic_home_6_);
        tv_main_my_commercial.setTextColor(getResources().getColor(R.color.gray_999999));
        // A position with no matching case leaves all six tabs grey.
        switch (position) {

            case TAG_INDEX_ONE: {
                imageViewIndexOne.setImageResource(R.mipmap.ic_home_2);
                ivTextIndexOne.setTextColor(getResources().getColor(R.color.deep_green_5DB400));
            }
            break;
            case TAG_INDEX_TWO: {
                imageViewIndexTwo.setImageResource(R.mipmap.ic_home_1);
                ivTextIndexTwo.setTextColor(getResources().getColor(R.color.deep_green_5DB400));
            }
            break;
            case TAG_INDEX_THREE: {
                imageViewIndexThree.setImageResource(R.mipmap.ic_home_4);
                ivTextIndexThree.setTextColor(getResources().getColor(R.color.deep_green_5DB400));
            }
            break;
            case TAG_INDEX_FORE: {//我的
                imageViewIndexFore.setImageResource(R.mipmap.ic_home_3);
                tvTextIndexFore.setTextColor(getResources().getColor(R.color.deep_green_5DB400));
            }
            break;
            case TAG_INDEX_TEST: {
                ivMainTest.setImageResource(R.drawable.ic_home_5);
                tvMainMyTest.setTextColor(getResources().getColor(R.color.deep_green_5DB400));
            }
                break;
            case TAG_INDEX_commercial:{
                iv_main_commercial.setImageResource(R.mipmap.ic_home_6);
                tv_main_my_commercial.setTextColor(getResources().getColor(R.color.deep_green_5DB400));
            }
        }
    }

    /**
     * 隐藏所有的Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that exist are hidden; null fields belong to tabs never opened, which
        // have nothing in the container.
        if (mainForeFragment != null)
            transaction.hide(mainForeFragment);
        if (mainOneFragment != null)
            transaction.hide(mainOneFragment);
        if (fivetFragment != null)
            transaction.hide(fivetFragment);
        if (mainThirdFragment != null)
            transaction.hide(mainThirdFragment);
        if (mainTwoFragment != null)
            transaction.hide(mainTwoFragment);
        if (commercialFragment != null)
            transaction.hide(commercialFragment);
    }

    @OnClick({R.id.fl_main_plan, R.id.fl_main_shopping_art, R.id.fl_main_my, R.id.fl_main_console, R.id.fl_main_commercial , R.id.fl_main_test})
    public void onClick(View v) {
        // The frames map to tabs by id: fl_main_console opens TAG_INDEX_ONE, fl_main_plan opens
        // TAG_INDEX_TWO, fl_main_shopping_art opens three, fl_main_my opens four, fl_main_test
        // opens the test tab and fl_main_commercial opens the commercial tab.
        switch (v.getId()) {
            case R.id.fl_main_plan:
                onTabSelected(TAG_INDEX_TWO);
                break;
            case R.id.fl_main_my:
                // The "my", shopping-cart and test tabs need a logged-in user. Without one,
                // LoginActivity starts and the current tab stays selected, because the method
                // returns before onTabSelected.
                if (!UserInfoConfig.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                onTabSelected(TAG_INDEX_FORE);
                break;
            case R.id.fl_main_console:
                onTabSelected(TAG_INDEX_ONE);
                break;
            case R.id.fl_main_shopping_art:
                if (!UserInfoConfig.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                onTabSelected(TAG_INDEX_THREE);
                break;
            case R.id.fl_main_test:
                if (!UserInfoConfig.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                onTabSelected(TAG_INDEX_TEST);
                break;
            case R.id.fl_main_commercial:
                onTabSelected(TAG_INDEX_commercial);
                break;
        }
    }


    /**
     * Holds the activity only through a WeakReference, so a pending delayed message does not keep
     * a finished activity reachable; if the activity is gone, the message does nothing.
     */
    private static class ExitHandler extends Handler {
        private final WeakReference<MainActivity> mActivity;

        public ExitHandler(MainActivity activity) {
            mActivity = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = mActivity.get();
            if (activity != null) {
                // Resets the guard, so a back press after the delay starts the two-press sequence
                // again.
                activity.isExit = false;
            }
        }
    }

    /**
     * True only between a first back press and the delayed reset message two seconds later.
     */
    public boolean isExit = false;
    private ExitHandler exitHandler = new ExitHandler(this);

    /**
     * The first call shows a toast and arms the flag. A second call while the flag is set ends the
     * process. For example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s each
     * only show the toast.
     */
    public void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            // The message reaches ExitHandler after 2000 ms and clears isExit there.
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // System.exit(0) ends the whole process at once, without finishing the activity first.
            System.exit(0);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the unknown-sources settings screen, the presenter's downloaded file is
        // handed back to onAppDownFish whatever resultCode is, since the result code is never
        // checked.
        switch (requestCode) {
            case REQUEST_CODE_APP_INSTALL: {
                persenter.onAppDownFish(persenter.downAppFile);
                break;
            }

        }
    }

    /**
     * Request code that ties the settings screen opened in showDialogInstall to the branch in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_APP_INSTALL = 10;

    /**
     * The confirm button opens the system page for allowing installs from unknown sources and
     * waits for its result; cancel only closes the dialog.
     */
    public void showDialogInstall() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setIcon(R.mipmap.ic_launcher_round);
        normalDialog.setMessage("安装应用需要打开未知来源权限，请去设置中开启权限");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Started with startActivityForResult, so onActivityResult runs with
                        // REQUEST_CODE_APP_INSTALL when the user comes back.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        startActivityForResult(intent, REQUEST_CODE_APP_INSTALL);
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // 显示
        normalDialog.create().show();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, the video player gets the first chance, so leaving full-screen video
        // does not count toward exit; otherwise the two-press exit guard handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Jzvd.backPress()) {
                return true;
            }
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onResume() {
        // Runs on every return to the foreground. It restarts the binder service, reloads the
        // current login user and refreshes the cart count.
        super.onResume();
        if(persenter!=null){
            persenter.startBinderRemoteService();
        }
        MAFApplication application = MAFApplication.getApplication();
        UserInfoConfig userInfoConfig = application.getUserInfoConfig();
        loginUserBean = userInfoConfig.getLoginUser();
        if(persenter!=null){
            persenter.readRecommendGetCartNum();
        }
        // The new-user gift is requested only when a login user exists, its getIslogin() is 1 and
        // mPresenter is not null.
        if (loginUserBean!=null&&loginUserBean.getIslogin() == 1  && mPresenter !=null ) {
            mPresenter.getNewProfit();
        }
    }

    /**
     * 升级数据，目标版本高于当前版本时开始更新
     *
     * @param dataBean
     */
    public void UpDateCheckUpdate(CheckUpdate dataBean) {
        dataBean.getState();
        String replace = "1.1.5".replace(".", "");
        String target_version = dataBean.getTarget_version();
        String replace2 = target_version.replace(".", "");
        // The versions are compared part by part as numbers. For example, a target of "1.2.0"
        // is newer than "1.1.5", so the update starts. A target of "1.1.5" or lower returns here.
        // Missing parts count as 0, and non-digit characters within a part are ignored.
        if (compareVersion("1.1.5", target_version) >= 0) {
            return;
        } else {
            // The server's is_force int is passed through unchanged; startUpdate treats only 1 as
            // a forced upgrade.
            startUpdate(dataBean.getApp_url(), dataBean.getIs_force(), dataBean.getTarget_version(), dataBean.getVersion_log());
        }
    }

    private static int compareVersion(String current, String target) {
        String[] a = current.split("\\.");
        String[] b = target.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // The normalized parts look like this: "05" becomes "5", "0-beta" becomes "", and a
            // part past the end of the array becomes "".
            String x = i < a.length ? a[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            String y = i < b.length ? b[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            // With leading zeros gone, the longer digit string is the larger number, so parts are
            // compared without parsing, and very long parts cannot overflow an int.
            if (x.length() != y.length()) {
                return x.length() - y.length();
            }
            // Strings of equal length made only of digits order the same way as their numeric
            // values, so compareTo gives the numeric order here.
            int c = x.compareTo(y);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * 版本更新
     */
    private void startUpdate(String url, int force, String version_name, String version_log) {

        // The update dialog is forced only when force is 1, and this activity is registered both
        // for dialog button clicks and for download progress callbacks.
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(true)
                //设置force为true时，设置强制更新状态
                .setForcedUpgrade(force == 1)
                //设置对话框按钮的点击监听
                .setButtonClickListener(this)
                //设置下载过程的监听
                .setOnDownloadListener(this);

        // The manager instance is configured and downloads the APK from url under a fixed file
        // name, showing version_name and version_log in its dialog.
        DownloadManager manager = DownloadManager.getInstance(this);
        manager.setApkName("apkfile.apk")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setApkVersionCode(100)
                .setApkVersionName(version_name)
                .setConfiguration(configuration)
                .setApkDescription(version_log)
                .download();
    }


    @Override
    public void cancel() {
        // Of the download callbacks, only cancel() logs anything; done, downloading and error have
        // empty bodies.
        Log.i("11111111", "cancel");
    }

    @Override
    public void done(File apk) {
    }

    @Override
    public void downloading(int max, int progress) {
    }

    @Override
    public void error(Exception e) {
    }

    @Override
    public void onButtonClick(int id) {
        // Only logs the id of the dialog button that was pressed.
        Log.e("11111111", String.valueOf(id));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static APPDownUpdateUtils.appDownUtils field when this activity is destroyed,
        // so the field no longer refers to that object afterwards.
        if (APPDownUpdateUtils.appDownUtils != null) {
            APPDownUpdateUtils.appDownUtils = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the video player consume the back press first, for example to leave full screen,
        // before the normal activity behaviour.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every video player whenever this activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**隐私协议弹框*/
    public void checkPrivacy(int isPrivacy) {
        // The dialog is shown only when isPrivacy is 1; any other value shows nothing.
        if(isPrivacy == 1){
            CheckPrivacyDialog privacyDialog = new CheckPrivacyDialog(MainActivity.this);
            privacyDialog.setOnShareProductListener(new CheckPrivacyDialog.OnShareProductListener() {

                @Override
                public void onShareClickItem(int position) {
                    // Position 1 means agreement: the presenter records it, then the dialog
                    // closes. Any other position closes the dialog and ends the process.
                    if(position == 1){
                        /**同意*/
                        persenter.updatePrivacy();
                        privacyDialog.dismiss();
                    }else{
                        /**拒绝 退出app*/
                        privacyDialog.dismiss();
                        System.exit(0);
                    }
                }

                @Override
                public void onUserAgreementClick() {

                }

                @Override
                public void onPrivacyClick() {
                    /**隐私政策*/
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "隐私政策");
                    // The policy page opens in the in-app X5 web activity, at a path appended to
                    // the base address that APPConfig.getBaseRequest supplies.
                    bundle.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=97"));
                    startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
                }
            });
            privacyDialog.show();
        }
    }

}
