/*
 * Leaves space px between neighbouring items, choosing the rule by layout manager type. In a
 * GridLayoutManager the gap is split across columns and added below every row except the last. In
 * a horizontal LinearLayoutManager it goes left of every item but the first; in any other case it
 * goes above every item but the first. Grid items spanning all columns get no offsets at all.
 */
package com.telterex.dealer.adapter.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap of space dp between neighbouring items: between the items of a horizontal list, and in a
 * grid between the columns and between the rows (no gap along the outer edges, equal column
 * widths). Full-width rows such as headers get no side gaps.
 */
public class HorizontalSpaceItemDecorationV2 extends RecyclerView.ItemDecoration {

    private final int space;

    public HorizontalSpaceItemDecorationV2(int space) {
        this.space = (int) (Resources.getSystem().getDisplayMetrics().density * space + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanCount = grid.getSpanCount();
            int spanIndex = lp.getSpanIndex();
            int spanSize = lp.getSpanSize();
            // Full-width items skip this block entirely, so they get neither side nor bottom gaps.
            if (spanSize < spanCount) {
                outRect.left = spanIndex * space / spanCount;
                outRect.right = space - (spanIndex + spanSize) * space / spanCount;
                GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                // Compares row indices through the span lookup, so items in the same row as the
                // last adapter item get no bottom gap. For example, 5 single-span items in 2
                // columns fall in rows 0, 0, 1, 1, 2, so only item 4 lacks it.
                if (lookup.getSpanGroupIndex(position, spanCount)
                        < lookup.getSpanGroupIndex(state.getItemCount() - 1, spanCount)) {
                    outRect.bottom = space;
                }
            }
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            if (position > 0) {
                outRect.left = space;
            }
        } else if (position > 0) {
            outRect.top = space;
        }
    }
}
