/*
 * Leaves gaps between the cells of a grid and paints them. getItemOffsets splits one divider width
 * between the two sides of each cell according to its span, and adds a top gap to cells past the
 * first spanCount positions. onDraw then fills the area between each child's decorated bounds and
 * the child itself with the divider colour. Offsets are set only under a GridLayoutManager.
 */
package com.telterex.dealer.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid divider: divider dp wide lines of the given colour between the columns and the rows of a
 * grid (none along the outer edges). Columns keep equal widths.
 */
public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {

    private final int divider;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    /**
     * @param divider  line width in dp
     * @param colorRes colour resource of the lines
     */
    public GridLayoutItemDecoration(Context context, int divider, int colorRes) {
        // Converts dp to px, rounded to the nearest pixel; for example, 1 dp at density 2.75 gives
        // (int)(2.75 + 0.5) = 3 px.
        this.divider = (int) (context.getResources().getDisplayMetrics().density * divider + 0.5f);
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = lp.getSpanIndex();
        // The left share grows with the span index while the right share shrinks, so every column
        // loses the same width. With 3 spans and a 9 px divider, spans get 0|6, 3|3 and 6|0, each
        // inner gap is 6+3 = 9, and the outer edges are 0.
        outRect.left = spanIndex * divider / spanCount;
        outRect.right = divider - (spanIndex + lp.getSpanSize()) * divider / spanCount;
        // Treats the first spanCount adapter positions as the first row, so only those cells have
        // no top gap.
        if (position >= spanCount) {
            outRect.top = divider;
        }
    }

    /**
     * Paints the gaps around each cell with the divider colour.
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // bounds receives the child's area including decoration offsets and margins; the four
            // rectangles below paint the strips between it and the child's edges.
            manager.getDecoratedBoundsWithMargins(child, bounds);
            // Translation is added so the painted gaps follow a child that is being moved or
            // animated.
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = child.getRight() + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + Math.round(child.getTranslationY());
            canvas.drawRect(bounds.left, bounds.top, bounds.right, top, paint);
            canvas.drawRect(bounds.left, bottom, bounds.right, bounds.bottom, paint);
            canvas.drawRect(bounds.left, top, left, bottom, paint);
            canvas.drawRect(right, top, bounds.right, bottom, paint);
        }
    }
}
