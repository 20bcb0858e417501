package com.telterex.dealer.adapter.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid with spanCount columns: space dp between columns and
 * between rows, none along the outer edges. Every column keeps the same width.
 */
public class GridLayoutSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public GridLayoutSpaceItemDecoration(int space, int spanCount) {
        this.space = (int) (Resources.getSystem().getDisplayMetrics().density * space + 0.5f);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Column c gets c/n of the gap on its left and the rest on its right, e.g. for 2 columns
        // and 10 px: column 0 gets 0 | 5, column 1 gets 5 | 0.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
