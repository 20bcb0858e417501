/*
 * Builds the product category screen: a left column of radio buttons, one per category, and a
 * right list of category rows, each with a banner and a nested list of sub-entries. initView sets
 * up the right list and asks the presenter for data, and AllCategoryUpdata later refills the
 * shared goodsCategorys list and rebuilds both columns. The two columns stay in step through
 * shared state: checking a left button scrolls the right list to the same index, while a user drag
 * re-checks the left button matching the first visible row. isScroll and curClickPosition let each
 * direction tell which side started the change.
 */
package com.telterex.dealer.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.telterex.baflibrary.MAFApplication;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.Category.CategoryContentAdapter;
import com.telterex.dealer.base.BaseFragment;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.AllCategoryBeen;
import com.telterex.dealer.persenter.fragment.MainFragmentTwoPersenter;
import com.telterex.dealer.ui.activity.OverseasPurchaseActivity;
import com.telterex.dealer.ui.activity.homepage.AllGoodsActivity;
import com.telterex.dealer.ui.activity.homepage.MessageCenterActivity;
import com.telterex.dealer.ui.activity.homepage.SearchdActivity;
import com.telterex.dealer.ui.activity.personalcenter.ReceiveVoucherActivity;
import com.telterex.dealer.ui.activity.user.LoginActivity;
import com.telterex.dealer.ui.widget.glidetransform.GlideRoundTransform;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import dream.style.club.com.My;

import java.util.ArrayList;
import java.util.List;

public class CateGoryFragment extends BaseFragment<CateGoryFragment, MainFragmentTwoPersenter> implements View.OnClickListener {

    /**
     * Holds the same presenter instance that createPresenter hands to the base class; showFragment
     * calls it directly to request the category tree.
     */
    public MainFragmentTwoPersenter persenter;

