package com.telterex.dealer;

import android.os.Looper;
import android.provider.Settings;

import butterknife.internal.DebouncingOnClickListener;
import cn.jzvd.Jzvd;

import com.luck.picture.lib.tools.DoubleUtils;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.networkpackge.MAFApiManager;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.service.binder.utils.BinderPoolUtils;
import com.telterex.dealer.utils.FastClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts as a new process would: no cached login user, no screens left subscribed to
 * the event bus, no click guard or video player left from another test, no binder pool of another
 * test, a device id as a phone has one, and the app status of a process that has not passed the
 * splash screen yet.
 */
public class AppTestLifecycle extends DefaultTestLifecycle {
    @Override
    public void beforeTest(Method method) {
        UserInfoConfig.requestUserInfo = null;
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(FastClickUtils.class, "fastClickUtils", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        Jzvd.CURRENT_JZVD = null;
        BinderPoolUtils.binderPoolUtils = null;
        // ARouter is initialised once per JVM; its routes stay, its context is this test's app
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        BaseApplication.mAppStatus = BaseApplication.KILLERAPPSTATUS;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c2d3e4a5b6c7d");
        super.beforeTest(method);
    }

    /** Answers to this test's requests reach its own screens before the next test starts. */
    @Override
    public void afterTest(Method method) {
        OkHttpClient client = ReflectionHelpers.getField(MAFApiManager.getInstence(), "mClient");
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                break;
            }
        } while ((AppTestRunner.SERVER.busy() > 0 || client.dispatcher().runningCallsCount() > 0)
                && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        super.afterTest(method);
    }
}
