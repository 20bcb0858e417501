/*
 * Shows a list of image path strings as pictures with rounded corners, one per row of a layout the
 * caller supplies.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * 图片组适配器
 */
public class PictureGroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public interface OnChildItemClickListener {
        void OnItemChild(String body, String type);
    }

    public PictureGroupAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

        ImageView picture = helper.getView(R.id.picture);
        // The item is not loaded as it stands. APPConfig.getBaseRequest turns it into the address
        // that is loaded, and GlideRoundTransform rounds the bitmap's corners before
        // GlideImageLoadUtils places it in the picture view.
        String url = APPConfig.getBaseRequest(item);
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), picture, url, new GlideRoundTransform(mContext));
    }
}
