/*
 * Holds both the client side and the service side of a binder pool. A process-wide singleton binds
 * to RemoteToolsService, keeps the IBinderPool proxy it gets back and asks it for feature binders
 * by integer code, while BinderPoolImpl answers those queries inside the service. bindService is
 * asynchronous, so queryBinder returns null until onServiceConnected has stored the proxy, and
 * again after a disconnect or destoryService.
 */
package com.telterex.dealer.service.binder.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.telterex.dealer.IBinderPool;
import com.telterex.dealer.service.RemoteToolsService;
import com.telterex.dealer.service.binder.impl.AidlProcessCallBackImpl;

import java.lang.ref.WeakReference;

public class BinderPoolUtils {

    public final static int BINDER_ENTITYACTIVITY_MODEL_1 = 1;

    private Context mContext;
    public static BinderPoolUtils binderPoolUtils;
    private IBinderPool mBinderPoolInterface;

    private BinderPoolUtils(Context context) {
        // Keeping the application context stops the singleton from holding whatever Context the
        // first caller passed, such as an Activity.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance unchanged.
     */
    public static BinderPoolUtils getInstance(Context context) {
        if (binderPoolUtils == null) {
            synchronized (BinderPoolUtils.class) {
                if (binderPoolUtils == null) {
                    binderPoolUtils = new BinderPoolUtils( context );
                }
            }
        }
        return binderPoolUtils;
    }

    private boolean isRemoteServiceRunning = false;

    public synchronized void connectBinderPoolService() {
        // The flag is set as soon as binding is requested, before any connection arrives, and is
        // cleared only by onServiceDisconnected or destoryService.
        isRemoteServiceRunning = true;
        // destoryService sets serviceConnection to null, so it is restored here from
        // poolConnection, which still holds the same listener object.
        if (serviceConnection == null) {
            serviceConnection = poolConnection;
        }
        Intent intent = new Intent( mContext, RemoteToolsService.class );
        mContext.bindService( intent, serviceConnection, Context.BIND_AUTO_CREATE );
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBinderPoolInterface = IBinderPool.Stub.asInterface( service );
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isRemoteServiceRunning = false;
            mBinderPoolInterface = null;
        }
    };

    /**
     * Fields initialize in textual order, so this captures the anonymous listener above before
     * anything can clear serviceConnection.
     */
    private final ServiceConnection poolConnection = serviceConnection;

    /**
     * Returns null when not connected, when the remote call throws RemoteException, or when the
     * pool does not know the code.
     */
    public IBinder queryBinder(int binderCode) {
        IBinder binder = null;
        if (mBinderPoolInterface != null) {
            try {
                binder = mBinderPoolInterface.queryBinder( binderCode );
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return binder;
    }

    public boolean isRemoteServiceRunning() {
        return isRemoteServiceRunning;
    }

    public void destoryService() {
        try {
            if (serviceConnection != null) {
                mContext.unbindService( serviceConnection );
                isRemoteServiceRunning = false;
            }
            // The proxy is kept past the unbind so the service can still be told to stop itself;
            // if that call throws, both fields below keep their values.
            if (mBinderPoolInterface != null) {
                mBinderPoolInterface.unBinderService();
            }
            serviceConnection = null;
            mBinderPoolInterface = null;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static class BinderPoolImpl extends IBinderPool.Stub {

        /**
         * A weak reference lets the service be collected even while clients still hold this
         * binder.
         */
        WeakReference<RemoteToolsService> serviceWeakReference;

        public BinderPoolImpl(RemoteToolsService remoteToolsService) {
            this.serviceWeakReference = new WeakReference<>( remoteToolsService );
        }

        @Override
        public IBinder queryBinder(int binderCode) {
            IBinder binder = null;
            // Each query for code 1 builds a new AidlProcessCallBackImpl, and any other code
            // yields null.
            switch (binderCode) {
                case BINDER_ENTITYACTIVITY_MODEL_1: {
                    binder = new AidlProcessCallBackImpl();
                    break;
                }
            }
            return binder;
        }

        @Override
        public void unBinderService() throws RemoteException {
            if (serviceWeakReference.get() != null) {
                serviceWeakReference.get().stopSelf();
            }

        }
    }

}
