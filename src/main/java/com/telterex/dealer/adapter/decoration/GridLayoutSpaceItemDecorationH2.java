package com.telterex.dealer.adapter.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing with edges: space dp around every cell, the same between columns, between rows and
 * along the outer border. The column count comes from the GridLayoutManager; full-width rows
 * (headers) only get the side and bottom gaps.
 */
public class GridLayoutSpaceItemDecorationH2 extends RecyclerView.ItemDecoration {

    private final int space;

    public GridLayoutSpaceItemDecorationH2(int space) {
        this.space = (int) (Resources.getSystem().getDisplayMetrics().density * space + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int row = position;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = manager.getSpanCount();
            spanIndex = lp.getSpanIndex();
            spanSize = lp.getSpanSize();
            row = manager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        }
        // Column c of n gets space - c*space/n on its left and (c+1)*space/n on its right, so
        // all gaps are equal and all columns keep the same width.
        outRect.left = space - spanIndex * space / spanCount;
        outRect.right = (spanIndex + spanSize) * space / spanCount;
        if (row == 0) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
