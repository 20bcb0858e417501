package com.telterex.dealer;

import com.telterex.dealer.server.StandInServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

/**
 * Robolectric runner that starts the stand-in server once for the whole test JVM, on a free
 * loopback port, and points the app's server root at it before any application is created.
 * The server and Gson are shared with the sandbox, so tests read what the server holds.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public static final StandInServer SERVER;

    static {
        try {
            SERVER = StandInServer.start(0);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("dealer.server.root", SERVER.root());
        // a device's runtime has a last handler for uncaught exceptions, which the app's crash
        // handlers hand on to; here it lets the exception end the test that raised it
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        });
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return AppTestLifecycle.class;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(AppTestRunner.class)
                .doNotAcquirePackage("com.telterex.dealer.server")
                .doNotAcquirePackage("com.google.gson")
                .addInstrumentedPackage("com.alibaba.android.arouter.utils")
                .build();
    }
}
