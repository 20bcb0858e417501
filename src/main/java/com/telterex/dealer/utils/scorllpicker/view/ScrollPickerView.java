/*
 * A RecyclerView that sizes itself to a whole number of equal rows, snaps to a row edge when
 * scrolling stops, and draws two lines around the selected row. It reads the offset, row count and
 * line colour from a ScrollPickerAdapter. The settled row is the first visible position plus the
 * offset, and it is passed to onScrolled. This happens once after the first layout that finds it,
 * and again each time scrolling settles. setAdapter clears the flag, so each new adapter gets its
 * own first report.
 */
package com.telterex.dealer.utils.scorllpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.utils.scorllpicker.adapter.ScrollPickerAdapter;

/**
 * 滚动选择器：配合 ScrollPickerAdapter 和纵向 LinearLayoutManager 使用。
 * 高度为 行高 x 可见行数；滚动停下时对齐到整行，在选中行上下画分隔线，
 * 并把选中行的 View 交给 ScrollPickerAdapter.onScrolled（第一次布局完成时也会报告一次）。
 */
public class ScrollPickerView extends RecyclerView {
    private final Paint mLinePaint = new Paint();
    private int mItemHeight;
    private boolean mSelectionReported;

    public ScrollPickerView(@NonNull Context context) {
        this(context, null);
    }

    public ScrollPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Sets the stroke to one dp in pixels, for example 3 px at density 3.
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        mSelectionReported = false;
    }

    private ScrollPickerAdapter<?> getPickerAdapter() {
        return getAdapter() instanceof ScrollPickerAdapter ? (ScrollPickerAdapter<?>) getAdapter() : null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        ScrollPickerAdapter<?> adapter = getPickerAdapter();
        if (adapter != null && getChildCount() > 0) {
            // Row height is taken from the first child, so all rows are expected to match. With 88
            // px rows and 3 visible rows the view is 264 px tall.
            mItemHeight = getChildAt(0).getMeasuredHeight();
            setMeasuredDimension(getMeasuredWidth(), mItemHeight * adapter.getVisibleItemNumber());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            mItemHeight = getChildAt(0).getHeight();
            // Keeps trying on each layout until reportSelected actually finds the selected view,
            // because only then does it set the flag.
            if (!mSelectionReported) {
                reportSelected();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || getChildCount() == 0) {
            return;
        }
        // Snap to whole rows: a first row mostly scrolled away is scrolled out, otherwise back in.
        View first = getChildAt(0);
        int top = first.getTop();
        // With 88 px rows, a top of -50 is past half the row, so dy = 88 - 50 = 38 and the row
        // scrolls out. A top of -30 gives dy = -30, which scrolls it back in.
        int dy = -top > first.getHeight() / 2 ? first.getHeight() + top : top;
        // When the snap scroll ends, the state returns to idle with dy 0, and the selection is
        // reported then. At an end of the list that cannot scroll any further, the selection is
        // reported at once.
        if (dy != 0 && canScrollVertically(dy > 0 ? 1 : -1)) {
            smoothScrollBy(0, dy);
        } else {
            reportSelected();
        }
    }

    private void reportSelected() {
        ScrollPickerAdapter<?> adapter = getPickerAdapter();
        if (adapter == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        // The padding makes this a data row. For example, with first visible position 2 and offset
        // 1, position 3 is reported. The result is null when that row has not been laid out.
        View selected = first == NO_POSITION ? null : layoutManager.findViewByPosition(first + adapter.getSelectedItemOffset());
        if (selected != null) {
            mSelectionReported = true;
            adapter.onScrolled(selected);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        ScrollPickerAdapter<?> adapter = getPickerAdapter();
        if (adapter == null || mItemHeight == 0) {
            return;
        }
        mLinePaint.setColor(adapter.getLineColor());
        // The lines mark the top and bottom of the selected row, for example at 88 and 176 px for
        // offset 1 and 88 px rows.
        float top = mItemHeight * adapter.getSelectedItemOffset();
        c.drawLine(0, top, getWidth(), top, mLinePaint);
        c.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);
    }
}
