/*
 * Fills group-buy goods rows from the GroupBuying model: the name, the remark, a price with
 * optional points, the start-to-end time span, the shop price, the count left, a rounded picture
 * and an animated progress bar. A tap on a row's parent layout goes to the listener given by the
 * caller. The group-buy details for the time span, count and progress are all read through
 * item.getGroup_buy(), which must not be null. The progress animation is posted to the bar and
 * runs for one second from 0.
 */
package com.telterex.dealer.adapter.homepage;

import android.animation.ValueAnimator;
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
import com.telterex.dealer.model.GroupBuying;
import com.telterex.dealer.ui.widget.JinDuProgressBar;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

public class GroupBuyingAdapter extends BaseQuickAdapter<GroupBuying.GoodsList, BaseViewHolder> {
    /**
     * Inside this class, the name OnItemChildClickListener means the nested interface declared
     * below, so this field and its setter take that type. It stays null until
     * setOnItemChildClickListener is called.
     */
    private OnItemChildClickListener onItemChildClickListener;

    public GroupBuyingAdapter(int layoutResId, @Nullable List<GroupBuying.GoodsList> data) {
        super(layoutResId, data);
    }
   public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener){
       this.onItemChildClickListener=onItemChildClickListener;
   }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GroupBuying.GoodsList item) {
        helper.setText(R.id.title, StringUtils.isEmptyValue(item.getGoods_name()));

        helper.setText(R.id.remark, StringUtils.isEmptyValue(item.getGoods_remark()));

        // An empty integral or one below 1 point shows only the cash price. From 1 upward the
        // integral string is appended as it comes, so "20" and "20.0" both work.
        if (StringUtils.isEmpty(item.getExchange_integral()) || Double.parseDouble(item.getExchange_integral())<1) {
            helper.setText(R.id.price, String.format("￥%s", item.getExchange_price()));
        }else {
            helper.setText(R.id.price, String.format("￥%s%s", item.getExchange_price(),Double.valueOf(item.getExchange_integral())>0?"+"+item.getExchange_integral()+"积分":""));
        }

        // Only a non-null start time picks this branch. The span is printed as the start, a double
        // dash, then whatever the end-time getter returns.
        if (item.getGroup_buy().getStart_time()!=null) {
            helper.setText(R.id.tv_time, String.format("%s——%s",item.getGroup_buy().getStart_time(),item.getGroup_buy().getEnd_time()));
        }else{
            helper.setText(R.id.tv_time, "");
        }

        helper.setText(R.id.original_price, StringUtils.isEmptyValue(item.getShop_price()));

        // The count is formatted with %s, so a count of 3 shows 仅剩下3份.
        helper.setText(R.id.surplus, String.format("仅剩下%s份",item.getGroup_buy().getStore_count()));

        ImageView mImageView = helper.getView(R.id.picture);
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), mImageView, item.getOriginal_img_new(), new GlideRoundTransform(mContext));

        RelativeLayout parent =helper.getView(R.id.parent);


        // Each bind replaces the click listener on this parent, so a tap on a reused row reports
        // the item bound most recently. The callback is called without a check, so the listener
        // must be set before any row can be tapped.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onItemChildClickListener.OnGoToDetails(item.getGoods_id(),String.valueOf(item.getItem_id()));
            }
        });

        JinDuProgressBar jindu =helper.getView(R.id.progress);
        // The conversion is the same as in the home-page group-buy rows: num_percent "0.8" gives
        // 80, and the cast truncates any fractional part. A value that does not parse throws
        // during binding.
        int current =(int) (Double.parseDouble(item.getGroup_buy().getNum_percent())*100);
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
                        // Scales the animator's 0 to 1 value by the target. At 0.5 with current at
                        // 80, the bar shows 40 of 100.
                        float v = value * current;

                        jindu.setCurrentProgress(v , 100);
                    }
                });
                animator.start();

            }
        });
    }

    /**
     * Called when a row is tapped, with the goods id and the item id converted to a String.
     */
    public interface OnItemChildClickListener {
        void OnGoToDetails(String goods_id,String item_id);
    }
}
