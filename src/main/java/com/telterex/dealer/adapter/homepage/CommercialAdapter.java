/*
 * Binds each CommerCial post to a feed row, filling the author name, publish time, share text,
 * content and avatar, plus an optional goods block whose visibility, price text and buy-button
 * background depend on the goods fields. Taps on five child views are registered through the base
 * adapter's child-click mechanism. Taps on the media thumbnails go to the listener given to
 * setOnItemClickListener. For each row, convert builds a nested grid RecyclerView whose span count
 * and item layout come from the number of images or, when there are none, from the video
 * orientation.
 */
package com.telterex.dealer.adapter.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.CommerCial;
import com.telterex.dealer.ui.widget.glidetransform.GlideCircleTransform;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransf;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class CommercialAdapter extends BaseQuickAdapter<CommerCial, BaseViewHolder> {
    /**
     * Stays null until setOnItemClickListener is called; the thumbnail click handler checks it at
     * click time, so a listener set after binding still receives taps.
     */
    OnItemClickListener OnItemClickListener;


    public CommercialAdapter(int layoutResId, @Nullable List<CommerCial> data) {
        super(layoutResId, data);
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.OnItemClickListener = OnItemClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommerCial item) {
        // The goods-block flag is true only when goods exists with a non-empty goods_id. The
        // on-sale flag and the buy-button background share one test: goods missing, or is_on_sale
        // empty or "0". The current price compares the integral as a string, so only null or
        // exactly "0" drops it. For example, price "59" with integral "200" shows "¥59+200积分", and
        // "59" with "0" shows "¥59". The view_heng flag is true for any non-empty goods_type other
        // than "normal". The copy-password text is dark when a goods_id exists and gray otherwise.
        helper.setText(R.id.tv_name, item.getUser().getUser_name())

                .setText(R.id.tv_time, item.getPublish_time())
                .setText(R.id.tv_fenxiang, item.getShare())

                .setText(R.id.tv_content, item.getContent())

                .setGone(R.id.layout_goods, item.getGoods() != null && !TextUtils.isEmpty(item.getGoods().getGoods_id()))//是否显示下面商品
                .setGone(R.id.image_is_on_sale, item.getGoods() == null || TextUtils.isEmpty(item.getGoods().getIs_on_sale()) || item.getGoods().getIs_on_sale().equals("0"))//是否在售

                .setBackgroundRes(R.id.tv_goumai, item.getGoods() == null || TextUtils.isEmpty(item.getGoods().getIs_on_sale()) || item.getGoods().getIs_on_sale().equals("0") ? R.drawable.ff6578_ff6c5a : R.mipmap.ff6578_ff6c5a)
                .setText(R.id.tv_yuanjiao, item.getGoods() == null || TextUtils.isEmpty(item.getGoods().getShop_price()) ? "" : "¥" + item.getGoods().getShop_price())
                .setText(R.id.tv_xianjia, item.getGoods() == null || TextUtils.isEmpty(item.getGoods().getExchange_price()) ? "" : "¥" + (item.getGoods().getExchange_integral() == null || item.getGoods().getExchange_integral().equals("0") ? item.getGoods().getExchange_price() : item.getGoods().getExchange_price() + "+" + item.getGoods().getExchange_integral() + "积分"))
                .setText(R.id.tv_goods_name, item.getGoods() == null || TextUtils.isEmpty(item.getGoods().getGoods_name()) ? "" : item.getGoods().getGoods_name())
                .setGone(R.id.view_heng, item.getGoods() != null && !TextUtils.isEmpty(item.getGoods().getGoods_type()) && !item.getGoods().getGoods_type().equals("normal"))
                .setTextColor(R.id.tv_copy_the_password, item.getGoods() != null && !TextUtils.isEmpty(item.getGoods().getGoods_id()) ? mContext.getResources().getColor(R.color.black_333333) : mContext.getResources().getColor(R.color.gray_FFCCCCCC))
                .addOnClickListener(R.id.tv_fenxiang)
                .addOnClickListener(R.id.tv_goumai)
                .addOnClickListener(R.id.tv_save_material)
                .addOnClickListener(R.id.tv_duplicate_copy)
                .addOnClickListener(R.id.tv_copy_the_password)
        ;
        // The goods picture is requested only when goods has a non-empty image URL.
        if (item.getGoods() != null && !TextUtils.isEmpty(item.getGoods().getOriginal_img_new()))
            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), (ImageView) helper.getView(R.id.image), item.getGoods().getOriginal_img_new(), new GlideRoundTransform(mContext));
        // The avatar is always loaded with a circle transform from the user's head_pic.
        GlideImageLoadUtils.getInstance().displayAsBitmapCircletouxiang(Glide.with(mContext), (ImageView) helper.getView(R.id.image_touxiang), item.getUser().getHead_pic(), new GlideCircleTransform());
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        // Holds the image URLs or the single video cover that feed the nested grid.
        List<String> list = new ArrayList<>();
        // span count and item layout depend on the number of images, or on the video orientation
        int spanCount = 3;
        int layoutResId;
        // One image gives span 1 with seeding_image_1. Two images give span 2 with
        // seeding_image_2. Three or more keep span 3 with seeding_image_3. With no images, a
        // non-empty video URL gives span 1 with the horizontal layout, or the vertical one when
        // axis is 2, and the cover as the only entry. Otherwise the list stays empty with span 3.
        if (item.getImage() != null && item.getImage().size() > 0) {
            list.addAll(item.getImage());
            if (item.getImage().size() == 1) {
                spanCount = 1;
                layoutResId = R.layout.seeding_image_1;
            } else if (item.getImage().size() == 2) {
                spanCount = 2;
                layoutResId = R.layout.seeding_image_2;
            } else
                layoutResId = R.layout.seeding_image_3;
        } else if (!TextUtils.isEmpty(item.getVideo().getUrl())) {
            layoutResId = R.layout.seeding_image_heng;

            if (item.getVideo().getAxis() == 2) {

                layoutResId = R.layout.seeding_image_shu;
            }
            list.add(item.getVideo().getCover());
            spanCount = 1;
        } else {
            layoutResId = R.layout.seeding_image_3;
        }

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        // A fresh inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous post's media.
        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(layoutResId, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holper, String imageurl) {
                GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), (ImageView) holper.getView(R.id.image), imageurl, new GlideRoundTransf(mContext));
                holper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the outer row's adapter position, the tapped thumbnail's
                        // position within the grid, and the post itself.
                        if (OnItemClickListener != null)
                            OnItemClickListener.itemClick(helper.getAdapterPosition(), holper.getAdapterPosition(), item);
                    }
                });
            }
        });


    }

    /**
     * itemPositon is the feed row and positon is the thumbnail index inside that row's media grid.
     */
    public interface OnItemClickListener {
        void itemClick(int itemPositon, int positon, CommerCial item);
    }
}
