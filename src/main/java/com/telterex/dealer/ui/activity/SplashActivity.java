/*
 * Launch screen with no layout of its own. It closes itself when it was brought to the front or is
 * not the task root, so an existing task shows instead. Otherwise it registers the app with the
 * WeChat API and registers again whenever the refresh broadcast arrives. It then either opens
 * MainActivity right away when the stored first-load value is above zero, or shows ReminderDialog.
 * Accepting in that dialog stores the first-load flag and opens MainActivity; declining just
 * finishes. The dialog's two links open the privacy policy and the service agreement in the web
 * page activity.
 */
package com.telterex.dealer.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.WindowManager;

import com.telterex.baflibrary.base.AppShapreferConfig;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.ui.widget.dialog.ReminderDialog;
import com.telterex.dealer.utils.SPUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SplashActivity extends BaseActivity {

    /**
     * The same id is used to create the client and for every registration, including the ones
     * triggered by the broadcast.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 微信AppId
    private IWXAPI api;
    ReminderDialog dialog;


    /**
     * 注册微信
     **/
    private void regToWx() {

        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        // Each broadcast with this action registers again through the same api instance.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }


    @Override
    protected int getLayoutId() {
        // Zero is returned as the layout id; this screen sets no content layout of its own.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags, background and mAppStatus are changed before super.onCreate().
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        this.getWindow().setBackgroundDrawable(null);
        BaseApplication.mAppStatus = 0;
        super.onCreate(savedInstanceState);
        // Returning here skips both the WeChat registration and init(), so a duplicate launch does
        // nothing but close itself.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        if (!isTaskRoot()) {
            finish();
            return;
        }
        regToWx();
        init();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // Any stored value above zero goes straight to MainActivity; zero or less shows the
        // reminder dialog.
        if (AppShapreferConfig.getInstance().isFirstLoadAPP() > 0) {
            startActivity(MainActivity.class);
            finish();
        } else {
            dialog = new ReminderDialog(this);
            dialog.setOnShareProductListener(new ReminderDialog.OnShareProductListener() {
                @Override
                public void onShareClickItem(int position) {
                    // Position 1 accepts: the flag is saved first, so the next launch skips the
                    // dialog, and "uminit" is set to 1. Any other position only dismisses and
                    // finishes.
                    if (position == 1) {
                        AppShapreferConfig.appShapreferConfig.setIsFirstLoadAPP();
                        dialog.dismiss();
                        startActivity(MainActivity.class);
                        SPUtils.put("uminit", 1);
                        finish();
                    } else {
                        dialog.dismiss();
                        finish();
                    }

                }

                @Override
                public void onPrivacyClick() {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "隐私政策");
                    // The page address is built from APPConfig's base request plus this fixed
                    // path.
                    bundle.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=97"));
                    startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
                }

                @Override
                public void onUserAgreementClick() {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "服务协议");
                    bundle.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=95"));
                    startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
                }
            });
            dialog.show();
        }
    }

    @Override
    protected BasePersenter createPresenter() {
        // No presenter, since this screen makes no requests through one.
        return null;
    }
}
