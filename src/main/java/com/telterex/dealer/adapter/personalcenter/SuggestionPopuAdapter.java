/*
 * Shows feedback types as a list of names. Tapping a row's content area passes that type's id and
 * name to the listener set through setOnChildItemClickListener.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.Feedback;

import java.util.List;

/**
 * 反馈类型适配器
 */
public class SuggestionPopuAdapter extends BaseQuickAdapter<Feedback, BaseViewHolder> {

    private OnChildItemClickListener onItemChild;

    public interface OnChildItemClickListener {
        void OnItemChild(String body, String type);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onItemChild) {
        this.onItemChild = onItemChild;
    }

    public SuggestionPopuAdapter(int layoutResId, @Nullable List<Feedback> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final Feedback item) {

        LinearLayout view = helper.getView(R.id.item_content);
        TextView content = helper.getView(R.id.content);
        content.setText(item.getName());

        // The handler is replaced on every bind, so a reused row reports the item it currently
        // shows. The listener field is read when the tap happens, so it can be set after the list
        // is filled but must be set before any tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the feedback id as body and its name as type.
                onItemChild.OnItemChild(item.getId(), item.getName());
            }
        });
    }
}
