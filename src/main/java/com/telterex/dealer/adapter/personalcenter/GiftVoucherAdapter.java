/*
 * Binds each GiftVoucherList item to a voucher card. It fills the validity period, amount, title
 * and content, builds a nested horizontal picture list from the item's goods list, and lets the
 * instructions label expand or collapse a details block. The item's use type decides which labels
 * and amount layout show, and what the use button passes to the OnItemToUseClickListener. That
 * listener must be set through setOnItemToUseClickListener before a use button is tapped. Views
 * are reset to defaults before the switch because rows are recycled.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.GiftVoucherList;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;
import java.util.Objects;

public class GiftVoucherAdapter extends BaseQuickAdapter<GiftVoucherList, BaseViewHolder> {
    /**
     * Arrow icons for the instructions label, reloaded on each convert call; the click handlers
     * read these fields when tapped, so they use whichever pair was loaded last.
     */
    Drawable down_icon;
    Drawable up_icon;

    OnItemToUseClickListener onItemToUseClickListener;
    public GiftVoucherAdapter(int layoutResId, @Nullable List<GiftVoucherList> data) {
        super(layoutResId, data);
    }

    public void setOnItemToUseClickListener(OnItemToUseClickListener onItemToUseClickListener) {
        this.onItemToUseClickListener = onItemToUseClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftVoucherList item) {
        // setCompoundDrawables draws a drawable only within bounds already set on it, so each icon
        // gets its minimum size as bounds before use.
        down_icon = mContext.getResources().getDrawable(R.drawable.down_icon);// 获取icon
        down_icon.setBounds(0, 0, down_icon.getMinimumWidth(), down_icon.getMinimumHeight()); // 设置icon的宽高
        up_icon = mContext.getResources().getDrawable(R.drawable.up_icon);// 获取icon
        up_icon.setBounds(0, 0, up_icon.getMinimumWidth(), up_icon.getMinimumHeight()); // 设置icon的宽高

        TextView tvClassification = helper.getView(R.id.tv_classification);
        TextView tvNewPeople = helper.getView(R.id.tv_new_people);
        LinearLayout layoutJine = helper.getView(R.id.layout_jine);
        AppCompatTextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTerm = helper.getView(R.id.tv_term);
        ImageView tvToUse = helper.getView(R.id.tv_to_use);
        TextView tv_shuoming = helper.getView(R.id.tv_shuoming);
        RecyclerView picture_list = helper.getView(R.id.picture_list);
        TextView tvContent =helper.getView(R.id.tv_content);
        ImageView ivThumbnail = helper.getView(R.id.iv_thumbnail);
        LinearLayout llDetails =helper.getView(R.id.ll_details);
        // This is a substring check, so any type value containing the character 4, such as "1,4"
        // or "14", shows the tv_new_people badge.
        if (item.getType_value().contains("4")) {
            tvNewPeople.setVisibility(View.VISIBLE);
        } else {
            tvNewPeople.setVisibility(View.GONE);
        }
        tvTerm.setText(String.format("%s——%s", item.getUse_start_time(), item.getUse_end_time()));// 优惠券使用有效期
        tvPrice.setText(String.format("%s", item.getMoney()));// 满减金额
        tvPrice.getPaint().setFakeBoldText(true);
        tvTitle.setText(String.format("%s", item.getTitle()));// 名称
        // Defaults before the switch: classification, thumbnail, details and amount layout hidden,
        // arrow down, and no use-button handler. Without them a recycled row keeps the views and
        // listener of its previous voucher, and use type 3 or an unknown type relies on them
        // alone.
        tvClassification.setVisibility(View.GONE);
        ivThumbnail.setVisibility(View.GONE);
        llDetails.setVisibility(View.GONE);
        tv_shuoming.setCompoundDrawables(null, null, down_icon, null);
        layoutJine.setVisibility(View.GONE);
        tvToUse.setOnClickListener(null);
        tvContent.setText(item.getContent());
        // A new picture adapter and layout manager are made on each bind, so the nested list shows
        // only this item's goods.
        GiftVoucherPictureAdapter giftVoucherPictureAdapter = new GiftVoucherPictureAdapter(R.layout.itme_my_gift_voucher_picture, item.getGoods_list());
        LinearLayoutManager Layoutmanager = new LinearLayoutManager(mContext);
        Layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        picture_list.setLayoutManager(Layoutmanager);
        picture_list.setAdapter(giftVoucherPictureAdapter);

        // Each tap reads the block's current visibility and flips it, with the arrow up when open
        // and down when closed; the reset above makes a rebound row start collapsed.
        tv_shuoming.setOnClickListener(new View.OnClickListener() {// 使用说明
            @Override
            public void onClick(View view) {
                if (llDetails.getVisibility() == View.GONE) {
                    llDetails.setVisibility(View.VISIBLE);

                    tv_shuoming.setCompoundDrawables(null, null, up_icon, null);
                } else {
                    llDetails.setVisibility(View.GONE);

                    tv_shuoming.setCompoundDrawables(null, null, down_icon, null);
                }
            }
        });
        // goToUser receives an empty id for type 0, the goods id for 1, the category id for 2, and
        // the coupon id as text for 4 and 5, with the type as the second argument.
        switch (item.getUse_type()) {
            case 0:
                tvClassification.setText("全场通用");
                // Size and bold are set in every case that shows the label because 0 and 2 use
                // 10sp regular while 4 and 5 use 14sp bold, and a recycled TextView keeps its last
                // values.
                tvClassification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);// 适用范围
                tvClassification.setVisibility(View.VISIBLE);
                layoutJine.setVisibility(View.VISIBLE);

                tvClassification.getPaint().setFakeBoldText(false);
                tvToUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemToUseClickListener.goToUser("", 0);
                    }
                });
                break;
            case 1:
                // Type 1 shows a rounded thumbnail instead of the classification label and amount;
                // requireNonNull throws at once if the adapter has no context.
                ivThumbnail.setVisibility(View.VISIBLE);
                layoutJine.setVisibility(View.GONE);
                tvClassification.getPaint().setFakeBoldText(false);
                GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(Objects.requireNonNull(mContext)), ivThumbnail, item.getOriginal_img_new(),
                        new GlideRoundTransform(mContext)
                );
                tvToUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemToUseClickListener.goToUser(item.getGoods_id(), 1);
                    }
                });
                break;
            case 2:
                tvClassification.setText("单类通用");
                layoutJine.setVisibility(View.VISIBLE);
                tvClassification.getPaint().setFakeBoldText(false);
                tvClassification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);// 适用范围
                tvClassification.setVisibility(View.VISIBLE);
                tvToUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemToUseClickListener.goToUser(item.getCate_id(), 2);
                    }
                });
                break;
            case 3:

                break;
            case 4:
                tvClassification.setText("折扣券");
                // Types 4 and 5 hide the amount layout and rely on the larger bold label instead.
                layoutJine.setVisibility(View.GONE);
                tvClassification.getPaint().setFakeBoldText(true);
                tvClassification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);// 适用范围
                tvClassification.setVisibility(View.VISIBLE);
                tvToUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemToUseClickListener.goToUser(String.valueOf(item.getCoupon_id()), 4);
                    }
                });
                break;
            case 5:
                tvClassification.setText("兑换券");
                layoutJine.setVisibility(View.GONE);
                tvClassification.getPaint().setFakeBoldText(true);
                tvClassification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);// 适用范围
                tvClassification.setVisibility(View.VISIBLE);
                tvToUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemToUseClickListener.goToUser(String.valueOf(item.getCoupon_id()), 5);
                    }
                });
                break;
        }
    }

    /**
     * The first argument is the id chosen by the use type, and the second argument is the use type
     * itself.
     */
    public interface OnItemToUseClickListener {
        void goToUser(String name_id, int to_use_id);
    }
}
