/*
 * Shows a banner of invite images and lets the user share, save or copy the link for the image on
 * screen. initData sets up the arrow behaviour and calls readRecommend on the presenter. Updata
 * takes a QrCodeLink, keeps it in qrCodeLink and fills the banner from its share images. The
 * header's right button calls UpDataShare, which opens a ShareDialogPowuWindow for the current
 * image and routes the chosen action to a WeChat share, a save to the pictures folder or a
 * clipboard copy. Saving passes through QRcodeActivityPermissionsDispatcher, which depends on
 * onRequestPermissionsResult forwarding results to it.
 */
package com.telterex.dealer.ui.activity.user;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mumu.alertdialog.MMAlertDialogUtils;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.inter.OnFileDownListener;
import com.telterex.dealer.model.Icon;
import com.telterex.dealer.model.QrCodeLink;
import com.telterex.dealer.persenter.user.QRcodePersenter;
import com.telterex.dealer.ui.widget.dialog.ShareDialogPowuWindow;
import com.telterex.dealer.utils.HttpDownFileUtils;
import com.telterex.dealer.utils.ImagesUtil;
import com.telterex.dealer.utils.MLUtils;
import com.telterex.dealer.utils.WeChatShareUtil;

import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 *  二维码
 */
@RuntimePermissions
public class QRcodeActivity extends BaseActivity<QRcodeActivity, QRcodePersenter> {
    @BindView(R.id.image_touxiang)
    ImageView image_touxiang;
    @BindView(R.id.banner_guide_content)
    BGABanner picture;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Set on the first createPresenter call and reused; initData calls readRecommend on it.
     */
    QRcodePersenter mpersenter;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * Read from the "level" extra in onCreate; null when the caller passed none.
     */
    private String  levle ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("邀请码");
        setImageHeaderRight(getResources().getDrawable(R.drawable.icon_share));
        setImmersionBarTextDark(frameHeaderLayout,true);

