/*
 * Recharge screen that shows two balances and submits a recharge amount once the user enters a
 * payment password. initData clears the presenter's requestMap and calls readRecommend, and the
 * result reaches UpDataReadRecommend, which fills the balance fields. Pressing confirm checks in
 * order that a user object exists, that the user has a payment password and that an amount was
 * typed; only then does a password popup open. Its completion callback puts amount and pay_pwd
 * into requestMap and calls readRecommend2. Each failed check shows a toast, and the first two
 * also open the login or password-setup screen.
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

import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.BudgetDetailedGridAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.ElectronicTurnOut;
import com.telterex.dealer.model.MyProfit;
import com.telterex.dealer.model.UserBankInformation;
import com.telterex.dealer.persenter.personalcenter.RechargePersenter;
import com.telterex.dealer.ui.activity.user.ChangePaymentPasswordActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.widget.popuwindow.InputPasswordPowuWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：充值
 */
public class RechargeActivity extends BaseActivity<RechargeActivity, RechargePersenter> implements View.OnClickListener {
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;
    @BindView(R.id.parent)
    LinearLayout parent;       //布局容器
    @BindView(R.id.electronic_number)
    TextView electronicNumber;   //消费金额
    @BindView(R.id.recharge_number)
    EditText rechargeNumber;   //充值消费金额
    @BindView(R.id.account_number)
    TextView accountNumber;    //可用账户额度
    @BindView(R.id.confirm_extract)
    TextView confirm_extract; //充值按钮
    public static final String ELECTRONIC = "ELECTRONIC";
    BudgetDetailedGridAdapter adapter;
    RechargePersenter mpersenter;
    List<MyProfit.LogListBean> log_list = new ArrayList<>();
    /**
     * Captured once when the activity object is constructed and not read again on each click.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
    InputPasswordPowuWindow powuWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader(R.string.my_income);
        setHeaderViewBackColor(getResources().getColor(R.color.orange_FC7362));
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setImageHeaderLeft(R.drawable.return_icon);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected RechargePersenter createPresenter() {
        // Creates the presenter only on the first call and returns that same instance on later
        // calls.
        if (mpersenter == null) {
            mpersenter = new RechargePersenter();
        }
        return mpersenter;
    }

    @Override
    protected void initView() {

        // Tapping anywhere in the header area runs the back action.
        baseHeaderFramelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        confirm_extract.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mpersenter.requestMap.clear();
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_extract://充值
                if (loginUserBean != null) {
                    // A value above 0 counts as having a payment password; 0 or less sends the
                    // user to set one first.
                    if (loginUserBean.getHas_pay_pwd()>0){
                        // Only emptiness is checked here; the typed text is sent as is, with no
                        // format or range check.
                        String str = rechargeNumber.getText().toString();
                        if (!TextUtils.isEmpty(str)){
                            // A new popup is built on every valid press, anchored to the parent
                            // layout.
                            powuWindow = new InputPasswordPowuWindow(RechargeActivity.this, parent);
                            powuWindow.setInputCompleteListener(new InputPasswordPowuWindow.InputComplete() {
                                @Override
                                public void payment(String input) {
                                    // str was read when the button was pressed, so edits made to
                                    // the field while the popup is open are not sent.
                                    mpersenter.requestMap.put("amount",str);
                                    mpersenter.requestMap.put("pay_pwd",input);
                                    mpersenter.readRecommend2();  //充值接口
                                }
                            });
                            powuWindow.showPowuWindow();
                        }else {
                            normalToast("请填写要充值的金额");
                        }
                    }else {
                        normalToast("请先设置支付密码");
                        startActivity(ChangePaymentPasswordActivity.class);
                    }
                }else {
                    normalToast("状态出错，请重新登录");
                    startActivity(LoginActivity.class);
                }

                break;
        }
    }

    /**
     * Fills both balance views from the presenter's result, passing each value through
     * StringUtils.isEmptyValue before display.
     */
    public void UpDataReadRecommend(ElectronicTurnOut list) {     //显示充值的余额
        electronicNumber.setText(StringUtils.isEmptyValue(list.getUser_electronic()));
        accountNumber.setText(StringUtils.isEmptyValue(list.getUser_money()));
    }
    public void UpDataReadRecommendBankCard(UserBankInformation list) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }
}
