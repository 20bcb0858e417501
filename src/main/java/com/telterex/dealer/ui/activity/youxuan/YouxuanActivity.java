/*
 * Category screen that shows one tab and one pager page per category, with a banner image above
 * them. initData asks the injected presenter for the categories of cate_id, and the answer arrives
 * in showYouxuanCate. That method keeps the result in mCateBean, builds a title and a fragment for
 * each entry and attaches them to the pager and tab strip, opening at the routed position. Later
 * tab selections look up that tab's entry in the same mCateBean to swap the banner. The other view
 * callbacks are left empty here, so this screen only consumes category data.
 */
package com.telterex.dealer.ui.activity.youxuan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.MyViewPageAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.constract.YouxuanContract;
import com.telterex.dealer.model.IconGoodsBean;
import com.telterex.dealer.model.IconNewGoodsBean;
import com.telterex.dealer.model.YouxuanCateBean;
import com.telterex.dealer.model.YouxuanGoodsBean;
import com.telterex.dealer.net.model.YouxuanModule;
import com.telterex.dealer.persenter.youxuan.YouxuanPresenter;
import com.telterex.dealer.ui.widget.CustomViewPager;
import com.telterex.dealer.utils.GlideUtil;

import java.util.ArrayList;

import javax.inject.Inject;

@Route(path = "/activity/youxuan")
public class YouxuanActivity extends BaseActivity implements YouxuanContract.YouxuanView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_cate)
    SlidingTabLayout tabCate;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    /**
     * Filled by the ARouter injector from the "cate_id" extra and sent unchanged to the presenter
     * in initData.
     */
    @Autowired
    String cate_id;

    /**
     * Initial tab index from the route. It is also used to index the category list for the first
     * banner, so with a non-empty list it must be below the list size or get() throws
     * IndexOutOfBoundsException.
     */
    @Autowired
    int position = 0;

    private MyViewPageAdapter fragmentAdapter;
    /**
     * Holds one fragment per category, in list order, so fragment i lines up with mTitles[i] and
     * tab i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    String[] mTitles;
    /**
     * Null until showYouxuanCate runs; the tab listener reads it to find each tab's banner.
     */
    YouxuanCateBean mCateBean;

    @Inject
    YouxuanPresenter mPersenter;

    @Override
    public void setUpActivityComponent() {
        // Adds a YouxuanModule bound to this activity as the view, then injects mPersenter through
        // the resulting component.
        BaseApplication.get(this)
                .getAppComponent()
                .addSub(new YouxuanModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Removes the window's own background before the base class builds the content, so only
        // the layout is drawn.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        setImmersionBarTextDark(frameHeaderLayout, true);// 状态栏内容为 深色 反之则白色
        init();
    }

    @Override
    protected BasePersenter createPresenter() {
        // No presenter is supplied through the base class; this screen works through the injected
        // mPersenter instead.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_youxuan;
    }

    @Override
    protected void initView() {

        View contentView = findViewById(android.R.id.content);
        // The height is read in a posted Runnable because the content view has not been laid out
        // yet during initView, so getHeight() would still be 0.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                MAFApplication.getApplication()
                        .setAppContentViewHeight(contentView.getHeight());
            }
        });

        tabCate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab index is used directly as an index into mCateBean's list. This works
                // because the tabs were built from that list in the same order.
                GlideUtil.loadPhoto(mContext, ivBanner, mCateBean.getList()
                        .get(position)
                        .getBanner(), 0);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void initData() {
        // The categories come back through showYouxuanCate.
        mPersenter.getcate(cate_id);
    }


    @OnClick({R.id.iv_back, R.id.iv_banner})
    public void onViewClicked(View view) {
        // Only iv_back has a case, so a click on iv_banner reaches this method and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void showYouxuanCate(YouxuanCateBean cateBean) {
        mCateBean = cateBean;

        // With an empty list, no titles or fragments are created and mTitles keeps its earlier
        // value, which is null on the first call. The adapter is still built below.
        if (cateBean.getList()
                .size() > 0) {
            mTitles = new String[cateBean.getList()
                    .size()];

            for (int i = 0; i < cateBean.getList()
                    .size(); i++) {
                mTitles[i] = cateBean.getList()
                        .get(i)
                        .getName();
                // Entries with cate_type 2 get a YouxuanFragment, which loads its own goods list.
                // Any other type gets an IconGoodsFragment for that entry's cate_id. For example,
                // types [2, 1] give [YouxuanFragment, IconGoodsFragment(id of entry 1)].
                if (2 == cateBean.getList()
                        .get(i)
                        .getCate_type()) {
                    mFragments.add(YouxuanFragment.getInstance());
                } else {
                    mFragments.add(IconGoodsFragment.getInstance(cateBean.getList()
                            .get(i)
                            .getCate_id()));
                }
            }
            GlideUtil.loadPhoto(mContext, ivBanner, cateBean.getList()
                    .get(position)
                    .getBanner(), 0);

        }
        fragmentAdapter = new MyViewPageAdapter(getSupportFragmentManager(), mTitles, mFragments);
        viewPager.setAdapter(fragmentAdapter);
        tabCate.setViewPager(viewPager);
        // The tabs must be linked to the pager before setCurrentTab, so that selecting the routed
        // position also moves the pager.
        tabCate.setCurrentTab(position);
        viewPager.setScrollable(false);
        // Making the offscreen limit equal to the page count keeps every created page alive, so
        // switching tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public void showIconGoods(IconGoodsBean bean) {

    }

    @Override
    public void showNewIconGoods(IconNewGoodsBean bean) {

    }

    @Override
    public void showYouxuanGoods(YouxuanGoodsBean bean) {

    }

    @Override
    public void onError(int errcode, String msg) {

    }
}
