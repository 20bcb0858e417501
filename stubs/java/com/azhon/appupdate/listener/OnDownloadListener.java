// Stand-in for AppUpdate 2.x/3.x (com.azhon.appupdate), not served by any registry: only the members this app calls.
package com.azhon.appupdate.listener;

import java.io.File;

/** Download progress, on the main thread. */
public interface OnDownloadListener {
    void start();

    /** max: the APK's size in bytes (-1 if the server does not say), progress: bytes so far. */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
