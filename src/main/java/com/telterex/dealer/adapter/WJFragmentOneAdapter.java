/*
 * Binds RecommendModel rows into the fixed layout product_recy_home_itemv3: name, price with the ￥
 * prefix, and a rounded Glide image tied to the given activity. Each bind sets a click listener on
 * the whole cell that hands the bound model to the registered OnForYouRecommendListener. When no
 * listener is set, taps do nothing.
 */
package com.telterex.dealer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.RecommendModel;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;

import java.util.List;

/**
 * "为你推荐" goods cells (picture, name, price) of the plain refresh test list. A tap on a cell
 * reports its goods to the listener.
 */
public class WJFragmentOneAdapter extends BaseQuickAdapter<RecommendModel, BaseViewHolder> {

    private final Activity activity;
    private OnForYouRecommendListener onForYouRecommendListener;

    public WJFragmentOneAdapter(List<RecommendModel> data, Activity activity) {
        super(R.layout.product_recy_home_itemv3, data);
        this.activity = activity;
    }

    public void setOnForYouRecommendListener(OnForYouRecommendListener listener) {
        this.onForYouRecommendListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RecommendModel item) {
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.tv_price, String.format("￥%s", item.getShop_price()));
        ImageView picture = helper.getView(R.id.iv_picture);
        Glide.with(activity).load(item.getOriginal_img()).transform(new GlideRoundTransform(activity)).into(picture);
        // A listener is set on every bind and replaces the one a recycled view held before, so a
        // tap always reports the item currently shown.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after the cells were bound
                // still receives taps.
                if (onForYouRecommendListener != null) {
                    onForYouRecommendListener.onForYouRecommend(item);
                }
            }
        });
    }

    public interface OnForYouRecommendListener {
        void onForYouRecommend(RecommendModel model);
    }
}
