/*
 * Binds each activity message to a recycled row: optional title, optional finish time, publish
 * time, description and an optional cover image. It then sets a row tap that reports the item's
 * title and message URL. BaseQuickAdapter calls convert once per bound position. The only field
 * this class adds is the tap listener, and the click handler created in convert reads it when the
 * tap happens.
 */
package com.telterex.dealer.adapter.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.SystemMessage;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.List;

//活动消息
public class ActivitvieMessageAdapter extends BaseQuickAdapter<SystemMessage.ListBean, BaseViewHolder> {

    /**
     * Layout and items go straight to BaseQuickAdapter; the layout must contain every view id that
     * convert looks up.
     */
    public ActivitvieMessageAdapter(@LayoutRes int layoutResId, @Nullable List<SystemMessage.ListBean> listBeans) {
        super(layoutResId, listBeans);
    }

    /**
     * Receives the tapped item's title and message_url as stored, so the title may be empty even
     * though the row hid it.
     */
    public interface OnItemChildClickListener {
        void lookDetails(String title, String message_url);
    }

    private OnItemChildClickListener onItemChildClickListener;

    /**
     * Replaces any earlier listener; because the tap handler reads this field at click time,
     * setting it after rows are bound still takes effect.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SystemMessage.ListBean listBean) {

        // Every optional view is shown or hidden explicitly because rows are reused: a view hidden
        // for an earlier item would otherwise stay hidden for this one.
        if (!StringUtils.isEmpty(listBean.getTitle())) {
            baseViewHolder.setText(R.id.title, listBean.getTitle());
            baseViewHolder.getView(R.id.title).setVisibility(View.VISIBLE);
        } else {
            TextView title = (TextView) baseViewHolder.getView(R.id.title);
            title.setVisibility(View.GONE);
        }
        //活动消息结束时间
        String end_time = listBean.getFinish_time();
        TextView viewById = (TextView) baseViewHolder.getView(R.id.end_time);
        // TextUtils.isEmpty treats null and "" alike, so a missing finish time hides the label
        // rather than leaving a blank line.
        if (TextUtils.isEmpty(end_time)) {
            viewById.setVisibility(View.GONE);
        } else {
            viewById.setVisibility(View.VISIBLE);
            viewById.setText(end_time);
        }
        //时间
        baseViewHolder.setText(R.id.time, listBean.getPublish_time());
        //描述文字
        baseViewHolder.setText(R.id.content, listBean.getDesc());

        //显示图片
        ImageView view = (ImageView) baseViewHolder.getView(R.id.image);
        if (StringUtils.isEmpty(listBean.getCover_pic())) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // The stored cover path goes through APPConfig.getBaseRequest before loading, and
            // GlideRoundTransform gives the picture its rounded corners.
            String co_img = APPConfig.getBaseRequest(listBean.getCover_pic());
            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), view, co_img, new GlideRoundTransform(mContext));
        }

        //查看详情
        TextView look_details = (TextView) baseViewHolder.getView(R.id.look_details);
        look_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        RelativeLayout parent = (RelativeLayout) baseViewHolder.getView(R.id.parent);
        // A fresh listener is set on each bind so the captured listBean is the item now in this
        // row, not one it showed earlier.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemChildClickListener.lookDetails(listBean.getTitle(), listBean.getMessage_url());
            }
        });


    }


}
