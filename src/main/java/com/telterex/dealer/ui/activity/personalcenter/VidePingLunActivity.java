/*
 * Shows a vertical list of 30 placeholder rows under a fixed "6条评论" title. onCreate makes the
 * keyboard resize the window, runs init(), and then fills the list with empty strings. initView
 * gives that same list object to a BaseQuickAdapter whose convert leaves each row as inflated. No
 * presenter is created, and onClick handles no ids.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.personalcenter.VidePingLunPersenter;

import java.util.ArrayList;

/**
 * class note：
 * 视频评论
 */
public class VidePingLunActivity extends BaseActivity<VidePingLunActivity, VidePingLunPersenter> implements View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    /**
     * The list object the adapter reads; onCreate appends 30 empty strings to it.
     */
    ArrayList<String> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.vide_pinglun_item;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // With adjust-resize, the window shrinks when the soft keyboard opens instead of the
        // keyboard covering the bottom of the list.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();

        setTitleHeader("6条评论");
        setImmersionBarTextDark(frameHeaderLayout, true);
        // Rows are added after init(), into the same list object the adapter holds.
        for (int i = 0; i < 30; i++) {
            list.add("");
        }

    }


    @Override
    protected VidePingLunPersenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.vide_pinglun_item_itme, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        };
        recyclerview.setAdapter(baseQuickAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
