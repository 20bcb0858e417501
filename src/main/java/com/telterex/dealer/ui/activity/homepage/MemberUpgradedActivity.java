/*
 * Shows upgrade packages in a two-column grid and opens a goods detail screen for the one tapped.
 * initData puts type "2" into the presenter's request map and calls readRecommend.
 * readRecommendUpdata then appends a delivered list and redraws the grid. Both adapter callbacks
 * end in updataCheckUserLevelGoods, but only byClick records good_id, which the recommender
 * popup's confirm action reuses. initData reads mpersenter, so createPresenter must have run
 * before it.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telterex.dealer.R;
import com.telterex.dealer.adapter.decoration.GridLayoutSpaceItemDecoration;
import com.telterex.dealer.adapter.homepage.UpgradePackageAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.UpgradePackage;
import com.telterex.dealer.persenter.homepage.MemberUpgradePersenter;
import com.telterex.dealer.ui.activity.user.RecommenderNumberActivity;
import com.telterex.dealer.ui.widget.popuwindow.RecommenderPowuWindow;

import java.util.ArrayList;
import java.util.List;

public class MemberUpgradedActivity extends BaseActivity<com.telterex.dealer.ui.activity.homepage.MemberUpgradedActivity, MemberUpgradePersenter> implements View.OnClickListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_baseheader_left)
    ImageView image_back;
    @BindView(R.id.parent)
    RelativeLayout parent;

    /**
     * Handed to the adapter in initView. readRecommendUpdata adds to this same object and then
     * notifies the adapter, so new data goes in place rather than by assigning a new list to the
     * field.
     */
    List<UpgradePackage> list = new ArrayList<>();
    UpgradePackageAdapter adapter;
    MemberUpgradePersenter mpersenter;
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    /**
     * Built on the first UpDataShowRecommender call and reused after that, so only that first
     * call's checkUser and flag reach the constructor.
     */
    RecommenderPowuWindow recommenderpop;
    /**
     * Set only by byClick and read when the popup's confirm is tapped; it stays null until a
     * byClick has happened.
     */
    String good_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("会员升级");
        setHeaderViewBackColor(Color.TRANSPARENT);
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setImageHeaderLeft(R.drawable.return_icon);
        setImmersionBarTextDark(frameHeaderLayout, false);
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
    }

    @Override
    protected MemberUpgradePersenter createPresenter() {
        mpersenter = new MemberUpgradePersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);//设置为两列
//        设置recyclerView的布局管理器
        recycler.setLayoutManager(mGridLayoutManager);
        // The second argument repeats the grid's column count of 2 set above, so change both
        // together.
        recycler.addItemDecoration(new GridLayoutSpaceItemDecoration(10, 2));
        adapter = new UpgradePackageAdapter(R.layout.itme_member_upgrade, list);
        adapter.setOnItmeClickListener(new UpgradePackageAdapter.OnItmeClickListener() {
            @Override
            public void byClick(String good_id) {
                // The qualified this is needed because the parameter shadows the field. The id is
                // stored before opening details so that a later confirm in the popup targets the
                // same goods.
                MemberUpgradedActivity.this.good_id = good_id;
                updataCheckUserLevelGoods(good_id);
            }

            @Override
            public void itmeClick(String goods_id) {
                // Unlike byClick, this leaves good_id unchanged, so the popup would still use the
                // last id recorded by byClick.
                updataCheckUserLevelGoods(goods_id);
            }
        });
        recycler.setAdapter(adapter);
    }


    @Override
    public void initData() {
        // The type entry must be in requestMap before readRecommend so the request carries it; put
        // replaces any earlier value, so repeated calls keep one entry.
        mpersenter.requestMap.put("type", "2");
        mpersenter.readRecommend();
    }


    /**
     * 会员升级数据
     */
    public void readRecommendUpdata(List<UpgradePackage> listBeans) {
        // Appends rather than replaces: delivering the same packages twice shows each of them
        // twice.
        list.addAll(listBeans);
        adapter.notifyDataSetChanged();
    }


    /**
     * 打开详情
     */
    public void updataCheckUserLevelGoods(String good_id) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE_KEY"," MEMBERUPGRADED");
        bundle.putString("GOODS_ID", good_id);
        startActivity(GoodsDetailsActivity.class, bundle);
    }


    public void UpDataShowRecommender(String checkUser, boolean flag) {
        if (recommenderpop == null) {
            recommenderpop = new RecommenderPowuWindow(this, parent, checkUser, flag);
            recommenderpop.setOnDataClickListener(new RecommenderPowuWindow.OndataClickListener() {
                @Override
                public void confirmClick() {
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE_KEY"," MEMBERUPGRADED");
                    // Reads good_id when the button is tapped, not when the popup was built, so it
                    // follows the latest byClick.
                    bundle.putString("GOODS_ID", MemberUpgradedActivity.this.good_id);
                    startActivity(GoodsDetailsActivity.class, bundle);
                }

                @Override
                public void bindingClick() {
                    startActivity(RecommenderNumberActivity.class);
                }
            });
        }
        recommenderpop.showPowuWindow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_upgrade;
    }

    @Override
    public void onClick(View v) {
    }
}
