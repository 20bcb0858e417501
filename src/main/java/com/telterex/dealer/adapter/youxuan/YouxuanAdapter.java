/*
 * Renders each section as a banner picture above a four-column grid of its goods: convert loads
 * the banner, then puts a fresh YouxuanGoodsAdapter into the row's nested RecyclerView and hands
 * it the section's goods_list.
 */
package com.telterex.dealer.adapter.youxuan;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.decoration.GridLayoutItemDecoration;
import com.telterex.dealer.model.YouxuanGoodsBean;
import com.telterex.dealer.utils.GlideUtil;

public class YouxuanAdapter extends BaseQuickAdapter<YouxuanGoodsBean.ListBean, BaseViewHolder> {

    public YouxuanAdapter() {
        super(R.layout.item_youxuan);
    }

    @Override
    protected void convert(BaseViewHolder helper, YouxuanGoodsBean.ListBean item) {
        RecyclerView rv_list = (RecyclerView) helper.getView(R.id.rv_data);
        ImageView ivPic = (ImageView) helper.getView(R.id.iv_pic);
        GlideUtil.loadRoundCircleTopImage(mContext, ivPic, item.getBanner(), 10);
        YouxuanGoodsAdapter mGoodsAdapter = new YouxuanGoodsAdapter();
        // A recycled row keeps its RecyclerView and any decorations already added to it, so adding
        // one only when the count is zero stops the grid spacing from piling up each time the row
        // is bound again.
        if(rv_list.getItemDecorationCount() == 0){
            rv_list.addItemDecoration(new GridLayoutItemDecoration(mContext, 5, R.color.ffe9e9));
        }
        rv_list.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_list.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setNewData(item.getGoods_list());
    }
}
