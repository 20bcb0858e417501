/*
 * Lists Area items by name and reports a tapped row's id and name to the listener set through
 * setOnChildItemClickListener. That listener must be set before the first tap, because the row
 * handler calls it directly.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.Area;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {

    private OnChildItemClickListener onItemChild;

    public void setOnChildItemClickListener(OnChildItemClickListener onItemChild) {
        this.onItemChild = onItemChild;
    }

    public AreaAdapter(int layoutResId, @Nullable List<Area> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final Area item) {
        helper.setText(R.id.tv_name,item.getName());
        // The whole row is clickable, and the handler is set on each bind so a recycled row
        // reports the area it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChild.OnItemChild(item.getId(),item.getName());
            }
        });
    }


    public interface OnChildItemClickListener {
        void OnItemChild(String id,String name);
    }

}
