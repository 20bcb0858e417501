/*
 * Binds after-sale return records. The return type and return status codes are mapped to text and
 * joined into the state line, while goods name, order number, spec, quantity and a circular
 * product image fill the rest. Two buttons forward the record's return id as a string to the
 * listener, which decides what each button does; neither button's text nor visibility is set here.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.BackSale;
import com.telterex.dealer.ui.widget.glidetransform.GlideCircleTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * 售后退货
 */

public class BackSaleAdapter extends BaseQuickAdapter<BackSale, BaseViewHolder> {

    private OnChildItemClickListener onItemChild;

    public void setOnChildItemClickListener(OnChildItemClickListener onItemChild) {
        this.onItemChild = onItemChild;
    }

    /**
     * These are fields, not locals, so they persist between binds. convert clears the texts first,
     * so a type or status matched by no case shows empty text, for example type 0 with status 6
     * shows "仅退款 ".
     */
    int type;
    int status;
    String status_str;
    String type_str;

    public BackSaleAdapter(int layoutResId, @Nullable List<BackSale> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final BackSale item) {
        type = item.getReturn_type();
        status = item.getReturn_status();
        type_str = "";
        status_str = "";
        // Only types 0, 1 and 2 have text.
        switch (type) {
            case 0:
                type_str = "仅退款";
                break;
            case 1:
                type_str = "退货退款";
                break;
            case 2:
                type_str = "换货";
                break;
        }
        // Status 1 is the only case that reads type: type 2 gives the exchange text and any other
        // type the refund text. Codes -2 to 2 carry a leading space and 3, 4, 5 and 7 do not.
        switch (status) {
            case -2:
                status_str = " 用户已取消";
                break;
            case -1:
                status_str = " 审核未通过";
                break;
            case 0:
                status_str = " 审核中";
                break;
            case 1:
                if (type == 2) {
                    status_str = " 等待商家换货";
                } else {
                    status_str = " 商家正在退款";
                }
                break;
            case 2:
                status_str = " 买家已发货";
                break;
            case 3:
                status_str = "商家已收货";
                break;
            case 4:
                status_str = "换货完成";
                break;
            case 5:
                status_str = "退款成功";
                break;
            case 7:
                status_str = "等待买家退货";
                break;
        }
        helper.setText(R.id.name, StringUtils.isEmptyValue(item.getGoods_name()));
        helper.setText(R.id.order_number, String.format("订单编号:%s", item.getOrder_id()));
        helper.setText(R.id.spec, StringUtils.isEmptyValue(item.getSpec_key_name()));
        // The format adds one more space between the parts, so type 1 with status 0 gives "退货退款
        // 审核中" with two spaces, while type 1 with status 5 gives "退货退款 退款成功" with one.
        helper.setText(R.id.state, String.format("%s %s", type_str, status_str));
        // The quantity is turned into text before StringUtils.isEmptyValue sees it.
        helper.setText(R.id.number, StringUtils.isEmptyValue(String.valueOf(item.getGoods_num())));
        ImageView picture = helper.getView(R.id.picture);
        // The image goes through GlideImageLoadUtils with GlideCircleTransform, so it is drawn
        // circular, and the request is bound to the adapter's context through Glide.with.
        GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(mContext), picture, item.getOriginal_img_new(), new GlideCircleTransform());
        TextView button1 = helper.getView(R.id.button1);
        TextView button2 = helper.getView(R.id.button2);

        // Both handlers send getReturn_id as text, so a return id of 123 reaches the listener as
        // "123". The handlers are replaced on each bind so they use the current record.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChild.ButtonOneOnItemChild(String.valueOf(item.getReturn_id()));
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChild.ButtonTwoOnItemChild(String.valueOf(item.getReturn_id()));
            }
        });
    }


    /**
     * One callback per button, each receiving the return id as text.
     */
    public interface OnChildItemClickListener {
        void ButtonOneOnItemChild(String id);

        void ButtonTwoOnItemChild(String id);
    }

}
