/*
 * Thin wrappers over Glide request chains: the caller's RequestManager starts each load, and the
 * chosen method adds bitmap decoding, a transformation or placeholders before into(imageView)
 * binds the result to the view.
 */
package com.telterex.dealer.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.telterex.dealer.R;

/**
 * Glide 加载图片的统一入口，调用方传入 Glide.with(...) 得到的 RequestManager
 */
public class GlideImageLoadUtils {
    /**
     * 局部圆角（上面两个角）的半径，单位 dp
     */
    private static final int PARTIAL_FILLET_RADIUS_DP = 8;
    private static volatile GlideImageLoadUtils glideImageLoadUtils;

    private GlideImageLoadUtils() {
    }

    /**
     * Double-checked locking on a volatile field; the instance itself has no fields.
     */
    public static GlideImageLoadUtils getInstance() {
        if (glideImageLoadUtils == null) {
            synchronized (GlideImageLoadUtils.class) {
                if (glideImageLoadUtils == null) {
                    glideImageLoadUtils = new GlideImageLoadUtils();
                }
            }
        }
        return glideImageLoadUtils;
    }

    /**
     * 加载网络图片
     */
    public void displayImage(RequestManager requestManager, ImageView imageView, String url) {
        // Without asBitmap, Glide picks the decoder from the data, so an animated gif plays.
        requestManager.load(url).into(imageView);
    }

    /**
     * 以 Bitmap 方式加载网络图片（不播放 gif）
     */
    public void displayImageAsBitmap(RequestManager requestManager, ImageView imageView, String url) {
        // asBitmap decodes a single frame, so a gif is shown still.
        requestManager.asBitmap().load(url).into(imageView);
    }

    /**
     * 以 Bitmap 方式加载并做圆角等变换
     */
    public void displayAsBitmapCornerImage(RequestManager requestManager, ImageView imageView, String url, Transformation<Bitmap> transformation) {
        // The given transformation decides the shape, e.g. a CenterCropRoundCornerTransform for
        // rounded corners.
        requestManager.asBitmap().load(url).transform(transformation).into(imageView);
    }

    /**
     * 以 Bitmap 方式加载并裁成圆形
     */
    public void displayAsBitmapCircleImage(RequestManager requestManager, ImageView imageView, String url, Transformation<Bitmap> transformation) {
        // Same chain as displayAsBitmapCornerImage; the circle comes only from the transformation
        // passed in.
        requestManager.asBitmap().load(url).transform(transformation).into(imageView);
    }

    /**
     * 圆形图片，加载中和加载失败时显示 placeholderResId
     */
    public void displayAsBitmapCircleImage(RequestManager requestManager, ImageView imageView, String url, Transformation<Bitmap> transformation, int placeholderResId) {
        // One resource serves as both the loading image and the failure image.
        requestManager.asBitmap().load(url).transform(transformation)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(imageView);
    }

    /**
     * 圆形头像，加载中和加载失败时显示默认头像
     */
    public void displayAsBitmapCircletouxiang(RequestManager requestManager, ImageView imageView, String url, Transformation<Bitmap> transformation) {
        displayAsBitmapCircleImage(requestManager, imageView, url, transformation, R.drawable.xiaotouxiang);
    }

    /**
     * 加载本地资源图片
     */
    public void displayImageLocal(RequestManager requestManager, ImageView imageView, int resId) {
        requestManager.load(resId).into(imageView);
    }

    /**
     * 加载本地资源图片并做变换
     */
    public void displayImageLocal(RequestManager requestManager, ImageView imageView, int resId, Transformation<Bitmap> transformation) {
        // Local resources go through the same transform step, e.g. to round a bundled drawable.
        requestManager.load(resId).transform(transformation).into(imageView);
    }

    /**
     * 只有上面两个角是圆角的图片
     */
    public void displayPartialFilletImage(RequestManager requestManager, ImageView imageView, String url) {
        // The radius comes from Utils.dp2px applied to PARTIAL_FILLET_RADIUS_DP with the view's
        // context, so a new transform is built on each call.
        RoundedCornersTransform transform = new RoundedCornersTransform(imageView.getContext(),
                Utils.dp2px(imageView.getContext(), PARTIAL_FILLET_RADIUS_DP));
        transform.setNeedCorner(true, true, false, false);
        requestManager.asBitmap().load(url).transform(transform).into(imageView);
    }
}
