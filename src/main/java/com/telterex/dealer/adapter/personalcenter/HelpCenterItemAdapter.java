/*
 * Binds one help-center entry: the category name as its title and an icon loaded with Glide. A tap
 * on the title row reports the entry's category id to the OnonClickListener, which
 * HelpCenterAdapter sets on each inner adapter it creates.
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
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.HelpCenter;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

public class HelpCenterItemAdapter extends BaseQuickAdapter<HelpCenter.ListBean, BaseViewHolder> {
    public HelpCenterItemAdapter(int layoutResId, @Nullable List<HelpCenter.ListBean> data) {
        super(layoutResId, data);
    }

    OnonClickListener ononClickListener;

    public void setOnonClickListener(OnonClickListener ononClickListener) {
        this.ononClickListener = ononClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HelpCenter.ListBean data) {

        LinearLayout title = holder.getView(R.id.ll_title);
        ImageView image = holder.getView(R.id.image);
        holder.setText(R.id.title, StringUtils.isEmptyValue(data.getCate_name()));
        // The stored icon value goes through APPConfig.getBaseRequest before loading, so Glide
        // receives the built request string and not the raw field.
        String request = APPConfig.getBaseRequest(data.getCate_icon());
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), image, request);

        // The listener sits on the whole title row, not only the text, and forwards this entry's
        // category id.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ononClickListener.onClick(data.getCate_id());

            }
        });
    }

    public interface OnonClickListener {
        void onClick(String cate_id);
    }
}
