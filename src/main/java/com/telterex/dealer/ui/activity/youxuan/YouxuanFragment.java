/*
 * Goods list page used for categories with cate_type 2. In initData it creates the adapter, sets
 * up the refreshing recycler view with this fragment as both refresh and load-more listener, and
 * requests goods. Results come back through showYouxuanGoods and go to rvData. Pull-to-refresh
 * repeats the same request, while load-more does nothing. Tapping an item opens "/brand/details"
 * with that item's brand id and banner.
 */
package com.telterex.dealer.ui.activity.youxuan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.youxuan.YouxuanAdapter;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.BaseFragment;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.constract.YouxuanContract;
import com.telterex.dealer.model.IconGoodsBean;
import com.telterex.dealer.model.IconNewGoodsBean;
import com.telterex.dealer.model.YouxuanCateBean;
import com.telterex.dealer.model.YouxuanGoodsBean;
import com.telterex.dealer.net.model.YouxuanModule;
import com.telterex.dealer.persenter.youxuan.YouxuanPresenter;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.utils.FastClickUtils;

import javax.inject.Inject;

public class YouxuanFragment extends BaseFragment implements YouxuanContract.YouxuanView, OnMARefreshListener, OnMALoadMoreListener {

    @BindView(R.id.rv_data)
    SuperRefreshPreLoadRecyclerView rvData;

    @Inject
    YouxuanPresenter mPresenter;
    private YouxuanAdapter adapter;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them when
     * restoring state.
     */
    public YouxuanFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments, so every instance requests the same goods list.
     */
    public static YouxuanFragment getInstance() {
        return new YouxuanFragment();
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager, not this method, adds the
        // view to container.
        View rootView = inflater.inflate(R.layout.fm_youxuan, container, false);
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fm_youxuan, container, false);
        } else {

            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }
        initView(rootView);

        return rootView;
    }

    @Override
    protected BasePersenter createPresenter() {
        // No presenter is provided through the base class; the injected mPresenter is used
        // instead.
        return null;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    public void setUpFragmentComponent() {
        // Must run while the fragment is attached, because getContext() returns null otherwise.
        BaseApplication.get(getContext())
                .getAppComponent()
                .addSub(new YouxuanModule(this))
                .inject(this);
    }


    @Override
    public void initData() {
        adapter = new YouxuanAdapter();
        rvData.setPageIndex(1);
        // This fragment is passed twice, once as the refresh listener and once as the load-more
        // listener.
        rvData.init(new LinearLayoutManager(getActivity()), adapter, this, this);
        rvData.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
        // First request; its result is delivered to showYouxuanGoods.
        mPresenter.getYouxuanGoods();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that count as too fast are dropped, so a double tap cannot open the details
                // page twice.
                if (FastClickUtils.getInstance()
                        .isFastClick()) {
                    return;
                }

                // The listener parameter named adapter shadows the field, so the data is read
                // through YouxuanFragment.this.adapter at the tapped position.
                ARouter.getInstance()
                        .build("/brand/details")
                        .withString("brand_id", YouxuanFragment.this.adapter.getData()
                                .get(position)
                                .getBrand_id())
                        .withString("picUrl", YouxuanFragment.this.adapter.getData()
                                .get(position)
                                .getBanner())
                        .navigation();
            }
        });

    }

    @Override
    public void showIconGoods(IconGoodsBean bean) {

    }

    @Override
    public void showNewIconGoods(IconNewGoodsBean bean) {

    }

    @Override
    public void showYouxuanGoods(YouxuanGoodsBean bean) {
        // The received list is passed to rvData, which the adapter was bound to in initData.
        rvData.finishLoad(bean.getList());
    }

    @Override
    public void showYouxuanCate(YouxuanCateBean bean) {

    }

    @Override
    public void onError(int errcode, String msg) {

    }

    @Override
    public void onRefresh() {
        // Refresh sends the same request with no page argument.
        mPresenter.getYouxuanGoods();
    }

    @Override
    public void onLoadMore() {

    }
}
