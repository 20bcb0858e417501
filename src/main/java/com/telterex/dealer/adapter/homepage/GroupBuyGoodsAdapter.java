/*
 * Fills one group-buy row per item from the home-page data: the name, the stock left, a price with
 * an optional points suffix, the original price, the end time, a rounded picture and an animated
 * progress bar. Text fields without a value are set to empty strings. The progress animation is
 * posted to the bar so it runs on the UI thread after the pending layout pass. Each call to
 * convert starts a new one-second animator for that bar.
 */
package com.telterex.dealer.adapter.homepage;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.HomePageData;
import com.telterex.dealer.ui.widget.JinDuProgressBar;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

public class GroupBuyGoodsAdapter extends BaseQuickAdapter<HomePageData.GroupBuyGoods, BaseViewHolder> {

    public GroupBuyGoodsAdapter(int layoutResId, @Nullable List<HomePageData.GroupBuyGoods> data) {
        super(layoutResId, data);
        // Keeps the same list reference that was passed to the base adapter.
        this.data = data;
    }

    List<HomePageData.GroupBuyGoods> data;
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomePageData.GroupBuyGoods item) {
        // Every layout position is bound, so reused rows are always rewritten with their own item.
        if (!StringUtils.isEmpty(item.getGoods_name())) {
            helper.setText(R.id.tv_title, item.getGoods_name());
        }else {
            helper.setText(R.id.tv_title,"");
        }
            // String.valueOf turns the stock count into text first, and StringUtils.isEmptyValue
            // then decides what is shown.
            helper.setText(R.id.tv_surplus, StringUtils.isEmptyValue(String.valueOf(item.getStore_count())));

        if (!StringUtils.isEmpty(item.getExchange_price())) {
            String integralStr ="";
            // Only the exact string "0" drops the points suffix, so "0.0" is still appended. For
            // example, price "9.9" with integral "5" gives "￥9.9+5积分".
            if (!item.getExchange_integral().equals("0")){
                integralStr ="+"+item.getExchange_integral()+"积分";
            }
            helper.setText(R.id.tv_price, String.format("￥%s%s",item.getExchange_price(),integralStr));
        }else {
            helper.setText(R.id.tv_price,"");
        }

        if (!StringUtils.isEmpty(item.getGoods_price())) {
            helper.setText(R.id.tv_original_price, String.format("￥%s",item.getGoods_price()));
        }else {
            helper.setText(R.id.tv_original_price,"");
        }

            if (!StringUtils.isEmpty(item.getEnd_time())) {
                // A non-empty end time is shown as given, with 结束 after it.
                helper.setText(R.id.tv_time, String.format("%s结束",item.getEnd_time()));
            }else {
                helper.setText(R.id.tv_time,"");
            }

        ImageView mImageView = helper.getView(R.id.iv_picture);
        // Each bind builds a new GlideRoundTransform for the corner rounding.
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), mImageView, item.getOriginal_img_new(), new GlideRoundTransform(mContext));

            JinDuProgressBar jindu =helper.getView(R.id.jin_jinduprogressbar);
        // num_percent is read as a fraction and scaled to a whole percent, and the int cast
        // truncates it, so "0.456" gives 45. The value must parse as a number or this bind throws.
        int current =(int) (Double.parseDouble(item.getNum_percent())*100);
            // 在view布局完毕后
            jindu.post(new Runnable() {
                @Override
                public void run() {
                    // 一秒钟从0到当前进度的动画
                    ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                    animator.setDuration(1000);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue(); // 0~1
                            // v goes from 0 to current. With current at 45, the bar shows 22.5 of
                            // a maximum of 100 halfway through and ends at 45.
                            float v = value * current;

                            jindu.setCurrentProgress(v , 100);
                        }
                    });
                    animator.start();

                }
            });

    }
}
