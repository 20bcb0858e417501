/*
 * Screen for moving account balance to another user, found by mall ID or phone number. onCreate
 * reads the current balance text from the ELECTRONIC extra, and initView shows it and wires the
 * clicks. The check-user button puts the typed account into the presenter's requestMap and calls
 * readRecommendCheckUser; UpDataReadRecommendCheckUser then shows or hides the matched user's
 * panel. The confirm button checks the amount, opens a password window, and on completion fills
 * requestMap with user_money, user_name and pay_pwd before calling readRecommend.
 * UpDataReadRecommend shows the returned balance and clears the amount box. Both click paths write
 * user_name into the same requestMap.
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
import com.telterex.dealer.persenter.personalcenter.TurnOutBalancePersenter;
import com.telterex.dealer.ui.widget.popuwindow.InputPasswordPowuWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * class note：
 * 余额转出
 */
public class TurnOutBalanceActivity extends BaseActivity<TurnOutBalanceActivity, TurnOutBalancePersenter> implements View.OnClickListener {
    /**
     * Package-private so TurnOutBalanceActivity_ViewBinding can assign each field from the layout.
     */
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.electronic_number)
    TextView    electronicNumber;
    @BindView(R.id.image)
    ImageView   image;
    @BindView(R.id.turn_out_number)
    EditText    turnOutNumber;
    @BindView(R.id.account_number)
    EditText    accountNumber;
    @BindView(R.id.confirm_extract)
    TextView    confirmExtract;
    @BindView(R.id.member_id)
    TextView    memberId;
    @BindView(R.id.user_number)
    TextView    userNumber;
    @BindView(R.id.test_vip)
    TextView    testVip;
    @BindView(R.id.check_user)
    LinearLayout checkUser;
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;

    BudgetDetailedGridAdapter adapter;
    /**
     * Created on the first createPresenter() call; the click handlers write into its requestMap.
     */
    TurnOutBalancePersenter mpersenter;

    List<MyProfit.LogListBean> log_list = new ArrayList<>();
    /**
     * Replaced by a new window on each confirm click that passes the amount checks.
     */
    InputPasswordPowuWindow    powuWindow;
    /**
     * Balance text passed in by the caller under the ELECTRONIC key.
     */
    String                     electronic;

    /**
     * Intent extra key under which callers pass the balance text.
     */
    public static final String ELECTRONIC = "ELECTRONIC";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_out_balance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras, and getString gives null when ELECTRONIC is
        // absent.
        electronic = getIntent().getExtras().getString(ELECTRONIC);
        init();

        setTitleHeader("转让");
        setHeaderViewBackColor(getResources().getColor(R.color.orange_FC7362));
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setImageHeaderLeft(R.drawable.return_icon);
        setImageHeaderRight(R.drawable.icon_integral_help);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected TurnOutBalancePersenter createPresenter() {
        // Built lazily, so repeated calls return the one presenter whose requestMap the handlers
        // fill.
        if (mpersenter == null) {
            mpersenter = new TurnOutBalancePersenter();
        }
        return mpersenter;
    }

    @Override
    public void initData() {


    }

    @Override
    public void onRightTitlClick(View v) {
        startActivity(HelpCenterActivity.class);
    }

    @Override
    protected void initView() {
        electronicNumber.setText(StringUtils.isEmptyValue(electronic));
        // A tap anywhere on the header bar acts as the back action.
        baseHeaderFramelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        confirmExtract.setText("转出账户余额");
        confirmExtract.setOnClickListener(this);
        testVip.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_extract:
                // Captured when the button is clicked, so the password listener sends this amount
                // even if the box is edited while the window is open.
                String money = turnOutNumber.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    showXToast("请输入需要转出的余额");
                    return;
                }
                // Only text whose numeric value is zero is turned away here; any other non-empty
                // text goes on to the password window.
                if (!isZeroAmount(money)) {
                    // Worked cases: "0" and " 0.00 " are rejected with the toast below, "50" opens
                    // this window, and "abc" also opens it because isZeroAmount returns false when
                    // the text cannot be parsed.
                    powuWindow = new InputPasswordPowuWindow(this, parent);
                    // The amount is shown as typed, e.g. "50" gives "将转出50".
                    String cont = String.format("将转出%s", money);
                    powuWindow.setmContext(cont);
                    powuWindow.setInputCompleteListener(new InputPasswordPowuWindow.InputComplete() {
                        @Override
                        public void payment(String str) {
                            mpersenter.requestMap.put("user_money", money);
                            // The account text is read when the password is completed, not when
                            // the button was clicked, so the current box content is sent.
                            mpersenter.requestMap.put("user_name", accountNumber.getText().toString());
                            mpersenter.requestMap.put("pay_pwd", str);
                            // Sent only after the password is entered; closing the window without
                            // completing it sends nothing.
                            mpersenter.readRecommend();
                        }
                    });
                    powuWindow.showPowuWindow();


                } else {
                    showXToast("转让数额不能是0");

                }

                break;
            case R.id.test_vip:
                // An empty account box is rejected before any request is made.
                if (TextUtils.isEmpty(accountNumber.getText().toString())) {
                    showXToast("请输入商城ID或手机号");
                    return;
                }

                // This path writes only user_name; it shares requestMap with the transfer request.
                mpersenter.requestMap.put("user_name", accountNumber.getText().toString());
                mpersenter.readRecommendCheckUser();

                break;
        }
    }


    /**
     * Shows the new balance from the response and empties the amount box.
     */
    public void UpDataReadRecommend(ElectronicTurnOut data) {
        electronicNumber.setText(StringUtils.isEmptyValue(data.getUser_money()));
        turnOutNumber.setText("");
    }

    public void UpDataReadRecommendBankCard(UserBankInformation userBankInformation) {


    }

    /**
     * The user_id key decides the outcome: a response without it hides the panel, so a failed
     * lookup also hides an earlier match.
     */
    public void UpDataReadRecommendCheckUser(JSONObject data) {
        if (data.containsKey("user_id")) {
            memberId.setText(String.format("商城ID：%s", data.getString("user_id")));
            userNumber.setText(String.format("用户名（经销商号）：%s", data.getString("user_name")));
            checkUser.setVisibility(View.VISIBLE);
        } else {
            checkUser.setVisibility(View.GONE);
        }
    }

    /**
     * Trims the text and compares the BigDecimal's sign to zero. "0", "00.000" and "-0" all give
     * true, "0.01" gives false, and unparsable text such as "1,5" gives false instead of throwing.
     */
    private static boolean isZeroAmount(String money) {
        try {
            return new BigDecimal(money.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }


    }
}
