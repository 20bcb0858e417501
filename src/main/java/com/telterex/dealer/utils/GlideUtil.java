/*
 * Wraps Glide image loading for ImageViews. Each static method builds one Glide request from a
 * Context and a URL, file or model, layers RequestOptions for caching, placeholder and crop or
 * corner shape, and hands the result to the target view. No state is kept between calls. The
 * one-time GIF loader also reads per-frame delays out of the decoded GifDrawable by reflection,
 * sums them, and schedules a completion callback on the view. The rounded-corner variants rely on
 * RoundedCornersTransform and CenterCropRoundCornerTransform for the actual shape.
 */
package com.telterex.dealer.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.azhon.appupdate.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.telterex.dealer.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class GlideUtil {

    /**
     * Callback fired once the single loop of a one-time GIF is expected to have finished.
     */
    public interface GifListener {
        public void gifPlayComplete();
    }

    /**
     * Loads obj as an animated GIF into img and forces a single loop. When gifListener is
     * non-null, it is called after the summed frame delays have passed.
     */
    public static void loadOneTimeGif(Context context, Object obj, final ImageView img, final GifListener gifListener) {
        Glide.with(context).asGif().load(obj).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide run its normal failure handling on the target.
                // gifListener is not called on failure.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                // Walks GifDrawable.state, then GifState.frameLoader, then
                // GifFrameLoader.gifDecoder, since Glide offers no public way to read frame
                // delays. A renamed field, class or method lands in the catch blocks below.
                try {
                    //通过反射取得GifDecoder，用于读取每一帧的时长
                    Field resourceField = GifDrawable.class.getDeclaredField("state");
                    resourceField.setAccessible(true);
                    Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                    gifFrameLoaderField.setAccessible(true);
                    Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    // Reads the three private fields in order, from the drawable down to its
                    // GifDecoder instance.
                    Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(resourceField.get(resource)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //设置只播放一次
                    resource.setLoopCount(1);

                    //获得总帧数
                    int count = resource.getFrameCount();
                    // Sum of the frame delays in milliseconds. For three frames of 100, 100 and 50
                    // ms, this ends at 250.
                    int delay = 0;
                    for (int i = 0; i < count; i++) {
                        //计算每一帧所需要的时间进行累加
                        delay += (int) getDelayMethod.invoke(gifDecoder, i);
                    }

                    // The callback runs on the view's message queue, delay ms after the resource
                    // became ready.
                    img.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != gifListener) {
                                gifListener.gifPlayComplete();
                            }
                        }
                    }, delay);
                } catch (NoSuchFieldException e) {
                    // On any reflection failure the stack trace is printed and no callback is
                    // scheduled. If the failure came before setLoopCount, the GIF keeps its own
                    // loop count.
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

                // Returning false lets Glide put the drawable into img as usual.
                return false;
            }
        }).into(img);
    }

    /**
     * Wraps urlData in a GlideUrl whose requests carry a fixed Referer header. Glide's cache key
     * for a GlideUrl is the URL string, so the header does not change caching.
     */
    public static GlideUrl getDownloadPhotoUrl(String urlData) {
        return new GlideUrl(urlData, new Headers() {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", "https://m.pictures.example");
                return headers;
            }
        });
    }

    /**
     * 加载中心裁剪图片
     */
    public static void loadCenterCropPhoto(Context context, ImageView img, String url, int defaultPhoto) {
        // DiskCacheStrategy.ALL keeps both the fetched data and the cropped result on disk. The
        // placeholder shows until the load finishes.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .apply(new RequestOptions().placeholder(defaultPhoto))
                .apply(new RequestOptions().centerCrop())
                .into(img);
    }

    /**
     * 加载中心裁剪图片
     */
    public static void loadCenterCropTopPhoto(Context context, ImageView img, String url, int defaultPhoto) {
        // Builds the same request as loadCenterCropPhoto: disk cache ALL, the given placeholder
        // and centerCrop.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .apply(new RequestOptions().placeholder(defaultPhoto))
                .apply(new RequestOptions().centerCrop())
                .into(img);
    }

    public static void loadGifPhoto(Context context, ImageView img, String url, int defaultPhoto) {
        // asGif makes the request fail for data that does not decode as a GIF, instead of showing
        // a still image.
        Glide.with(context).asGif().load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .apply(new RequestOptions().placeholder(defaultPhoto))
                .into(img);
    }

    /**
     * 加载图片
     */
    public static void loadPhoto(Context context, ImageView img, String url, int... defaultPhoto) {
        // Only the first vararg is used as the placeholder. With none, or with a null array, the
        // request has no placeholder; loadPhoto(ctx, img, url, a, b) uses a and ignores b.
        if (defaultPhoto != null && defaultPhoto.length != 0) {
            Glide.with(context).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .apply(new RequestOptions().placeholder(defaultPhoto[0])).into(img);
        } else {
            Glide.with(context).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(img);
        }
    }

    /**
     * 从路径加载图片
     *
     * @param context   上下文
     * @param img       控件
     * @param pathName  路径
     * @param mrtuphoto 默认图
     */
    public static void loadPathPhoto(Context context, ImageView img, String pathName, int mrtuphoto) {
        // Loads from a local File with Glide's default disk cache strategy, since none is set
        // here.
        Glide.with(context).load(new File(pathName)).apply(new RequestOptions().placeholder(mrtuphoto)).into(img);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCirclePhoto(Context context, ImageView img, String url, int mrtuphoto) {
        // asBitmap decodes to a still Bitmap, so an animated source shows a single frame, cropped
        // to a circle.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().circleCrop())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .apply(new RequestOptions().placeholder(mrtuphoto))
                .into(img);
    }

    /**
     * 加载圆形裁剪图片
     */
    public static void loadSmallPhoto(Context context, ImageView imageView, String url, int placeHolder) {
        // Same circle crop as loadCirclePhoto but without asBitmap, so Glide picks the decoded
        // type itself.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .apply(new RequestOptions().placeholder(placeHolder))
                .apply(new RequestOptions().circleCrop())
                .into(imageView);
    }

    /**
     * 加载圆角图片-四角
     */

    public static void loadRoundCircleImage(Context context, ImageView view, String url, int radius, int resId) {
        // The radius goes unconverted to CenterCropRoundCornerTransform, unlike the variants
        // below, which pass it through DensityUtil.dip2px.
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(radius));
        // Applying mRequestOptions and then its placeholder form leaves resId as the placeholder
        // alongside the transform.
        Glide.with(context).load(url).apply(mRequestOptions).apply(mRequestOptions.placeholder(resId)).into(view);
    }

    /**
     * 加载圆角图片-上
     */
    public static void loadRoundCircleTopImage(Context context, ImageView view, String url, int radius) {
        // radius is passed through DensityUtil.dip2px before it reaches the transform.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, DensityUtil.dip2px(context, radius));
        // The four flags choose which corners are rounded; this variant sets the first two.
        transform.setNeedCorner(true, true, false, false);

        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.white).transform(transform);

        // The second apply replaces the white placeholder with R.drawable.moren_tu, so that
        // drawable is what shows while loading.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .apply(requestOptions.placeholder(R.drawable.moren_tu))
                .into(view);
    }

    /**
     * 加载圆角图片-上右
     */
    public static void loadRoundCircleTopRightImage(Context context, ImageView view, String url, int radius) {
        RoundedCornersTransform transform = new RoundedCornersTransform(context, DensityUtil.dip2px(context, radius));
        // Only the second flag is set, so a single corner is rounded.
        transform.setNeedCorner(false, true, false, false);

        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.white).transform(transform);

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(view);
    }

    /**
     * 加载圆角图片-下
     */
    public static void loadRoundCircleBottomImage(Context context, ImageView view, String url, int radius) {
        RoundedCornersTransform transform = new RoundedCornersTransform(context, DensityUtil.dip2px(context, radius));
        // Sets the last two flags, the opposite pair from loadRoundCircleTopImage.
        transform.setNeedCorner(false, false, true, true);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.white).transform(transform);
        // Unlike the top variant, the white placeholder from the options is kept.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(view);
    }

}
