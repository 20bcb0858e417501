/*
 * Shows one school module as a tab strip of categories above a paged list of courses. The entry
 * data is navBean or bannerBean, whichever is set. initView takes the title and code from it and
 * asks the presenter for the module's categories. showSchoolModel then builds one tab per category
 * and points classId at the first one. Every list request goes through getData, which combines the
 * list's page index, code and classId. Clicking a course asks the presenter to check access.
 * onCheckArticleSuccess answers with a membership dialog, a points-cost dialog or the article
 * detail page.
 */
package com.telterex.dealer.ui.activity.school;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.MyViewPageAdapter;
import com.telterex.dealer.adapter.school.SchoolModelCurriculumAdapter;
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
import com.telterex.dealer.ui.activity.homepage.MemberUpgradedActivity;
import com.telterex.dealer.ui.activity.homepage.SuperMembersActivity;
import com.telterex.dealer.ui.fragment.CateGoryFragment;
import com.telterex.dealer.ui.widget.CustomViewPager;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.ui.widget.tDialog.TDialog;
import com.telterex.dealer.ui.widget.tDialog.base.BindViewHolder;
import com.telterex.dealer.ui.widget.tDialog.listener.OnBindViewListener;
import com.telterex.dealer.utils.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/school/model")
public class SchoolModelActivity extends BaseActivity implements SchoolContract.SchoolView, OnMARefreshListener, OnMALoadMoreListener{


     @BindView(R.id.tabMode)
     SlidingTabLayout tabMode;
     @BindView(R.id.viewpager)
     CustomViewPager viewpager;
     @BindView(R.id.rv_data)
     SuperRefreshPreLoadRecyclerView rvData;
     @Autowired
     SchoolNavBean.ListBean navBean;

    @Autowired
    SchoolBannerBean.ListBean bannerBean;
     @Inject
    SchoolPresenter mPresenter;

    /**
     * Holds curriculunBeans, and rvData fills that list page by page through finishLoad.
     */
    SchoolModelCurriculumAdapter curriculumAdapter;
    private List<SchoolCurriculumBean.ListBean> curriculunBeans = new ArrayList<>();
    
