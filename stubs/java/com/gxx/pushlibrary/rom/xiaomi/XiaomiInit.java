// Stand-in for the push wrapper com.gxx.pushlibrary, not served by any registry: only the members this app calls.
package com.gxx.pushlibrary.rom.xiaomi;

import android.app.Application;
import android.os.Bundle;

import com.gxx.pushlibrary.rom.BasePushTargetInit;

/** The Xiaomi channel. deleteAlias reports ACTION_RECEIVE_ALIAS (extras: operation, alias). */
public class XiaomiInit extends BasePushTargetInit {

    public XiaomiInit(Application application) {
        super(application);
    }

    public void deleteAlias(String alias) {
        Bundle values = new Bundle();
        values.putString("alias", alias);
        report(ACTION_RECEIVE_ALIAS, "deleteAlias", values);
    }
}
