/*
 * Renders each help-center group as a row that holds its own vertical RecyclerView of entries
 * built from the group's list. A tap on an entry goes from HelpCenterItemAdapter's callback to
 * this adapter's OnItemClickListener as a category id. That listener must therefore be set before
 * any entry is tapped.
 */
package com.telterex.dealer.adapter.personalcenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.HelpCenter;

import java.util.List;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpCenter, BaseViewHolder> {

    OnItemClickListener onItemClickListener;

    public HelpCenterAdapter(int layoutResId, @Nullable List<HelpCenter> data) {
        super(layoutResId, data);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HelpCenter item) {

        RecyclerView recyclerview = helper.getView(R.id.recyclerview);

        // A new inner adapter and layout manager are created on each bind, so a recycled row shows
        // only the current group's entries.
        HelpCenterItemAdapter helpCenterItemAdapter = new HelpCenterItemAdapter(R.layout.item_help_center, item.getList());

        helpCenterItemAdapter.setOnonClickListener(new HelpCenterItemAdapter.OnonClickListener() {
            @Override
            public void onClick(String cate_id) {
                onItemClickListener.Click(cate_id);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerview.setAdapter(helpCenterItemAdapter);
    }

    public interface OnItemClickListener {
        void Click(String cate_id);
    }
}
