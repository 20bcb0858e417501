/*
 * The radius is fixed at 5 dp and turned into whole pixels from the passed Context's density when
 * the object is built. transform crops and then rounds all corners by that radius. equals,
 * hashCode and the disk-cache key all include the pixel radius.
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
 * Rounded thumbnail for the seeding/article image grids: centre-crops to the target size and
 * rounds the corners by 5 dp.
 */
public class GlideRoundTransf extends BitmapTransformation {
    private static final String ID = "com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransf";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;

    public GlideRoundTransf(Context context) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. At
        // density 2.75, 13.75 + 0.5 = 14.25, which gives 14 px.
        radius = (int) (context.getResources().getDisplayMetrics().density * 5 + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransf && ((GlideRoundTransf) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Mixes the ID hash with the radius, so instances that are equal also hash equally.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as decimal text after the ID bytes, for example "14".
        messageDigest.update(String.valueOf(radius).getBytes(CHARSET));
    }
}
