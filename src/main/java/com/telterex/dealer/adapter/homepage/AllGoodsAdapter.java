/*
 * Binds one goods entry from the all-goods list to a row: name, price with an optional points
 * part, two label rows of up to three labels each, and a picture with selected rounded corners.
 * BaseQuickAdapter calls convert for each bound position, and the class keeps no state of its own.
 * Missing name or price are written as empty text so a reused row does not keep the previous
 * item's values.
 */
package com.telterex.dealer.adapter.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.DensityUtil;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.AllGoodsBeen;
import com.telterex.dealer.ui.widget.glidetransform.CornerTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * Items are AllGoodsBeen.GoodsList; the row layout must contain tv_name, tv_price, ll_tags,
 * ll_tabs, their tv_tag* and tv_tab* views and iv_picture.
 */
public class AllGoodsAdapter extends BaseQuickAdapter<AllGoodsBeen.GoodsList, BaseViewHolder> {

    public AllGoodsAdapter(int layoutResId, @Nullable List<AllGoodsBeen.GoodsList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, AllGoodsBeen.GoodsList bean) {
        //设置商品名称
        if (!StringUtils.isEmpty(bean.getGoods_name())) {
            baseViewHolder.setText(R.id.tv_name, bean.getGoods_name());
        } else {
            // Clearing the text matters because the holder may still show the name of the item it
            // bound before.
            baseViewHolder.setText(R.id.tv_name, "");
        }

        //设置商品价格
        if (!StringUtils.isEmpty(bean.getExchange_price())) {
            // The points part is added only when the integral is non-empty and above zero: price
            // "12" with integral "50" gives "￥12+50积分", and with "0" or empty it gives "￥12". A
            // non-empty integral must be numeric text, since Double.valueOf is applied to it
            // directly.
            baseViewHolder.setText(R.id.tv_price, String.format("￥%s%s", bean.getExchange_price(), !StringUtils.isEmpty(bean.getExchange_integral()) && Double.valueOf(bean.getExchange_integral()) > 0 ? "+" + bean.getExchange_integral() + "积分" : ""));
        } else {
            baseViewHolder.setText(R.id.tv_price, "");
        }

        //设置标签1
        LinearLayout ll_tags = baseViewHolder.getView(R.id.ll_tags);
        // getTabs fills the ll_tags row. A null list hides it.
        if (bean.getTabs() != null) {
            if (bean.getTabs().size() < 1) {
                ll_tags.setVisibility(View.GONE);
            }
            // Each size from 1 to 3 fills that many label views in list order and hides the rest.
            // An empty list or one longer than three reaches the final branch, which hides the
            // whole row.
            if (bean.getTabs().size() == 3) {
                ll_tags.setVisibility(View.VISIBLE);
                baseViewHolder.setVisible(R.id.ll_tags, true);
                baseViewHolder.setVisible(R.id.tv_tagone, true);
                baseViewHolder.setVisible(R.id.tv_tagtwo, true);
                baseViewHolder.setVisible(R.id.tv_tagthree, true);
                baseViewHolder.setText(R.id.tv_tagone, bean.getTabs().get(0).getTitle());
                baseViewHolder.setText(R.id.tv_tagtwo, bean.getTabs().get(1).getTitle());
                baseViewHolder.setText(R.id.tv_tagthree, bean.getTabs().get(2).getTitle());
            } else if (bean.getTabs().size() == 2) {
                ll_tags.setVisibility(View.VISIBLE);
                baseViewHolder.setVisible(R.id.ll_tags, true);
                baseViewHolder.setVisible(R.id.tv_tagone, true);
                baseViewHolder.setVisible(R.id.tv_tagtwo, true);
                // The unused third label is hidden so it does not keep text from the row's earlier
                // item.
                baseViewHolder.setVisible(R.id.tv_tagthree, false);
                baseViewHolder.setText(R.id.tv_tagone, bean.getTabs().get(0).getTitle());
                baseViewHolder.setText(R.id.tv_tagtwo, bean.getTabs().get(1).getTitle());
            } else if (bean.getTabs().size() == 1) {
                ll_tags.setVisibility(View.VISIBLE);
                baseViewHolder.setVisible(R.id.ll_tags, true);
                baseViewHolder.setVisible(R.id.tv_tagone, true);
                baseViewHolder.setVisible(R.id.tv_tagtwo, false);
                baseViewHolder.setVisible(R.id.tv_tagthree, false);
                baseViewHolder.setText(R.id.tv_tagone, bean.getTabs().get(0).getTitle());
            } else {
                ll_tags.setVisibility(View.GONE);
                baseViewHolder.setVisible(R.id.ll_tags, false);
            }
        } else {
            ll_tags.setVisibility(View.GONE);
        }

        //设置标签2
        LinearLayout ll_tabs = baseViewHolder.getView(R.id.ll_tabs);
        // The same size rule is applied to getTags with ll_tabs; when getTags is null nothing here
        // runs, so ll_tabs keeps the visibility from its previous bind.
        if (bean.getTags() != null) {
            if (bean.getTags().size() < 1) {
                ll_tabs.setVisibility(View.GONE);
            }
            if (bean.getTags().size() == 3) {
                ll_tabs.setVisibility(View.VISIBLE);
                baseViewHolder.setVisible(R.id.ll_tabs, true);
                baseViewHolder.setVisible(R.id.tv_tabone, true);
                baseViewHolder.setVisible(R.id.tv_tabtwo, true);
                baseViewHolder.setVisible(R.id.tv_tabthree, true);
                baseViewHolder.setText(R.id.tv_tabone, bean.getTags().get(0).getTitle());
                baseViewHolder.setText(R.id.tv_tabtwo, bean.getTags().get(1).getTitle());
                baseViewHolder.setText(R.id.tv_tabthree, bean.getTags().get(2).getTitle());
            } else if (bean.getTags().size() == 2) {
                ll_tabs.setVisibility(View.VISIBLE);
                baseViewHolder.setVisible(R.id.ll_tabs, true);
                baseViewHolder.setVisible(R.id.tv_tabone, true);
                baseViewHolder.setVisible(R.id.tv_tabtwo, true);
                baseViewHolder.setVisible(R.id.tv_tabthree, false);
                baseViewHolder.setText(R.id.tv_tabone, bean.getTags().get(0).getTitle());
                baseViewHolder.setText(R.id.tv_tabtwo, bean.getTags().get(1).getTitle());
            } else if (bean.getTags().size() == 1) {
                ll_tabs.setVisibility(View.VISIBLE);
                baseViewHolder.setVisible(R.id.ll_tabs, true);
                baseViewHolder.setVisible(R.id.tv_tabone, true);
                baseViewHolder.setVisible(R.id.tv_tabtwo, false);
                baseViewHolder.setVisible(R.id.tv_tabthree, false);
                baseViewHolder.setText(R.id.tv_tabone, bean.getTags().get(0).getTitle());
            } else {
                ll_tabs.setVisibility(View.GONE);
                baseViewHolder.setVisible(R.id.ll_tabs, false);
            }
        }
        ImageView iv_picture = baseViewHolder.getView(R.id.iv_picture);
        // Radius is 3dp converted to pixels by DensityUtil, and the corner flags set next are
        // stored on the transform before Glide applies it.
        CornerTransform transform = new CornerTransform(mContext, DensityUtil.getInstance().dip2px(3));
        transform.setExceptCorner(false, false, true, true);
        // getOriginal_img_new is passed as given, and a new transform is built on each bind.
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), iv_picture,
                bean.getOriginal_img_new(), transform);
    }
}
