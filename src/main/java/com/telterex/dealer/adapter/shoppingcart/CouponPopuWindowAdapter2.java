/*
 * Binds coupons to popup list rows where each row is a selectable checkbox instead of a claim
 * button. The claim button is hidden, and the checkbox reflects is_selected. The label,
 * description and validity range are filled as in CouponPopuWindowAdapter. A toggle is reported to
 * the listener only when the position given at construction is above zero. Checking sends the
 * coupon id and name, and unchecking sends two empty strings.
 */
package com.telterex.dealer.adapter.shoppingcart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.Coupon;

import java.util.List;

public class CouponPopuWindowAdapter2 extends BaseQuickAdapter<Coupon, BaseViewHolder> {
    /**
     * Set once in the constructor. Clicks are reported only when it is greater than zero, so with
     * 0 a checkbox toggles without notifying the listener.
     */
    int pop_position;
    /**
     * Reassigned to the current row's button on every convert, so it refers only to the most
     * recently bound row.
     */
    public TextView lingqu;
    /**
     * Must be set before a checkbox click when pop_position is above zero, because onClick calls
     * it directly.
     */
    private ReceiveOnClickListener receiveOnClickListener;
    public CouponPopuWindowAdapter2(int resLayout, @Nullable List<Coupon> data, int position) {
        super(resLayout, data);
        pop_position=position;
    }
    public  void setOnReceiveOnClickListener(ReceiveOnClickListener onClickListener){
        this.receiveOnClickListener =onClickListener;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, final Coupon item) {
        Double.parseDouble(item.getMoney());
        holder.setText(R.id.title, String.format("%s", item.getTitle()));
        CheckBox cb_check = holder.getView(R.id.cb_check);
        lingqu = holder.getView(R.id.choice);
        // The claim button is hidden, and selection is made through the checkbox instead.
        lingqu.setVisibility(View.GONE);
        cb_check.setVisibility(View.VISIBLE);
        if (item.getIs_selected()==1){
            cb_check.setChecked(true);
        }else {
            cb_check.setChecked(false);
        }
        // map the coupon use type to a label index
        int s = -1;
        // use_type must be non-null, because a switch on a null String throws
        // NullPointerException.
        String use_type = item.getUse_type();
        // Use type "3" and unlisted values leave s at -1, so the label is hidden and the picture shown.
        switch (use_type){
            case "0":
                s = 0;
                break;
            case "1":
                s = 1;
                break;
            case "2":
                s = 2;
                break;
            case "4":
                s = 3;
                break;
            case "5":
                s = 4;
                break;
            default:
                break;
        }

        // Use types 0, 1 and 2 show 满减券, type 4 shows 折扣券 and type 5 shows 兑换券. For example,
        // use_type "5" maps to s = 4. Any label case hides the goods picture.
        switch (s){
            case 0:
                holder.setVisible(R.id.iv_good_picture,false);
                holder.setVisible(R.id.label,true);
                holder.setText(R.id.label, "满减券");
                break;
            case 1:
                holder.setVisible(R.id.iv_good_picture,false);
                holder.setVisible(R.id.label,true);
                holder.setText(R.id.label, "满减券");
                break;
            case 2:
                holder.setVisible(R.id.iv_good_picture,false);
                holder.setVisible(R.id.label,true);
                holder.setText(R.id.label, "满减券");
                break;
            case 3:
                holder.setVisible(R.id.iv_good_picture,false);
                holder.setVisible(R.id.label,true);
                holder.setText(R.id.label, "折扣券");
                break;
            case 4:
                holder.setVisible(R.id.iv_good_picture,false);
                holder.setVisible(R.id.label,true);
                holder.setText(R.id.label, "兑换券");
                break;
            default:
                holder.setVisible(R.id.iv_good_picture,true);
                holder.setVisible(R.id.label,false);
                break;
        }
        holder.setText(R.id.content, item.getDesc());
        holder.setText(R.id.time, String.format("%s——%s", item.getUse_start_time(), item.getUse_end_time()));
        // The button is styled from is_received in the same way as in the claim variant, even
        // though it stays hidden here.
        if (item.getIs_received()==1){
            lingqu.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_bg_white_border_e9e9e9));
            lingqu.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
            lingqu.setText("已领取");
            lingqu.setClickable(false);
        }else {
            lingqu.setBackground(mContext.getResources().getDrawable(R.drawable.button_buy));
            lingqu.setTextColor(mContext.getResources().getColor(R.color.white));
            lingqu.setText("立即领取");
            lingqu.setClickable(true);
        }

        // A CheckBox toggles before its click listener runs, so isChecked() reads the new state.
        // Other rows are not unchecked here, so the listener receives whichever row changed last.
        cb_check.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (pop_position>0){
                    if (cb_check.isChecked()){
                        receiveOnClickListener.receive(item.getCoupon_id(),item.getName());
                    }
                    else {
                        // Empty id and name tell the caller that this coupon was deselected.
                        receiveOnClickListener.receive("","");
                    }
                }
            }
        });
    }
    public interface ReceiveOnClickListener{
        void receive(String coupon_id,String name);
    }
}
