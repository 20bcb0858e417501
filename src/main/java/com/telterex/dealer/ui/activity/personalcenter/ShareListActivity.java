/*
 * Lists shared orders in pages, filtered by a start date, an end date and a status picked from a
 * spinner. initView puts the month's start and today into the two date fields and wires the
 * adapter and listeners. initData asks the presenter for status types, which arrive in
 * showRebateList and fill the spinner. Choosing a status, refreshing, loading more or accepting a
 * new date all end in getData. getData turns the date fields' text into second timestamps in the
 * presenter's requestMap and calls readRecommend, and results come back through
 * readRecommendUpdata. The date TextViews themselves hold the current range.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.ShareListAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.OrderFiterBean;
import com.telterex.dealer.model.ShareList;
import com.telterex.dealer.persenter.personalcenter.ShareListPersenter;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ShareListActivity extends BaseActivity<ShareListActivity, ShareListPersenter>
        implements View.OnClickListener, OnMARefreshListener, OnMALoadMoreListener {
    @BindView(R.id.startdate)
    TextView startdate;
    @BindView(R.id.enddate)
    TextView enddate;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.superrefreshpreloadrecycle)
    public SuperRefreshPreLoadRecyclerView superrefreshpreloadrecycle;
    /**
     * Backing list given to the adapter when it is built.
     */
    List<ShareList.ListBean> list = new ArrayList<>();
    ShareListAdapter shareadapter;

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    /**
     * cates holds the status keys sent as the status filter, and cateStrings the labels shown in
     * the spinner. Equal indexes describe the same status.
     */
    String[] cates;
    String[] cateStrings;

    /**
     * An empty status sends no filter. getData also turns the key "-1" into this empty value.
     */
    String status = "";
    ShareListPersenter mpersenter;
    /**
     * Shared by both date pickers. showDatePickerDialog resets it from the clicked field's text
     * each time.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("分享订单");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    protected ShareListPersenter createPresenter() {
        mpersenter = new ShareListPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        String startstr = DateUtil.getTimesMonthmorning();
        // Keeps the first ten characters, the length of a yyyy-MM-dd date. This assumes the
        // returned string is at least that long.
        startstr = startstr.substring(0, 10);
        startdate.setText(startstr);
        final String endstr = DateUtil.getToday();
        enddate.setText(endstr);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        shareadapter = new ShareListAdapter(R.layout.itme_share, list,1);

        shareadapter.setOnChildItemClickListener(new ShareListAdapter.OnChildItemClickListener() {
            @Override
            public void OnItemChild(String buy_user_id, String username) {

                Bundle bundle = new Bundle();
                bundle.putString("buy_user_id", buy_user_id);
                bundle.putString("buy_user_id", buy_user_id);
                startActivity(ShareListPersonalActivity.class, bundle);

            }
        });
        // The activity serves as both the refresh listener and the load-more listener.
        superrefreshpreloadrecycle.init(layoutManager, shareadapter, this, this);

        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Selections are ignored until showRebateList has filled cates.
                if (cates == null) {
                    return;
                }
                // Index i maps to the key in cates. A new filter restarts paging at page 1.
                status = cates[i];
                superrefreshpreloadrecycle.setPageIndex(1);
                getData(startdate.getText().toString(), enddate.getText().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDatePickerDialog(ShareListActivity.this, startdate, calendar, 1);
            }
        });
        enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(ShareListActivity.this, enddate, calendar, 2);
            }
        });
    }

    @Override
    public void initData() {
        mpersenter.getType();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onRightTitlClick(View view) {

        startActivity(PrizeRecordActivity.class);


    }




    /**
     * The parameter shadows the field list. The page's items go to the recycler widget through
     * finishLoad.
     */
    public void readRecommendUpdata(ShareList list) {
        superrefreshpreloadrecycle.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
        superrefreshpreloadrecycle.finishLoad(list.getList());

    }

    public void showRebateList(OrderFiterBean bean) {
        // An empty status list leaves the spinner unfilled and cates as it was, so selections stay
        // ignored if cates was never set.
        if(bean.getOrder_status().size()==0) return ;
        cateStrings = new String[bean.getOrder_status().size()];
        cates = new String[bean.getOrder_status().size()];
        for (int i = 0; i < bean.getOrder_status().size(); i++) {
            cateStrings[i] = bean.getOrder_status().get(i).getName();
            cates[i] = bean.getOrder_status().get(i).getKey();
        }
        // Setting the adapter makes the spinner select its first entry, which normally reaches
        // onItemSelected and starts the first query.
        ArrayAdapter<String> categrysAdapter = new ArrayAdapter<>(ShareListActivity.this, android.R.layout.simple_spinner_item, cateStrings);
        spState.setAdapter(categrysAdapter);
    }

    @Override
    public void onLoadMore() {
        getData(startdate.getText().toString(), enddate.getText().toString());

    }

    @Override
    public void onRefresh() {

        getData(startdate.getText().toString(), enddate.getText().toString());
    }

    public void getData(String startdate1, String enddate1) {

        // Empty fields fall back to DateUtil values. Both dates are then read with the yyyy-MM-dd
        // pattern.
        if (StringUtils.isEmpty(startdate1)) {
            startdate1 = DateUtil.getDateFarmt();
        }
        if (StringUtils.isEmpty(enddate1)) {
            enddate1 = String.valueOf(DateUtil.getCurrentTime());
        }
        // the end date is inclusive, so the range ends one day (in seconds) later
        long enddatel = Long.parseLong(DateUtil.date2TimeStamp(enddate1, "yyyy-MM-dd")) + 24 * 60 * 60;
        // The start date's timestamp is used as is, so start_at is the beginning of that day.
        String starttimes = DateUtil.date2TimeStamp(startdate1, "yyyy-MM-dd");
        mpersenter.requestMap.put("start_at", starttimes);
        mpersenter.requestMap.put("end_at", String.valueOf(enddatel));
        // "-1" means all statuses. status itself is overwritten, so it stays empty until the next
        // selection.
        if(status.equals("-1")){
            status="";
        }
        mpersenter.requestMap.put("status", status);

        mpersenter.readRecommend();
    }

    /**
     * dateType 1 edits the start field and 2 the end field. The picker opens on the date in tv, or
     * on today if that text does not parse as yyyy-MM-dd.
     */
    public void showDatePickerDialog(Activity activity, final TextView tv, Calendar calendar, final int dateType) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = format.parse(tv.getText().toString());
        } catch (Exception e) {
            e.getStackTrace();
        }
        calendar.setTime(date);
        new DatePickerDialog(activity, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // Saves the edited field's previous text so it can be restored if the new range is
                // rejected.
                String totime = "";
                if (dateType == 1) {
                    totime = startdate.getText().toString();
                } else if (dateType == 2) {
                    totime = enddate.getText().toString();
                }
                // The picker's month is zero-based, hence the +1, and nothing is zero-padded.
                // Month index 0 and day 7 give "year-1-7".
                tv.setText(String.format("%s-%s-%s", i, i1 + 1, i2));
                long enddatel = Long.parseLong(DateUtil.date2TimeStamp(enddate.getText().toString(), "yyyy-MM-dd")) + 24 * 60 * 60;
                long startetimes = Integer.parseInt(DateUtil.date2TimeStamp(startdate.getText().toString(), "yyyy-MM-dd"));
                // The start is compared with the end plus one day. Equal start and end dates
                // therefore pass, while a start one day after the end does not.
                if (startetimes >= enddatel) {
                    // Restoring the old text keeps both fields on the last accepted range, and no
                    // query is sent.
                    tv.setText(totime);
                    showFailedToast("开始时间不能大于结束时间");
                    return;
                }
                // A new range restarts paging at page 1.
                superrefreshpreloadrecycle.setPageIndex(1);
                getData(startdate.getText().toString(), enddate.getText().toString());

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

}
