/*
 * Screen that merges an old account into the current one: tapping the confirm button opens a
 * two-button dialog, and choosing the right button puts the old account's username and password,
 * plus type "1", into the presenter's requestMap and calls readRecommend. The left button only
 * closes the dialog. The presenter is created in createPresenter and kept in mpersenter for use in
 * the dialog callback.
 */
package com.telterex.dealer.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.user.OldAccountBindingPersenter;
import com.telterex.dealer.ui.widget.dialog.CommonTwoButtonDialog;

public class OldAccountBindingActivity extends BaseActivity<OldAccountBindingActivity, OldAccountBindingPersenter> implements View.OnClickListener {
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.et_old_account)
    EditText etOldAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * Set in createPresenter; the dialog callback reaches requestMap and readRecommend through
     * this field.
     */
    OldAccountBindingPersenter mpersenter;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_old_account;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init from the base class runs before the title and status-bar setup, which use the base
        // class's frameHeaderLayout.
        init();
        setTitleHeader("旧账户绑定");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected OldAccountBindingPersenter createPresenter() {
        mpersenter = new OldAccountBindingPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        // The button only opens the confirmation dialog; nothing is sent until the user confirms.
        btSendCode.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRightTitlClick(View v) {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bt_send_code:
                //确认合并旧账户
                CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(this);
                dialog.setBtLeftText("再想想");
                dialog.setBtLeftTextColor(this.getResources().getColor(R.color.crop__button_text));
                dialog.setBtRightText("是的");
                dialog.setBtRightTextColor(this.getResources().getColor(R.color.black_333333));
                dialog.setTvContentText("合并账户将以旧账户的信息覆盖此账户信息，一经合并将无法恢复，是否继续合并呢？” ");
                dialog.setTvTitleText("确定合并");
                dialog.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
                    @Override
                    public void onCommonButtonStatus(int index, String data) {
                        // Index 0 is the left button; any other index is taken as confirming the
                        // merge.
                        if (index == 0) {//取消
                            dialog.dismiss();
                        } else {//确定

                            // The fields are not checked here, so empty inputs go to the presenter
                            // as empty strings.
                            mpersenter.requestMap.put("username",etOldAccount.getText().toString());
                            mpersenter.requestMap.put("password",etPassword.getText().toString());
                            mpersenter.requestMap.put("type","1");
                            mpersenter.readRecommend();

                            // The dialog closes right after readRecommend is called, without
                            // waiting for any result.
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();


                break;
        }


    }
    public void readRecommendUpdata(){}
}
