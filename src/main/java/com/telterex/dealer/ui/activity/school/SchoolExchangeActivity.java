/*
 * Shows the exchange zone: a header with the member's avatar, nickname, member number, level and
 * credit balance, above a two-column grid of exchangeable goods loaded ten per page. Requests go
 * out through the injected SchoolExchangePresenter. Results come back through the
 * SchoolExchangeView callbacks: showGoodsData fills the header and hands the page to rvData, and
 * onError ends the loading state. rvData holds the page index, so every fetch asks for whatever
 * page it currently holds, whether the fetch comes from onResume, pull-to-refresh or load-more.
 * Tapping a good opens the detail route with that good's ids.
 */
package com.telterex.dealer.ui.activity.school;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.school.SchoolExchangeGoodsAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.constract.SchoolExchangeContract;
import com.telterex.dealer.model.ExchangeOrderInfoBean;
import com.telterex.dealer.model.SchoolExchangeGoodsBean;
import com.telterex.dealer.model.SchoolExchangeGoodsDetailBean;
import com.telterex.dealer.model.SchoolExchangeRecordBean;
import com.telterex.dealer.net.model.SchoolExchangeModule;
import com.telterex.dealer.persenter.school.SchoolExchangePresenter;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.utils.FastClickUtils;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.ShopItemDecoration;
import com.telterex.dealer.utils.StringUtils;
import com.telterex.dealer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 描述：兑换专区
 */
@Route(path = "/school/exchange")
public class SchoolExchangeActivity extends BaseActivity implements OnMARefreshListener, OnMALoadMoreListener, SchoolExchangeContract.SchoolExchangeView {

    /**
     * Set by SchoolExchangeActivity_MembersInjector when setUpActivityComponent runs injection,
     * which is why it is not private; it is null until then, so getData must not run before
     * injection.
     */
    @Inject
    SchoolExchangePresenter mPresenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_vip_lv)
    TextView tvVipLv;
    @BindView(R.id.tv_dou_num)
    TextView tvDouNum;
    @BindView(R.id.tv_exchange_record)
    TextView tvExchangeRecord;
    @BindView(R.id.rv_data)
    SuperRefreshPreLoadRecyclerView rvData;

    SchoolExchangeGoodsAdapter goodsAdapter;
    /**
     * Initial data for goodsAdapter; later pages reach the grid through rvData.finishLoad, and
     * this class never touches the list again.
     */
    private List<SchoolExchangeGoodsBean.ListBean> goodsList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void setUpActivityComponent() {
        // Adds a SchoolExchangeModule built with this activity to the app component and runs
        // injection, which fills mPresenter.
        BaseApplication.get(mContext).getAppComponent().addSub(new SchoolExchangeModule(this)).inject(this);
    }

    @Override
    protected void initView() {

        final View contentView = findViewById(android.R.id.content);
        // Posting defers the read until after the first layout pass, when the content height is
        // known; read directly in initView it would typically still be 0.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                MAFApplication.getApplication().setAppContentViewHeight(contentView.getHeight());
            }
        });
    }

    @Override
    public void initData() {
        goodsAdapter = new SchoolExchangeGoodsAdapter(goodsList);
        // Spaces grid cells by 6 dp converted to pixels, drawn transparent so only the gap shows.
        rvData.addItemDecoration(new ShopItemDecoration(mContext, Utils.dp2px(mContext, 6), getResources().getColor(R.color.transparent)));
        // Set before init so the first request from onResume asks for page 1; after that this
        // class never changes the index itself.
        rvData.setPageIndex(1);
        // Two columns; this activity is both refresh and load-more listener, so both gestures end
        // up in getData.
        rvData.init(new GridLayoutManager(this, 2), goodsAdapter, this, this);
        rvData.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
        rvData.setEmptyViewLaodingText("暂无可兑换的产品呢！");
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that FastClickUtils judges too close to the previous one, so a double
                // tap opens the detail screen only once.
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                SchoolExchangeGoodsBean.ListBean dataBean = (SchoolExchangeGoodsBean.ListBean) adapter.getData().get(position);
                // SchoolExchangeGoodsActivity$$ARouter$$Autowired reads goodsId and itemId back
                // under these same keys, so renaming a key here must be matched there.
                ARouter.getInstance().build("/school/exchange_detail")
                        .withString("goodsId", dataBean.getGoods_id())
                        .withString("itemId", dataBean.getItem_id())   //商品规格ID
                        .navigation();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, not only on create, so returning from the detail or record
        // screen reloads the page rvData currently holds.
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv_exchange_record})
    public void onViewClicked(View view) {
        // Same fast-click guard as the grid, applied to the back and record buttons.
        if (FastClickUtils.getInstance().isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_exchange_record:
                startActivity(SchoolExchangeRecordActivity.class);
                break;
        }
    }


    /**
     * Refresh and load-more send the same request; any page change between them must already be in
     * rvData's page index, because getData only reads it.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onLoadMore() {
        getData();
    }


    @Override
    public void showGoodsData(SchoolExchangeGoodsBean bean) {
        // A null result leaves every view unchanged.
        if (bean == null) return;
        GlideUtil.loadCirclePhoto(mContext, ivIcon, bean.getUser().getHead_pic(), R.mipmap.xiaotouxiang);
        // The credit balance goes into tvDouNum; each header text passes through
        // StringUtils.isEmptyString before display.
        tvDouNum.setText(StringUtils.isEmptyString(bean.getUser().getCredit()));
        tvNickname.setText(StringUtils.isEmptyString(bean.getUser().getNickname()));
        tvVipLv.setText(StringUtils.isEmptyString(bean.getUser().getLevel_name()));
        // For example, user id 1024 shows as "会员号: 1024".
        tvNum.setText("会员号: " + StringUtils.isEmptyString(bean.getUser().getUser_id()));
        // Gives this page's goods to rvData to end the current refresh or load-more.
        rvData.finishLoad(bean.getList());
    }

    private void getData() {
        // Asks for page rvData.getPageIndex() with a page size of 10; the answer arrives later in
        // showGoodsData or onError.
        mPresenter.getExchangeGoodsInfo(rvData.getPageIndex(), 10);
    }

    /**
     * This screen only calls getExchangeGoodsInfo, so the record, order and detail callbacks do
     * nothing here.
     */
    @Override
    public void showExchangeRecord(SchoolExchangeRecordBean bean) {

    }

    @Override
    public void showCommitOrderInfo(ExchangeOrderInfoBean bean) {

    }

    @Override
    public void showGoodsDetail(SchoolExchangeGoodsDetailBean bean) {

    }

    @Override
    public void onCommitSuccess() {

    }

    @Override
    public void onError(int msgId, String msg) {
        // finishLoad with no list stops the refresh or load-more indicator even though no data
        // arrived, and then the message is shown.
        rvData.finishLoad();
        showXToast(msg);
    }

    /**
     * Returns null; this screen's presenter comes from injection into mPresenter instead.
     */
    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_exchange_zone;
    }
}
