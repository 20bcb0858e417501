/*
 * Profile screen showing the logged-in user's avatar, level name, sex, birthday, mobile, id, real
 * name and ID number. From here the user can pick a new avatar from the gallery, or go on to
 * change or bind a mobile number. initData calls the presenter's readRecommend, while onResume
 * fills the fields from the stored login user, so they are redrawn each time the screen comes back
 * into view, for example after returning from the phone screens. A picked image's content URI goes
 * to the presenter's UpImage.
 */
package com.telterex.dealer.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.user.InformationPersenter;
import com.telterex.dealer.ui.widget.glidetransform.GlideCircleTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

/**
 * 个人信息：头像（可从相册更换上传）、会员等级、性别、生日、手机号、会员ID、真实姓名、身份证号
 */
public class InformationPersonActivity extends BaseActivity<InformationPersonActivity, InformationPersenter> implements View.OnClickListener {

    /**
     * Request code that ties the gallery pick started in onClick to the check in onActivityResult;
     * results with any other code are ignored there.
     */
    private static final int REQUEST_CODE_PHOTO = 1001;
    @BindView(R.id.iv_head_portrait)
    public ImageView ivHeadPortrait;
    @BindView(R.id.ll_head_portrait)
    LinearLayout llHeadPortrait;
    @BindView(R.id.ll_vip)
    RelativeLayout llVip;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_sex_male)
    RadioButton rbSexMale;
    @BindView(R.id.rb_sex_female)
    RadioButton rbSexFemale;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_phone_number_modify)
    TextView tvPhoneNumberModify;
    @BindView(R.id.tv_bind_phone_number)
    TextView tvBindPhoneNumber;
    @BindView(R.id.tv_member_id)
    TextView tvMemberId;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.vip_name)
    TextView vipName;
    @BindView(R.id.vip_image)
    ImageView vipImage;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Typed copy of the presenter from createPresenter, used for readRecommend and UpImage.
     */
    InformationPersenter mpersenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("个人信息");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected InformationPersenter createPresenter() {
        mpersenter = new InformationPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_person;
    }

    @Override
    protected void initView() {
        // Only the avatar row and the two phone links respond to taps.
        llHeadPortrait.setOnClickListener(this);
        tvPhoneNumberModify.setOnClickListener(this);
        tvBindPhoneNumber.setOnClickListener(this);
        // 没有保存资料的接口，性别、姓名、身份证号只做展示
        rbSexMale.setEnabled(false);
        rbSexFemale.setEnabled(false);
        etRealName.setEnabled(false);
        etIdNumber.setEnabled(false);
    }

    @Override
    public void initData() {
        mpersenter.readRecommend();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ShowInformation();
    }

    /**
     * 显示当前登录用户的资料
     */
    private void ShowInformation() {
        LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
        // Without a head_pic value, the image view keeps whatever the layout gives it.
        if (!StringUtils.isEmpty(loginUserBean.getHead_pic())) {
            GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(this), ivHeadPortrait, loginUserBean.getHead_pic(), new GlideCircleTransform());
        }
        vipName.setText(StringUtils.isEmptyValue(loginUserBean.getLevel_name()));
        // A sex of '1' checks male and '2' checks female. Any other value, including null, leaves
        // the radio group as it was.
        if ("1".equals(loginUserBean.getSex())) {
            rgSex.check(R.id.rb_sex_male);
        } else if ("2".equals(loginUserBean.getSex())) {
            rgSex.check(R.id.rb_sex_female);
        }
        tvBirthday.setText(StringUtils.isEmptyValue(loginUserBean.getBirthday()));
        // 已有手机号显示修改，没有则显示绑定
        if (StringUtils.isEmpty(loginUserBean.getMobile())) {
            tvPhoneNumberModify.setVisibility(View.GONE);
            tvBindPhoneNumber.setVisibility(View.VISIBLE);
        } else {
            tvPhoneNumberModify.setVisibility(View.VISIBLE);
            // When a mobile is present, the number itself becomes the text of the modify link.
            tvPhoneNumberModify.setText(loginUserBean.getMobile());
            tvBindPhoneNumber.setVisibility(View.GONE);
        }
        tvMemberId.setText(StringUtils.isEmptyValue(loginUserBean.getUser_id()));
        etRealName.setText(StringUtils.isEmptyValue(loginUserBean.getReal_name()));
        etIdNumber.setText(StringUtils.isEmptyValue(loginUserBean.getId_cart()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_head_portrait://更换头像
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_CODE_PHOTO);
                break;
            case R.id.tv_phone_number_modify://更改手机号
                // On return from either phone screen, onResume redraws the mobile row from the
                // stored user.
                startActivity(ChangeMobileNumberActivity.class);
                break;
            case R.id.tv_bind_phone_number://绑定手机号
                startActivity(BindPhoneInputeActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four conditions must hold: a matching request code, RESULT_OK, a non-null Intent and
        // a non-null data URI. A cancelled pick returns RESULT_CANCELED and is ignored.
        if (requestCode == REQUEST_CODE_PHOTO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The picked content URI is passed to the presenter unchanged.
            mpersenter.UpImage(data.getData());
        }
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
