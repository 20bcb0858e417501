/*
 * Shows one after-sale request (refund only, return with refund, or exchange) and lets the user
 * cancel it or go on to enter return shipping. onCreate reads the request id from the intent
 * extras, initView wires the picture grid and the two action buttons, and each onResume asks the
 * presenter to load the details for that id. The loaded data comes back through
 * readRecommendUpdata, which fills the text views and the shared picture list and then calls
 * getStae to choose header colour, icon, return-address block and button visibility from the
 * request's type and status. Both click handlers read the stored details, so a load must have
 * finished before they are used.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.model.LoginUserBean;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.BackSaleAdapter;
import com.telterex.dealer.adapter.personalcenter.PictureGroupAdapter;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.AfterSaleDetails;
import com.telterex.dealer.persenter.personalcenter.BackSaleDetailsPersenter;
import com.telterex.dealer.utils.DateUtil;
import com.telterex.dealer.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款售后详情
 */
public class BackSaleDetailsActivity extends BaseActivity<BackSaleDetailsActivity, BackSaleDetailsPersenter>
        implements View.OnClickListener{
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    /**
     * These views are assigned by BackSaleDetailsActivity_ViewBinding, so they are null before
     * binding and again after unbind.
     */
    @BindView(R.id.state)           TextView state;
    @BindView(R.id.rl_hander)       RelativeLayout rl_hander;
    @BindView(R.id.time)            TextView time;
    @BindView(R.id.image)           ImageView image;
    @BindView(R.id.money)           TextView money;
    @BindView(R.id.tv_return_position)           TextView tvReturnPosition;//退款渠道
    @BindView(R.id.refund_amount)   TextView RefundAmount;//退款金额
    @BindView(R.id.coupon)          TextView Coupon;//优惠券
    @BindView(R.id.tv_reason)       TextView tvReason;
    @BindView(R.id.tv_amount)       TextView tvAmount;
    @BindView(R.id.tv_number)       TextView tvNumber;
    @BindView(R.id.tv_order_number) TextView tvOrderNumber;
    @BindView(R.id.tv_apply_time)   TextView tvApplyTime;
    @BindView(R.id.picture)         ImageView picture;
    @BindView(R.id.tv_title)        TextView tvTitle;
    @BindView(R.id.tv_electronic)       TextView tv_electronic;
    @BindView(R.id.electronic_11)        TextView electronic_11;
    @BindView(R.id.spec)            TextView Spec;
    @BindView(R.id.cancel_apply)    TextView cancel_apply;
    @BindView(R.id.fill_express)    TextView fill_express;
    @BindView(R.id.name_shoujianren)    TextView name_shoujianren;
    @BindView(R.id.phone_lianxi)    TextView phone_lianxi;
    @BindView(R.id.address_dizhi)    TextView address_dizhi;

    /**
     * Three-column grid of voucher images, backed by pictureList.
     */
    @BindView(R.id.picture_group)    RecyclerView PictureGroup;
    @BindView(R.id.operation_button)    LinearLayout operation_button;
    @BindView (R.id.jihui_dizhi)    RelativeLayout jihui_dizhi;


    String status_str,type_str;
    /**
     * Copied from the latest details in readRecommendUpdata; getStae switches on them, so they
     * must be set before it runs.
     */
    int status , type;
    /**
     * Request id from the GOOD_ID extra, sent under the key return_id on every resume.
     */
    String goodid;
    /**
     * Null until the first readRecommendUpdata; read by getStae and by both button handlers.
     */
    AfterSaleDetails details;
    /**
     * The same object createPresenter hands to the base class; its requestMap is shared by
     * onResume and the cancel handler.
     */
    BackSaleDetailsPersenter mpersenter;
    BackSaleAdapter adapter;
    PictureGroupAdapter pictureAdapter;
    /**
     * Read once when the activity object is constructed, so a later change of logged-in user is
     * not seen by this screen.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
    /**
     * The adapter holds this same list instance; readRecommendUpdata refills it in place, and
     * notifyDataSetChanged makes the grid show the new items.
     */
    List<String> pictureList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() returns null for an intent without extras, so the activity must be started
        // with a bundle; a missing GOOD_ID leaves goodid null.
        goodid = getIntent().getExtras().getString("GOOD_ID");
        init();
        setTitleHeader("退换售后");//设置标题头的名字
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_after_sale;
    }

    @Override
    protected BackSaleDetailsPersenter createPresenter() {
        // Kept in a field so the click listeners and onResume can reach the presenter directly.
        mpersenter = new BackSaleDetailsPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        pictureAdapter = new PictureGroupAdapter(R.layout.item_picture, pictureList);
        GridLayoutManager manager = new GridLayoutManager(this, 3 );
        PictureGroup.setLayoutManager(manager);
        PictureGroup.setAdapter(pictureAdapter);

        // For the one user id compared here, both views tied to electronic are hidden; all other
        // users see them. getUser_id() must not be null.
        if (loginUserBean.getUser_id().equals("36410")){
            tv_electronic.setVisibility(View.GONE);
            electronic_11.setVisibility(View.GONE);
        }
        //撤销申请
        cancel_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing drops the return_id key put by onResume, so the cancel request carries
                // only "id". details must already be loaded, or this line dereferences null.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("id" , String.valueOf(details.getReturn_id()));
                mpersenter.readRecommendcancelApply();
            }
        });
        //填写快递
        fill_express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // finish() removes this screen, so going back from SubmitReturnsActivity does not
                // return here.
                bundle.putString("return_id" , String.valueOf(details.getReturn_id()));
                startActivity(SubmitReturnsActivity.class, bundle);
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate has set goodid and again whenever the screen returns to the
        // foreground, so the details are reloaded each time; put overwrites any earlier return_id
        // value.
        mpersenter.requestMap.put("return_id" , goodid);
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRightTitlClick(View view) {
    }

    /**
     * details, type and status are stored before getStae runs because it reads all three. Example:
     * a return_price of "50.00" shows "¥50.00" in both money and RefundAmount and "退款金额：￥50.00" in
     * tvAmount.
     */
    public void readRecommendUpdata(AfterSaleDetails details){
        this.details = details;
        pictureList.clear();
        // An empty voucher list just empties the grid; addAll throws on a null list.
        pictureList.addAll(details.getVoucher());
        type = details.getType(); status = details.getStatus();
        pictureAdapter.notifyDataSetChanged();
        getStae();
        state.setText(details.getReturn_title());
        // s holds the formatted submission time from addtime and appears on tvApplyTime below; the
        // time view itself shows return_desc, not a date.
        String s = DateUtil.timedate(String.valueOf(details.getAddtime()), "yyyy年MM月dd日 HH:mm");
        DateUtil.timedate(String.valueOf(details.getRefund_time()), "yyyy年MM月dd日 HH:mm");
        time.setText(details.getReturn_desc());
        money.setText(String.format("¥%s", details.getReturn_price()));
        tvReturnPosition.setText(String.format("退回%s", details.getPay_name()));
        RefundAmount.setText(String.format("¥%s", details.getReturn_price()));
        electronic_11.setText(String.format("¥%s", details.getReturn_electronic()));
        Coupon.setText(String.format("¥%s", details.getReturn_integral()));

        tvReason.setText(String.format("退款原因：%s", details.getReturn_reason()));
        tvAmount.setText(String.format("退款金额：￥%s", details.getReturn_price()));
        tvNumber.setText(String.format("申请件数：%s", details.getGoods_num()));
        tvOrderNumber.setText(String.format("订单编号：%s", details.getOrder_sn()));
        tvApplyTime.setText(String.format("申请时间：%s", s));

        // order_goods must not be null, since its image URL, name and spec are read without a
        // check.
        AfterSaleDetails.OrderGoodsBean order_goods = details.getOrder_goods();
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), picture, order_goods.getOriginal_img_new());
        tvTitle.setText(StringUtils.isEmptyValue(order_goods.getGoods_name()));
        Spec.setText(StringUtils.isEmptyValue(order_goods.getSpec_key_name()));
    }

    /**
     * Runs two independent switches, one on type and one on status; values outside the listed
     * cases leave views and strings unchanged. Visibility set here is not reset: cancel_apply is
     * never hidden and fill_express is hidden only for status 0 with type 0, so on a reload a view
     * shown by an earlier state stays shown.
     */
    public void getStae(){
        switch (type){
            case 0:
                type_str = "仅退款";
                /*隐藏显示*/
                jihui_dizhi.setVisibility(View.GONE);//寄回地址收件人、联系方式、公司地址
                cancel_apply.setTextColor(Color.WHITE);
                cancel_apply.setBackgroundResource(R.drawable.shape_semicircle1_solid_fc7362);
                break;
            // Types 1 and 2 both show the return-address block and fill the same three fields from
            // details.
            case 1:
                type_str = "退货退款";
                jihui_dizhi.setVisibility(View.VISIBLE);
                name_shoujianren.setText(String.format("收件人：%s", details.getReturn_contact()));
                phone_lianxi.setText(String.format("联系方式：%s", details.getReturn_mobile()));
                address_dizhi.setText(String.format("公司地址：%s", details.getReturn_address()));
                break;
            case 2:
                type_str = "换货";
                jihui_dizhi.setVisibility(View.VISIBLE);
                name_shoujianren.setText(String.format("收件人：%s", details.getReturn_contact()));
                phone_lianxi.setText(String.format("联系方式：%s", details.getReturn_mobile()));
                address_dizhi.setText(String.format("公司地址：%s", details.getReturn_address()));
                break;
        }
        // Example: type 1 with status 0 gives an orange header, the waiting icon and both buttons
        // visible; type 0 with status 0 shows only cancel_apply.
        switch (status){
            case -2:
                status_str = " 用户已取消";
                rl_hander.setBackgroundColor(getResources().getColor(R.color.gray_CCCCCC));
                image.setImageDrawable(getResources().getDrawable(R.drawable.cancel_icon));
                // The cancel icon is set but the image is then made invisible, leaving only the
                // grey header.
                image.setVisibility(View.INVISIBLE);
                break;
            case 0:
                status_str = " 审核中";
                rl_hander.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                image.setImageDrawable(getResources().getDrawable(R.drawable.waitfor_icon));
                if (type == 0){
                    cancel_apply.setVisibility(View.VISIBLE);
                    fill_express.setVisibility(View.GONE);
                }else {
                    cancel_apply.setVisibility(View.VISIBLE);
                    fill_express.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // Status 1 depends on type: type 2 gets an orange header, every other type a green
                // one, both with the waiting icon.
                if (type  ==2){
                    status_str = " 等待商家换货";
                    rl_hander.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                    image.setImageDrawable(getResources().getDrawable(R.drawable.waitfor_icon));
                }else{
                    status_str = " 商家正在退款";
                    rl_hander.setBackgroundColor(getResources().getColor(R.color.deep_green_a6e4b8));
                    image.setImageDrawable(getResources().getDrawable(R.drawable.waitfor_icon));
                }
                break;
            case 2:
                status_str = " 买家已发货";
                rl_hander.setBackgroundColor(getResources().getColor(R.color.deep_green_a6e4b8));
                image.setImageDrawable(getResources().getDrawable(R.drawable.waitfor_icon));
                break;
            case 7:
                status_str = "等待买家退货";
                rl_hander.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                image.setImageDrawable(getResources().getDrawable(R.drawable.waitfor_icon));
                // With type 0, status 7 leaves both buttons as they were.
                if (type != 0){
                    cancel_apply.setVisibility(View.VISIBLE);
                    fill_express.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                status_str = "商家已收货";
                rl_hander.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                image.setImageDrawable(getResources().getDrawable(R.drawable.waitfor_icon));
                break;
            case 4:
                status_str = "换货完成";
                rl_hander.setBackgroundColor(getResources().getColor(R.color.yellow_f7ac00));
                image.setImageDrawable(getResources().getDrawable(R.mipmap.icon_success_wancheng));
                break;
            case 5:
                status_str = "退款成功";
                rl_hander.setBackgroundColor(getResources().getColor(R.color.deep_green_a6e4b8));
                image.setImageDrawable(getResources().getDrawable(R.drawable.icon_success_refund));
                break;
            case -1:
                status_str = " 审核未通过";
                rl_hander.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                image.setImageDrawable(getResources().getDrawable(R.drawable.cancel_icon));
                break;
        }
    }
}
