/*
 * Binds payment method entries into rows, each with a name, an icon and a checkbox whose state
 * comes from the entry's checked flag. Checking a box reports that entry's code through the
 * listener registered with setOnChildItemClickListener.
 */
package com.telterex.dealer.adapter.shoppingcart;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.PaymentMethodBean;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * Row adapter for PaymentMethodBean.ListBean entries; the layout needs name, picture and choice
 * views.
 */
public class PaymentMethodAdapter extends BaseQuickAdapter<PaymentMethodBean.ListBean, BaseViewHolder> {

    /**
     * Receives the code of a method whose box was checked; it is called without a null check, so
     * set it before the list is shown.
     */
    private OnChildItemClickListener onItemChild;

    public PaymentMethodAdapter(int layoutResId, @Nullable List<PaymentMethodBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onItemChild) {
        this.onItemChild = onItemChild;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PaymentMethodBean.ListBean item) {
        // The name is passed through StringUtils.isEmptyValue before display.
        helper.setText(R.id.name, StringUtils.isEmptyValue(item.getName()));

        ImageView imageView = helper.getView(R.id.picture);
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), imageView, item.getIcon());

        CheckBox checkBox = helper.getView(R.id.choice);
        // Detach the listener of a recycled row so setChecked doesn't report the previous item
        checkBox.setOnCheckedChangeListener(null);
        // Restores the box from the model while no listener is attached, so this call reports
        // nothing.
        checkBox.setChecked(item.isIschecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking reports; unchecking is ignored, and the model flag isn't changed
                // here, so a rebind shows item.isIschecked() again unless the receiver updates it.
                if (isChecked) {
                    onItemChild.OnItemChild(item.getCode());
                }
            }
        });
    }

    /**
     * Callback carrying the code of the payment method whose box became checked.
     */
    public interface OnChildItemClickListener {
        void OnItemChild(String code);
    }
}
