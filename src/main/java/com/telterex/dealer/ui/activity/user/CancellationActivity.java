/*
 * Shows the account-cancellation screen for the logged-in user. It has a notice naming the masked
 * mobile number, or the user id when there is no mobile, the user's head picture drawn as a
 * circle, and a sign_out button. Tapping sign_out hands off to the presenter's readRecommend.
 * logout() ends the local session and returns to MainActivity on its first tab.
 */
package com.telterex.dealer.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.user.CancellationPersenter;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.widget.glidetransform.GlideCircleTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

public class CancellationActivity extends BaseActivity<CancellationActivity, CancellationPersenter> implements View.OnClickListener {
    /**
     * Read once when the activity object is created, so it reflects whichever user is logged in at
     * that moment; it may be null, which initView checks before writing the notice.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication()
            .getUserInfoConfig()
            .getLoginUser();
    @BindView(R.id.sign_out)
    TextView signOut;
    @BindView(R.id.head_image)
    ImageView head_image;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.iv_baseheader_left)
    ImageView image_back;
    CancellationPersenter mpersenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("注销账户");
        setImmersionBarTextDark(frameHeaderLayout, true);
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });
    }

    @Override
    protected CancellationPersenter createPresenter() {
        // Created only once, so repeated calls hand back the same presenter.
        if (mpersenter == null) {
            mpersenter = new CancellationPersenter();
        }
        return mpersenter;
    }

    @Override
    protected void initView() {
        if (loginUserBean != null) {
            if (!StringUtils.isEmpty(loginUserBean.getMobile())) {
                // Digits 3 to 6 are masked. For example, 13812345678 gives "1234" and shows
                // 138****5678. This needs at least 7 characters. Only that position is masked.
                String replacementIndex = loginUserBean.getMobile().substring(3, 7);
                String newStr = loginUserBean.getMobile().substring(0, 3) + "****" + loginUserBean.getMobile().substring(7);
                tips.setText(String.format("将%s所绑定的账号注销后\n以下信息将被清空且无法找回", newStr));
            } else {
                // Without a mobile number, the notice names the user id instead.
                tips.setText(String.format("将%s所绑定的账号注销后\n以下信息将被清空且无法找回", loginUserBean.getUser_id()));
            }
        }
        String http = loginUserBean.getHead_pic();
        // The head picture URL is loaded through Glide and cropped with GlideCircleTransform.
        GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(this), head_image, http, new GlideCircleTransform());
        signOut.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_out:
                // Only sign_out is registered with this listener, so this is the one case handled.
                mpersenter.readRecommend();
                break;
        }
    }

    public void logout() {
        // Clears the stored login first, then opens MainActivity with SELECT_INDEX set to
        // TAG_INDEX_ONE so it shows that tab.
        UserInfoConfig.getInstance().loginOutAccount();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(MainActivity.SELECT_INDEX, MainActivity.TAG_INDEX_ONE);
        startActivity(intent);
    }
}
