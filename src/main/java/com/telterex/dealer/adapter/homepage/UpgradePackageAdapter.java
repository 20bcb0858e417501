/*
 * Shows upgrade-gift goods as rows with a name, a price with points, and a rounded Glide picture.
 * Tapping the buy text sends the goods id to a listener that the host sets.
 */
package com.telterex.dealer.adapter.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.UpgradePackage;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * 升级礼包
 */
public class UpgradePackageAdapter extends BaseQuickAdapter<UpgradePackage, BaseViewHolder> {

    /**
     * The buy handler calls this listener without a null check, so it must be set before the
     * button can be tapped.
     */
    public OnItmeClickListener onItmeClickListener;

    public void setOnItmeClickListener(OnItmeClickListener onItmeClickListener) {
        this.onItmeClickListener = onItmeClickListener;
    }

    public UpgradePackageAdapter(int layoutResId, @Nullable List<UpgradePackage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper_right, UpgradePackage item) {
        helper_right.setText(R.id.name, item.getGoods_name());
        // The points part is always appended, so "99" with integral "0" shows "¥99+0积分". The
        // integral must parse as an integer: "20" gives "¥99+20积分", and a decimal string such as
        // "20.5" throws NumberFormatException.
        helper_right.setText(R.id.price,String.format("\u00a5%s+%s积分",item.getExchange_price(),Integer.valueOf(item.getExchange_integral())));
        TextView tvbuy = helper_right.getView(R.id.buy);
        // A new handler is set on each bind and captures this row's item, so recycled rows report
        // the goods they show now.
        tvbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItmeClickListener.byClick(String.valueOf(item.getGoods_id()));
            }
        });
        ImageView iv_picture = helper_right.getView(R.id.image);
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), iv_picture,
                item.getOriginal_img_new(), new GlideRoundTransform(mContext));
    }

    /**
     * Only byClick is called in this adapter, from the buy text.
     */
    public interface OnItmeClickListener {
        void byClick(String goods_id);
        void itmeClick(String goods_id);
    }
}
