/*
 * Lets the user transfer points to another account in two steps. The account typed in the box is
 * first checked through the presenter, and the transfer button only works once that check has
 * succeeded for the exact text now in the box. The presenter answers through readRecommendUpdata
 * or UpDataReadRecommendCheckUser, which show or hide the checkUser panel and record
 * checkedAccount. onClick reads that state before it opens the password popup. The popup's
 * callback fills the presenter's shared requestMap and sends the transfer.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.personalcenter.IntegralOutPersenter;
import com.telterex.dealer.ui.widget.popuwindow.InputPasswordPowuWindow;

/**
 * 积分转出：校验对方账号（User.checkUserNew），输入积分和支付密码后转出（User.transferPayPointsNew）
 */
public class IntegralOutActivity extends BaseActivity<IntegralOutActivity, IntegralOutPersenter> implements View.OnClickListener {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.account_number)
    EditText accountNumber;
    @BindView(R.id.test_vip)
    TextView testVip;
    @BindView(R.id.check_user)
    LinearLayout checkUser;
    @BindView(R.id.member_id)
    TextView memberId;
    @BindView(R.id.user_number)
    TextView userNumber;
    @BindView(R.id.turn_out_number)
    EditText turnOutNumber;
    @BindView(R.id.confirm_extract)
    TextView confirmExtract;
    IntegralOutPersenter mpersenter;
    InputPasswordPowuWindow powuWindow;
    /**
     * checkingAccount holds the text that was sent for checking. checkedAccount is copied from it
     * only when the check response carries user_id, so a later edit of the box can be caught by
     * comparing the two.
     */
    String checkingAccount;
    String checkedAccount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("积分转出");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected IntegralOutPersenter createPresenter() {
        mpersenter = new IntegralOutPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_out;
    }

    @Override
    protected void initView() {
        // The panel starts hidden, so a transfer is refused until a check succeeds.
        checkUser.setVisibility(View.GONE);
        testVip.setOnClickListener(this);
        confirmExtract.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.test_vip://校验
                if (TextUtils.isEmpty(accountNumber.getText().toString())) {
                    showXToast("请输入商城ID或手机号");
                    return;
                }
                checkingAccount = accountNumber.getText().toString();
                // This writes into the presenter's shared requestMap. It overwrites user_name and
                // leaves any other keys as they are.
                mpersenter.requestMap.put("user_name", checkingAccount);
                mpersenter.readRecommendCheckUser();
                break;
            case R.id.confirm_extract://确认转出
                final String points = turnOutNumber.getText().toString();
                if (TextUtils.isEmpty(points)) {
                    showXToast("请输入需要转出的积分数量");
                    return;
                }
                // Both tests are needed. A visible panel means some check succeeded, and the
                // equality test means that check was for the account typed now. For example,
                // checking "A" and then editing the box to "B" is refused here until "B" is
                // checked.
                if (checkUser.getVisibility() != View.VISIBLE
                        || !TextUtils.equals(checkedAccount, accountNumber.getText().toString())) {
                    showXToast("请先校验对方账号");
                    return;
                }
                // The values are captured as finals so the popup callback sends what was valid
                // now, even if the fields change while the popup is open.
                final String account = checkedAccount;
                powuWindow = new InputPasswordPowuWindow(this, parent);
                powuWindow.setmContext(String.format("将转出%s积分", points));
                powuWindow.setInputCompleteListener(new InputPasswordPowuWindow.InputComplete() {
                    @Override
                    public void payment(String password) {
                        // All three keys are written just before the request, because the same map
                        // is also used by the check call, which puts its own user_name.
                        mpersenter.requestMap.put("pay_points", points);
                        mpersenter.requestMap.put("user_name", account);
                        mpersenter.requestMap.put("pay_pwd", password);
                        mpersenter.readRecommendTransfer();
                    }
                });
                powuWindow.showPowuWindow();
                break;
            default:
                break;
        }
    }

    /**
     * 校验成功，显示对方账号
     */
    public void readRecommendUpdata(JSONObject jsonObject) {
        // A response without user_id counts as "not found" and hides the panel, which also blocks
        // the transfer.
        if (jsonObject.containsKey("user_id")) {
            memberId.setText(String.format("商城ID：%s", jsonObject.getString("user_id")));
            userNumber.setText(String.format("用户名（经销商号）：%s", jsonObject.getString("user_name")));
            checkedAccount = checkingAccount;
            checkUser.setVisibility(View.VISIBLE);
        } else {
            checkUser.setVisibility(View.GONE);
        }
    }

    /**
     * 校验失败
     */
    public void UpDataReadRecommendCheckUser(String code, String msg) {
        // Hiding the panel is enough to make confirm_extract refuse until a new check succeeds.
        checkUser.setVisibility(View.GONE);
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
