/*
 * The trimmed number is first checked with scene 1. Only if the answer's state is positive is a
 * verification code requested for the same number. When the presenter reports that the code was
 * sent, the number is passed to BindingPhoneActivity and this screen finishes. Both requests reuse
 * the presenter's requestMap, which is cleared before each one so keys from one call do not leak
 * into the other.
 */
package com.telterex.dealer.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.user.BindPhoneInputePersenter;
import com.telterex.dealer.utils.TimeUtil;

/**
 * 绑定手机号第一步：输入手机号，checkPhone(scene 1) 通过后发送验证码，进入 BindingPhoneActivity（phone）
 */
public class BindPhoneInputeActivity extends BaseActivity<BindPhoneInputeActivity, BindPhoneInputePersenter> implements View.OnClickListener {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    BindPhoneInputePersenter mpersenter;
    /**
     * phone is saved on each send tap and reused by the code request and the next screen. All
     * three therefore use the same number, even if the box is edited afterwards without another
     * tap.
     */
    private String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("绑定手机号");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected BindPhoneInputePersenter createPresenter() {
        mpersenter = new BindPhoneInputePersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_inpute;
    }

    @Override
    protected void initView() {
        btSendCode.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_code:
                phone = etPhoneNumber.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    showFailedToast("手机号不能为空");
                    return;
                }
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("mobile", phone);
                mpersenter.requestMap.put("scene", "1");
                mpersenter.readRecommendCheckPhone();
                break;
            default:
                break;
        }
    }

    /**
     * 手机号校验结果：state 大于0 可以绑定，发送验证码；否则提示 msg
     */
    public void UpDataReadRecommend(JSONObject object) {
        // getIntValue returns 0 when state is missing, so a response without it counts as rejected
        // and shows msg.
        if (object.getIntValue("state") > 0) {
            mpersenter.requestMap.clear();
            mpersenter.requestMap.put("type", "phone");
            mpersenter.requestMap.put("scene", "1");
            mpersenter.requestMap.put("send", phone);
            mpersenter.requestMap.put("t", TimeUtil.getInstance().getCurrentDate());
            mpersenter.readRecommend();
        } else {
            showFailedToast(object.getString("msg"));
        }
    }

    /**
     * 验证码已发送，去输入验证码
     */
    public void UpDataReadRecommendBinding() {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        startActivity(BindingPhoneActivity.class, bundle);
        // Finishing removes this screen from the back stack, so pressing back on the code screen
        // does not return here.
        finish();
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
