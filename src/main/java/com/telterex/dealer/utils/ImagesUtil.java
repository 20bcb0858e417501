/*
 * Turns views into bitmaps, shrinks bitmaps and image files, and saves a bitmap into the shared
 * Pictures directory. All callers share one lazily created instance. compressImages hands each
 * path to MLUtils.compressImage on a new thread and posts the whole result list back to the main
 * thread in one callback. compressImage re-encodes in memory and decodes the JPEG bytes again, so
 * the returned bitmap carries the compression loss. addPictureToAlbum writes the file first, then
 * asks the media scanner to index it, then reports the file Uri.
 */
package com.telterex.dealer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.telterex.dealer.inter.OnLuBanCompressFilesLister;
import com.telterex.dealer.inter.OnPictureToalbumListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片处理：把 View 画成 Bitmap、压缩、保存到相册
 */
public class ImagesUtil {
    /**
     * compressImage 的目标大小（JPEG 字节数）
     */
    private static final int MAX_BYTES = 100 * 1024;
    private static volatile ImagesUtil imagesUtil;

    private ImagesUtil() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * volatile field makes other threads see a fully constructed object.
     */
    public static ImagesUtil getInstance() {
        if (imagesUtil == null) {
            synchronized (ImagesUtil.class) {
                if (imagesUtil == null) {
                    imagesUtil = new ImagesUtil();
                }
            }
        }
        return imagesUtil;
    }

    /**
     * 把已经布局好的 View 按当前大小画成 Bitmap
     */
    public Bitmap getBitmapFromView(View view) {
        // Uses the view's current laid-out size, and ARGB_8888 keeps transparency, so areas the
        // view does not paint stay transparent, unlike createBitmapFromView.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 把 View 画成白底的 Bitmap（用于保存到相册）；View 还没布局时先按内容大小测量布局
     */
    public Bitmap createBitmapFromView(View view) {
        // A view that has never been laid out reports 0 for width or height. Measuring with
        // UNSPECIFIED lets it choose its own wanted size, and laying it out at the origin makes
        // getWidth/getHeight return those measured values.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first makes the view's transparent parts come out white once the
        // bitmap is saved as JPEG, which has no alpha channel.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 降低 JPEG 质量直到不超过 100KB（最低质量 10），返回压缩后的 Bitmap
     */
    public Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps through 100, 90, … 10 and stops at the first encoding of 100KB or less, so
        // there are at most 10 encodes. For example, 250KB at 100, then 140KB at 90, then 95KB at
        // 80 stops at 80. At quality 10 the result can still be larger than 100KB.
        while (baos.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            // Without the reset, each new encoding would be appended to the previous one and the
            // size check would grow forever.
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] data = baos.toByteArray();
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * 在后台线程逐个压缩图片文件（见 MLUtils.compressImage），完成后在主线程一次性回调全部结果
     */
    public void compressImages(List<String> filePaths, OnLuBanCompressFilesLister listener) {
        // The copy keeps later changes to the caller's list from affecting the background loop.
        final List<String> paths = new ArrayList<>(filePaths);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<File> files = new ArrayList<>();
                for (String path : paths) {
                    // Paths are compressed one after another in order. MLUtils returns the
                    // original file when it cannot compress, so the result list has the same size
                    // and order as the input.
                    files.add(MLUtils.getInstance().compressImage(new File(path)));
                }
                // The result is posted to the main looper so the listener can touch views
                // directly.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLuBanCompressFiles(files);
                    }
                });
            }
        }).start();
    }

    /**
     * 把图片保存到系统相册目录 (Pictures) 并通知媒体库，成功后回调文件的 Uri
     */
    public void addPictureToAlbum(Context context, Bitmap bitmap, OnPictureToalbumListener listener) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The file name is taken from the current millisecond.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // If the write fails, the method returns without scanning and without calling the
            // listener.
            return;
        }
        // No scan callback is passed, so the listener below runs at once, possibly before the
        // media library has indexed the file.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        listener.onPictureToalbum(Uri.fromFile(file));
    }
}
