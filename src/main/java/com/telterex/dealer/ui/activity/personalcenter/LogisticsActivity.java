/*
 * Shows tracking details for a whole order or for a single package. onCreate reads order_id and
 * rec_id from the intent extras. initData puts whichever of them is non-empty into the presenter's
 * request map and sends the request. The presenter answers through readRecommendUpdata, which
 * fills the header views and replaces the adapter's list. Tapping the service phone, or a phone
 * number inside a tracking item, opens the dialer through callPhone.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.LogisticsInformationAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.LogisticsInformation;
import com.telterex.dealer.persenter.personalcenter.LogisticsPersenter;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息（extra order_id 整单，或 rec_id 分包裹的 doc_id），Order.express
 */
public class LogisticsActivity extends BaseActivity<LogisticsActivity, LogisticsPersenter> {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.courier_number)
    TextView courierNumber;
    @BindView(R.id.official_phone)
    TextView officialPhone;
    @BindView(R.id.address)
    TextView address;
    LogisticsPersenter mpersenter;
    LogisticsInformationAdapter adapter;
    /**
     * The adapter holds this same list, so it is changed in place and the adapter is notified; the
     * field is never reassigned.
     */
    List<LogisticsInformation.ExpressBean> list = new ArrayList<>();
    String order_id, rec_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras, both ids stay null and initData sends the request with neither key.
        if (bundle != null) {
            order_id = bundle.getString("order_id");
            rec_id = bundle.getString("rec_id");
        }
        init();
        setTitleHeader("物流信息");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected LogisticsPersenter createPresenter() {
        mpersenter = new LogisticsPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        // The adapter is built over the same list that readRecommendUpdata later refills.
        adapter = new LogisticsInformationAdapter(R.layout.item_logistics_information, list);
        adapter.setOnChildItemClickListener(new LogisticsInformationAdapter.OnChildItemClickListener() {
            @Override
            public void OnItemChild(String phone) {
                callPhone(phone);
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        officialPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the view's text at tap time, so it is whatever the last
                // response put there.
                callPhone(officialPhone.getText().toString());
            }
        });
    }

    @Override
    public void initData() {
        // Only non-empty ids are added, so a missing extra does not send an empty key.
        if (!StringUtils.isEmpty(order_id)) {
            mpersenter.requestMap.put("order_id", order_id);
        }
        if (!StringUtils.isEmpty(rec_id)) {
            mpersenter.requestMap.put("rec_id", rec_id);
        }
        mpersenter.readRecommend();
    }

    public void readRecommendUpdata(LogisticsInformation information) {
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), picture, information.getOriginal_img_new());
        state.setText(StringUtils.isEmptyValue(information.getStatus()));
        orderNumber.setText(String.format("订单编号：%s", StringUtils.isEmptyValue(information.getOrder_sn())));
        courierNumber.setText(String.format("快递单号：%s", StringUtils.isEmptyValue(information.getInvoice_no())));
        officialPhone.setText(StringUtils.isEmptyValue(information.getOfficial_phone()));
        address.setText(StringUtils.isEmptyValue(information.getAddress()));
        // The list is cleared first, so a response with no express entries shows an empty list
        // rather than the old rows.
        list.clear();
        if (information.getExpress() != null) {
            list.addAll(information.getExpress());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 拨打电话
     */
    private void callPhone(String phone) {
        // The dialer is skipped when the number is empty.
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onRightTitlClick(View v) {

    }
}
