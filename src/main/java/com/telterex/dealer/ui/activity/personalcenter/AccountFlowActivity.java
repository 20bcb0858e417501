/*
 * Shows an account flow screen: two tabs pick the account (type "3" or "4"), a month picker and a
 * category picker narrow it, and a list shows the entries. Every filter change writes type,
 * classify and date into the presenter's shared requestMap and calls readRecommend. The result
 * arrives in UpDataReadRecommend, which stores the amount in Cash_balance and feeds the entries to
 * the recycler. Cash_balance and type then travel as extras to the withdrawal and record screens.
 * For type "4", a withdrawal first goes through checkSign, whose answer in WithdrawSign either
 * asks for an agreement to be signed or opens the withdrawal screen.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.BudgetDetailedGridAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.IncomeFilterBean;
import com.telterex.dealer.model.MyProfit;
import com.telterex.dealer.model.RebateTypeBean;
import com.telterex.dealer.model.WithDrawSignBean;
import com.telterex.dealer.persenter.personalcenter.AccountFlowPersenter;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;
import com.telterex.dealer.ui.widget.tDialog.TDialog;
import com.telterex.dealer.ui.widget.tDialog.base.BindViewHolder;
import com.telterex.dealer.ui.widget.tDialog.listener.OnBindViewListener;
import com.telterex.dealer.ui.widget.webview.TecentWebX5WebView;
import com.telterex.dealer.utils.FastClickUtils;
import com.telterex.dealer.utils.TimeUtil;
import com.telterex.dealer.utils.scorllpicker.adapter.ScrollPickerAdapter;
import com.telterex.dealer.utils.scorllpicker.view.MyViewProvider;
import com.telterex.dealer.utils.scorllpicker.view.ScrollPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 账户流水
 */
public class AccountFlowActivity extends BaseActivity<AccountFlowActivity, AccountFlowPersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {


