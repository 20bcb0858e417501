/*
 * Fills VIP goods cells with the exchange price after a half-width ¥ sign and a picture whose top
 * corners are rounded with the argument 8. The other home-page adapters use the full-width ￥ sign
 * instead.
 */
package com.telterex.dealer.adapter.homepage;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.HomeIndexDataBean;
import com.telterex.dealer.utils.GlideUtil;

public class HomeVipGoodsAdapter extends BaseQuickAdapter<HomeIndexDataBean.GoodsListBean, BaseViewHolder> {

    public HomeVipGoodsAdapter() {
        super(R.layout.item_home_index_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexDataBean.GoodsListBean item) {
        helper.setText(R.id.tv_price,"¥"+item.getExchange_price());
        ImageView mImageView = helper.getView(R.id.iv_pic);
        GlideUtil.loadRoundCircleTopImage(mContext, mImageView, item.getOriginal_img_new(),8);
    }
}
