/*
 * Binds exchange vouchers to checkbox rows in a popup. Each row shows the money value as its
 * title, a fixed 兑换券 label in place of the picture, the name and the validity range. Toggling a
 * row's checkbox sends the exchange id as a string and the name to the listener, or two empty
 * strings when it is unchecked.
 */
package com.telterex.dealer.adapter.shoppingcart;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.ExchangeList;

import java.util.List;

public class ExchangePopuWindowAdapter extends BaseQuickAdapter<ExchangeList, BaseViewHolder> {

    /**
     * Must be set before any checkbox click, because onClick calls it directly.
     */
    ItemCheckedListener itemCheckedListener;
    
    public ExchangePopuWindowAdapter(int resLayout, @Nullable List<ExchangeList> data) {
        super(resLayout, data);
    }

    public void setItemCheckedListener(ItemCheckedListener itemCheckedListener) {
        this.itemCheckedListener = itemCheckedListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final ExchangeList item) {
        CheckBox choice = holder.getView(R.id.choice);
        // The checkbox state is set on every bind from is_selected, so a recycled row does not
        // keep another voucher's check.
        if (item.getIs_selected()==1){
            choice.setChecked(true);
        }else {
            choice.setChecked(false);
        }

        // The money value is shown unchanged as the row title.
        holder.setText(R.id.title, item.getMoney());
        holder.setVisible(R.id.iv_good_picture, false);
        holder.setVisible(R.id.label, true);
        holder.setText(R.id.label, "兑换券");
        holder.setText(R.id.content,item.getName());
        holder.setText(R.id.time, String.format("%s——%s", item.getUse_start_time(), item.getUse_end_time()));
        // The listener runs after the checkbox toggles, so isChecked() reads the new state. The
        // exchange id passes through String.valueOf, so for example 12 is sent as "12". Other rows
        // are not unchecked here.
        holder.setOnClickListener(R.id.choice, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (choice.isChecked()){
                            itemCheckedListener.Choice(String.valueOf(item.getExchange_id()),item.getName());
                        }else {
                            itemCheckedListener.Choice("","");
                        }
                    }
                });
    }
    /**
     * Callback for a voucher toggle. It gets the id and name, or two empty strings when the
     * voucher is deselected.
     */
    public interface ItemCheckedListener{
        void Choice(String exchange_id,String exchangeName);
    }
}
