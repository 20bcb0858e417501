// Stand-in for the push wrapper com.gxx.pushlibrary, not served by any registry: only the members this app calls.
package com.gxx.pushlibrary.rom;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * One phone vendor's push channel. Its results are reported as local broadcasts
 * (LocalBroadcastManager) with the com.gxx.pushlibrary.* actions, posted to the main thread so
 * that a receiver registered right after the call hears them.
 */
public abstract class BasePushTargetInit {

    protected static final String ACTION_RECEIVE_ALIAS = "com.gxx.pushlibrary.ACTION_RECEIVE_ALIAS";
    protected static final String OTHER_OPTIONS = "com.gxx.pushlibrary.OTHER_OPTIONS";

    protected final Application application;

    protected BasePushTargetInit(Application application) {
        this.application = application;
    }

    /** extras: "platform" (this channel), "operation", and the operation's values. */
    protected void report(String action, String operation, Bundle values) {
        final Intent intent = new Intent(action);
        intent.putExtra("platform", getClass().getSimpleName());
        intent.putExtra("operation", operation);
        intent.putExtras(values);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
            }
        });
    }
}
