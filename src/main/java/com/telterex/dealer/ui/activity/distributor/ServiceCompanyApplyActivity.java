/*
 * Runs the form for applying as a service company: a typed address, an uploaded license photo, an
 * uploaded contract photo and a ticked agreement box. Tapping a photo slot records which slot it
 * is in imageType and opens an image picker. The picked file goes to the presenter through its
 * shared requestMap and getVoucher, and the upload result comes back into GetVouCher, which stores
 * the returned URL for the slot named by imageType. Submission checks all four inputs, copies the
 * address and both URLs into requestMap and calls saveApply(). saveSuccess() then closes the
 * screen. imageType must be set before each pick, because the upload result carries no slot of its
 * own.
 */
package com.telterex.dealer.ui.activity.distributor;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.CheckPhone;
import com.telterex.dealer.persenter.user.ServcieCompanyPersenter;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.ui.widget.GlideEngine;
import com.telterex.dealer.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceCompanyApplyActivity extends BaseActivity<ServiceCompanyApplyActivity, ServcieCompanyPersenter> {
    PictureParameterStyle mPictureParameterStyle;
    /**
     * Same instance as the one createPresenter() hands to the base class, so anything written to
     * its requestMap here is what the presenter sends.
     */
    ServcieCompanyPersenter mPresenter;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_contract)
    ImageView ivContract;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    /**
     * Starts at 0, which matches no case in GetVouCher, so an upload result that arrives before
     * any slot was tapped is ignored. A value of 3 routes the result to the license slot and 4 to
     * the contract slot.
     */
    int imageType = 0;
    /**
     * An empty string means no photo has been uploaded yet, and submission blocks on it. These
     * URLs are set only by a successful upload in GetVouCher.
     */
    String contractImageUrl = "";
    String licenseImageUrl = "";

    private String userToken = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("服务公司申请");
        this.setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ServcieCompanyPersenter createPresenter() {
        // Created lazily, so repeated calls return one presenter instead of splitting requestMap
        // across instances.
        if (mPresenter == null) {
            mPresenter = new ServcieCompanyPersenter();
        }
        return mPresenter;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        // Paint.setFlags replaces the whole flag set, which also clears anti-aliasing, so the next
        // line turns anti-aliasing back on after the underline is applied.
        tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacy.getPaint().setAntiAlias(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_company_apply;
    }

    @OnClick({R.id.iv_license, R.id.iv_contract, R.id.tv_privacy, R.id.tv_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_license:
                // The slot is recorded before opening the picker because the slot is read only
                // later, when the upload result arrives in GetVouCher.
                imageType = 3;
                selectImage();
                break;
            case R.id.iv_contract:
                imageType = 4;
                selectImage();
                break;
            case R.id.tv_privacy:
                // The web screen reads the page title and URL from these two bundle keys.
                Bundle bundle = new Bundle();
                bundle.putString("title", "服务公司合作协议");
                bundle.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=112"));
                startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
                break;
            case R.id.tv_submission:
                // Checks run in a fixed order: address, license, contract, then agreement. The
                // first one that fails shows its message and returns before anything is put into
                // requestMap, so a blank address is reported even when both photos are missing.
                if (StringUtils.isEmpty(etAddress.getText().toString().trim())) {
                    normalToast("请输入具体地址");
                    return;
                }
                if (StringUtils.isEmpty(licenseImageUrl)) {
                    normalToast("请上传营业执照照片");
                    return;
                }
                if (StringUtils.isEmpty(contractImageUrl)) {
                    normalToast("请上传合同照片");
                    return;
                }
                if (!cbCheck.isChecked()) {
                    showFailedToast("请阅读并同意以下协议");
                    return;
                }
                // The address is trimmed again here, so surrounding spaces are not sent.
                mPresenter.requestMap.put("address", etAddress.getText().toString().trim());
                mPresenter.requestMap.put("business_license_img", licenseImageUrl);
                mPresenter.requestMap.put("contract_img", contractImageUrl);
                mPresenter.saveApply();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick is handled, so cancelling the picker leaves both URLs and
        // imageType as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only the first item's MIME type decides between "video" and "image". The picker
                // is limited to one item, so the list normally holds a single entry.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (PictureMimeType.isHasVideo(selectList.get(0).getMimeType())) {//是视频
                        mPresenter.requestMap.put("type", "video");
                    } else {
                        mPresenter.requestMap.put("type", "image");
                    }
                    // The count is sent as a decimal string, so one picked image becomes "1".
                    mPresenter.requestMap.put("num", selectList.size() + "");
                    mPresenter.getVoucher(selectList);
                    break;

                // A camera capture result takes the same path as a gallery pick.
                case PictureConfig.REQUEST_CAMERA:
                    // 图片选择结果回调
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    if (PictureMimeType.isHasVideo(selectList2.get(0).getMimeType())) {//是视频
                        mPresenter.requestMap.put("type", "video");
                    } else {
                        mPresenter.requestMap.put("type", "image");
                    }
                    mPresenter.requestMap.put("num", selectList2.size() + "");
                    mPresenter.getVoucher(selectList2);
                    break;
            }
        }
    }

    /**
     * Opens a picker limited to one image, with compression on. The result returns to
     * onActivityResult under CHOOSE_REQUEST.
     */
    private void selectImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll() 图片.ofImage() 视频.ofVideo() 音频.ofAudio()
                .maxVideoSelectNum(1)
                .setPictureStyle(mPictureParameterStyle)
                .maxSelectNum(1)// 最大图片选择数量 int
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .queryMaxFileSize(200)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void getWhiteStyle() {
        // Each call replaces the style object with a new one, which the picker receives through
        // setPictureStyle.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = true;
        // 相册文件夹选中圆点样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.mipmap.xiangce_close;
        // 标题文字颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.black);
        // 标题栏右侧文字颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.black);
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_fa);
        //已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 相册列表已完成色值(已完成 可点击色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表未完成色值(请选择 不可点击色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
    }

    /**
     * Clears the picker's cache files first, then acts only when the first result's state is 1. In
     * that case the returned message is stored as the URL for the slot in imageType and loaded
     * into that slot's image. Any other state leaves the URL unchanged, so a failed upload still
     * blocks submission.
     */
    public void GetVouCher(ArrayList<CheckPhone> mList) {
        PictureFileUtils.deleteAllCacheDirFile(this);
        if (mList.get(0).getState() == 1) {
            switch (imageType) {
                case 3:
                    licenseImageUrl = mList.get(0).getMsg();
                    GlideUtil.loadPhoto(mContext, ivLicense, licenseImageUrl);
                    break;
                case 4:
                    contractImageUrl = mList.get(0).getMsg();
                    GlideUtil.loadPhoto(mContext, ivContract, contractImageUrl);
                    break;
            }
        }
    }


    /**
     * Closing the form after the toast means a return here starts a fresh form, not one that still
     * has the submitted values.
     */
    public void saveSuccess() {
        showXToast("提交成功，请等待审核！");
        finish();
    }
}
