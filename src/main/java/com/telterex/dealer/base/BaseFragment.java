package com.telterex.dealer.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.dialog.LoadingAlertDialog;

/**
 * Base of the presenter-based fragments, modelled on BaseActivity. The subclass inflates its
 * layout in onCreateView; once the view exists, onViewCreated binds ButterKnife, creates and
 * attaches the presenter, then calls initView(view) and initData(). The presenter is detached and
 * the bindings released in onDestroyView.
 */
public abstract class BaseFragment<V, P extends BasePersenter<V>> extends Fragment {
    /**
     * 宿主 Activity 和 Context，在 onAttach 时赋值
     */
    protected Activity mActivity;
    protected Context mContext;
    public P mPresenter;
    /**
     * onCreateView 返回的根布局，视图销毁后为 null
     */
    protected View rootView;
    protected LoadingAlertDialog loadDingDialog;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * 绑定到宿主时调用，子类可在这里保存宿主 Activity
     */
    public void onAttachToContext(Context context) {
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dagger injection runs once per fragment instance, before any view or data code.
        setUpFragmentComponent();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        unbinder = ButterKnife.bind(this, view);
        // The presenter is created and attached before initView/initData so both can use it.
        // createPresenter() may return null.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadDingDialog != null) {
            if (loadDingDialog.isShowing()) {
                loadDingDialog.dismiss();
            }
            loadDingDialog = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

    protected abstract P createPresenter();

    protected abstract void initView(View view);

    public abstract void initData();

    /**
     * Dagger 注入，默认什么都不做
     */
    public void setUpFragmentComponent() {

    }

    /**
     * 状态栏View 初始化沉浸式 主要适用场景:需要隐藏状态栏的页面
     */
    public void setImmersionBarStatusBarView(View view) {
        ImmersionBar.with(this)
                .statusBarView(view)
                .init();
    }

    /**
     * 设置状态栏文字是否为深色
     */
    public void setImmersionBarTextDark(View view, boolean isDarkFont) {
        if (view != null) {
            if (isDarkFont) {
                // 0.2f is the status bar alpha used when the device cannot draw dark text.
                ImmersionBar.with(this).titleBar(view).statusBarDarkFont(isDarkFont, 0.2f).init();
            } else {
                ImmersionBar.with(this).titleBar(view).statusBarDarkFont(isDarkFont).init();
            }
        } else {
            ImmersionBar.with(this).statusBarDarkFont(isDarkFont, 0.2f).init();
        }
    }

    public void showFailedToast(String msg) {
        ToastUtils.createToast(getActivity(), msg, R.drawable.fail);
    }

    public void showXToast(String msg) {
        ToastUtils.createToast(getActivity(), msg, 0);
    }

    public void normalToast(String msg) {
        ToastUtils.showNormalMessage(msg);
    }

    /**
     * 显示加载进度条
     */
    public void showLoading() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadDingDialog == null) {
            loadDingDialog = new LoadingAlertDialog(activity);
        }
        if (!loadDingDialog.isShowing()) {
            loadDingDialog.show();
        }
    }

    /**
     * 隐藏加载进度条
     */
    public void hideLoading() {
        if (loadDingDialog != null && loadDingDialog.isShowing()) {
            loadDingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
