/*
 * Loads tips, a banner and a navigation list through the injected presenter, fills three fixed
 * cards and a two-column grid from the navigation list, and routes taps to other screens. Every
 * tap on a banner page, card or grid item first records its item in bannerBean or listBean and
 * sets isBanner, then asks the presenter to check the item's module id. onCheckModePerSuccess
 * later reads those fields to choose where to go, so they must be written before checkModel, and a
 * newer tap overwrites the item that a pending check will use. A status other than 1 opens a hint
 * dialog instead of navigating.
 */
package com.telterex.dealer.ui.activity.school;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.school.ClassNavAdapter;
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
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.ui.widget.tDialog.TDialog;
import com.telterex.dealer.ui.widget.tDialog.base.BindViewHolder;
import com.telterex.dealer.ui.widget.tDialog.listener.OnBindViewListener;
import com.telterex.dealer.utils.FastClickUtils;
import com.telterex.dealer.utils.GlideImageLoadUtils;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.ShopItemDecoration;
import com.telterex.dealer.utils.StringUtils;
import com.telterex.dealer.utils.Utils;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 商学院
 */
public class SchoolActivity extends BaseActivity implements SchoolContract.SchoolView {

    /**
     * Set by setUpActivityComponent through SchoolActivity_MembersInjector, not by
     * createPresenter; every load and module check on this screen goes through it.
     */
    @Inject
    SchoolPresenter mPersenter;
    @BindView(R.id.iv_baseheader_right)
    ImageView iv_baseheader_right;
    @BindView(R.id.base_header_framelayout)
    LinearLayout headerFrameLayout;
    @BindView(R.id.tv_base_header_title)
    TextView tvBaseHeaderTitle;

    ClassNavAdapter navAdapter;

    @BindView(R.id.rv_nav)
    RecyclerView rvNav;

    /**
     * Starting list for navAdapter in initData; showNav later gives the adapter only the items
     * from index 3 on.
     */
    private List<SchoolNavBean.ListBean> navBeans = new ArrayList<>();
    @BindView(R.id.banner)
    BannerViewPager banner;

    /**
     * Replaced by showBanner. onPageClick indexes into it by page position, so it has to be the
     * same list that was passed to banner.create.
     */
    private List<SchoolBannerBean.ListBean> bannerBeans = new ArrayList<>();

    HomeAdapter homeAdapter;

    /**
     * Last tapped banner item, read by onCheckModePerSuccess when isBanner is true.
     */
    SchoolBannerBean.ListBean bannerBean;
    /**
     * Last tapped card or grid item, read by onCheckModePerSuccess when isBanner is false.
     */
    SchoolNavBean.ListBean listBean;

    /**
     * Tells onCheckModePerSuccess which of bannerBean and listBean the pending check belongs to;
     * each tap handler sets it before calling checkModel.
     */
    private boolean isBanner = false;

