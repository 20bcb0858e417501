/*
 * Implements a Glide bitmap transformation that center-crops to the target size and then rounds a
 * chosen set of corners with one radius. Glide keys its memory cache on equals/hashCode and its
 * disk cache on updateDiskCacheKey. All three are built from the radius and a corner bit mask, so
 * two instances with different corners never share a cached result. setNeedCorner must be called
 * before the transform is passed to Glide, because the keys are read at that point.
 */
package com.telterex.dealer.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 变换：居中裁剪后，只把 setNeedCorner 选中的角切成半径 radius (px) 的圆角（默认四个角都切）
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.telterex.dealer.utils.RoundedCornersTransform";
    /**
     * These bytes start the disk cache key, so this transform's entries differ from those of other
     * transformations with equal parameters.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 需要圆角的角：左上、右上、左下、右下
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Glide's argument order is top-left, top-right, bottom-right, bottom-left, so the two
        // bottom flags are swapped relative to setNeedCorner. A radius of 0 leaves that corner
        // square.
        return TransformationUtils.roundedCorners(pool, cropped,
                leftTop ? radius : 0, rightTop ? radius : 0, rightBottom ? radius : 0, leftBottom ? radius : 0);
    }

    private int corners() {
        // Packs the four flags into one int. Only the top corners give 1|2 = 3, and all four give
        // 15.
        return (leftTop ? 1 : 0) | (rightTop ? 2 : 0) | (leftBottom ? 4 : 0) | (rightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return other.radius == radius && other.corners() == corners();
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, so equal transforms hash alike.
        return (ID.hashCode() * 31 + Float.floatToIntBits(radius)) * 31 + corners();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The buffer holds exactly a 4-byte float followed by a 4-byte int.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(corners()).array());
    }
}
