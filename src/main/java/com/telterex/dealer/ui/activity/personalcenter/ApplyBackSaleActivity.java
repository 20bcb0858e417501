/*
 * Shows one ordered item's name, spec and picture and lets the user choose refund only, return and
 * refund, or exchange. onCreate reads the order-goods id from the REC_ID extra. initData sends
 * that id with type -1 through the presenter, and readRecommendUpdata fills the header views from
 * the response's order_goods. Each option opens RefundServiceActivity with the same id and a
 * request type of 0, 1 or 2.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.BackSaleAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.ApplyBackSale;
import com.telterex.dealer.persenter.personalcenter.ApplyBackSalePersenter;
import com.telterex.dealer.utils.GlideImageLoadUtils;

public class ApplyBackSaleActivity extends BaseActivity<ApplyBackSaleActivity, ApplyBackSalePersenter> implements View.OnClickListener {
    ApplyBackSalePersenter mpersenter;
    @BindView(R.id.refund)
    RelativeLayout refund;
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @BindView(R.id.return_goods)
    RelativeLayout ReturnGoods;
    @BindView(R.id.exchange)
    RelativeLayout Exchange;
    BackSaleAdapter adapter;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.spec)
    TextView spec;
    /**
     * 售后申请
     */
    String rec_id;
    /**
     * 类型 [0] 仅退款 [1] 退货退款 [2] 换货
     */
    public static final String REC_ID = "REC_ID";
    /**
     * Bundle key under which onClick passes the chosen request type to RefundServiceActivity.
     */
    public static final String REQUEST_TYPE = "REQUEST_TYPE";
    public static final String REQUEST_TYPE_REFUND = "0";
    public static final String REQUEST_TYPE_RETURN = "1";
    public static final String REQUEST_TYPE_EXCHANGE = "2";
    /**
     * Used only for the item lookup in initData and never passed to RefundServiceActivity.
     */
    public static final String REQUEST_TYPE_SERVICE = "-1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires extras. rec_id must be set here before initData builds its request.
        Bundle bundle = getIntent().getExtras();
        rec_id = bundle.getString(REC_ID);
        init();
        setTitleHeader("售后服务");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ApplyBackSalePersenter createPresenter() {
        mpersenter = new ApplyBackSalePersenter();
        return mpersenter;
    }


    @Override
    protected void initView() {
        refund.setOnClickListener(this);
        Exchange.setOnClickListener(this);
        ReturnGoods.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The lookup uses type -1, which differs from the 0, 1 and 2 passed to the next screen.
        mpersenter.requestMap.put("type", REQUEST_TYPE_SERVICE);
        mpersenter.requestMap.put("rec_id", rec_id);
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        // Each branch sends the same rec_id and differs only in TYPE_KEY and REQUEST_TYPE, so
        // those two values must stay paired as they are here.
        switch (v.getId()) {
            case R.id.refund:              //仅退款
                Bundle bundle = new Bundle();
                bundle.putString("TYPE_KEY", "REFUND");
                bundle.putString(REC_ID, rec_id);
                bundle.putString(REQUEST_TYPE, REQUEST_TYPE_REFUND);
                startActivity(RefundServiceActivity.class, bundle);
                break;
            case R.id.return_goods:         // 退货退款
                bundle = new Bundle();
                bundle.putString("TYPE_KEY", "RETURN_GOODS");
                bundle.putString(REC_ID, rec_id);
                bundle.putString(REQUEST_TYPE, REQUEST_TYPE_RETURN);
                startActivity(RefundServiceActivity.class, bundle);
                break;
            case R.id.exchange:             //换货
                bundle = new Bundle();
                bundle.putString("TYPE_KEY", "EXCHANGE");
                bundle.putString(REC_ID, rec_id);
                bundle.putString(REQUEST_TYPE, REQUEST_TYPE_EXCHANGE);
                startActivity(RefundServiceActivity.class, bundle);
                break;
        }

    }

    /**
     * Expects order_goods in the response. The picture loads through the shared image loader with
     * a Glide request tied to this activity's lifecycle.
     */
    public void readRecommendUpdata(final ApplyBackSale list) {

        tvTitle.setText(list.getOrder_goods().getGoods_name());
        spec.setText(list.getOrder_goods().getSpec_key_name());
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), picture, list.getOrder_goods().getOriginal_img_new());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_choice;
    }


}
