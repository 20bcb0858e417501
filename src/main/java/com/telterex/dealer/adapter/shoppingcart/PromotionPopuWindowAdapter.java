/*
 * Binds promotion entries into popup rows by mapping each entry's type string to a short label and
 * showing its title.
 */
package com.telterex.dealer.adapter.shoppingcart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.Promotion;

import java.util.List;

/**
 * Row adapter whose layout needs tv_tab and tv_title.
 */
public class PromotionPopuWindowAdapter extends BaseQuickAdapter<Promotion, BaseViewHolder> {
    public PromotionPopuWindowAdapter(int layoutResId, @Nullable List<Promotion> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Promotion item) {
        // A switch on a String throws on null, so getType must return a value; any type outside 0
        // to 7 matches no case and leaves tv_tab with the recycled row's label.
        switch (item.getType()) {
            // Types 0 and 4 share the same label.
            case "0":
            case "4":
                helper.setText(R.id.tv_tab, "折扣");
        break;
            case "1":
                helper.setText(R.id.tv_tab, "立减");
        break;
            case "2":
                helper.setText(R.id.tv_tab, "固定");
        break;
            case "3":
                helper.setText(R.id.tv_tab, "满赠");
        break;
            case "5":
                helper.setText(R.id.tv_tab, "满减");
        break;
            case "6":
                helper.setText(R.id.tv_tab, "秒杀");
        break;
            case "7":
                helper.setText(R.id.tv_tab, "团购");
        break;
        }
        // The title is written for every type, including unmatched ones.
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
