/*
 * Shows the user's published articles on three review-status tabs, lets the user cancel, delete or
 * re-edit each one, and may open a reward dialog on entry. initView builds the tabs from the
 * "article_status" extra, binds the row adapter to cialArrayList and wires the tab, row and dialog
 * listeners. onResume and every tab switch reset the list to page 1 and call readData. readData
 * writes the selected status into the presenter's shared requestMap and asks the presenter to
 * load. articleList hands each loaded page to the recycler view, and CancelArticle drops a
 * cancelled item from the list.
 */
package com.telterex.dealer.ui.activity.seeding;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.homepage.ClassroomCouponAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.CommerCial;
import com.telterex.dealer.model.Extras;
import com.telterex.dealer.persenter.homepage.ClassrommPersenter;
import com.telterex.dealer.ui.activity.personalcenter.GiftVoucherActivity;
import com.telterex.dealer.ui.activity.personalcenter.MyProfitActivity;
import com.telterex.dealer.ui.widget.dialog.CommonTwoButtonDialog;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.ui.widget.tDialog.TDialog;
import com.telterex.dealer.ui.widget.tDialog.base.BindViewHolder;
import com.telterex.dealer.ui.widget.tDialog.listener.OnBindViewListener;
import com.telterex.dealer.utils.FastClickUtils;
import com.telterex.dealer.utils.GlideImageLoadUtils;
import com.telterex.dealer.utils.Utils;

import java.util.ArrayList;

/**
 * 播种课堂列表 文章状态 status 0审核中 1已通过 -1已驳回
 */
