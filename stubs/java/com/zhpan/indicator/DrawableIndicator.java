// Stand-in for ViewPagerIndicator (com.zhpan.indicator, BannerViewPager 3.x companion), not served by any registry: only the members this app calls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zhpan.indicator.base.IIndicator;

/**
 * A row of drawables, one per page: the normal drawable for the other pages, the checked one
 * for the page shown, each at its own size, with a gap between them.
 */
public class DrawableIndicator extends View implements IIndicator {

    private Drawable normalDrawable;
    private Drawable checkedDrawable;
    private int normalWidth;
    private int normalHeight;
    private int checkedWidth;
    private int checkedHeight;
    private int gap;
    private int pageSize;
    private int current;

    public DrawableIndicator(Context context) {
        super(context);
    }

    public DrawableIndicator setIndicatorGap(int indicatorGap) {
        this.gap = indicatorGap;
        requestLayout();
        return this;
    }

    public DrawableIndicator setIndicatorDrawable(int normalDrawableRes, int checkedDrawableRes) {
        this.normalDrawable = ContextCompat.getDrawable(getContext(), normalDrawableRes);
        this.checkedDrawable = ContextCompat.getDrawable(getContext(), checkedDrawableRes);
        invalidate();
        return this;
    }

    public DrawableIndicator setIndicatorSize(int normalWidth, int normalHeight, int checkedWidth, int checkedHeight) {
        this.normalWidth = normalWidth;
        this.normalHeight = normalHeight;
        this.checkedWidth = checkedWidth;
        this.checkedHeight = checkedHeight;
        requestLayout();
        return this;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
    }

    @Override
    public void onPageSelected(int position) {
        this.current = position;
        invalidate();
    }

    @Override
    public void setSliderGap(int gap) {
        setIndicatorGap(gap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize <= 0 ? 0 : (pageSize - 1) * (normalWidth + gap) + checkedWidth;
        int height = pageSize <= 0 ? 0 : Math.max(normalHeight, checkedHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getMeasuredHeight();
        int left = 0;
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == current;
            Drawable drawable = checked ? checkedDrawable : normalDrawable;
            int w = checked ? checkedWidth : normalWidth;
            int h = checked ? checkedHeight : normalHeight;
            if (drawable != null) {
                int top = (height - h) / 2;
                drawable.setBounds(left, top, left + w, top + h);
                drawable.draw(canvas);
            }
            left += w + gap;
        }
    }
}
