/*
 * Looks up account IDs by phone number. The user requests a verification code, then searches with
 * the phone number and code, and the results fill a vertical list. Clicks are passed to the
 * presenter made in createPresenter. onGetCodeSuccess and showFindIDResult are public methods that
 * start the resend countdown and replace the list. initView has to run before onGetCodeSuccess,
 * because the timer is created there.
 */
package com.telterex.dealer.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.FindIDAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.FindIDResultBean;
import com.telterex.dealer.persenter.user.LoginFindIDPersenter;
import com.telterex.dealer.utils.CountDownTimerUtils;
import com.telterex.dealer.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FindIDActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    LoginFindIDPersenter persenter;
    List<FindIDResultBean.ListBean> listBeans;
    FindIDAdapter adapter;
    CountDownTimerUtils mCountDownTimerUtils;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();


    }

    @Override
    protected LoginFindIDPersenter createPresenter() {
        persenter = new LoginFindIDPersenter();
        return persenter;
    }

    @Override
    protected void initView() {
        // Counts down 60000 ms in 1000 ms ticks, which gives 60 one-second steps shown on
        // tvGetCode. The timer is started only from onGetCodeSuccess, not from the click itself.
        mCountDownTimerUtils = new CountDownTimerUtils(this, tvGetCode,60000, 1000);

    }

    @Override
    public void initData() {
        listBeans = new ArrayList<>();
        // The adapter starts with the empty listBeans. showFindIDResult later swaps in each
        // result's list through setNewData.
        adapter = new FindIDAdapter(listBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        rvData.setAdapter(adapter);
    }

    public void showFindIDResult(FindIDResultBean findIDResultBean) {
        // Every result replaces the list. A non-empty one hides the hint; an empty one shows it.
        adapter.setNewData(findIDResultBean.getList());
        if (findIDResultBean.getList().size() > 0) {
            tv_hint.setVisibility(View.GONE);

        } else {
            tv_hint.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.tv_search, R.id.tv_get_code})
    public void onViewClicked(View view) {
        String phoneNumber = etPhone.getText().toString().trim();
        // Both buttons need the phone number, so it is checked before the switch; the verification
        // code is checked only for a search.
        if (StringUtils.isEmpty(phoneNumber)) {
            showXToast("请输入手机号码");
            return;
        }

        switch (view.getId()) {
            case R.id.tv_get_code:
                persenter.getCode(phoneNumber);
                break;
            case R.id.tv_search:
                String code = etCode.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    showXToast("请输入验证码");
                    return;
                }

                persenter.findID(phoneNumber, code);
                break;
        }
    }

    public void onGetCodeSuccess(){
        // The countdown starts once the code request has succeeded, rather than when the button is
        // tapped.
        mCountDownTimerUtils.start();
        showXToast("验证码已发送");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_find_id;
    }
}
