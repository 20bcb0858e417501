/*
 * Shows the user's exchange records in a paged list with pull-to-refresh. initData builds the
 * adapter around goodsList, gives it and this activity (as refresh and load-more listener) to
 * rvData, and asks for the first data. The initial load, refresh and load-more all go through
 * getData, which calls the injected presenter. Results come back through showExchangeRecord and
 * failures through onError, and both end the list's loading state. mPresenter is filled by
 * injection in setUpActivityComponent, so that step must come before any load.
 */
package com.telterex.dealer.ui.activity.school;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.school.SchoolExchangeRecordAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.constract.SchoolExchangeContract;
import com.telterex.dealer.model.ExchangeOrderInfoBean;
import com.telterex.dealer.model.SchoolExchangeGoodsBean;
import com.telterex.dealer.model.SchoolExchangeGoodsDetailBean;
import com.telterex.dealer.model.SchoolExchangeRecordBean;
import com.telterex.dealer.net.model.SchoolExchangeModule;
import com.telterex.dealer.persenter.school.SchoolExchangePresenter;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.utils.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SchoolExchangeRecordActivity extends BaseActivity implements OnMARefreshListener, OnMALoadMoreListener, SchoolExchangeContract.SchoolExchangeView{


    /**
     * Set by the injection in setUpActivityComponent; getData dereferences it, so loading before
     * injection would throw.
     */
    @Inject
    SchoolExchangePresenter mPresenter;


    @BindView(R.id.rv_data)
    SuperRefreshPreLoadRecyclerView rvData;

    SchoolExchangeRecordAdapter goodsAdapter;
    /**
     * The adapter is built around this same list instance.
     */
    private List<SchoolExchangeRecordBean.ListBean> goodsList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    @Override
    public void setUpActivityComponent() {
        // Builds a subcomponent with a SchoolExchangeModule bound to this activity as the view,
        // then injects mPresenter into this activity.
        BaseApplication.get(mContext).getAppComponent().addSub(new SchoolExchangeModule(this)).inject(this);
    }

    @Override
    protected void initView() {
        setTitleHeader("兑换记录");
        //黑色字体
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    public void initData() {
        goodsAdapter = new SchoolExchangeRecordAdapter(goodsList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setPageIndex(1);
        // This activity is passed twice, as refresh listener and as load-more listener, so
        // onRefresh and onLoadMore below receive those events from rvData.
        rvData.init(manager, goodsAdapter, SchoolExchangeRecordActivity.this, SchoolExchangeRecordActivity.this);
        rvData.setEmptyViewLaodingImage(getResources().getDrawable(R.mipmap.commercial_null));
        rvData.setEmptyViewLaodingText("暂时还没有数据哦！");

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (FastClickUtils.getInstance().isFastClick()) {
                }
            }
        });

        // Starts the first load once the list and adapter are in place.
        getData();
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request, since getExchangeRecord takes no page
        // argument here.
        getData();
    }

    @Override
    public void onLoadMore() {
        getData();
    }

    @Override
    public void showExchangeRecord(SchoolExchangeRecordBean bean) {

        // Hands the page's records to the list and ends its loading state; bean is dereferenced
        // directly, so a null bean would throw here.
        rvData.finishLoad(bean.getList());
    }

    @Override
    public void showGoodsData(SchoolExchangeGoodsBean bean) {

    }

    @Override
    public void showGoodsDetail(SchoolExchangeGoodsDetailBean bean) {

    }

    @Override
    public void showCommitOrderInfo(ExchangeOrderInfoBean bean) {

    }

    @Override
    public void onCommitSuccess() {

    }

    private void getData(){
        mPresenter.getExchangeRecord();
    }


    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain rv_data, because the view binding requires it.
        return R.layout.act_exchange_record;
    }

    @Override
    public void onError(int code, String msg) {
        // finishLoad with no list ends the loading state without adding items, so the list does
        // not stay in a loading state after a failure; the message is then shown as a short toast.
        rvData.finishLoad();
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