    /**
     * Kept so onError can find the class id of the tab it restores.
     */
    SchoolModelBean modelBean;
    /**
     * Module code from the entry bean, sent with every classroom request.
     */
    String code;
    /**
     * Category of the current tab. It stays null until showSchoolModel runs, so a getData call
     * from onResume before that sends a null class id.
     */
    private String classId;
     /**
      * Index of the last tab whose list loaded, updated in showClassroom. It is the tab restored
      * when a category is refused or a request fails.
      */
     int selectIndex = 0;
     private String[] mTitles;
     /**
      * Course last clicked, stored so onCheckArticleSuccess and the points dialog can read it when
      * the presenter answers; a second click before the answer replaces it.
      */
     SchoolCurriculumBean.ListBean listBean;
     private MyViewPageAdapter fragmentAdapter;
    private ArrayList<Fragment> mFragments  = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Builds a subcomponent from SchoolModule bound to this view and injects mPresenter, the
     * presenter used throughout the class.
     */
    @Override
    public void setUpActivityComponent() {
        BaseApplication.get(mContext)
                .getAppComponent()
                .addSub(new SchoolModule(this))
                .inject(this);
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(frameHeaderLayout,true);
        setTitle("");
        // navBean takes priority; when it is null, bannerBean must be present or the next line
        // throws.
        if (null!=navBean){
            setTitleHeader(navBean.getName());
            code = navBean.getCode();
            mPresenter.getModel(navBean.getModule_id());
        }else {
            setTitleHeader(bannerBean.getName());
            code = bannerBean.getCode();
            mPresenter.getModel(bannerBean.getModule_id());
        }

        viewpager.setScrollable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void initData() {
        // The adapter shares curriculunBeans, so loaded pages show through this list.
        curriculumAdapter =  new SchoolModelCurriculumAdapter(curriculunBeans);
        // getData reads this page index, so the first request asks for page 1.
        rvData.setPageIndex(1);
        rvData.init(new LinearLayoutManager(this),curriculumAdapter,this,this);
        rvData.setEmptyViewLaodingImage(getResources().getDrawable(R.mipmap.commercial_null));
        rvData.setEmptyViewLaodingText("暂时没有更多的数据呢！");
        rvData.showEmpty();
        curriculumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops repeated taps within the fast-click window so that only one access check
                // is sent.
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                listBean = (SchoolCurriculumBean.ListBean) adapter.getData().get(position);
                mPresenter.checkArticle(listBean.getArticle_id());
            }
        });
    }

    @Override
    public void showHotKeyword(SchoolHotKeywordBean bean) {

    }

    @Override
    public void showClassroom(SchoolCurriculumBean bean) {
        // Records the current tab only after its data came back, so a refused or failed tab never
        // becomes the fallback.
        selectIndex = tabMode.getCurrentTab();
        rvData.finishLoad(bean.getList());
        
    }

    @Override
    public void showNav(SchoolNavBean bean) {
        
    }

    @Override
    public void showTips(SchoolTipsBean bean) {
        
    }

    @Override
    public void onCheckModePerSuccess(int status, String data) {

    }


    @Override
    public void showBanner(SchoolBannerBean bean) {

    }


    @Override
    public void showSchoolModel(SchoolModelBean bean) {
        // A null or empty category list builds no tabs; if none were built before, mTitles stays
        // null, and onError tests for that.
        if (bean == null || bean.getList().size() == 0){
            return;
        }
        mTitles = new String[bean.getList().size()];
        // Clearing first keeps the fragments matched one-to-one with mTitles when the model
        // arrives again.
        mFragments.clear();
        for (int i = 0; i<bean.getList().size();i++){
           mTitles[i] =  bean.getList().get(i).getName();
           mFragments.add(new CateGoryFragment());
        }
        modelBean = bean;
        fragmentAdapter = new MyViewPageAdapter(getSupportFragmentManager(),mTitles,mFragments);
        viewpager.setAdapter(fragmentAdapter);
        tabMode.setViewPager(viewpager);
        // Sets the limit to the tab count so all category pages stay alive; with 4 categories the
        // limit is 4.
        viewpager.setOffscreenPageLimit(mTitles.length);

        // The first category is selected by default, so the next getData queries it.
        classId = bean.getList().get(0).getClass_id();
        tabMode.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The listener reads the bean passed in here, not modelBean. When is_allow is 0
                // the tab switches back to selectIndex, classId goes back to that tab and the
                // category's tips are shown. For example, tapping tab 2 while tab 0 is loaded
                // returns to tab 0 and loads nothing.
                if (bean.getList().get(position).getIs_allow() == 0) {
                    tabMode.setCurrentTab(selectIndex);
                    classId = bean.getList().get(selectIndex).getClass_id();
                    initDialog(bean.getList().get(position).getTips());
                }else {
                    // An allowed tab starts again from page 1 before loading its category.
                    rvData.setPageIndex(1);
                    classId = bean.getList().get(position).getClass_id();
                    getData();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Single-button notice: the cancel view is hidden, confirm only dismisses, and touches outside
     * do not close it.
     */
    private void initDialog(String msg) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_confirm)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_confirm)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvMessage = viewHolder.getView(R.id.tv_message);
                        TextView tvCancel = viewHolder.getView(R.id.tv_cancel);
                        tvCancel.setVisibility(View.GONE);
                        tvMessage.setText(msg);

                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            tDialog.dismiss();
                            break;

                    }

                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    @Override
    public void showSchoolArticle(SchoolArticleBean bean) {
        
    }

    @Override
    public void showSchoolCateBean(SchoolCateBean bean) {
        
    }

    @Override
    public void showMineArticle(MineArticleBean bean) {
        
    }

    @Override
    public void onCheckArticleSuccess(int status, String data) {
        // Any status other than 1 is shown as a hint dialog with the server text. Otherwise an
        // unbought course whose integral is not the exact text "0.00" costs points; an unbought
        // "5.00" course opens the points dialog. Bought or "0.00" courses open the detail page
        // directly.
        if (1 != status) {
            initDialog(status,data);
        }else if (listBean.getIs_buy() == 0 &&!"0.00".equals(listBean.getIntegral())){ //收费课程
            initDouDialog(listBean.getIntegral());
        }else {
            ARouter.getInstance().build("/school/article_detail").withString("article_id",listBean.getArticle_id()).navigation();
        }
    }



    /**
     * The cancel button doubles as a membership link: status -1 labels it for SVIP and opens
     * SuperMembersActivity, and -2 labels it for VIP and opens MemberUpgradedActivity. For any
     * other status it keeps the layout's text and only dismisses.
     */
    private void initDialog(int status, String data) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_hint)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvMessage = viewHolder.getView(R.id.tv_message);
                        TextView tvCancel = viewHolder.getView(R.id.tv_cancel);
                        tvMessage.setText(data);
                        if (status == -1) {
                            tvCancel.setText("SVIP申请");
                        } else if (status == -2) {
                            tvCancel.setText("VIP申请");
                        }

                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            tDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            if (status == -1) {
                                startActivity(SuperMembersActivity.class);
                            } else if (status == -2) {
                                startActivity(MemberUpgradedActivity.class);
                            }
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    /**
     * data is the integral text put into the cost message. Only confirm goes on to the article
     * detail page; cancel just closes the dialog.
     */
    private void initDouDialog( String data) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_hint)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvMessage = viewHolder.getView(R.id.tv_message);
                        tvMessage.setText("学习该课程需要消耗"+data+"积分哦");

                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            ARouter.getInstance().build("/school/article_detail").withString("article_id",listBean.getArticle_id()).navigation();
                            tDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    @Override
    public void onCheckDownLoadSuccess() {

    }


    /**
     * Refresh and load-more reuse getData; which page is requested depends on rvData's page index
     * at the time of the call.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onLoadMore() {
        getData();
    }

    private void getData(){
        // Asks for 10 items per page of the current module code and category.
        mPresenter.getClassroomData(rvData.getPageIndex(),10,code,classId,"0","");
    }
    @Override
    public void onError(int code, String message) {
        // For codes -1, -2 and 0 the previous tab is restored and the message is shown, but only
        // if tabs were built. These codes also stop the loading animation. Other codes are ignored.
        if (code == -1 ||code == -2){
            if (mTitles!= null) {
                tabMode.setCurrentTab(selectIndex);
                // Puts classId back on the restored tab so the next refresh or load-more queries
                // the tab now shown.
                classId = modelBean.getList().get(selectIndex).getClass_id();
                initDialog(message);
            }
            rvData.finishDataLoadAndCloseAnimal();
        }else if (code == 0){
            if (mTitles!= null) {
                tabMode.setCurrentTab(selectIndex);
                classId = modelBean.getList().get(selectIndex).getClass_id();
                initDialog(message);
            }
            rvData.finishDataLoadAndCloseAnimal();

        }
    }

    /**
     * Returns null because this class uses the injected mPresenter, not one created here.
     */
    @Override
    protected BasePersenter createPresenter() {
        return null;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_school_model;
    }

}
