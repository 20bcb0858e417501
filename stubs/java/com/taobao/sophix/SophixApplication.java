// Stand-in for the Aliyun Sophix hot-fix SDK (com.taobao.sophix), not served by any registry: only the members this app uses.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The Application the manifest names. Its subclass carries a nested class annotated
 * {@code @SophixEntry(RealApplication.class)}; that real Application does the app's work.
 *
 * Order: the subclass's attachBaseContext runs first (Sophix and whatever else it sets up). In
 * onCreate (the process's first call after every attachBaseContext has returned) the real
 * Application is created and attached to this application's base context, so its own
 * attachBaseContext chain runs in full; it then becomes the process's application
 * (ActivityThread's initial application and the LoadedApk's application, so
 * getApplicationContext() returns it everywhere) and gets onCreate. Later lifecycle calls
 * (onTerminate, onConfigurationChanged, onLowMemory, onTrimMemory) are forwarded to it too.
 */
public class SophixApplication extends Application {

    private Application entry;

    @Override
    public void onCreate() {
        super.onCreate();
        Class<?> entryClass = findEntryClass();
        if (entryClass == null) {
            return;
        }
        entry = createEntry(entryClass);
        entry.onCreate();
    }

    private Class<?> findEntryClass() {
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry annotation = nested.getAnnotation(SophixEntry.class);
            if (annotation != null) {
                return annotation.value();
            }
        }
        return null;
    }

    private Application createEntry(Class<?> entryClass) {
        try {
            Application app = (Application) entryClass.getDeclaredConstructor().newInstance();
            Context base = getBaseContext();
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, base);

            Object loadedApk = field(base.getClass(), "mPackageInfo").get(base);
            field(loadedApk.getClass(), "mApplication").set(loadedApk, app);
            field(base.getClass(), "mOuterContext").set(base, app);

            Object activityThread = Class.forName("android.app.ActivityThread")
                    .getMethod("currentActivityThread").invoke(null);
            Field initial = field(activityThread.getClass(), "mInitialApplication");
            if (initial.get(activityThread) == this) {
                initial.set(activityThread, app);
            }
            @SuppressWarnings("unchecked")
            List<Application> all = (List<Application>) field(activityThread.getClass(), "mAllApplications").get(activityThread);
            int index = all.indexOf(this);
            if (index >= 0) {
                all.set(index, app);
            } else {
                all.add(app);
            }
            return app;
        } catch (Exception e) {
            throw new IllegalStateException("cannot start the @SophixEntry application " + entryClass.getName(), e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (entry != null) {
            entry.onTerminate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (entry != null) {
            entry.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (entry != null) {
            entry.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (entry != null) {
            entry.onTrimMemory(level);
        }
    }
}
