/*
 * Supplies the rows of a scroll picker, with blank null rows added before and after the data so
 * that the first and last items can reach the selected row. The nested builder writes each setting
 * straight into one adapter instance and keeps its own copy of the data. build() then lays out the
 * padded list from the offset and row count set so far, so those two settings must come before
 * build(). Rows are created and filled by the MyViewProvider. The picker view reads the offset,
 * row count and line colour, and passes the row it settles on to onScrolled.
 */
package com.telterex.dealer.utils.scorllpicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.utils.scorllpicker.view.MyViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器 (ScrollPickerView) 的数据适配器，用 ScrollPickerAdapterBuilder 创建。
 * 一屏显示 visibleItemNumber 行，从上往下第 selectedItemOffset 行（从 0 数）是选中行；
 * 数据前后补了空行 (null)，让第一项和最后一项也能滚到选中行。
 */
public class ScrollPickerAdapter<T> extends RecyclerView.Adapter<ScrollPickerAdapter.ScrollPickerAdapterHolder> {
    /**
     * Padded list that the RecyclerView shows, so data item i sits at position i plus the selected
     * offset.
     */
    private final List<T> mDataList = new ArrayList<>();
    /**
     * Must be set before the first row is requested, because both create and bind call it with no
     * null check.
     */
    private MyViewProvider mViewProvider;
    /**
     * Zero unless it is set. At zero the top row is the selected one and no leading blanks are
     * added.
     */
    private int mSelectedItemOffset;
    /**
     * The picker view multiplies the row height by this number to get its own height.
     */
    private int mVisibleItemNumber = 3;
    private int mLineColor = Color.LTGRAY;
    private OnScrollListener mOnScrollListener;

    private ScrollPickerAdapter() {
    }

    @NonNull
    @Override
    public ScrollPickerAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScrollPickerAdapterHolder(mViewProvider.onCreateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ScrollPickerAdapterHolder holder, int position) {
        // Padding rows bind null, which the provider shows as empty text.
        mViewProvider.onBindView(holder.itemView, mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public int getSelectedItemOffset() {
        return mSelectedItemOffset;
    }

    public int getVisibleItemNumber() {
        return mVisibleItemNumber;
    }

    public int getLineColor() {
        return mLineColor;
    }

    /**
     * 选中行变化（滚动停下）时由 ScrollPickerView 调用；itemView 的 tag 是该行的数据，空行为 null
     */
    public void onScrolled(View itemView) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrolled(itemView);
        }
    }

    public interface OnScrollListener {
        void onScrolled(View currentItemView);
    }

    static class ScrollPickerAdapterHolder extends RecyclerView.ViewHolder {
        ScrollPickerAdapterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class ScrollPickerAdapterBuilder<T> {
        private final ScrollPickerAdapter<T> mAdapter = new ScrollPickerAdapter<>();
        private final List<T> mData = new ArrayList<>();

        public ScrollPickerAdapterBuilder(Context context) {
        }

        public ScrollPickerAdapterBuilder<T> setDataList(List<? extends T> list) {
            mData.clear();
            mData.addAll(list);
            return this;
        }

        /**
         * 选中行的位置（从上往下，从 0 数）
         */
        public ScrollPickerAdapterBuilder<T> selectedItemOffset(int offset) {
            mAdapter.mSelectedItemOffset = offset;
            return this;
        }

        /**
         * 一屏显示的行数
         */
        public ScrollPickerAdapterBuilder<T> visibleItemNumber(int num) {
            mAdapter.mVisibleItemNumber = num;
            return this;
        }

        /**
         * 选中行上下分隔线的颜色，如 "#F5F5F5"
         */
        public ScrollPickerAdapterBuilder<T> setDivideLineColor(String color) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            mAdapter.mLineColor = Color.parseColor(color);
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setItemViewProvider(MyViewProvider viewProvider) {
            mAdapter.mViewProvider = viewProvider;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setOnScrolledListener(OnScrollListener listener) {
            mAdapter.mOnScrollListener = listener;
            return this;
        }

        /**
         * Refills the list in place and returns the same adapter on every call.
         */
        public ScrollPickerAdapter<T> build() {
            mAdapter.mDataList.clear();
            // Adds one leading null for each row above the selected one. With offset 1 and data A,
            // B, C the list starts null, A, B, C.
            for (int i = 0; i < mAdapter.mSelectedItemOffset; i++) {
                mAdapter.mDataList.add(null);
            }
            mAdapter.mDataList.addAll(mData);
            // Nulls fill the rows below the selected one. Offset 1 with 3 visible rows adds one,
            // giving null, A, B, C, null. No nulls are added when the offset is not below the row
            // count.
            for (int i = mAdapter.mSelectedItemOffset + 1; i < mAdapter.mVisibleItemNumber; i++) {
                mAdapter.mDataList.add(null);
            }
            return mAdapter;
        }
    }
}
