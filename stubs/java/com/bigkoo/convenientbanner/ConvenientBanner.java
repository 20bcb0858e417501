// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner), not served by any registry: only the members this app calls.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.List;

/**
 * A horizontal pager over a data list: each page is a Holder made by the CBViewHolderCreator.
 * Optional: a row of indicator dots (unselected / selected drawables), automatic turning
 * (after the last page it jumps back to the first), item clicks and page-change reports.
 * The banner keeps the list given to setPages: change that list, then call notifyDataSetChanged.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final LinearLayout indicatorLayout;

    private List<T> data;
    private CBViewHolderCreator creator;
    private int[] indicatorIds;
    private int current;
    private long turningTime;
    private boolean turning;
    private OnItemClickListener onItemClickListener;
    private OnPageChangeListener onPageChangeListener;

    /**
     * Touching the pages does not pause this turning in this stub, unlike ConvenientBanner, which
     * stops turning while a finger is down and starts it again on release.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            int count = data == null ? 0 : data.size();
            if (count > 1) {
                int next = (current + 1) % count;
                if (next == 0) {
                    pager.scrollToPosition(0);
                } else {
                    pager.smoothScrollToPosition(next);
                }
                setCurrent(next);
            }
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(pager);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrolled(recyclerView, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snap = snapHelper.findSnapView(layoutManager);
                    if (snap != null) {
                        setCurrent(layoutManager.getPosition(snap));
                    }
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        int margin = (int) (10 * context.getResources().getDisplayMetrics().density);
        indicatorParams.bottomMargin = margin;
        addView(indicatorLayout, indicatorParams);
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        this.data = datas;
        current = 0;
        pager.setAdapter(new PageAdapter());
        updateIndicator();
        return this;
    }

    /** Two drawables: [0] for the other pages, [1] for the page shown. */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        this.indicatorIds = pageIndicatorId;
        updateIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorLayout.getLayoutParams();
        params.addRule(CENTER_HORIZONTAL);
        indicatorLayout.setLayoutParams(params);
        return this;
    }

    /** Turns to the next page every autoTurningTime milliseconds. */
    public ConvenientBanner startTurning(long autoTurningTime) {
        removeCallbacks(turnTask);
        this.turningTime = autoTurningTime;
        this.turning = true;
        postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
        return this;
    }

    /** Redraws the pages and dots after the data list changed. */
    public void notifyDataSetChanged() {
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
        int count = data == null ? 0 : data.size();
        if (current >= count) {
            current = 0;
            pager.scrollToPosition(0);
        }
        updateIndicator();
    }

    private void setCurrent(int position) {
        if (position == current) {
            return;
        }
        current = position;
        updateIndicator();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }

    private void updateIndicator() {
        indicatorLayout.removeAllViews();
        if (indicatorIds == null || data == null) {
            return;
        }
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            dot.setImageResource(i == current ? indicatorIds[1] : indicatorIds[0]);
            indicatorLayout.addView(dot);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            // Each page fills the banner.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final Holder holder = creator.createHolder(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.updateUI(data.get(position));
        }

        @Override
        public int getItemCount() {
            // There is exactly one page per data item here, so a swipe stops at the first and last
            // page, unlike ConvenientBanner, which by default loops the pages endlessly in both
            // directions.
            return data == null ? 0 : data.size();
        }
    }
}
