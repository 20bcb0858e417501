/*
 * Binds LookSee items into list rows, filling the name, a price prefixed with ￥ and a picture. It
 * also fills up to three titles from the item's tags list and up to three from its tabs list.
 * Every convert call stores the row's two title containers in fields and hides them, so
 * setVisiblit acts on whichever row was bound last. A tap on the row's parent view sends the
 * item's goods id to the listener registered with setParentOnClickClickListener.
 */
package com.telterex.dealer.adapter.shoppingcart;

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
import com.telterex.dealer.model.LookSee;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter whose layout must contain ll_tags, ll_tabs, the three tv_tab and three tv_tag views,
 * tv_name, tv_price, parent and iv_picture.
 */
public class GuessYouLike1Adapter extends BaseQuickAdapter<LookSee, BaseViewHolder> {
    /**
     * Receives the goods id of a tapped row; the click handler calls it without a null check, so
     * set it before rows can be tapped.
     */
    ParentOnClickClickListener parentOnClickClickListener;
    /**
     * Overwritten on every convert call, so they refer to the containers of the most recently
     * bound row, not to every row.
     */
    LinearLayout llTabs, llTags;

    public GuessYouLike1Adapter(int layoutResId, @Nullable List<LookSee> data) {
        super(layoutResId, data);
    }

    public void setParentOnClickClickListener(ParentOnClickClickListener parentOnClickClickListener) {
        this.parentOnClickClickListener = parentOnClickClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LookSee item) {
        List<LookSee.LookSeeTabs> tabs = new ArrayList<>();
        List<LookSee.LookSeeTags> tags = item.getTags();
        llTags = helper.getView(R.id.ll_tags);
        // Both containers are hidden at the start of each bind, and nothing later in convert makes
        // them visible again, so the titles written below stay inside hidden containers.
        llTags.setVisibility(View.GONE);
        llTabs = helper.getView(R.id.ll_tabs);
        llTabs.setVisibility(View.GONE);

        // The tags list fills the tv_tab views inside ll_tabs; a null list skips the block and
        // leaves those views as the recycled row had them.
        if (tags != null) {
            // For n from 1 to 3, the first n titles are written and exactly n views shown, e.g.
            // two tags set tv_tabone and tv_tabtwo and hide tv_tabthree; four or more tags fall to
            // default and change nothing.
            switch (tags.size()) {
                case 0:
                    helper.setVisible(R.id.ll_tabs, false);
                    break;
                case 1:
                    helper.setText(R.id.tv_tabone, tags.get(0).getTitle());
                    helper.setVisible(R.id.tv_tabone, true);
                    helper.setVisible(R.id.tv_tabtwo, false);
                    helper.setVisible(R.id.tv_tabthree, false);
                    break;
                case 2:
                    helper.setText(R.id.tv_tabone, tags.get(0).getTitle());
                    helper.setText(R.id.tv_tabtwo, tags.get(1).getTitle());
                    helper.setVisible(R.id.tv_tabone, true);
                    helper.setVisible(R.id.tv_tabtwo, true);
                    helper.setVisible(R.id.tv_tabthree, false);
                    break;
                case 3:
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

        // Mirrors the block above with the names crossed: the tabs list fills the tv_tag views
        // inside ll_tags, under the same per-count rules.
        if (tabs != null) {
            switch (tabs.size()) {
                case 0:
                    helper.setVisible(R.id.ll_tags, false);
                    break;
                case 1:
                    helper.setText(R.id.tv_tagone, tabs.get(0).getTitle());
                    helper.setVisible(R.id.tv_tagone, true);
                    helper.setVisible(R.id.tv_tagtwo, false);
                    helper.setVisible(R.id.tv_tagthree, false);
                    break;
                case 2:
                    helper.setText(R.id.tv_tagone, tabs.get(0).getTitle());
                    helper.setText(R.id.tv_tagtwo, tabs.get(1).getTitle());
                    helper.setVisible(R.id.tv_tagone, true);
                    helper.setVisible(R.id.tv_tagtwo, true);
                    helper.setVisible(R.id.tv_tagthree, false);
                    break;
                case 3:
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
        // An empty name clears the text rather than skipping the call, so a recycled row doesn't
        // keep the previous item's name.
        if (!StringUtils.isEmpty(item.getGoods_name())) {
            helper.setText(R.id.tv_name, item.getGoods_name());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        // The price is formatted with %s, so a value of 12.50 shows as ￥12.50, and a null
        // reference would show as ￥null.
        helper.setText(R.id.tv_price, String.format("￥%s", item.getShop_price()));
        LinearLayout linearLayout = helper.getView(R.id.parent);
        // The new listener replaces the one from the row's previous bind and captures this item,
        // so a tap reports this item's goods id.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentOnClickClickListener.onClick(item.getGoods_id());
            }
        });
        ImageView imageView = helper.getView(R.id.iv_picture);
        // Loads getOriginal_img_new through the shared loader with a GlideRoundTransform, unlike
        // the plain displayImage call in GuessYouLikeAdapter.
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), imageView, item.getOriginal_img_new(), new GlideRoundTransform(mContext));
    }

    /**
     * Hides only the two containers stored by the last convert call; calling it before any row is
     * bound dereferences null fields.
     */
    public void setVisiblit() {
        llTags.setVisibility(View.GONE);
        llTabs.setVisibility(View.GONE);
    }

    /**
     * Callback for a tap on a row's parent view; id is the tapped item's goods id.
     */
    public interface ParentOnClickClickListener {
        void onClick(String id);
    }
}
