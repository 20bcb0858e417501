/*
 * Binds each exchange record to an item_exchange_record row. The row shows the goods name, the
 * credit cost with the 乐活豆 suffix, the quantity prefixed with x, the exchange time and the goods
 * photo with a placeholder.
 */
package com.telterex.dealer.adapter.school;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.SchoolExchangeRecordBean;
import com.telterex.dealer.utils.GlideUtil;

import java.util.List;

public class SchoolExchangeRecordAdapter extends BaseQuickAdapter<SchoolExchangeRecordBean.ListBean, BaseViewHolder> {

    public SchoolExchangeRecordAdapter(@Nullable List<SchoolExchangeRecordBean.ListBean> data) {
        super(R.layout.item_exchange_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SchoolExchangeRecordBean.ListBean item) {
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_dou_num = helper.getView(R.id.tv_dou_num);
        TextView tv_goods_num = helper.getView(R.id.tv_goods_num);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_goods_pic = helper.getView(R.id.iv_goods_pic);
        // Values are used as the getters return them, without the StringUtils wrapping of the
        // other school adapters. For example, credit 20 and goods_num 2 become 20乐活豆 and x2.
        tv_goods_name.setText(item.getGoods_name());
        tv_dou_num.setText(item.getCredit()+"乐活豆");
        tv_goods_num.setText("x"+item.getGoods_num());
        tv_time.setText("兑换时间："+item.getAdd_time());
        GlideUtil.loadPhoto(mContext,iv_goods_pic,item.getOriginal_img_new(),R.mipmap.xiaotouxiang);
    }
}
