/*
 * Lists the separate deliveries of a shipment, one per row. Each row shows a status label picked
 * from the delivery's status code, the carrier name with its tracking number, the latest status
 * text from the delivery's express data, and a goods image loaded through GlideImageLoadUtils.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.SeparateShipment;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * 多地址物流适配器
 */
public class SeparateLogisticsAdapter extends BaseQuickAdapter<SeparateShipment.DeliveryBean, BaseViewHolder> {


    public interface OnChildItemClickListener {
        void OnItemChild(String body, String type);
    }

    public SeparateLogisticsAdapter(int layoutResId, @Nullable List<SeparateShipment.DeliveryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SeparateShipment.DeliveryBean item) {

        // Codes "0" to "6" each map to one fixed label. Any other code sets no text, so a reused
        // row keeps the label it showed before.
        switch (item.getStatus()) {
            case "0":
                helper.setText(R.id.state, "快递揽件");
                break;
            case "1":
                helper.setText(R.id.state, "在途中");
                break;
            case "2":
                helper.setText(R.id.state, "正在派件");
                break;
            case "3":
                helper.setText(R.id.state, "已签收");
                break;
            case "4":
                helper.setText(R.id.state, "派送失败");
                break;
            case "5":
                helper.setText(R.id.state, "疑难件");
                break;
            case "6":
                helper.setText(R.id.state, "退件签收");
                break;
        }


        // Carrier name and tracking number are joined by a full-width colon, so carrier "X" with
        // number "123" shows as "X：123".
        helper.setText(R.id.courier_number, String.format("%s：%s", item.getShipping_name(), item.getInvoice_no()));
        // The content line shows the status text of the express object, not the delivery's own
        // status code.
        helper.setText(R.id.content, item.getExpress().getStatus());

        ImageView picture = helper.getView(R.id.picture);
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), picture, item.getOriginal_img_new());
    }
}
