/*
 * Shows profit log entries as a list, one row per entry with its title, time and amount, each
 * passed through StringUtils.isEmptyValue before being set on its view.
 */
package com.telterex.dealer.adapter.personalcenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.MyProfit;
import com.telterex.dealer.utils.DateUtil;

import java.util.List;

public class BudgetDetailedGridAdapter extends BaseQuickAdapter<MyProfit.LogListBean, BaseViewHolder> {


    private OnChildItemClickListener onItemChild;

    /**
     * 接口回调（接口定义在下面）
     */
    public void setOnChildItemClickListener(OnChildItemClickListener onItemChild) {
        this.onItemChild = onItemChild;
    }

    public BudgetDetailedGridAdapter(int layoutResId, @Nullable List<MyProfit.LogListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The add time is turned into a string with String.valueOf and handed to DateUtil.timedate
     * with the pattern "yyyy-MM-dd HH:mm:ss" to fill the date column.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyProfit.LogListBean item) {

        //  标题
        helper.setText(R.id.mode, StringUtils.isEmptyValue(item.getTitle()));

        // 日期
        helper.setText(R.id.date, StringUtils.isEmptyValue(DateUtil.timedate(String.valueOf(item.getAdd_time()), "yyyy-MM-dd HH:mm:ss")));


        // 预估收益
        helper.setText(R.id.number,StringUtils.isEmptyValue(item.getAmount()));
    }


    /**
     * Declared for hosts to register, but convert never calls it.
     */
    public interface OnChildItemClickListener{
        void OnItemChild(String status);
    }
}
