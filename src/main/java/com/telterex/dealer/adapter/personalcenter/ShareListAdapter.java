/*
 * Shows shared-commission orders, each as a header with order number, commission and status that a
 * tap expands into a time line, an optional end-of-sale tip and one inflated row per goods item.
 * Every bind resets the row to its collapsed state, rebuilds the goods rows from scratch and sets
 * a fresh tap handler on the header that toggles the expanded views. Tapping the buyer portrait
 * reports the buyer id to the listener registered through setOnChildItemClickListener. The mode k,
 * fixed at construction, decides whether the buyer's head image is loaded.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.ShareList;
import com.telterex.dealer.ui.widget.glidetransform.GlideCircleTransform;
import com.telterex.dealer.utils.DateUtil;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * @Description: 共享共享金订单列表
 */
public class ShareListAdapter extends BaseQuickAdapter<ShareList.ListBean, BaseViewHolder> {

    private OnChildItemClickListener onItemChild;

    /**
     * Mode flag from the caller. Only the value 1 is tested, and it makes the portrait load the
     * buyer's head image. Any other value leaves the portrait with whatever image it already had.
     */
    private int k;

    public ShareListAdapter(int layoutResId, @Nullable List<ShareList.ListBean> data, int k) {
        super(layoutResId, data);
        this.k = k;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onItemChild) {

        this.onItemChild = onItemChild;
    }

    /**
     * Context.getColor(int), used below for the goods text colours, exists only from API 23, and
     * this annotation declares that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShareList.ListBean item) {
        final LinearLayout oderlist = helper.getView(R.id.oderlist);
        ImageView ivPortrait = helper.getView(R.id.iv_portrait);
        final TextView tv_time = helper.getView(R.id.time);
        ImageView retract = helper.getView(R.id.retract);
        RelativeLayout parent = helper.getView(R.id.parent);
        TextView tv_end_sale_tips = helper.getView(R.id.tv_end_sale_tips);

        tv_time.setText(DateUtil.timedate(item.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
        tv_end_sale_tips.setText(item.getEnd_sale_tips());
        // Time and tip start hidden and the arrow shows its collapsed icon on every bind, because
        // a recycled view may have been left expanded by an earlier tap.
        tv_time.setVisibility(View.GONE);
        tv_end_sale_tips.setVisibility(View.GONE);
        retract.setImageResource(R.drawable.jumpjump);

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods list's visibility stands for the expanded state. Binding always leaves
                // it hidden, so the first tap on a freshly bound row expands it.
                if (oderlist.getVisibility() == View.VISIBLE) {
                    oderlist.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    tv_end_sale_tips.setVisibility(View.GONE);
                    retract.setImageResource(R.drawable.jumpjump);

                } else {
                    oderlist.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.VISIBLE);
                    retract.setImageResource(R.drawable.icon_upper);
                    // The tip is shown only when its text is non-empty, so an item without a tip
                    // expands to just the time and the goods rows.
                    if (!tv_end_sale_tips.getText().toString().equals("")) {
                        tv_end_sale_tips.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

        ivPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the buyer id as body with an empty type. The listener field is read at tap
                // time, so it may be set after binding.
                onItemChild.OnItemChild( String.valueOf(item.getBuy_user_id()), "");
            }
        });

        helper.setText(R.id.tv_order_number, item.getOrder_sn());
        helper.setText(R.id.tv_commission, String.format("￥%s", item.getCommission()));
        helper.setText(R.id.tv_state, item.getStatus_desc());

        if (k == 1) {

            // A null head URL shows the bundled default portrait instead of starting a load.
            if(item.getBuy_user_head() != null){
                GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(mContext), ivPortrait, item.getBuy_user_head(), new GlideCircleTransform());
            }else{
                ivPortrait.setImageResource(R.drawable.xiaotouxiang);
            }

            ivPortrait.setVisibility(View.VISIBLE);

        } else {

            ivPortrait.setVisibility(View.VISIBLE);
        }

        Log.e("ShareListAdapter", "convert");
        // The goods rows are cleared and rebuilt only for a non-empty list. With a null or empty
        // list, oderlist is cleared and hidden.
        if (item.getGoods_list() != null && item.getGoods_list().size() > 0) {
            // 清空所有子View
            oderlist.removeAllViews();
            for (int i = 0; i < item.getGoods_list().size(); i++) {
                ShareList.ListBean.GoodsListBean goodsBean = item.getGoods_list().get(i);
                // 创建子Item
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.itme_share_list, oderlist, false);
                TextView tvTitle = itemView.findViewById(R.id.tv_title);
                // 规格
                TextView tvSpecs = itemView.findViewById(R.id.tv_specs);
                // 金额
                TextView tvPrice = itemView.findViewById(R.id.tv_price);
                // 数量
                TextView tvNumber = itemView.findViewById(R.id.tv_number);
                // 分享金益金
                TextView tvProfit = itemView.findViewById(R.id.tv_profit);
                // 商品积分
                TextView tvGoodsPv = itemView.findViewById(R.id.tv_goods_pv);
                // 图片
                ImageView ivPicture = itemView.findViewById(R.id.iv_picture);
                View viewLine = itemView.findViewById(R.id.view);
                // 赋值
                tvNumber.setText(StringUtils.isEmptyValue(String.valueOf(goodsBean.getGoods_num())));
                tvPrice.setText(String.format("￥%s",goodsBean.getExchange_price()));
                tvProfit.setText(String.format("赚：￥%s",goodsBean.getCommission()));
                // The BV text appears only when goods_pv is not null, not empty and not the
                // literal string "null". Otherwise the text is cleared, so a reused row does not
                // keep an old value.
                if(goodsBean.getGoods_pv() != null && !goodsBean.getGoods_pv().equals("")&& !goodsBean.getGoods_pv().equals("null")) {
                    tvGoodsPv.setText(String.format("BV：%s",goodsBean.getGoods_pv()));
                }else{
                    tvGoodsPv.setText("");
                }

                // An is_freeze value of "0" draws price and BV in dark text and hides the line
                // view. Any other value draws them in gray and shows the line view.
                if (goodsBean.getIs_freeze().equals("0")) {

                    tvGoodsPv.setTextColor(mContext.getColor(R.color.black_333333));
                    tvPrice.setTextColor(mContext.getColor(R.color.black_333333));
                    viewLine.setVisibility(View.GONE);
                } else {
                    tvGoodsPv.setTextColor(mContext.getColor(R.color.gray_999999));
                    tvPrice.setTextColor(mContext.getColor(R.color.gray_999999));
                    viewLine.setVisibility(View.VISIBLE);
                }
                tvSpecs.setText(StringUtils.isEmptyValue(goodsBean.getSpec_key_name()));
                tvTitle.setText(StringUtils.isEmptyValue(goodsBean.getGoods_name()));
                GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), ivPicture, goodsBean.getOriginal_img_new());

                // Hiding the list here keeps it collapsed after the rebuild, which matches the
                // hidden time and the collapsed arrow set earlier in convert.
                oderlist.setVisibility(View.GONE);

                // Goods rows are appended in list order, so the first goods item appears at the
                // top.
                oderlist.addView(itemView);
            }
        } else {
            oderlist.removeAllViews();
            oderlist.setVisibility(View.GONE);
        }


    }

    /**
     * Callback for portrait taps. The body carries the buyer id as a string.
     */
    public interface OnChildItemClickListener {
        void OnItemChild(String body, String type);
    }
}
