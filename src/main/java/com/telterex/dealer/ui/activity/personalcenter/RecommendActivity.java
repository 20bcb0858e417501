/*
 * Shows the referral list of one user, with that user's member count, level and an image, and
 * pages the list with pull-to-refresh and load-more. initData reads user_id and an optional date
 * from the intent, puts them into the presenter's requestMap and starts three requests. Refresh
 * and load-more both call getRecommendList again with the same map. Results come back through
 * readRecommendUpdata for the numbers and showRecommendList for the list. Tapping a row's
 * recommend count opens this same screen for that row's user and the current date, so the list can
 * be followed down one level at a time.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.MyRecommendAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.model.Member;
import com.telterex.dealer.model.MyRecommendBean;
import com.telterex.dealer.persenter.personalcenter.RecommendPersenter;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;
import com.telterex.dealer.utils.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：推荐列表
 */
public class RecommendActivity extends BaseActivity<RecommendActivity, RecommendPersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {
    public  static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @BindView(R.id.share)
    RelativeLayout share;    //我的分享
    @BindView(R.id.advert)
    public ImageView advert;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.fans)
    RelativeLayout fans;
    @BindView(R.id.recycler)
    public SuperRefreshRecyclerView recycler;
    RecommendPersenter mpersenter;
    /**
     * The same list object is given to both the adapter and the recycler's init.
     */
    List<MyRecommendBean.ListBean> listBeans = new ArrayList<>();
    MyRecommendAdapter adapter;
    /**
     * Both start empty and are replaced from the intent in initData; getStringExtra gives null for
     * an extra that is absent.
     */
    String user_id="";
    String date="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        LoginUserBean loginUserBean = BaseApplication.getInstance().getUserInfoConfig().getLoginUser();
        // Picks the title by comparing the current user_id with the logged-in user's id: equal
        // gives the own-shares title, and anything else gives the other-user title.
        if (user_id.equals(loginUserBean.getUser_id())){
            setTitleHeader("我的分享");
        }else {
            setTitleHeader("TA的推荐");
        }
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected RecommendPersenter createPresenter() {
        mpersenter = new RecommendPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        adapter = new MyRecommendAdapter(listBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // This activity is passed as both the load-more and the refresh listener.
        recycler.init(manager, adapter, this, this, listBeans);

        advert.setOnClickListener(this);
        share.setOnClickListener(this);
        fans.setOnClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap that FastClickUtils reports as too soon after the previous one, so
                // a double tap does not open two screens.
                if (FastClickUtils.getInstance().isFastClick()) return;
                switch (view.getId()){
                    case R.id.tv_order:
                        Bundle bundle2 = new Bundle();
                        // position indexes the adapter's current data, so the tapped row's own
                        // user id is passed on.
                        bundle2.putString("buy_user_id",RecommendActivity.this.adapter.getData().get(position).getUser_id());
                        startActivity(ShareListPersonalActivity.class,bundle2);
                        break;
                    case R.id.tv_recommend_num:
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("user_id",RecommendActivity.this.adapter.getData().get(position).getUser_id());
                        // Forwarding date means the nested screen sends the same date value with
                        // its requests.
                        bundle3.putString("date",date);
                        startActivity(RecommendActivity.class,bundle3);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        user_id = getIntent().getStringExtra("user_id");
        date = getIntent().getStringExtra("date");
        mpersenter.requestMap.put("user_id",user_id);
        // date is added only when non-empty, while user_id is put even if the extra was missing.
        if (!StringUtils.isEmpty(date)){mpersenter.requestMap.put("date",date);}
        mpersenter.getRecommendList();
        mpersenter.readRecommend();
        mpersenter.readRecommendgetIma();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fans:
                startActivity(FansActivity.class);
                break;
            case R.id.share:
                startActivity(ShareListActivity.class);
                break;
        }
    }
    @Override
    public void onRightTitlClick(View v) {
        startActivity(HelpCenterActivity.class);
    }

    public void readRecommendUpdata(Member list) {    //用户信息
        // String.valueOf turns each value into text before StringUtils.isEmptyValue processes it
        // for display.
        number.setText(StringUtils.isEmptyValue(String.valueOf(list.getMember_count())));
        level.setText(StringUtils.isEmptyValue(String.valueOf(list.getLevel())));
    }

    public void showRecommendList(MyRecommendBean myRecommendBean) { //推荐列表
        // A null list is treated as an empty page, so the load still finishes and the empty-state
        // image is shown.
        if (myRecommendBean.getList() != null) {
            recycler.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
            recycler.finishLoad(myRecommendBean.getList());
        } else {
            recycler.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
            recycler.finishLoad(new ArrayList<MyRecommendBean.ListBean>());
        }
    }

    @Override
    public void onLoadMore() {
        // Same request as onRefresh; this class passes no page number of its own.
        mpersenter.getRecommendList();
    }

    @Override
    public void onRefresh() {
        mpersenter.getRecommendList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }
}
