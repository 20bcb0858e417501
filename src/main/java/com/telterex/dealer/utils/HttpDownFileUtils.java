/*
 * Downloads one file per call, on its own background thread, into a public directory, naming it
 * after the last path segment of its URL. Bytes stream in 8 KB chunks, and progress reaches the
 * listener only when the whole percent changes. The run ends with a finish callback, or on any
 * IOException, including a non-2xx status, with a failure callback after a partly written file is
 * deleted.
 */
package com.telterex.dealer.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.inter.OnFileDownListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 从服务器下载文件到公共目录 (Environment.getExternalStoragePublicDirectory(dirType))。
 * 相对地址按 APPConfig 的服务器根地址补全。下载在后台线程进行，回调都在主线程：
 * onFileDownStatus(状态, 对象, 进度百分比, 文件总大小, 已下载大小)，
 * 状态 0 下载中（对象为地址）、1 完成（对象为文件的 Uri）、-1 失败（对象为地址）。
 */
public class HttpDownFileUtils {
    private static final int STATUS_DOWNLOADING = 0;
    private static final int STATUS_FINISH = 1;
    private static final int STATUS_FAIL = -1;

    private static volatile HttpDownFileUtils httpDownFileUtils;
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private HttpDownFileUtils() {
    }

    /**
     * Double-checked locking on a volatile field; one OkHttpClient is shared by all downloads.
     */
    public static HttpDownFileUtils getInstance() {
        if (httpDownFileUtils == null) {
            synchronized (HttpDownFileUtils.class) {
                if (httpDownFileUtils == null) {
                    httpDownFileUtils = new HttpDownFileUtils();
                }
            }
        }
        return httpDownFileUtils;
    }

    /**
     * @param url     文件地址（绝对地址，或相对服务器根地址的路径）
     * @param dirType 公共目录类型，如 Environment.DIRECTORY_PICTURES、DIRECTORY_MOVIES
     */
    public void downFileFromServiceToPublicDir(String url, Context context, String dirType, OnFileDownListener listener) {
        final String fileUrl = APPConfig.getBaseRequest(url);
        // Each call starts its own thread, so several downloads can run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(fileUrl, dirType, listener);
            }
        }).start();
    }

    private void download(String fileUrl, String dirType, OnFileDownListener listener) {
        // Declared outside the try, so the failure callback can report how far the download got.
        long total = 0;
        long current = 0;
        File partFile = null;
        try {
            File dir = Environment.getExternalStoragePublicDirectory(dirType);
            dir.mkdirs();
            // An existing file with the same name in that directory is overwritten.
            File file = new File(dir, getFileName(fileUrl));
            Request request = new Request.Builder().url(fileUrl).build();
            try (Response response = okHttpClient.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server sends no length; progress then stays 0.
                total = body.contentLength();
                int lastProgress = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    // Set only once the output stream is open, so an HTTP error before that never
                    // deletes an existing file of the same name.
                    partFile = file;
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        current += len;
                        // Example: 4,096 of 10,000 bytes gives 40; multiplying before dividing
                        // keeps the integer percent exact.
                        int progress = total > 0 ? (int) (current * 100 / total) : 0;
                        // Posting only on a change keeps callbacks to about one per percent rather
                        // than one per chunk.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            post(listener, STATUS_DOWNLOADING, fileUrl, progress, total, current);
                        }
                    }
                }
            }
            // Runs after the response is closed; the downloaded byte count is passed as both file
            // size and downloaded size.
            post(listener, STATUS_FINISH, Uri.fromFile(file), 100, current, current);
        } catch (IOException e) {
            e.printStackTrace();
            if (partFile != null) {
                partFile.delete();
            }
            post(listener, STATUS_FAIL, fileUrl, 0, total, current);
        }
    }

    private void post(OnFileDownListener listener, int status, Object obj, int progress, long fileSize, long downLoadSize) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Each post goes to the main looper's queue, so callbacks arrive in the order they
                // were posted.
                listener.onFileDownStatus(status, obj, progress, fileSize, downLoadSize);
            }
        });
    }

    /**
     * 地址最后一段作文件名（去掉参数），例如 https://host/a/b.jpg?x=1 -> b.jpg
     */
    private String getFileName(String fileUrl) {
        // getLastPathSegment ignores the query string; a URL with no path falls back to a
        // time-based name.
        String name = Uri.parse(fileUrl).getLastPathSegment();
        return TextUtils.isEmpty(name) ? "download_" + System.currentTimeMillis() : name;
    }
}
