/*
 * Shows a two-column, paged list of goods that can be filtered by category, coupon or search text
 * and sorted by sales, price or goods id. Static launch helpers pack these filters into the intent
 * and set the shared isShowTab flag. onCreate and onNewIntent read the filters back, and initData
 * copies the non-empty ones into the presenter's requestMap before asking for goods, or for the
 * category list first when tabs are shown. AllCategoryUpdata turns categories into tabs and picks
 * the category id, readRecommendUpData hands each page of goods to the list, and sort buttons, tab
 * taps, refresh and load-more all edit requestMap before calling the presenter again.
 */
package com.telterex.dealer.ui.activity.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.decoration.HorizontalSpaceItemDecorationV2;
import com.telterex.dealer.adapter.homepage.AllGoodsAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.AllGoodsBeen;
import com.telterex.dealer.model.AllGoodsCategaryBean;
import com.telterex.dealer.model.TabEntity;
import com.telterex.dealer.persenter.homepage.AllGoodsPersenter;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AllGoodsActivity extends BaseActivity<AllGoodsActivity, AllGoodsPersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {


    @BindView(R.id.rc_all_goods)
    public SuperRefreshPreLoadRecyclerView rcAllGoods;
    @BindView(R.id.parent)
    LinearLayout parent;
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
    private AllGoodsAdapter goodsAdapter;
    /**
     * Categories in the same order as the tabs built from them, so a tab position indexes this
     * list directly; AllCategoryUpdata refills it.
     */
    private List<AllGoodsCategaryBean.ListBean> goodsCategorys = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int p = 1;
    /**
     * Created once by createPresenter; every request goes through its requestMap, which keeps its
     * keys between calls until a sort button clears it.
     */
    private AllGoodsPersenter mpersenter;
    private String type, id;//筛选的
    private View headerView;
    @BindView(R.id.tab_cate)
    CommonTabLayout tabCate;
    /**
     * Static, so it is shared by every instance: launchForCode sets it before the activity starts,
     * initView uses it to show or hide the tabs, and initData uses it to choose which request to
     * send.
     */
    private static boolean isShowTab;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.iv_sales_volume)
    ImageView ivSalesVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    @BindView(R.id.iv_baseheader_left)
    ImageView ivBaseheaderLeft;
    private String title_name;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.search)
    TextView tv_search;
    private String coupon_id;
    private String search;
    @BindView (R.id.scroll_view)
    HorizontalScrollView scroll_view;

    //分类id
    public static final String CATEGORY_ID = "CATEGORY_ID";
    //类型
    public static final String ICON_TYPE = "TYPE";
    /**
     * These constants are the extra keys written by launchForCode and read back in onCreate and
     * onNewIntent.
     */
    public static final String TITLE_NAME = "TITLE_NAME";
    public static final String COUPON_ID = "COUPON_ID";
    public static final String SEARCH = "SEARCH";
    public static final String HOMEPAGE = " HOMEPAGE";
    /**
     * A value for the type extra, not a key; launching with this type turns the category tabs on.
     */
    public static final String HOME_ALL = "HOME_ALL";
    public static final String CATEGORY = "CATEGORY";


    /**
     * @param id 分类的id，空的就不传
     */
    private static void launchForCode(Activity context, int requestCode, String title_name, String id,
                                      final String type, final String coupon_id, final String search) {
        Bundle bundle = new Bundle();
        if (type != null) {
            bundle.putString(ICON_TYPE, type);
        }
        // A missing id is stored as an empty string rather than left out of the bundle.
        if (id != null) {
            bundle.putString(CATEGORY_ID, id);
            if ("967".equals(id)){
                isShowTab = true;
            }
        } else {
            bundle.putString(CATEGORY_ID, "");
        }
        if (title_name != null ){
            bundle.putString(TITLE_NAME,title_name);
        }
        if (coupon_id != null){
            bundle.putString(COUPON_ID,coupon_id);
        }
        if (search != null){
            bundle.putString(SEARCH,search);
        }
        // isShowTab is assigned only in these cases: id 967 with any type, type HOME_ALL, or type
        // null (false unless id is 967). A type such as CATEGORY with id "12" leaves the flag at
        // its previous value, which onStop resets to false.
        if (HOME_ALL.equals(type)){
            isShowTab = true;
        }
        if (type == null){
            if (id != null && "967".equals(id)){
                isShowTab = true;
            }else {
                isShowTab = false;
            }
        }
        Intent intent = new Intent(context, AllGoodsActivity.class);
        intent.putExtras(bundle);
        // A request code of -1 means no result is wanted; the public launch helpers all pass it,
        // so they use startActivity.
        if (requestCode != -1) {
            context.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    public static void launch(Activity context, String title_name, String id,
                              final String type, final String coupon_id, final String search) {
        launchForCode(context, -1, title_name, id, type, coupon_id, search);
    }
    /**
     * With type and id both null, isShowTab ends up false, and onCreate shows the search bar in
     * place of the title header.
     */
    public static void launchSearch (Activity context, final String search){
        launch(context,null,null,null,null,search);
    }
    /**
     * @param type 只传type
     */
    public static void launchByIconType(Activity context, String type) {
        launch(context, null, null, type, null,null);
    }

    /**
     * 只传名称、分类id和类型
     */
    public static void launchByNameIdType(Activity context, String title_name,String id,String type){
        launch(context, title_name, id,type,null,null);
    }

    /**
     * 不带任何参数
     */
    public static void launch(Activity context) {
        launch(context, null, null, null, null,null);
    }

    /**
     * Passing id 967 here turns the category tabs on.
     */
    public static void launchByCategoryId(Activity context, String id) {
        launch(context, null, id, null, null,null);
    }

    public static void launchByCouponId(Activity context, String coupon_id) {
        launch(context, null, null, null, coupon_id,null);
    }

    //各排序按钮的升降序状态
    String sales_volume_type = "1";
    String shop_price_type = "1";
    String goods_id_type = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_goods;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null extras bundle leaves every filter field null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString(ICON_TYPE);
            id = bundle.getString(CATEGORY_ID);
            title_name = bundle.getString(TITLE_NAME);
            coupon_id = bundle.getString(COUPON_ID);
            search = bundle.getString(SEARCH);
        }
        init();
        // An empty title_name falls back to the fixed default title.
        if (!StringUtils.isEmpty(title_name)){
            setTitleHeader (title_name);
        }else {
            setTitleHeader("所有商品");
        }

        // Only a non-null search shows the search bar; the text is filled in but the field is
        // disabled, so the query cannot be edited on this screen.
        if (search != null){
            layout_top.setVisibility(View.VISIBLE);
            baseHeaderFramelayout.setVisibility(View.GONE);
            input.setText(search);
            input.setEnabled(false);
        }else {
            layout_top.setVisibility(View.GONE);
            baseHeaderFramelayout.setVisibility(View.VISIBLE);
        }

        setImageHeaderRight(R.drawable.icon_search);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected AllGoodsPersenter createPresenter() {
        // Created lazily and cached, so repeated calls return the same presenter that the rest of
        // the class uses as mpersenter.
        if (mpersenter == null)
            mpersenter = new AllGoodsPersenter();
        return mpersenter;
    }

    @Override
    public void onRightTitlClick(View view) {
        startActivity(SearchdActivity.class);
        // This screen is finished after search opens, so it does not stay underneath the search
        // screen.
        finish();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so getIntent returns the new extras instead of the ones the activity
        // was first started with.
        setIntent(intent);

        // A key missing from the new bundle sets its field to null, replacing the earlier value;
        // an intent with no extras keeps all the old values.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString(ICON_TYPE);
            id = bundle.getString(CATEGORY_ID);
            title_name = bundle.getString(TITLE_NAME);
            coupon_id = bundle.getString(COUPON_ID);
            search = bundle.getString(SEARCH);
        }
        if (!StringUtils.isEmpty(title_name)){
            setTitleHeader (title_name);
        }else {
            setTitleHeader("所有商品");
        }

        if (search != null){
            layout_top.setVisibility(View.VISIBLE);
            baseHeaderFramelayout.setVisibility(View.GONE);
            input.setText(search);
            input.setEnabled(false);
        }else {
            layout_top.setVisibility(View.GONE);
            baseHeaderFramelayout.setVisibility(View.VISIBLE);
        }

        // Only initData runs again: it adds the new filters to requestMap on top of any keys
        // already there and sends a request.
        initData();

    }


    @Override
    protected void initView() {
        // The query field is made non-focusable, so it only displays the search text.
        input.setFocusable(false);
        ivSalesVolume = (ImageView) findViewById(R.id.iv_sales_volume);
        ivPrice = (ImageView) findViewById(R.id.iv_price);
        ivNew = (ImageView) findViewById(R.id.iv_new);

        tvSalesVolume = (TextView) findViewById(R.id.tv_sales_volume);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvNew = (TextView) findViewById(R.id.tv_new);

        // The adapter is built on goods_list, which the item click handler below also reads by
        // position.
        goodsAdapter = new AllGoodsAdapter(R.layout.itme_all_goods, goods_list);


        // Two goods per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);





        /**
         * 商品点击跳转    商品详情
         */
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes goods_list, so the clicked item's goods id and item id go to
                // the details screen.
                bundle.putString("GOODS_ID",goods_list.get(position).getGoods_id());
                bundle.putString("ITEM_ID", String.valueOf(goods_list.get(position).getItem_id()));
                startActivity(GoodsDetailsActivity.class,bundle);
            }
        });
        rcAllGoods.addItemDecoration(new HorizontalSpaceItemDecorationV2(3));
        // This activity is passed for both listener parameters, so its onLoadMore and onRefresh
        // are the paging callbacks.
        rcAllGoods.init(gridLayoutManager, goodsAdapter, this, this);


        tvSalesVolume.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvNew.setOnClickListener(this);
        // All four views share onClick, which tells them apart by view id.
        tv_search.setOnClickListener(this);

        // isShowTab must already have been set by launchForCode when this runs.
        if (isShowTab){
            tabCate.setVisibility(View.VISIBLE);
        }else {
            tabCate.setVisibility(View.GONE);
        }

        tabCate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position indexes goodsCategorys because the tabs are built from it in
                // the same order; id is set before autoRefresh because onRefresh puts id into
                // requestMap.
                id = goodsCategorys.get(position).getId();
                rcAllGoods.getSmartRefreshLayout().autoRefresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void initData() {
        // Filters are only ever added here, never removed, so a key from an earlier request stays
        // in requestMap when its field is now empty.
        if (!StringUtils.isEmpty(coupon_id)) {
            mpersenter.requestMap.put("coupon_id", coupon_id);
        }

        if (!StringUtils.isEmpty(id)) {
            mpersenter.requestMap.put("id", id);
        }

        if (!StringUtils.isEmpty(search)){
            mpersenter.requestMap.put("search", search);
        }
        // With tabs shown, the category list is requested instead of goods; AllCategoryUpdata,
        // given that list, picks the category and then requests its goods.
        if (isShowTab == true){
            mpersenter.readRecommendCategory();
        }else {
            mpersenter.readRecommend();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sales_volume:
                // Each sort button keeps its own direction: "1" sends ascending and switches to
                // "2", and "2" sends descending and switches back to "1". For example, tapping
                // sales, then price, then sales again gives sales ascending, price ascending, then
                // sales descending, because the price tap does not reset sales_volume_type.
                if (sales_volume_type.equals("1")) {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.upper_icon));
                    // Clearing the map drops stale keys; a sorted request carries sort, sort_asc,
                    // id and any coupon_id or search filter. Paging restarts at page 1.
                    mpersenter.requestMap.clear();
                    mpersenter.requestMap.put("sort", "sales_sum");
                    mpersenter.requestMap.put("sort_asc", "asc");
                    mpersenter.requestMap.put("id", id);
                    putFilters();
                    rcAllGoods.setPageIndex(1);
                    mpersenter.readRecommend();
                    sales_volume_type = "2";
                } else {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.lower_icon));
                    mpersenter.requestMap.clear();
                    mpersenter.requestMap.put("sort", "sales_sum");
                    mpersenter.requestMap.put("sort_asc", "desc");
                    mpersenter.requestMap.put("id", id);
                    putFilters();
                    rcAllGoods.setPageIndex(1);
                    mpersenter.readRecommend();
                    sales_volume_type = "1";
                }
                break;
            case R.id.tv_price:
                // Same steps as the sales case, with shop_price as the sort key.
                if (shop_price_type.equals("1")) {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.upper_icon));
                    mpersenter.requestMap.clear();
                    mpersenter.requestMap.put("sort", "shop_price");
                    mpersenter.requestMap.put("sort_asc", "asc");
                    mpersenter.requestMap.put("id", id);
                    putFilters();
                    rcAllGoods.setPageIndex(1);
                    mpersenter.readRecommend();
                    shop_price_type = "2";
                } else {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tvNew.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.lower_icon));
                    mpersenter.requestMap.clear();
                    mpersenter.requestMap.put("sort", "shop_price");
                    mpersenter.requestMap.put("sort_asc", "desc");
                    mpersenter.requestMap.put("id", id);
                    putFilters();
                    rcAllGoods.setPageIndex(1);
                    mpersenter.readRecommend();
                    shop_price_type = "1";
                }
                break;
            case R.id.tv_new:
                // Same steps again, with goods_id as the sort key.
                if (goods_id_type.equals("1")) {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    ivNew.setImageDrawable(getResources().getDrawable(R.drawable.upper_icon));
                    mpersenter.requestMap.clear();
                    mpersenter.requestMap.put("sort", "goods_id");
                    mpersenter.requestMap.put("sort_asc", "asc");
                    mpersenter.requestMap.put("id", id);
                    putFilters();
                    rcAllGoods.setPageIndex(1);
                    mpersenter.readRecommend();
                    goods_id_type = "2";
                } else {
                    ClearIcon();
                    tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvPrice.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvNew.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    ivNew.setImageDrawable(getResources().getDrawable(R.drawable.lower_icon));
                    mpersenter.requestMap.clear();
                    mpersenter.requestMap.put("sort", "goods_id");
                    mpersenter.requestMap.put("sort_asc", "desc");
                    mpersenter.requestMap.put("id", id);
                    putFilters();
                    rcAllGoods.setPageIndex(1);
                    mpersenter.readRecommend();
                    goods_id_type = "1";
                }
                break;
            case R.id.search:
                // Tapping the search text closes this screen instead of editing the query.
                finish();
                break;
        }
    }

    /**
     * Resets all three arrows to the neutral icon, so afterwards only the tapped button shows a
     * direction.
     */
    public void ClearIcon() {
        ivNew.setImageDrawable(getResources().getDrawable(R.drawable.routine_icon));
        ivSalesVolume.setImageDrawable(getResources().getDrawable(R.drawable.routine_icon));
        ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.routine_icon));
    }

    /**
     * Restores the coupon and search filters after requestMap.clear(); each caller puts id itself.
     */
    private void putFilters() {
        if (!StringUtils.isEmpty(coupon_id)) {
            mpersenter.requestMap.put("coupon_id", coupon_id);
        }
        if (!StringUtils.isEmpty(search)) {
            mpersenter.requestMap.put("search", search);
        }
    }

    /**
     * An instance field initialized at construction, so it already exists when initView builds the
     * adapter on it.
     */
    private List<AllGoodsBeen.GoodsList> goods_list = new ArrayList<>();

    public void readRecommendUpData(AllGoodsBeen data) {
        // The empty-view image and text are set on every response, before the page of goods is
        // passed to finishLoad.
        rcAllGoods.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_shangping));
        rcAllGoods.setEmptyViewLaodingText("一大波优质商品正在准备中...");
        rcAllGoods.finishLoad(data.getGoods_list());
    }

    @Override
    public void onLoadMore() {
        // Only coupon_id and id are added again; sort keys and search stay in requestMap from
        // earlier calls because the map is not cleared here.
        if (!StringUtils.isEmpty(coupon_id)) {
            mpersenter.requestMap.put("coupon_id", coupon_id);
        }

        if (!StringUtils.isEmpty(id)) {
            mpersenter.requestMap.put("id", id);
        }

        mpersenter.readRecommend();
    }

    @Override
    public void onRefresh() {
        // Same filters as onLoadMore, so a refresh keeps the current sort order.
        if (!StringUtils.isEmpty(coupon_id)) {
            mpersenter.requestMap.put("coupon_id", coupon_id);
        }
        if (!StringUtils.isEmpty(id)) {
            mpersenter.requestMap.put("id", id);
        }
        mpersenter.readRecommend();
    }

    @OnClick(R.id.base_header_back1)
    public void onViewClicked() {
        onBackPressed();
    }


    /**
     * Turns the category list into tabs, selects a category id and requests that category's goods.
     * An empty list returns early without any goods request and leaves id unchanged.
     */
    public void AllCategoryUpdata(AllGoodsCategaryBean data) {
        goodsCategorys.clear();
        goodsCategorys.addAll(data.getList());
        if (goodsCategorys.size() == 0){
            return;
        }
        for (int i = 0; i < goodsCategorys.size(); i++) {
            mTabEntities.add(new TabEntity(goodsCategorys.get(i).getName(), 0, 0));
        }
        tabCate.setTabData(mTabEntities);
        // When launched with id 967, the tab with that id is selected. For each tab before it, a
        // scroll to the right edge is posted to run 500 ms later: a match at index 3 queues three
        // posts, and a match at index 0 queues none.
        if ("967" .equals(id)){
            for (int i = 0; i < mTabEntities.size(); i++) {
                if ("967" .equals(data.getList().get(i).getId())){
                    id = goodsCategorys.get(i).getId();
                    tabCate.setCurrentTab(i);
                    break;
                }
                //滚动到最右侧
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //500毫秒后执行
                        scroll_view.fullScroll(View.FOCUS_RIGHT);
                    }
                }, 500);
            }
        }else {
            // Otherwise the first category becomes the filter, replacing any id passed at launch.
            id = goodsCategorys.get(0).getId();
        }
        // requestMap is not cleared first, so sort keys from an earlier sort tap stay in effect.
        mpersenter.requestMap.put("id", id);
        mpersenter.readRecommend();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when another screen covers this one. The shared flag is
        // false for the next launch unless launchForCode sets it.
        isShowTab = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        id = "";
    }
}
