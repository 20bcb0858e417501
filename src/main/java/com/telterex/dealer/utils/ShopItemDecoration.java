/*
 * Adds gaps between grid cells and can paint them with a colour. getItemOffsets splits each row's
 * gaps so every cell keeps an equal width, and it puts a top gap on every row after the first.
 * onDraw fills the space between each visible child's decorated bounds and its own bounds. The
 * paint colour is set once in the constructor, and a fully transparent colour skips drawing.
 */
package com.telterex.dealer.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间隔：同一行的格子之间、行与行之间留 space (px) 的缝，缝用 color 填充。
 * 列数取自 GridLayoutManager，其他 LayoutManager 按单列处理。
 */
public class ShopItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint = new Paint();

    public ShopItemDecoration(Context context, int space, int color) {
        this.space = space;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item being removed has no adapter position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        // Deriving the column from position % spanCount assumes every item takes one span.
        int column = position % spanCount;
        // Each column gives up the same total width, so all cells stay equally wide.
        outRect.left = column * space / spanCount;
        // With spanCount 3 and space 30, the left/right offsets are column 0 → 0/20, column 1 →
        // 10/10 and column 2 → 20/0. Every gap between neighbours is 30, and the outer edges get
        // none.
        outRect.right = space - (column + 1) * space / spanCount;
        // Items in the first row get no top offset, and no item gets a bottom offset, so the
        // grid's top and bottom edges stay flush.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A colour with alpha 0 would paint nothing visible, so the drawing loop is skipped.
        if (paint.getAlpha() == 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = layoutManager.getDecoratedLeft(child);
            int top = layoutManager.getDecoratedTop(child);
            int right = layoutManager.getDecoratedRight(child);
            int bottom = layoutManager.getDecoratedBottom(child);
            // The decorated bounds minus the child bounds are exactly the gaps around it.
            c.drawRect(left, top, right, child.getTop(), paint);
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
            c.drawRect(left, child.getBottom(), right, bottom, paint);
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }
}
