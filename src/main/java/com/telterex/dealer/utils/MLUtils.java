/*
 * Collects unrelated helpers: naming the current process, copying plain text to the clipboard, and
 * decoding or recompressing image files at a reduced size. getSmallBitmap and compressImage both
 * use a two-pass decode. A bounds-only pass fills outWidth/outHeight, calculateInSampleSize turns
 * them into a power-of-two sample size, and a second pass decodes the scaled pixels. compressImage
 * writes into a compress folder under the app cache directory, and ImagesUtil.compressImages calls
 * it on a background thread once per path.
 */
package com.telterex.dealer.utils;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.telterex.baflibrary.MAFApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 进程名、剪贴板和图片压缩等杂项工具
 */
public class MLUtils {
    /**
     * 压缩后图片的最长边
     */
    private static final int MAX_SIDE = 1280;
    private static volatile MLUtils mlUtils;

    private MLUtils() {
    }

    public static MLUtils getInstance() {
        if (mlUtils == null) {
            synchronized (MLUtils.class) {
                if (mlUtils == null) {
                    mlUtils = new MLUtils();
                }
            }
        }
        return mlUtils;
    }

    /**
     * 当前进程名，例如 "com.telterex.dealer" 或 "com.telterex.dealer:tools"。
     * 不依赖任何 Application 实例，所以在 Application.attachBaseContext / onCreate 之前也能用
     * (BuglyHotFixApplicationLike.onBaseContextAttached 就在那时调用)。
     * API 28 起用 Application.getProcessName()，更早的系统反射 ActivityThread.currentProcessName()。
     */
    public String getProcessName() {
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                // currentProcessName is static, so it is invoked with a null receiver. Any
                // reflection failure is logged and leaves processName null.
                processName = (String) Class.forName("android.app.ActivityThread")
                        .getDeclaredMethod("currentProcessName")
                        .invoke(null);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        // A null from either branch becomes "", so callers comparing process names never receive
        // null.
        return processName == null ? "" : processName;
    }

    /**
     * 复制文字到剪贴板
     */
    public void copyValueToclipboard(Context context, String value) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null; only the plain-text value matters to paste targets.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, value));
    }

    /**
     * 按约 480x800 的尺寸采样解码本地图片，解码不了（如网络地址）时返回 null
     */
    public Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only the image size and returns null, so
        // the first pass allocates no pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // The target is compared long side to long side, so a 3000x4000 photo and a 4000x3000
        // photo get the same sample size.
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 把图片压缩（最长边不超过 1280，JPEG 质量 80）到缓存目录，返回压缩后的文件；
     * 不是图片或写入失败时返回原文件
     */
    public File compressImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Using MAX_SIDE for both sides makes the limit a 1280 square. For a 4000x3000 image the
        // sample goes 1, 2, 4 and the decode comes out near 1000x750.
        options.inSampleSize = calculateInSampleSize(options, MAX_SIDE, MAX_SIDE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // A null bitmap means the file could not be decoded as an image. Returning the input lets
        // callers go on with the original file.
        if (bitmap == null) {
            return file;
        }
        File dir = new File(MAFApplication.getApplication().getCacheDir(), "compress");
        dir.mkdirs();
        // For photo.png the output is compress_<millis>_photo.png.jpg. The millisecond prefix
        // keeps calls made at different times from overwriting one another.
        File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + file.getName() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            // The finally block frees the pixels on both success and failure, and it runs only
            // after compress has finished writing.
            bitmap.recycle();
        }
        return out;
    }

    /**
     * 采样率：取 2 的幂，使解码后的宽高都不超过 reqWidth x reqHeight（按较长边比较）
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Orients both the image and the request as long and short sides. Example: a 3000x4000
        // image with a 480x800 request gives long 4000 vs 800 and short 3000 vs 480. The sample
        // goes 2 (2000), 4 (1000), 8 (500 and 375), so the result is 8.
        int width = Math.max(options.outWidth, options.outHeight);
        int height = Math.min(options.outWidth, options.outHeight);
        int reqLong = Math.max(reqWidth, reqHeight);
        int reqShort = Math.min(reqWidth, reqHeight);
        int inSampleSize = 1;
        // Doubling continues until both sides fit. Sizes of 0 or below, as left by a failed bounds
        // decode, exit at once with 1.
        while (width / inSampleSize > reqLong || height / inSampleSize > reqShort) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
