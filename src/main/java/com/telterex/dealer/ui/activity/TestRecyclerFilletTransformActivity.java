package com.telterex.dealer.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.RecommendModel;
import com.telterex.dealer.persenter.TestRecyclerFilletTransformPersenter;
import com.telterex.dealer.ui.widget.glidetransform.FilletTransformation;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试列表图片圆角（只圆上边角）的预加载列表
 */
public class TestRecyclerFilletTransformActivity extends BaseActivity<TestRecyclerFilletTransformActivity, TestRecyclerFilletTransformPersenter> implements OnMALoadMoreListener, OnMARefreshListener {

    TestRecyclerFilletTransformPersenter persenter;
    @BindView(R.id.preload_recylcerview)
    public SuperRefreshPreLoadRecyclerView preLoadRecyclerView;
    public List<RecommendModel> recommendModelList = new ArrayList<>();
    private BaseQuickAdapter<RecommendModel, BaseViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("测试圆角图片");
    }

    @Override
    protected TestRecyclerFilletTransformPersenter createPresenter() {
        if (persenter == null) {
            persenter = new TestRecyclerFilletTransformPersenter();
        }
        return persenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preload_recyclerview;
    }

    @Override
    protected void initView() {
        adapter = new BaseQuickAdapter<RecommendModel, BaseViewHolder>(R.layout.product_recy_home_itemv3, recommendModelList) {
            @Override
            protected void convert(BaseViewHolder helper, RecommendModel item) {
                helper.setText(R.id.tv_name, item.getGoods_name());
                helper.setText(R.id.tv_price, String.format("￥%s", item.getShop_price()));
                ImageView picture = helper.getView(R.id.iv_picture);
                Glide.with(TestRecyclerFilletTransformActivity.this).load(item.getOriginal_img())
                        .transform(new FilletTransformation(10, true, false)).into(picture);
            }
        };
        preLoadRecyclerView.init(new GridLayoutManager(this, 2), adapter, this, this);
    }

    @Override
    public void initData() {
        showLoading();
        persenter.readRecommend();
    }

    @Override
    public void onLoadMore() {
        persenter.readRecommend();
    }

    @Override
    public void onRefresh() {
        persenter.readRecommend();
    }
}
