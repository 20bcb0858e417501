/*
 * Binds each new-goods entry into an item_icon_new_goods row with its name, price and picture;
 * unlike IconGoodsAdapter, the price is set as given, with no currency sign added.
 */
package com.telterex.dealer.adapter.youxuan;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.IconNewGoodsBean;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.Utils;

public class IconNewGoodsAdapter extends BaseQuickAdapter<IconNewGoodsBean.NewBean.GoodsListBean, BaseViewHolder> {


    public IconNewGoodsAdapter() {
        super(R.layout.item_icon_new_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconNewGoodsBean.NewBean.GoodsListBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        tvName.setText(item.getGoods_name());
        helper.setText(R.id.tv_price, item.getExchange_price());
        ImageView ivPic = (ImageView) helper.getView(R.id.iv_picture);
        // The corner value is 8dp turned into pixels for the current screen by Utils.dp2px before
        // GlideUtil receives it.
        GlideUtil.loadRoundCircleImage(mContext, ivPic, item.getOriginal_img_new(), Utils.dp2px(mContext,8f), 0);
    }
}
