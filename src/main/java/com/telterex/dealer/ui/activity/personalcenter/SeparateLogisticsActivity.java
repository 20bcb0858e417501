/*
 * Shows the shipments of one order as a tappable list. onCreate reads delivery_type and order_id
 * from the intent extras, and initData puts order_id into the presenter's requestMap and calls
 * readRecommend with the delivery type. The presenter answers through readRecommendUpdata, which
 * builds the list and the package count. Tapping a shipment opens LogisticsActivity with that
 * shipment's doc id. initData depends on order_id having been read and on createPresenter having
 * stored mpersenter.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.SeparateLogisticsAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.SeparateShipment;
import com.telterex.dealer.persenter.personalcenter.SeparateLogisticsPersenter;

import java.util.List;

public class SeparateLogisticsActivity extends BaseActivity<SeparateLogisticsActivity, SeparateLogisticsPersenter> implements View.OnClickListener {

    /**
     * Taken from the "delivery_type" extra and passed unchanged to the presenter's readRecommend
     * call.
     */
    String deliveryType;
    String order_id;
    @BindView(R.id.parent)
    LinearLayout parent;
    SeparateLogisticsAdapter adapter;
    SeparateLogisticsPersenter mpersenter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.number_packages)
    TextView numberPackages;

    @Override
    protected void initView() {

    }

    List<SeparateShipment.DeliveryBean> expressList;
    /**
     * Delivery status codes are kept as strings from "0" to "6", so they compare with string
     * equality.
     */
    public  static  final String  DELIVERY_STATUS_SEND="0";
    public  static  final String  DELIVERY_STATUS_WAY="1";
    public  static  final String  DELIVERY_STATUS_PIE="2";
    public  static  final String  DELIVERY_STATUS_SIGN="3";
    public  static  final String  DELIVERY_STATUS_FAIL="4";
    public  static  final String  DELIVERY_STATUS_PROBLEM="5";
    public  static  final String  DELIVERY_STATUS_REFUND="6";

    @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // getExtras returns null for an intent without extras, so callers must start this activity
        // with a bundle. A missing key yields null here.
        deliveryType = bundle.getString("delivery_type");
        order_id = bundle.getString("order_id");
        init();

        setTitleHeader("查看物流");
        setImmersionBarTextDark(frameHeaderLayout, true);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_separate;
    }

    @Override
    protected SeparateLogisticsPersenter createPresenter() {

        // The concrete presenter is kept in mpersenter so initData can reach its requestMap
        // without a cast.
        mpersenter = new SeparateLogisticsPersenter();
        return mpersenter;
    }

    @Override
    public void initData() {

        // order_id goes through the presenter's shared requestMap, while the delivery type is
        // passed as a method argument.
        mpersenter.requestMap.put("order_id", order_id);
        mpersenter.readRecommend(deliveryType);
    }

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @Override
    public void onClick(View v) {

    }

    /**
     * Each call builds a new adapter and layout manager, replacing whatever the recycler showed
     * before.
     */
    public void readRecommendUpdata(SeparateShipment separateShipment) {

        expressList = separateShipment.getDelivery();
        adapter = new SeparateLogisticsAdapter(R.layout.item_separate_shipment, expressList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {

                // pos indexes expressList, the same list the adapter was built from, so the tapped
                // row and the doc id match.
                String id = String.valueOf(expressList.get(pos).getDoc_id());
                Bundle bundle = new Bundle();
                bundle.putString("rec_id", id);
                startActivity(LogisticsActivity.class, bundle);

            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(mLayoutManager);
        recycler.setAdapter(adapter);
        // The count is put into the text through %s, so a value of 3 shows "3个包裹已发出".
        numberPackages.setText(String.format("%s个包裹已发出",separateShipment.getOrder_goods_num()));

    }

}
