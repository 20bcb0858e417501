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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telterex.dealer.R;

import java.util.List;

/**
 * Paged list: pull down to reload from page 1, pull up for the next page. The screen hands over
 * the list its adapter shows; finishLoad(page) puts each received page into that list (replacing
 * it for page 1, appending otherwise) and shows the empty view when the list ends up empty. The
 * page index moves on only when the user pulls up for more, so a screen that asks again (another
 * tab or filter) asks for page 1. A page shorter than getPageCount() ends paging.
 */
public class SuperRefreshRecyclerView extends AbsSuperRefreshRecyclerView {

    private RecyclerView.Adapter adapter;
    private List data;
    private OnMARefreshListener onRefreshListener;
    private OnMALoadMoreListener onLoadMoreListener;

    public SuperRefreshRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SuperRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

    /**
     * @param data the list the adapter shows; finishLoad fills it
     */
    public void init(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter,
                     OnMARefreshListener onRefreshListener, OnMALoadMoreListener onLoadMoreListener, List data) {
        this.adapter = adapter;
        this.data = data;
        this.onRefreshListener = onRefreshListener;
        this.onLoadMoreListener = onLoadMoreListener;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                isLoadingData = true;
                if (SuperRefreshRecyclerView.this.onRefreshListener != null) {
                    SuperRefreshRecyclerView.this.onRefreshListener.onRefresh();
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                isLoadingData = true;
                if (SuperRefreshRecyclerView.this.onLoadMoreListener != null) {
                    SuperRefreshRecyclerView.this.onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    /**
     * A page arrived: page 1 replaces the list, later pages are appended.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void finishLoad(List list) {
        if (data != null) {
            if (pageIndex == 1) {
                data.clear();
            }
            if (list != null) {
                data.addAll(list);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        isLoadingData = false;
        smartRefreshLayout.finishRefresh();
        if (list == null || list.size() < pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.setNoMoreData(false);
        }
        if (data == null || data.isEmpty()) {
            showEmpty();
        } else {
            hideEmpty();
        }
    }

    /**
     * The load ended without a page (failure, or nothing to load): the animations stop and a
     * pull-up's page index goes back, so the next pull-up asks for the same page again.
     */
    @Override
    public void finishLoad() {
        if (isLoadingData && pageIndex > 1) {
            pageIndex--;
        }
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
     * There is nothing more to load: the animations stop and the footer says so. With no rows at
     * all the empty view shows.
     */
    @Override
    public void stopLoadMore() {
        isLoadingData = false;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        if (data != null && data.isEmpty()) {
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
