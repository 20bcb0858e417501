/*
 * Shows the user's gift vouchers under three tabs chosen by type, and has a button that opens
 * ReceiveVoucherActivity. Each tab tap stores its type in mpersenter.requestMap, asks the
 * presenter for vouchers, bolds that tab and loads the guess-you-like list through Recommend.
 * readRecommendUpdata takes the voucher list and builds a new GiftVoucherAdapter with the item
 * layout for the current type. It also sets an empty view with a tip for that type, and only the
 * type "0" adapter gets a handler that routes its use button by target type. Updata sets up the
 * two-column recommendation grid that Recommend refills.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.decoration.HorizontalSpaceItemDecorationV2;
import com.telterex.dealer.adapter.personalcenter.GiftVoucherAdapter;
import com.telterex.dealer.adapter.shoppingcart.LookGoodsAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.GiftVoucherList;
import com.telterex.dealer.model.LookSee;
import com.telterex.dealer.persenter.personalcenter.GiftVoucherPersenter;
import com.telterex.dealer.ui.activity.homepage.AllGoodsActivity;
import com.telterex.dealer.ui.activity.homepage.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼券
 */

public class GiftVoucherActivity extends BaseActivity<GiftVoucherActivity, GiftVoucherPersenter> implements View.OnClickListener {
    GiftVoucherPersenter mpersenter;
    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    @BindView(R.id.tv_not_used)
    TextView tvNotUsed;
    @BindView(R.id.tv_already_used)
    TextView tvAlreadyUsed;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recommend)
    RecyclerView recommend;
    /**
     * Data list of lookGoodsAdapter. Recommend refills it in place, so Updata must create it
     * before any Recommend call.
     */
    List<LookSee> lookSees;
    LookGoodsAdapter lookGoodsAdapter;
    /**
     * A new adapter replaces this one on every readRecommendUpdata call, so listeners or state set
     * on the old adapter do not carry over.
     */
    GiftVoucherAdapter adapter;
    List<GiftVoucherList> been = new ArrayList<>();
    String type = "0";//0:未使用1：已使用2：已失效
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gift_voucher;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("我的礼券");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected GiftVoucherPersenter createPresenter() {
        mpersenter = new GiftVoucherPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        tvNotUsed.setOnClickListener(this);
        tvAlreadyUsed.setOnClickListener(this);
        tvInvalid.setOnClickListener(this);
        confirm.setOnClickListener(this);
        // The recommendation area is hidden from the start; this class only fills its grid.
        rlRecommend.setVisibility(View.GONE);
        LinearLayoutManager mLinear = new LinearLayoutManager(this);
        recycler.setLayoutManager(mLinear);
        // Sets up the recommendation grid before any tab tap can call Recommend, which needs
        // lookSees and lookGoodsAdapter.
        Updata();
    }

    @Override
    public void initData() {
        // The first load asks for type "0", the same as the field's default.
        mpersenter.requestMap.put("type", type);
        mpersenter.readRecommend();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_not_used:
                // Each tab sets type before its request. The shared requestMap then carries that
                // type, and readRecommendUpdata later picks the matching layout and bolds the same
                // tab again.
                type = "0";
                mpersenter.requestMap.put("type", type);
                mpersenter.readRecommend();
                tvNotUsed.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvAlreadyUsed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvInvalid.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Recommend();
                break;
            case R.id.tv_already_used:
                type = "1";
                mpersenter.requestMap.put("type", type);
                mpersenter.readRecommend();
                tvNotUsed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAlreadyUsed.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvInvalid.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Recommend();
                break;
            case R.id.tv_invalid:
                type = "2";
                mpersenter.requestMap.put("type", type);
                mpersenter.readRecommend();
                tvNotUsed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAlreadyUsed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvInvalid.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                Recommend();
                break;
            case R.id.confirm:
                startActivity(ReceiveVoucherActivity.class);
                break;
        }
    }

    public void readRecommendUpdata(List<GiftVoucherList> been) {
        tvNotUsed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvAlreadyUsed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvInvalid.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        String tip = "";
        // type only takes "0", "1" or "2" in this class, so contains works as an equality check
        // here, and any other value falls to the last branch.
        if (type.contains("0")) {
            tvNotUsed.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tip = "暂时还没有礼券可以使用喔～";
            adapter = new GiftVoucherAdapter(R.layout.itme_my_gift_voucher, been);
            // Routes the use button by targetType. 0 and 5 open all goods, and 1 opens goods
            // details with targetId under "GOODS_ID". 2 and 4 open all goods filtered by category
            // id or coupon id, while 3 or any other value does nothing.
            adapter.setOnItemToUseClickListener((targetId, targetType) -> {
                switch (targetType) {
                    case 0:
                    case 5:
                        AllGoodsActivity.launch(this);
                        break;
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString("GOODS_ID", targetId);
                        startActivity(GoodsDetailsActivity.class, bundle);
                        break;
                    case 2:
                        AllGoodsActivity.launchByCategoryId(this,targetId);
                        break;
                    case 3:
                        break;
                    case 4:
                        AllGoodsActivity.launchByCouponId(this,targetId);
                        break;
                }
            });
            recycler.setAdapter(adapter);
        } else if (type.contains("1")) {
            tip = "暂时还没有已使用的礼券呢～";
            tvAlreadyUsed.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Used and expired vouchers differ only in item layout and tip, and their adapters get
            // no use handler.
            adapter = new GiftVoucherAdapter(R.layout.itme_my_gift_voucher_used, been);
            recycler.setAdapter(adapter);
        } else {
            tip = "暂时还没有已失效的礼券呢～";
            tvInvalid.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            adapter = new GiftVoucherAdapter(R.layout.itme_my_gift_voucher_invalid, been);
            recycler.setAdapter(adapter);
        }
        // Applies to whichever adapter the branch just built, so an empty result shows the tip
        // chosen above.
        adapter.setEmptyView(getView(R.layout.kong_bai, tip));
    }


    public void Updata() {
        lookSees = new ArrayList<>();
        lookGoodsAdapter = new LookGoodsAdapter(R.layout.itme_guess_you_like, lookSees);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // Each call adds another item decoration, so calling Updata again would stack the spacing;
        // in this class only initView calls it.
        recommend.addItemDecoration(new HorizontalSpaceItemDecorationV2(1));
        recommend.setLayoutManager(manager);
        recommend.setAdapter(lookGoodsAdapter);
    }


    /**
     * Parses ret as a LookSee array and replaces the contents of lookSees with its items. On
     * failure the error text is shown as a toast.
     */
    public void Recommend() {
        // The request reuses the presenter's requestMap, so it also carries the "type" key that
        // the tab handler set just before. ret is parsed again on every step of the loop.
        mpersenter.readShoppingGuessLike(mpersenter.requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String flag, String body, Object ret) {
                lookSees.clear();
                for (int i = 0; i < JSONObject.parseArray(ret.toString(), LookSee.class).size(); i++) {
                    lookSees.add(JSONObject.parseArray(ret.toString(), LookSee.class).get(i));
                }
                lookGoodsAdapter.notifyDataSetChanged();
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int flag, String errorInfo) {
                // Only the error text is shown; lookSees keeps its earlier contents.
                normalToast(errorInfo);
            }
        });
    }
}
