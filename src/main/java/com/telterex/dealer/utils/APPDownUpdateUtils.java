/*
 * Downloads an update package over HTTP into a fixed file in the app's download directory, then
 * hands that file to the registered listener on the main thread. Callers get the shared instance,
 * set the listener and call downAPKFileFromService; the listener is read only after the bytes are
 * written. A failed request is logged and ends with no callback, and each new download overwrites
 * the previous file.
 */
package com.telterex.dealer.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.inter.OnAppDownFinishListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包到应用的下载目录 (getExternalFilesDir(DIRECTORY_DOWNLOADS)/apkfile.apk)，
 * 下载完成后在主线程把文件交给 OnAppDownFinishListener（由它去安装）。
 */
public class APPDownUpdateUtils {
    private static final String APK_NAME = "apkfile.apk";
    /**
     * 当前实例，页面销毁时可置空释放
     */
    public static APPDownUpdateUtils appDownUtils;

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private OnAppDownFinishListener onAppDownFinishListener;

    private APPDownUpdateUtils() {
    }

    /**
     * Lazily creates the shared instance; synchronized so two threads cannot each build one.
     * Clearing appDownUtils also drops the listener, because the next call creates a fresh
     * instance.
     */
    public static synchronized APPDownUpdateUtils getInstance() {
        if (appDownUtils == null) {
            appDownUtils = new APPDownUpdateUtils();
        }
        return appDownUtils;
    }

    public void setOnAppDownFinishListener(OnAppDownFinishListener onAppDownFinishListener) {
        this.onAppDownFinishListener = onAppDownFinishListener;
    }

    /**
     * 下载安装包（相对地址按服务器根地址补全）。在后台线程调用时同步下载；
     * 在主线程调用时改到新线程下载。
     */
    public void downAPKFileFromService(String url) {
        final String apkUrl = APPConfig.getBaseRequest(url);
        // Blocking network calls are not allowed on the main thread, so only there is the work
        // moved to a new thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download(apkUrl);
                }
            }).start();
        } else {
            download(apkUrl);
        }
    }

    /**
     * Synchronized on the instance, so concurrent calls run one after another instead of writing
     * apkfile.apk at the same time.
     */
    private synchronized void download(String apkUrl) {
        Context context = MAFApplication.getApplication();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            // getExternalFilesDir returns null when shared storage is unavailable; the internal
            // files directory takes its place.
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        final File apk = new File(dir, APK_NAME);
        Request request = new Request.Builder().url(apkUrl).build();
        try (Response response = okHttpClient.newCall(request).execute()) {
            // A non-2xx status becomes an IOException so it ends in the same catch as network
            // errors.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Copied once into a local, so the posted callback uses the listener set when the download
        // finished.
        final OnAppDownFinishListener listener = onAppDownFinishListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAppDownFish(apk);
                }
            });
        }
    }
}
