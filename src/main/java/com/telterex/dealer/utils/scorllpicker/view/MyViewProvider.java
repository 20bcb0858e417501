/*
 * Builds each picker row as a fixed-height, centred TextView, fills it from the row's data, and
 * keeps that data as the view's tag so the scroll listener can read it back.
 */
package com.telterex.dealer.utils.scorllpicker.view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telterex.dealer.model.RebateTypeBean;

/**
 * 滚动选择器每一行的 View：居中显示 RebateTypeBean 的名称，行的 tag 为该行数据（空行为 null）
 */
public class MyViewProvider {
    /**
     * 行高 (dp)
     */
    private static final int ITEM_HEIGHT_DP = 44;

    public View onCreateView(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        // Converts 44 dp to pixels with the screen density, for example 88 px at density 2. The
        // picker view then sizes itself from this row height.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                parent.getResources().getDisplayMetrics());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    public void onBindView(View view, Object itemData) {
        ((TextView) view).setText(itemData instanceof RebateTypeBean ? ((RebateTypeBean) itemData).getName() : "");
        // The listener reads the row's data from this tag. Blank rows get a null tag.
        view.setTag(itemData);
    }
}
