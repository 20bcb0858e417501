/*
 * Lets the user bind a recommender by id. onCreate loads the login user before init() so that
 * initView can choose the mode: a stored invite uid other than null or "0" is shown read-only and
 * the submit button is hidden, otherwise the field stays editable. Tapping submit puts the typed
 * text under "id" in the presenter's requestMap and calls readRecommend. UpDataChangeType shows a
 * success toast, asks the presenter to reload user info with an empty callback, and closes the
 * screen.
 */
package com.telterex.dealer.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.inter.UpdateUserInformation;
import com.telterex.dealer.persenter.user.RecommenderPersenter;

public class RecommenderNumberActivity extends BaseActivity<RecommenderNumberActivity, RecommenderPersenter> implements View.OnClickListener {
    RecommenderPersenter mpersenter;
    LoginUserBean loginUserBean;

    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.et_recommender)
    EditText etRecommender;
    @BindView(R.id.parent)
    RelativeLayout parent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init(), because initView reads this field.
        loginUserBean = UserInfoConfig.getInstance().getLoginUser();
        init();
        setTitleHeader("推荐人绑定");
        setImmersionBarTextDark(frameHeaderLayout,true);
    }

    @Override
    protected RecommenderPersenter createPresenter() {
        mpersenter = new RecommenderPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommender;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        // "0" counts as no recommender. Example: an invite uid of "12" fills the field with "12",
        // locks it and hides the button; null or "0" leaves it editable.
        if (loginUserBean.getInvite_uid()!=null&&!loginUserBean.getInvite_uid().equals("0")){
            etRecommender.setText(loginUserBean.getInvite_uid());
            etRecommender.setEnabled(false);
            btSendCode.setVisibility(View.GONE);
        }else {
            etRecommender.setEnabled(true);
            btSendCode.setVisibility(View.VISIBLE);
        }
        btSendCode.setOnClickListener(this);

        etRecommender.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the button's background changes; empty text gets the "un" drawable, but the
                // button still accepts clicks.
                if (!StringUtils.isEmpty(charSequence.toString())) {
                    btSendCode.setBackground(getResources().getDrawable(R.drawable.icon_login_determine_ed));
                } else {
                    btSendCode.setBackground(getResources().getDrawable(R.drawable.icon_login_determine_un));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void onRightTitlClick(View v) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_code: {
                // The text is sent exactly as typed, with no trimming or empty check.
                mpersenter.requestMap.put("id", etRecommender.getText().toString());
                mpersenter.readRecommend();
            }
        }
    }

    public void UpDataChangeType() {
        normalToast("绑定成功");
        // The callback does nothing, so the reload only refreshes the stored user data; finish()
        // runs at once without waiting for it.
        mpersenter.readInformation(new UpdateUserInformation() {
            @Override
            public void Update() {

            }
        });
        finish();
    }
}
