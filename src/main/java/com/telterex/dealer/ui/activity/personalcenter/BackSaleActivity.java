/*
 * Shows the user's after-sale records in a paged SuperRefreshRecyclerView, with a details button
 * and a delete button on each row. initData clears the request, resets the page index to 1 and
 * asks the presenter for data. Refresh and load-more both call readRecommend again, and
 * readRecommendUpdata hands each result list to finishLoad. Deleting asks for confirmation in a
 * two-button dialog before sending the record id, and onRestart reloads from page one whenever the
 * user comes back.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.BackSaleAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.BackSale;
import com.telterex.dealer.persenter.personalcenter.BackSalePersenter;
import com.telterex.dealer.ui.widget.dialog.CommonTwoButtonDialog;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 退换/售后列表：查看详情、删除记录
 */
public class BackSaleActivity extends BaseActivity<BackSaleActivity, BackSalePersenter> implements OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.recyclerview)
    public SuperRefreshRecyclerView recyclerview;
    BackSalePersenter mpersenter;
    /**
     * Given to both the adapter and recyclerview.init, so both work on this one list. Reassigning
     * the field would break that link.
     */
    List<BackSale> backSales = new ArrayList<>();
    BackSaleAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("退换/售后");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected BackSalePersenter createPresenter() {
        mpersenter = new BackSalePersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_sale;
    }

    @Override
    protected void initView() {
        adapter = new BackSaleAdapter(R.layout.item_back_sale, backSales);
        adapter.setOnChildItemClickListener(new BackSaleAdapter.OnChildItemClickListener() {
            @Override
            public void ButtonOneOnItemChild(String id) {
                //查看详情
                Bundle bundle = new Bundle();
                // The details page receives the record id under GOOD_ID, the same key
                // ApplySuccessActivity uses.
                bundle.putString("GOOD_ID", id);
                startActivity(BackSaleDetailsActivity.class, bundle);
            }

            // id is final so the dialog listener created inside this method can read it.
            @Override
            public void ButtonTwoOnItemChild(final String id) {
                //删除记录
                CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(BackSaleActivity.this);
                dialog.setTvTitleText("删除记录");
                dialog.setTvContentText("确定删除该售后记录吗？");
                dialog.setBtLeftText("取消");
                dialog.setBtRightText("确定");
                dialog.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
                    @Override
                    public void onCommonButtonStatus(int index, String data) {
                        // Any index other than 0 sends the delete request for this id. The dialog
                        // is dismissed in both cases.
                        if (index != 0) {
                            mpersenter.requestMap.clear();
                            mpersenter.requestMap.put("id", id);
                            mpersenter.readRecommendDelete();
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Passing this for both listeners routes pull-to-refresh and load-more to onRefresh and
        // onLoadMore below.
        recyclerview.init(manager, adapter, this, this, backSales);
    }

    /**
     * 从第一页加载（删除后也会调用）
     */
    @Override
    public void initData() {
        mpersenter.requestMap.clear();
        // Resetting the page index makes the reload start from the first page, even after earlier
        // load-more calls.
        recyclerview.setPageIndex(1);
        mpersenter.readRecommend();
    }

    /**
     * 从详情页回来（撤销申请、填写快递后）重新加载
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    public void readRecommendUpdata(List<BackSale> list) {
        // The empty-state image is set before finishLoad, so an empty result already has its
        // image.
        recyclerview.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
        recyclerview.finishLoad(list);
    }

    @Override
    public void onLoadMore() {
        mpersenter.readRecommend();
    }

    @Override
    public void onRefresh() {
        mpersenter.readRecommend();
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
