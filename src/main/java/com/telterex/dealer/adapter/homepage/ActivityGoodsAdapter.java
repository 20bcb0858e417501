/*
 * Fills a goods row from one activity goods item: name, a price string that may gain a points
 * part, two label rows of up to three labels each, and a picture with selected rounded corners.
 * BaseQuickAdapter calls convert for each bound position. isPositiveIntegral is its only helper
 * and decides whether the points part is shown. Name and price fall back to empty text when
 * missing, so a reused row does not keep an earlier item's values.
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
import com.telterex.dealer.model.ActivityGoodsBean;
import com.telterex.dealer.ui.widget.glidetransform.CornerTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * 类描述:活动商品适配器
 */
public class ActivityGoodsAdapter extends BaseQuickAdapter<ActivityGoodsBean.GoodsListBean, BaseViewHolder> {

    /**
     * Layout and items go straight to BaseQuickAdapter; the layout must hold every view id convert
     * looks up, including both label rows and their three text views each.
     */
    public ActivityGoodsAdapter(int layoutResId, @Nullable List<ActivityGoodsBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ActivityGoodsBean.GoodsListBean bean) {
        //设置商品名称
        if (!StringUtils.isEmpty(bean.getGoods_name())) {
            baseViewHolder.setText(R.id.tv_name, bean.getGoods_name());
        } else {
            baseViewHolder.setText(R.id.tv_name, "");
        }

        //设置商品价格
        if (!StringUtils.isEmpty(bean.getExchange_price())) {
            // Exchange integral is parsed as a number; a missing or unparsable value counts as zero.
            // The points suffix is added only when it is above zero. Price "9.90" with integral
            // "200" gives "￥9.90+200积分"; with "0" it gives "￥9.90".
            baseViewHolder.setText(R.id.tv_price, String.format("￥%s%s", bean.getExchange_price(), isPositiveIntegral(bean.getExchange_integral()) ? "+" + bean.getExchange_integral() + "积分" : ""));
        } else {
            baseViewHolder.setText(R.id.tv_price, "");
        }

        //设置标签1
        LinearLayout ll_tags = baseViewHolder.getView(R.id.ll_tags);
        // getTabs fills the ll_tags row and its tv_tag* views. A null list hides the row.
        if (bean.getTabs() != null) {
            if (bean.getTabs().size() < 1) {
                ll_tags.setVisibility(View.GONE);
            }
            // Sizes 1 to 3 fill that many label views in list order and hide the rest. Size 0 or
            // more than three reaches the final branch and hides the whole row, so a list of four
            // or more shows no labels at all.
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
                // The third label is hidden so a reused row does not keep a label from the item it
                // showed before.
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
                // Reached for an empty list and for lists longer than three.
                ll_tags.setVisibility(View.GONE);
                baseViewHolder.setVisible(R.id.ll_tags, false);
            }
        } else {
            ll_tags.setVisibility(View.GONE);
        }

        //设置标签2
        LinearLayout ll_tabs = baseViewHolder.getView(R.id.ll_tabs);
        // Same size rule for getTags on ll_tabs and the tv_tab* views; unlike the block above, a
        // null list leaves ll_tabs as the previous bind left it.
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
        // The corner radius is 3dp turned into pixels for the screen density by DensityUtil, and
        // the corner flags set next are applied when Glide loads the picture.
        CornerTransform transform = new CornerTransform(mContext, DensityUtil.getInstance().dip2px(3));
        transform.setExceptCorner(false, false, true, true);
        // The image address from getOriginal_img_new is handed over as given; a new transform is
        // built on each bind.
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), iv_picture,
                bean.getOriginal_img_new(), transform);
    }

    /**
     * Trims the text and parses it as a double; only a result above zero returns true. Empty text,
     * "0", "-5" and text that fails to parse, such as "abc", return false, while " 15 " returns
     * true.
     */
    private static boolean isPositiveIntegral(String integral) {
        if (StringUtils.isEmpty(integral)) {
            return false;
        }
        try {
            // Double parsing also accepts forms like "1e2", which reads as 100 and so counts as
            // positive.
            return Double.parseDouble(integral.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
