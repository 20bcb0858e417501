/*
 * Binds school article posts: author name and circular avatar, publish time, content, a download
 * label with its points cost, an optional file link, and a nested grid showing either the post's
 * images or one video cover. The buy, save, copy, copy-password and file views are registered with
 * addOnClickListener, so the owner handles them through BaseQuickAdapter's child click callback.
 * Taps on nested pictures go to OnItemClickListener with both the outer and the inner position.
 * Every bind builds a new inner adapter, whose column count and item layout depend on the media.
 */
package com.telterex.dealer.adapter.school;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.SchoolArticleBean;
import com.telterex.dealer.ui.widget.glidetransform.GlideCircleTransform;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransf;
import com.telterex.dealer.utils.GlideImageLoadUtils;
import com.telterex.dealer.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SchoolArticleAdapter extends BaseQuickAdapter<SchoolArticleBean.ListBean, BaseViewHolder> {


    public SchoolArticleAdapter(@Nullable List<SchoolArticleBean.ListBean> data) {
        super(R.layout.item_shcool_article, data);
    }

    /**
     * groupPosition is the post row's adapter position and childPosition is the tapped picture's
     * position inside the nested grid.
     */
    public interface OnItemClickListener {
        void itemClick(int groupPosition, int childPosition, SchoolArticleBean.ListBean item);
    }

    OnItemClickListener OnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClick) {
        OnItemClickListener = onItemClick;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, SchoolArticleBean.ListBean item) {
        // getUser() is dereferenced here and for the avatar, so every post needs a user object.
        // The points value is appended as is, for example 20 gives the label with 20 inside the
        // parentheses.
        helper.setText(R.id.tv_name, item.getUser().getUser_name()).setText(R.id.tv_time, item.getPublish_time())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_save_material, "下载(" + item.getIntegral() + "积分)")
                .addOnClickListener(R.id.tv_goumai)
                .addOnClickListener(R.id.tv_save_material)
                .addOnClickListener(R.id.tv_duplicate_copy)
                .addOnClickListener(R.id.tv_copy_the_password)
                .addOnClickListener(R.id.tv_file);


        TextView tvFile = helper.getView(R.id.tv_file);

        // When there is no file object, the file view's visibility is not set here.
        if (item.getFile() != null) {
            if (StringUtils.isEmpty(item.getFile().getUrl())) {
                tvFile.setVisibility(View.GONE);
            } else {
                tvFile.setVisibility(View.VISIBLE);
                tvFile.setText(item.getFile().getName());
            }
        }

        GlideImageLoadUtils.getInstance().displayAsBitmapCircletouxiang(Glide.with(mContext), (ImageView) helper.getView(R.id.image_touxiang), item.getUser().getHead_pic(), new GlideCircleTransform());

        RecyclerView recycler = helper.getView(R.id.recycler);
        List<String> images = new ArrayList<>();
        int layoutId;
        // One image uses 1 column, two images use 2, and three or more use 3. For example, 4
        // images give 3 columns in two rows. With no images, a non-empty video URL gives 1 column
        // and a single cover image, using the portrait layout for axis "2" and the landscape
        // layout otherwise. When there are no images, getVideo() is read, so a video object must
        // exist. If it has no URL either, the grid is empty.
        int spanCount = 3;
        if (item.getImage() != null && item.getImage().size() > 0) {
            for (int i = 0; i < item.getImage().size(); i++) {
                images.add(item.getImage().get(i).getImg());
            }
            if (item.getImage().size() == 1) {
                spanCount = 1;
                layoutId = R.layout.seeding_image_1;
            } else if (item.getImage().size() == 2) {
                spanCount = 2;
                layoutId = R.layout.seeding_image_2;
            } else {
                layoutId = R.layout.seeding_image_3;
            }
        } else if (!TextUtils.isEmpty(item.getVideo().getUrl())) {
            spanCount = 1;
            if ("2".equals(item.getVideo().getAxis())) {
                layoutId = R.layout.seeding_image_shu;
            } else if ("1".equals(item.getVideo().getAxis())) {
                layoutId = R.layout.seeding_image_heng;
            } else {
                layoutId = R.layout.seeding_image_heng;
            }
            images.add(item.getVideo().getCover());
        } else {
            layoutId = R.layout.seeding_image_3;
        }
        recycler.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        // The anonymous adapter captures helper and item from this bind. Both positions are read
        // when the tap happens, and RecyclerView reports -1 for a holder that is no longer in the
        // adapter.
        recycler.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(layoutId, images) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String s) {
                GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), (ImageView) holder.getView(R.id.image), s, new GlideRoundTransf(mContext));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener, picture taps do nothing.
                        if (OnItemClickListener != null) {
                            OnItemClickListener.itemClick(helper.getAdapterPosition(), holder.getAdapterPosition(), item);
                        }
                    }
                });
            }
        });

    }
}
