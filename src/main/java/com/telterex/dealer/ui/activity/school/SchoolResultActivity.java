/*
 * Shows course search results for the keyword passed in the launching intent, loaded page by page
 * into a refreshable list through the injected SchoolPresenter. Refresh and load-more both funnel
 * into getData, and the presenter's reply arrives in showClassroom, which hands the page to the
 * list widget. Tapping an item stores it in listBean and asks the presenter to check access.
 * onCheckArticleSuccess then reads that same stored item and either opens the article, asks the
 * user to confirm a points cost, or shows a membership hint dialog. Tapping the search field or
 * the search button closes the screen.
 */
package com.telterex.dealer.ui.activity.school;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.school.SchoolModelCurriculumAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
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
import com.telterex.dealer.persenter.fragment.ArticleSearchResultPersenter;
import com.telterex.dealer.persenter.school.SchoolPresenter;
import com.telterex.dealer.ui.activity.homepage.MemberUpgradedActivity;
import com.telterex.dealer.ui.activity.homepage.SuperMembersActivity;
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

public class SchoolResultActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener, SchoolContract.SchoolView {

    @BindView(R.id.input)
    TextView input;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.search_box)
    LinearLayout search_box;
    @BindView(R.id.recycler_view)
    SuperRefreshPreLoadRecyclerView rvData;

    /**
     * Search term taken from the intent extra "search"; it is shown in the input field and sent
     * with every page request.
     */
    String keyword;
    SchoolModelCurriculumAdapter curriculumAdapter;
    /**
     * Backing list handed to the adapter; this class never adds to it directly, since pages are
     * passed to rvData.finishLoad instead.
     */
    private List<SchoolCurriculumBean.ListBean> curriculunBeans = new ArrayList<>();
    SchoolResultActivity mActivity;
    /**
     * Item most recently tapped. It must stay set until the access check replies, because
     * onCheckArticleSuccess and the points dialog's confirm button both read its id, price and
     * purchase flag; a second tap before the reply arrives replaces it.
     */
    SchoolCurriculumBean.ListBean listBean;

    @Inject
    SchoolPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_school_result;
    }

    @Override
    protected ArticleSearchResultPersenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Requires extras on the launching intent: getExtras() returns null when none were added,
        // and this chained call would then throw. keyword is assigned before init() is called.
        keyword = getIntent().getExtras().getString("search");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setImmersionBarTextDark(null, true);
    }

    @Override
    public void setUpActivityComponent() {
        // Builds a subcomponent with a SchoolModule that receives this activity, then injects
        // mPresenter; until this has run, mPresenter is null.
        BaseApplication.get(mContext)
                .getAppComponent()
                .addSub(new SchoolModule(this))
                .inject(this);
    }

    @Override
    protected void initView() {
        input.setText(keyword);
    }

    @Override
    public void initData() {
        curriculumAdapter = new SchoolModelCurriculumAdapter(curriculunBeans);
        // Paging starts at page 1; this class sets the index only here and otherwise reads
        // whatever index rvData holds when getData runs.
        rvData.setPageIndex(1);
        // Passing this twice registers the activity as both the load-more and the refresh
        // listener.
        rvData.init(new LinearLayoutManager(this), curriculumAdapter, this, this);
        rvData.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_xiaoxi));
        rvData.setEmptyViewLaodingText("暂时没有更多的课程呢！");
        curriculumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that FastClickUtils judges too quick are dropped, so one touch cannot send
                // two access checks.
                if (FastClickUtils.getInstance().isFastClick())
                    return;
                // The item is read from the adapter's data at the tapped position and kept in
                // listBean, because the access-check reply carries only a code and a message.
                listBean = (SchoolCurriculumBean.ListBean) adapter.getData().get(position);
                mPresenter.checkArticle(listBean.getArticle_id());
            }
        });
        getData();
    }

    @Override
    public void showClassroom(SchoolCurriculumBean bean) {
        // Only the list from the reply is used; any other fields of the bean are ignored here.
        rvData.finishLoad(bean.getList());
    }

    private void initDialog(String hint) {
        // One-button message dialog: the cancel button of dlg_confirm is hidden, confirm only
        // dismisses, and touches outside do not close it.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_confirm)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_confirm)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_message = (TextView) viewHolder.getView(R.id.tv_message);
                        TextView tv_cancel = (TextView) viewHolder.getView(R.id.tv_cancel);
                        tv_cancel.setVisibility(View.GONE);
                        tv_message.setText(hint);
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick())
                        return;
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
    public void onCheckArticleSuccess(int code, String message) {
        // Code 1 lets the user in; any other code shows the server message in a hint dialog.
        // Example: with is_buy 0 and integral "5.00", the user is asked to confirm spending 5.00
        // points. With is_buy 1, or integral exactly "0.00", /school/article_detail opens straight
        // away. The price is compared as text, so only the exact string "0.00" counts as free.
        if (1 == code) {
            if (0 == listBean.getIs_buy() && !"0.00".equals(listBean.getIntegral()))
                initDouDialog(listBean.getIntegral());
            else
                ARouter.getInstance().build("/school/article_detail").withString("article_id", listBean.getArticle_id()).navigation();

        } else {
            initDialog(code, message);
        }
    }

    /**
     * Hint dialog for a refused access check, and both buttons close it. For code -1 the cancel
     * button is relabelled and opens SuperMembersActivity, and for -2 it opens
     * MemberUpgradedActivity. For any other code it keeps the layout's own text and only closes.
     */
    private void initDialog(int code, String msg) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_hint)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_message = (TextView) viewHolder.getView(R.id.tv_message);
                        TextView tv_cancel = (TextView) viewHolder.getView(R.id.tv_cancel);
                        tv_message.setText(msg);
                        if (code == -1) {
                            tv_cancel.setText("SVIP申请");
                        } else if (code == -2) {
                            tv_cancel.setText("VIP申请");
                        }
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick())
                        return;
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            tDialog.dismiss();

                            break;
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            if (code == -1) {
                                startActivity(SuperMembersActivity.class);
                            } else if (code == -2) {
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
     * Asks the user to confirm spending dou points on the stored listBean. Confirm opens the
     * article detail route with that item's id before dismissing, and cancel only dismisses.
     */
    private void initDouDialog(String dou) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_hint)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_message = (TextView) viewHolder.getView(R.id.tv_message);
                        tv_message.setText("学习该课程需要消耗" + dou + "积分哦");
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick())
                        return;
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            ARouter.getInstance().build("/school/article_detail").withString("article_id", listBean.getArticle_id()).navigation();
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

    /**
     * These SchoolView callbacks take no action on this screen; only the course list and the
     * access check are used.
     */
    @Override
    public void onCheckModePerSuccess(int code, String message) {

    }

    @Override
    public void onCheckDownLoadSuccess() {

    }

    @Override
    public void showSchoolModel(SchoolModelBean bean) {

    }

    @Override
    public void showTips(SchoolTipsBean bean) {

    }

    @Override
    public void showBanner(SchoolBannerBean bean) {

    }

    @Override
    public void showNav(SchoolNavBean bean) {

    }

    @Override
    public void showSchoolArticle(SchoolArticleBean bean) {

    }

    @Override
    public void showHotKeyword(SchoolHotKeywordBean bean) {

    }

    @Override
    public void showSchoolCateBean(SchoolCateBean bean) {

    }

    @Override
    public void showMineArticle(MineArticleBean bean) {

    }

    /**
     * Refresh and load-more send the same request; they differ only in the page index rvData holds
     * when each is called.
     */
    @Override
    public void onRefresh() {
        getData();
    }


    @Override
    public void onLoadMore() {
        getData();
    }

    private void getData() {
        // Asks for 10 items of the current page matching keyword, with the two empty strings and
        // "0" passed unchanged on every call.
        mPresenter.getClassroomData(rvData.getPageIndex(), 10, "", "", "0", keyword);
    }

    @Override
    public void onError(int code, String message) {
        // Failures are shown only as a toast, and nothing is retried.
        showXToast(message);
    }

    @OnClick({R.id.input, R.id.search})
    public void onViewClicked(View view) {
        // The input case has no break, so tapping the field falls through to the search case and
        // also closes the screen.
        switch (view.getId()) {
            case R.id.input:

            case R.id.search:
                finish();
                break;
        }
    }
}
