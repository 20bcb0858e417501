/*
 * A plain RecyclerView adapter that shows at most eleven series goods from a list, each with a
 * title, a price with optional points, a remark, an original price and a rounded Glide picture.
 * The host fragment supplies the layout inflater and the Glide context, so it must be attached to
 * its activity while rows are created and bound. A tap on a row reports that row's goods and item
 * ids to a listener that the host sets.
 */
package com.telterex.dealer.adapter.homepage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.HomePageData;
import com.telterex.dealer.ui.fragment.HomeFragment;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;
import java.util.Objects;

public class ValuePackAdapter extends RecyclerView.Adapter<ValuePackAdapter.ViewHolder> {

    /**
     * Holds the caller's own list rather than a copy, so the caller's later changes to it show up
     * at the next bind.
     */
    List<HomePageData.SeriesGoods> list;
    /**
     * Supplies the activity for inflating rows and the context for Glide. Both calls need the
     * fragment attached.
     */
    HomeFragment fragment;
    /**
     * The row click handler calls this without a null check, so it must be set before rows can be
     * tapped.
     */
    OnItmeClickListener onItmeClickListener;

    public ValuePackAdapter(List<HomePageData.SeriesGoods> list, HomeFragment fragment) {
        this.list = list;
        this.fragment = fragment;
    }

    public void setOnItmeClickListener(OnItmeClickListener onItmeClickListener) {
        this.onItmeClickListener = onItmeClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getActivity() must be non-null here, which means the fragment must be attached when the
        // RecyclerView creates rows.
        View  view = fragment.getActivity().getLayoutInflater().inflate(R.layout.itme_home_valuepack, parent, false);
        return new ValuePackAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder helper, final int position) {
        final HomePageData.SeriesGoods item = list.get(position);
        // Only positions 0 to 10 are bound, and getItemCount shows no later rows. Rows whose item
        // is null keep whatever the inflated or recycled view already shows.
        if (position < 11){
            if (item == null) {
                return;
            }
            // Each text field is set in both branches, either to the value or to "", so a recycled
            // view never shows an earlier item's text.
            if (!StringUtils.isEmpty(item.getGoods_name())) {
                helper.tvtitle.setText(item.getGoods_name());
            }else{
                helper.tvtitle.setText("");
            }
            if (!StringUtils.isEmpty(item.getExchange_price())) {
                // The integral is parsed only when a price exists and is not empty, and may be a
                // decimal. "99" and "20" give "￥99+20积分"; "0" or "" gives "￥99".
                helper.tvPrice.setText(String.format("￥%s%s", item.getExchange_price(), !StringUtils.isEmpty(item.getExchange_integral()) && Double.valueOf(item.getExchange_integral())>0?"+"+item.getExchange_integral()+"积分":""));

            }
            else{
                helper.tvPrice.setText("");
            }


            if (StringUtils.isEmpty(item.getGoods_remark())){
                helper.tvGoodsRemark.setText("");
            }else {
                helper.tvGoodsRemark.setText(item.getGoods_remark());
            }


            // The shop price is shown with a "￥" prefix, for example "128" shows "￥128", and an
            // empty value clears the view.
            if (!StringUtils.isEmpty(item.getShop_price())) {
                helper.tvOriginalPrice.setText(String.format("￥%s", item.getShop_price()));
            }
            else {
                helper.tvOriginalPrice.setText("");
            }
            // requireNonNull throws if the fragment has no context, that is, if it has been
            // detached.
            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(Objects.requireNonNull(fragment.getContext())), helper.ivPicture,
                    item.getOriginal_img_new(), new GlideRoundTransform(fragment.getContext()));

            helper.llSeries.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ids are read from the list at click time using the bound position, so if
                    // the list changes without a rebind, the tap reports whatever entry is now at
                    // that index.
                    onItmeClickListener.ItmeOnClick(list.get(position).getGoods_id(), String.valueOf(list.get(position).getItem_id()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at eleven. A list of 20 shows 11 rows, and a list of 5 shows 5.
        return Math.min(list.size(), 11);
    }

    /**
     * Looks up each row's child views once when the row is inflated, so binds reuse them instead
     * of searching again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout llSeries;
        ImageView ivPicture;
        TextView tvtitle;
        TextView tvPrice,tvGoodsRemark;

        TextView tvOriginalPrice;
        public ViewHolder(View itemView) {
            super(itemView);
            llSeries = itemView.findViewById(R.id.ll_series);
            ivPicture = itemView.findViewById(R.id.iv_picture);
            tvtitle = itemView.findViewById(R.id.tv_title);
            tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvGoodsRemark=itemView.findViewById(R.id.tv_goods_remark);
        }
    }



    public interface OnItmeClickListener {
        void ItmeOnClick(String goods_id, String item_id);
    }
}
