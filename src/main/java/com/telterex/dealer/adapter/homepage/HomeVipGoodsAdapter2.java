/*
 * The binding is the same as in HomeVipGoodsAdapter, with a half-width ¥ price and a top-rounded
 * picture using the argument 8. It inflates item_home_index_vip_goods instead, so the two adapters
 * differ only in their row layout.
 */
package com.telterex.dealer.adapter.homepage;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.HomeIndexDataBean;
import com.telterex.dealer.utils.GlideUtil;

public class HomeVipGoodsAdapter2 extends BaseQuickAdapter<HomeIndexDataBean.GoodsListBean, BaseViewHolder> {

    public HomeVipGoodsAdapter2() {
        super(R.layout.item_home_index_vip_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexDataBean.GoodsListBean item) {
        helper.setText(R.id.tv_price,"¥"+item.getExchange_price());
        ImageView mImageView = helper.getView(R.id.iv_pic);
        GlideUtil.loadRoundCircleTopImage(mContext, mImageView, item.getOriginal_img_new(),8);
    }
}
