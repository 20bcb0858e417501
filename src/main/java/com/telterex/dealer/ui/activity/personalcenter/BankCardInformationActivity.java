/*
 * A form for the user's bank card details, used for withdrawals. initData asks the presenter to
 * load the saved details, and UpDataReadRecommend copies any non-empty values into the fields.
 * Tapping the bank row asks the presenter for the bank list. UpDataShowPopu then shows that list
 * in a bottom popup and stores the chosen bankId and bankCode. Tapping keep checks the inputs,
 * writes them into the presenter's requestMap and calls readRecommendBankCardInfot.
 * UpDataSaveSuccess closes the screen.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.BudgetDetailedGridAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.BankList;
import com.telterex.dealer.model.MyProfit;
import com.telterex.dealer.model.UserBankDetails;
import com.telterex.dealer.persenter.personalcenter.BankCardInformationPersenter;
import com.telterex.dealer.ui.widget.PatternEditText;
import com.telterex.dealer.ui.widget.popuwindow.BankListBottomPowuWindow;

import java.util.ArrayList;
import java.util.List;

public class BankCardInformationActivity extends BaseActivity<BankCardInformationActivity, BankCardInformationPersenter> implements View.OnClickListener
{
	public static final String CASHBALANCE = "CASHBALANCE";
	public static final String BANK_CODE = "Alipay";
	@BindView(R.id.parent)
	LinearLayout parent;//最外层的线性布局
	@BindView(R.id.rl_balance_name)
	RelativeLayout rlBalanceName;//选择银行
	@BindView(R.id.rl_account_region)
	RelativeLayout rlAccountRegion;//所属地区
	@BindView(R.id.rl_bank_branch)
	RelativeLayout rlBankBranch;//输入开户行
	@BindView(R.id.balance_name)
	TextView balanceName;//余额名称（显示银行名称）
	@BindView(R.id.bank_branch)
	EditText bankBranch;//银行分行
	@BindView(R.id.account_region)
	EditText accountRegion;//地区
	@BindView(R.id.receiving_account)
	PatternEditText receivingAccount;//收款账户
	@BindView(R.id.account_name)
	EditText accountName;//账户名称
	@BindView(R.id.tv_phone)
	EditText tvPhone;//手机号码
	@BindView(R.id.keep)
	TextView keep;//保存
	BankCardInformationPersenter mpersenter;
	BudgetDetailedGridAdapter adapter;
	BankListBottomPowuWindow  powuWindow;//底部弹框
	List<MyProfit.LogListBean> log_list = new ArrayList<>();
	/**
	 * bankCode and bankId are assigned only by the popup callback in UpDataShowPopu, and the save
	 * handler refuses to submit while either is empty.
	 */
	public  String bankCode;
	/**
	 * Starts true, becomes false when the picked bank's code contains BANK_CODE, and goes back to
	 * true for any other pick.
	 */
	public boolean isNeed_Bank = true;
	public String bankId;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		init();
		setTitleHeader("银行卡信息");
		setHeaderViewBackColor(getResources().getColor(R.color.orange_FC7362));
		setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
		setImageHeaderLeft(R.drawable.return_icon);
		setImmersionBarTextDark(frameHeaderLayout, false);
	}
	@Override
	public void onRightTitlClick(View v)
	{
		onBackClick(v);
	}
	@Override
	protected BankCardInformationPersenter createPresenter()
	{
		// The presenter is created once and kept in mpersenter, which initData and onClick use
		// directly.
		if (mpersenter == null)
		{
			mpersenter = new BankCardInformationPersenter();
		}
		return mpersenter;
	}
	@Override
	protected void initView()
	{
		rlBalanceName.setOnClickListener(this);
		keep.setOnClickListener(this);
	}
	@Override
	public void initData()
	{
		mpersenter.readRecommend();
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.rl_balance_name://余额名称
				// This only requests the bank list; the popup is built later by UpDataShowPopu
				// from the BankList it is given.
				mpersenter.readRecommendBankList();
				break;
			case R.id.keep://保存
				// The checks run in this order, and the first empty value shows a toast and
				// returns, so requestMap is written only when every check passes.
				if (StringUtils.isEmpty(bankCode))
				{
					normalToast("请选择银行");
					return;
				}
				if (StringUtils.isEmpty(bankId))
				{
					normalToast("请选择银行");
					return;
				}
				if (StringUtils.isEmpty(bankBranch.getText().toString().trim()))
				{
					normalToast("请输入开户行");
					return;
				}
				// Spaces are stripped before the check and before sending, so a typed "6222 0000
				// 1111" is checked and sent as "622200001111".
				if (StringUtils.isEmpty(receivingAccount.getText().toString().replace(" ", "")))
				{
					normalToast("提现账号");
					return;
				}
				if (StringUtils.isEmpty(tvPhone.getText().toString()))
				{
					normalToast("请填写银行预留手机号");
					return;
				}



                // The keys go into the presenter's shared requestMap, which
                // readRecommendBankCardInfot is called with right after; the phone is sent exactly
                // as typed, without trimming.
                mpersenter.requestMap.put("bank_code", bankCode);
                mpersenter.requestMap.put("bank_id", bankId);
                mpersenter.requestMap.put("bank_branch", bankBranch.getText().toString().trim());
                mpersenter.requestMap.put("bank_card", receivingAccount.getText().toString().replace(" ", ""));
                mpersenter.requestMap.put("bank_mobile", tvPhone.getText().toString());
                mpersenter.readRecommendBankCardInfot();
				break;
		}
	}
	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_bank_card_information;
	}
	public void UpDataReadRecommend(UserBankDetails userBankDetails)
	{
		// Each view is overwritten only when the matching value is non-empty, so blank values
		// leave what is already shown; bankId and bankCode are not set here, so saving still needs
		// a bank picked from the popup.
		if(!StringUtils.isEmpty(userBankDetails.getBank_branch())){
			bankBranch.setText(userBankDetails.getBank_branch());
		}
		if(!StringUtils.isEmpty(userBankDetails.getBank_card())){
			receivingAccount.setText(userBankDetails.getBank_card());
		}
		if(!StringUtils.isEmpty(userBankDetails.getBank_mobile())){
			tvPhone.setText(userBankDetails.getBank_mobile());
		}
		if(!StringUtils.isEmpty(userBankDetails.getBank_name())){
			balanceName.setText(userBankDetails.getBank_name());
		}
		if(!StringUtils.isEmpty(userBankDetails.getBank_branch())){
			bankBranch.setText(userBankDetails.getBank_branch());
		}

	}
	public void UpDataShowPopu(final BankList list)
	{
		// A new popup is built on every call, anchored to the outer layout and filled from the
		// list's entries.
		powuWindow = new BankListBottomPowuWindow(this, parent, list.getList());
		powuWindow.setOnItmeClickListener(new BankListBottomPowuWindow.OnItmeClickListener()
		{
			@Override
			public void onClick(String bankid,String bankcode, String Bank)
			{
				// The callback hands over id, code and display name; the name is shown and the id
				// and code are kept for the save request.
				balanceName.setText(StringUtils.isEmptyValue(Bank));
				bankId = bankid;
				bankCode = bankcode;
				// A code containing BANK_CODE sets isNeed_Bank to false and any other code sets it
				// to true; in both branches the region row is hidden.
				if(bankCode.contains(BANK_CODE)){
					rlAccountRegion.setVisibility(View.GONE);
					isNeed_Bank = false;
				}else {
					rlAccountRegion.setVisibility(View.GONE);
					isNeed_Bank = true;
				}

			}
		});
		powuWindow.showPowuWindow();
	}
	public void UpDataSaveSuccess()
	{
		finish();
	}

}
