/*
 * Turns an HTML string into styled text in the background, downloading each referenced image, and
 * sets the result on a TextView if that view still exists. Downloaded images are sized to the
 * screen width. Each resulting ImageSpan is then swapped for a StickerSpan that carries the view's
 * extra line spacing, which the constructor reads once. The view is held through a weak reference,
 * so a view that has been garbage-collected simply gets no text.
 */
package com.telterex.dealer.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bigkoo.convenientbanner.utils.ScreenUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

public class HtmlTask extends AsyncTask<String, Integer, Spanned> {
    WeakReference<TextView> viewRef;
    Context context;


    int lineSpacingExtra;
    public HtmlTask(TextView view, Context context)
    {
        this.viewRef = new WeakReference<TextView>(view);
        // Read while the caller still holds the view, because the background pass must not touch
        // the view. The cast drops any fractional pixels.
        this.lineSpacingExtra= (int) view.getLineSpacingExtra();
        this.context = context;
    }

    /**
     * params[0] is the HTML source. The ImageGetter runs once per img tag during parsing, on this
     * background thread.
     */
    protected Spanned doInBackground(String... params) {
        Spanned spanned = Html.fromHtml(params[0], new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                InputStream is = null;
                try {
                    is = (InputStream) new URL(source).getContent();

                    Drawable drawable = Drawable.createFromStream(is, "src");

                    int width = ScreenUtil.getScreenWidth(context);
                    int height = ScreenUtil.getScreenHeight(context);

                    int h = drawable.getIntrinsicHeight() * width / drawable.getIntrinsicWidth();
                    // Bounds span the full screen width with height scaled to keep the aspect
                    // ratio, e.g. a 200x100 image on a 1080-wide screen gets 1080x540.
                    drawable.setBounds(0, 0,width, h);
                    is.close();

                    return drawable;
                }
                catch (Exception e) {
                    if(is != null){
                        try {
                            is.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    return null;
                }
            }
        }, null);

        // The instanceof check guards the casts below, since the span replacement needs a mutable
        // SpannableStringBuilder.
        if (spanned instanceof SpannableStringBuilder) {
            ImageSpan[] imageSpans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
            for (ImageSpan imageSpan : imageSpans) {
                int spanStart = spanned.getSpanStart(imageSpan);
                int spanEnd = spanned.getSpanEnd(imageSpan);

                Drawable drawable = imageSpan.getDrawable();
                // The StickerSpan takes the same start and end as the ImageSpan. The ImageSpan is
                // removed afterwards, so each image ends up with only one span.
                StickerSpan stickerSpan = new StickerSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE,this.lineSpacingExtra);
                ((SpannableStringBuilder) spanned).setSpan(stickerSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ((SpannableStringBuilder) spanned).removeSpan(imageSpan);
            }
        }

        return spanned;
    }

    @Override
    protected void onPostExecute(Spanned spanned) {
        // get() returns null once the TextView has been collected, and the parsed text is then
        // discarded.
        if (viewRef.get() != null) {
            viewRef.get().setText(spanned);
        }
    }
}
