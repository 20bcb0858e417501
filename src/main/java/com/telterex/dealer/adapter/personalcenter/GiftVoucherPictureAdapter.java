/*
 * Fills each cell of a voucher card's nested picture list with one goods image, loaded through the
 * shared Glide helper.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.GiftVoucherList;
import com.telterex.dealer.ui.widget.glidetransform.GlideCircleTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

public class GiftVoucherPictureAdapter extends BaseQuickAdapter<GiftVoucherList.GoodsList, BaseViewHolder> {
    public GiftVoucherPictureAdapter(int layoutResId, @Nullable List<GiftVoucherList.GoodsList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftVoucherList.GoodsList item) {
        ImageView ivThumbnail = helper.getView(R.id.iv_thumbnail);

        // The request is scoped to the adapter's context, and GlideCircleTransform crops each
        // image to a circle before display.
        GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(mContext), ivThumbnail, item.getOriginal_img_new(),
                new GlideCircleTransform()
        );
    }
}
