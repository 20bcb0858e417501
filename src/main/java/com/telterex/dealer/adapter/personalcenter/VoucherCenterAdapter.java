/*
 * Binds each VoucherCenter item into a voucher card: validity term, amount, title, a collapsible
 * details panel with a horizontal strip of goods pictures, a claim button, a claimed-share label
 * and an animated progress bar. Row views are recycled, so convert first resets the views it later
 * changes and then applies the item's values. A tap on an unclaimed voucher's button passes the
 * coupon id to the listener given to setOnClickListenerReceive. That listener is called without a
 * null check, so it has to be set before such a tap.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.animation.ValueAnimator;
import android.graphics.Color;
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
import com.telterex.dealer.model.VoucherCenter;
import com.telterex.dealer.ui.widget.JinDuProgressBar;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class VoucherCenterAdapter extends BaseQuickAdapter<VoucherCenter, BaseViewHolder> {

    /**
     * Arrow drawables for the end of the details toggle. They are fields, so each row's click
     * listener reads the instances the most recent convert loaded, all from the same two
     * resources.
     */
    Drawable up_icon,down_icon;

    /**
     * Callback for claiming a voucher; it receives the coupon id as a string.
     */
    public interface OnClickListenerReceive {
        void Receive(String Voucher_id);
    }

    private OnClickListenerReceive receive;

    public void setOnClickListenerReceive(OnClickListenerReceive receive) {
        this.receive = receive;
    }

    /**
     * The row layout must contain every view id that convert looks up.
     */
    public VoucherCenterAdapter(int layoutResId, @Nullable List<VoucherCenter> data) {
        super(layoutResId, data);
    }

    public TextView tvToUse;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoucherCenter item) {
        down_icon= mContext.getResources().getDrawable(R.drawable.down_icon);
        /// 这一步必须要做,否则不会显示.
        down_icon.setBounds(0, 0, down_icon.getMinimumWidth(), down_icon.getMinimumHeight());

        up_icon= mContext.getResources().getDrawable(R.drawable.up_icon);
        /// 这一步必须要做,否则不会显示.
        up_icon.setBounds(0, 0, up_icon.getMinimumWidth(), up_icon.getMinimumHeight());

        TextView tv_classification =  helper.getView(R.id.tv_classification);
        LinearLayout layout_jine =  helper.getView(R.id.layout_jine);
        AppCompatTextView tvPrice =  helper.getView(R.id.tv_price);
        TextView tvTitle =  helper.getView(R.id.tv_title);
        TextView tv_term =  helper.getView(R.id.tv_term);
        ImageView tvToUse =  helper.getView(R.id.tv_to_use);
        TextView tv_shuoming =  helper.getView(R.id.tv_shuoming);

        RecyclerView picture_list =  helper.getView(R.id.picture_list);
        TextView tv_content =  helper.getView(R.id.tv_content);
        ImageView iv_thumbnail =  helper.getView(R.id.iv_thumbnail);
        LinearLayout ll_details =  helper.getView(R.id.ll_details);
        TextView surplus =  helper.getView(R.id.surplus);

        // The term is the start and end times joined by a double dash.
        tv_term.setText(String.format("%s——%s", item.getUse_start_time(), item.getUse_end_time()));
        tvPrice.setText(String.format("%s", item.getMoney()));
        tvPrice.getPaint().setFakeBoldText(true);
        tvTitle.setText(String.format("%s", item.getTitle()));
        // These defaults undo the previous item's state on a recycled row. The use_type switch
        // below shows the label, thumbnail or amount layout again where they apply.
        tv_classification.setVisibility(View.GONE);
        iv_thumbnail.setVisibility(View.GONE);
        ll_details.setVisibility(View.GONE);
        tv_shuoming.setCompoundDrawables(null, null,down_icon,null);
        layout_jine.setVisibility(View.GONE);

        tv_content.setText(item.getContent());

        // A new picture adapter and a horizontal layout manager are built on every bind, so the
        // strip always shows this item's goods_list.
        GiftVoucherPictureAdapter adapter=new GiftVoucherPictureAdapter(R.layout.itme_my_gift_voucher_picture,item.getGoods_list());
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        picture_list.setLayoutManager(layoutManager);
        picture_list.setAdapter(adapter);

        // The panel's visibility is the toggle's only state. Because convert hides the panel,
        // rebinding a row collapses it again.
        tv_shuoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_details.getVisibility()==View.GONE){
                    ll_details.setVisibility(View.VISIBLE);
                    tv_shuoming.setCompoundDrawables(null, null,up_icon,null);
                }else{
                    ll_details.setVisibility(View.GONE);
                    tv_shuoming.setCompoundDrawables(null, null,down_icon,null);
                }
            }
        });

        JinDuProgressBar jinduprogressbar=helper.getView(R.id.jinduprogressbar);
        // An is_received value of 0 means unclaimed and gets the claim image and the orange track.
        // Any other value is drawn as claimed, in grey.
        if (item.getIs_received()==0){
            tvToUse.setImageResource(R.drawable.reveive_btn);
            surplus.setTextColor(Color.parseColor("#FE5C48"));
            jinduprogressbar.setundertoneColor(mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.orange_FC7362));
        }else {
            tvToUse.setImageResource(R.mipmap.ic_reveived);
            surplus.setTextColor(Color.parseColor("#999999"));

            jinduprogressbar.setundertoneColor(mContext.getResources().getColor(R.color.gray_DCDCDC), mContext.getResources().getColor(R.color.gray_DCDCDC));
        }

      // The label shows only when create_num is above 0 and percent is not the exact string "0".
      // When the percent is "0", the bar stays but the label is hidden. INVISIBLE keeps the space,
      // so the card height does not change.
      if (item.getCreate_num()>0) {
          if (!item.getPercent().equals("0")) {
              // BigDecimal shifts the decimal point exactly. For example, "0.07" becomes 7.0 and
              // the label reads 7.0%, while 0.07*100 in double arithmetic would give
              // 7.000000000000001.
              double i= BigDecimal.valueOf(Double.parseDouble(item.getPercent())).movePointRight(2).doubleValue();
              surplus.setText(String.format("已领%s", String.valueOf(i)+"%"));
              surplus.setVisibility(View.VISIBLE);
              jinduprogressbar.setVisibility(View.VISIBLE);
          }else {
              surplus.setVisibility(View.INVISIBLE);
              jinduprogressbar.setVisibility(View.VISIBLE);
          }
      }else {
          jinduprogressbar.setVisibility(View.INVISIBLE);
          surplus.setVisibility(View.INVISIBLE);
      }



        // Cases 0 and 2 show a small label and the amount layout. Case 1 shows a thumbnail and no
        // label. Cases 4 and 5 show a bold 14sp label without the amount. Any other value keeps
        // the defaults set above.
        switch (item.getUse_type()){
            case 0:
                tv_classification.setText("全场通用");
                tv_classification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tv_classification.setVisibility(View.VISIBLE);
                layout_jine.setVisibility(View.VISIBLE);
                tv_classification.getPaint().setFakeBoldText(false);
                break;

            case 1:
                iv_thumbnail.setVisibility(View.VISIBLE);
                layout_jine.setVisibility(View.GONE);
                tv_classification.getPaint().setFakeBoldText(false);
                // requireNonNull throws if the adapter has no context yet.
                GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(Objects.requireNonNull(mContext)), iv_thumbnail, item.getOriginal_img_new(), new GlideRoundTransform(mContext));
                break;

            case 2:
                tv_classification.setText("单类通用");
                layout_jine.setVisibility(View.VISIBLE);
                tv_classification.getPaint().setFakeBoldText(false);
                tv_classification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tv_classification.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_classification.setText("折扣券");
                layout_jine.setVisibility(View.GONE);
                tv_classification.getPaint().setFakeBoldText(true);
                tv_classification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_classification.setVisibility(View.VISIBLE);
                break;
            case 5:
                tv_classification.setText("兑换券");
                layout_jine.setVisibility(View.GONE);
                tv_classification.getPaint().setFakeBoldText(true);
                tv_classification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_classification.setVisibility(View.VISIBLE);
              break;
            default:
                break;
        }
        // The tap acts only for unclaimed items. It changes the background at once, but it does
        // not change is_received, so after a rebind the button again follows the data.
        tvToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIs_received()==0) {
                    tvToUse.setBackgroundResource(R.drawable.shape_rectangle_bg_white_border_e9e9e9);
                    receive.Receive(String.valueOf(item.getCoupon_id()));
                }
            }
        });
        // percent is parsed here for every item, whatever create_num is, so it must be numeric.
        // The value is truncated to an int: "0.357" gives 35.7, which becomes 35.
        final int current = (int) (Double.parseDouble(item.getPercent())*100);
        // Posting defers the animation until the bar has been through its pending layout on the UI
        // thread.
        jinduprogressbar.post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator1 = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator1.setDuration(1000);
                animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        //每次目前总的进度百分比值*当前进度对应的百分比值，进度条就会从0开始慢慢往上增，
                        float percent = (float) animation.getAnimatedValue();
                        // The fraction of the animation scales the target. Halfway through the
                        // 1000 ms, with current at 35, the bar is set to 17.5 of 100.
                        float result = percent * current;
                        jinduprogressbar.setCurrentProgress(result, 100);
                    }
                });
                animator1.start();
            }
        });
    }
}
