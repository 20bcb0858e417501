/*
 * Collects a distributor application: name, ID number and phone typed into three fields, plus four
 * photos that are each picked from the gallery, uploaded through the presenter and shown once an
 * upload result arrives. A tap on one of the four image views records its slot in imageType and
 * opens a single-image picker. onActivityResult then hands the picked files to
 * mPresenter.getVoucher. GetVouCher takes an upload result and files the returned URL under the
 * slot imageType names at that moment. Submit checks every value in screen order, copies them into
 * the presenter's shared requestMap and calls saveApply. saveSuccess shows a toast and closes the
 * screen.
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
import com.telterex.dealer.persenter.user.DistributorPersenter;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.ui.widget.GlideEngine;
import com.telterex.dealer.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class DistributorApplyActivity extends BaseActivity<DistributorApplyActivity, DistributorPersenter> {

    /**
     * Created lazily by createPresenter, so repeated calls return one instance. Both the upload
     * step (onActivityResult) and the submit step write into its requestMap, so one map carries
     * the parameters for both requests.
     */
    DistributorPersenter mPresenter;

    @Override
    protected DistributorPersenter createPresenter() {
        if (mPresenter == null) {
            mPresenter = new DistributorPersenter();
        }
        return mPresenter;
    }

    @BindView(R.id.et_full_name)
    EditText etFullName;
    @BindView(R.id.et_number_id)
    EditText etNumberID;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_id)
    ImageView ivId;
    @BindView(R.id.iv_id_back)
    ImageView ivIdBack;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_contract)
    ImageView ivContract;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("经销商申请");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected void initView() {
        // setFlags replaces every paint flag, anti-aliasing included, with the underline flag
        // alone, which is why anti-aliasing is switched back on right after.
        tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacy.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * Each image view sets imageType before opening the picker, because the upload answer arrives
     * later and GetVouCher reads imageType only then. If the user taps another image before that,
     * the result is filed under the slot tapped last.
     */
    @OnClick({R.id.iv_id, R.id.iv_id_back, R.id.iv_license, R.id.tv_submission, R.id.iv_contract, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_id:
                imageType = 1;
                selectImage();
                break;
            case R.id.iv_id_back:
                imageType = 2;
                selectImage();
                break;
            case R.id.iv_license:
                imageType = 3;
                selectImage();
                break;
            case R.id.iv_contract:
                imageType = 4;
                selectImage();
                break;
            case R.id.tv_privacy:
                // The agreement page opens in the shared web activity with a title and a URL built
                // on APPConfig's request base plus a fixed article query.
                Bundle bundle = new Bundle();
                bundle.putString("title", "经销商协议");//标题
                bundle.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=106"));
                startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
                break;
            // Checks run in screen order and stop at the first gap, so only one toast shows, for
            // the earliest missing item. An empty check uses the trimmed text, as do the values
            // sent.
            case R.id.tv_submission:
                if (StringUtils.isEmpty(etFullName.getText().toString().trim())) {
                    normalToast("填写真实姓名");
                    return;
                }
                if (StringUtils.isEmpty(etNumberID.getText().toString().trim())) {
                    normalToast("填写身份证号");
                    return;
                }
                if (StringUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
                    normalToast("填写手机号码");
                    return;
                }
                if (StringUtils.isEmpty(idImageUrl)) {
                    normalToast("请上传身份证正面照片");
                    return;
                }
                if (StringUtils.isEmpty(idBackImageUrl)) {
                    normalToast("请上传身份证反面照片");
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
                // The agreement box is checked last, and only after all seven values are present;
                // it uses the failed-toast style rather than the normal one.
                if (!cbCheck.isChecked()) {
                    showFailedToast("请阅读并同意以下协议");
                    return;
                }

                // Keys are the request parameter names; the values are the same trimmed strings
                // the checks above tested, and the URLs are the ones returned by the uploads.
                mPresenter.requestMap.put("true_name",etFullName.getText().toString().trim());
                mPresenter.requestMap.put("id_card",etNumberID.getText().toString().trim());
                mPresenter.requestMap.put("mobile",etPhoneNumber.getText().toString().trim());
                mPresenter.requestMap.put("idcard_img",idImageUrl);
                mPresenter.requestMap.put("idcard_img_back",idBackImageUrl);
                mPresenter.requestMap.put("business_license_img",licenseImageUrl);
                mPresenter.requestMap.put("contract_img",contractImageUrl);

                mPresenter.saveApply();
                break;
        }
    }

    /**
     * Passed to the picker as its theme; getWhiteStyle fills it with the white colour scheme.
     */
    PictureParameterStyle mPictureParameterStyle;//初始化选择器颜色

    /**
     * Opens the gallery for images only, with at most one pick, compression on and a 200 maximum
     * file-size filter. The pick comes back through onActivityResult under CHOOSE_REQUEST.
     */
    private void selectImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxVideoSelectNum(1)
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .maxSelectNum(1)// 最大图片选择数量
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .queryMaxFileSize(200f)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Slot number: 1 ID front, 2 ID back, 3 licence, 4 contract. It stays 0 until an image is
     * tapped, and 0 matches no case in GetVouCher, so such a result is dropped.
     */
    int imageType = 0;
    /**
     * Empty until an upload for the slot succeeds; submit treats empty as missing.
     */
    String idImageUrl = "";
    String idBackImageUrl = "";
    String contractImageUrl = "";
    String licenseImageUrl = "";

    private String userToken = "";

    /**
     * Clears the picker's cache files first, whatever the outcome, and reads only the first list
     * element. State 1 means success, and msg then holds the URL. For example, imageType 2 with
     * state 1 sets idBackImageUrl and loads it into ivIdBack. Any other state leaves the slot and
     * its image unchanged.
     */
    public void GetVouCher(ArrayList<CheckPhone> list) {
        PictureFileUtils.deleteAllCacheDirFile(DistributorApplyActivity.this);
        if (list.get(0).getState() == 1) {
            switch (imageType) {
                case 1:
                    idImageUrl = list.get(0).getMsg();
                    GlideUtil.loadPhoto(mContext, ivId, idImageUrl);
                    break;
                case 2:
                    idBackImageUrl = list.get(0).getMsg();
                    GlideUtil.loadPhoto(mContext, ivIdBack, idBackImageUrl);
                    break;
                case 3:
                    licenseImageUrl = list.get(0).getMsg();
                    GlideUtil.loadPhoto(mContext, ivLicense, licenseImageUrl);
                    break;
                case 4:
                    contractImageUrl = list.get(0).getMsg();
                    GlideUtil.loadPhoto(mContext, ivContract, contractImageUrl);
                    break;
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick does nothing, so the slot keeps any earlier URL.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // The upload type follows only the first item's MIME type, and num is the item
                    // count as text; one picked photo gives type "image" and num "1".
                    if (PictureMimeType.isHasVideo(images.get(0).getMimeType())) {//选中视频时的操作
                        mPresenter.requestMap.put("type", "video");
                    } else {
                        mPresenter.requestMap.put("type", "image");
                    }
                    mPresenter.requestMap.put("num", images.size() + "");
                    mPresenter.getVoucher(images);
                    break;
                // A camera result takes the same upload path as a gallery pick.
                case PictureConfig.REQUEST_CAMERA:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (PictureMimeType.isHasVideo(selectList.get(0).getMimeType())) {//选中视频时的操作
                        mPresenter.requestMap.put("type", "video");
                    } else {
                        mPresenter.requestMap.put("type", "image");
                    }
                    mPresenter.requestMap.put("num", selectList.size() + "");
                    mPresenter.getVoucher(selectList);
                    break;
            }
        }
    }

    /**
     * 初始化为白色主题
     */
    private void getWhiteStyle() {
        // Builds a fresh style object on each call. It sets only icons and colours for the
        // picker's title bar, bottom bar, counters and preview screen.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = true;
        // 设置相册文件夹选中圆点样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 设置标题栏左边返回按钮图标
        mPictureParameterStyle.pictureLeftBackIcon = R.mipmap.xiangce_close;
        // 设置相册标题文字颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.black);
        // 设置相册右边按钮默认文字颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.black);
        // 设置相册底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_fa);
        // 设置相册已选数字背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;

        // 设置相册底部预览文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 设置相册底部未预览文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 设置相册底部已选完成文字颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 设置相册底部未选完成文字颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);

        // 设置外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        // 设置外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_white);
    }

    @Override
    public void initData() {
    }

    /**
     * Runs after the application is accepted: it shows the wait-for-review toast, then finish
     * closes the form.
     */
    public void saveSuccess() {
        showXToast("提交成功，请等待审核！");
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distributor_apply;
    }
}
