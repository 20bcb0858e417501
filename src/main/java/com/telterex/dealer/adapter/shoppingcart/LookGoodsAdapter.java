/*
 * Binds LookSee items into plain goods rows showing only the name, a price prefixed with ￥ and the
 * picture, with no tag, tab or click handling.
 */
package com.telterex.dealer.adapter.shoppingcart;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.LookSee;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * Row adapter whose layout needs tv_name, tv_price and iv_picture.
 */
public class LookGoodsAdapter extends BaseQuickAdapter<LookSee, BaseViewHolder> {

    public LookGoodsAdapter(int layoutResId, @Nullable List<LookSee> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LookSee item) {

        // An empty name is written as an empty text so that recycled rows are cleared.
        if(!StringUtils.isEmpty(item.getGoods_name())) {
            helper.setText(R.id.tv_name, item.getGoods_name());
        } else {
            helper.setText(R.id.tv_name,"");
        }
        helper.setText(R.id.tv_price, String.format("￥%s",item.getShop_price()));
        ImageView imageView = helper.getView(R.id.iv_picture);
        // Loads getOriginal_img_new into the picture view through the shared loader.
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), imageView, item.getOriginal_img_new());
    }
}
