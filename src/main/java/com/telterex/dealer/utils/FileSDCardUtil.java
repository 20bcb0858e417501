/*
 * A singleton file helper: it checks paths, returns the image cache directory, and copies images
 * behind content Uris into that directory on a background thread, reporting the copied files back
 * on the main thread.
 */
package com.telterex.dealer.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.dealer.inter.OnCopyPublicFile2PackageListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地文件：是否存在、图片缓存目录、把公共目录（相册等）里的图片复制到应用缓存目录
 */
public class FileSDCardUtil {
    private static volatile FileSDCardUtil fileSDCardUtil;

    private FileSDCardUtil() {
    }

    /**
     * Double-checked locking; the volatile field makes the built instance visible to other
     * threads.
     */
    public static FileSDCardUtil getInstance() {
        if (fileSDCardUtil == null) {
            synchronized (FileSDCardUtil.class) {
                if (fileSDCardUtil == null) {
                    fileSDCardUtil = new FileSDCardUtil();
                }
            }
        }
        return fileSDCardUtil;
    }

    public static boolean isExist(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    /**
     * 应用的图片缓存目录（外部缓存不可用时用内部缓存），不存在时创建
     */
    public String getDiskImagePicCacheDir() {
        Context context = MAFApplication.getApplication();
        // getExternalCacheDir is null when shared storage is unavailable, so the internal cache
        // directory is used instead.
        File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(cacheDir, "image");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 在后台线程把 uris 指向的图片复制到图片缓存目录，完成后在主线程回调 List&lt;File&gt;
     * （与 uris 顺序相同；读不了的 Uri 跳过）
     */
    public void copyPublicDirPic2LocalCacheDir(Context context, List<Uri> uris, OnCopyPublicFile2PackageListener listener) {
        // The application context is taken, so the worker thread does not hold the caller's
        // activity.
        final Context appContext = context.getApplicationContext();
        // Copying the list means later changes by the caller do not affect the running loop.
        final List<Uri> source = new ArrayList<>(uris);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<File> files = new ArrayList<>();
                File dir = new File(getDiskImagePicCacheDir());
                for (int i = 0; i < source.size(); i++) {
                    // Time plus index keeps names distinct within one batch, e.g.
                    // pic_<millis>_0.jpg and pic_<millis>_1.jpg.
                    File file = new File(dir, "pic_" + System.currentTimeMillis() + "_" + i + ".jpg");
                    try (InputStream in = appContext.getContentResolver().openInputStream(source.get(i))) {
                        if (in == null) {
                            continue;
                        }
                        try (OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                        }
                        files.add(file);
                    } catch (IOException e) {
                        // A failed copy is logged and skipped, so files may hold fewer entries
                        // than uris.
                        e.printStackTrace();
                    }
                }
                // Posted even when nothing was copied, in which case the listener gets an empty
                // list.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCopyPublicFile2Package(files);
                    }
                });
            }
        }).start();
    }
}
