package com.telterex.dealer.ui.widget.supersmartrefreshlayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telterex.dealer.R;

import java.util.List;

/**
 * Paged list that loads ahead: besides pull down (reload from page 1) and pull up (next page), the
 * next page is requested as soon as the last PRELOAD_OFFSET rows come into view, so scrolling
 * rarely reaches the loading footer. finishLoad(page) puts each page into the adapter's own list
 * (replacing it for page 1, appending otherwise), advances the page index and shows the empty
 * view when the list ends up empty. A page shorter than getPageCount() ends paging.
 */
public class SuperRefreshPreLoadRecyclerView extends AbsSuperRefreshRecyclerView {

    private static final int PRELOAD_OFFSET = 5;

    private BaseQuickAdapter adapter;
    private OnMARefreshListener onRefreshListener;
    private OnMALoadMoreListener onLoadMoreListener;
    /**
     * false once a short page came back; only a reload from page 1 sets it again.
     */
    private boolean hasMoreData;

    public SuperRefreshPreLoadRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SuperRefreshPreLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperRefreshPreLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds refresh layout + header + list + footer with the ids the base class looks up. Runs
     * inside the base constructor, so it touches no field of this class.
     */
    @Override
    public View initView(Context context) {
        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setId(R.id.view_default_smartfresh_smarerefresh);
        RefreshHeaderView header = new RefreshHeaderView(context);
        header.setId(R.id.refreshHeaderView);
        refreshLayout.setRefreshHeader(header);
        RecyclerView list = new RecyclerView(context);
        list.setId(R.id.view_default_smartfresh_recyclerView);
        list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        refreshLayout.setRefreshContent(list);
        refreshLayout.setRefreshFooter(new LoadMoreFooterView(context));
        addView(refreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public void init(RecyclerView.LayoutManager layoutManager, BaseQuickAdapter adapter,
                     OnMARefreshListener onRefreshListener, OnMALoadMoreListener onLoadMoreListener) {
        this.adapter = adapter;
        this.onRefreshListener = onRefreshListener;
        this.onLoadMoreListener = onLoadMoreListener;
        this.hasMoreData = true;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                isLoadingData = true;
                if (SuperRefreshPreLoadRecyclerView.this.onRefreshListener != null) {
                    SuperRefreshPreLoadRecyclerView.this.onRefreshListener.onRefresh();
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A preload already asked for this page; its finishLoad closes the footer.
                if (isLoadingData) {
                    return;
                }
                requestNextPage();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy <= 0 || isLoadingData || !hasMoreData) {
                    return;
                }
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (!(manager instanceof LinearLayoutManager)) {
                    return;
                }
                int lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                if (lastVisible >= manager.getItemCount() - 1 - PRELOAD_OFFSET) {
                    requestNextPage();
                }
            }
        });
    }

    private void requestNextPage() {
        isLoadingData = true;
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    /**
     * A page arrived: page 1 replaces the adapter's list, later pages are appended to it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void finishLoad(List list) {
        if (adapter != null) {
            List data = adapter.getData();
            if (pageIndex == 1) {
                data.clear();
            }
            if (list != null) {
                data.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }
        if (list != null && !list.isEmpty()) {
            pageIndex++;
        }
        isLoadingData = false;
        hasMoreData = list != null && list.size() >= pageCount;
        smartRefreshLayout.finishRefresh();
        if (hasMoreData) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.setNoMoreData(false);
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (adapter == null || adapter.getData().isEmpty()) {
            showEmpty();
        } else {
            hideEmpty();
        }
    }

    /**
     * The load ended without a page (failure, or nothing to load): only the animations stop.
     */
    @Override
    public void finishLoad() {
        finishDataLoadAndCloseAnimal();
    }

    /**
     * Closes the pull-down and pull-up animations.
     */
    public void finishDataLoadAndCloseAnimal() {
        isLoadingData = false;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * There is nothing more to load: the animations stop, preloading stops and the footer says
     * so. With no rows at all the empty view shows.
     */
    @Override
    public void stopLoadMore() {
        isLoadingData = false;
        hasMoreData = false;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        if (adapter != null && adapter.getData().isEmpty()) {
            showEmpty();
        }
    }

    public void setEmptyViewLaodingImage(Drawable drawable) {
        ImageView imageView = emptyView.findViewById(R.id.empty_imgv);
        imageView.setImageDrawable(drawable);
    }

    public void setEmptyViewLaodingText(String text) {
        TextView textView = emptyView.findViewById(R.id.empty_txtv);
        textView.setText(text);
    }
}
