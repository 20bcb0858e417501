/*
 * Shows the user's own articles as a paged list, titled "我的课程", that can be narrowed by a
 * two-level category chosen from two popups. initData sets up the list and asks the presenter for
 * categories. showSchoolCateBean then builds both popups and loads the first page. Refresh,
 * load-more and each filter change go through getData, which sends rvData's page index, a page
 * size of 10 and class_id. Results come back through showMineArticle, and failures through
 * onError. Picking a first-level category fills the second popup and opens it. Picking a
 * second-level category sets class_id and reloads from page 1.
 */
package com.telterex.dealer.ui.activity.school;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.school.MineArticleAdapter;
import com.telterex.dealer.adapter.school.SchoolCateAdapter;
import com.telterex.dealer.adapter.school.SchoolCateAdapter2;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.constract.SchoolContract;
import com.telterex.dealer.model.MineArticleBean;
import com.telterex.dealer.model.SchoolArticleBean;
import com.telterex.dealer.model.SchoolBannerBean;
import com.telterex.dealer.model.SchoolCateBean;
import com.telterex.dealer.model.SchoolCurriculumBean;
import com.telterex.dealer.model.SchoolHotKeywordBean;
import com.telterex.dealer.model.SchoolModelBean;
import com.telterex.dealer.model.SchoolNavBean;
import com.telterex.dealer.model.SchoolTipsBean;
import com.telterex.dealer.net.model.SchoolModule;
import com.telterex.dealer.persenter.school.SchoolPresenter;
import com.telterex.dealer.ui.widget.DrawableTextView;
import com.telterex.dealer.ui.widget.popuwindow.SchoolCatePopup;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.utils.FastClickUtils;
import com.telterex.dealer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import razerdp.basepopup.BasePopupWindow;

public class SchoolMineArticleActivity extends BaseActivity implements OnMARefreshListener, OnMALoadMoreListener, SchoolContract.SchoolView {

    /**
     * Filled by setUpActivityComponent through SchoolModule, because createPresenter returns null;
     * every request in this class goes through this field.
     */
    @Inject
    SchoolPresenter mPresenter;
    @BindView(R.id.rv_data)
    SuperRefreshPreLoadRecyclerView rvData;
    @BindView(R.id.tv_cate1)
    DrawableTextView tvCate1;
    @BindView(R.id.tv_cate2)
    DrawableTextView tvCate2;
    /**
     * Backing list handed to MineArticleAdapter in initData.
     */
    private List<MineArticleBean.ListBean> goodsList = new ArrayList<>();
    MineArticleAdapter articleAdapter;


    /**
     * Replaced by the server's first-level list in showSchoolCateBean; initPopu hands that same
     * reference to the first-level adapter.
     */
    List<SchoolCateBean.ListBean> cateBeans;
    /**
     * Second-level entries of the chosen first-level category; it stays empty until a first-level
     * pick, and onViewClicked checks that to keep the second popup closed.
     */
    List<SchoolCateBean.ListBean.ClassBean> classBeans;


    //模块分类popup
    SchoolCatePopup catePopup;
    private SchoolCateAdapter adapter;

    //二级分类Popup
    private SchoolCateAdapter2 adapter2;
    SchoolCatePopup catePopup2;

    /**
     * -1 means nothing picked; the show and dismiss listeners read these to choose default or
     * selected arrow icons.
     */
    int selectPosition=-1;//一级分类对应列表的position
    int selectPosition2=-1;//二级分类对应列表的position
    /**
     * Sent as-is with every list request. A second-level pick sets it; closing the second-level
     * popup with no pick (its label then reads "所有分类") clears it.
     */
    String class_id="";//二级分类id

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void setUpActivityComponent() {
        BaseApplication.get(mContext).getAppComponent()
                .addSub(new SchoolModule(this))
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_learn;
    }

    @Override
    protected void initView() {
        setTitleHeader("我的课程");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }


    @Override
    protected BasePersenter createPresenter() {
        // No presenter is built here; the injected mPresenter is used instead.
        return null;
    }

    @Override
    public void initData() {
        cateBeans=new ArrayList<>();
        // Created non-null up front because onViewClicked calls size() on classBeans before any
        // category is picked.
        classBeans=new ArrayList<>();
        articleAdapter = new MineArticleAdapter(goodsList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Paging starts at 1; getData reads the index back from rvData on every request.
        rvData.setPageIndex(1);
        rvData.init(manager, articleAdapter, this, this);
        rvData.setEmptyViewLaodingImage(this.getResources().getDrawable(R.drawable.kongbaiye_xiaoxi));
        rvData.setEmptyViewLaodingText("暂时没有更多的课程呢！");
        articleAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            // Ignores a tap that follows another too quickly, so a double tap does not open the
            // detail screen twice.
            if (FastClickUtils.getInstance().isFastClick()) return;
            MineArticleBean.ListBean item=(MineArticleBean.ListBean)adapter.getData().get(position);
            ARouter.getInstance()
                    .build("/school/article_detail")
                    .withString("article_id",item.getArticle_id())
                    .navigation();
        });

