/*
 * Fills main home-page goods rows: the name, a price with an optional points suffix, up to two tab
 * labels, activity and promotion tag labels, and either a rounded picture or a video player. The
 * item's video string decides which of the picture and the player is visible. In the video branch
 * the player gets the video URL with an empty title, its poster view loads the cover with the same
 * rounding as the picture, and its fullscreen button is hidden.
 */
package com.telterex.dealer.adapter.homepage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.HomeIndexDataBean;
import com.telterex.dealer.ui.widget.video.JzvdCustomVideoPlayer;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.Utils;

public class HomeMainGoodsAdapter extends BaseQuickAdapter<HomeIndexDataBean.MainBean.GoodsListBeanX, BaseViewHolder> {

    /**
     * The layout is fixed and no list is passed, so the items come in later through the base
     * adapter.
     */
    public HomeMainGoodsAdapter() {
        super(R.layout.item_home_main_goods);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeIndexDataBean.MainBean.GoodsListBeanX item) {
        if (!StringUtils.isEmpty(item.getGoods_name())) {
            holder.setText(R.id.tv_name, item.getGoods_name());
        } else {
            holder.setText(R.id.tv_name, "");
        }

        if (!StringUtils.isEmpty(item.getExchange_price())) {
            // A non-empty exchange_integral must parse as a number. Only values above 0 add the
            // "+N积分" suffix, so "0.0" or an empty integral shows just "￥12".
            holder.setText(R.id.tv_price, String.format("￥%s%s", item.getExchange_price(), !StringUtils.isEmpty(item.getExchange_integral()) && Double.valueOf(item.getExchange_integral()) > 0 ? "+" + item.getExchange_integral() + "积分" : ""));
        } else {
            holder.setText(R.id.tv_price, "");
        }

        // Only one or two tabs are shown. Zero tabs, three and more, or a null list hide the whole
        // tag row.
        if (item.getTabs() != null) {
            // Each shown branch hides tv_tagthree, because this row uses at most two of the three
            // tag views.
            if (item.getTabs().size()==2) {
                holder.setVisible(R.id.ll_tags,true);
                holder.setVisible(R.id.tv_tagone, true);
                holder.setVisible(R.id.tv_tagtwo, true);
                holder.setVisible(R.id.tv_tagthree, false);
                holder.setText(R.id.tv_tagone, item.getTabs().get(0).getTitle());
                holder.setText(R.id.tv_tagtwo, item.getTabs().get(1).getTitle());
            } else if (item.getTabs().size()==1) {
                holder.setVisible(R.id.ll_tags,true);
                holder.setVisible(R.id.tv_tagone, true);
                holder.setVisible(R.id.tv_tagtwo, false);
                holder.setVisible(R.id.tv_tagthree, false);
                holder.setText(R.id.tv_tagone, item.getTabs().get(0).getTitle());
            } else {
                holder.setVisible(R.id.ll_tags,false);
            }
        } else {
            holder.setVisible(R.id.ll_tags,false);
        }
        // Both labels are made gone first, then each tag of type "activity" or "promotion" shows
        // its title in its own label. When two tags share a type, the later one wins. Tags of
        // other types are skipped, so a list holding neither type leaves the row visible with both
        // labels gone.
        if (item.getTags() != null) {
            if (item.getTags().size() > 0) {
                holder.setVisible(R.id.ll_tabs,true);
                holder.setGone(R.id.tv_tabone, false);
                holder.setGone(R.id.tv_tabtwo, false);
                for (int i = 0; i < item.getTags().size(); i++) {
                    if ("activity".equals(item.getTags().get(i).getType())) {

                        holder.setVisible(R.id.tv_tabone, true);
                        holder.setText(R.id.tv_tabone, item.getTags().get(i).getTitle());
                    }
                    if ("promotion".equals(item.getTags().get(i).getType())) {

                        holder.setVisible(R.id.tv_tabtwo, true);
                        holder.setText(R.id.tv_tabtwo, item.getTags().get(i).getTitle());
                    }
                }
            } else {
                holder.setVisible(R.id.ll_tabs,false);
            }
        }
        ImageView mImageView = holder.getView(R.id.iv_picture);
        JzvdCustomVideoPlayer videoPlayer = holder.getView(R.id.jz_video);

        if (StringUtils.isEmpty(item.getVideo())) {
            // The corner radius is 10 passed through Utils.dp2px, and R.drawable.moren_tu is
            // passed as the last argument.
            GlideUtil.loadRoundCircleImage(mContext, mImageView, item.getImage(), Utils.dp2px(mContext, 10), R.drawable.moren_tu);
            videoPlayer.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);

        } else {
            videoPlayer.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.GONE);
            // Setting the player up on every bind points a reused row's player at the current
            // item's video.
            videoPlayer.setUp(item.getVideo(), "", 0);
            GlideUtil.loadRoundCircleImage(mContext, videoPlayer.posterImageView, item.getVideo_cover(), Utils.dp2px(mContext, 10), R.drawable.moren_tu);
            // INVISIBLE hides the button but keeps its space in the player layout, whereas GONE
            // would remove that space.
            videoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);

        }

    }
}
