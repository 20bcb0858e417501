package com.telterex.dealer.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.telterex.dealer.R;
import com.telterex.dealer.model.GoodsDetailBannerBean;

/**
 * Page of the goods-detail carousel. An image entry shows its picture; a video entry shows its
 * cover (the activity opens the player when the page is tapped). The page layout
 * (item_convenbanner_goods_detail) holds the ImageView iv_item_convenbanner.
 */
public class NetworkImageHolderViewGoodsDetail extends Holder<GoodsDetailBannerBean> {

    private final Context context;
    private ImageView imageView;

    public NetworkImageHolderViewGoodsDetail(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_item_convenbanner);
    }

    @Override
    public void updateUI(GoodsDetailBannerBean data) {
        Glide.with(context).load(data.getImage()).into(imageView);
    }
}
