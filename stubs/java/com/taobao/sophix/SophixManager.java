// Stand-in for the Aliyun Sophix hot-fix SDK (com.taobao.sophix), not served by any registry: only the members this app uses.
package com.taobao.sophix;

import android.app.Application;
import android.util.Log;

import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * Hot-fix patches. No patch server exists here and no patch is ever installed, so initialize()
 * (load the local patch) and queryAndLoadNewPatch() (ask the server for a new one) both report
 * "no patch" to the PatchLoadStatusListener: code CODE_NO_PATCH, which is neither 1 (patch
 * loaded) nor 12 (patch loaded, restart needed).
 */
public final class SophixManager {

    private static final String TAG = "Sophix";
    private static final int MODE_LOAD = 0;
    private static final int MODE_QUERY = 1;
    private static final int CODE_NO_PATCH = 6;

    private static final SophixManager INSTANCE = new SophixManager();

    private Application application;
    private String appVersion;
    private boolean enableDebug;
    private boolean enableFullLog;
    private PatchLoadStatusListener patchLoadStatusListener;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        this.application = application;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    /** null secrets mean: read them from the manifest meta-data (there is no server to use them). */
    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
        return this;
    }

    public SophixManager setEnableFullLog() {
        this.enableFullLog = true;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.patchLoadStatusListener = listener;
        return this;
    }

    /** Loads the locally installed patch, if any: there is none. */
    public void initialize() {
        if (application == null) {
            throw new IllegalStateException("SophixManager.setContext must be called before initialize");
        }
        report(MODE_LOAD, "no patch installed for version " + appVersion);
    }

    /** Asks the patch server for a new patch: there is no server, so there is no new patch. */
    public void queryAndLoadNewPatch() {
        report(MODE_QUERY, "no new patch for version " + appVersion);
    }

    private void report(int mode, String info) {
        if (enableDebug || enableFullLog) {
            Log.d(TAG, info);
        }
        if (patchLoadStatusListener != null) {
            patchLoadStatusListener.onLoad(mode, CODE_NO_PATCH, info, 0);
        }
    }
}
