/*
 * Sets item offsets for a grid: vertical px below every item, and leftRight px shared between the
 * outer edges and the column gaps, with every column taking the same total side offset. Under any
 * other layout manager, each item is treated as a single cell in a one-column layout. Items
 * spanning all columns of a multi-column grid get only the bottom gap.
 */
package com.telterex.dealer.adapter.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the home goods grid: leftRight dp at the left and right edges and between columns,
 * vertical dp below every row. Full-width rows (headers) get no side gaps.
 */
public class HomeFragmentOneHeaderLeftRightVerticatDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int vertical;

    public HomeFragmentOneHeaderLeftRightVerticatDecoration(int leftRight, int vertical) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.leftRight = (int) (density * leftRight + 0.5f);
        this.vertical = (int) (density * vertical + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            spanIndex = lp.getSpanIndex();
            spanSize = lp.getSpanSize();
        }
        outRect.bottom = vertical;
        // With a single span the condition is false, so a one-column list still gets its side
        // gaps.
        if (spanSize == spanCount && spanCount > 1) {
            return;
        }
        // The left offset shrinks and the right grows with the span index, so every gap equals
        // leftRight. With 2 spans and 10 px, span 0 gets 10|5 and span 1 gets 5|10, giving outer
        // edges of 10 and a middle gap of 5+5 = 10.
        outRect.left = leftRight - spanIndex * leftRight / spanCount;
        outRect.right = (spanIndex + spanSize) * leftRight / spanCount;
    }
}
