/*
 * Builds a full-height share sheet for a school article: a preview card with the cover, title,
 * subtitle, recommending member and QR code, plus a row of share targets. The constructor stores
 * the bean and the context and then calls init, which fills the card. The bean must therefore
 * carry non-null cover and qrcode entries, and the context must be an Activity, because both init
 * and the copy-link case cast it. Picture shares snapshot the llImg card into a bitmap. Link
 * shares send the article's share link, using the cover downloaded from its URL as the thumbnail.
 * onClick closes the popup after every click.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.inter.OnFileDownListener;
import com.telterex.dealer.inter.OnPictureToalbumListener;
import com.telterex.dealer.model.SchoolArticleShareBean;
import com.telterex.dealer.utils.GlideImageLoadUtils;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.HttpDownFileUtils;
import com.telterex.dealer.utils.ImagesUtil;
import com.telterex.dealer.utils.MLUtils;
import com.telterex.dealer.utils.ScreentUtil;
import com.telterex.dealer.utils.Utils;
import com.telterex.dealer.utils.WeChatShareUtil;

import dream.style.club.com.My;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShareArticlePowuWindow implements View.OnClickListener {
    private Context mContext;
    private View drowView;
    private PopupWindow popupWindow;
    private ImageView codePicture;
    /**
     * The anchor is held weakly and read only when the popup is shown.
     */
    private WeakReference<View>viewWeakReference;
    View view;
    Bitmap bitmap;
    /**
     * The card that is snapshotted for picture shares and for saving to the album.
     */
    private LinearLayout llImg;
    private SchoolArticleShareBean shareBeen;
    String picture_url,QR_url;
    private String TAG=ShareArticlePowuWindow.class.getSimpleName();
    int position;
    public ShareArticlePowuWindow(Context context, View layoutView, SchoolArticleShareBean shareBeen){
        this.shareBeen=shareBeen;
        mContext=context;
        this.position = position;
        viewWeakReference=new WeakReference<View>(layoutView);
        init();
    }
    private ImageView logo_icon;
    public void init(){
        //加载布局
        view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.pupowindow_share_article, null, false);
        RelativeLayout popLayout=view.findViewById(R.id.parent);
        // When a navigation bar is present, the root gets bottom padding equal to its height, so
        // the share row stays clear of the bar in this full-height window.
        if(My.screen.checkDeviceHasNavigationBar(mContext)){
            popLayout.setPadding(0,0,0, ScreentUtil.getInstance().getNavigationBarHeight(mContext));
        }
        RelativeLayout goodLayout=view.findViewById(R.id.good_view);
        ImageView closeTextView=view.findViewById(R.id.close);
        ImageView sharePicture=view.findViewById(R.id.share_picture);
        TextView wordsContent=view.findViewById(R.id.words_content);
        TextView recommender=view.findViewById(R.id.recommender);
        codePicture=view.findViewById(R.id.code_picture);
        logo_icon=view.findViewById(R.id.logo_icon);
        TextView tv_desc=(TextView)view.findViewById(R.id.tv_desc);
        llImg=view.findViewById(R.id.ll_img);
        LinearLayout wechatFriends=view.findViewById(R.id.wechat_friends);
        LinearLayout pengyouquan=view.findViewById(R.id.pengyouquan);
        LinearLayout qqFriend=view.findViewById(R.id.qq_friend);
        LinearLayout downloadPictures=view.findViewById(R.id.download_pictures);
        LinearLayout weixinHaoyou=view.findViewById(R.id.weixin_haoyou);
        LinearLayout weixinPengyouquan=view.findViewById(R.id.weixin_pengyouquan);
        LinearLayout zhifubHaoyou=view.findViewById(R.id.zhifub_haoyou);
        LinearLayout copyLinker=view.findViewById(R.id.copy_link);

        goodLayout.setVisibility(View.VISIBLE);//普通分享
        logo_icon.setVisibility(View.VISIBLE);
        picture_url=shareBeen.getCover().getImg();
        QR_url=shareBeen.getQrcode().getImg();

        wordsContent.setText(StringUtils.isEmptyValue(shareBeen.getTitle()));
        // The member id is formatted into the fixed recommendation sentence; any value, including
        // null, is inserted as text by String.format.
        recommender.setText(String.format("会员%s向你推荐", shareBeen.getUser_id()));
        tv_desc.setText(StringUtils.isEmptyValue(shareBeen.getSubtitle()));
        // logo_icon ends up hidden, overriding the VISIBLE set a few lines above.
        logo_icon.setVisibility(View.GONE);
        // The cover is loaded with rounded top corners of 3 dp, converted to pixels. The QR code
        // is loaded plainly.
        GlideUtil.loadRoundCircleTopImage(mContext,sharePicture,picture_url, Utils.dp2px(mContext,3));
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), codePicture, QR_url);
        //设置点击监听
        wechatFriends.setOnClickListener(this);
        pengyouquan.setOnClickListener(this);
        qqFriend.setOnClickListener(this);
        downloadPictures.setOnClickListener(this);
        weixinHaoyou.setOnClickListener(this);
        weixinPengyouquan.setOnClickListener(this);
        zhifubHaoyou.setOnClickListener(this);
        copyLinker.setOnClickListener(this);
        closeTextView.setOnClickListener(this);
        MLUtils.getInstance().getSmallBitmap(QR_url);

        //构建PopWindow
        popupWindow = new PopupWindow(view,WindowManager.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);// 设置动画
        if(Build.VERSION.SDK_INT>21) {
            popupWindow.setClippingEnabled(false);
        }
        // A touch that reaches the root view closes the popup while it is shown, and returning
        // false leaves the event unconsumed. Views with click listeners take their own touches, so
        // those touches never reach this listener.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(view!=null&&view.isShown()){
                    popupWindow.dismiss();
                }

                return false;
            }
        });
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));// 响应返回键必须的语句
    }
    public void showPowuWindow(){
        // Toggles the popup: a showing popup is closed, otherwise it is shown at the bottom of the
        // weakly held anchor.
        if (popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }else {
            popupWindow.showAtLocation(viewWeakReference.get(),Gravity.BOTTOM,0,0);
        }
    }

    @Override
    public void onClick(View v) {
        // Every case reaches the dismiss after the switch, so any click closes the popup, even
        // where a case has already dismissed it.
        switch (v.getId()){
            case R.id.wechat_friends://微信好友图片分享
                // Snapshots the preview card, compresses it and shares it as a picture with 0.
                // Unlike the moments case, this one makes no WeChat support check first.
                Bitmap bitmap1= ImagesUtil.getInstance().getBitmapFromView(llImg);

                Bitmap imageurl = ImagesUtil.getInstance().compressImage(bitmap1);

                WeChatShareUtil.getInstance(mContext).sharePic( imageurl,0);
                popupWindow.dismiss();
                break;
            case R.id.pengyouquan://朋友圈分享
                // When WeChat is supported, shares the uncompressed card snapshot with 1;
                // otherwise shows a toast.
                if(WeChatShareUtil.getInstance(mContext).isSupportWX()){
                    Bitmap bitmap= ImagesUtil.getInstance().getBitmapFromView(llImg);
WeChatShareUtil.getInstance(mContext).sharePic(bitmap,1);
                }else{
                    Toast.makeText(mContext, "手机上微信版本不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
                }
                popupWindow.dismiss();
                break;
            case R.id.qq_friend://qq分享

                break;
            case R.id.download_pictures://保存图片
                // Uses createBitmapFromView rather than getBitmapFromView. The callback shows a
                // toast and logs the path of the saved Uri.
                Bitmap viewBitmap = ImagesUtil.getInstance().createBitmapFromView(llImg);
                ImagesUtil.getInstance().addPictureToAlbum(mContext, viewBitmap, new OnPictureToalbumListener() {
                    @Override
                    public void onPictureToalbum(Uri uri) {
                        ToastUtils.showNormalMessage("下载成功");
                        Log.e(TAG,uri.getPath());
                    }
                });
                break;
            case R.id.weixin_haoyou://微信好友
                // When position is 1, the link is shared with no thumbnail. Otherwise the cover
                // image is downloaded to the public Pictures directory and used as the thumbnail
                // once the download reports success.
                if(position==1){

                    Bitmap bitmap3= ImagesUtil.getInstance().getBitmapFromView(llImg);
                    ImagesUtil.getInstance().compressImage(bitmap3);
                    WeChatShareUtil.getInstance(mContext).shareUrl(shareBeen.getShare_link(),
                            shareBeen.getTitle() ,null, shareBeen.getSubtitle(),
                            0);
                }else{
                    HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(shareBeen.getCover().getImg(), mContext, Environment.DIRECTORY_PICTURES, new OnFileDownListener() {
                        @Override
                        public void onFileDownStatus(int state, Object downFileResult, int progress, long updateSize, long totle) {
                            // Only state 1 leads to a share. State -1 (failed) shows a toast;
                            // every other state reported by the download is ignored.
                            if(state==1){
                                Uri uri=(Uri)downFileResult;
                                List<String> imageurl=new ArrayList<>();
                                imageurl.add(uri.getPath());
                                // The downloaded file is read back through the content resolver by
                                // its Uri, then decoded, compressed and passed as the thumbnail.
                                // The stream is closed by try-with-resources. An IOException is
                                // only printed, so nothing is shared and no toast appears.
                                try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
                                    Bitmap thumb = ImagesUtil.getInstance().compressImage(BitmapFactory.decodeStream(in));
                                    WeChatShareUtil.getInstance(mContext).shareUrl(shareBeen.getShare_link(),
                                            shareBeen.getTitle() ,thumb, shareBeen.getSubtitle(),
                                            0);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }else if(state==-1){
                                ToastUtils.showNormalMessage("分享失败");
                            }
                        }
                    });
                }
                break;
            case R.id.weixin_pengyouquan://微信朋友圈
                // The WeChat support check guards both branches; without support, only the toast
                // below runs.
                if (WeChatShareUtil.getInstance(mContext).isSupportWX()) {
                    if(position==1) {
                        Bitmap bitmap2= ImagesUtil.getInstance().getBitmapFromView(llImg);
                        ImagesUtil.getInstance().compressImage(bitmap2);
                        WeChatShareUtil.getInstance(mContext).shareUrl(shareBeen.getShare_link(),
                                shareBeen.getTitle() ,null, shareBeen.getSubtitle(),
                                1);
                    }else{
                        // Mirrors the friends link share but passes 1 and downloads from
                        // picture_url, which init filled from the same cover image.
                        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(picture_url, mContext, Environment.DIRECTORY_PICTURES, new OnFileDownListener() {
                            @Override
                            public void onFileDownStatus(int state, Object downFileResult, int progress, long updateSize, long totle) {
                                if(state==1){
                                    Uri uri=(Uri)downFileResult;

                                    try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
                                        Bitmap bitmapUrl = BitmapFactory.decodeStream(in);
                                        Bitmap bitmap1= ImagesUtil.getInstance().compressImage(bitmapUrl);

                                        WeChatShareUtil.getInstance(mContext).shareUrl(shareBeen.getShare_link(),
                                                shareBeen.getTitle() ,bitmap1, shareBeen.getSubtitle(),
                                                1);

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }


                                }else if(state==-1){
                                    ToastUtils.showNormalMessage("分享失败");
                                }
                            }
                        });
                    }

                } else {
                    Toast.makeText(mContext, "手机上微信版本不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
                }
                popupWindow.dismiss();
                break;
            case R.id.zhifub_haoyou://支付宝分享

                break;
            case R.id.copy_link://复制链接
                // Casts mContext to Activity, as init does, and copies the article's share link to
                // the clipboard.
                MLUtils.getInstance().copyValueToclipboard((Activity) mContext,shareBeen.getShare_link());

                break;
            case R.id.close://关闭
                popupWindow.dismiss();
                break;
        }
        popupWindow.dismiss();
    }
}
