/*
 * Shows one exchangeable good and lets the member pick a quantity before moving on to order
 * confirmation. initData asks the presenter for the detail of goodsId and itemId, which arrive as
 * route extras. showGoodsDetail keeps the result in detailBean and fills the image banner, web
 * description, price, name, remark and up to three tags; only after that does it build the bottom
 * quantity dialog. The exchange button shows that dialog, and the dialog's confirm button forwards
 * goodsId, itemId and the chosen quantity to the order route. Because the dialog is built only
 * from a detail result, the button does nothing until the detail has loaded.
 */
package com.telterex.dealer.ui.activity.school;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.dealer.R;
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
import com.telterex.dealer.ui.widget.AmountView;
import com.telterex.dealer.ui.widget.ExchageGoodsHolderViewGoodsDetail;
import com.telterex.dealer.ui.widget.tDialog.TDialog;
import com.telterex.dealer.ui.widget.tDialog.base.BindViewHolder;
import com.telterex.dealer.ui.widget.tDialog.listener.OnBindViewListener;
import com.telterex.dealer.utils.FastClickUtils;
import com.telterex.dealer.utils.StringUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 描述：商品详情
 */
@Route(path = "/school/exchange_detail")
public class SchoolExchangeGoodsActivity extends BaseActivity implements SchoolExchangeContract.SchoolExchangeView {
    /**
     * Set through SchoolExchangeGoodsActivity_MembersInjector in setUpActivityComponent; initData
     * uses it, so injection has to happen first.
     */
    @Inject
    SchoolExchangePresenter mPresenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;

    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.srcoll)
    NestedScrollView srcoll;

    /**
     * Built by initDialog, which runs only from BannerSet after a detail result arrives; null
     * before that.
     */
    TDialog tDialog;
    /**
     * Latest detail result; the dialog's bindView reads its credit, which works because detailBean
     * is assigned before the dialog is built.
     */
    SchoolExchangeGoodsDetailBean detailBean;
    /**
     * Filled from intent extras by SchoolExchangeGoodsActivity$$ARouter$$Autowired, so it must
     * stay non-private; both ids must be set before initData sends them, and both are passed
     * unchanged to the order route.
     */
    @Autowired
    String goodsId;
    @Autowired
    String itemId;
    /**
     * Replaced by the image list in showGoodsDetail; onPageSelected reads its size for the
     * counter, so it must be the same list given to setPages.
     */
    ArrayList<String> banners = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void setUpActivityComponent() {
        BaseApplication.get(mContext).getAppComponent().addSub(new SchoolExchangeModule(this)).inject(this);
    }

    @Override
    protected void initView() {
        final View contentView = findViewById(android.R.id.content);
        // Deferred until after layout so the stored content height is not 0.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                MAFApplication.getApplication().setAppContentViewHeight(contentView.getHeight());
            }
        });
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    private void initDialog() {
        // Full screen width, anchored at the bottom and dismissed by tapping outside; only
        // tv_confirm is registered for clicks.
        tDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_exchange_arrt)
                .setScreenWidthAspect(mContext, 1.0f)
                .setScreenHeightAspect(this, 0.3f)  //设置Dialog的高窗口占比
                .addOnClickListener(R.id.tv_confirm)
                .setDialogAnimationRes(R.style.animate_dialog_bottom2top)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvDouNum = (TextView) viewHolder.getView(R.id.tv_dou_num);
                        AmountView num_change = (AmountView) viewHolder.getView(R.id.num_change);
                        // Caps the quantity picker at 99 and starts it at 1 whenever the dialog
                        // view is bound.
                        num_change.setGoods_storage(99);
                        num_change.setCurrentAmount(1);
                        // Shows the item's credit price from detailBean, not a total for the
                        // chosen quantity.
                        tvDouNum.setText(StringUtils.isEmptyString(detailBean.getCredit()));
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) return;
                    AmountView num_change = (AmountView) viewHolder.getView(R.id.num_change);
                    // The quantity becomes a string, e.g. 3 becomes "3", because the route extra
                    // is passed with withString.
                    String num = num_change.getCurrentGoodsNum() + "";
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            // Sends the ids this screen received plus the quantity to the order
                            // route, then closes the dialog instance passed to the listener.
                            ARouter.getInstance().build("/school/exchange_order")
                                    .withString("goodsId", goodsId)
                                    .withString("itemId", itemId)
                                    .withString("goodsNum", num)
                                    .navigation();
                            tDialog.dismiss();
                            break;
                    }
                })
                .setCancelableOutside(true)
                .setGravity(Gravity.BOTTOM)
                .create();
    }

    @Override
    public void initData() {
        // One request per creation; the answer comes back through showGoodsDetail.
        mPresenter.getExchangeGoodsDetail(goodsId, itemId);
    }

    @OnClick({R.id.iv_back, R.id.tv_exchange})
    public void onViewClicked(View view) {
        if (FastClickUtils.getInstance().isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exchange:
                // the dialog is only built once the goods detail has loaded
                if (tDialog != null) {
                    tDialog.show();
                }
                break;
        }
    }

    /**
     * This screen only requests goods detail, so the list, record and order callbacks are empty.
     */
    @Override
    public void showGoodsData(SchoolExchangeGoodsBean bean) {

    }

    @Override
    public void showExchangeRecord(SchoolExchangeRecordBean bean) {

    }

    @Override
    public void showCommitOrderInfo(ExchangeOrderInfoBean bean) {

    }

    @Override
    public void showGoodsDetail(SchoolExchangeGoodsDetailBean bean) {
        // Stored before BannerSet, because BannerSet builds the dialog whose bindView reads
        // detailBean.
        this.detailBean = bean;
        // The cast requires getImages to return an ArrayList; any other List type throws
        // ClassCastException here.
        banners = (ArrayList<String>) bean.getImages();
        BannerSet();
        // Below API 21 the web description is not loaded and the WebView stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webContent.loadUrl(bean.getContent_url());
        }
        // The counter starts at the first image, e.g. five images give "1/5".
        tvPicNum.setText("1/" + bean.getImages().size());
        tvPrice.setText(StringUtils.isEmptyString(bean.getCredit()));
        tvGoodsName.setText(StringUtils.isEmptyString(bean.getGoods_name()));
        tvDesc.setText(StringUtils.isEmptyString(bean.getGoods_remark()));
        // Each of the first three tags fills one label: with two tags, label1 and label2 become
        // visible and label3 keeps its layout visibility; tags past the third are not shown.
        if (bean.getTabs().size() > 0) {
            tvLabel1.setVisibility(View.VISIBLE);
            tvLabel1.setText(StringUtils.isEmptyString(bean.getTabs().get(0)));
        }
        if (bean.getTabs().size() > 1) {
            tvLabel2.setVisibility(View.VISIBLE);
            tvLabel2.setText(StringUtils.isEmptyString(bean.getTabs().get(1)));
        }
        if (bean.getTabs().size() > 2) {
            tvLabel3.setVisibility(View.VISIBLE);
            tvLabel3.setText(StringUtils.isEmptyString(bean.getTabs().get(2)));
        }
    }

    @Override
    public void onCommitSuccess() {

    }

    @Override
    public void onError(int msgId, String msg) {

    }

    @Override
    protected BasePersenter createPresenter() {
        // Returns null; the presenter used here is the injected mPresenter.
        return null;
    }

    /**
     * 设置轮播
     */
    public void BannerSet() {
        // Each page is an ExchageGoodsHolderViewGoodsDetail on item_convenbanner_goods_detail, one
        // per entry in banners, and the banner advances every 4000 ms.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public ExchageGoodsHolderViewGoodsDetail createHolder(View itemView) {
                return new ExchageGoodsHolderViewGoodsDetail(itemView, SchoolExchangeGoodsActivity.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_convenbanner_goods_detail;
            }
        }, banners)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4000)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
        banner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third of five images shows "3/5".
                tvPicNum.setText((position + 1) + "/" + banners.size());
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        // Building the dialog here ties it to each detail result; a later result replaces the
        // earlier dialog.
        initDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_exchange_detail;
    }

}
