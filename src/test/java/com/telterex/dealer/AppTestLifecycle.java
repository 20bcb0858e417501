package com.telterex.dealer;

import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.dealer.base.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

/**
 * Each test starts as a new process would: no cached login user, no screens left subscribed to
 * the event bus, and the app status of a process that has not passed the splash screen yet.
 */
public class AppTestLifecycle extends DefaultTestLifecycle {
    @Override
    public void beforeTest(Method method) {
        UserInfoConfig.requestUserInfo = null;
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        BaseApplication.mAppStatus = BaseApplication.KILLERAPPSTATUS;
        super.beforeTest(method);
    }
}
