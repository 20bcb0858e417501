package com.telterex.dealer.adapter.Category;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.AllCategoryBeen;

import java.util.List;

/**
 * Sub-categories (tmenu) of one top category on the category tab: picture and name. A tap
 * reports the category id, its name and its overseas flag (1 = overseas purchase).
 */
public class CategoryContentAdapter extends BaseQuickAdapter<AllCategoryBeen.GoodsCategoryTree.TmenuBean, BaseViewHolder> {

    private OnChildItemClickListener onChildItemClickListener;

    public CategoryContentAdapter(int layoutResId, List<AllCategoryBeen.GoodsCategoryTree.TmenuBean> data) {
        super(layoutResId, data);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.onChildItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllCategoryBeen.GoodsCategoryTree.TmenuBean item) {
        helper.setText(R.id.tv_name, item.getMobile_name());
        ImageView picture = helper.getView(R.id.iv_picture);
        // Image paths are relative to the server root, like the top category's banner.
        Glide.with(mContext).load(APPConfig.getBaseRequest(item.getImage())).into(picture);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildItemClickListener != null) {
                    onChildItemClickListener.OnItemChild(item.getId(), item.getMobile_name(), item.getIs_abroad());
                }
            }
        });
    }

    public interface OnChildItemClickListener {
        /**
         * @param name        category id (the goods list filters by it)
         * @param type        category name (the goods list's title)
         * @param forignType  1 for an overseas-purchase category, else 0
         */
        void OnItemChild(String name, String type, int forignType);
    }
}
