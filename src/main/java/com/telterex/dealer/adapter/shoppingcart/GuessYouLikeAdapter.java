/*
 * Binds LookSee items into list rows showing the name, a price prefixed with ￥, a picture, and up
 * to three titles from each of the item's tags and tabs lists. Unlike GuessYouLike1Adapter, it
 * sets each title container's own visibility from its list's size, keeps no view fields and
 * attaches no click handling.
 */
package com.telterex.dealer.adapter.shoppingcart;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.LookSee;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter whose layout must contain ll_tabs, ll_tags, the three tv_tab and three tv_tag views,
 * tv_name, tv_price and iv_picture.
 */
public class GuessYouLikeAdapter extends BaseQuickAdapter<LookSee, BaseViewHolder> {

    public GuessYouLikeAdapter(int layoutResId, @Nullable List<LookSee> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LookSee item) {
        List<LookSee.LookSeeTabs> tabs = new ArrayList<>();
        List<LookSee.LookSeeTags> tags = item.getTags();

        // Each case also sets ll_tabs itself, showing it for one to three tags and hiding it for
        // none; a null list or more than three tags leaves the container and its views as the
        // recycled row had them.
        if (tags != null) {
            // For n from 1 to 3, the first n titles are written and exactly n views shown, e.g.
            // three tags fill tv_tabone through tv_tabthree and show all of them.
            switch (tags.size()) {
                case 0:
                    helper.setVisible(R.id.ll_tabs, false);
                    break;
                case 1:
                    helper.setVisible(R.id.ll_tabs, true);
                    helper.setText(R.id.tv_tabone, tags.get(0).getTitle());
                    helper.setVisible(R.id.tv_tabone, true);
                    helper.setVisible(R.id.tv_tabtwo, false);
                    helper.setVisible(R.id.tv_tabthree, false);
                    break;
                case 2:
                    helper.setVisible(R.id.ll_tabs, true);
                    helper.setText(R.id.tv_tabone, tags.get(0).getTitle());
                    helper.setText(R.id.tv_tabtwo, tags.get(1).getTitle());
                    helper.setVisible(R.id.tv_tabone, true);
                    helper.setVisible(R.id.tv_tabtwo, true);
                    helper.setVisible(R.id.tv_tabthree, false);
                    break;
                case 3:
                    helper.setVisible(R.id.ll_tabs, true);
                    helper.setText(R.id.tv_tabone, tags.get(0).getTitle());
                    helper.setText(R.id.tv_tabtwo, tags.get(1).getTitle());
                    helper.setText(R.id.tv_tabthree, tags.get(2).getTitle());
                    helper.setVisible(R.id.tv_tabone, true);
                    helper.setVisible(R.id.tv_tabtwo, true);
                    helper.setVisible(R.id.tv_tabthree, true);
                    break;
                default:
                    break;
            }
        }
        tabs = new ArrayList<>();
        tabs = item.getTabs();

        // Same pattern with the names crossed: the tabs list drives ll_tags and its tv_tag views.
        if (tabs != null) {
            switch (tabs.size()) {
                case 0:
                    helper.setVisible(R.id.ll_tags, false);
                    break;
                case 1:
                    helper.setVisible(R.id.ll_tags, true);
                    helper.setText(R.id.tv_tagone, tabs.get(0).getTitle());
                    helper.setVisible(R.id.tv_tagone, true);
                    helper.setVisible(R.id.tv_tagtwo, false);
                    helper.setVisible(R.id.tv_tagthree, false);
                    break;
                case 2:
                    helper.setVisible(R.id.ll_tags, true);
                    helper.setText(R.id.tv_tagone, tabs.get(0).getTitle());
                    helper.setText(R.id.tv_tagtwo, tabs.get(1).getTitle());
                    helper.setVisible(R.id.tv_tagone, true);
                    helper.setVisible(R.id.tv_tagtwo, true);
                    helper.setVisible(R.id.tv_tagthree, false);
                    break;
                case 3:
                    helper.setVisible(R.id.ll_tags, true);
                    helper.setText(R.id.tv_tagone, tabs.get(0).getTitle());
                    helper.setText(R.id.tv_tagtwo, tabs.get(1).getTitle());
                    helper.setText(R.id.tv_tagthree, tabs.get(2).getTitle());
                    helper.setVisible(R.id.tv_tagone, true);
                    helper.setVisible(R.id.tv_tagtwo, true);
                    helper.setVisible(R.id.tv_tagthree, true);
                    break;
                default:
                    break;
            }
        }
        // An empty name still writes an empty text, so a recycled row drops the previous item's
        // name.
        if(!StringUtils.isEmpty(item.getGoods_name())) {
            helper.setText(R.id.tv_name, item.getGoods_name());
        } else {
            helper.setText(R.id.tv_name,"");
        }
        // Formats the price with %s, so 12.50 becomes ￥12.50.
        helper.setText(R.id.tv_price, String.format("￥%s",item.getShop_price()));
        ImageView imageView = helper.getView(R.id.iv_picture);
        // Plain image load with no rounding transform.
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), imageView, item.getOriginal_img_new());
    }
}
