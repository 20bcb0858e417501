/*
 * Shows system messages in a pull-to-refresh list with load-more. Every request sets type "2" in
 * the presenter's request map before calling it. The response comes back through
 * UpdataReadrecommend, which clears the shared list, sets the empty-state image and text, and
 * hands the new messages to finishLoad. Refresh and load-more both send the same request and close
 * the loading animation right after sending it.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.homepage.SystemMessageAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.SystemMessage;
import com.telterex.dealer.persenter.homepage.SystemMessagePersenter;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageActivity extends BaseActivity<SystemMessageActivity, SystemMessagePersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {
    /**
     * Same instance that createPresenter hands to the base class; every request goes through it.
     */
    SystemMessagePersenter mpersenter;
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @BindView(R.id.messagelist)
    public SuperRefreshRecyclerView messagelist;
    SystemMessageAdapter adapter;
    /**
     * Shared by the adapter and the refresh view, so clearing it here empties what both of them
     * see.
     */
    List<SystemMessage.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("系统消息");

        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected SystemMessagePersenter createPresenter() {
        mpersenter = new SystemMessagePersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initView() {
        adapter = new SystemMessageAdapter(R.layout.item_system_message, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // This activity is passed as both the load-more and the refresh listener.
        messagelist.init(layoutManager, adapter, this, this, list);
    }

    @Override
    public void initData() {
        mpersenter.requestMap.put("type", "2");
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void UpdataReadrecommend(SystemMessage readRecommend) {
        // Cleared first so each response replaces the messages shown instead of adding to them.
        list.clear();
        // The empty-state image and text are set on every response, before finishLoad decides
        // whether the list is empty.
        messagelist.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_xiaoxi));
        messagelist.setEmptyViewLaodingText("暂时没有新消息呢！");
        messagelist.finishLoad(readRecommend.getList());

    }

    //上拉加载
    @Override
    public void onLoadMore() {
        mpersenter.requestMap.put("type", "2");
        mpersenter.readRecommend();
        // The animation is closed as soon as the request is sent, before the response arrives.
        messagelist.finishDataLoadAndCloseAnimal();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        mpersenter.requestMap.put("type", "2");
        mpersenter.readRecommend();
        messagelist.finishDataLoadAndCloseAnimal();
    }

}
