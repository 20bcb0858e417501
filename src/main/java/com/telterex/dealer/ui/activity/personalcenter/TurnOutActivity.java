/*
 * Transfers an amount of the user's 圃币 balance to another account given by store id or phone
 * number. The current balance arrives as a string extra and is shown at start. A verify tap asks
 * the presenter to look up the account and shows its id and name when found. A confirm tap checks
 * the amount, opens a password popup and, once the password is entered, sends amount, account and
 * password through the presenter's shared requestMap. The transfer reply then refreshes the shown
 * balance.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.BudgetDetailedGridAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.ElectronicTurnOut;
import com.telterex.dealer.model.MyProfit;
import com.telterex.dealer.model.UserBankInformation;
import com.telterex.dealer.persenter.personalcenter.TurnOutPersenter;
import com.telterex.dealer.ui.widget.popuwindow.InputPasswordPowuWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 转让
 */
public class TurnOutActivity extends BaseActivity<TurnOutActivity, TurnOutPersenter> implements View.OnClickListener {
    /**
     * Intent extra key for the current balance passed in as a string.
     */
    public static final String ELECTRONIC = "ELECTRONIC";
    BudgetDetailedGridAdapter adapter;
    TurnOutPersenter mpersenter;

    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.electronic_number)
    TextView electronicNumber;//当前电子券数量
    @BindView(R.id.turn_out_number)
    EditText turnOutNumber;//    转让电子券数量
    @BindView(R.id.test_vip)
    TextView testVip;//校验VIP
    @BindView(R.id.check_user)
    LinearLayout checkUser;
    @BindView(R.id.member_id)
    TextView memberId;
    @BindView(R.id.user_number)
    TextView userNumber;
    @BindView(R.id.confirm_extract)
    TextView confirmExtract;
    List<MyProfit.LogListBean> log_list = new ArrayList<>();

    @BindView(R.id.account_number)
    EditText accountNumber;

    String electronic;
    InputPasswordPowuWindow powuWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Read before init, so initView can already show the value.
        electronic = bundle.getString(ELECTRONIC);
        init();
        setTitleHeader("转让");
        setHeaderViewBackColor(getResources().getColor(R.color.orange_FC7362));
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setImageHeaderRight(R.drawable.icon_integral_help);
        setImageHeaderLeft(R.drawable.return_icon);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_out_balance;
    }

    @Override
    protected TurnOutPersenter createPresenter() {
        // Keeps a single presenter even if createPresenter is called more than once.
        if (mpersenter == null) {
            mpersenter = new TurnOutPersenter();
        }
        return mpersenter;
    }


    @Override
    public void initData() {

    }

    @Override
    public void onRightTitlClick(View view) {
        startActivity(HelpCenterActivity.class);
    }

    @Override
    protected void initView() {
        // isEmptyValue is applied to the extra before it is shown.
        electronicNumber.setText(StringUtils.isEmptyValue(electronic));
        //返回页面
        baseHeaderFramelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        confirmExtract.setText("确认转出");
        confirmExtract.setOnClickListener(this);
        testVip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.test_vip:
                if (TextUtils.isEmpty(accountNumber.getText().toString())) {
                    showXToast("请输入商城ID或手机号");
                    return;
                }
                // The lookup uses whatever is typed in the account field at tap time.
                mpersenter.requestMap.put("user_name", accountNumber.getText().toString());
                mpersenter.readRecommendCheckUser();
                break;
            case R.id.confirm_extract:
                String s = turnOutNumber.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    showXToast("请输入需要转出圃币的数量");
                    return;
                }
                // This local int hides the electronic string field inside this case, so the popup
                // callback sends the parsed number.
                int electronic;
                try {
                    // Text that isn't a whole number or doesn't fit an int lands in the catch and
                    // gets the same prompt as empty input.
                    electronic = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    showXToast("请输入需要转出圃币的数量");
                    return;
                }
                // Only multiples of 100 go on: 300 passes since 300 % 100 is 0, while 250 is
                // refused because the remainder is 50.
                if (electronic % 100 == 0) {

                } else {

                    showXToast("转让数额只能是100的倍数");
                    return;
                }

                // A new popup is made on each confirm tap, anchored to the parent layout, and the
                // field keeps only the latest one.
                powuWindow = new InputPasswordPowuWindow(this, parent);
                String setMContext = String.format("将转出%s圃币", s);
                powuWindow.setmContext(setMContext);
                powuWindow.setInputCompleteListener(new InputPasswordPowuWindow.InputComplete() {
                    @Override
                    public void payment(String password) {

                        mpersenter.requestMap.put("electronic", String.valueOf(electronic));
                        // The account text is read when the password is entered, not when the
                        // amount was checked.
                        mpersenter.requestMap.put("user_name", accountNumber.getText().toString());
                        mpersenter.requestMap.put("pay_pwd", password);
                        mpersenter.readRecommend();
                    }

                });
                powuWindow.showPowuWindow();
                break;
            default:

                break;
        }
    }


    public void UpDataReadRecommend(ElectronicTurnOut electronicTurnOut) {
        // Shows the balance returned by the transfer and clears the amount field for the next
        // transfer.
        electronicNumber.setText(StringUtils.isEmptyValue(electronicTurnOut.getUser_electronic()));
        turnOutNumber.setText("");
    }

    public void UpDataReadRecommendCheckUser(JSONObject jsonObject) {
        // A reply without user_id hides the account panel, so details from an earlier lookup don't
        // stay shown.
        if (jsonObject.containsKey("user_id")) {
            memberId.setText(String.format("商城ID：%s", jsonObject.getString("user_id")));
            userNumber.setText(String.format("用户名（经销商号）：%s", jsonObject.getString("user_name")));
            checkUser.setVisibility(View.VISIBLE);
        } else {
            checkUser.setVisibility(View.GONE);
        }


    }

    public void UpDataReadRecommendBankCard(UserBankInformation userBankInformation) {

    }
}
