/*
 * Shows a banner image above a vertical, paged goods list, reached through the "/new/goods" route.
 * The route's title extra fills the header, and its type extra decides which section of the
 * presenter's reply is shown. initData sets up the list and requests page 1. Refresh and load-more
 * reuse the same getData, and showNewIconGoods feeds each page and the banner back to the screen.
 * Tapping a row opens goods details, and the header's left icon closes the screen.
 */
package com.telterex.dealer.ui.activity.youxuan;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.youxuan.IconNewGoodsAdapter;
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
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.utils.FastClickUtils;
import com.telterex.dealer.utils.GlideUtil;

import javax.inject.Inject;

@Route(path = "/new/goods")
public class IconNewGoodsActivity extends BaseActivity implements YouxuanContract.YouxuanView, OnMARefreshListener, OnMALoadMoreListener {

    /**
     * Set by setUpActivityComponent and used by every getData call.
     */
    @Inject
    YouxuanPresenter mPersenter;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.iv_baseheader_left)
    ImageView ivBaseheaderLeft;
    @BindView(R.id.base_header_back)
    FrameLayout baseHeaderBack;
    @BindView(R.id.tv_base_header_title)
    TextView tvBaseHeaderTitle;
    @BindView(R.id.iv_baseheader_right)
    ImageView ivBaseheaderRight;
    @BindView(R.id.fl_baseheader_right)
    FrameLayout flBaseheaderRight;
    @BindView(R.id.tv_baseheader_right_text)
    TextView tvBaseheaderRightText;
    @BindView(R.id.fl_baseheader_right_text)
    FrameLayout flBaseheaderRightText;
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;
    @BindView(R.id.rv_data)
    SuperRefreshPreLoadRecyclerView rvData;
    @BindView(R.id.content)
    LinearLayout content;

    private IconNewGoodsAdapter adapter;
    /**
     * Compared with "new" in showNewIconGoods. Any other value, including null, selects the
     * recommend section.
     */
    @Autowired
    String type;

    /**
     * The "" default holds only until route injection runs, which writes null when the extra is
     * absent.
     */
    @Autowired
    String title = "";

    @Override
    public void setUpActivityComponent() {
        BaseApplication.get(this).getAppComponent().addSub(new YouxuanModule(this)).inject(this);

    }

    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_new_goods;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Removes the window background, so only the layout's own backgrounds are drawn.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        setImmersionBarTextDark(frameHeaderLayout, true);
        init();
    }

    @Override
    protected void initView() {
        final View contentView = findViewById(android.R.id.content);
        // getHeight returns 0 before layout, so the read is posted to the view's queue to run
        // after the view has been measured.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                MAFApplication.getApplication().setAppContentViewHeight(contentView.getHeight());
            }
        });
        // A null title shows as empty text, since TextView.setText treats null as "".
        tvBaseHeaderTitle.setText(title);
    }

    @Override
    public void initData() {
        adapter = new IconNewGoodsAdapter();
        // Paging starts at 1 before the list is wired and the first request goes out.
        rvData.setPageIndex(1);
        rvData.init(new LinearLayoutManager(this), adapter, this, this);
        getData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The callback's parameter named adapter hides the field, so the field is reached
                // through IconNewGoodsActivity.this.
                bundle.putString("GOODS_ID", IconNewGoodsActivity.this.adapter.getData().get(position).getGoods_id());
                // Concatenating with "" sends the item id as text, so 42 becomes "42".
                bundle.putString("ITEM_ID", "" + IconNewGoodsActivity.this.adapter.getData().get(position).getItem_id());
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
    }

    public void getData() {
        // Sends the list's current page index together with type, which selects the section on the
        // reply side of this screen.
        mPersenter.getNewGoods(rvData.getPageIndex(), type);
    }

    @OnClick({R.id.iv_baseheader_left, R.id.iv_banner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_baseheader_left:
                // The header's left icon closes the screen.
                finish();
                break;
            case R.id.iv_banner:
                break;
        }
    }

    @Override
    public void showYouxuanCate(YouxuanCateBean youxuanCateBean) {

    }

    @Override
    public void showYouxuanGoods(YouxuanGoodsBean youxuanGoodsBean) {

    }

    @Override
    public void showNewIconGoods(IconNewGoodsBean iconNewGoodsBean) {
        // Putting "new" first keeps the test null-safe, so a null type takes the recommend branch.
        // Every page reply also reloads the banner image.
        if ("new".equals(type)){
            GlideUtil.loadPhoto(mContext, ivBanner, iconNewGoodsBean.getNew_().getImage(), 0);
            rvData.finishLoad(iconNewGoodsBean.getNew_().getGoods_list());
        }else {
            GlideUtil.loadPhoto(mContext, ivBanner, iconNewGoodsBean.getRecommend().getImage(), 0);
            rvData.finishLoad(iconNewGoodsBean.getRecommend().getGoods_list());
        }

    }

    @Override
    public void showIconGoods(IconGoodsBean youxuanGoodsBean) {

    }

    @Override
    public void onError(int status, String msg) {

    }

    @Override
    public void onRefresh() {
        // Refresh and load-more both send the page index already held by the list.
        getData();

    }

    @Override
    public void onLoadMore() {
        getData();

    }
}
