// Stand-in for the push wrapper com.gxx.pushlibrary, not served by any registry: only the members this app calls.
package com.gxx.pushlibrary.rom.huawei;

import android.app.Application;
import android.os.Bundle;

import com.gxx.pushlibrary.rom.BasePushTargetInit;

/** The Huawei channel. It has no push token here; deleteToken reports OTHER_OPTIONS. */
public class HuaWeiInit extends BasePushTargetInit {

    public HuaWeiInit(Application application) {
        super(application);
    }

    public void deleteToken() {
        report(OTHER_OPTIONS, "deleteToken", new Bundle());
    }
}