public class ClassrommListActivity extends BaseActivity<ClassrommListActivity, ClassrommPersenter> implements OnMALoadMoreListener, OnMARefreshListener {
    /**
     * Status passed in by the caller. "0", "1" and "-1" preselect the matching tab, and an empty
     * or absent value preselects the first tab. Any other value adds no tabs at all.
     */
    String article_status;
    @BindView(R.id.tabMode)
    TabLayout tabMode;
    /**
     * The same instance that createPresenter returns; readData and CancelOder use its requestMap
     * and its calls directly.
     */
    ClassrommPersenter mpersenter;
    @BindView(R.id.recycler_view)
    public SuperRefreshPreLoadRecyclerView recycler_view;
    BaseQuickAdapter adapter;
    /**
     * Also the adapter's data list, so row and click positions index it directly, and
     * CancelArticle removes items from it before refreshing.
     */
    ArrayList<CommerCial> cialArrayList = new ArrayList<>();
    /**
     * Reward info from the caller; when present with is_open 1, initView opens one of the two
     * reward dialogs.
     */
    Extras.ArticleReward article_reward;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("我的发布");
        setImmersionBarTextDark(frameHeaderLayout, true);

    }

    @Override
    protected ClassrommPersenter createPresenter() {
        // Kept in a field as well as returned, so the activity can reach requestMap and the load
        // and cancel calls without a cast.
        mpersenter = new ClassrommPersenter();
        return mpersenter;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        article_status = getIntent().getStringExtra("article_status");
        article_reward = getIntent().getParcelableExtra("article_reward");
            // The tab order is always in review, passed, rejected (positions 0, 1, 2), and only
            // the preselected tab differs. readData maps position to the server status, so this
            // order must stay in step with it.
            if (TextUtils.isEmpty(article_status)) {
                tabMode.addTab(tabMode.newTab().setText("审核中"), true);
                tabMode.addTab(tabMode.newTab().setText("已通过"));
                tabMode.addTab(tabMode.newTab().setText("被驳回"));
            }else {
                if (article_status.equals("0")){
                    tabMode.addTab(tabMode.newTab().setText("审核中"), true);
                    tabMode.addTab(tabMode.newTab().setText("已通过"));
                    tabMode.addTab(tabMode.newTab().setText("被驳回"));
                }else if (article_status.equals("1")){
                    tabMode.addTab(tabMode.newTab().setText("审核中"));
                    tabMode.addTab(tabMode.newTab().setText("已通过"), true);
                    tabMode.addTab(tabMode.newTab().setText("被驳回"));
                }else  if (article_status.equals("-1")){
                    tabMode.addTab(tabMode.newTab().setText("审核中"));
                    tabMode.addTab(tabMode.newTab().setText("已通过"));
                    tabMode.addTab(tabMode.newTab().setText("被驳回"),true);
                }
            }

        // For missing goods, an empty is_on_sale or is_on_sale "0", the title and time turn grey
        // (#cccccc) and image_is_on_sale is hidden. For example, goods with is_on_sale "1" give
        // dark #333333 text and a visible image.
        adapter = new BaseQuickAdapter<CommerCial, BaseViewHolder>(R.layout.classromm_list_tiem, cialArrayList) {
            // RequiresApi M is needed because Context.getColor(int) exists only from API 23.
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            protected void convert(@NonNull BaseViewHolder helper, CommerCial item) {
                helper.setText(R.id.tv_goods_name, item.getContent())
                        .setText(R.id.tv_publish_time, item.getPublish_time())
                        .setText(R.id.tv_reason, TextUtils.isEmpty(item.getReason()) ? "" : item.getReason())
                        .setGone(R.id.image_is_on_sale, item.getGoods() == null || TextUtils.isEmpty(item.getGoods().getIs_on_sale()) || item.getGoods().getIs_on_sale().equals("0"))
                        .setTextColor(R.id.tv_goods_name, item.getGoods() == null || TextUtils.isEmpty(item.getGoods().getIs_on_sale()) || item.getGoods().getIs_on_sale().equals("0")  ? Color.parseColor("#cccccc") : Color.parseColor("#333333"))
                        .setTextColor(R.id.tv_publish_time, item.getGoods() == null || TextUtils.isEmpty(item.getGoods().getIs_on_sale()) || item.getGoods().getIs_on_sale().equals("0")   ? Color.parseColor("#cccccc") : Color.parseColor("#333333"))
                        .addOnClickListener(R.id.tv_bianji);
                TextView textView = helper.getView(R.id.tv_bianji);
                LinearLayout layout_cause = helper.getView(R.id.layout_cause);
                // The status picks the action button: 0 gives cancel review, 1 gives delete, and
                // -1 gives re-edit with a filled background and the rejection reason shown. Any
                // other status leaves the recycled row's previous label and visibility in place.
                if (item.getStatus() == 0) {
                    textView.setText("取消审核");
                    textView.setTextColor(getColor(R.color.orange_FC7362));
                    textView.setBackgroundResource(R.drawable.fc7362_r1_r22);
                    layout_cause.setVisibility(View.GONE);
                } else if (item.getStatus() == 1) {
                    textView.setTextColor(getColor(R.color.orange_FC7362));
                    textView.setText("删除发布");
                    textView.setBackgroundResource(R.drawable.fc7362_r1_r22);
                    layout_cause.setVisibility(View.GONE);
                } else if (item.getStatus() == -1) {
                    textView.setTextColor(getColor(R.color.white));
                    textView.setText("重新编辑");
                    textView.setBackgroundResource(R.drawable.shape_semicircle_solid_fc7362_18);
                    layout_cause.setVisibility(View.VISIBLE);
                }

                GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), (ImageView) helper.getView(R.id.image), item.getShow_cover(), new GlideRoundTransform(getApplication()));
            }
        };
        // The activity serves as both load-more and refresh listener, and both paths simply call
        // readData.
        recycler_view.init(new LinearLayoutManager(this), adapter, this, this);
        // The empty-state image and text match the tab preselected above; onTabSelected sets them
        // again on every later switch.
        if (TextUtils.isEmpty(article_status)){
            recycler_view.setEmptyViewLaodingImage(getResources().getDrawable(R.mipmap.classromm_blankpage));
            recycler_view.setEmptyViewLaodingText("暂时还没有审核中的发布哦！");
        }else {
            if (article_status.equals("0")){
                recycler_view.setEmptyViewLaodingImage(getResources().getDrawable(R.mipmap.classromm_blankpage));
                recycler_view.setEmptyViewLaodingText("暂时还没有审核中的发布哦！");
            }else if (article_status.equals("1")){
                recycler_view.setEmptyViewLaodingImage(getResources().getDrawable(R.mipmap.classromm_null));
                recycler_view.setEmptyViewLaodingText("暂时还没有发布哦！");
            }else if (article_status.equals("-1")){
                recycler_view.setEmptyViewLaodingImage(getResources().getDrawable(R.mipmap.classromm_c));
                recycler_view.setEmptyViewLaodingText("暂时还没有被驳回的发布哦！");
            }
        }

        // A rejected item (-1) opens the editor with its article_id, while status 0 or 1 goes
        // through the CancelOder confirmation.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommerCial item = cialArrayList.get(position);
            if (view.getId() == R.id.tv_bianji) {
                if (item.getStatus() != -1) {
                    CancelOder(item);
                } else {
                    //重新编辑
                    Intent intent = new Intent(ClassrommListActivity.this, MembersIssuedActivity.class);
                    intent.putExtra("article_id", cialArrayList.get(position).getArticle_id());
                    startActivity(intent);
                }
            }

        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(ClassrommListActivity.this, ClassrommDetailsActivity.class);
            intent.putExtra("article_id", cialArrayList.get(position).getArticle_id());
            startActivity(intent);
        });
        // The listener is registered after the initial tabs are added, so the preselection does
        // not fire onTabSelected; the first load comes from onResume.
        tabMode.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0://审核中
                        recycler_view.setEmptyViewLaodingImage(getResources().getDrawable(R.mipmap.classromm_blankpage));
                        recycler_view.setEmptyViewLaodingText("暂时还没有审核中的发布哦！");
                        break;
                    case 1:
                        recycler_view.setEmptyViewLaodingImage(getResources().getDrawable(R.mipmap.classromm_null));
                        recycler_view.setEmptyViewLaodingText("暂时还没有发布哦！");
                        break;
                    case 2:
                        recycler_view.setEmptyViewLaodingImage(getResources().getDrawable(R.mipmap.classromm_c));
                        recycler_view.setEmptyViewLaodingText("暂时还没有被驳回的发布哦！");
                        break;
                }
                // Resetting to page 1 before reading makes the new tab's list start from its first
                // page rather than the old tab's page.
                recycler_view.setPageIndex(1);
                readData();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With reward_type "1", the points dialog opens using the getElectronic value. Any other
        // type opens the coupon dialog built from the whole reward.
        if (null!=article_reward){
            if (article_reward.getIs_open()==1){
                if ("1".equals(article_reward.getReward_type())){
                    initDialog(article_reward);
                }else {
                    initDialog(article_reward.getElectronic());
                }
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classroomlist;
    }

    /**
     * readData puts only the status into requestMap; the page index is reset only in onResume and
     * onTabSelected, so load-more keeps whatever index recycler_view holds.
     */
    @Override
    public void onLoadMore() {
        readData();
    }

    @Override
    public void onRefresh() {
        readData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume also performs the first load after onCreate. It
        // picks up edits and cancellations made on other screens.
        recycler_view.setPageIndex(1);
        readData();
    }

    public void readData() {
        // requestMap is shared with CancelOder, which adds article_id, so clearing it keeps list
        // requests to the status key only.
        mpersenter.requestMap.clear();
        // Tab 2 sends "-1", and tabs 0 and 1 send their position as text; for example, tab 1 sends
        // "1". With no tab selected the position is -1, which also sends "-1".
        if (tabMode.getSelectedTabPosition() == 2) {
            mpersenter.requestMap.put("status", "-1");
        } else {
            mpersenter.requestMap.put("status", tabMode.getSelectedTabPosition() + "");
        }

        mpersenter.readRecommend();
    }

    public void articleList(ArrayList<CommerCial> articleRecommendList) {
        // Passes a loaded page to the refresh widget, which owns the paging and empty-state
        // display.
        recycler_view.finishLoad(articleRecommendList);
    }

    /**
     * 删除/取消
     *
     * @param commerCial
     */
    public void CancelOder(CommerCial commerCial) {
        // The title is set only for status 0 or 1; the row button reaches this method only for
        // those statuses.
        CommonTwoButtonDialog Cancel = new CommonTwoButtonDialog(this);
        if (commerCial.getStatus() == 0) {
            Cancel.setTvTitleText("确定取消审核吗");
        } else if (commerCial.getStatus() == 1) {
            Cancel.setTvTitleText("确定删除该条发布吗");
        }
        Cancel.setBtLeftTextColor(getResources().getColor(R.color.gray_666666));
        Cancel.setBtLeftText("取消");
        Cancel.setBtRightTextColor(Color.parseColor("#FC7362"));
        Cancel.setBtRightText("确定");
        Cancel.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
            @Override
            public void onCommonButtonStatus(int status, String value) {
                // Status 0 is the left button and only closes the dialog. Status 1 confirms: it
                // adds article_id to the shared requestMap and hands the item to the presenter's
                // cancel call.
                switch (status) {
                    case 0:
                        Cancel.dismiss();

                        break;
                    case 1://确定
                        mpersenter.requestMap.put("article_id", commerCial.getArticle_id());
                        mpersenter.cancelArticle(commerCial);
                        Cancel.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        Cancel.show();
    }

    public void CancelArticle(CommerCial commerCial) {
        // ArrayList.remove(Object) matches by equals, so an item not found leaves the list
        // unchanged; the whole list is then redrawn.
        cialArrayList.remove(commerCial);
        adapter.notifyDataSetChanged();
    }

    /**
     * Points reward dialog, which cannot be closed by tapping outside. Confirming opens
     * MyProfitActivity and finishes this screen, so the list is not shown again afterwards.
     */
    private void initDialog(String couponNum) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_scan_integral)
                .setHeight(Utils.dp2px(mContext, 309))
                .setWidth(Utils.dp2px(mContext, 295))
                .addOnClickListener(R.id.tv_confirm)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_coupon_count = viewHolder.getView(R.id.tv_desc);
                        tv_coupon_count.setText("获得" + couponNum + "圃币，已计入我的圃币中");
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    // Drops taps that arrive too quickly after the previous one, so confirm cannot
                    // start the next screen twice.
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                     if (view.getId() == R.id.tv_confirm) {
                        startActivity(MyProfitActivity.class);
                        tDialog.dismiss();
                        finish();
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    /**
     * Coupon reward dialog, which shows the coupon count and a vertical list of the coupons.
     * Confirming opens GiftVoucherActivity and finishes this screen.
     */
    private void initDialog(Extras.ArticleReward resultBean) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_scan_coupon)
                .setHeight(Utils.dp2px(mContext, 424))
                .setWidth(Utils.dp2px(mContext, 295))
                .addOnClickListener(R.id.tv_confirm)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_coupon_count = viewHolder.getView(R.id.tv_coupon_count);
                        RecyclerView rv_coupon = viewHolder.getView(R.id.rv_coupon);
                        tv_coupon_count.setText("获得" + resultBean.getCoupon().getCount() + "张优惠券，已放入我的优惠券中");
                        LinearLayoutManager manager=new LinearLayoutManager(mContext);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        rv_coupon.setLayoutManager(manager);
                        ClassroomCouponAdapter couponAdapter=new ClassroomCouponAdapter();
                        rv_coupon.setAdapter(couponAdapter);
                        couponAdapter.setNewData(resultBean.getCoupon().getList());
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                     if (view.getId() == R.id.tv_confirm) {
                        startActivity(GiftVoucherActivity.class);
                        tDialog.dismiss();
                        finish();
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }
}
