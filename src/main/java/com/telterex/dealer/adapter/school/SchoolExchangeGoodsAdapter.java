/*
 * Binds each exchangeable goods entry to an item_exchange_goods row. The row shows the name, a
 * cover image with only its top corners rounded, the credit price and up to three tag labels taken
 * from the entry's tabs list.
 */
package com.telterex.dealer.adapter.school;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.SchoolExchangeGoodsBean;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.StringUtils;
import com.telterex.dealer.utils.Utils;

import java.util.List;

public class SchoolExchangeGoodsAdapter extends BaseQuickAdapter<SchoolExchangeGoodsBean.ListBean, BaseViewHolder> {

    public SchoolExchangeGoodsAdapter(@Nullable List<SchoolExchangeGoodsBean.ListBean> data) {
        super(R.layout.item_exchange_goods, data);
    }

    /**
     * The annotation declares that convert needs API 21 or later, and lint checks callers against
     * it.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, SchoolExchangeGoodsBean.ListBean item) {
        LinearLayout content = helper.getView(R.id.content);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        tv_goods_name.setText(StringUtils.isEmptyString(item.getGoods_name()));
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // The 3 dp radius is converted to pixels. No placeholder is passed here, unlike the
        // curriculum adapters.
        GlideUtil.loadRoundCircleTopImage(mContext,iv_pic,item.getOriginal_img_new(), Utils.dp2px(mContext,3));
        TextView tv_label1 = helper.getView(R.id.tv_label1);
        TextView tv_label2 = helper.getView(R.id.tv_label2);
        TextView tv_label3 = helper.getView(R.id.tv_label3);
        TextView tv_dou_num = helper.getView(R.id.tv_dou_num);
        // The credit is shown as the bare value, with no unit suffix appended.
        tv_dou_num.setText(StringUtils.isEmptyString(item.getCredit()));
        // A label is shown and filled only when tabs has an entry at its index. Entries past the
        // third are not displayed. A label without an entry at its index is hidden.
        if (item.getTabs().size()>0){
            tv_label1.setVisibility(View.VISIBLE);
            tv_label1.setText(StringUtils.isEmptyString(item.getTabs().get(0)));
        } else {
            tv_label1.setVisibility(View.GONE);
        }
        if (item.getTabs().size()>1){
            tv_label2.setVisibility(View.VISIBLE);
            tv_label2.setText(StringUtils.isEmptyString(item.getTabs().get(1)));
        } else {
            tv_label2.setVisibility(View.GONE);
        }
        if (item.getTabs().size()>2){
            tv_label3.setVisibility(View.VISIBLE);
            tv_label3.setText(StringUtils.isEmptyString(item.getTabs().get(2)));
        } else {
            tv_label3.setVisibility(View.GONE);
        }
    }
}
