/*
 * Turns the dp radius into whole pixels once, with the system display density. transform then
 * crops and rounds all corners evenly. Equality, hash and disk-cache key depend only on the pixel
 * radius, so two different dp values that round to the same pixel count share cache entries.
 */
package com.telterex.dealer.ui.widget.glidetransform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Centre-crops the image to the target size and rounds all four corners. The radius is given in
 * dp: 4 dp by default, or the value passed in (8 gives 8 dp).
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;

    public GlideRoundTransform(Context context) {
        // The Context is not used; this constructor always means 4 dp.
        this(4);
    }

    public GlideRoundTransform(int dp) {
        // Rounds to the nearest pixel. 4 dp at density 1.5 gives 6.0 + 0.5, so 6 px; 8 dp at
        // density 2.625 gives 21.0 + 0.5, so 21 px.
        radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Writes the radius as a fixed-width 4-byte big-endian int after the ID bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
