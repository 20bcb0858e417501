/*
 * Binds each goods entry into one item_icon_goods row: its name, its price with a yuan sign in
 * front, a picture loaded through GlideUtil with the top corners rounded, and two optional label
 * rows. The base adapter calls convert for every row it binds, so any view state must be set on
 * each branch, or a recycled row keeps what an earlier item left. Tabs drive the lower label row
 * and tags drive the top row, each decided on its own.
 */
package com.telterex.dealer.adapter.youxuan;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.model.IconGoodsBean;
import com.telterex.dealer.utils.GlideUtil;

public class IconGoodsAdapter extends BaseQuickAdapter<IconGoodsBean.GoodsListBean, BaseViewHolder>{

    public IconGoodsAdapter() {
        super(R.layout.item_icon_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconGoodsBean.GoodsListBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        tvName.setText(item.getGoods_name());
        helper.setText(R.id.tv_price, "¥" + item.getExchange_price());
        ImageView ivPic = (ImageView) helper.getView(R.id.iv_picture);
        GlideUtil.loadRoundCircleTopImage(mContext, ivPic, item.getOriginal_img_new(),  8);
        //标签赋值
        if(item.getTabs() != null){
            // Only one or two tabs are shown, and tv_tagthree is always hidden; a list of zero, or
            // of three or more, tabs hides the whole ll_tags row, the same as a null list.
            if(item.getTabs().size() == 2){
                helper.setVisible(R.id.ll_tags, true);
                helper.setVisible(R.id.tv_tagone, true);
                helper.setVisible(R.id.tv_tagtwo, true);
                helper.setVisible(R.id.tv_tagthree, false);
                helper.setText(R.id.tv_tagone, item.getTabs().get(0).getTitle());
                helper.setText(R.id.tv_tagtwo, item.getTabs().get(1).getTitle());
            }else if(item.getTabs().size() == 1){
                helper.setVisible(R.id.ll_tags, true);
                helper.setVisible(R.id.tv_tagone, true);
                helper.setVisible(R.id.tv_tagtwo, false);
                helper.setVisible(R.id.tv_tagthree, false);
                helper.setText(R.id.tv_tagone, item.getTabs().get(0).getTitle());
            }else{
                helper.setVisible(R.id.ll_tags, false);
            }
        }else{
            helper.setVisible(R.id.ll_tags, false);
        }
        //top标签
        if(item.getTags() != null){
            if(item.getTags().size() > 0){
                // Both top labels are hidden first so a recycled row starts clean; a tag whose
                // type is neither "activity" nor "promotion" shows nothing, so a list of only such
                // tags leaves ll_tabs visible but empty.
                helper.setVisible(R.id.ll_tabs, true);
                helper.setVisible(R.id.tv_tabone, false);
                helper.setVisible(R.id.tv_tabtwo, false);
                // When several tags share a type, the later one overwrites the text, e.g. activity
                // "A", promotion "P", activity "B" shows "B" and "P".
                for (int i = 0; i < item.getTags().size(); i++) {
                    if("activity".equals(item.getTags().get(i).getType())){
                        helper.setVisible(R.id.tv_tabone, true);
                        helper.setText(R.id.tv_tabone, item.getTags().get(i).getTitle());
                    }
                    if("promotion".equals(item.getTags().get(i).getType())){
                        helper.setVisible(R.id.tv_tabtwo, true);
                        helper.setText(R.id.tv_tabtwo, item.getTags().get(i).getTitle());
                    }
                }
            }else{
                helper.setVisible(R.id.ll_tabs, false);
            }
        }
    }
}
