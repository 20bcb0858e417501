/*
 * Hosts the shopping cart screen. The layout itme_shopping must contain a container with id
 * content. initView replaces that container's content with the MainFragmentThreeNew fragment
 * returned by newInstance(1). The presenter is created through createPresenter.
 */
package com.telterex.dealer.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.shoppingcart.ShopingCartNewPersenter;
import com.telterex.dealer.ui.fragment.MainFragmentThreeNew;

/**
 * 功能描述：新的购物车
 */
public class ShopingCartNewActivity extends BaseActivity<ShopingCartNewActivity, ShopingCartNewPersenter> {

    ShopingCartNewPersenter persenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    @Override
    protected ShopingCartNewPersenter createPresenter() {
        persenter=new ShopingCartNewPersenter();
        return persenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.itme_shopping;
    }

    @Override
    protected void initView() {


        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        MainFragmentThreeNew fragmentThreeNew = new MainFragmentThreeNew();
        // Only the fragment returned by newInstance(1) is placed in the container; the instance
        // built above serves just to make that call. commit is asynchronous, so the fragment is
        // attached after initView returns.
        fragmentTransaction.replace(R.id.content,fragmentThreeNew.newInstance(1)).commit();
    }

    @Override
    public void initData() {

    }
}
