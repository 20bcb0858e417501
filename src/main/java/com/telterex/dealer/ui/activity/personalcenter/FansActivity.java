/*
 * Shows the members from a Fans result in a four-column grid with a level label, and opens
 * ShareListPersonalActivity for a tapped member. The presenter built in createPresenter is kept in
 * mpersenter. initData asks it to read data, and readRecommendUpdata takes the Fans result and
 * refills member_list, the list the adapter was given.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.FansAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.Fans;
import com.telterex.dealer.persenter.personalcenter.FansPersenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的分享
 */

public class FansActivity extends BaseActivity<FansActivity, FansPersenter> implements View.OnClickListener {
    /**
     * Same instance that createPresenter returns; initData calls through this field, so it stays
     * null until createPresenter has run.
     */
    FansPersenter mpersenter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    FansAdapter adapter;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.level)
    TextView level;
    List<Fans.MemberListBean> member_list = new ArrayList<>();
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("我的分享");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected FansPersenter createPresenter() {
        mpersenter = new FansPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        // The adapter gets the member_list reference itself, and readRecommendUpdata changes that
        // list in place rather than replacing it.
        adapter = new FansAdapter(R.layout.itme_fans, member_list);
        // Only buy_user_id is passed on, under the key "buy_user_id", to the screen that opens.
        adapter.setOnChildItemClickListener((buy_user_id, nick_name) -> {
            Bundle bundle = new Bundle();
            bundle.putString("buy_user_id", buy_user_id);
            startActivity(ShareListPersonalActivity.class, bundle);
        });
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);


    }

    @Override
    public void initData() {
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onRightTitlClick(View view) {
        startActivity(ArticleListActivity.class);
    }

    public void readRecommendUpdata(Fans been) {
        // Clearing first makes each result replace the earlier entries instead of being appended
        // to them.
        member_list.clear();
        level.setText(StringUtils.isEmptyValue(been.getLevel()));
        member_list.addAll(been.getMember_list());
        // Needed because the list was changed in place; without it the grid keeps drawing the old
        // entries.
        adapter.notifyDataSetChanged();

    }

}
