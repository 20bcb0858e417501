/*
 * Fills category icon rows: the name goes to tv_name and the icon to iv_picture. Glide loads the
 * icon as an animated GIF when the image's type is "gif" and as a bitmap through
 * GlideImageLoadUtils otherwise.
 */
package com.telterex.dealer.adapter.homepage;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.Icon;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

public class HomePageClassificationAdapter extends BaseQuickAdapter<Icon.Iconlist, BaseViewHolder> {

    public HomePageClassificationAdapter(int layoutResId, @Nullable List<Icon.Iconlist> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Icon.Iconlist item) {
        helper.setText(R.id.tv_name, item.getName());

        ImageView mImageView = helper.getView(R.id.iv_picture);
        // The comparison is case-sensitive, so "GIF" takes the bitmap path. getType() must not
        // return null here.
        if (item.getImg().getType().equals("gif")) {
            Glide.with(mContext).asGif().load(item.getImg().getImg()).into(mImageView);
        } else {
            GlideImageLoadUtils.getInstance().displayImageAsBitmap(Glide.with(mContext), mImageView, item.getImg().getImg());
        }
    }
}
