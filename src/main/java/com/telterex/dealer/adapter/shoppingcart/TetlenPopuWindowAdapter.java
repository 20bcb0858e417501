/*
 * Shows each string of a plain list in a popup row's title view.
 */
package com.telterex.dealer.adapter.shoppingcart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;

import java.util.List;

public class TetlenPopuWindowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TetlenPopuWindowAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String strings) {
        // Writes the row's string straight into the title view.
        helper.setText(R.id.title, strings);
    }
}
