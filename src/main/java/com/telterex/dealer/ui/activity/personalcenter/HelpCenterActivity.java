/*
 * Lists help categories and opens ArticleListActivity for the tapped one, passing its id as
 * cate_id. initData calls the presenter's readRecommend. UpDateReadRecommend refreshes the screen
 * by replacing the contents of the list the adapter was built with.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.HelpCenterAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.HelpCenter;
import com.telterex.dealer.persenter.personalcenter.HelpCenterPersenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心：文章分类，点击分类进入文章列表（cate_id）
 */
public class HelpCenterActivity extends BaseActivity<HelpCenterActivity, HelpCenterPersenter> {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    HelpCenterPersenter mpersenter;
    /**
     * The adapter holds this same list object, so updates must change its contents rather than
     * assign a new list.
     */
    List<HelpCenter> list = new ArrayList<>();
    HelpCenterAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("帮助中心");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected HelpCenterPersenter createPresenter() {
        mpersenter = new HelpCenterPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initView() {
        adapter = new HelpCenterAdapter(R.layout.item_help_center_list, list);
        adapter.setOnItemClickListener(new HelpCenterAdapter.OnItemClickListener() {
            @Override
            public void Click(String cate_id) {
                Bundle bundle = new Bundle();
                // ArticleListActivity also reads a title extra. It is not set here, so that page
                // falls back to its default heading.
                bundle.putString("cate_id", cate_id);
                startActivity(ArticleListActivity.class, bundle);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mpersenter.readRecommend();
    }

    public void UpDateReadRecommend(List<HelpCenter> helpCenters) {
        list.clear();
        // helpCenters must not be null, since addAll would throw on it.
        list.addAll(helpCenters);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
