/*
 * Starts third-party SDKs away from the main thread. start() packs the caller's process name into
 * an Intent, and onHandleIntent, which IntentService runs on its worker thread, sets up Umeng
 * analytics only when that name equals the app's main process name, so other processes skip it.
 */
package com.telterex.dealer.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.telterex.baflibrary.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class ThirdLibIntentService extends IntentService {

    public static final String THIRD_PROCESS_NAME = "currentProcessName";

    private String currentProcessName = "";

    public ThirdLibIntentService() {
        super("ThirdLibIntentService");
    }

    /**
     * The caller must supply the process name, since the service never looks it up itself.
     */
    public static void start(Context context, String currentProcessName) {
        Intent intent = new Intent(context, ThirdLibIntentService.class);
        intent.putExtra(THIRD_PROCESS_NAME, currentProcessName);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        /**
         * 只在主进程中初始化，避免多进程重复初始化
         */
        this.currentProcessName = intent.getStringExtra(THIRD_PROCESS_NAME);
        // The comparison is exact, so a secondary process named with a suffix, such as
        // com.telterex.dealer:remote, does not match.
        if (this.currentProcessName.equals("com.telterex.dealer")) {
            // 															初始化友盟统计
            initUM();
            // 															初始化推送
            initPush();
        }
    }

    private void initUM() {
        if (StringUtils.isEmpty("YOUR_UMENG_APP_KEY") || StringUtils.isEmpty("YOUR_UMENG_APP_KEY")) {
            return;
        }
        //umeng友盟埋点
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(getApplication(), null, null, UMConfigure.DEVICE_TYPE_PHONE, "");
        // AUTO lets the SDK record page views by itself, without per-page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initPush() {
    }
}
