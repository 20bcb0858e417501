/*
 * Test screen that shows the first home banner and a login button. createPresenter builds the
 * presenter and keeps it in persenter, and initData and the click handler both call into it.
 * setLoopView and toLoginActivity are the public methods that show a banner list and open
 * LoginActivity.
 */
package com.telterex.dealer.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseFragment;
import com.telterex.dealer.model.HomeBanners;
import com.telterex.dealer.persenter.fragment.MainFragmentTestPersenter;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * 测试页：首页广告图、去登录
 */
public class MainFragmentTest extends BaseFragment<MainFragmentTest, MainFragmentTestPersenter> implements View.OnClickListener {

    public MainActivity mainActivity;
    public MainFragmentTestPersenter persenter;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.bt_login)
    Button btLogin;

    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        // Casts without checking, so attaching to any host other than MainActivity throws
        // ClassCastException.
        this.mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_test, container, false);
    }

    @Override
    protected MainFragmentTestPersenter createPresenter() {
        // The reference is kept because initData and onClick dereference persenter directly; they
        // rely on this having run first.
        persenter = new MainFragmentTestPersenter();
        return persenter;
    }

    @Override
    protected void initView(View view) {
        // btLogin is filled in by the generated binding before this can use it.
        btLogin.setOnClickListener(this);
    }

    @Override
    public void initData() {
        persenter.readBanner();
    }

    /**
     * 首页广告图：显示第一张
     */
    public void setLoopView(List<HomeBanners> homeBannersList) {
        // A null or empty list leaves the image as it was; extra banners after index 0 are
        // ignored.
        if (homeBannersList != null && homeBannersList.size() > 0) {
            GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), ivBanner, homeBannersList.get(0).getAd_code());
        }
    }

    /**
     * 去登录界面
     */
    public void toLoginActivity() {
        startActivity(LoginActivity.class);
    }

    @Override
    public void onClick(View v) {
        // Only the login button is handled; clicks from any other view fall through to default and
        // do nothing.
        switch (v.getId()) {
            case R.id.bt_login:
                persenter.toLoginTest();
                break;
            default:
                break;
        }
    }
}