    /**
     * Whole navigation list from showNav. It is null until that call, and onViewClicked reads
     * cards 0 to 2 from it.
     */
    SchoolNavBean mNavBean;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.ll_model1)
    LinearLayout llModel1;
    @BindView(R.id.rl_model2)
    RelativeLayout rlModel2;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.rl_model3)
    RelativeLayout rlModel3;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_desc3)
    TextView tvDesc3;
    @BindView(R.id.tv_button1)
    TextView tvButton1;
    @BindView(R.id.tv_button2)
    TextView tvButton2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void setUpActivityComponent() {
        // Injects mPersenter from the app component extended with a SchoolModule built on this
        // activity; every presenter call below depends on this having run.
        BaseApplication.get(this).getAppComponent().addSub(new SchoolModule(this)).inject(this);
    }

    @Override
    protected BasePersenter createPresenter() {
        // No presenter is supplied through the base class; this screen works only with the
        // injected mPersenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_school;
    }

    @Override
    protected void initView() {
        tvBaseHeaderTitle.setText("商学院");
        setImmersionBarTextDark(findViewById(R.id.base_header_framelayout), true);

        homeAdapter = new HomeAdapter();
        // Sets up a looping, auto-playing banner with no indicator, a page margin of 10 dp and a
        // reveal width of 12 dp, converted to pixels by Utils.dp2px.
        banner.setPageStyle(8)
                .setPageMargin(Utils.dp2px(mContext, 10.0f))
                .setRevealWidth(Utils.dp2px(mContext, 12.0f))
                .setCanLoop(true)
                .setAutoPlay(true)
                .setIndicatorVisibility(View.GONE)
                .setAdapter(homeAdapter)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        // Drops taps that FastClickUtils reports as too close to an earlier one.
                        if(FastClickUtils.getInstance().isFastClick()){
                            return;
                        }
                        // The item is recorded before the check because the result arrives later
                        // in onCheckModePerSuccess, which reads bannerBean.
                        isBanner=true;
                        bannerBean=bannerBeans.get(position);
                        // Pages with an empty code are never checked, so the tap does nothing;
                        // isBanner and bannerBean still keep the values just set.
                        if(StringUtils.isEmpty(bannerBean.getCode())){
                            return;
                        }
                        mPersenter.checkModel(bannerBean.getModule_id());
                    }
                });

    }

    @Override
    public void initData() {
        // The grid starts on the empty navBeans list and fills only when showNav supplies data.
        navAdapter = new ClassNavAdapter(navBeans);
        rvNav.setAdapter(navAdapter);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvNav.setLayoutManager(manager);
        // Passes a 1 dp size and a transparent color to ShopItemDecoration for the spacing between
        // grid items.
        rvNav.addItemDecoration(new ShopItemDecoration(mContext, Utils.dp2px(mContext, 1), getResources().getColor(R.color.transparent)));

        navAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(FastClickUtils.getInstance().isFastClick()){
                    return;
                }
                isBanner = false;
                // Reads the adapter's current data, which after showNav holds the list from index
                // 3 on, so grid position 0 is navigation item 3.
                listBean =(SchoolNavBean.ListBean) adapter.getData().get(position);
                mPersenter.checkModel(listBean.getModule_id());
            }
        });
        // Starts the three loads; results come back through showTips, showBanner and showNav.
        mPersenter.getTips();
        mPersenter.getBanner();
        mPersenter.getNav();
    }

    @Override
    public void showClassroom(SchoolCurriculumBean ms) {

    }

    @Override
    public void showNav(SchoolNavBean ms) {
        // Stored even when the list is short, because onViewClicked checks this field and its size
        // before reading cards 0 to 2.
        mNavBean=ms;
        // With three or more items, items 0, 1 and 2 fill the three cards and the rest go to the
        // grid; with fewer, nothing on screen changes. For a list of 7, the cards get items 0 to 2
        // and the grid gets items 3 to 6.
        if(ms.getList().size()>2){
            tvTitle1.setText(ms.getList().get(0).getName());
            tvDesc1.setText(ms.getList().get(0).getDesc());
            GlideUtil.loadRoundCircleBottomImage(mContext, ivPic1, ms.getList().get(0).getImg().getImg(), 10);

            tvTitle2.setText(ms.getList().get(1).getName());
            tvDesc2.setText(ms.getList().get(1).getDesc());
            GlideUtil.loadRoundCircleTopRightImage(mContext, ivPic2, ms.getList().get(1).getImg().getImg(), 10);


            tvTitle3.setText(ms.getList().get(2).getName());
            tvDesc3.setText(ms.getList().get(2).getDesc());
            GlideUtil.loadRoundCircleTopRightImage(mContext, ivPic3, ms.getList().get(2).getImg().getImg(), 10);
            // Gives the grid everything from index 3 to the end; with exactly 3 items the grid is
            // empty.
            navAdapter.setNewData(ms.getList().subList(3,ms.getList().size()));

            // A button is shown only when item 1 or 2 has non-empty top_btn text. This method
            // never hides the buttons again, so a later call with empty text leaves an earlier
            // label visible.
            if(!StringUtils.isEmpty(ms.getList().get(1).getTop_btn())){
                tvButton1.setText(ms.getList().get(1).getTop_btn());
                tvButton1.setVisibility(View.VISIBLE);
            }

            if(!StringUtils.isEmpty(ms.getList().get(2).getTop_btn())){
                tvButton2.setText(ms.getList().get(2).getTop_btn());
                tvButton2.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void showSchoolModel(SchoolModelBean ms) {

    }

    @Override
    public void showBanner(SchoolBannerBean ms) {
        // The same list object goes to create and to the field, keeping page positions in
        // onPageClick aligned with the stored items.
        bannerBeans = ms.getList();
        banner.create(bannerBeans);
    }

    @Override
    public void showSchoolCateBean(SchoolCateBean ms) {

    }

    @Override
    public void showSchoolArticle(SchoolArticleBean ms) {

    }

    @Override
    public void showMineArticle(MineArticleBean ms) {

    }

    @Override
    public void showHotKeyword(SchoolHotKeywordBean ms) {

    }

    @Override
    public void onCheckModePerSuccess(int status, String msg) {
        // Any status other than 1 blocks navigation and shows the hint dialog with the given
        // message; for 1, the destination depends on which kind of item was tapped last.
        if (1 != status) {
            initDialog(status, msg);
        } else {
            if (isBanner) {
                // A banner with a non-empty article id other than "0" opens that article directly;
                // otherwise its code chooses the route.
                if(!StringUtils.isEmpty(bannerBean.getArticle_id())&&!"0".equals(bannerBean.getArticle_id())){
                    ARouter.getInstance().build("/school/article_detail").withString("article_id", bannerBean.getArticle_id()).navigation();
                }else{
                    // module1 to module5 open /school/model and module6 opens /school/article,
                    // each with the banner item passed as bannerBean; module7 and module8 start
                    // activities; any other code does nothing.
                    switch (bannerBean.getCode()) {
                        case "module1":
                            ARouter.getInstance().build("/school/model").withParcelable("bannerBean", bannerBean).navigation();
                            break;
                        case "module2":
                            ARouter.getInstance().build("/school/model").withParcelable("bannerBean", bannerBean).navigation();
                            break;
                        case "module3":
                            ARouter.getInstance().build("/school/model").withParcelable("bannerBean", bannerBean).navigation();
                            break;
                        case "module4":
                            ARouter.getInstance().build("/school/model").withParcelable("bannerBean", bannerBean).navigation();
                            break;
                        case "module5":
                            ARouter.getInstance().build("/school/model").withParcelable("bannerBean", bannerBean).navigation();
                            break;
                        case "module6":
                            ARouter.getInstance().build("/school/article").withParcelable("bannerBean", bannerBean).navigation();
                            break;
                        case "module7":
                            startActivity(SchoolExchangeActivity.class);
                            break;
                        case "module8":
                            startActivity(SchoolMineArticleActivity.class);
                            break;
                    }
                }
            } else {
                // Card and grid items use the same routing, with the item passed as navBean, and
                // module9 also opens /school/model; any code not listed leads nowhere.
                switch (listBean.getCode()) {
                    case "module1":
                        ARouter.getInstance().build("/school/model").withParcelable("navBean", listBean).navigation();
                        break;
                    case "module2":
                        ARouter.getInstance().build("/school/model").withParcelable("navBean", listBean).navigation();
                        break;
                    case "module3":
                        ARouter.getInstance().build("/school/model").withParcelable("navBean", listBean).navigation();
                        break;
                    case "module4":
                        ARouter.getInstance().build("/school/model").withParcelable("navBean", listBean).navigation();
                        break;
                    case "module5":
                        ARouter.getInstance().build("/school/model").withParcelable("navBean", listBean).navigation();
                        break;
                    case "module6":
                        ARouter.getInstance().build("/school/article").withParcelable("navBean", listBean).navigation();
                        break;
                    case "module7":
                        startActivity(SchoolExchangeActivity.class);
                        break;
                    case "module8":
                        startActivity(SchoolMineArticleActivity.class);
                        break;

                    case "module9":
                        ARouter.getInstance().build("/school/model").withParcelable("navBean", listBean).navigation();
                        break;

                }
            }
        }
    }

    @Override
    public void onCheckDownLoadSuccess() {

    }

    @Override
    public void onCheckArticleSuccess(int status, String msg) {

    }

    /**
     * Builds a centered dialog at 0.7 of the screen width that tapping outside does not close. For
     * status -1 and -2 the cancel button is relabelled and leads to SuperMembersActivity or
     * MemberUpgradedActivity; for any other status it is hidden, so only confirm remains.
     */
    private void initDialog(int status, String msg) {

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
                        tvMessage.setText(msg);
                        if (status == -1) {
                            tvCancel.setText("SVIP申请");
                        } else if (status == -2) {
                            tvCancel.setText("VIP申请");

                        } else {
                            tvCancel.setVisibility(View.GONE);
                        }
                    }
                }).setOnViewClickListener((viewHolder, view, tDialog) -> {
            if(FastClickUtils.getInstance().isFastClick()){
                return;
            }
            switch (view.getId()) {
                case R.id.tv_confirm:
                    // Confirm also opens LoginActivity when the status is -999; for every status
                    // it closes the dialog.
                    if (status == -999) {
                        startActivity(LoginActivity.class);
                    }
                    tDialog.dismiss();
                    break;
                case R.id.tv_cancel:
                    // The dialog closes before the next screen starts. Statuses other than -1 and
                    // -2 cannot get here because the cancel button is hidden for them.
                    tDialog.dismiss();
                    if (status == -1) {
                        startActivity(SuperMembersActivity.class);
                    } else if (status == -2) {
                        startActivity(MemberUpgradedActivity.class);
                    }
                    break;
            }
        }).setCancelableOutside(false).setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    /**
     * Shows a fixed 295 by 324 dp dialog with the tip image. Confirm opens the tip's article by
     * id, and a tap outside closes it without navigating.
     */
    private void initTipsDialog(SchoolTipsBean tipsBean) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_tips)
                .setWidth(Utils.dp2px(mContext, 295f))
                .setHeight(Utils.dp2px(mContext, 324f))
                .addOnClickListener(R.id.tv_confirm)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ImageView ivPic = viewHolder.getView(R.id.iv_pic);
                        // The corner radius is 10 dp converted to pixels, unlike the nav card
                        // images, which pass a plain 10.
                        GlideUtil.loadRoundCircleImage(mContext, ivPic, tipsBean.getImg().getImg(), Utils.dp2px(mContext, 10f), 0);
                    }
                }).setOnViewClickListener((viewHolder, view, tDialog) -> {
            if(FastClickUtils.getInstance().isFastClick()){
                return;
            }
            switch (view.getId()) {
                case R.id.tv_confirm:
                    ARouter.getInstance().build("/school/article_detail").withString("article_id", tipsBean.getArticle_id()).navigation();
                    tDialog.dismiss();
                    break;
            }
        }).setCancelableOutside(true).setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    @Override
    public void showTips(SchoolTipsBean ms) {
        // The tip dialog appears only when is_open is exactly 1; any other value leaves the screen
        // without it.
        if (ms.getIs_open() == 1) {
            initTipsDialog(ms);
        }
    }

    @Override
    public void onError(int status, String msg) {

    }

    @OnClick({R.id.iv_baseheader_right, R.id.ll_model1, R.id.rl_model2, R.id.rl_model3})
    public void onViewClicked(View view) {
        if(FastClickUtils.getInstance().isFastClick()){
            return;
        }
        // Until the nav list arrives, every click here is ignored, the search icon included. The
        // three cards read items 0 to 2 of mNavBean, so they stay ignored while it holds fewer.
        if (mNavBean == null) {
            return;
        }
        if (view.getId() != R.id.iv_baseheader_right && mNavBean.getList().size() < 3) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_baseheader_right:
                startActivity(ArticleSearchActivity.class);
                break;
            case R.id.ll_model1:
                // Cards follow the same flow as grid taps: clear isBanner, record the item, then
                // check its module.
                isBanner = false;
                listBean = mNavBean.getList().get(0);
                mPersenter.checkModel(listBean.getModule_id());
                break;
            case R.id.rl_model2:
                isBanner = false;
                listBean = mNavBean.getList().get(1);
                mPersenter.checkModel(listBean.getModule_id());
                break;
            case R.id.rl_model3:
                isBanner = false;
                listBean = mNavBean.getList().get(2);
                mPersenter.checkModel(listBean.getModule_id());
                break;
        }
    }

    /**
     * Inner class, so its view holders can load images with the activity's mContext; each page
     * uses the item_convenbanner layout.
     */
    public class HomeAdapter extends BaseBannerAdapter<SchoolBannerBean.ListBean, CustomPageViewHolder> {


        @Override
        protected void onBind(CustomPageViewHolder holder, SchoolBannerBean.ListBean data, int position, int pageSize) {
            holder.bindData(data, position, pageSize);
        }

        @Override
        public CustomPageViewHolder createViewHolder(View view, int viewType) {
            return new CustomPageViewHolder(view);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_convenbanner;
        }
    }

    public class CustomPageViewHolder extends BaseViewHolder<SchoolBannerBean.ListBean> {
        ImageView imageView;

        public CustomPageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_item_convenbanner);
        }

        @Override
        public void bindData(SchoolBannerBean.ListBean data, int position, int pageSize) {
            // Items without an image object are left unbound, so no image load is started for
            // them.
            if (data.getImg() == null) {
                return;
            }
            String imgUrl = data.getImg().getImg();

            // Loads the URL as a bitmap with corners rounded by GlideRoundTransform(8).
            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext),
                    imageView, imgUrl, new GlideRoundTransform(8));
        }
    }
}
