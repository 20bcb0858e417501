/*
 * Shows set-meal goods as list rows with a name, a price string, a rounded Glide picture, and up
 * to three labels from each of two title lists. Taps on the whole row and on the cart icon go to a
 * listener that the host sets. convert rebinds every view and both click handlers on each call,
 * because the library reuses row views across items.
 */
package com.telterex.dealer.adapter.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.SetMeal;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

public class SetMealAdapter extends BaseQuickAdapter<SetMeal.GoodsListBean, BaseViewHolder> {

    /**
     * Both click handlers call this listener without a null check, so it must be set before a row
     * or cart icon can be tapped.
     */
    private OnItemChildClickListener onItemChildClickListener;

    public SetMealAdapter(int layoutResId, @Nullable List<SetMeal.GoodsListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Takes this class's own nested listener type, which is the one the row and cart-icon handlers
     * call.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final SetMeal.GoodsListBean item) {
        helper.setText(R.id.tv_name, StringUtils.isEmptyValue(item.getGoods_name()));
        // Both branches below overwrite this starting value.
        String price = String.format("￥%s", item.getExchange_price());
        // A non-empty exchange_integral must parse as a number. A positive value appends "+N积分",
        // e.g. price "99" and integral "20" give "￥99+20积分"; zero, negative or empty gives "￥99".
        if(!StringUtils.isEmpty(item.getExchange_integral()) && Double.parseDouble(item.getExchange_integral()) > 0){
            price = String.format("￥%s%s", item.getExchange_price(), Double.valueOf(item.getExchange_integral())>0?"+"+item.getExchange_integral()+"积分":"");
        }else{
            price = String.format("￥%s", item.getExchange_price());
        }
        helper.setText(R.id.tv_price,price);

        ImageView iv_picture = helper.getView(R.id.iv_picture);
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), iv_picture,
                item.getOriginal_img_new(), new GlideRoundTransform(mContext));

        // All six labels are hidden first, so a recycled row drops the labels of its earlier item,
        // and the switches below show only those the item fills.
        helper.setVisible(R.id.tv_tagone,false);
        helper.setVisible(R.id.tv_tagtwo,false);
        helper.setVisible(R.id.tv_tagthree,false);
        helper.setVisible(R.id.tv_tabone,false);
        helper.setVisible(R.id.tv_tabtwo,false);
        helper.setVisible(R.id.tv_tabthree,false);
        // Titles from getTabs fill the tv_tag views in order, and a count of 1 to 3 shows that
        // many. A count of 0, or of 4 or more, leaves all three hidden; for example, four tabs
        // show none. getTabs must not return null.
        switch (item.getTabs().size()){
            case 1:
                helper.setText(R.id.tv_tagone,item.getTabs().get(0).getTitle());
                helper.setVisible(R.id.tv_tagone,true);
            break;
            case 2:
                helper.setText(R.id.tv_tagone,item.getTabs().get(0).getTitle());
                helper.setVisible(R.id.tv_tagone,true);
                helper.setText(R.id.tv_tagtwo,item.getTabs().get(1).getTitle());
                helper.setVisible(R.id.tv_tagtwo,true);
            break;
            case 3:
                helper.setText(R.id.tv_tagone,item.getTabs().get(0).getTitle());
                helper.setVisible(R.id.tv_tagone,true);
                helper.setText(R.id.tv_tagtwo,item.getTabs().get(1).getTitle());
                helper.setVisible(R.id.tv_tagtwo,true);
                helper.setText(R.id.tv_tagthree,item.getTabs().get(2).getTitle());
                helper.setVisible(R.id.tv_tagthree,true);
            break;
            default:
        }
        // Titles from getTags fill the tv_tab views by the same rule: 1 to 3 entries show that
        // many in order, and any other count shows none.
        switch (item.getTags().size()){
            case 1:
                helper.setText(R.id.tv_tabone,item.getTags().get(0).getTitle());
                helper.setVisible(R.id.tv_tabone,true);
                break;
            case 2:
                helper.setText(R.id.tv_tabone,item.getTags().get(0).getTitle());
                helper.setVisible(R.id.tv_tabone,true);
                helper.setText(R.id.tv_tabtwo,item.getTags().get(1).getTitle());
                helper.setVisible(R.id.tv_tabtwo,true);
                break;
            case 3:
                helper.setText(R.id.tv_tabone,item.getTags().get(0).getTitle());
                helper.setVisible(R.id.tv_tabone,true);
                helper.setText(R.id.tv_tabtwo,item.getTags().get(1).getTitle());
                helper.setVisible(R.id.tv_tabtwo,true);
                helper.setText(R.id.tv_tabthree,item.getTags().get(2).getTitle());
                helper.setVisible(R.id.tv_tabthree,true);
                break;
            default:
        }
        // Each bind installs new handlers that capture the current item, so a recycled row reports
        // the goods it shows now.
        ImageView gotocart = helper.getView(R.id.gotocart);
        LinearLayout parent = helper.getView(R.id.parent);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item id is passed through String.valueOf, so a number reaches the listener
                // as its decimal text, for example 7 becomes "7".
                onItemChildClickListener.OnGoToDetails(item.getGoods_id(), String.valueOf(item.getItem_id()));
            }
        });
        gotocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemChildClickListener.OnGoToCart(item.getGoods_id(), String.valueOf(item.getItem_id()));
            }
        });
    }

    /**
     * Both callbacks receive the goods id first and the item id second, both as strings.
     */
    public interface OnItemChildClickListener {
        void OnGoToCart(String goods_id, String item_id);//购物车

        void OnGoToDetails(String goods_id, String item_id);//详情

    }
}
