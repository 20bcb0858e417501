/*
 * Converts the dp radius to pixels once, with the system display density. At transform time it
 * crops and passes that radius only to the chosen edges. A key string of the pixel radius and both
 * flags drives equality, hashing and the disk-cache key together.
 */
package com.telterex.dealer.ui.widget.glidetransform;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Partial fillet: centre-crops the image and rounds the top corners, the bottom corners or both
 * by radius dp. (10, true, false) rounds only the top two corners by 10 dp.
 */
public class FilletTransformation extends BitmapTransformation {
    private static final String ID = "com.telterex.dealer.ui.widget.glidetransform.FilletTransformation";

    private final float radius;
    private final boolean top;
    private final boolean bottom;

    public FilletTransformation(int radius, boolean top, boolean bottom) {
        // The conversion is kept as an unrounded float: 10 dp at density 3.0 gives 30.0 px. The
        // density comes from Resources.getSystem(), not from an app Context.
        this.radius = Resources.getSystem().getDisplayMetrics().density * radius;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // With top true and bottom false, the radii are 30, 30, 0, 0.
        float topRadius = top ? radius : 0;
        float bottomRadius = bottom ? radius : 0;
        // The order is top-left, top-right, bottom-right, bottom-left, so each radius pair covers
        // one whole edge.
        return TransformationUtils.roundedCorners(pool, cropped, topRadius, topRadius, bottomRadius, bottomRadius);
    }

    private String key() {
        // The key holds the pixel radius, so the same dp on screens of different density gives
        // different keys.
        return ID + radius + top + bottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilletTransformation && ((FilletTransformation) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(CHARSET));
    }
}
