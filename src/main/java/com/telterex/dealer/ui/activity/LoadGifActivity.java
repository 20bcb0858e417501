/*
 * Shows the local drawable icon_local in a bound ImageView, loaded through GlideImageLoadUtils
 * with a FilletTransformation, under a fixed header title.
 */
package com.telterex.dealer.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.ui.widget.glidetransform.FilletTransformation;
import com.telterex.dealer.utils.GlideImageLoadUtils;

/**
 * 加载GIF动态图
 */

public class LoadGifActivity extends BaseActivity {

    @BindView(R.id.loadgif_fillerimageview)
    ImageView filletImageViewV2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the base setup, which calls the initView below, before the header title is set.
        init();
        setTitleHeader("加载GIF动态图");

    }

    @Override
    protected void initView() {

        // Glide.with(this) ties the load to this activity's lifecycle, so Glide stops the request
        // when the activity is destroyed.
        GlideImageLoadUtils.getInstance().displayImageLocal(Glide.with(this), filletImageViewV2, R.drawable.icon_local, new FilletTransformation(10, true, false));

    }

    @Override
    public void initData() {
    }

    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loadgif;
    }
}