    private CategoryRightAdapter rightAdapter;
    @BindView(R.id.base_header_back)
    FrameLayout imageBack;
    @BindView(R.id.tv_base_header_title)
    TextView tvBaseHeaderTitle;
    @BindView(R.id.category_left)
    RadioGroup CategoryLeft;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rl_classification)
    RelativeLayout rlClassification;
    @BindView(R.id.empty_rlayout)
    RelativeLayout EmptyRlayout;
    @BindView(R.id.empty_imgv)
    ImageView EmptyImgv;
    @BindView(R.id.empty_txtv)
    TextView EmptyTxtv;
    @BindView(R.id.refresh_btn)
    Button RefreshBtn;


    /**
     * Single backing list for both columns: index i in this list is both the right adapter
     * position and the id of the i-th left RadioButton.
     */
    private List<AllCategoryBeen.GoodsCategoryTree> goodsCategorys = new ArrayList<>();

    /**
     * Index of the most recently checked left button; onScrolled compares it with the first
     * visible row so the group is re-checked only when the top row actually changes.
     */
    private int curClickPosition;
    /**
     * True from the start of a user drag until the list settles to idle; while true, a checked
     * left button does not scroll the right list, so selection driven by the drag does not fight
     * the user's own scrolling.
     */
    private boolean isScroll;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_two, container, false);
    }

    @Override
    protected MainFragmentTwoPersenter createPresenter() {
        persenter = new MainFragmentTwoPersenter();
        return persenter;
    }

    @Override
    public void initData() {
    }

    /**
     * API 23 is required because View.setOnScrollChangeListener is only available from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(View view) {
        // Applies the header styling and starts the category request through the presenter before
        // the list is built.
        showFragment();
        imageBack.setVisibility(View.GONE);
        tvBaseHeaderTitle.setText("商品分类");

        rightAdapter = new CategoryRightAdapter(R.layout.layout_simple_rv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(manager);

        // Seeds the adapter with whatever goodsCategorys holds at this point; AllCategoryUpdata
        // later replaces the data.
        rightAdapter.addData(goodsCategorys);

        recycler.setAdapter(rightAdapter);

        recycler.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });

        recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only IDLE and DRAGGING change isScroll, so a fling that continues after the
                // finger lifts keeps the drag-driven mode until the list comes to rest.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 列表静止状态
                        isScroll = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 列表拖动状态
                        isScroll = true;
                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 列表拖拽惯性
                        My.log("hhhh");
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: dragging until row 3 is first visible while curClickPosition is 1
                // checks button id 3; its listener then sets curClickPosition to 3 but skips
                // scrolling, because isScroll is still true.
                if (isScroll) {
                    int findFirstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findFirstVisibleItemPosition();
                    if (curClickPosition != findFirstVisibleItemPosition) {
                        CategoryLeft.check(findFirstVisibleItemPosition);
                    }

                }
            }
        });
    }


    /**
     * Re-applies dark status-bar text to the header when the root view exists, then asks the
     * presenter to load the categories again, so it can be called both from initView and whenever
     * the fragment is shown.
     */
    public void showFragment() {
        if (rootView != null) {
            setImmersionBarTextDark(rootView.findViewById(R.id.base_header_framelayout), true);
        }
        persenter.readRecommendCategory();
    }


    /**
     * Rebuilds both columns from a new category tree: the shared list is replaced in place, the
     * right adapter is refreshed, and the left RadioGroup is emptied and refilled with one button
     * per category.
     */
    public void AllCategoryUpdata(AllCategoryBeen been) {
        goodsCategorys.clear();
        goodsCategorys.addAll(been.getGoods_category_tree());

        rightAdapter.setNewData(goodsCategorys);
        rightAdapter.notifyDataSetChanged();

        // Removing the old buttons keeps ids unique, because every rebuild assigns ids again
        // starting from 0.
        CategoryLeft.removeAllViews();

        for (int i = 0; i < goodsCategorys.size(); i++) {
            RadioButton radioButton = new RadioButton(getContext());
            // The id equals the list index, so check(position) in onScrolled and check(0) below
            // address buttons by row position.
            radioButton.setId(i);
            final int finalI = i;
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // Example: checking button 2 records position 2 and, when the user is not
                    // dragging, scrolls the right list so that row 2 sits at the very top (offset
                    // 0); unchecking restores the gray text.
                    if (checked) {
                        curClickPosition = finalI;
                        radioButton.setTextColor(getContext().getResources().getColor(R.color.white));
                        if (!isScroll && curClickPosition != -1) {
                            recycler.scrollToPosition(curClickPosition);
                            ((LinearLayoutManager) recycler.getLayoutManager()).scrollToPositionWithOffset(curClickPosition, 0);
                        }
                    } else {
                        radioButton.setTextColor(getResources().getColor(R.color.gray_666666));
                    }
                }
            });
            radioButton.setBackground(getResources().getDrawable(R.drawable.select_bg_category));
            radioButton.setTextSize(14);
            radioButton.setTextColor(getResources().getColor(R.color.gray_666666));
            // A BitmapDrawable with no bitmap draws nothing, which hides the radio circle so only
            // the selector background and the text show.
            radioButton.setButtonDrawable(new BitmapDrawable((Bitmap) null));
            radioButton.setText(goodsCategorys.get(i).getMobile_name());
            radioButton.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_10),
                    getResources().getDimensionPixelOffset(R.dimen.dp_2),
                    getResources().getDimensionPixelOffset(R.dimen.dp_10),
                    getResources().getDimensionPixelOffset(R.dimen.dp_2));
            radioButton.setGravity(Gravity.CENTER);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10),
                    getResources().getDimensionPixelOffset(R.dimen.dp_15),
                    getResources().getDimensionPixelOffset(R.dimen.dp_10),
                    getResources().getDimensionPixelOffset(R.dimen.dp_15)
            );
            CategoryLeft.addView(radioButton, lp);
        }
        // When at least one category exists, checking the first button fires its listener, which
        // turns its text white and scrolls the right list to row 0.
        CategoryLeft.check(0);
    }

    @Override
    public void onClick(View v) {
        // Dispatches header clicks by view id; an id that matches none of the four branches does
        // nothing.
        int i = v.getId();
        if (i == R.id.rl_header_fragmentone_seachre) {
            startActivity(SearchdActivity.class);
        } else if (i == R.id.iv_header_fragmentone_lingdang) {
            startActivity(MessageCenterActivity.class);
        } else if (i == R.id.iv_header_fragmentone_envelopes) {
            if (MAFApplication.getApplication().getUserInfoConfig().getLoginUser().getIslogin() != 1) {
                startActivity(LoginActivity.class);
            }
            startActivity(ReceiveVoucherActivity.class);
        } else if (i == R.id.iv_header_fragmentone_sacanner) {
            normalToast("功能正在开发中");
        }
    }


    /**
     * Right-column adapter: each row shows one top-level category's banner image and hosts its own
     * nested RecyclerView of sub-entries.
     */
    private class CategoryRightAdapter extends BaseQuickAdapter<AllCategoryBeen.GoodsCategoryTree, BaseViewHolder> {
        private CategoryContentAdapter adapter;

        private CategoryRightAdapter(int layout) {
            super(layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AllCategoryBeen.GoodsCategoryTree item) {
            // A new CategoryContentAdapter is created on every bind, so the adapter field only
            // refers to the row bound most recently.
            adapter = new CategoryContentAdapter(R.layout.itme_category_right, item.getTmenu());
            ImageView banner = helper.getView(R.id.banner);
            // APPConfig turns the item's image path into the full request URL, which is then
            // loaded as a bitmap with a rounded-corner transform.
            String headImgUrl = APPConfig.getBaseRequest(item.getImage());
            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), banner, headImgUrl, new GlideRoundTransform(mContext));
            adapter.setOnChildItemClickListener(new CategoryContentAdapter.OnChildItemClickListener() {
                @Override
                public void OnItemChild(String name, String type, int forignType) {

                    // forignType 1 opens the overseas purchase screen keyed by name; any other
                    // value opens the goods list filtered by type and name, tagged with the
                    // CATEGORY source.
                    if (forignType == 1) {
                        OverseasPurchaseActivity.OverseasPurchaseActivityIntent(mContext, name);
                    } else {
                        AllGoodsActivity.launchByNameIdType(getActivity(), type, name, "CATEGORY");
                    }
                }
            });
            RecyclerView recycler = helper.getView(R.id.rv);
            // Each nested list gets its own LinearLayoutManager, since a layout manager can be
            // attached to only one RecyclerView.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);

            recycler.setLayoutManager(manager);
            recycler.setAdapter(adapter);
        }
    }
}
