/*
 * Builds a full-screen popup that rises from the bottom and shows a share card: a picture and a QR
 * image, plus price, recommender and text when position is 1. It routes taps on the card's buttons
 * to image capture, compression, download, album and share helpers. Both constructors store their
 * inputs, keep the anchor view only through a WeakReference, and call init. init inflates the
 * layout, fills the views, registers this object as the click listener and creates the PopupWindow
 * that showPowuWindow toggles. The context must be an Activity, because init and the copy-link
 * branch cast it to one.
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
import android.view.ViewGroup;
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
import com.telterex.dealer.model.ShareBeen;
import com.telterex.dealer.utils.GlideImageLoadUtils;
import com.telterex.dealer.utils.HttpDownFileUtils;
import com.telterex.dealer.utils.ImagesUtil;
import com.telterex.dealer.utils.MLUtils;
import com.telterex.dealer.utils.ScreentUtil;
import com.telterex.dealer.utils.WeChatShareUtil;

import dream.style.club.com.My;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShareBottomPowuWindow implements View.OnClickListener {
    private PopupWindow popupWindow;
    private Context mContext;
    private ShareBeen shareBeen;
    private ImageView codePicture;
    private View drowView;
    View view;
    private String TAG = ShareBottomPowuWindow.class.getSimpleName();
    /**
     * Only showPowuWindow reads this reference, as the anchor for showAtLocation, so the popup
     * object does not hold a strong reference to the anchor view.
     */
    private WeakReference<View> viewWeakReference;
    Bitmap bitmap;
    private LinearLayout llImg;
    private ImageView logo_icon;
    /**
     * The second constructor sets these fields. When position is 1, init overwrites both with
     * shareBeen's picture and QR image, so the values passed in only take effect for other
     * positions.
     */
    String picture_url, QR_url;


    /**
     * A value of 1 selects the product layout in init and the direct link-share paths in onClick.
     * Any other value hides good_view and downloads shareBeen's image before sharing.
     */
    int position;


    /**
     * This constructor leaves picture_url and QR_url null unless position is 1, in which case init
     * fills them from shareBeen.
     */
    public ShareBottomPowuWindow(Context mContext, View drowView, ShareBeen shareBeen, int position) {
        this.shareBeen = shareBeen;
        this.mContext = mContext;
        this.position = position;
        viewWeakReference = new WeakReference<>(drowView);
        init();
    }


    public ShareBottomPowuWindow(Context mContext, View drowView, ShareBeen shareBeen, int position, String picture_url, String QR_url) {
        this.shareBeen = shareBeen;
        this.mContext = mContext;
        this.position = position;
        this.picture_url = picture_url;
        this.QR_url = QR_url;
        viewWeakReference = new WeakReference<>(drowView);
        init();
    }


    /**
     * Must finish before showPowuWindow or onClick runs, since both use popupWindow. Each
     * constructor calls it as its last step.
     */
    public void init() {
        view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.pupowindow_share_code, null, false);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        // Pads the bottom by the navigation bar height when one exists, because the popup is sized
        // to the real screen height below and its content would otherwise sit under the bar.
        if (My.screen.checkDeviceHasNavigationBar(mContext)) {
            parent.setPadding(0, 0, 0, ScreentUtil.getInstance().getNavigationBarHeight(mContext));
        }
        RelativeLayout good_view = (RelativeLayout) view.findViewById(R.id.good_view);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        ImageView shareCoede_icon = (ImageView) view.findViewById(R.id.share_picture);
        codePicture = (ImageView) view.findViewById(R.id.code_picture);
        logo_icon = (ImageView) view.findViewById(R.id.logo_icon);
        TextView price = (TextView) view.findViewById(R.id.price);
        TextView recommender = (TextView) view.findViewById(R.id.recommender);
        TextView original_price = (TextView) view.findViewById(R.id.original_price);
        TextView words_content = (TextView) view.findViewById(R.id.words_content);
        llImg = (LinearLayout) view.findViewById(R.id.ll_img);
        LinearLayout wechat_friends = (LinearLayout) view.findViewById(R.id.wechat_friends);
        LinearLayout pengyouquan = (LinearLayout) view.findViewById(R.id.pengyouquan);
        LinearLayout qq_friend = (LinearLayout) view.findViewById(R.id.qq_friend);
        LinearLayout download_pictures = (LinearLayout) view.findViewById(R.id.download_pictures);
        LinearLayout weixin_haoyou = (LinearLayout) view.findViewById(R.id.weixin_haoyou);
        LinearLayout weixin_pengyouquan = (LinearLayout) view.findViewById(R.id.weixin_pengyouquan);
        LinearLayout zhifub_haoyou = (LinearLayout) view.findViewById(R.id.zhifub_haoyou);
        LinearLayout copy_link = (LinearLayout) view.findViewById(R.id.copy_link);
        // In the product layout, good_view is shown and both image URLs come from shareBeen. In
        // the other layout, good_view is hidden. The logo stays hidden in both cases.
        if (position == 1) {
            good_view.setVisibility(View.VISIBLE);
            logo_icon.setVisibility(View.GONE);
            picture_url = shareBeen.getPicture();
            QR_url = shareBeen.getQr_image();
            String price_string = String.format("¥%s", shareBeen.getOriginal_price());
            words_content.setText(StringUtils.isEmptyValue(shareBeen.getWords_content()));
            // Inserts the member number into the template, so a member number of 1234 gives
            // "会员1234向你推荐".
            recommender.setText(String.format("会员%s向你推荐", shareBeen.getMember_number()));
            original_price.setText(StringUtils.isEmptyValue(String.format("¥%s", shareBeen.getPrice())));
            price.setText(price_string);
        } else {
            good_view.setVisibility(View.GONE);
            logo_icon.setVisibility(View.GONE);
        }
        // Loads the card picture and the QR code through Glide. The share buttons later capture
        // llImg, so what they send is whatever these views show at tap time.
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), shareCoede_icon, picture_url);
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), codePicture, QR_url);

        wechat_friends.setOnClickListener(this);
        pengyouquan.setOnClickListener(this);
        qq_friend.setOnClickListener(this);
        download_pictures.setOnClickListener(this);
        weixin_haoyou.setOnClickListener(this);
        weixin_pengyouquan.setOnClickListener(this);
        zhifub_haoyou.setOnClickListener(this);
        copy_link.setOnClickListener(this);
        close.setOnClickListener(this);
        MLUtils.getInstance().getSmallBitmap(QR_url);
        // Width fills the parent and height is the device's real screen height. The last argument
        // makes the window focusable, so it takes input focus while shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        if (Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);//若不加忽略上次全屏效果，则无法遮住状态栏
        }
        // Touches that no child view consumes, such as a tap on the empty backdrop, dismiss the
        // popup. Returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (view != null && view.isShown()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));
    }


    /**
     * Works as a toggle: a call while the popup is showing closes it, and otherwise it opens at
     * the bottom of the anchor's window.
     */
    public void showPowuWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(viewWeakReference.get(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        // Every case ends with break and then reaches the dismiss call after the switch. The popup
        // therefore closes after any tap, including download and copy link, before their async
        // callbacks may have run.
        switch (view.getId()) {
            case R.id.close:
                popupWindow.dismiss();
                break;
            case R.id.wechat_friends://微信好友
                // Renders llImg into a bitmap, compresses it and shares it as an image. The second
                // argument is 0 here and 1 in the moments branch below.
                Bitmap bitmap1 = ImagesUtil.getInstance().getBitmapFromView(llImg);
                Bitmap bitmap11 = ImagesUtil.getInstance().compressImage(bitmap1);
                WeChatShareUtil.getInstance(mContext).sharePic(bitmap11, 0);
                popupWindow.dismiss();
                break;
            case R.id.qq_friend://QQ好友
                break;
            case R.id.pengyouquan://朋友圈
                // The moments share runs only if WeChatShareUtil reports support. Otherwise a
                // short toast explains that sharing to moments is not supported.
                if (WeChatShareUtil.getInstance(mContext).isSupportWX()) {
                    Bitmap bitmap = ImagesUtil.getInstance().getBitmapFromView(llImg);
                    WeChatShareUtil.getInstance(mContext).sharePic(bitmap, 1);
                } else {
                    Toast.makeText(mContext, "手机上微信版本不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
                }
                popupWindow.dismiss();
                break;
            case R.id.download_pictures://下载图片到相册
                // Saves the rendered card to the album. The listener runs with the saved Uri,
                // shows a success toast and logs the Uri path under TAG.
                Bitmap bitmap = ImagesUtil.getInstance().getBitmapFromView(llImg);
                ImagesUtil.getInstance().addPictureToAlbum(mContext, bitmap, new OnPictureToalbumListener() {
                    @Override
                    public void onPictureToalbum(Uri uri) {
                        ToastUtils.showNormalMessage("下载成功");
                        Log.e(TAG, uri.getPath());
                    }
                });
                break;
            case R.id.weixin_haoyou://微信好友
                // The product layout shares shareBeen's url, title and content as a link, with a
                // null thumbnail and scene 0.
                if (position == 1) {//商品预览
                    Bitmap bitmap2 = ImagesUtil.getInstance().getBitmapFromView(llImg);
                    Bitmap bitmap5 = ImagesUtil.getInstance().compressImage(bitmap2);
                    WeChatShareUtil.getInstance(mContext).shareUrl(shareBeen.getUrl(), shareBeen.getTitle(), null, shareBeen.getContent(), 0);
                } else {//店铺预览
                    // The store layout first downloads shareBeen's image into the public Pictures
                    // directory and shares the link only when the callback reports tag 1. A tag of
                    // -1 shows a failure toast, and any other tag is ignored.
                    HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(shareBeen.getImage(), mContext, Environment.DIRECTORY_PICTURES, new OnFileDownListener() {
                        @Override
                        public void onFileDownStatus(int tag, Object data, int progress, long done, long total) {
                            // 1 means the download finished successfully
                            if (tag == 1) {
                                Uri uri = (Uri) data;
                                List<String> shareImagePathList = new ArrayList<>();
                                shareImagePathList.add(uri.getPath());
                                WeChatShareUtil.getInstance(mContext).shareUrl(shareBeen.getUrl(), shareBeen.getTitle(), null, shareBeen.getContent(), 0);
                            } else if (tag == -1) {
                                ToastUtils.showNormalMessage("分享失败");
                            }
                        }
                    });
                }
                break;
            case R.id.weixin_pengyouquan://微信朋友圈
                // Same split as the branch above, but with scene 1. In the store layout, the
                // downloaded image becomes the link thumbnail.
                if (WeChatShareUtil.getInstance(mContext).isSupportWX()) {
                    if (position == 1) {//商品预览
                        Bitmap bitmap2 = ImagesUtil.getInstance().getBitmapFromView(llImg);
                        Bitmap bitmap5 = ImagesUtil.getInstance().compressImage(bitmap2);
                        WeChatShareUtil.getInstance(mContext).shareUrl(shareBeen.getUrl(), shareBeen.getTitle(), null, shareBeen.getContent(), 1);
                    } else {//店铺预览
                        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(shareBeen.getImage(), mContext, Environment.DIRECTORY_PICTURES, new OnFileDownListener() {
                            @Override
                            public void onFileDownStatus(int tag, Object data, int progress, long done, long total) {
                                if (tag == 1) {
                                    Uri uri = (Uri) data;
                                    // try-with-resources closes the stream after decoding. If
                                    // opening or reading the Uri throws IOException, the stack
                                    // trace is printed and nothing is shared.
                                    try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
                                        Bitmap fileBitmap = BitmapFactory.decodeStream(in);
                                        // Compresses the decoded file before passing it as the
                                        // thumbnail for the link share.
                                        Bitmap compress_fileBitmap = ImagesUtil.getInstance().compressImage(fileBitmap);
                                        WeChatShareUtil.getInstance(mContext).shareUrl(shareBeen.getUrl(), shareBeen.getTitle(), compress_fileBitmap, shareBeen.getContent(), 1);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } else if (tag == -1) {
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
            case R.id.zhifub_haoyou:
                break;
            case R.id.copy_link://复制连接
                // Copies shareBeen's url to the clipboard through the Activity cast of the
                // context.
                MLUtils.getInstance().copyValueToclipboard((Activity) mContext, shareBeen.getUrl());
                break;
        }
        popupWindow.dismiss();
    }

}
