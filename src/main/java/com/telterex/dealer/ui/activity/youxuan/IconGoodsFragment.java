/*
 * Shows the goods of one top-level category as a horizontal strip of sub-categories above a
 * two-column, paged goods grid. The category id arrives through getInstance. initData sets up both
 * lists and asks the injected presenter for the category tree. showYouxuanCate then fills the
 * strip with that category's children, chooses the first child and requests its goods. Tapping a
 * tab, pulling to refresh and loading more all go through getData, which sends the grid's current
 * page index with the chosen sub-category id. showIconGoods hands each returned page to the grid,
 * and tapping a goods cell opens its details screen.
 */
package com.telterex.dealer.ui.activity.youxuan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.decoration.GridLayoutItemDecoration;
import com.telterex.dealer.adapter.youxuan.IconGoodsAdapter;
import com.telterex.dealer.adapter.youxuan.YouxuanNavAdapter;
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
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.utils.FastClickUtils;

import javax.inject.Inject;

public class IconGoodsFragment extends BaseFragment implements YouxuanContract.YouxuanView, OnMARefreshListener, OnMALoadMoreListener {

    @BindView(R.id.rv_cate)
    RecyclerView rvCate;
    @BindView(R.id.rv_data)
    SuperRefreshPreLoadRecyclerView rvData;
    @Inject
    YouxuanPresenter mPresenter;

    /**
     * cateId is the top-level category given at creation. goodsCateId is the sub-category whose
     * goods are listed, and it stays null until the category reply arrives or a tab is tapped.
     */
    String cateId, goodsCateId;

    private YouxuanNavAdapter navAdapter;
    private IconGoodsAdapter goodsAdapter;

    @Override
    public void setUpFragmentComponent() {
        // Builds a subcomponent around a module bound to this view and injects mPresenter.
        // initData calls the presenter, so it fails if this has not run first.
        BaseApplication.get(getContext()).getAppComponent().addSub(new YouxuanModule(this)).inject(this);
    }

    @Override
    protected BasePersenter createPresenter() {
        return null;
    }


    public static IconGoodsFragment getInstance(String cateId) {
        IconGoodsFragment iconGoodsFragment = new IconGoodsFragment();
        // The field gives the id at once. The arguments bundle lets it survive when the system
        // recreates the fragment, because initData reads the bundle when the field is null.
        iconGoodsFragment.cateId = cateId;
        Bundle args = new Bundle();
        args.putString("cateId", cateId);
        iconGoodsFragment.setArguments(args);
        return iconGoodsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_icon_goods, container, false);
        if (view == null) {
            view = inflater.inflate(R.layout.fm_icon_goods, container, false);
        } else {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
        // initView has an empty body in this class, so all list setup happens in initData.
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void initData() {
        navAdapter = new YouxuanNavAdapter();
        goodsAdapter = new IconGoodsAdapter();
        // Paging starts at page 1 before the grid is wired, so the first goods request asks for
        // page 1.
        rvData.setPageIndex(1);
        rvData.init(new GridLayoutManager(getActivity(), 2), goodsAdapter, this, this);
        rvData.addItemDecoration(new GridLayoutItemDecoration(getContext(), 12, R.color.white));
        rvData.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCate.setLayoutManager(linearLayoutManager);
        rvCate.setAdapter(navAdapter);
        // Recovers the id from the arguments when the field is empty, as after the system
        // recreates the fragment through its no-argument constructor.
        if (cateId == null && getArguments() != null) {
            cateId = getArguments().getString("cateId");
        }
        // No goods are requested here, because the sub-category id is only known once
        // showYouxuanCate receives the category tree.
        mPresenter.getcate(cateId);
        navAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps that FastClickUtils reports as too soon after an earlier one.
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                // Switching tabs stores the new sub-category, redraws the strip so the highlight
                // moves, and restarts paging at 1 before requesting.
                goodsCateId = navAdapter.getData().get(position).getCate_id();
                navAdapter.setSelectPosition(position);
                navAdapter.notifyDataSetChanged();
                rvData.setPageIndex(1);
                getData();
            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", goodsAdapter.getData().get(position).getGoods_id());
                // Concatenating with "" turns a non-String item id into its text, so 42 is sent as
                // "42".
                bundle.putString("ITEM_ID", "" + goodsAdapter.getData().get(position).getItem_id());
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });

    }

    public void getData() {
        // Only reads the page index, so any change of page for refresh or load-more must already
        // be set on the grid before this runs.
        mPresenter.getCateGoods(rvData.getPageIndex(), goodsCateId);
    }

    @Override
    public void showYouxuanCate(YouxuanCateBean youxuanCateBean) {
        // Each top-level entry whose id equals cateId replaces the strip's data with its children.
        // If two entries match, the last one wins, and if none match the strip keeps its earlier
        // data.
        for (int i = 0; i < youxuanCateBean.getList().size(); i++) {
            if (cateId.equals(youxuanCateBean.getList().get(i).getCate_id())) {
                navAdapter.setNewData(youxuanCateBean.getList().get(i).getChild_list());
            }
        }
        // Without any child there is no sub-category whose goods could be requested.
        if (navAdapter.getData().isEmpty()) {
            return;
        }
        // Defaults to the first sub-category so the grid shows goods without a tap.
        goodsCateId = navAdapter.getData().get(0).getCate_id();
        getData();
    }

    @Override
    public void showYouxuanGoods(YouxuanGoodsBean youxuanGoodsBean) {

    }

    @Override
    public void showNewIconGoods(IconNewGoodsBean iconNewGoodsBean) {

    }

    @Override
    public void showIconGoods(IconGoodsBean youxuanGoodsBean) {
        // Only the goods list is used from the reply. The grid takes it as the result of the
        // pending refresh or load-more.
        rvData.finishLoad(youxuanGoodsBean.getGoods_list());
    }

    @Override
    public void onError(int status, String msg) {

    }

    @Override
    public void onRefresh() {
        // Refresh and load-more share one request path. Which page is fetched depends only on the
        // grid's index.
        getData();
    }

    @Override
    public void onLoadMore() {
        getData();
    }
}
