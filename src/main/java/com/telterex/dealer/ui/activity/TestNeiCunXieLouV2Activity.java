package com.telterex.dealer.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.persenter.TestNeiCunXieLouV2Persenter;

import java.lang.ref.WeakReference;

/**
 * 测试内存泄漏 V2：presenter 只弱引用回调，回调由本页强引用，页面销毁后回调可被回收
 */
public class TestNeiCunXieLouV2Activity extends BaseActivity<TestNeiCunXieLouV2Activity, TestNeiCunXieLouV2Persenter> {

    private static final String KEY_LISTENER = "TestNeiCunXieLouV2Activity";
    TestNeiCunXieLouV2Persenter persenter;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * 强引用保存在页面里，presenter 的 map 里只有弱引用
     */
    private final OnRequestSuccessListener onRequestSuccessListener = new OnRequestSuccessListener() {
        @Override
        public void onRequestSuccess(String code, String msg, Object data) {
            tvContent.setText(msg);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("测试内存泄漏");
    }

    @Override
    protected TestNeiCunXieLouV2Persenter createPresenter() {
        if (persenter == null) {
            persenter = new TestNeiCunXieLouV2Persenter();
        }
        return persenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_nei_cun_xie_lou_v2;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        persenter.stringWeakReferenceMap.put(KEY_LISTENER, new WeakReference<>(onRequestSuccessListener));
        tvContent.setText(String.format("已登记回调：%s", persenter.stringWeakReferenceMap.size()));
    }
}
