/*
 * Shows one buyer's orders in a pull-to-refresh, paged list, filtered by a status spinner and a
 * start/end date range, under a header with that buyer's name, income and portrait. The buyer id
 * comes from the launching intent and is put into the presenter's shared requestMap along with the
 * dates and status before each list request. The presenter's results arrive through the public
 * Updata… and showRebateList methods. Refresh, load-more, a spinner change and an accepted date
 * pick all end in getData, which reads the range from the two date text views.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.ShareListAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.OrderFiterBean;
import com.telterex.dealer.model.RebateLogSum;
import com.telterex.dealer.model.ShareList;
import com.telterex.dealer.persenter.personalcenter.ShareListPersonalPersenter;
import com.telterex.dealer.ui.widget.glidetransform.GlideCircleTransform;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.telterex.dealer.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.telterex.dealer.utils.DateUtil;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own listener for clicks, for the list's refresh and for its load-more.
 */
public class ShareListPersonalActivity extends BaseActivity<ShareListPersonalActivity, ShareListPersonalPersenter> implements View.OnClickListener, OnMARefreshListener, OnMALoadMoreListener {
    @BindView(R.id.startdate)
    TextView startdate;
    @BindView(R.id.enddate)
    TextView enddate;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.total_revenue)
    TextView total_revenue;
    @BindView(R.id.member_id)
    TextView memberId;
    @BindView(R.id.iv_portrait)
    ImageView iv_portrait;
    /**
     * Set only in createPresenter, so initData, getData and the click handlers depend on
     * createPresenter having run before them.
     */
    ShareListPersonalPersenter mpersenter;
    /**
     * The same list instance is handed to the adapter in initView, so the adapter shows whatever
     * this list holds.
     */
    List<ShareList.ListBean> list = new ArrayList<>();
    @BindView(R.id.superrefreshpreloadrecycle)
    public SuperRefreshPreLoadRecyclerView superrefreshpreloadrecycle;
    ShareListAdapter shareadapter;

    public static final String BUY_USER_ID = "buy_user_id";
    String buy_user_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras buy_user_id stays null, and that null is still put into each request
            // map.
            buy_user_id = bundle.getString(BUY_USER_ID);
        }
        init();
        setTitleHeader("TA的订单");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_list_personal;
    }

    @Override
    protected ShareListPersonalPersenter createPresenter() {
        mpersenter = new ShareListPersonalPersenter();
        return mpersenter;
    }


    @Override
    public void initData() {
        // Requests the header data, then the status options, then the first page of the list, all
        // for this buyer.
        mpersenter.requestMap.put("buy_user_id", buy_user_id);
        mpersenter.readRecommendInformation();
        mpersenter.getType();
        // The first request uses the same month-start to today range shown in the text views.
        getData(DateUtil.getTimesMonthmorning().substring(0, 10), DateUtil.getCurrentDate());
    }

    @Override
    protected void initView() {

        // The substring keeps the first 10 characters of the month-start value, the yyyy-MM-dd
        // part, so both text views hold the date form that getData and the picker parse.
        String start = DateUtil.getTimesMonthmorning().substring(0, 10);
        startdate.setText(start);
        String end = DateUtil.getCurrentDate();
        enddate.setText(end);
        // 设置recycleview
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        shareadapter = new ShareListAdapter(R.layout.itme_share, list, 0);
        // The activity is passed twice, once as the refresh listener and once as the load-more
        // listener.
        superrefreshpreloadrecycle.init(layoutManager, shareadapter, this, this);

        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // cates stays null until showRebateList has filled it, so selections made before
                // then send nothing.
                if (cates != null) {
                    // The selected position indexes the status keys, which run parallel to the
                    // display names in cateStrings.
                    status = cates[position];
                    // A new filter restarts paging at the first page before reloading with the
                    // current date range.
                    superrefreshpreloadrecycle.setPageIndex(1);
                    getData(startdate.getText().toString(), enddate.getText().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument tells the dialog which field is being edited: 1 for start, 2
                // for end.
                showDatePickerDialog(ShareListPersonalActivity.this, startdate, calendar, 1);
            }
        });
        enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(ShareListPersonalActivity.this, enddate, calendar, 2);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onRightTitlClick(View view) {
        startActivity(PrizeRecordActivity.class);
    }

    public void UpdatareadRecommend(ShareList shareList) {
        // Sets the image shown when the result list is empty, then hands the new rows to the list
        // widget.
        superrefreshpreloadrecycle.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
        superrefreshpreloadrecycle.finishLoad(shareList.getList());
    }

    public void UpdataRecommendInformation(RebateLogSum rebateLogSum) {
        //更新头部信息
        name.setText(rebateLogSum.getBuy_user().getNickname());
        // Formatting with %s turns whatever getIncome returns into text without a cast.
        total_revenue.setText(String.format("%s", rebateLogSum.getIncome()));
        GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(this), iv_portrait, rebateLogSum.getBuy_user().getHead_pic(), new GlideCircleTransform(), R.drawable.xiaotouxiang);
    }

    /**
     * 数据状态选择
     */
    public void showRebateList(OrderFiterBean orderStatus) {
        // An empty status list returns early, leaving the spinner and cates unchanged.
        if (orderStatus.getOrder_status().size() == 0) return;
        cateStrings = new String[orderStatus.getOrder_status().size()];
        cates = new String[orderStatus.getOrder_status().size()];
        // Fills the two arrays side by side, so position i in the spinner shows cateStrings[i] and
        // sends cates[i].
        for (int i = 0; i < orderStatus.getOrder_status().size(); i++) {
            cateStrings[i] = orderStatus.getOrder_status().get(i).getName();
            cates[i] = orderStatus.getOrder_status().get(i).getKey();
        }
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, cateStrings);
        spState.setAdapter(adapter);
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        String start = startdate.getText().toString();
        String end = enddate.getText().toString();
        // Load-more and refresh both rebuild the request from the dates currently shown.
        getData(start, end);
    }


    // 刷新
    @Override
    public void onRefresh() {
        String start = startdate.getText().toString();
        String end = enddate.getText().toString();
        getData(start, end);
    }


    /**
     * Starts as a single space, which is what gets sent as status until the spinner picks a key.
     */
    String status = " ";


    /**
     * 获取数据
     *
     * @param startData
     * @param endData
     */
    public void getData(String startData, String endData) {
        // Either date, if empty, falls back to DateUtil.getDateFarmt().
        if (StringUtils.isEmpty(startData)) {
            startData = DateUtil.getDateFarmt();
        }
        if (StringUtils.isEmpty(endData)) {
            endData = String.valueOf(DateUtil.getDateFarmt());
        }
        // The key -1 is sent as an empty status; the field itself is overwritten, so later calls
        // also send empty.
        if (status.equals("-1")) status = "";
        // Adding 86400, one day in seconds, moves the end stamp to the end of the chosen end day,
        // so orders placed on that day are included.
        long longEndData = (Long.parseLong(DateUtil.date2TimeStamp(endData, "yyyy-MM-dd")) + 86400);
        String longStartData = (DateUtil.date2TimeStamp(startData, "yyyy-MM-dd"));

        mpersenter.requestMap.put("start_at", longStartData);
        mpersenter.requestMap.put("end_at", String.valueOf(longEndData));
        mpersenter.requestMap.put("status", status);
        mpersenter.requestMap.put("buy_user_id", buy_user_id);
        // Request keys are overwritten on each call, so only the latest range, status and buyer
        // are sent.
        mpersenter.readRecommend();
    }

    String[] cateStrings;
    String[] cates;
    /**
     * One calendar is shared by both date pickers; showDatePickerDialog resets it from the tapped
     * field's text each time.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);   //获取中国的Calendar

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";


    public void showDatePickerDialog(Activity activity, final TextView dateDisplay, Calendar calendar, final int dateType) {
        //解析date这个字符转，将字符串日期转化为Date

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final Date date = new Date();
        try {
            // If the text can't be parsed, the exception is swallowed and date keeps the current
            // time, so the dialog opens on today.
            date.setTime(sdf.parse(dateDisplay.getText().toString()).getTime());
        } catch (Exception e) {
            e.getStackTrace();
        }
        calendar.setTime(date);
        DatePickerDialog dialog = new DatePickerDialog(activity,
                DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int yearPicker,
                                          int monthOfYear, int dayOfmonth) {
                        //同时TextView中显示，如果没有这一部分的话， 那么在点一次日期设置dialog之后textview中将不会显示日期
                        String s = "";
                        if (dateType == 1) {
                            // Saves the tapped field's previous text so it can be put back if the
                            // new range is rejected.
                            s = startdate.getText().toString();
                        } else if (dateType == 2) {
                            s = enddate.getText().toString();
                        }
                        // The month from the picker is zero-based, hence +1; the values are not
                        // zero-padded.
                        dateDisplay.setText(String.format("%s-%s-%s", yearPicker, monthOfYear + 1, dayOfmonth));
                        String e = enddate.getText().toString();
                        long longEndData = (Long.parseLong(DateUtil.date2TimeStamp(e, "yyyy-MM-dd")) + 86400);
                        // The start stamp is read from the start text view after the update, so
                        // picking either field rechecks the whole range.
                        int stime = Integer.parseInt(DateUtil.date2TimeStamp(startdate.getText().toString(), "yyyy-MM-dd"));
                        // Start is compared with end plus one day, so any start after the end day
                        // is rejected.
                        if (stime >= longEndData) {
                            // Rolls the tapped field back to its saved text and makes no request.
                            dateDisplay.setText(s);
                            showFailedToast("开始时间不能大于结束时间");
                        } else {
                            // A new range restarts paging at page 1.
                            superrefreshpreloadrecycle.setPageIndex(1);
                            getData(startdate.getText().toString(), enddate.getText().toString());
                        }

                    }

                },//年、月、日
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
