/*
 * Fills Feedback items into item_search_cate rows and shows only each item's name in tv_name. The
 * list passed to the constructor goes straight to the base adapter with that fixed layout.
 */
package com.telterex.dealer.adapter.homepage;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.Feedback;

import java.util.List;

public class SearchCateAdapter  extends BaseQuickAdapter<Feedback,BaseViewHolder> {

    public SearchCateAdapter(@Nullable List<Feedback> data) {
        super(R.layout.item_search_cate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Feedback item) {
        TextView view =helper.getView(R.id.tv_name);
        view.setText(item.getName());
    }
}
