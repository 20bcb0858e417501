// Stand-in for BannerViewPager 3.x (com.zhpan.bannerview), not served by any registry: only the members this app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal pager of banner pages made by a BaseBannerAdapter, with an optional indicator at
 * the bottom, automatic play every interval (with canLoop it goes from the last page back to the
 * first, without it it stops at the last), rounded corners and page clicks.
 * Page style 8 (multi page) shows the edges of the neighbouring pages: each page is narrowed by
 * revealWidth + pageMargin on both sides; other styles show one full-width page at a time.
 */
public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {

    private static final int PAGE_STYLE_MULTI_PAGE = 8;
    private static final int INDICATOR_START = 2;
    private static final int INDICATOR_END = 4;

    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    private final List<T> data = new ArrayList<>();
    private BaseBannerAdapter<T, VH> adapter;
    private OnPageClickListener onPageClickListener;
    private IIndicator indicator;
    private int indicatorVisibility = View.VISIBLE;
    private int indicatorGravity;
    private int sliderGap = -1;
    private int pageStyle;
    private int pageMargin;
    private int revealWidth;
    private boolean canLoop = true;
    private boolean autoPlay;
    private int interval = 3000;
    private int current;

    /**
     * Auto play keeps running while the user drags a page in this stub, whereas the
     * BannerViewPager library stops its loop on touch down and starts it again when the finger is
     * lifted.
     */
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (!autoPlay || data.size() < 2) {
                return;
            }
            int next = current + 1;
            if (next >= data.size()) {
                if (!canLoop) {
                    return;
                }
                // With canLoop, this stub jumps from the last page to the first without animation,
                // whereas the library lets the pager scroll on from the last page to the first as
                // if the pages formed a ring.
                pager.scrollToPosition(0);
                setCurrent(0);
            } else {
                pager.smoothScrollToPosition(next);
                setCurrent(next);
            }
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        pager.setClipToPadding(false);
        snapHelper.attachToRecyclerView(pager);
        pager.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (pageStyle == PAGE_STYLE_MULTI_PAGE) {
                    outRect.left = pageMargin / 2;
                    outRect.right = pageMargin / 2;
                }
            }
        });
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snap = snapHelper.findSnapView(layoutManager);
                    if (snap != null) {
                        setCurrent(layoutManager.getPosition(snap));
                    }
                }
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        applyPagePadding();
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        applyPagePadding();
        return this;
    }

    public BannerViewPager<T, VH> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        applyPagePadding();
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Milliseconds between two pages in auto play. */
    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        if (indicator != null) {
            ((View) indicator).setVisibility(visibility);
        }
        return this;
    }

    /** Corner radius in pixels. */
    public BannerViewPager<T, VH> setRoundCorner(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    /** 0 centre, 2 start, 4 end (at the bottom of the banner). */
    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        if (indicator != null) {
            placeIndicator();
        }
        return this;
    }

    /** Gap in pixels between the indicator's marks. */
    public BannerViewPager<T, VH> setIndicatorSliderGap(int gap) {
        this.sliderGap = gap;
        if (indicator != null) {
            indicator.setSliderGap(gap);
        }
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorView(IIndicator indicatorView) {
        if (indicator != null) {
            removeView((View) indicator);
        }
        this.indicator = indicatorView;
        if (sliderGap >= 0) {
            indicator.setSliderGap(sliderGap);
        }
        ((View) indicator).setVisibility(indicatorVisibility);
        addView((View) indicator);
        placeIndicator();
        indicator.setPageSize(data.size());
        indicator.onPageSelected(current);
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
        return this;
    }

    /** Shows these items as the pages (from the first) and starts auto play if it is on. */
    public void create(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        current = 0;
        pager.setAdapter(new PageAdapter());
        if (indicator != null) {
            indicator.setPageSize(data.size());
            indicator.onPageSelected(0);
        }
        removeCallbacks(playTask);
        if (autoPlay) {
            postDelayed(playTask, interval);
        }
    }

    /** Index of the page shown. */
    public int getCurrentItem() {
        return current;
    }

    private void setCurrent(int position) {
        current = position;
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    private void applyPagePadding() {
        int side = pageStyle == PAGE_STYLE_MULTI_PAGE ? revealWidth + pageMargin : 0;
        pager.setPadding(side, 0, side, 0);
    }

    private void placeIndicator() {
        int horizontal;
        if (indicatorGravity == INDICATOR_START) {
            horizontal = Gravity.START;
        } else if (indicatorGravity == INDICATOR_END) {
            horizontal = Gravity.END;
        } else {
            horizontal = Gravity.CENTER_HORIZONTAL;
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | horizontal);
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        ((View) indicator).setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(playTask);
        if (autoPlay && !data.isEmpty()) {
            postDelayed(playTask, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private class PageAdapter extends RecyclerView.Adapter<VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(adapter.getLayoutId(viewType), parent, false);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final VH holder = adapter.createViewHolder(itemView, viewType);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (onPageClickListener != null && position != RecyclerView.NO_POSITION) {
                        onPageClickListener.onPageClick(position);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            adapter.onBind(holder, data.get(position), position, data.size());
        }

        @Override
        public int getItemCount() {
            // The count here is just the number of items, so with canLoop a user cannot swipe past
            // the last page to the first, or back from the first to the last, unlike the library,
            // whose looping pager wraps in both directions.
            return data.size();
        }
    }
}
