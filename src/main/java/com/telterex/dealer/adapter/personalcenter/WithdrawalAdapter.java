/*
 * Binds each withdrawal record into a row: a status label, the bank it was withdrawn to, the
 * amount and a formatted date. The status and date are cleared first, so a recycled row does not
 * keep the previous record's text when the new value is null or unknown.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.Withdrawal;
import com.telterex.dealer.utils.DateUtil;

import java.util.List;

public class WithdrawalAdapter extends BaseQuickAdapter<Withdrawal.ListBean, BaseViewHolder> {
    public WithdrawalAdapter(int layoutResId, @Nullable List<Withdrawal.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Withdrawal.ListBean item) {
        TextView state =  helper.getView(R.id.state);
        TextView mode =  helper.getView(R.id.mode);
        TextView number =  helper.getView(R.id.number);
        TextView date =  helper.getView(R.id.date);
        // Status codes: -1 rejected, 0 awaiting review, 1 awaiting confirmation, 2 received, 3
        // transfer failed. Null or any other code shows an empty status.
        state.setText("");
        if (item.getStatus()!=null) {
            switch (item.getStatus()) {
                case "-1":
                    state.setText("审核不通过");
                    break;
                case "0":
                    state.setText("待审核");
                    break;
                case "1":
                    state.setText("待确认");
                    break;
                case "2":
                    state.setText("已到账");
                    break;
                case "3":
                    state.setText("转账失败");
                    break;
            }
        }
        // String.format prints a null bank name as the text "null".
        mode.setText(String.format("提现到%s",item.getBank_name()));
        // The amount is shown exactly as the model returns it, with no rounding or currency
        // formatting.
        number.setText(String.format("%s",item.getAmount()));
        // add_time must be a numeric string, because Long.parseLong throws otherwise. When it is
        // null the date is left empty.
        date.setText("");
        if (item.getAdd_time()!=null){
            date.setText(DateUtil.format6(Long.parseLong(item.getAdd_time())));
        }
    }
}
