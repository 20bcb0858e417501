/*
 * Binds one recommended member: the nickname with the real name in brackets, the level name, a
 * circle-cropped head picture and the person pv value. Two icon labels are registered as
 * child-click targets for the host to handle.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.MyRecommendBean;
import com.telterex.dealer.ui.widget.DrawableTextView;
import com.telterex.dealer.ui.widget.glidetransform.GlideCircleTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;
import com.telterex.dealer.utils.Utils;

import java.util.List;

public class MyRecommendAdapter extends BaseQuickAdapter<MyRecommendBean.ListBean, BaseViewHolder> {
    public MyRecommendAdapter(@Nullable List<MyRecommendBean.ListBean> data) {
        super(R.layout.item_my_recommend, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyRecommendBean.ListBean data) {
        holder.setText(R.id.tv_nickname, data.getNickname() + " (" + data.getReal_name() + ")");
        holder.setText(R.id.tv_level, data.getGrade_level_name());
        ImageView iv_head_portrait = holder.getView(R.id.iv_head_portrait);

        GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(mContext),
                iv_head_portrait,
                data.getHead_pic(), new GlideCircleTransform()
        );
        holder.setText(R.id.tv_distribut_grade, data.getPerson_pv());
        DrawableTextView tv_recommend_num = holder.getView(R.id.tv_recommend_num);
        DrawableTextView tv_order = holder.getView(R.id.tv_order);
        // Both icons are sized 20dp square, converted to pixels for the screen density; the
        // leading 0 selects a drawable slot as DrawableTextView defines it.
        tv_recommend_num.setDrawable(0, mContext.getResources().getDrawable(R.mipmap.ic_recommend), Utils.dp2px(mContext, 20), Utils.dp2px(mContext, 20));
        tv_order.setDrawable(0, mContext.getResources().getDrawable(R.mipmap.ic_recomend_order), Utils.dp2px(mContext, 20), Utils.dp2px(mContext, 20));
        tv_recommend_num.setText("TA的推荐（"+data.getRecommend_num()+")");
        // The host's item-child-click listener receives taps on these two views with the view id
        // and position; tv_order gets no text here.
        holder.addOnClickListener(R.id.tv_recommend_num, R.id.tv_order);
    }
}
