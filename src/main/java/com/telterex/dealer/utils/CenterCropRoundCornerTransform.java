/*
 * A Glide bitmap transformation that center-crops to the target size and then rounds all four
 * corners; equals, hashCode and the disk cache key all include radius, so cached results are
 * reused only for the same radius.
 */
package com.telterex.dealer.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 变换：先居中裁剪，再把四个角切成半径 radius (px) 的圆角
 */
public class CenterCropRoundCornerTransform extends CenterCrop {
    private static final String ID = "com.telterex.dealer.utils.CenterCropRoundCornerTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are cut on the final outWidth by outHeight bitmap.
        Bitmap cropped = super.transform(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is appended as four big-endian bytes, e.g. 16 gives 00 00 00 10, so disk
        // cache keys differ per radius.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
