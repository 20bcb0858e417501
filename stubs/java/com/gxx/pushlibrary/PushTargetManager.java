// Stand-in for the push wrapper com.gxx.pushlibrary, not served by any registry: only the members this app calls.
package com.gxx.pushlibrary;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gxx.pushlibrary.rom.BasePushTargetInit;
import com.gxx.pushlibrary.rom.huawei.HuaWeiInit;
import com.gxx.pushlibrary.rom.jiguang.JPushInit;
import com.gxx.pushlibrary.rom.meizu.MeiZuInit;
import com.gxx.pushlibrary.rom.xiaomi.XiaomiInit;

/**
 * Picks the push channel for this phone (Huawei / Honor, Xiaomi and Meizu phones get their
 * vendor's channel, any other phone JPush) and reports the init result as the local broadcast
 * com.gxx.pushlibrary.ACTION_RECEIVE_INIT_RESULT (extras: platform, success), posted to the main
 * thread.
 */
public class PushTargetManager {

    private static final String ACTION_RECEIVE_INIT_RESULT = "com.gxx.pushlibrary.ACTION_RECEIVE_INIT_RESULT";

    private static PushTargetManager instance;

    private BasePushTargetInit mPushTarget;

    public static synchronized PushTargetManager getInstance() {
        if (instance == null) {
            instance = new PushTargetManager();
        }
        return instance;
    }

    public PushTargetManager init(final Application application) {
        if (mPushTarget == null) {
            String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
            if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
                mPushTarget = new HuaWeiInit(application);
            } else if (manufacturer.contains("xiaomi")) {
                mPushTarget = new XiaomiInit(application);
            } else if (manufacturer.contains("meizu")) {
                mPushTarget = new MeiZuInit(application);
            } else {
                mPushTarget = new JPushInit(application);
            }
        }
        final Intent intent = new Intent(ACTION_RECEIVE_INIT_RESULT);
        intent.putExtra("platform", mPushTarget.getClass().getSimpleName());
        intent.putExtra("success", true);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
            }
        });
        return this;
    }

    /** The channel chosen by init, or null before init. */
    public BasePushTargetInit getmPushTarget() {
        return mPushTarget;
    }
}
