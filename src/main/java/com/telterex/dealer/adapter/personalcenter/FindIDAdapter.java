/*
 * Shows the results of a dealer ID lookup. Each result row has a heading with the found user name
 * and a nested vertical list of that result's IDs. Each ID row has a copy button that puts the ID
 * on the clipboard and shows a toast.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.FindIDResultBean;
import com.telterex.dealer.utils.MLUtils;

import java.util.List;

public class FindIDAdapter extends BaseQuickAdapter<FindIDResultBean.ListBean, BaseViewHolder> {

    public FindIDAdapter(@Nullable List<FindIDResultBean.ListBean> data) {
        super(R.layout.item_find_id, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindIDResultBean.ListBean item) {

        helper.setText(R.id.tv_name, "已查到的经销商ID " + item.getUser_name());

        // A new layout manager and a new inner adapter are built on every bind, so the nested list
        // shows the current item's IDs even when the outer row is recycled.
        RecyclerView rvContent = helper.getView(R.id.rv_content);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvContent.setLayoutManager(manager);

        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>
                (R.layout.item_find_id_name, item.getUser_ids()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String it) {
                helper.setText(R.id.tv_id, it);
                helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context is cast to Activity here, so the list has to be hosted in an
                        // Activity or the copy tap throws a ClassCastException.
                        MLUtils.getInstance().copyValueToclipboard((Activity) mContext, it);
                        ToastUtils.showNormalMessage("复制成功");
                    }
                });
            }
        };
        rvContent.setAdapter(adapter);


    }
}
