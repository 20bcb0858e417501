/*
 * Copies the article's picture beans and their URLs into two parallel lists. It then builds a
 * full-screen black frame with a ViewPager, a page counter at the top and a save button at the
 * bottom. The pager's adapter makes one ImageView per URL, loads it with Glide and dismisses on
 * tap. A page listener keeps the counter in step. The save button sends the bean list and the
 * current page's URL to the listener when both exist.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.telterex.dealer.model.SchoolArticleBean;

import java.util.ArrayList;

/**
 * Full-screen viewer for the pictures of a business-school article. It opens on the tapped
 * picture, swipes between them with a "2/5" counter, closes on a tap on the picture, and its save
 * button reports the article's pictures and the URL of the one on screen to the listener (which
 * saves it).
 */
public class SchoolArticleDailog extends Dialog {

    private final ArrayList<SchoolArticleBean.ListBean.ImageBean> imageBeans = new ArrayList<>();
    /**
     * Kept in the same order as imageBeans, so images.get(i) is the URL of imageBeans.get(i). The
     * adapter and the save button index only this list.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private final ViewPager viewPager;
    private OnShareProductListener onShareProductListener;

    public SchoolArticleDailog(Activity activity, SchoolArticleBean.ListBean bean, int position) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // bean itself must not be null. A null picture list leaves both lists empty, so the pager
        // has no pages and the counter is blank.
        if (bean.getImage() != null) {
            for (SchoolArticleBean.ListBean.ImageBean imageBean : bean.getImage()) {
                imageBeans.add(imageBean);
                images.add(imageBean.getImg());
            }
        }
        float density = activity.getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        viewPager = new ViewPager(activity);
        // The adapter reads images, which is already filled at this point.
        viewPager.setAdapter(new ImagePagerAdapter());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView tvIndex = new TextView(activity);
        tvIndex.setTextColor(Color.WHITE);
        tvIndex.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indexParams.topMargin = (int) (40 * density);
        root.addView(tvIndex, indexParams);

        TextView tvSave = new TextView(activity);
        tvSave.setText("保存图片");
        tvSave.setGravity(Gravity.CENTER);
        tvSave.setTextColor(Color.WHITE);
        tvSave.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable saveBackground = new GradientDrawable();
        saveBackground.setColor(Color.parseColor("#FC7362"));
        saveBackground.setCornerRadius(18 * density);
        tvSave.setBackground(saveBackground);
        FrameLayout.LayoutParams saveParams = new FrameLayout.LayoutParams((int) (120 * density), (int) (36 * density), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        saveParams.bottomMargin = (int) (40 * density);
        root.addView(tvSave, saveParams);

        // Clamps the requested page into range. With 5 pictures, position 7 gives 4 ("5/5") and -2
        // gives 0. With none, min gives -1 and max lifts it to 0.
        int start = Math.max(0, Math.min(position, images.size() - 1));
        tvIndex.setText(images.isEmpty() ? "" : (start + 1) + "/" + images.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Pages are 0-based, so page 1 shows "2/5".
                tvIndex.setText((index + 1) + "/" + images.size());
            }
        });
        // false jumps to the start page without the scroll animation.
        viewPager.setCurrentItem(start, false);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no pictures getCurrentItem would still return 0, so the empty check keeps
                // images.get from failing.
                if (onShareProductListener != null && !images.isEmpty()) {
                    onShareProductListener.onPrivacyClick(imageBeans, images.get(viewPager.getCurrentItem()));
                }
            }
        });
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Stretches the window to the full screen so the black frame covers it.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public void setOnShareProductListener(OnShareProductListener onShareProductListener) {
        this.onShareProductListener = onShareProductListener;
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so the match is by
            // identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide is bound to the container's context, so loading follows that context's
            // lifecycle.
            Glide.with(container.getContext()).load(images.get(position)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any tap on a picture closes the whole viewer.
                    dismiss();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes a page the ViewPager no longer keeps; the object is the ImageView returned
            // by instantiateItem.
            container.removeView((View) object);
        }
    }

    public interface OnShareProductListener {
        /**
         * Save tapped: the article's pictures and the URL of the one shown.
         */
        void onPrivacyClick(ArrayList<SchoolArticleBean.ListBean.ImageBean> imageBeans, String url);
    }
}
