/*
 * Displays fan members, each with a nickname, a round portrait and a crown icon chosen by the
 * member's distribution level. Tapping a row calls the listener set through
 * setOnChildItemClickListener with the member's user id and an empty type string.
 */
package com.telterex.dealer.adapter.personalcenter;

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
import com.telterex.dealer.model.Fans;
import com.telterex.dealer.ui.widget.glidetransform.GlideCircleTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<Fans.MemberListBean, BaseViewHolder> {

    private OnChildItemClickListener onItemChild;

    /**
     * 接口回调（接口定义在下面）
     */
    public void setOnChildItemClickListener(OnChildItemClickListener onItemChild) {
        this.onItemChild = onItemChild;
    }

    public FansAdapter(int layoutResId, @Nullable List<Fans.MemberListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final Fans.MemberListBean item) {

        helper.setText(R.id.name, StringUtils.isEmptyValue(item.getNickname()));


        ImageView crown = helper.getView(R.id.crown);
        // The crown is hidden first so that a recycled row keeps no icon from a previous member.
        // Only levels "2" and "3" turn it back on, each with its own drawable. "1" and any other
        // value leave it hidden.
        crown.setVisibility(View.GONE);
        switch (item.getDistribut_level()) {
            case "1":
                break;
            case "2":
                crown.setVisibility(View.VISIBLE);
                crown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.huangguan_bb));
                break;
            case "3":
                crown.setVisibility(View.VISIBLE);
                crown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.huangguan_aa));
                break;
        }


        ImageView portrait = helper.getView(R.id.portrait);
        String headPic = item.getHead_pic();
        // The portrait URL goes to the circular bitmap loader with a new GlideCircleTransform, so
        // the picture is cropped to a circle.
        GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(mContext), portrait, headPic, new GlideCircleTransform());

        LinearLayout linearLayout = helper.getView(R.id.parent);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemChild.OnItemChild(item.getUser_id(), "");

            }
        });


    }



    /**
     * Receives the tapped member's user id. This adapter always passes an empty string as type.
     */
    public interface OnChildItemClickListener {
        void OnItemChild(String userId, String type);
    }
}
