/*
 * Shows the signed-in user's orders, filtered by status tabs, as cards built by hand inside a
 * scrolling layout. The status code taken from the launch intent picks the highlighted tab and the
 * first request. Each fetch writes the page, status and search key into the presenter's shared
 * requestMap and calls readRecommend; the results come back through UpdataReadRecommend, which
 * rebuilds every card. Card buttons change meaning with the order's status: they open payment,
 * details or logistics screens, or open a confirm dialog in CancelOder whose confirmation sends a
 * cancel, delete or confirm-receipt request through the presenter.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.shoppingcart.LookGoodsAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.CollectionResult;
import com.telterex.dealer.model.LookSee;
import com.telterex.dealer.model.OrderListBeen;
import com.telterex.dealer.persenter.personalcenter.OrderListPersenter;
import com.telterex.dealer.ui.activity.shoppingcart.PaymentMethodActivity;
import com.telterex.dealer.ui.widget.dialog.CommonTwoButtonDialog;
import com.telterex.dealer.ui.widget.popuwindow.SearchTopPowuWindow;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class OrderListActivity extends BaseActivity<OrderListActivity, OrderListPersenter> implements View.OnClickListener {
    /**
     * 各种状态
     * WAITPAY 等待支付 WAITSEND 等待发货 WAITRECEIVE 等待收货 CANCEL 已取消 FINISH 已完成  ALL 全部
     */
    public static final String ORDER_STATUS_CODE_1 = "WAITPAY";
    public static final String ORDER_STATUS_CODE_2 = "WAITSEND";
    public static final String ORDER_STATUS_CODE_3 = "WAITRECEIVE";
    public static final String ORDER_STATUS_CODE_4 = "FINISH";
    public static final String ORDER_STATUS_CODE_5 = "CANCEL";
    public static final String ORDER_STATUS_CODE_6 = "ALL";
    /**
     * Same key that onCreate reads from the launch extras.
     */
    public static final String ORDER_TYPE = "TYPE";
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_pending_payment)
    TextView tvPendingPayment;
    @BindView(R.id.tv_deliver_goods)
    TextView tvDeliverGoods;
    @BindView(R.id.tv_received)
    TextView tvReceived;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;

    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.rl_tab)
    LinearLayout rlTab;
    @BindView(R.id.ll_order_list)
    LinearLayout llOrderList;
    @BindView(R.id.rv_guess_like)
    RecyclerView rvGuessLike;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    @BindView(R.id.ll_guess_like)
    LinearLayout llGuessLike;
    /**
     * The guess-you-like adapter, list and collection list are declared here but are not filled by
     * any code in this class.
     */
    LookGoodsAdapter lookGoodsAdapter;
    List<LookSee> lookSees;
    /**
     * Kept by createPresenter so that every request method here can write to its requestMap.
     */
    OrderListPersenter mpersenter;

    /**
     * Current status filter, one of the ORDER_STATUS_CODE values; it is sent as the "type" request
     * parameter.
     */
    String type;
    /**
     * Tab views in display order; onClick walks them to clear every underline before marking the
     * chosen tab.
     */
    private TextView[] tvs;
    public List<CollectionResult.Collection> Collectionlist = new ArrayList<>();

    /**
     * Page number sent as "p". It starts at 1 and each tab click resets it to 1.
     */
    int p = 1;
    /**
     * Search key sent as "search_key". Tab clicks set it to a single space, and the search popup
     * does not change it.
     */
    String searchKey = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher must pass extras that hold a "TYPE" string. Without extras getExtras()
        // returns null and this line throws; a null type makes the String switch in SetTaba throw.
        type = getIntent().getExtras().getString("TYPE");
        init();
        setTitleHeader("我的订单");
        setImageHeaderRight(getResources().getDrawable(R.drawable.icon_search));
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderlist;
    }

    @Override
    protected OrderListPersenter createPresenter() {
        // Stores the instance before returning it, so mpersenter and the base class's presenter
        // are the same object.
        mpersenter = new OrderListPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        tvAll.setOnClickListener(this);
        tvPendingPayment.setOnClickListener(this);
        tvDeliverGoods.setOnClickListener(this);
        tvReceived.setOnClickListener(this);
        tvCompleted.setOnClickListener(this);
        // Must be filled before SetTaba and before any click, because onClick loops over this
        // array.
        tvs = new TextView[]{
                tvAll, tvPendingPayment, tvDeliverGoods, tvReceived, tvCompleted
        };
        SetTaba(type);
    }

    @Override
    public void initData() {
        // Fetches page p for the launch status with the initial search key.
        readData(type, p, searchKey);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新
        readData(type, p, searchKey);
    }

    @Override
    public void onClick(View view) {
        // Every tab is reset to grey with no underline; the case below then colors and underlines
        // only the tapped tab.
        tvAll.setTextColor(getResources().getColor(R.color.black_333333));
        tvPendingPayment.setTextColor(getResources().getColor(R.color.black_333333));
        tvDeliverGoods.setTextColor(getResources().getColor(R.color.black_333333));
        tvReceived.setTextColor(getResources().getColor(R.color.black_333333));
        tvCompleted.setTextColor(getResources().getColor(R.color.black_333333));
        for (TextView textView : tvs) {
            setLine(textView, true);
        }
        switch (view.getId()) {
            case R.id.tv_all:
                // Old cards are removed at once, so the previous status's list does not stay on
                // screen while the new request is loading.
                llOrderList.removeAllViews();
                type = ORDER_STATUS_CODE_6;
                p = 1;
                searchKey = " ";
                readData(type, p, searchKey);
                tvAll.setTextColor(getResources().getColor(R.color.orange_FC7362));
                setLine(tvAll, false);
                break;
            case R.id.tv_pending_payment:
                llOrderList.removeAllViews();
                type = ORDER_STATUS_CODE_1;
                p = 1;
                searchKey = " ";
                readData(type, p, searchKey);
                tvPendingPayment.setTextColor(getResources().getColor(R.color.orange_FC7362));
                setLine(tvPendingPayment, false);
                break;
            case R.id.tv_deliver_goods:
                llOrderList.removeAllViews();
                type = ORDER_STATUS_CODE_2;
                p = 1;
                searchKey = " ";
                readData(type, p, searchKey);
                tvDeliverGoods.setTextColor(getResources().getColor(R.color.orange_FC7362));
                setLine(tvDeliverGoods, false);
                break;
            case R.id.tv_received:
                llOrderList.removeAllViews();
                type = ORDER_STATUS_CODE_3;
                p = 1;
                searchKey = " ";
                readData(type, p, searchKey);
                tvReceived.setTextColor(getResources().getColor(R.color.orange_FC7362));
                setLine(tvReceived, false);
                break;
            case R.id.tv_completed:
                llOrderList.removeAllViews();
                type = ORDER_STATUS_CODE_4;
                p = 1;
                searchKey = " ";
                readData(type, p, searchKey);
                tvCompleted.setTextColor(getResources().getColor(R.color.orange_FC7362));
                setLine(tvCompleted, false);
                break;
        }
    }


    /**
     * Unlike readData, this empties requestMap first, so only "p", "type" and "search_key" are
     * sent. It uses the stored fields instead of arguments.
     */
    public void UpDataOperation() {
        mpersenter.requestMap.clear();
        mpersenter.requestMap.put("p", String.valueOf(p));
        mpersenter.requestMap.put("type", type);
        mpersenter.requestMap.put("search_key", searchKey);
        mpersenter.readRecommend();
    }

    /**
     * The map is not cleared here: the three keys are overwritten, and any other key already in
     * requestMap is sent again.
     */
    public void readData(String Type, int p1, String SearchKey) {
        mpersenter.requestMap.put("p", String.valueOf(p1));
        mpersenter.requestMap.put("type", Type);
        mpersenter.requestMap.put("search_key", SearchKey);
        mpersenter.readRecommend();
    }

    /**
     * Called with the fetched orders. A non-empty list replaces every card; an empty list hides
     * the scroll view and shows the no-data layout.
     */
    @SuppressLint("NewApi")
    public void UpdataReadRecommend(List<OrderListBeen> orderListBeens) {
        if (orderListBeens.size() > 0) {
            nestedscrollview.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // Clears cards again here because this method can run more than once for the same tab,
            // for instance after onResume or a search.
            llOrderList.removeAllViews();
            for (int i = 0; i < orderListBeens.size(); i++) {
                OrderListBeen noteListBeen = orderListBeens.get(i);
                String oderid = String.valueOf(noteListBeen.getOrder_info().getOrder_id());
                View inflate = getLayoutInflater().inflate(R.layout.itme_order_list, llOrderList, false);
                TextView tv_discount = inflate.findViewById(R.id.tv_discount);
                TextView tv_label = inflate.findViewById(R.id.tv_label);
                TextView id = inflate.findViewById(R.id.oder_id);
                TextView tv_state = inflate.findViewById(R.id.tv_state);
                TextView tv_money = inflate.findViewById(R.id.tv_money);
                TextView tv_num = inflate.findViewById(R.id.tv_num);
                TextView tv_freight = inflate.findViewById(R.id.tv_freight);
                TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
                TextView tv_payment = inflate.findViewById(R.id.tv_payment);
                LinearLayout linearLayout = inflate.findViewById(R.id.ll_itme_good);
                tv_label.setText("订单编号：" + noteListBeen.getOrder_info().getOrder_sn());

                // The order id is stored as a tag on three views so that listeners can read it
                // back from the clicked view.
                id.setTag(oderid);
                tv_payment.setTag(oderid);
                tv_cancel.setTag(oderid);
                //乐活豆订单
                if (noteListBeen.getOrder_info().getOrder_type() == 5) {
                    // Order type 5 uses a separate points currency, so the discount and freight
                    // lines are hidden and only the count and amount are shown.
                    tv_num.setText("共" + noteListBeen.getOrder_info().getTotal_num() + "件" + "  应付:  ");
                    tv_money.setText(noteListBeen.getOrder_info().getOrder_amount() + "");
                    tv_discount.setVisibility(View.GONE);
                    tv_freight.setVisibility(View.GONE);
                } else {
                    tv_discount.setVisibility(View.VISIBLE);
                    tv_freight.setVisibility(View.VISIBLE);
                    // Example: a shipping price of 10 renders as "（含运费：10)".
                    tv_freight.setText(String.format("（含运费：%s)", noteListBeen.getOrder_info().getShipping_price()));
                    tv_num.setText("共" + noteListBeen.getOrder_info().getTotal_num() + "件" + "  应付:  ");
                    tv_money.setText(noteListBeen.getOrder_info().getOrder_amount());
                }
                // The status code decides both which buttons are visible with which labels and, in
                // the listeners below, what each tap does. A code that matches no case keeps the
                // layout's default visibility and text.
                String States = noteListBeen.getOrder_info().getOrder_status_code();
                switch (States) {
                    case ORDER_STATUS_CODE_1://待支付
                        tv_cancel.setVisibility(View.VISIBLE);
                        tv_payment.setVisibility(View.VISIBLE);
                        tv_state.setText("待支付");
                        tv_cancel.setText("取消订单");
                        // The pay deadline is treated as seconds: it is multiplied by 1000 for the
                        // timer, which then ticks once per second.
                        if (noteListBeen.getOrder_info().getPay_dead_time() > 0) {
                            // Each waiting-payment card starts its own timer, which writes the
                            // remaining time into that card's pay button. When the timer runs out
                            // the button is hidden, but the card stays until the next fetch.
                            new CountDownTimer(noteListBeen.getOrder_info().getPay_dead_time() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tv_payment.setText("付款" + ShengYuShiJian(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    tv_payment.setVisibility(View.GONE);
                                }
                            }.start();
                        }
                        break;
                    case ORDER_STATUS_CODE_2://待发货
                        tv_state.setText("待发货");
                        tv_cancel.setVisibility(View.GONE);
                        // For waiting-to-ship orders the right-hand button acts as the cancel
                        // button and is styled grey; points orders (type 5) get no cancel button.
                        tv_payment.setText("取消订单");
                        if (noteListBeen.getOrder_info().getOrder_type() == 5) {
                            tv_payment.setVisibility(View.GONE);
                        } else {
                            tv_payment.setVisibility(View.VISIBLE);
                        }
                        tv_payment.setTextColor(getResources().getColor(R.color.gray_666666));
                        tv_payment.setBackground(getResources().getDrawable(R.drawable.shape_semicircle_solid_frame_e5e5e5));
                        break;
                    case ORDER_STATUS_CODE_3://待收货
                        tv_cancel.setVisibility(View.VISIBLE);
                        tv_payment.setVisibility(View.VISIBLE);
                        tv_state.setText("待收货");
                        tv_cancel.setText("查看物流");
                        tv_payment.setText("确定收货");
                        break;
                    case ORDER_STATUS_CODE_4://已完成
                        tv_cancel.setVisibility(View.VISIBLE);
                        tv_payment.setVisibility(View.VISIBLE);
                        tv_state.setText("已完成");
                        tv_cancel.setText("删除订单");
                        tv_payment.setText("查看订单");
                        break;
                    case ORDER_STATUS_CODE_5://已取消
                        tv_cancel.setVisibility(View.GONE);
                        tv_payment.setVisibility(View.GONE);
                        tv_state.setText("已取消");
                        break;
                }
                // Right-hand button. It pays an unpaid order, asks to cancel a waiting-to-ship
                // order (code "1"), asks to confirm receipt (code "3"), or opens details of a
                // finished order.
                tv_payment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (States) {
                            case ORDER_STATUS_CODE_1://待支付
                                Bundle bundle = new Bundle();
                                // The payment screen gets the order number and a "create_order"
                                // marker, not the order id.
                                bundle.putString("create_order", "create_order");
                                bundle.putString("order_sn", noteListBeen.getOrder_info().getOrder_sn());
                                startActivity(PaymentMethodActivity.class, bundle);
                                break;
                            case ORDER_STATUS_CODE_2://待发货
                                //取消订单
                                CancelOder(String.valueOf(v.getTag()), "1");
                                break;
                            case ORDER_STATUS_CODE_3://待收货
                                CancelOder(String.valueOf(v.getTag()), "3");
                                break;
                            case ORDER_STATUS_CODE_4://已完成
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("ORDER_ID", String.valueOf(v.getTag()));
                                startActivity(OrderDetailsActivity.class, bundle1);
                                break;
                        }
                    }
                });
                // Left-hand button. It cancels unpaid or waiting-to-ship orders, shows logistics
                // for orders on the way, and asks to delete finished orders (code "2").
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (States) {
                            case ORDER_STATUS_CODE_1://待支付
                            case ORDER_STATUS_CODE_2://待发货
                                //取消订单
                                CancelOder(oderid, "1");
                                break;
                            case ORDER_STATUS_CODE_3://待收货
                                // A delivery type containing "2" opens the separate-logistics
                                // screen; any other value opens the single logistics screen. Both
                                // receive the order id.
                                if (noteListBeen.getOrder_info().getDelivery_type().contains("2")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("order_id", String.valueOf(v.getTag()));
                                    startActivity(SeparateLogisticsActivity.class, bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("order_id", String.valueOf(v.getTag()));
                                    startActivity(LogisticsActivity.class, bundle);
                                }
                                break;
                            case ORDER_STATUS_CODE_4://已完成
                                //删除订单
                                CancelOder(String.valueOf(v.getTag()), "2");
                                break;
                        }
                    }
                });
                List<OrderListBeen.OrderGoods> order_goods = noteListBeen.getOrder_goods();
                // Each card's goods container is emptied before rows are added, so layout
                // placeholders are not mixed with real goods.
                linearLayout.removeAllViews();
                for (int j = 0; j < order_goods.size(); j++) {
                    OrderListBeen.OrderGoods orderGoods = order_goods.get(j);
                    View view1 = getLayoutInflater().inflate(R.layout.itme_order_details, linearLayout, false);
                    ImageView iv_picture = view1.findViewById(R.id.iv_picture);
                    TextView tv_title = view1.findViewById(R.id.tv_title);
                    TextView tv_specs = view1.findViewById(R.id.tv_specs);
                    TextView tvLabel = view1.findViewById(R.id.tv_label);
                    TextView tv_price = view1.findViewById(R.id.tv_price);
                    TextView tv_number = view1.findViewById(R.id.tv_number);
                    RelativeLayout rl_itme = view1.findViewById(R.id.rl_itme);
                    TextView applyAfterSale = view1.findViewById(R.id.apply_after_sale);
                    applyAfterSale.setVisibility(View.GONE);
                    // Thumbnail with corners rounded by 5 dp, converted to pixels for the current
                    // screen density.
                    GlideUtil.loadRoundCircleImage(mContext, iv_picture, orderGoods.getOriginal_img_new(), Utils.dp2px(mContext, 5), 0);
                    tv_title.setText(orderGoods.getGoods_name());
                    // An empty spec name clears the field, so no placeholder text from the layout
                    // is shown.
                    if (StringUtils.isEmpty(orderGoods.getSpec_key_name())) {
                        tv_specs.setText("");
                    } else {
                        tv_specs.setText(orderGoods.getSpec_key_name());
                    }

                    //乐活豆订单
                    if (noteListBeen.getOrder_info().getOrder_type() == 5) {
                        tv_price.setText(orderGoods.getExchange_price() + "乐活豆");
                        tvLabel.setVisibility(View.VISIBLE);
                    } else {
                        tvLabel.setVisibility(View.GONE);
                        tv_price.setText(String.format("￥%s", orderGoods.getExchange_price()));
                    }
                    tv_number.setText(String.valueOf(orderGoods.getGoods_num()));
                    linearLayout.addView(view1);
                }

                // Tapping anywhere on the card opens order details. The id is read back from the
                // tag on the card's oder_id view, which was set earlier in this loop.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView id = v.findViewById(R.id.oder_id);
                        String tag = String.valueOf(id.getTag());
                        Bundle bundle = new Bundle();
                        bundle.putString("ORDER_ID", tag);
                        startActivity(OrderDetailsActivity.class, bundle);
                    }
                });
                llOrderList.addView(inflate);
            }
        } else {
            nestedscrollview.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a two-button confirm dialog for an order action. The callers here pass "1" to cancel,
     * "2" to delete or "3" to confirm receipt, and the same code is sent to readRecommendCancel as
     * the action.
     */
    public void CancelOder(String oderid, String bt_ca) {
        CommonTwoButtonDialog Cancel = new CommonTwoButtonDialog(this);
        // Title, left label and right label are each chosen from the same three-way test on the
        // code. With the codes "1", "2" and "3", contains("2") matches only "2".
        if (bt_ca.equals("1")) {
            Cancel.setTvTitleText("要取消此订单");
        } else if (bt_ca.contains("2")) {
            Cancel.setTvTitleText("要删除此订单");
        } else {
            Cancel.setTvTitleText("是否确定收货");
        }
        Cancel.setTvContentTextColor(getResources().getColor(R.color.black_333333));
        if (bt_ca.equals("1")) {
            Cancel.setBtLeftText("去意已决");
        } else if (bt_ca.contains("2")) {
            Cancel.setBtLeftText("取消");
        } else {
            Cancel.setBtLeftText("否");
        }
        Cancel.setBtLeftTextColor(getResources().getColor(R.color.gray_666666));
        Cancel.setBtRightTextColor(getResources().getColor(R.color.gray_666666));
        if (bt_ca.equals("1")) {
            Cancel.setBtRightText("再想想");
            // For cancel and confirm-receipt the right-hand label is highlighted orange; for
            // delete both labels stay grey.
            Cancel.setBtRightTextColor(Color.parseColor("#FC7362"));
        } else if (bt_ca.contains("2")) {
            Cancel.setBtRightText("删除");
        } else {
            Cancel.setBtRightTextColor(Color.parseColor("#FC7362"));
            Cancel.setBtRightText("是");
        }
        Cancel.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
            @Override
            public void onCommonButtonStatus(int status, String content) {
                // Which status sends the request depends on the action. A cancel ("1") is sent on
                // status 0, while delete ("2") and confirm receipt ("3") are sent on status 1.
                // Either status closes the dialog, and the other status sends nothing.
                switch (status) {
                    case 0:
                        if (bt_ca.equals("1")) {
                            mpersenter.readRecommendCancel(bt_ca, oderid);
                        }
                        Cancel.dismiss();
                        break;

                    case 1:
                        if (bt_ca.equals("2")) {
                            mpersenter.readRecommendCancel(bt_ca, oderid);
                        } else if (bt_ca.equals("3")) {
                            mpersenter.readRecommendCancel(bt_ca, oderid);
                        }
                        Cancel.dismiss();
                        break;
                }
            }
        });
        Cancel.show();
    }

    /**
     * Passing true removes the bottom underline drawable from the tab; passing false shows it.
     */
    public void setLine(TextView tv, boolean line) {
        // 美工给的线的图片
        @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = getResources().getDrawable(R.drawable.hong_xian);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, null, line ? null : drawable);
    }

    /**
     * Highlights the tab that matches the launch status. At creation no tab has an underline yet,
     * so only the text colors are reset. CANCEL has no tab, so for that code every tab stays grey.
     */
    public void SetTaba(String type) {
        tvAll.setTextColor(getResources().getColor(R.color.black_333333));
        tvPendingPayment.setTextColor(getResources().getColor(R.color.black_333333));
        tvDeliverGoods.setTextColor(getResources().getColor(R.color.black_333333));
        tvReceived.setTextColor(getResources().getColor(R.color.black_333333));
        tvCompleted.setTextColor(getResources().getColor(R.color.black_333333));
        switch (type) {
            case ORDER_STATUS_CODE_6:
                tvAll.setTextColor(getResources().getColor(R.color.orange_FC7362));
                setLine(tvAll, false);
                break;
            case ORDER_STATUS_CODE_1:
                tvPendingPayment.setTextColor(getResources().getColor(R.color.orange_FC7362));
                setLine(tvPendingPayment, false);
                break;
            case ORDER_STATUS_CODE_2:
                tvDeliverGoods.setTextColor(getResources().getColor(R.color.orange_FC7362));
                setLine(tvDeliverGoods, false);
                break;
            case ORDER_STATUS_CODE_3:
                tvReceived.setTextColor(getResources().getColor(R.color.orange_FC7362));
                setLine(tvReceived, false);
                break;
            case ORDER_STATUS_CODE_4:
                tvCompleted.setTextColor(getResources().getColor(R.color.orange_FC7362));
                setLine(tvCompleted, false);
                break;
        }
    }

    @Override
    public void onRightTitlClick(View view) {
        SearchTopPowuWindow searchTopPowuWindow = new SearchTopPowuWindow(this, parent);
        searchTopPowuWindow.setOnStaleyRenewItemClickListener(new SearchTopPowuWindow.OnStaleyRenewItemClickListener() {
            @Override
            public void OnItemClick(final String isNew) {
                // The entered text is sent as the search key for the current status and page, but
                // it is not stored in searchKey. The next onResume fetch therefore uses the stored
                // key again.
                readData(type, p, isNew);
            }
        });
        searchTopPowuWindow.showPowuWindow();
    }

    // 计算剩余时间
    private String ShengYuShiJian(long surplus) {
        if (surplus <= 0) {
            return "";
        }
        StringBuilder answer = new StringBuilder();
        // 更新小时
        long h = surplus / (1000 * 60 * 60);
        if (h > 0) {
            answer.append(h);
            answer.append(":");
        }
        // 更新分钟
        long m = (surplus - (h * (1000 * 60 * 60))) / (1000 * 60);
        if (m > 0) {
            answer.append(m);
            answer.append(":");
        }
        // 更新秒
        long s = (surplus - (h * (1000 * 60 * 60)) - (m * (1000 * 60))) / 1000;
        if (s > 0) {
            answer.append(s);
            answer.append("");
        }
        return answer.toString();
    }
}
