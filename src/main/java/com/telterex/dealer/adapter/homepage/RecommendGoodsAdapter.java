/*
 * Fills recommended goods rows: the name, a price with an optional points suffix, up to three tab
 * labels, activity and promotion tag labels, and a rounded picture. A tap on the row's parent
 * layout goes to a caller-supplied callback. Inside this class, OnItemClickListener names the
 * nested interface, so setOnItemClickListener here takes that type and sets this class's own
 * field. The row click calls that field directly, so the listener must be set before any row is
 * tapped.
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
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.IconNewGoodsBean;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

public class RecommendGoodsAdapter extends BaseQuickAdapter<IconNewGoodsBean.NewBean.GoodsListBean, BaseViewHolder> {


    public RecommendGoodsAdapter(int layoutResId, @Nullable List<IconNewGoodsBean.NewBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Gets the tapped goods id and the item id as text.
     */
    public interface OnItemClickListener {
        void itemClick(String goods_id, String item_id);
    }

    /**
     * The field has the same name as its type, and in onClick the name refers to this field. It is
     * null until the setter runs.
     */
    OnItemClickListener OnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.OnItemClickListener = OnItemClickListener;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, IconNewGoodsBean.NewBean.GoodsListBean item) {
        if (!StringUtils.isEmpty(item.getGoods_name())) {
            helper.setText(R.id.tv_name, item.getGoods_name());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        if (!StringUtils.isEmpty(item.getExchange_price())) {
            // A non-empty exchange_integral must parse as a number, and the suffix appears only
            // above 0. For example, "5" gives "￥9.9+5积分".
            helper.setText(R.id.tv_price, String.format("￥%s%s", item.getExchange_price(), !StringUtils.isEmpty(item.getExchange_integral()) && Double.valueOf(item.getExchange_integral()) > 0 ? "+" + item.getExchange_integral() + "积分" : ""));
        } else {
            helper.setText(R.id.tv_price, "");
        }

        if (item.getTabs() != null) {
            // Up to three tabs are shown, in list order. An empty list or more than three hides
            // the tag row, and so does a null list.
            if (item.getTabs().size()==3) {
                helper.setVisible(R.id.ll_tags,true);
                helper.setVisible(R.id.tv_tagone, true);
                helper.setVisible(R.id.tv_tagtwo, true);
                helper.setVisible(R.id.tv_tagthree, true);
                helper.setText(R.id.tv_tagone, item.getTabs().get(0).getTitle());
                helper.setText(R.id.tv_tagtwo, item.getTabs().get(1).getTitle());
                helper.setText(R.id.tv_tagthree, item.getTabs().get(2).getTitle());
            } else if (item.getTabs().size()==2) {
                helper.setVisible(R.id.ll_tags,true);
                helper.setVisible(R.id.tv_tagone, true);
                helper.setVisible(R.id.tv_tagtwo, true);
                helper.setVisible(R.id.tv_tagthree, false);
                helper.setText(R.id.tv_tagone, item.getTabs().get(0).getTitle());
                helper.setText(R.id.tv_tagtwo, item.getTabs().get(1).getTitle());
            } else if (item.getTabs().size()==1) {
                helper.setVisible(R.id.ll_tags,true);
                helper.setVisible(R.id.tv_tagone, true);
                helper.setVisible(R.id.tv_tagtwo, false);
                helper.setVisible(R.id.tv_tagthree, false);
                helper.setText(R.id.tv_tagone, item.getTabs().get(0).getTitle());
            } else {
                helper.setVisible(R.id.ll_tags,false);
            }
        } else {
            helper.setVisible(R.id.ll_tags,false);
        }
            // Both labels are made gone first, then each "activity" or "promotion" tag shows its
            // title in its own label, and the last tag of a type wins. For example, tags activity
            // A, promotion B, activity C show C and B. A list holding neither type leaves the row
            // visible with both labels gone.
            if (item.getTags() != null) {
                if (item.getTags().size() > 0) {
                helper.setVisible(R.id.ll_tabs,true);
                helper.setGone(R.id.tv_tabone, false);
                helper.setGone(R.id.tv_tabtwo, false);
                for (int i = 0; i < item.getTags().size(); i++) {
                    if ("activity".equals(item.getTags().get(i).getType())) {

                        helper.setVisible(R.id.tv_tabone, true);
                        helper.setText(R.id.tv_tabone, item.getTags().get(i).getTitle());
                    }
                    if ("promotion".equals(item.getTags().get(i).getType())) {

                        helper.setVisible(R.id.tv_tabtwo, true);
                        helper.setText(R.id.tv_tabtwo, item.getTags().get(i).getTitle());
                    }
                }
                } else {
                    helper.setVisible(R.id.ll_tabs,false);
                }
            }

        ImageView mImageView = helper.getView(R.id.iv_picture);
        // This adapter has no video path, so the picture is always loaded with a new
        // GlideRoundTransform.
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), mImageView, item.getOriginal_img_new(), new GlideRoundTransform(mContext));

        LinearLayout parent = helper.getView(R.id.parent);
        // Each bind replaces this listener, so a tap on a reused row reports the item bound most
        // recently.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns item_id into text, whatever its type.
                OnItemClickListener.itemClick(item.getGoods_id(), String.valueOf(item.getItem_id()));
            }
        });


    }
}
