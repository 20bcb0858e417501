/*
 * Shows the registration records in a SuperRefreshRecyclerView that can refresh and load more.
 * initView gives the recycler the adapter, the shared listBeans list and this activity as both
 * listeners. initData, onRefresh and onLoadMore all make the same getRecommendList call on the
 * presenter, and showRecommendList passes each result to recycler.finishLoad. Paging state is not
 * kept in this class.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.RegisterRecordAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.Member;
import com.telterex.dealer.model.RegisterRecordBean;
import com.telterex.dealer.persenter.personalcenter.RegisterRecordPersenter;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：代注册记录
 *
 */

public class RegisterRecordActivity extends BaseActivity<RegisterRecordActivity, RegisterRecordPersenter> implements OnMALoadMoreListener, OnMARefreshListener {
    RegisterRecordPersenter mpersenter;

    @BindView(R.id.recycler)
    public SuperRefreshRecyclerView recycler;//数据列表

    /**
     * The same list object is given to the adapter and to the recycler, so both see the rows
     * finishLoad adds.
     */
    List<RegisterRecordBean.ListBean> listBeans = new ArrayList<>();
    RegisterRecordAdapter adapter;

    /**
     * 系统权限管理页面的参数
     */
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("代注册记录");
        //设置Header是否需要变化
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected RegisterRecordPersenter createPresenter() {
        mpersenter = new RegisterRecordPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_record;
    }

    @Override
    protected void initView() {
        adapter = new RegisterRecordAdapter(listBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // This activity is passed as both the load-more and the refresh listener.
        recycler.init(manager, adapter, this, this, listBeans);
    }

    @Override
    public void initData() {
        mpersenter.getRecommendList();
    }

    @Override
    public void onRightTitlClick(View v) {
    }

    /**
     * A null list is passed on as an empty one; each page result goes through finishLoad.
     */
    public void showRecommendList(RegisterRecordBean result) {
        // A null list is treated as an empty page, so the load still finishes and the empty-state
        // image is shown.
        if (result.getList() != null) {
            recycler.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
            recycler.finishLoad(result.getList());
        } else {
            recycler.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
            recycler.finishLoad(new ArrayList<RegisterRecordBean.ListBean>());
        }
    }

    @Override
    public void onLoadMore() {
        //加载更多
        mpersenter.getRecommendList();
    }

    @Override
    public void onRefresh() {
        //刷新
        mpersenter.getRecommendList();
    }

    /**
     * Takes a Member result and does nothing with it.
     */
    public void readRecommendUpdata(Member result) {

    }
}
