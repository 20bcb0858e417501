/*
 * Shows system messages as list rows with a title, a publish time and a description. The title
 * view is collapsed when the message has no title.
 */
package com.telterex.dealer.adapter.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.SystemMessage;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessage.ListBean, BaseViewHolder> {

    /**
     * A host can store a listener here, but convert does not call it.
     */
    private OnItemChildClickListener onItemChildClickListener;

    public SystemMessageAdapter(int layoutResId, @Nullable List<SystemMessage.ListBean> data) {
        super(layoutResId, data);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper_right, final SystemMessage.ListBean item) {
        // GONE also takes the empty title out of the layout, so the other text moves up. The
        // non-empty branch sets VISIBLE again, because a recycled row may have hidden it.
        if (!StringUtils.isEmpty(item.getTitle())) {
            helper_right.setText(R.id.title, item.getTitle());
            helper_right.getView(R.id.title).setVisibility(View.VISIBLE);
        }else{
            TextView title=helper_right.getView(R.id.title);
            title.setVisibility(View.GONE);
        }
        // Time and content are set on every bind with no emptiness check, unlike the title.
        helper_right.setText(R.id.time, item.getPublish_time());
        helper_right.setText(R.id.content, item.getDesc());
    }

    public interface OnItemChildClickListener {
        void OnGoToDetails(String goods_id, String item_id);

    }
}
