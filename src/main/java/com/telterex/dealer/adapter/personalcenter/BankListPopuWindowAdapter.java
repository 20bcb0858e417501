/*
 * Binds each bank entry to a row of a popup list, showing its name and icon, and forwards a tap on
 * the row to a listener as the bank's id, code and name. The listener is kept in a field and read
 * only when a row is clicked, so it has to be set before the first tap.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.BankList;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

public class BankListPopuWindowAdapter extends BaseQuickAdapter<BankList.ListBean, BaseViewHolder> {



    OnItmeClickListener onItmeClickListener;

    /**
     * 设置点击事件
     */
    public void setOnItmeClickListener(OnItmeClickListener onItmeClickListener) {
        this.onItmeClickListener = onItmeClickListener;
    }

    public BankListPopuWindowAdapter(int layoutResId, @Nullable List<BankList.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final BankList.ListBean item) {


        // The click handler is attached again on every bind and replaces the previous item's
        // handler, so a recycled row reports the item it currently shows.
        final RelativeLayout lineer = helper.getView(R.id.parent);

        lineer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItmeClickListener.Onclick(item.getId(),item.getCode(),item.getName());
            }
        });

        helper.setText(R.id.name, StringUtils.isEmptyValue(item.getName()));



        ImageView image = helper.getView(R.id.image);
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), image, StringUtils.isEmptyValue(item.getIcon()));

    }



    /**
     * Receives the tapped bank's id, code and name, in that order.
     */
    public interface OnItmeClickListener{
        void Onclick(String id,String code,String name);
    }

}