        tvCate1.setDrawable(2, getResources().getDrawable(R.mipmap.ic_down_def), Utils.dp2px(mContext, 16), Utils.dp2px(mContext, 16));
        tvCate2.setDrawable(2, getResources().getDrawable(R.mipmap.ic_down_def), Utils.dp2px(mContext, 16), Utils.dp2px(mContext, 16));

        // The list is not requested here; showSchoolCateBean issues the first getData once both
        // popups exist.
        mPresenter.getSchoolCate();


    }


    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request and differ only in the page index rvData
        // holds at that moment.
        getData();
    }

    @Override
    public void onLoadMore() {
        getData();

    }

    private void getData() {
        // class_id stays "" until a second-level pick; for example, after picking a class with id
        // "7", the reload sends (1, 10, "7").
        mPresenter.getMineArticleList(rvData.getPageIndex(), 10, class_id);
    }

    @Override
    public void showMineArticle(MineArticleBean bean) {
        // A successful page goes to finishLoad with its items; onError uses the no-argument form
        // instead.
        rvData.finishLoad(bean.getList());
    }

    @Override
    public void showSchoolModel(SchoolModelBean bean) {

    }

    @Override
    public void showHotKeyword(SchoolHotKeywordBean bean) {

    }

    @Override
    public void showBanner(SchoolBannerBean bean) {

    }

    @Override
    public void showTips(SchoolTipsBean bean) {

    }

    @Override
    public void showNav(SchoolNavBean bean) {

    }

    @Override
    public void showClassroom(SchoolCurriculumBean bean) {

    }

    @Override
    public void showSchoolArticle(SchoolArticleBean bean) {

    }

    @Override
    public void showSchoolCateBean(SchoolCateBean bean) {
        cateBeans = bean.getList();


        // Both popups must exist before the user can click, because a first-level click touches
        // adapter2 and catePopup2.
        initPopu();
        initPopu2();
        // First list load, unfiltered because class_id is still "".
        getData();
    }


    private void initPopu() {
        catePopup = new SchoolCatePopup(this);
        catePopup.setBackgroundColor(0);//取消背景阴影
        catePopup.setBackground(0);
        RecyclerView rcCate = (RecyclerView) catePopup.getContentView().findViewById(R.id.rc_cate);
        //相对于anchorView，显示在其下方
        catePopup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        catePopup.setOutSideDismiss(true);//点外面，消失
        adapter = new SchoolCateAdapter();
        rcCate.setAdapter(adapter);
        rcCate.setLayoutManager(new LinearLayoutManager(this));
        adapter.setNewData(cateBeans);
        adapter.setOnItemClickListener((adapter, view, position) -> {

            // Reads the activity's adapter field explicitly, because the lambda parameter named
            // adapter shadows it.
            SchoolCateBean.ListBean bean = SchoolMineArticleActivity.this.adapter.getData().get(position);
            classBeans = bean.getClass_();

            //选中一级分类
            tvCate1.setDrawable(2, getResources().getDrawable(R.mipmap.ic_down_selected), Utils.dp2px(mContext, 16), Utils.dp2px(mContext, 16));
            tvCate1.setTextColor(getResources().getColor(R.color.red_fe5c48));

            //重置二级分类
            tvCate2.setDrawable(2, getResources().getDrawable(R.mipmap.ic_down_def), Utils.dp2px(mContext, 16), Utils.dp2px(mContext, 16));
            tvCate2.setTextColor(getResources().getColor(R.color.black_333333));

            tvCate1.setText(bean.getModule_name());
            // The label is reset and selectPosition2 goes to -1, but class_id is left as it was;
            // catePopup2's dismiss listener clears it if the user closes that popup without a
            // pick.
            tvCate2.setText("所有分类");
            adapter2.setNewData(classBeans);

            selectPosition = position;
            selectPosition2 = -1;
            SchoolMineArticleActivity.this.adapter.setSelectPosition(selectPosition);
            // This adapter is the lambda parameter, so it refreshes the same first-level list.
            adapter.notifyDataSetChanged();

            adapter2.setSelectPosition(selectPosition2);
            adapter2.notifyDataSetChanged();

            catePopup.dismiss();
            // Opens the second level straight away, anchored to tvCate1 like the tv_cate2 click.
            catePopup2.showPopupWindow(tvCate1);


        });

        catePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On close, the arrow points down again, styled by whether a first-level category
                // is chosen; the show listener below flips it to the matching up arrow.
                if (selectPosition == -1) {
                    tvCate1.setDrawable(2, getResources().getDrawable(R.mipmap.ic_down_def), Utils.dp2px(mContext, 16), Utils.dp2px(mContext, 16));
                } else {
                    tvCate1.setDrawable(2, getResources().getDrawable(R.mipmap.ic_down_selected), Utils.dp2px(mContext, 16), Utils.dp2px(mContext, 16));
                }

            }
        });
        catePopup.setOnPopupWindowShowListener(new BasePopupWindow.OnPopupWindowShowListener() {
            @Override
            public void onShowing() {
                if (selectPosition == -1) {
                    tvCate1.setDrawable(2, getResources().getDrawable(R.mipmap.ic_up_def), Utils.dp2px(mContext, 16), Utils.dp2px(mContext, 16));
                } else {
                    tvCate1.setDrawable(2, getResources().getDrawable(R.mipmap.ic_up_selected), Utils.dp2px(mContext, 16), Utils.dp2px(mContext, 16));
                }
            }
        });
    }

    private void initPopu2() {
        catePopup2 = new SchoolCatePopup(this);
        catePopup2.setBackgroundColor(0);//取消背景阴影
        catePopup2.setBackground(0);
        RecyclerView rcCate = (RecyclerView) catePopup2.getContentView().findViewById(R.id.rc_cate);
        //相对于anchorView，显示在其下方
        catePopup2.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        catePopup2.setOutSideDismiss(true);//点外面，消失
        adapter2 = new SchoolCateAdapter2();
        rcCate.setAdapter(adapter2);
        rcCate.setLayoutManager(new LinearLayoutManager(this));
        adapter2.setNewData(classBeans);
        adapter2.setOnItemClickListener((adapter, view, position) -> {
            SchoolCateBean.ListBean.ClassBean item = adapter2.getData().get(position);
            // Only this handler sets a non-empty class_id, so the list is filtered by the second
            // level alone.
            class_id=item.getClass_id();
            selectPosition2 = position;
            adapter2.setSelectPosition(selectPosition2);


            //选中二级分类
            tvCate2.setDrawable(2, getResources().getDrawable(R.mipmap.ic_down_selected), Utils.dp2px(mContext, 16), Utils.dp2px(mContext, 16));
            tvCate2.setTextColor(getResources().getColor(R.color.red_fe5c48));

            tvCate2.setText(item.getClass_name());
            // Dismissing here also runs the dismiss listener, but selectPosition2 is already set,
            // so that listener does not clear class_id or reload.
            catePopup2.dismiss();
            adapter2.setSelectPosition(selectPosition2);
            adapter2.notifyDataSetChanged();
            // Reloads with the new class_id, from the first page.
            rvData.setPageIndex(1);
            getData();

        });
        catePopup2.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Example: with class "7" active, the user picks another first-level category
                // (selectPosition2 becomes -1), the second popup opens, and the user taps outside;
                // class_id "7" is dropped and page 1 reloads unfiltered.
                if (selectPosition2 == -1) {
                    tvCate2.setDrawable(2, getResources().getDrawable(R.mipmap.ic_down_def), Utils.dp2px(mContext, 16), Utils.dp2px(mContext, 16));
                    // No second-level pick: drop an earlier class filter and reload from page 1.
                    if (!"".equals(class_id)) {
                        class_id = "";
                        rvData.setPageIndex(1);
                        getData();
                    }
                } else {
                    tvCate2.setDrawable(2, getResources().getDrawable(R.mipmap.ic_down_selected), Utils.dp2px(mContext, 16), Utils.dp2px(mContext, 16));
                }

            }
        });
        catePopup2.setOnPopupWindowShowListener(new BasePopupWindow.OnPopupWindowShowListener() {
            @Override
            public void onShowing() {
                if (selectPosition2 == -1) {
                    tvCate2.setDrawable(2, getResources().getDrawable(R.mipmap.ic_up_def), Utils.dp2px(mContext, 16), Utils.dp2px(mContext, 16));
                } else {
                    tvCate2.setDrawable(2, getResources().getDrawable(R.mipmap.ic_up_selected), Utils.dp2px(mContext, 16), Utils.dp2px(mContext, 16));
                }

            }
        });
    }

    @Override
    public void onCheckModePerSuccess(int type, String token) {

    }

    @Override
    public void onCheckDownLoadSuccess() {

    }

    @Override
    public void onCheckArticleSuccess(int type, String token) {

    }
    @Override
    public void onError(int code, String msg) {
        // Shows the server message and ends the pending load with no new items.
        ToastUtils.showNormalMessage(msg);
        rvData.finishLoad();
    }
    @OnClick({R.id.tv_cate1, R.id.tv_cate2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cate1:
                // catePopup is null until the categories arrive, so early taps do nothing.
                if (catePopup == null) return;
                catePopup.showPopupWindow(tvCate1);
                break;
            case R.id.tv_cate2:
                // A non-empty classBeans means a first-level pick has happened, and therefore
                // showSchoolCateBean has already built catePopup2.
                if (classBeans.size() == 0) {
                    ToastUtils.showNormalMessage("请先选择模块分类");
                    return;
                }
                // Anchored to tvCate1, so both popups open at the same spot.
                catePopup2.showPopupWindow(tvCate1);
                break;
        }
    }
}
