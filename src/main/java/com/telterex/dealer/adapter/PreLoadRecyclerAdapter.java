/*
 * Binds each RecommendModel into a cell: goods name, shop price with a yuan-sign prefix, and the
 * original image loaded by Glide with rounded corners. Glide loads are tied to the activity passed
 * in.
 */
package com.telterex.dealer.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.RecommendModel;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;

import java.util.List;

/**
 * Recommended goods cells of the preloading test list: picture, name and price.
 */
public class PreLoadRecyclerAdapter extends BaseQuickAdapter<RecommendModel, BaseViewHolder> {

    private final Activity activity;

    public PreLoadRecyclerAdapter(int layoutResId, List<RecommendModel> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendModel item) {
        helper.setText(R.id.tv_name, item.getGoods_name());
        // For example, a shop price of 19.90 shows as ￥19.90; a null price shows as ￥null, because
        // %s formats null as text.
        helper.setText(R.id.tv_price, String.format("￥%s", item.getShop_price()));
        ImageView picture = helper.getView(R.id.iv_picture);
        Glide.with(activity).load(item.getOriginal_img()).transform(new GlideRoundTransform(activity)).into(picture);
    }
}
