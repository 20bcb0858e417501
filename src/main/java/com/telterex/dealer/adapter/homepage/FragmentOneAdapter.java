/*
 * Binds each collection entry to a row by putting its goods_name into the tv_title view, with the
 * row layout passed in by the caller; this adapter handles no other fields and no clicks.
 */
package com.telterex.dealer.adapter.homepage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.CollectionResult;

import java.util.List;

public class FragmentOneAdapter extends BaseQuickAdapter<CollectionResult.Collection,BaseViewHolder> {


    public FragmentOneAdapter(int layoutResId, @Nullable List<CollectionResult.Collection> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CollectionResult.Collection item) {
        helper.setText(R.id.tv_title, item.getGoods_name());
    }
}
