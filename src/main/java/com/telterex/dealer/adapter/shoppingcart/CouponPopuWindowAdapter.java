/*
 * Binds coupons to popup list rows that each offer a claim button. Each row gets the title, a type
 * label chosen from the coupon's use type, the description, the validity range and a claim button
 * styled by whether the coupon is already received. Clicking the button reports the coupon id and
 * name to the listener set through setOnReceiveOnClickListener. It then restyles the button as
 * claimed straight away, without waiting for any result. The checkbox is hidden in this variant,
 * though its checked state is still set from is_selected.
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

public class CouponPopuWindowAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {
    int pop_position;
    /**
     * Reassigned to the current row's button on every convert, so after binding it refers only to
     * the most recently bound row.
     */
    public TextView lingqu;
    /**
     * Must be set before the user clicks a claim button, because onClick calls it directly.
     */
    private ReceiveOnClickListener receiveOnClickListener;
    /**
     * resLayout must contain the title, cb_check, choice, label, iv_good_picture, content and time
     * ids, because convert looks up each of them.
     */
    public CouponPopuWindowAdapter(int resLayout, @Nullable List<Coupon> data, int position) {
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
        cb_check.setVisibility(View.GONE);
        lingqu.setVisibility(View.VISIBLE);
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
        // Use type "3" and any value not listed leave s at -1. In that case no label is set, the
        // label is hidden and the goods picture is shown.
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


        // Use types 0, 1 and 2 all show the full-reduction label 满减券. Type 4 shows the discount
        // label 折扣券 and type 5 the redemption label 兑换券. For example, use_type "4" maps to s = 3
        // and shows 折扣券. Every label case hides the goods picture.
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
        // The validity text is the start and end times joined by ——.
        holder.setText(R.id.time, String.format("%s——%s", item.getUse_start_time(), item.getUse_end_time()));
        // Received coupons get the grey bordered style and the 已领取 text, and others get the buy
        // style and 立即领取. Both branches set every property because rows are recycled.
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

        // The click reports this row's coupon id and name, then restyles only the clicked view.
        // The bean's is_received is not changed here, so a later rebind styles the button from the
        // bean's value again.
        lingqu.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                receiveOnClickListener.receive(item.getCoupon_id(),item.getName());
                v.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_bg_white_border_e9e9e9));
                ((TextView)v).setTextColor(mContext.getResources().getColor(R.color.gray_999999));
                ((TextView)v).setText("已领取");
                v.setClickable(false);
            }
        });
    }
    /**
     * Callback for a claim click, given the clicked row's coupon id and name.
     */
    public interface ReceiveOnClickListener{
        void receive(String coupon_id,String name);
    }
}
