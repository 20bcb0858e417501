// Stand-in for the JPush / JCore Android SDK (cn.jpush.android.service.JCommonService), not served by any registry: only the members this app uses.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service JPush runs its connection in (the app declares a subclass). With no push server
 * here it keeps no connection and offers no binding.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