        levle= getIntent().getStringExtra("level");
    }

    /**
     * The right header image set in onCreate opens the share dialog for the current banner page.
     */
    @Override
    public void onRightTitlClick(View view) {

        UpDataShare();
    }
    @Override
    protected QRcodePersenter createPresenter() {
        if(mpersenter==null){
            mpersenter=new QRcodePersenter();
        }

        return mpersenter;
    }

    @Override
    protected void initView() {

        // The indicator is hidden in the layout (the served banner has no setter for it); ivLeft
        // and ivRight act as page arrows instead.

    }

    @Override
    public void initData() {

        // ivLeft is hidden up front to match the first page; ivRight is left as the layout has it
        // until a page change.
        ivLeft.setVisibility(View.GONE);
        picture.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // On each page change, the left arrow shows on every page but 0 and the right
                // arrow on every page but the last. For example, with 3 images, page 2 shows
                // ivLeft and hides ivRight. This reads qrCodeLink, so it expects Updata to have
                // set it.
                if (i==0){
                    ivLeft.setVisibility(View.GONE);
                }else {
                    ivLeft.setVisibility(View.VISIBLE);
                }
                if (i==qrCodeLink.getShare_image().size() -1){
                    ivRight.setVisibility(View.GONE);
                }else {
                    ivRight.setVisibility(View.VISIBLE);
                }

            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mpersenter.readRecommend();
    }
    /**
     * Null until Updata runs; UpDataShare and onViewClicked test it for null before reading it.
     */
    QrCodeLink  qrCodeLink;
    /**
     * Stores the data before filling the banner, because the page listener, the share dialog and
     * the arrow clicks all read qrCodeLink. Each banner item is inflated from banner_item_image,
     * and its image is loaded through Glide, as an animated GIF when the model's type is "gif" and
     * as a static image otherwise. The adapter is set before setData so it is in place when items
     * are filled.
     */
    public void Updata(QrCodeLink qrCodeLink1) {
          qrCodeLink=qrCodeLink1;

        picture.setAdapter(new BGABanner.Adapter<LinearLayout, Icon.Img>() {
            @Override
            public void fillBannerItem(BGABanner banner, LinearLayout itemView, Icon.Img model, int position) {
                ImageView iv =(ImageView)itemView.findViewById(R.id.image);

                if(model.getType().equals("gif")){
                    Glide.with(getBaseContext()).asGif().load(model.getImg()).into(iv);
                }else {
                    Glide.with(getBaseContext()).load(model.getImg()).into(iv);
                }

            }
        });
        picture.setData(R.layout.banner_item_image,qrCodeLink1.getShare_image(),null);

    }

    /**
     * A new dialog is built and stored here on every UpDataShare call.
     */
    ShareDialogPowuWindow sharepopuwindow;
    public void UpDataShare(){

        // The list holds at most one entry, the image on the banner's current page. It stays empty
        // when no data has arrived or the image list is empty, and the dialog is shown either way.
        ArrayList list =new ArrayList<>();
        if(qrCodeLink!=null){
            if(qrCodeLink.getShare_image().size()>0){
                list.add(qrCodeLink.getShare_image().get(picture.getCurrentItem()));
            }
        }


            sharepopuwindow =new ShareDialogPowuWindow(this,list);
            sharepopuwindow.setonShreItemClickListener(new ShareDialogPowuWindow.OnShreItemClickListener() {
                @Override
                public void itemClick(int type,int position,String url) {
                    // The dialog reports an action type. Types 1 and 2 share the image at url to
                    // WeChat, passing scene 0 or 1 to sharePic. Type 3 saves the image after a
                    // permission check, and type 4 copies the share link's URL to the clipboard.
                    switch (type){
                        case 1:// 微信好朋友
                            showLoading();
                            // preload fetches the bitmap with no view to draw into, so the
                            // listener is the only place the result is used. Loading is hidden on
                            // both success and failure, and the bitmap is compressed before it
                            // goes to WeChat.
                            Glide.with(QRcodeActivity.this)
                                    .asBitmap()
                                    .load(url)
                                    .listener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                            hideLoading();
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                            hideLoading();
                                            Bitmap bit=ImagesUtil.getInstance().compressImage(resource);
                                            WeChatShareUtil.getInstance(QRcodeActivity.this).sharePic(bit, 0);
                                            return false;
                                        }
                                    }).preload();
                               
                            break;
                        case 2:// 微信朋友圈
                            showLoading();
                            Glide.with(QRcodeActivity.this)
                                    .asBitmap()
                                    .load(url)
                                    .listener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                            hideLoading();
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                            hideLoading();
                                            // Unlike type 1, this branch checks isSupportWX first
                                            // and shows a toast when it is false. It returns true,
                                            // which tells Glide the resource was handled so the
                                            // preload target is not called.
                                            if (WeChatShareUtil.getInstance(QRcodeActivity.this).isSupportWX()) {
                                                Bitmap bit=ImagesUtil.getInstance().compressImage(resource);
                                                WeChatShareUtil.getInstance(QRcodeActivity.this).sharePic(bit, 1);
                                            } else {
                                                showXToast("手机上微信版本不支持分享到朋友圈");
                                            }

                                            return true;
                                        }
                                    }).preload();

                            break;
                        case 3:// 保存到相册
                            // The dispatcher calls ImageSola only once both storage permissions
                            // are held, either at once or after the user grants them.
                            QRcodeActivityPermissionsDispatcher.ImageSolaWithPermissionCheck(QRcodeActivity.this,url);
                            break;
                        case 4:// 复制

                            MLUtils.getInstance().copyValueToclipboard(QRcodeActivity.this,qrCodeLink.getShare_link().getUrl());
                            break;
                        default:
                            break;
                    }

                }
            });
            sharepopuwindow.show();

    }


    /**
     * Call only through ImageSolaWithPermissionCheck. Status code 1 is acted on, and then
     * message is the saved file's Uri; -1 (failed) hides loading and reports the failure.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void ImageSola(String url) {


        showLoading();
        // Downloads url into the public pictures directory. Codes other than 1 and -1, such as
        // progress reports, leave the loading indicator as it is.
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(url, this, Environment.DIRECTORY_PICTURES, new OnFileDownListener() {
            @Override
            public void onFileDownStatus(int code, Object message, int pro, long currentByte, long totalByte) {

                if(code ==1){
                    hideLoading();
                    Uri uri =(Uri)message;
                    //保存图片后发送广播通知更新数据库
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(uri);
                    sendBroadcast(intent);
                    showXToast("已保存到相册中");}
                else if(code ==-1){
                    hideLoading();
                    showXToast("保存失败");}
            }
        });
    }


    /**
     * Called by the dispatcher when storage permission is refused but the system may still ask
     * again.
     */
    @OnPermissionDenied({ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showDenied() {

        ToastUtils.showNormalMessage("无法获得相册和存储权限");

    }


    /**
     * Called when permission is refused and the system will no longer prompt. The dialog's second
     * button opens this app's details page in system settings, where the permissions can be turned
     * on by hand.
     */
    @OnNeverAskAgain({ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskAgain() {

        MMAlertDialogUtils.showDialog(this, "权限设置提示","应用权限被拒绝,为了不影响您的正常使用，请在 权限中开启相册和存储权限", "取消", "进入设置", false
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Forwarding to the dispatcher is what lets a pending save run after the user grants
     * permission; without it the grant is never acted on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        QRcodeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Does nothing before data arrives or when there are no images. Left steps back one page
     * unless on page 0, and right steps forward unless on the last page. For example, with 3
     * images, right on page 2 leaves the page unchanged.
     */
    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        if(qrCodeLink==null){
            return;
        }
            if(qrCodeLink.getShare_image().size()==0){
                return;
            }
        switch (view.getId()) {
            case R.id.iv_left:
                if (picture.getCurrentItem()!=0){
                    picture.setCurrentItem(picture.getCurrentItem()-1);
                }

                break;
            case R.id.iv_right:
                if (picture.getCurrentItem()<qrCodeLink.getShare_image().size() -1){
                    picture.setCurrentItem(picture.getCurrentItem()+1);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }
}
