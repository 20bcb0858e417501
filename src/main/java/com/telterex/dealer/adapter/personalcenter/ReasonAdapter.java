/*
 * Shows reason strings, each beside a check box. Only the row whose adapter position equals potion
 * is drawn checked. A tap that leaves a box checked reports that reason and its position to the
 * registered listener.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;

import java.util.List;

/**
 * 原因适配器
 */
public class ReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnChildItemClickListener onItemChild;
    /**
     * Position of the row to draw checked. The value -1 matches no adapter position, so no row
     * starts checked.
     */
    private int potion = -1;

    public interface OnChildItemClickListener {
        void OnItemChild(String body, int type);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onItemChild) {
        this.onItemChild = onItemChild;
    }

    /**
     * Takes effect the next time each row is bound. The adapter never changes potion itself, so a
     * tap moves the checked row only after the new position is passed here and the rows are bound
     * again.
     */
    public void setPotion(int potion) {
        this.potion = potion;
    }

    public ReasonAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper,final String item) {

        helper.setText(R.id.content, item);
        final CheckBox choice = helper.getView(R.id.cb_choice);
        choice.setChecked(potion == helper.getAdapterPosition());
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that unchecks the box reports nothing. The position sent is read at tap
                // time, not at bind time.
                if (choice.isChecked()) {
                    onItemChild.OnItemChild(item, helper.getAdapterPosition());
                }
            }
        });
    }

}
