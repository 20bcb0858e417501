/*
 * Shows the user's income in two tabs, a cash balance ("1") and an electronic account ("2"), with
 * a filterable record list and dialogs that lead to the recharge, transfer-out and withdrawal
 * screens. The presenter's requestMap is shared state: tab switches, filter picks, refreshes and
 * load-mores edit it and then call readRecommend. UpDataReadRecommend takes each result and fills
 * the totals and the list. The type picker dialog exists only after showRebateList runs, and the
 * transfer agreement dialog only after the first result.
 */
package com.telterex.dealer.ui.activity.personalcenter;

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
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.telterex.dealer.persenter.personalcenter.MyProfitPersenter;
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
import com.telterex.dealer.utils.scorllpicker.adapter.ScrollPickerAdapter;
import com.telterex.dealer.utils.scorllpicker.view.MyViewProvider;
import com.telterex.dealer.utils.scorllpicker.view.ScrollPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 *我的收益界面
 */
public class MyProfitActivity extends BaseActivity<MyProfitActivity, MyProfitPersenter> implements View.OnClickListener, OnMALoadMoreListener, OnMARefreshListener {

    /**
     * Holds the classify filter row; it is shown on the balance tab and hidden on the electronic
     * tab.
     */
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.tv_income_num)
    TextView tvIncomeNum;
    @BindView(R.id.tv_pending_revenue_num)
    TextView tvPendingRevenueNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.pending_revenue)
    TextView pending_revenue;
    @BindView(R.id.tv_income)
    TextView tvIncome;


    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;
    @BindView(R.id.base_header_back)
    FrameLayout headerBack;
    @BindView(R.id.cash_record)
    TextView cashRecord;

    /**
     * Public, so code outside this class can reach the refresh list.
     */
    @BindView(R.id.recycler)
    public SuperRefreshRecyclerView recycler;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.electronic)
    TextView electronic;
    @BindView(R.id.account_balance)
    RelativeLayout accountBalance;
    @BindView(R.id.account_electronic)
    LinearLayout accountElectronic;
    @BindView(R.id.balance_number)
    TextView balanceNumber;
    /**
     * Built in initView over log_list, the same list handed to recycler.init.
     */
    BudgetDetailedGridAdapter adapter;
    @BindView(R.id.turn_out)
    TextView turnOut;
    @BindView(R.id.recharge)
    TextView Recharge;
    @BindView(R.id.extract_cash)
    TextView extractCash;
    @BindView(R.id.turn_out2)
    TextView turnOut2;
    /**
     * Stays null until the first UpDataReadRecommend, so transfer-out clicks before any result do
     * nothing.
     */
    private TDialog agreementDialog;
    /**
     * dialog1 is the classify picker built by showRebateList; dialog2 is the withdrawal notice
     * built in initData.
     */
    private TDialog dialog1, dialog2;
    /**
     * Kept as fields only so onDestroy can destroy the web views created inside the dialogs.
     */
    TecentWebX5WebView tecentWebView, tecentWebView2;

    /**
     * One list instance is shared by the adapter and the refresh view; loaded pages go to it
     * through recycler.finishLoad.
     */
    List<MyProfit.LogListBean> log_list = new ArrayList<>();
    /**
     * Set by createPresenter; every request in this class goes through this one instance.
     */
    MyProfitPersenter mpersenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the header setters so the header views exist when they are styled.
        init();
        setTitleHeader(R.string.my_income);
        setHeaderViewBackColor(getResources().getColor(R.color.orange_FC7362));
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setImageHeaderLeft(R.drawable.return_icon);
        setImmersionBarTextDark(frameHeaderLayout, false);
        // The back control in the header is wired by hand to the base class's onBackClick.
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

    }

    @Override
    protected MyProfitPersenter createPresenter() {
        // Creates the presenter lazily and returns the cached one on later calls, so mpersenter
        // and the base class's presenter stay the same object.
        if (mpersenter == null) {
            mpersenter = new MyProfitPersenter();
        }
        return mpersenter;
    }

    /**
     * Read once when the activity object is built, before onCreate, so a later login change is not
     * seen here.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();

    @Override
    protected void initView() {
        // Starts with the balance tab selected: electronic gets the low-alpha tint and grey text,
        // balance the opaque tint and white text. The balance click case repeats these same four
        // steps.
        tintDrawable(electronic.getBackground(), ColorStateList.valueOf(0x1AFC7362));
        tintDrawable(balance.getBackground(), ColorStateList.valueOf(0xFFFC7362));
        electronic.setTextColor(getResources().getColor(R.color.gray_666666));
        balance.setTextColor(getResources().getColor(R.color.white));

        // For the one user id compared here, the electronic tab is hidden.
        if (loginUserBean != null) {
            if (loginUserBean.getUser_id().equals("36410")) {
                electronic.setVisibility(View.GONE);
            }
        }

        adapter = new BudgetDetailedGridAdapter(R.layout.itme_budget_detailed, log_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The activity itself is both the load-more and the refresh listener, so either gesture
        // ends up in readRecommend.
        recycler.init(manager, adapter, this, this, log_list);
        // Matches type "1": the balance account panel is visible and the electronic panel is
        // hidden.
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
        pending_revenue.setOnClickListener(this);
        tvIncome.setOnClickListener(this);
        turnOut2.setOnClickListener(this);
        // Underlines the withdrawal record link text.
        cashRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//设置下划线
    }

    /**
     * Selected tab: "1" is balance, "2" is electronic. It picks the totals UpDataReadRecommend
     * shows and which transfer screen the agreement dialog opens.
     */
    String type = "1";
    /**
     * date is "yyyy-MM" from the month picker, and classify is the key chosen in the type picker;
     * both start empty, meaning no filter.
     */
    String date = "";
    String classify = "";

    @Override
    public void initData() {
        // Fetches the classify options; the filter dialog is built later by showRebateList.
        mpersenter.getType();
        // The first income request sends all three keys with their starting values.
        mpersenter.requestMap.put("type", type);
        mpersenter.requestMap.put("classify", classify);
        mpersenter.requestMap.put("date", date);
        mpersenter.readRecommend();
        // The withdrawal notice dialog is built once here; extract_cash shows it on each click.
        initPreDialog2();

    }


    /**
     * Wraps the drawable so tinting is supported on every API level, and applies the tint list.
     * The callers ignore the returned drawable because they change the background drawable they
     * passed in.
     */
    public Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Pending income and granted income both open the same achievement screen.
            case R.id.pending_revenue:
            case R.id.tv_income:
                startActivity(DealerAchievementActivity.class);

                break;
            case R.id.balance:
                llClassify.setVisibility(View.VISIBLE);
                // Resets the filters to the balance tab: it clears requestMap and puts back type
                // "1" with the classify and date already chosen, so the filters carry over.
                type = "1";
                tintDrawable(electronic.getBackground(), ColorStateList.valueOf(0x1AFC7362));
                tintDrawable(balance.getBackground(), ColorStateList.valueOf(0xFFFC7362));
                electronic.setTextColor(getResources().getColor(R.color.gray_666666));
                balance.setTextColor(getResources().getColor(R.color.white));
                accountBalance.setVisibility(View.VISIBLE);
                accountElectronic.setVisibility(View.GONE);
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("type", "1");
                mpersenter.requestMap.put("classify", classify);
                mpersenter.requestMap.put("date", date);
                mpersenter.readRecommend();
                break;
            // type is "2" and the classify row is hidden before the user check below. For that
            // user the click returns with neither the request nor the restyling done.
            case R.id.electronic:
                llClassify.setVisibility(View.GONE);
                type = "2";

                if (loginUserBean != null) {
                    if (loginUserBean.getUser_id().equals("36410")) {
                        return;
                    }
                }

                tintDrawable(balance.getBackground(), ColorStateList.valueOf(0x1AFC7362));
                tintDrawable(electronic.getBackground(), ColorStateList.valueOf(0xFFFC7362));
                balance.setTextColor(getResources().getColor(R.color.gray_666666));
                electronic.setTextColor(getResources().getColor(R.color.white));
                accountBalance.setVisibility(View.GONE);
                accountElectronic.setVisibility(View.VISIBLE);
                // Only type goes into the request, so classify and date are left out on this tab
                // even though the fields keep their values.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("type", "2");

                mpersenter.readRecommend();
                break;

            case R.id.recharge:                            //点击充值
                startActivity(RechargeActivity.class);
                break;
            case R.id.turn_out2:
            // Both transfer-out buttons show the one agreement dialog; what it opens on confirm
            // depends on type at that moment.
            case R.id.turn_out:                            //点击转出
                if (agreementDialog != null) {
                    agreementDialog.show();
                }
                break;
            // Shows the withdrawal notice, and its confirm button opens ExtractCashActivity.
            case R.id.extract_cash:                            //余额提现
                if (dialog2 != null) {
                    dialog2.show();
                }
                break;
            case R.id.cash_record:                            //提现记录
                // The record screen opens with type "0".
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                startActivity(WithdrawalsRecordActivity.class, bundle);
                break;
            case R.id.tv_date:
                showDateDialog();
                break;
            // Ignored until showRebateList has built dialog1.
            case R.id.tv_type:

                if (dialog1 != null) {
                    dialog1.show();
                }
                break;
        }

    }


    String Cash_balance;

    /**
     * Receives each income result. It stores the amount for the transfer and withdrawal dialogs,
     * fills the balance, shows the granted and pending totals only on the balance tab, and passes
     * the records to the list.
     */
    public void UpDataReadRecommend(MyProfit myProfit) {
        // Cash_balance is read when a dialog's confirm is tapped, so it always sends the most
        // recent result's amount.
        Cash_balance = myProfit.getAmount();
        balanceNumber.setText("¥" + StringUtils.isEmptyValue(myProfit.getAmount()));

        if (type.equals("1")) {
            llIncome.setVisibility(View.VISIBLE);
            tvIncomeNum.setText("¥" + myProfit.getHas_grant_amount());
            tvPendingRevenueNum.setText("¥" + myProfit.getWill_grant_amount());
        } else {
            llIncome.setVisibility(View.GONE);
        }

        // With no record list the list view is left as it is; otherwise the empty-state image is
        // set and the page is handed to finishLoad.
        if (myProfit.getLog_list() != null) {
            recycler.setEmptyViewLaodingImage(
                    getResources().getDrawable(R.drawable.kongbaiye_dingdan));
            recycler.finishLoad(myProfit.getLog_list());

        }
        // Rebuilds the agreement dialog on every result, replacing the one from before.
        initAgreementDialog();
    }


    /**
     * Load-more and refresh both repeat readRecommend with whatever requestMap holds right now.
     */
    @Override
    public void onLoadMore() {
        mpersenter.readRecommend();

    }

    @Override
    public void onRefresh() {
        mpersenter.readRecommend();
    }

    @Override
    public void onRightTitlClick(View view) {

    }

    /**
     * The item last centred in the picker; it is set only when a scrolled view carries a
     * RebateTypeBean tag.
     */
    RebateTypeBean typeBean;

    /**
     * Builds the classify picker from the filter options; until this runs, dialog1 is null.
     */
    public void showRebateList(IncomeFilterBean incomeFilterBean) {

        initTypePickerDialog(incomeFilterBean.getList());
    }

    private void initTypePickerDialog(List<RebateTypeBean> mRebateTypeBeans) {
        // The picker shows five rows with the third one (offset 2) as the selected slot; each
        // scroll stores the centred item's tag in typeBean.
        ScrollPickerAdapter mScrollPickerAdapter = new ScrollPickerAdapter
                .ScrollPickerAdapterBuilder<RebateTypeBean>(this)
                .setDataList(mRebateTypeBeans)
                .selectedItemOffset(2)
                .visibleItemNumber(5)
                .setDivideLineColor("#F5F5F5")
                .setItemViewProvider(new MyViewProvider())
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View currentItemView) {
                        RebateTypeBean tag = (RebateTypeBean) currentItemView.getTag();
                        if (tag != null) {
                            typeBean = tag;

                        }
                    }
                })
                .build();

        // Builds the bottom-sheet dialog but does not show it; tv_type shows it later. Outside
        // taps do not close it.
        dialog1 = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_scorllpicker)
                .setScreenWidthAspect(this, 1.0f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        // The picker view only exists once the dialog layout is bound, so the
                        // adapter is attached here and not when the adapter is built.
                        ScrollPickerView mScrollPickerView = viewHolder.getView(R.id.scroll_picker_view);
                        mScrollPickerView.setLayoutManager(new LinearLayoutManager(mContext));
                        mScrollPickerView.setAdapter(mScrollPickerAdapter);
                    }
                })
                .setOnViewClickListener(((viewHolder, view, tDialog) -> {
                    // Taps that come too quickly are dropped, so a double tap does not send two
                    // requests.
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;

                        case R.id.tv_confirm:
                            // Confirm applies typeBean, the last item scrolled to; it only changes
                            // the classify key, and type and date stay as they are.
                            tvType.setText(typeBean.getName());
                            classify = typeBean.getKey();
                            mpersenter.requestMap.put("classify", classify);
                            mpersenter.readRecommend();

                            tDialog.dismiss();
                            break;
                    }
                }))
                .setCancelableOutside(false)
                .setGravity(Gravity.BOTTOM)
                .create();
    }


    /**
     * 选择年月弹窗
     */
    private void showDateDialog() {
        // Builds a new year and month picker on every tap. On selection it stores the formatted
        // month, shows it, puts it in requestMap and reloads.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                MyProfitActivity.this.date = getTime(date);
                tvDate.setText(MyProfitActivity.this.date);
                mpersenter.requestMap.put("date", MyProfitActivity.this.date);
                mpersenter.readRecommend();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .build();

        pvTime.show();
    }

    /**
     * Formats the date as year and two-digit month joined by a hyphen, with no day, which is the
     * format sent as the date filter.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);//格式化

    }

    /**
     * Builds the transfer agreement sheet, 70% of the screen height, showing a web article.
     * Confirm opens the balance or electronic transfer screen according to type and passes
     * Cash_balance.
     */
    private void initAgreementDialog() {
        agreementDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_agreement)
                .setScreenWidthAspect(this, 1.0f)
                .setScreenHeightAspect(this, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {


                        tecentWebView = (TecentWebX5WebView) viewHolder.getView(R.id.webView);
                        // The mixed-content setting is applied only on API levels above 21.
                        if (Build.VERSION.SDK_INT > 21) {
                            tecentWebView.getSettings().setMixedContentMode(0);
                        }
                        tecentWebView.getSettings().setBlockNetworkImage(false);//显示网络资源

                        // Links inside the article are handled here: a URL containing "agenturl"
                        // opens MainActivity at tab index two in a new task, and any other URL
                        // loads in the same web view.
                        tecentWebView.setWebViewClient(new CommonTecentWebX5HtmlActivity.SimpleWebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                                if (url.contains("agenturl")) {
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    intent.putExtra(MainActivity.SELECT_INDEX, MainActivity.TAG_INDEX_TWO);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                } else {
                                    tecentWebView.getWebView().loadUrl(url);
                                }
                                // Returning true means the web view does not load the URL itself;
                                // the branches above have already handled it.
                                return true;
                            }
                        });

                        // Loads the agreement article, id 113, from the app's base request
                        // address.
                        tecentWebView.getWebView().loadUrl(APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=" + "113"));
                    }
                })
                .setOnViewClickListener(((viewHolder, view, tDialog) -> {

                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;

                        case R.id.tv_confirm:
                            Bundle bundle = new Bundle();

                            // The balance passes under the key "ELECTRONIC" whichever screen is
                            // opened.
                            bundle.putString("ELECTRONIC", Cash_balance);

                            if ("1".equals(type)) {
                                startActivity(TurnOutBalanceActivity.class, bundle);

                            } else {
                                startActivity(TurnOutActivity.class, bundle);

                            }
                            tDialog.dismiss();
                            break;
                    }
                }))
                .setCancelableOutside(false)
                .setGravity(Gravity.BOTTOM)
                .create();

    }


    /**
     * Builds the withdrawal notice from the same layout as the agreement sheet, renames the title
     * and buttons, and shows a different article (114). Confirm opens ExtractCashActivity with the
     * balance and type "0".
     */
    private void initPreDialog2() {
        dialog2 = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_agreement)
                .setScreenWidthAspect(this, 1.0f)
                .setScreenHeightAspect(this, 0.7f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

                        // The shared layout's default texts are replaced once the views exist.
                        TextView tvTitle = viewHolder.getView(R.id.tv_title);
                        TextView tvCancel = viewHolder.getView(R.id.tv_cancel);
                        TextView tvConfirm = viewHolder.getView(R.id.tv_confirm);
                        tvTitle.setText("提现手续");
                        tvConfirm.setText("了解并继续");
                        tvCancel.setText("退出");

                        tecentWebView2 = (TecentWebX5WebView) viewHolder.getView(R.id.webView);
                        if (Build.VERSION.SDK_INT > 21) {
                            tecentWebView2.getSettings().setMixedContentMode(0);
                        }
                        tecentWebView2.getSettings().setBlockNetworkImage(false);//显示网络资源

                        tecentWebView2.setWebViewClient(new CommonTecentWebX5HtmlActivity.SimpleWebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                                if (url.contains("agenturl")) {
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    intent.putExtra(MainActivity.SELECT_INDEX, MainActivity.TAG_INDEX_TWO);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                } else {
                                    tecentWebView2.getWebView().loadUrl(url);
                                }
                                return true;
                            }
                        });

                        tecentWebView2.getWebView().loadUrl(APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=" + "114"));
                    }
                })
                .setOnViewClickListener(((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;

                        case R.id.tv_confirm:
                            Bundle bundle = new Bundle();
                            // The withdrawal screen gets the balance under "CASHBALANCE", not
                            // "ELECTRONIC" as the transfer screens do.
                            bundle.putString("CASHBALANCE", Cash_balance);
                            bundle.putString("type", "0");
                            startActivity(ExtractCashActivity.class, bundle);
                            tDialog.dismiss();
                            break;
                    }
                }))
                .setCancelableOutside(false)
                .setGravity(Gravity.BOTTOM)
                .create();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either web view may still be null if its dialog was never bound; any exception from
        // destroy is caught and ignored, so teardown goes on.
        try {
            if (tecentWebView != null) {
                tecentWebView.destroy();
            }
            if (tecentWebView2 != null) {
                tecentWebView2.destroy();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The layout id is returned to the base class, which inflates it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profit;
    }
}
