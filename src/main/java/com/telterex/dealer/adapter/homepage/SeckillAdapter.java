/*
 * Shows each flash-sale goods entry as a list row with its name, a price string, a rounded picture
 * loaded through Glide, and a purchase button styled by stock state. BaseQuickAdapter calls
 * convert once per bound row, passing the row's view holder and item.
 */
package com.telterex.dealer.adapter.homepage;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.SeckillData;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * 限时秒杀
 */
public class SeckillAdapter extends BaseQuickAdapter<SeckillData.GoodsList, BaseViewHolder> {

    public SeckillAdapter(int layoutResId, @Nullable List<SeckillData.GoodsList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper_right, final SeckillData.GoodsList item) {
        helper_right.setText(R.id.tv_name, item.getGoods_name());

        RelativeLayout iv_sold_out = helper_right.getView(R.id.iv_sold_out);
        String price;
        // exchange_integral must parse as an integer, or parseInt throws. A positive value appends
        // "+N积分", so price "99" with integral "20" gives "￥99+20积分", while "0" or a negative value
        // gives "￥99".
        if (Integer.parseInt(item.getExchange_integral()) > 0){
            price = String.format("￥%s%s", item.getExchange_price(), Integer.valueOf(item.getExchange_integral())>0?"+"+item.getExchange_integral()+"积分":"");
        }else {
            price = String.format("￥%s", item.getExchange_price());
        }
        helper_right.setText(R.id.tv_price, price);

        ImageView iv_picture = helper_right.getView(R.id.iv_picture);
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), iv_picture,
                item.getOriginal_img_new(), new GlideRoundTransform(mContext));

        // Both branches set the overlay's visibility and the button background, so a recycled row
        // never keeps the previous item's state. The overlay background alpha is set to 0 either
        // way, and only its visibility differs. A sold_out value of 0 hides it and uses the
        // semicircle button, and any other value shows it with the plain rectangle.
        if (item.getSold_out() == 0) {//现货（0.是 1.否）
            helper_right.setVisible(R.id.iv_sold_out, false);
            iv_sold_out.getBackground().setAlpha(0);
            helper_right.setBackgroundRes(R.id.tv_purchase, R.drawable.shape_semicircle_solid_fc7362);
        } else {
            helper_right.setBackgroundRes(R.id.tv_purchase, R.drawable.shape_rectangle_solid);
            iv_sold_out.getBackground().setAlpha(0);
            helper_right.setVisible(R.id.iv_sold_out, true);
        }
    }
}
