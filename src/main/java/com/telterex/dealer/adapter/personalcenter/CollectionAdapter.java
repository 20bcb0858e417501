/*
 * Renders collected goods as a list with title, image, price or an invalid notice, a remark label
 * and an optional price-reduction badge. One editMode flag, set in the constructor or through
 * setaBoolean, decides whether every row's checkbox is shown. The checked state comes from each
 * item. Taps on the add-to-cart icon and on the checkbox are child clicks, which the host handles
 * through the base adapter's child-click listener.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.CollectionResult;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionResult.Collection, BaseViewHolder> {
    boolean editMode; //表示是否对编辑中

    public CollectionAdapter(int layoutResId, @Nullable List<CollectionResult.Collection> data, boolean editMode) {
        super(layoutResId, data);
        this.editMode = editMode;
    }

    /**
     * Updates the flag and rebinds all rows, because checkbox visibility is decided only inside
     * convert.
     */
    public void setaBoolean(boolean value) {
        this.editMode = value;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CollectionResult.Collection item) {
        helper.setText(R.id.tv_title, item.getGoods_name());
        //设置checkBox是全选图标 还是批量管理图标
        CheckBox ivEditChoice = helper.getView(R.id.iv_edit_choice);
        // Hidden while editMode is true and visible while it is false.
        ivEditChoice.setVisibility(editMode ? View.GONE : View.VISIBLE);
        ivEditChoice.setChecked(item.isaBoolean());

        TextView tvPrice = helper.getView(R.id.tv_price);
        // On a view's first bind, its original text colors are stored as a tag on itself, so a
        // recycled row that was grayed out for an invalid item can get its normal color back.
        if (tvPrice.getTag(R.id.tv_price) == null) {
            tvPrice.setTag(R.id.tv_price, tvPrice.getTextColors());
        }
        // Any sale flag containing the character "1" counts as on sale.
        if (item.getIs_on_sale().contains("1")) { // 上架状态为1
            helper.setText(R.id.tv_price, item.getShop_price());
            tvPrice.setTextColor((ColorStateList) tvPrice.getTag(R.id.tv_price));
        } else {    //商品已失效
            helper.setText(R.id.tv_price, "商品已失效");
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.gray_999999));
        }
        // Type 1 shows the reduction icon and text, and an empty low price clears the text so that
        // an earlier row's value is not left behind.
        if (item.getType() == 1) {
            helper.setVisible(R.id.iv_price_reduction, true);
            helper.setVisible(R.id.tv_price_reduction, true);
            if (!StringUtils.isEmpty(item.getLow_price())){
                helper.setText(R.id.tv_price_reduction, item.getLow_price());
            }else {
                helper.setText(R.id.tv_price_reduction, "");
            }
        } else {
            helper.setVisible(R.id.iv_price_reduction, false);
            helper.setVisible(R.id.tv_price_reduction, false);
        }

        if (!StringUtils.isEmpty(item.getGoods_remark())){
            helper.setText(R.id.tv_label, item.getGoods_remark());
        }else {
            helper.setText(R.id.tv_label, "");
        }

        ImageView ivCommodityPictures = helper.getView(R.id.iv_commodity_pictures);
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), ivCommodityPictures, item.getOriginal_img_new());

        helper.addOnClickListener(R.id.iv_add_to_cart)
                .addOnClickListener(R.id.iv_edit_choice);
    }
}
