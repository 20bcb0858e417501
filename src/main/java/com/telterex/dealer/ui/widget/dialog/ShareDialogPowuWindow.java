/*
 * Shows a bottom sheet dialog that pages through share images in a banner and reports which share
 * option the user picked for the image on screen. The constructor keeps the image list. onCreate
 * builds the banner with ShareAdapter, whose CustomPageViewHolder loads each image and wires a
 * close icon on each page. onCreate also sends the four option views to onClick. onClick turns the
 * tapped view into a type code and passes it, with the banner's current index and that image's
 * URL, to the listener set through setonShreItemClickListener. The dialog does no sharing itself.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.azhon.appupdate.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.telterex.dealer.R;
import com.telterex.dealer.model.Icon;
import com.telterex.dealer.utils.GlideImageLoadUtils;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.ArrayList;

/**
 * 分享弹窗
 */
public class ShareDialogPowuWindow extends Dialog implements View.OnClickListener {
    /**
     * Used to convert the banner spacing from dp to pixels and for Glide.with when pages bind.
     */
    private Context mContext;
    private TextView wechatFriends, pengyouquan, downloadPictures, copyLink;
    private BannerViewPager homebanner;
    OnShreItemClickListener onShreItemClickListener;
    /**
     * Backs the banner pages, and onClick indexes it with the banner's current item, so the same
     * list must serve both.
     */
    private ArrayList<Icon.Img> share_image;

    public ShareDialogPowuWindow(Context context, ArrayList<Icon.Img> share_image) {
        super(context, R.style.CommonDialog);
        this.mContext = context;
        this.share_image = share_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_code);
        // Back key and outside taps are ignored, so the close icon on a banner page is the only
        // dismissal path shown here.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Anchors the window to the bottom edge at full width, with its height taken from the
        // content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        homebanner = findViewById(R.id.convenitenbanner);
        wechatFriends = findViewById(R.id.tv_weixin_haoyou);
        pengyouquan = findViewById(R.id.tv_pengyouquan);
        downloadPictures = findViewById(R.id.tv_download_pictures);
        copyLink = findViewById(R.id.tv_copy_link);
        // Page margin is 18 dp and reveal width 25 dp, both converted to pixels. Looping, autoplay
        // and the indicator are off, and onClick later uses getCurrentItem directly as an index
        // into share_image.
        homebanner.setPageStyle(8).setPageMargin(DensityUtil.dip2px(mContext, 18)).
                setRevealWidth(DensityUtil.dip2px(mContext, 25))
                .setCanLoop(false)
                .setAutoPlay(false)
                .setIndicatorVisibility(View.GONE)
                .setAdapter(new ShareAdapter())
                .create(share_image);

        wechatFriends.setOnClickListener(this);
        pengyouquan.setOnClickListener(this);
        downloadPictures.setOnClickListener(this);
        copyLink.setOnClickListener(this);

    }

    /**
     * Gives the banner the share_banner_item_image layout for every view type and leaves binding
     * to CustomPageViewHolder.
     */
    public class ShareAdapter extends BaseBannerAdapter<Icon.Img, CustomPageViewHolder> {


        @Override
        protected void onBind(CustomPageViewHolder holder, Icon.Img data, int position, int pageSize) {
            holder.bindData(data, position, pageSize);
        }

        @Override
        public CustomPageViewHolder createViewHolder(View itemView, int viewType) {
            return new CustomPageViewHolder(itemView);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.share_banner_item_image;
        }
    }

    /**
     * Holds one banner page: the image and a close icon.
     */
    public class CustomPageViewHolder extends BaseViewHolder<Icon.Img> {
        ImageView imageView, guanbi;

        public CustomPageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_item_convenbanner);
            guanbi = itemView.findViewById(R.id.iv_close);
        }

        @Override
        public void bindData(Icon.Img img, int position, int pageSize) {
            // Loads the page image as a bitmap from the Img's URL string through the shared Glide
            // helper, using the dialog's context.
            GlideImageLoadUtils.getInstance().displayImageAsBitmap(Glide.with(mContext), imageView, img.getImg());

            // Each page's close icon dismisses the whole dialog, not just that page, and a fresh
            // listener is attached on every bind.
            guanbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Type codes follow the interface: 1 WeChat friends, 2 Moments, 3 download, 4 copy link.
        // The same current index gives both the position and the image URL. With no image loaded
        // yet there is nothing to share, and the options do nothing.
        if (share_image.isEmpty()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_weixin_haoyou://微信
                if (onShreItemClickListener != null) {
                    onShreItemClickListener.itemClick(1, homebanner.getCurrentItem(), share_image.get(homebanner.getCurrentItem()).getImg());
                }
                break;
            case R.id.tv_pengyouquan://朋友圈
                if (onShreItemClickListener!=null){
                    onShreItemClickListener.itemClick(2, homebanner.getCurrentItem(), share_image.get(homebanner.getCurrentItem()).getImg());

                }
                break;
            case R.id.tv_download_pictures://下载图片
                if (onShreItemClickListener!=null){
                    onShreItemClickListener.itemClick(3, homebanner.getCurrentItem(), share_image.get(homebanner.getCurrentItem()).getImg());

                }
                break;
            case R.id.tv_copy_link://复制连接
                if (onShreItemClickListener!=null){
                    onShreItemClickListener.itemClick(4, homebanner.getCurrentItem(), share_image.get(homebanner.getCurrentItem()).getImg());

                }
                break;
        }
    }

    public interface OnShreItemClickListener
    {
        //1 微信好友 2：朋友圈 3下载图片 4复制链接
        void itemClick(int type, int current_position, String share_url);
    }

    /**
     * onClick reads this field at tap time, so the listener may be set before or after show. While
     * it is null, the options do nothing.
     */
    public void setonShreItemClickListener(OnShreItemClickListener onShreItemClickListener) {
        this.onShreItemClickListener = onShreItemClickListener;
    }
}
