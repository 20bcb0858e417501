/*
 * Abstract FrameLayout that joins a SmartRefreshLayout, a RecyclerView and a RefreshHeaderView,
 * all found inside the view a subclass builds. It also keeps an empty-state view that can be shown
 * or hidden over the list. Every constructor runs absViewinit, which calls initView, forwards the
 * header's state callback to an optional outer listener, and inflates the empty view. Subclasses
 * supply initView and the finishLoad and stopLoadMore hooks. pageIndex, pageCount and
 * isLoadingData are state they can drive, exposed through getters and setters.
 */
package com.telterex.dealer.ui.widget.supersmartrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public abstract  class AbsSuperRefreshRecyclerView extends FrameLayout {
    protected SmartRefreshLayout smartRefreshLayout;
    protected RecyclerView recyclerView;
    protected RefreshHeaderView refreshHeaderView;
    protected View emptyView;
    /**
     * The field is volatile, so a write on one thread is seen by others. isRefreshing returns it,
     * and nothing in this class writes it.
     */
    protected volatile boolean isLoadingData;
    private RefreshHeaderView.Refreshing refreshing;
    protected int pageIndex = 1;
    protected int pageCount = 10;


    public AbsSuperRefreshRecyclerView(@NonNull Context context) {
        super(context);
        absViewinit(context);
    }

    public AbsSuperRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        absViewinit(context);
    }

    public AbsSuperRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        absViewinit(context);
    }


    private void absViewinit(Context context) {
        // initView runs from the superclass constructor, before subclass field initializers, so it
        // must not depend on subclass fields. Its returned view is searched for the three ids but
        // not added here, so initView has to attach it to this layout itself.
        View view =initView(context);
        smartRefreshLayout = view.findViewById(R.id.view_default_smartfresh_smarerefresh);
        recyclerView = view.findViewById(R.id.view_default_smartfresh_recyclerView);
        refreshHeaderView = view.findViewById(R.id.refreshHeaderView);
        // With this set to false, the library does not trigger load-more when the list does not
        // fill the viewport.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshHeaderView.setRefreshing(new RefreshHeaderView.Refreshing() {
            @Override
            public void Refreshing(int state, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // The inner listener is registered only once. setRefreshing can set or swap the
                // outer one at any time, and a null outer listener stops forwarding.
                if (refreshing!=null)
                refreshing.Refreshing(state,isDragging, percent, offset, headerHeight,extendHeight);
            }
        });
        initEmptyView(context);
    }

    public void setRefreshing(RefreshHeaderView.Refreshing refreshing) {
        this.refreshing = refreshing;
    }

    public abstract View  initView(Context context);

    public abstract void finishLoad();

    public abstract void finishLoad(List list);

    public abstract void stopLoadMore();


    public void initEmptyView(Context context) {
        // The view is inflated with this as parent but not attached, so it gets FrameLayout layout
        // params and stays hidden until showEmpty is called.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_recyclerview_empty, this, false);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration spacesItemDecoration) {
        if (recyclerView!=null) {
            recyclerView.addItemDecoration(spacesItemDecoration);
        }
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        if (recyclerView!=null) {
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }

    public void showEmpty() {
        if (emptyView != null) {
            // The parent check makes repeated calls harmless, since adding a view that already has
            // a parent throws IllegalStateException. Because it is added last, it is drawn above
            // the refresh layout.
            if (emptyView.getParent() == null) {
                addView(emptyView);
            }
        }
    }

    public void hideEmpty() {
        if (emptyView != null) {
            if (emptyView.getParent() != null) {
                removeView(emptyView);
            }
        }
    }

    public void setEnableHeaderRefresh(boolean isEnable) {
        smartRefreshLayout.setEnableRefresh(isEnable);
    }

    public void setEnableFooterRefresh(boolean isEnable) {
        smartRefreshLayout.setEnableLoadMore(isEnable);
    }

    public boolean isRefreshing() {
        return isLoadingData;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
