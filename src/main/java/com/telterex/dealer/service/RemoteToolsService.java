/*
 * Hosts the binder pool in a bound service: the first bind creates one BinderPoolImpl, and every
 * later bind returns that same instance.
 */
package com.telterex.dealer.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.telterex.dealer.service.binder.utils.BinderPoolUtils;

public class RemoteToolsService extends Service {
    private Binder mBinderPool = null;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if (mBinderPool == null){
            mBinderPool = new BinderPoolUtils.BinderPoolImpl(this);
        }
        return mBinderPool;
    }
}