    /**
     * Views assigned from the layout by AccountFlowActivity_ViewBinding; they become null again
     * after unbind.
     */
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.electronic)
    TextView electronic;
    @BindView(R.id.balance_number)
    TextView balanceNumber;
    @BindView(R.id.pending_revenue)
    TextView pending_revenue;
    @BindView(R.id.account_balance)
    RelativeLayout accountBalance;
    @BindView(R.id.extract_cash)
    TextView extractCash;
    @BindView(R.id.cash_record)
    TextView cashRecord;
    @BindView(R.id.account_electronic)
    LinearLayout accountElectronic;
    @BindView(R.id.recharge)
    TextView Recharge;
    @BindView(R.id.turn_out)
    TextView turnOut;
    /**
     * Public, unlike the other bound views, so code outside this class can reach the list.
     */
    @BindView(R.id.recycler)
    public SuperRefreshRecyclerView recycler;
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;
    @BindView(R.id.base_header_back)
    FrameLayout headerBack;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    /**
     * Set only by createPresenter; every request in this class goes through it and assumes it has
     * been set.
     */
    AccountFlowPersenter mpersenter;

    /**
     * The same list instance is handed to both the adapter and recycler.init, so both work on one
     * backing list.
     */
    List<MyProfit.LogListBean> log_list = new ArrayList<>();
    BudgetDetailedGridAdapter adapter;
    /**
     * Read once when the activity object is constructed; it may be null, which the user-id checks
     * guard against.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();



    /**
     * Current account tab: "3" for balance, "4" for electronic. It starts at "4" to match the
     * electronic tab that initView highlights.
     */
    String type = "4";

    /**
     * Amount from the last UpDataReadRecommend call; it is null until the first result arrives and
     * is passed on as the CASHBALANCE extra.
     */
    String Cash_balance;


    /**
     * Month filter sent as "date"; it is replaced with a yyyy-MM string when the user picks a
     * month.
     */
    String date = TimeUtil.getInstance().getYearAndMouth();

    /**
     * Category picker; it stays null until showRebateList builds it, so a tv_type tap before then
     * does nothing.
     */
    private TDialog dialog1;

    private TDialog dialog2;

    /**
     * Web view inside dialog2, assigned only when that dialog binds its views; onDestroy destroys
     * it if it was set.
     */
    TecentWebX5WebView tecentWebView;
    /**
     * Category key sent as "classify"; it stays empty until a category is confirmed in the picker.
     */
    String classify = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("账户流水");
        setHeaderViewBackColor(getResources().getColor(R.color.orange_FC7362));
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setImageHeaderLeft(R.drawable.return_icon);
        setImmersionBarTextDark(frameHeaderLayout, false);
        // The header's back area delegates to onBackClick.
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_flow;
    }

    @Override
    protected AccountFlowPersenter createPresenter() {
        // Creates the presenter lazily and keeps it in mpersenter, so repeated calls return the
        // same instance.
        if (mpersenter == null) {
            mpersenter = new AccountFlowPersenter();
        }
        return mpersenter;
    }


    @Override
    protected void initView() {
        // Initial styling gives the electronic tab the opaque orange tint and white text, and the
        // balance tab the faint tint and gray text, matching type "4".
        tvDate.setText(date);
        tintDrawable(balance.getBackground(), ColorStateList.valueOf(0x1AFC7362));

        tintDrawable(electronic.getBackground(), ColorStateList.valueOf(0xFFFC7362));
        balance.setTextColor(getResources().getColor(R.color.gray_666666));
        electronic.setTextColor(getResources().getColor(R.color.white));
        // For this one user id the electronic tab is hidden; the click handler also returns early
        // for the same id.
        if (loginUserBean != null && loginUserBean.getUser_id().equals("36410")) {
            electronic.setVisibility(View.GONE);
        }
        adapter = new BudgetDetailedGridAdapter(R.layout.itme_budget_detailed, log_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Registers this activity as both the load-more listener and the refresh listener; both
        // callbacks route to readRecommend.
        recycler.init(manager, adapter, this, this, log_list);
        accountBalance.setVisibility(View.VISIBLE);
        accountElectronic.setVisibility(View.GONE);
        Recharge.setOnClickListener(this);
        extractCash.setOnClickListener(this);
        balance.setOnClickListener(this);
        electronic.setOnClickListener(this);
        turnOut.setOnClickListener(this);
        cashRecord.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        tvType.setOnClickListener(this);
        // setFlags replaces the paint's flags with the underline flag alone.
        cashRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initData() {
        // Calls getType, then seeds requestMap with type "4", the empty classify and the current
        // month before the first readRecommend.
        mpersenter.getType();
        mpersenter.requestMap.put("type", type);
        mpersenter.requestMap.put("classify", classify);
        mpersenter.requestMap.put("date", date);
        mpersenter.readRecommend();
        // Builds dialog2 once per initData call; its web page loads only when the dialog binds its
        // views.
        initPreDialog2();
    }

    /**
     * Applies a tint list through DrawableCompat and returns the wrapped drawable; callers here
     * pass a view's current background and ignore the returned value.
     */
    public Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Balance tab: switches type to "3", swaps the two tab styles, then rebuilds
            // requestMap from scratch and reloads.
            case R.id.balance:
                type = "3";
                tintDrawable(electronic.getBackground(), ColorStateList.valueOf(0x1AFC7362));
                tintDrawable(balance.getBackground(), ColorStateList.valueOf(0xFFFC7362));
                electronic.setTextColor(getResources().getColor(R.color.gray_666666));
                balance.setTextColor(getResources().getColor(R.color.white));
                // Clearing first leaves exactly type, classify and date in the shared map.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("type", "3");
                mpersenter.requestMap.put("classify", classify);
                mpersenter.requestMap.put("date", date);
                mpersenter.readRecommend();
                break;
            case R.id.electronic:
                type = "4";
                // For this user id there is no restyle and no reload.
                if (loginUserBean != null && loginUserBean.getUser_id().equals("36410")) {
                    return;
                }
                tintDrawable(balance.getBackground(), ColorStateList.valueOf(0x1AFC7362));
                tintDrawable(electronic.getBackground(), ColorStateList.valueOf(0xFFFC7362));
                balance.setTextColor(getResources().getColor(R.color.gray_666666));
                electronic.setTextColor(getResources().getColor(R.color.white));
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("type", "4");
                mpersenter.requestMap.put("classify", classify);
                mpersenter.requestMap.put("date", date);
                mpersenter.readRecommend();
                break;
            case R.id.recharge://充值
                startActivity(RechargeActivity.class);
                break;

            case R.id.turn_out:// 转出
                // Passes the last loaded amount, which is null if no result has arrived yet.
                Bundle bundle = new Bundle();
                bundle.putString("CASHBALANCE", Cash_balance);
                startActivity(ExtractCashActivity.class, bundle);
                break;
            case R.id.extract_cash://提取现金
                // On the electronic account, the sign check decides the next step in WithdrawSign;
                // the map is emptied first so no filter keys are sent with it.
                if ("4".equals(type)) {
                    mpersenter.requestMap.clear();
                    mpersenter.checkSign();
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("CASHBALANCE", Cash_balance);
                    // Maps the tab to the target screen's type: type "3" sends "1", and any other
                    // value sends "2".
                    bundle1.putString("type", "3".equals(type) ? "1" : "2");
                    startActivity(ExtractCashActivity.class, bundle1);
                }
                break;
            case R.id.cash_record://提现记录
                Bundle bundle1 = new Bundle();
                bundle1.putString("CASHBALANCE", Cash_balance);
                // For example, on the electronic tab type is "4", so "2" is sent.
                bundle1.putString("type", "3".equals(type) ? "1" : "2");

                startActivity(WithdrawalsRecordActivity.class, bundle1);
                break;
            case R.id.tv_date:
                showDateDialog();
                break;
            case R.id.tv_type:
                // The null check covers taps made before showRebateList has built the picker.
                if(dialog1!=null)
                    dialog1.show();
                break;
        }

    }

    /**
     * Takes one page of results. The amount becomes Cash_balance and is shown with a ¥ prefix.
     * When the log list is null the list is left unchanged; otherwise the empty-state image is set
     * before finishLoad hands the entries to the recycler.
     */
    public void UpDataReadRecommend(MyProfit myProfit) {
        Cash_balance = myProfit.getAmount();
        balanceNumber.setText("¥" + StringUtils.isEmptyValue(myProfit.getAmount()));
        if (myProfit.getLog_list() != null) {
            recycler.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
            recycler.finishLoad(myProfit.getLog_list());
        }


    }

    @Override
    public void onRightTitlClick(View v) {

    }


    /**
     * Both paging callbacks re-send the current requestMap unchanged; this class adds no page key
     * to it.
     */
    @Override
    public void onLoadMore() {
        mpersenter.readRecommend();
    }

    @Override
    public void onRefresh() {
        mpersenter.readRecommend();
    }

    /**
     * Builds the category picker from the received list; each call replaces dialog1.
     */
    public void showRebateList(IncomeFilterBean incomeFilterBean) {
        initTypePickerDialog(incomeFilterBean.getList());
    }

    /**
     * Item the picker last settled on; the scroll callback sets it and confirm reads it.
     */
    RebateTypeBean typeBean;


    /**
     * Status 2 opens the agreement prompt with the returned url. Any other status goes straight to
     * ExtractCashActivity with the same extras as the balance path.
     */
    public void WithdrawSign(WithDrawSignBean bean) {
        if (bean.getStatus() == 2) {
            initPreDialog(bean.getUrl());
        } else {
            Bundle bundle1 = new Bundle();
            bundle1.putString("CASHBALANCE", Cash_balance);
            bundle1.putString("type", "3".equals(type) ? "1" : "2");
            startActivity(ExtractCashActivity.class, bundle1);
        }

    }

    /**
     * 分类选择弹窗
     */
    private void initTypePickerDialog(List<RebateTypeBean> list) {


        // Five visible rows with the selected row at offset 2, which is the middle of rows 0 to 4.
        ScrollPickerAdapter mScrollPickerAdapter = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<>(this)
                .setDataList(list)
                .selectedItemOffset(2)
                .visibleItemNumber(5)
                .setDivideLineColor("#F5F5F5")
                .setItemViewProvider(new MyViewProvider())
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View view) {
                        // Each row's tag holds its RebateTypeBean; a null tag leaves the previous
                        // selection in place.
                        RebateTypeBean data = (RebateTypeBean) view.getTag();
                        if (data != null) {
                            typeBean = data;
                        }
                    }
                })
                .build();
        // setCancelableOutside(false) below means only the two buttons close this dialog.
        dialog1 = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_scorllpicker)
                .setScreenWidthAspect(this, 1.0f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ScrollPickerView scrollPickerView = viewHolder.getView(R.id.scroll_picker_view);
                        scrollPickerView.setLayoutManager(new LinearLayoutManager(mContext));
                        scrollPickerView.setAdapter(mScrollPickerAdapter);
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    // Drops taps that FastClickUtils counts as too quick, so a double tap sends
                    // only one request.
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            // Unlike a tab switch, this only overwrites classify and keeps the
                            // other keys already in requestMap.
                            tvType.setText(typeBean.getName());
                            classify = typeBean.getKey();
                            mpersenter.requestMap.put("classify", classify);
                            mpersenter.readRecommend();
                            tDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.BOTTOM)
                .create();

    }

    private void initPreDialog(String url) {
        // Built and shown on each call rather than kept in a field like dialog1 and dialog2.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_hint)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvMessage = viewHolder.getView(R.id.tv_message);
                        TextView tvConfirm = viewHolder.getView(R.id.tv_confirm);
                        tvMessage.setText("提现申请需要签署协议，是否前往？");
                        tvConfirm.setText("立即前往");
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            // Opens the agreement page in the web activity, passing its title and
                            // the url received by WithdrawSign.
                            tDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "提现申请协议");
                            bundle.putString("requestUrl", url);
                            startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
                            break;
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    private void initPreDialog2() {
        // Bottom sheet at full width and 70% of screen height, holding a web page and two buttons.
        dialog2 = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_agreement)
                .setScreenWidthAspect(this, 1.0f)
                .setScreenHeightAspect(this, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvTitle = viewHolder.getView(R.id.tv_title);
                        TextView tv_cancel = viewHolder.getView(R.id.tv_cancel);

                        TextView tv_confirm = viewHolder.getView(R.id.tv_confirm);

                        tvTitle.setText("提现手续");
                        tv_confirm.setText("了解并继续");
                        tv_cancel.setText("退出");
                        // Stored in the field so that onDestroy can destroy it.
                        tecentWebView = viewHolder.getView(R.id.webView);

                        // Applies only on API 22 and above.
                        if (Build.VERSION.SDK_INT > 21) {
                            // 0: 允许加载混合内容
                            tecentWebView.getSettings().setMixedContentMode(0);
                        }
                        tecentWebView.getSettings().setBlockNetworkImage(false);
                        tecentWebView.setWebViewClient(new CommonTecentWebX5HtmlActivity.SimpleWebViewClient() {

                            @Override
                            public void onPageFinished(WebView webView, String url) {
                                super.onPageFinished(webView, url);
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                                // Returning true for every url keeps navigation in app code. A url
                                // containing "agenturl" opens MainActivity on the tab given by
                                // TAG_INDEX_TWO in a new task; any other url loads in the same web
                                // view.
                                if (url.contains("agenturl")) {
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    intent.putExtra(MainActivity.SELECT_INDEX, MainActivity.TAG_INDEX_TWO);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                } else {
                                    tecentWebView.getWebView().loadUrl(url);
                                }
                                return true;
                            }
                        });
                        // Page address built on the app's base request address.
                        String url = APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=114");
                        tecentWebView.getWebView().loadUrl(url);
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            // Confirm opens ExtractCashActivity with the same extras as the other
                            // withdrawal paths, then dismisses the dialog.
                            Bundle bundle = new Bundle();
                            bundle.putString("CASHBALANCE", Cash_balance);
                            bundle.putString("type", "3".equals(type) ? "1" : "2");
                            startActivity(ExtractCashActivity.class, bundle);
                            tDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.BOTTOM)
                .create();

    }

    private void showDateDialog() {
        // Shows year and month columns only; the other fields of the selected Date are dropped by
        // the yyyy-MM formatting.
        TimePickerBuilder pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The callback parameter shadows the field, so the field is reached through the
                // qualified name.
                AccountFlowActivity.this.date = getTime(date);
                tvDate.setText(AccountFlowActivity.this.date);
                // Only date is replaced; type and classify keep whatever values are already in
                // requestMap.
                mpersenter.requestMap.put("date", AccountFlowActivity.this.date);

                mpersenter.readRecommend();
            }
        });
        pickerView.setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .build().show();
    }

    /***
     * 格式化时间
     */
    @SuppressLint("SimpleDateFormat")
    private String getTime(Date date) {
        // Creates a new formatter on each call, using the default locale; the lint check for that
        // is suppressed above. The output is a four-digit year, a hyphen and a two-digit month.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // tecentWebView is null when dialog2 never bound its views. Any exception from destroy is
        // ignored so the rest of teardown goes on.
        try {
            if(tecentWebView!=null){
                tecentWebView.destroy();
            }
        } catch (Exception e) {
        }
    }

}
