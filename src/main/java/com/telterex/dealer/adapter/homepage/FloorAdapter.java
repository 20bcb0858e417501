/*
 * Lays out a home-page floor of goods cards from a copied list of ThematicActivitiesBeen.Goods.
 * The first eight positions show a full card with up to three tag labels, the prices, the name and
 * an image. Positions from eight on show only the "more" tile. On a "more" tile, the image is also
 * loaded only when the constructor's more flag is 1. Card taps report the goods and item ids, and
 * "more" tile taps call moreOnClick, both on the listener given to setItmeOnClickListener. The
 * hosting HomeFragment supplies the context, the inflater and the Glide request scope.
 */
package com.telterex.dealer.adapter.homepage;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.ThematicActivitiesBeen;
import com.telterex.dealer.ui.fragment.HomeFragment;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class FloorAdapter extends RecyclerView.Adapter<FloorAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Filled once in the constructor with the caller's goods, so later changes to the caller's
     * list are not reflected here.
     */
    List<ThematicActivitiesBeen.Goods> list = new ArrayList<>();
    HomeFragment fragment;
    ItmeOnClickListener itmeOnClickListener;
    private Context mContext;
    /**
     * Only the value 1 matters: it makes "more" tiles load the goods image too.
     */
    private int more;

    public void setItmeOnClickListener(ItmeOnClickListener itmeOnClickListener) {
        this.itmeOnClickListener = itmeOnClickListener;
        Log.e("", "");
    }

    public FloorAdapter(List<ThematicActivitiesBeen.Goods> list, HomeFragment fragment,int more) {

        if (this.list == null) {
            Log.e("FloorAdapter", "集合返回为空：");
            return;
        }
        this.list.addAll(list);
        this.fragment = fragment;
        // The context comes from the fragment at construction time and is used for drawables and
        // image transforms during binding.
        this.mContext = fragment.getContext();
        this.more=more;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPicture, ivPictured;
        TextView tvtitle,
                tvOriginalPrice,
                tvPrice,
                tvLabelRed,
                tvLabelGreen,
                tvLabelYellow;
        FrameLayout frameLayout;
        LinearLayout llGooded, llGood;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llGood = itemView.findViewById(R.id.ll_good);
            llGooded = itemView.findViewById(R.id.ll_gooded);
            ivPictured = itemView.findViewById(R.id.iv_pictured);
            ivPicture = itemView.findViewById(R.id.iv_picture);
            tvtitle = itemView.findViewById(R.id.tv_title);
            tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvLabelRed = itemView.findViewById(R.id.tv_labelred);
            tvLabelGreen = itemView.findViewById(R.id.tv_labelgreen);
            tvLabelYellow = itemView.findViewById(R.id.tv_labelyellow);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the fragment's activity, so the fragment must be attached when rows are
        // created.
        View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.itme_homepage_floor, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ThematicActivitiesBeen.Goods good = list.get(position);
        // Card taps pass the goods_id first and the item_id second to the listener.
        holder.llGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itmeOnClickListener.itmeOnClick(good.getGoods_id(), good.getItem_id());

            }
        });
        // The "more" tile ignores which goods it is bound to and just signals moreOnClick.
        holder.llGooded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itmeOnClickListener.moreOnClick();
            }
        });

        // Only positions 0 to 7 become full goods cards; any later position shows the "more" tile
        // instead.
        if (position < 8) {
            holder.llGooded.setVisibility(View.GONE);
            holder.llGood.setVisibility(View.VISIBLE);
            // With no tabs, all three labels are hidden. One tab uses only the red label, two tabs
            // use red and green, and three or more fill all three labels from the first three
            // tabs. The view names do not fix the colour: each label's background is picked from
            // its own tab's tab_id, and ids other than "1", "2" or "3" set no background.
            if (good.getTabs().size() < 1) {
                holder.tvLabelGreen.setVisibility(View.GONE);
                holder.tvLabelRed.setVisibility(View.GONE);
                holder.tvLabelYellow.setVisibility(View.GONE);
            } else {
                if (good.getTabs().size() == 1) {
                    holder.tvLabelRed.setVisibility(View.VISIBLE);
                    holder.tvLabelGreen.setVisibility(View.GONE);
                    holder.tvLabelYellow.setVisibility(View.GONE);
                    holder.tvLabelRed.setText(good.getTabs().get(0).getTitle());
                    switch (good.getTabs().get(0).getTab_id()) {
                        case "1":
                            holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_ff9e8f_coner2));
                            break;
                        case "2":
                            holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_b4d45f_coner2));
                            break;
                        case "3":
                            holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_fcd458_coner2));
                            break;
                    }
                } else if (good.getTabs().size() == 2) {
                    holder.tvLabelRed.setText(good.getTabs().get(0).getTitle());
                    holder.tvLabelGreen.setText(good.getTabs().get(1).getTitle());
                    holder.tvLabelRed.setVisibility(View.VISIBLE);
                    holder.tvLabelGreen.setVisibility(View.VISIBLE);
                    holder.tvLabelYellow.setVisibility(View.GONE);
                    switch (good.getTabs().get(0).getTab_id()) {
                        case "1":
                            holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_ff9e8f_coner2));
                            break;
                        case "2":
                            holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_b4d45f_coner2));
                            break;
                        case "3":
                            holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_fcd458_coner2));
                            break;
                    }
                    switch (good.getTabs().get(1).getTab_id()) {
                        case "1":
                            holder.tvLabelGreen.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_ff9e8f_coner2));
                            break;
                        case "2":
                            holder.tvLabelGreen.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_b4d45f_coner2));
                            break;
                        case "3":
                            holder.tvLabelGreen.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_fcd458_coner2));
                            break;
                    }

                } else {
                    holder.tvLabelRed.setText(good.getTabs().get(0).getTitle());
                    holder.tvLabelGreen.setText(good.getTabs().get(1).getTitle());
                    holder.tvLabelYellow.setText(good.getTabs().get(2).getTitle());
                    holder.tvLabelGreen.setVisibility(View.VISIBLE);
                    holder.tvLabelRed.setVisibility(View.VISIBLE);
                    holder.tvLabelYellow.setVisibility(View.VISIBLE);
                    switch (good.getTabs().get(0).getTab_id()) {
                        case "1":
                            holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_ff9e8f_coner2));
                            break;
                        case "2":
                            holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_b4d45f_coner2));
                            break;
                        case "3":
                            holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_fcd458_coner2));
                            break;
                    }
                    switch (good.getTabs().get(1).getTab_id()) {
                        case "1":
                            holder.tvLabelGreen.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_ff9e8f_coner2));
                            break;
                        case "2":
                            holder.tvLabelGreen.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_b4d45f_coner2));
                            break;
                        case "3":
                            holder.tvLabelGreen.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_fcd458_coner2));
                            break;
                    }
                    switch (good.getTabs().get(2).getTab_id()) {
                        case "1":
                            holder.tvLabelYellow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_ff9e8f_coner2));
                            break;
                        case "2":
                            holder.tvLabelYellow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_b4d45f_coner2));
                            break;
                        case "3":
                            holder.tvLabelYellow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_fcd458_coner2));
                            break;
                    }
                }
            }
            // The original price appears as "￥" plus shop_price, and is hidden when shop_price is
            // empty.
            if (StringUtils.isEmpty(good.getShop_price())) {
                holder.tvOriginalPrice.setVisibility(View.GONE);
            } else {
                holder.tvOriginalPrice.setVisibility(View.VISIBLE);
                String red = String.format("￥%s", good.getShop_price());
                holder.tvOriginalPrice.setText(red);


            }
            if (!StringUtils.isEmpty(good.getExchange_price())) {
                holder.tvPrice.setVisibility(View.VISIBLE);
                // A non-empty exchange_integral is parsed as a double, so it must then be numeric.
                // "59" with "200" shows "￥59+200积分"; "59" with "0", "0.0" or an empty integral
                // shows "￥59".
                String gooded = String.format("￥%s%s", good.getExchange_price(),
                        !StringUtils.isEmpty(good.getExchange_integral()) && Double.valueOf(good.getExchange_integral()) > 0 ? "+" + good.getExchange_integral() + "积分" : "");
                holder.tvPrice.setText(gooded);
            } else {
                holder.tvPrice.setVisibility(View.GONE);
            }


            // The title is written only when the name is non-empty.
            if (!StringUtils.isEmpty(good.getGoods_name())) {
                String title = good.getGoods_name();
                holder.tvtitle.setText(title);
            }

            // The image request is scoped to the fragment through Glide.with(fragment) and uses a
            // rounded-corner transform.
            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(fragment), holder.ivPicture, good.getOriginal_img_new(), new GlideRoundTransform(mContext));
        }else {
            // With more set to 1, the "more" tile is shown and the goods image is still requested.
            // With any other value, the tile is shown without loading an image.
            if(more==1){
                holder.llGooded.setVisibility(View.VISIBLE);
                holder.llGood.setVisibility(View.GONE);
                GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(fragment), holder.ivPicture, good.getOriginal_img_new(), new GlideRoundTransform(mContext));

            }else{
                holder.llGood.setVisibility(View.GONE);
                holder.llGooded.setVisibility(View.VISIBLE);
            }
        }

    }



    @Override
    public int getItemCount() {
        // Counts every copied goods item, including those past position 7 that render as "more"
        // tiles.
        return list.size();
    }

    /**
     * Receives card taps with the goods_id as the first argument and the item_id as the second,
     * and receives "more" tile taps through moreOnClick.
     */
    public interface ItmeOnClickListener {
        void itmeOnClick(String itemid, String id);
        void moreOnClick();
    }
}
