/*
 * A Glide transformation that crops the image and then rounds each corner separately. Its equals,
 * hashCode and disk-cache key all come from the one string that key() builds. So two instances
 * with the same radius and corner flags share memory and disk cache entries, while any differing
 * value gives a separate entry.
 */
package com.telterex.dealer.ui.widget.glidetransform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Centre-crops the image and rounds its corners by radius pixels, except the corners named in
 * setExceptCorner, which stay square.
 */
public class CornerTransform extends BitmapTransformation {
    private static final String ID = "com.telterex.dealer.ui.widget.glidetransform.CornerTransform";

    /**
     * Used as given, in pixels, with no density conversion.
     */
    private final float radius;
    /**
     * All four flags start false, so a fresh instance rounds every corner.
     */
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * true keeps that corner square. (false, false, true, true) rounds only the two top corners.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the edges of the final outWidth by outHeight
        // bitmap.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Glide takes the radii in the order top-left, top-right, bottom-right, bottom-left, so
        // bottom-right comes before bottom-left here. Each excepted corner gets 0.
        return TransformationUtils.roundedCorners(pool, cropped,
                exceptLeftTop ? 0 : radius,
                exceptRightTop ? 0 : radius,
                exceptRightBottom ? 0 : radius,
                exceptLeftBottom ? 0 : radius);
    }

    private String key() {
        // Radius 12 with only the left-top corner excepted gives ID + "12.0truefalsefalsefalse".
        // Every field that changes the output is part of it, and it reads the flags as they stand
        // at the time of the call.
        return ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Uses the same bytes that equals and hashCode use, so the disk cache splits variants
        // exactly as the memory cache does.
        messageDigest.update(key().getBytes(CHARSET));
    }
}
