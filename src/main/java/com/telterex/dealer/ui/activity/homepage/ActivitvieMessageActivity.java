/*
 * Shows a paged, pull-to-refresh list of activity messages, and opening an entry loads that
 * message's URL in CommonTecentWebX5HtmlActivity under the title 活动消息. The presenter made in
 * createPresenter is kept in mpersenter. The first load, refresh and load more all send the same
 * request through it with type "1". Results come back through UpdataReadrecommend, which hands the
 * page's items to the refresh list. The adapter and the list widget are both given the same list
 * instance.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.homepage.ActivitvieMessageAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.SystemMessage;
import com.telterex.dealer.persenter.homepage.ActivitvieMessagePersenter;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动消息
 */
public class ActivitvieMessageActivity extends BaseActivity<ActivitvieMessageActivity, ActivitvieMessagePersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {
    /**
     * Android intent action that opens the system's application details settings screen.
     */
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    ActivitvieMessageAdapter adapter;
    ActivitvieMessagePersenter mpersenter;
    @BindView(R.id.messagelist)
    public SuperRefreshRecyclerView messagelist;
    /**
     * The single backing list passed to both the adapter and messagelist.init, so items loaded by
     * the widget are the ones the adapter shows.
     */
    List<SystemMessage.ListBean> list = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Set after init() so the header set up by the base class already exists when the title
        // and the dark status-bar text are applied.
        setTitleHeader("活动消息");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_system_message;
    }

    @Override
    protected ActivitvieMessagePersenter createPresenter() {
        // Kept in a field as well as returned, because initData and the refresh and load-more
        // callbacks write to this instance's requestMap.
        mpersenter = new ActivitvieMessagePersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        adapter = new ActivitvieMessageAdapter(R.layout.item_activitvie_message, list);
        adapter.setOnItemChildClickListener(new ActivitvieMessageAdapter.OnItemChildClickListener() {
            @Override
            public void lookDetails(String notice_id, String url) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "活动消息");
                bundle.putString("requestUrl", url);
                startActivity(CommonTecentWebX5HtmlActivity.class, bundle);

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // This activity is passed as both the load-more and the refresh listener, together with
        // the shared list, so both gestures call back into onLoadMore and onRefresh below.
        messagelist.init(manager, adapter, this, this, list);
    }

    @Override
    public void initData() {
        // First load, refresh and load more all put type 1 and send the same request. The
        // presenter adds the list's page index, which load more has already moved on.
        mpersenter.requestMap.put("type", "1");
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    public void UpdataReadrecommend(SystemMessage testPopupRecommendBean) {
        // The placeholder image is set before finishLoad so that an empty page shows the
        // message-style empty view.
        messagelist.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_xiaoxi));
        messagelist.finishLoad(testPopupRecommendBean.getList());
    }


    @Override
    public void onLoadMore() {
        // Sends the same type "1" request as initData; only the paging state kept outside this
        // method separates a next page from a first load.
        mpersenter.requestMap.put("type", "1");
        mpersenter.readRecommend();

    }

    @Override
    public void onRefresh() {
        mpersenter.requestMap.put("type", "1");
        mpersenter.readRecommend();

    }
}
