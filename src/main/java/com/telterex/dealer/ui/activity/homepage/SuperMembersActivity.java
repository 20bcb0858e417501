/*
 * Runs a member upgrade screen with a two-column grid of upgrade packages and a four-column grid
 * of benefit icons. initData sets type "3" in the presenter's request map and then asks for the
 * benefit tips and the package list. The presenter answers through levelTipsInfo and
 * readRecommendUpdata, which append to the lists backing each adapter and refresh it. Tapping a
 * package opens GoodsDetailsActivity with a fixed set of extras, and UpDataShowRecommender shows a
 * recommender popup whose confirm button opens the same page for the package last picked through
 * byClick.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.decoration.GridLayoutSpaceItemDecoration;
import com.telterex.dealer.adapter.homepage.UpgradePackageAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.SvipBenefit;
import com.telterex.dealer.model.UpgradePackage;
import com.telterex.dealer.persenter.homepage.SuperMembersPersenter;
import com.telterex.dealer.ui.activity.user.RecommenderNumberActivity;
import com.telterex.dealer.ui.widget.popuwindow.RecommenderPowuWindow;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class SuperMembersActivity extends BaseActivity<SuperMembersActivity, SuperMembersPersenter> implements View.OnClickListener {
    /**
     * Same instance that createPresenter hands to the base class; initData uses it to start both
     * requests.
     */
    SuperMembersPersenter mpersenter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler_icon)
    RecyclerView recycler_icon;
    @BindView(R.id.iv_baseheader_left)
    ImageView image_back;
    @BindView(R.id.parent)
    RelativeLayout parent;
    UpgradePackageAdapter adapter;
    /**
     * Adapter for the benefit icons, bound to arrayList.
     */
    BaseQuickAdapter baseQuickAdapter;
    List<UpgradePackage> list = new ArrayList<>();
    List<SvipBenefit> arrayList = new ArrayList<>();
    /**
     * Null until byClick runs; the popup's confirm button passes it as the goods id.
     */
    String good_id;
    /**
     * Holds the same text as the platform's application-details settings action.
     */
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    /**
     * Created on the first UpDataShowRecommender call and reused afterwards, so the number and
     * binding passed in later calls are ignored.
     */
    RecommenderPowuWindow recommenderpop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("会员升级");
        // Color value 0 is fully transparent, so the header takes on the background behind it.
        setHeaderViewBackColor(0);
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setImageHeaderLeft(R.drawable.return_icon);
        setImmersionBarTextDark(frameHeaderLayout, false);
        // The back image gets its own listener that forwards to onBackClick.
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

    }

    @Override
    protected SuperMembersPersenter createPresenter() {
        mpersenter = new SuperMembersPersenter();

        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_super_members;
    }

    @Override
    protected void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recycler.setLayoutManager(layoutManager);
        GridLayoutManager icong = new GridLayoutManager(this, 4);
        recycler_icon.setLayoutManager(icong);
        // Binds each benefit's name and icon; because it wraps arrayList, benefits appended by
        // levelTipsInfo show up once the adapter is notified.
        baseQuickAdapter = new BaseQuickAdapter<SvipBenefit, BaseViewHolder>(R.layout.itme_supermembers_icon, arrayList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, SvipBenefit item) {
                helper.setText(R.id.tv_name, item.getName());
                GlideImageLoadUtils.getInstance().displayImageAsBitmap(Glide.with(mContext), (ImageView) helper.getView(R.id.iv_picture), item.getIcon());
            }
        };
        recycler_icon.setAdapter(baseQuickAdapter);
        recycler.addItemDecoration(new GridLayoutSpaceItemDecoration(10, 2));
        adapter = new UpgradePackageAdapter(R.layout.itme_super_members, list);
        // Both callbacks open the package details, and byClick also remembers the id for the
        // popup's confirm button.
        adapter.setOnItmeClickListener(new UpgradePackageAdapter.OnItmeClickListener() {
            @Override
            public void byClick(String id) {
                good_id = id;
                updataCheckUserLevelGoods(id);

            }

            @Override
            public void itmeClick(String id) {
                updataCheckUserLevelGoods(id);
            }
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The type is set before both requests are issued.
        mpersenter.requestMap.put("type", "3");
        mpersenter.levelTipsInfo();
        //商品列表
        mpersenter.readRecommend();
    }

    public void readRecommendUpdata(List<UpgradePackage> products) {
        // Appends without clearing, so each callback adds to the packages already shown.
        list.addAll(products);
        adapter.notifyDataSetChanged();
    }

    public void levelTipsInfo(List<SvipBenefit> benefit) {
        // Appends to the list that baseQuickAdapter wraps, then refreshes it.
        arrayList.addAll(benefit);
        baseQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the same three extras that the popup's confirm button sends, with the given id as the
     * goods id.
     */
    public void updataCheckUserLevelGoods(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE_KEY", " MEMBERUPGRADED");
        bundle.putString("GOODS_ID", id);
        bundle.putInt("supermember", 1);
        startActivity(GoodsDetailsActivity.class, bundle);

    }

    @Override
    public void onClick(View v) {

    }

    public void UpDataShowRecommender(String number, boolean binding) {
        // Only the first call builds the popup and registers its listeners.
        if (recommenderpop == null) {
            recommenderpop = new RecommenderPowuWindow(SuperMembersActivity.this, parent, number, binding);
            recommenderpop.setOnDataClickListener(new RecommenderPowuWindow.OndataClickListener() {
                @Override
                public void bindingClick() {
                    // The binding button opens the recommender number screen.
                    startActivity(RecommenderNumberActivity.class);
                }

                @Override
                public void confirmClick() {

                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE_KEY", " MEMBERUPGRADED");
                    // Uses the id saved by the last byClick, which may still be null.
                    bundle.putString("GOODS_ID", good_id);
                    bundle.putInt("supermember", 1);
                    startActivity(GoodsDetailsActivity.class, bundle);
                }
            });
        }
        // Shown on every call, whether the popup was just created or reused.
        recommenderpop.showPowuWindow();
    }


}
