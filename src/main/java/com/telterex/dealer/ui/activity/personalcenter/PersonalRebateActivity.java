/*
 * Shows a rebate summary and list that can be filtered by month, type and status. Month is picked
 * in a year-month time picker; type and status are picked in bottom-sheet scroll pickers. The type
 * and status pickers are built only when showRebateList receives the option lists. The fields
 * type, status and month mirror the presenter's requestMap entries. Every confirmed choice updates
 * its field, its label and its map entry, then calls readRecommend again. readRecommendUpdata puts
 * the returned totals and list on screen.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.PersonalRebateAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.BonusFilterBean;
import com.telterex.dealer.model.PersonalRebateBean;
import com.telterex.dealer.model.RebateTypeBean;
import com.telterex.dealer.persenter.personalcenter.PersonalRebatePersenter;
import com.telterex.dealer.ui.widget.tDialog.TDialog;
import com.telterex.dealer.ui.widget.tDialog.base.BindViewHolder;
import com.telterex.dealer.ui.widget.tDialog.listener.OnBindViewListener;
import com.telterex.dealer.utils.FastClickUtils;
import com.telterex.dealer.utils.TimeUtil;
import com.telterex.dealer.utils.scorllpicker.adapter.ScrollPickerAdapter;
import com.telterex.dealer.utils.scorllpicker.view.MyViewProvider;
import com.telterex.dealer.utils.scorllpicker.view.ScrollPickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PersonalRebateActivity extends BaseActivity<PersonalRebateActivity, PersonalRebatePersenter> {
    @BindView(R.id.iv_baseheader_left)
    ImageView image_back;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerView;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_mouth)
    TextView tvMouth;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.tv_account_flow)
    TextView tvAccountFlow;
    /**
     * Current filter keys. type and status start empty until a picker is confirmed. month starts
     * as the value TimeUtil gives for the current year and month.
     */
    String type = "";
    String status = "";
    String month = TimeUtil.getInstance().getYearAndMouth();
    PersonalRebatePersenter mpersenter;
    PersonalRebateAdapter madapter;
    /**
     * Item under the selection line in each picker. They change while the user scrolls and are
     * read only when Confirm is tapped.
     */
    RebateTypeBean typeBean;
    RebateTypeBean statusBean;
    /**
     * Both dialogs stay null until showRebateList builds them, which is why the click handler
     * checks for null before showing them.
     */
    private TDialog typeDialog;
    private TDialog statusDialog;

    @Override
    protected PersonalRebatePersenter createPresenter() {
        // The presenter is kept in a field as well as returned, because the methods below call it
        // directly and write to its requestMap.
        mpersenter = new PersonalRebatePersenter();
        return mpersenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before the header setters, which rely on the header views being ready.
        init();
        setTitleHeader("个人返利");
        setTitleHeaderTextViewColor(Color.WHITE);
        setImageHeaderLeft(R.drawable.icon_return_white);
        setHeaderViewBackColor(getResources().getColor(R.color.transparent));
        setImmersionBarTextDark(frameHeaderLayout, false);
        //返回
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
    }

    @Override
    protected void initView() {
        // Shows the starting month in the date label before any filter is chosen.
        tvDate.setText(month);
        // Underlines the account-flow link text through its paint flags.
        tvAccountFlow.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_rebate;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so the filter options are
        // fetched again after visiting AccountFlowActivity.
        mpersenter.getType();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRightTitlClick(View view) {

    }

    /**
     * Fills the monthly and overall totals and replaces the list. If the getters return numbers,
     * adding an empty string makes text, so setText does not read them as a resource id.
     */
    public void readRecommendUpdata(PersonalRebateBean liveBean) {
        tvMouth.setText(liveBean.getMonth_bonus_sum() + "");
        tvSum.setText(liveBean.getBonus_sum() + "");
        // A new layout manager and adapter are made on every update, so earlier list state is
        // thrown away and the new data goes in through setNewData.
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRecyclerView.setLayoutManager(manager);
        madapter = new PersonalRebateAdapter(R.layout.itme_personal_rebate);
        rvRecyclerView.setAdapter(madapter);
        madapter.setNewData(liveBean.getData());
    }

    /**
     * Receives the status and type option lists, rebuilds both picker dialogs from them, then
     * sends a query with the current type, status and month. Calling it again replaces both
     * dialogs.
     */
    public void showRebateList(BonusFilterBean liveBean) {
        initStatusDialog(liveBean.getStatus());
        initTypeDialog(liveBean.getType());
        // All three keys are written before readRecommend, so the first query always carries every
        // filter, even empty ones.
        mpersenter.requestMap.put("type", type);
        mpersenter.requestMap.put("status", status);
        mpersenter.requestMap.put("month", month);
        mpersenter.readRecommend();
    }

    /**
     * tv_type1 opens the month picker, tv_type2 the type picker, tv_type3 the status picker, and
     * tv_account_flow starts AccountFlowActivity.
     */
    @OnClick({R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_account_flow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type1:
                showDateDialog();
                break;
            case R.id.tv_type2:
                // Taps made before showRebateList has run find no dialog and do nothing.
                if (typeDialog != null) {
                    typeDialog.show();
                }
                break;
            case R.id.tv_type3:
                if (statusDialog != null) {
                    statusDialog.show();
                }
                break;
            case R.id.tv_account_flow:
                startActivity(AccountFlowActivity.class);
                break;
        }
    }

    private void initStatusDialog(List<RebateTypeBean> data) {
        // An offset of 2 with 5 visible items puts the selection on the middle row, counting rows
        // 0 to 4. Each row's view carries its RebateTypeBean as a tag.
        ScrollPickerAdapter mScrollPickerAdapter = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<>(this)
                .setDataList(data)
                .selectedItemOffset(2)
                .visibleItemNumber(5)
                .setDivideLineColor("#F5F5F5")
                .setItemViewProvider(new MyViewProvider())
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    // Fired as the list scrolls. A row without a tag leaves the last valid choice
                    // in place.
                    @Override
                    public void onScrolled(View currentItemView) {
                        RebateTypeBean item = (RebateTypeBean) currentItemView.getTag();
                        if (item != null) {
                            statusBean = item;
                        }
                    }
                })
                .build();
        // Full-width bottom sheet that cannot be closed by touching outside, so it only closes
        // through Confirm or Cancel.
        statusDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_scorllpicker)
                .setScreenWidthAspect(this, 1.0f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    // Attaches the adapter built above, which this listener captures, to the
                    // picker each time the dialog binds its view.
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ScrollPickerView view = (ScrollPickerView) viewHolder.getView(R.id.scroll_picker_view);
                        view.setLayoutManager(new LinearLayoutManager(mContext));
                        view.setAdapter(mScrollPickerAdapter);
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    // Clicks that FastClickUtils reports as too quick are ignored, so a double tap
                    // on Confirm does not send two queries.
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            // The label shows the chosen item's name, and the request uses its
                            // key.
                            tvType3.setText(statusBean.getName());
                            status = statusBean.getKey();
                            mpersenter.requestMap.put("status", status);
                            mpersenter.readRecommend();
                            // The dialog is dismissed only after the query is started. Cancel
                            // closes it without changing status.
                            tDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.BOTTOM)
                .create();
    }

    /**
     * Same structure as initStatusDialog, but it drives typeBean, tvType2 and the "type" request
     * key.
     */
    private void initTypeDialog(List<RebateTypeBean> data) {
        ScrollPickerAdapter mScrollPickerAdapter = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<>(this)
                .setDataList(data)
                .selectedItemOffset(2)
                .visibleItemNumber(5)
                .setDivideLineColor("#F5F5F5")
                .setItemViewProvider(new MyViewProvider())
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View currentItemView) {
                        RebateTypeBean item = (RebateTypeBean) currentItemView.getTag();
                        if (item != null) {
                            typeBean = item;
                        }
                    }
                })
                .build();
        typeDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_scorllpicker)
                .setScreenWidthAspect(this, 1.0f)
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ScrollPickerView view = (ScrollPickerView) viewHolder.getView(R.id.scroll_picker_view);
                        view.setLayoutManager(new LinearLayoutManager(mContext));
                        view.setAdapter(mScrollPickerAdapter);
                    }
                })
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    if (FastClickUtils.getInstance().isFastClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            // Copies the scrolled-to type into the label, the type field and
                            // requestMap, then queries again.
                            tvType2.setText(typeBean.getName());
                            type = typeBean.getKey();
                            mpersenter.requestMap.put("type", type);
                            mpersenter.readRecommend();
                            tDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            tDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                })
                .setCancelableOutside(false)
                .setGravity(Gravity.BOTTOM)
                .create();
    }

    /**
     * A new picker is built on every tap, so no picker state is kept between openings.
     */
    private void showDateDialog() {
        // The flags turn on only the first two columns, year and month, to match the two labels.
        // Day and time columns stay hidden.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Month is formatted as yyyy-MM, so the third month gives a value ending in -03.
                // The same string goes to both labels and to the request.
                month = getTime(date);
                tvType1.setText(month);
                tvDate.setText(month);
                mpersenter.requestMap.put("month", month);
                mpersenter.readRecommend();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .build();
        pvTime.show();
    }

    /**
     * Four-digit year, a dash, and a two-digit zero-padded month, such as a value ending in -11
     * for the eleventh month.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }
}
