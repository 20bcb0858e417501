/*
 * Binds one goods cell for the nested grid that YouxuanAdapter fills: the goods name, the exchange
 * price with a yuan sign in front, and the picture loaded through GlideUtil.loadPhoto.
 */
package com.telterex.dealer.adapter.youxuan;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.YouxuanGoodsBean;
import com.telterex.dealer.utils.GlideUtil;

public class YouxuanGoodsAdapter extends BaseQuickAdapter<YouxuanGoodsBean.ListBean.GoodsListBean, BaseViewHolder> {

    public YouxuanGoodsAdapter() {
        super(R.layout.item_youxuan_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, YouxuanGoodsBean.ListBean.GoodsListBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tv_goods_name);
        tvName.setText(item.getGoods_name());
        // For example, an exchange price of 39.9 shows as "¥39.9".
        helper.setText(R.id.tv_price, "¥" + item.getExchange_price());
        ImageView ivPic = (ImageView) helper.getView(R.id.iv_pic);
        GlideUtil.loadPhoto(mContext, ivPic, item.getOriginal_img_new(), 0);
    }
}
