/*
 * Withdraws a balance to the user's bank card. onCreate reads the balance to display and a type
 * from the intent extras, and gives the screen its title for types "0", "1" and "2". The type is
 * sent with both requests. Each onResume asks the presenter for the bank card, which
 * UpDataReadRecommendBankCard shows along with the button and hint texts. Confirming a positive
 * amount opens a password popup; once the password is entered, the requestMap is rebuilt with
 * amount, password and type, readRecommendWithdrawal is called, and UpDataReadRecommendWithdrawal
 * closes the screen.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.BudgetDetailedGridAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.MyProfit;
import com.telterex.dealer.model.UserBankInformation;
import com.telterex.dealer.persenter.personalcenter.ExtractCashPersenter;
import com.telterex.dealer.ui.widget.popuwindow.InputPasswordPowuWindow;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 余额提现
 */
public class ExtractCashActivity extends BaseActivity<ExtractCashActivity, ExtractCashPersenter> implements View.OnClickListener {
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.bank_card_image)
    ImageView bankCardImage;
    @BindView(R.id.bank_card_number)
    TextView bankCardNumber;
    @BindView(R.id.rl_bank_card)
    RelativeLayout rlBankCard;
    @BindView(R.id.extract_number)
    EditText extractNumber;
    @BindView(R.id.confirm_extract)
    TextView confirmExtract;
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;
    @BindView(R.id.base_header_back)
    FrameLayout headerBack;
    @BindView(R.id.bank_branch)
    TextView bankBranch;
    String cash_balance;
    BudgetDetailedGridAdapter adapter;
    List<MyProfit.LogListBean> log_list = new ArrayList<>();
    ExtractCashPersenter mpersenter;
    InputPasswordPowuWindow powuWindow;
    /**
     * Extras key under which the caller passes the balance string shown in the balance view.
     */
    public static final String CASHBALANCE = "CASHBALANCE";
    /**
     * Overwritten in onCreate from the "type" extra before any request uses it.
     */
    String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        cash_balance = extras.getString(CASHBALANCE);
        type = extras.getString("type");
        init();
        // Any value other than "0", "1" or "2" leaves the title unset by this switch.
        switch (type) {
            case "0":
                setTitleHeader("现金余额提现");
                break;
            case "1":
                setTitleHeader("囤币返利提现");
                break;
            case "2":
                setTitleHeader("现金返利提现");
                break;
        }

        setHeaderViewBackColor(getResources().getColor(R.color.orange_FC7362));
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setImageHeaderLeft(R.drawable.return_icon);
        setImmersionBarTextDark(frameHeaderLayout, false);
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_cash;

    }

    @Override
    public void onRightTitlClick(View view) {
        onBackClick(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Put without clearing, and the card is fetched again on every resume, so card details
        // refresh after a visit to BankCardInformationActivity through rl_bank_card.
        mpersenter.requestMap.put("type", type);
        mpersenter.readRecommendBankCard();
    }

    @Override
    public void initData() {

    }

    @Override
    protected ExtractCashPersenter createPresenter() {
        // Created lazily so every caller shares one instance through mpersenter.
        if (mpersenter == null) {
            mpersenter = new ExtractCashPersenter();
        }
        return mpersenter;
    }

    @Override
    protected void initView() {
        balance.setText(StringUtils.isEmptyValue(cash_balance));
        rlBankCard.setOnClickListener(this);
        confirmExtract.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_card:
                startActivity(BankCardInformationActivity.class);
                break;
            case R.id.confirm_extract:
                String number = extractNumber.getText().toString();
                // Empty input does nothing, with no toast.
                if (number.equals("")) {

                } else {
                    boolean positive;
                    try {
                        // BigDecimal accepts decimals such as "12.50", and signum is positive only
                        // above zero. So "0", "0.00", "-5" and unparseable text such as "." all go
                        // to the toast below.
                        positive = new BigDecimal(number).signum() > 0;
                    } catch (NumberFormatException e) {
                        positive = false;
                    }
                    if (positive) {
                        powuWindow = new InputPasswordPowuWindow(this, parent);
                        // The popup text shows the amount exactly as typed.
                        String format = String.format("将转出%s余额币至银行卡", number);
                        powuWindow.setmContext(format);
                        powuWindow.setInputCompleteListener(new InputPasswordPowuWindow.InputComplete() {
                            @Override
                            public void payment(String pwd) {
                                // Cleared first so the withdrawal request carries only these three
                                // keys.
                                mpersenter.requestMap.clear();
                                // The amount is read from the field again when the password is
                                // complete, instead of reusing number.
                                mpersenter.requestMap.put("amount", extractNumber.getText().toString());
                                mpersenter.requestMap.put("pay_pwd", pwd);
                                mpersenter.requestMap.put("type", type );
                                mpersenter.readRecommendWithdrawal();
                            }
                        });
                        powuWindow.showPowuWindow();
                    } else {
                        normalToast("提现金额不能为0");
                    }
                }
                break;
        }

    }

    public void UpDataReadRecommend(MyProfit myProfit) {


    }


    public void UpDataReadRecommendWithdrawal() {
        // Closes the screen once the presenter reports that the withdrawal is done.
        finish();

    }

    public void UpDataReadRecommendBankCard(UserBankInformation userBankInformation) {
        // The bank icon loads only when a masked account is present; name, card, branch and tip
        // texts are set either way.
        if (!StringUtils.isEmpty(userBankInformation.getHide_account())) {
            GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), bankCardImage, userBankInformation.getBank_icon());
        }
        String bank_name = userBankInformation.getBank_name();
        String bank_card = userBankInformation.getBank_card();
        // Name and card each pass through isEmptyValue and are joined with a single space.
        bankCardNumber.setText(String.format("%s %s", StringUtils.isEmptyValue(bank_name),
                StringUtils.isEmptyValue(bank_card)));
            confirmExtract.setText(userBankInformation.getButton_tips());
            extractNumber.setHint(userBankInformation.getText_tips());
        bankBranch.setText(userBankInformation.getBank_branch());
    }
}
