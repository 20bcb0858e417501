/*
 * Shows the confirmation screen for exchanging one goods item for 乐活豆 credit, and submits the
 * exchange. Each onResume asks the injected presenter for an order preview built from goodsId,
 * itemId, goodsNum and addressId. showCommitOrderInfo renders that preview and stores it in
 * mOrderInfoBean, which gates every click. Tapping the address opens AddressActivity with request
 * code 666, and a returned address id replaces addressId for the next preview. Commit asks for the
 * payment password in a popup and sends it with the same four values to commitOrder.
 * onCommitSuccess closes the screen, and onError shows a dialog that closes it from either button.
 */
package com.telterex.dealer.ui.activity.school;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.tools.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.base.BaseApplication;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.constract.SchoolExchangeContract;
import com.telterex.dealer.model.ExchangeOrderInfoBean;
import com.telterex.dealer.model.SchoolExchangeGoodsBean;
import com.telterex.dealer.model.SchoolExchangeGoodsDetailBean;
import com.telterex.dealer.model.SchoolExchangeRecordBean;
import com.telterex.dealer.net.model.SchoolExchangeModule;
import com.telterex.dealer.persenter.school.SchoolExchangePresenter;
import com.telterex.dealer.ui.activity.personalcenter.AddressActivity;
import com.telterex.dealer.ui.activity.user.ChangePaymentPasswordActivity;
import com.telterex.dealer.ui.widget.popuwindow.InputPasswordPowuWindow;
import com.telterex.dealer.ui.widget.tDialog.TDialog;
import com.telterex.dealer.ui.widget.tDialog.base.BindViewHolder;
import com.telterex.dealer.ui.widget.tDialog.listener.OnBindViewListener;
import com.telterex.dealer.utils.FastClickUtils;
import com.telterex.dealer.utils.GlideUtil;
import com.telterex.dealer.utils.StringUtils;

import javax.inject.Inject;

@Route(path = "/school/exchange_order")
public class SchoolCommitOrderActivity extends BaseActivity implements SchoolExchangeContract.SchoolExchangeView {
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.tv_address_default)
    TextView tvAddressDefault;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_desc)
    TextView tvAddressDesc;
    @BindView(R.id.tv_phone_name)
    TextView tvPhoneName;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_dou_num)
    TextView tvDouNum;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    public static final String CARTIDS_KEY = "cart_id";
    public static final String GOODSID_KEY = "goods_id";//商品id，sku
    public static final String ITEMID_KEY = "item_id";//商品id，sku
    public static final String GOODSNUM_KEY = "goods_num";//购买数量
    /**
     * ADDRESS_ID and GOODSID_KEY name the extras sent to AddressActivity in onViewClicked.
     */
    public static final String ADDRESS_ID="address_id";
    @BindView(R.id.tv_is_illegal)
    TextView tv_is_illegal;
    @BindView(R.id.content)
    LinearLayout content;

    /**
     * Read from launch extras named exactly "goodsId", "itemId" and "goodsNum", not from the *_KEY
     * constants above, whose values differ.
     */
    @Autowired
    String goodsId="";
    @Autowired
    String itemId;
    @Autowired
    String goodsNum;
    /**
     * Empty for the first preview request. After that it holds the first returned address's id or
     * the id picked in AddressActivity, and it is sent with both createOrder and commitOrder.
     */
    String addressId="";
    String name="";

    InputPasswordPowuWindow powuWindow;

    @Inject
    SchoolExchangePresenter mPresenter;
    /**
     * Null until the first preview arrives; onViewClicked ignores every click while it is null.
     */
    ExchangeOrderInfoBean mOrderInfoBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
    @Override
    public void setUpActivityComponent() {
        // Builds a subcomponent with a SchoolExchangeModule bound to this view and injects
        // mPresenter, which must be set before onResume calls createOrder.
        BaseApplication.get(mContext).getAppComponent().addSub(new SchoolExchangeModule(this)).inject(this);
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(frameHeaderLayout,true);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from AddressActivity or the password screen requests
        // the preview again with the current addressId.
        createOrder();
    }


    @Override
    protected BasePersenter createPresenter() {
        // No base-class presenter is supplied; the screen works through the injected mPresenter
        // instead.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_commit_order;
    }


    @Override
    public void showGoodsData(SchoolExchangeGoodsBean result) {

    }

    @Override
    public void showGoodsDetail(SchoolExchangeGoodsDetailBean result) {

    }

    @Override
    public void showCommitOrderInfo(ExchangeOrderInfoBean result) {
        mOrderInfoBean = result;
        // Only the first address in the list is shown and used. An empty list hides the address
        // card and shows the no-address prompt.
        if(mOrderInfoBean.getUser_address().size()!=0){
            rlAddress.setVisibility(View.GONE);
            tvNoAddress.setVisibility(View.VISIBLE);
            // Joins province, city, district and an optional town with no separator; for example,
            // A, B, C and an empty town give "ABC". The detail line then appends the street
            // address.
            String addressDetail = String.format("%s%s%s%s", result.getUser_address().get(0).getProvince_name(),
                    result.getUser_address().get(0).getCity_name(),result.getUser_address().get(0).getDistrict_name(),
                    StringUtils.isEmpty(result.getUser_address().get(0).getTown_name())?"":result.getUser_address().get(0).getTown_name());
            tvAddress.setText(addressDetail);
            name=result.getUser_address().get(0).getUser_id();
            tvPhoneName.setText(String.format("%s%s",result.getUser_address().get(0).getConsignee()+"   ",result.getUser_address().get(0).getMobile()));
            tvAddressDesc.setText(addressDetail+result.getUser_address().get(0).getAddress());
            rlAddress.setVisibility(View.VISIBLE);
            tvNoAddress.setVisibility(View.GONE);
            // Each preview overwrites addressId with the first returned address, so a picked
            // address is kept only if it comes back first.
            addressId=result.getUser_address().get(0).getAddress_id();
            if ("1".equals(result.getUser_address().get(0).getIs_default())) {
                tvAddressDefault.setVisibility(View.VISIBLE);
            } else {
                tvAddressDefault.setVisibility(View.INVISIBLE);
            }
        // An address flagged illegal or out of range is dimmed to 40% opacity, shows its limit tip
        // and disables the commit button; otherwise the button is enabled again.
        if (1==result.getUser_address().get(0).getIs_illegal()||1==result.getUser_address().get(0).getOut_range()){
            tv_is_illegal.setVisibility(View.VISIBLE);
            rlAddress.setAlpha(0.4f);
            tv_is_illegal.setText("• "+result.getUser_address().get(0).getLimit_tips());
            tvCommit.setEnabled(false);
        }else {
            tv_is_illegal.setVisibility(View.GONE);
            rlAddress.setAlpha(1f);
            tvCommit.setEnabled(true);
        }
        }else {
            rlAddress.setVisibility(View.GONE);
            tvNoAddress.setVisibility(View.VISIBLE);
        }

        // goods_info must hold at least one entry; only the first one is displayed.
        GlideUtil.loadPhoto(mContext, ivGoodsPic,
                result.getGoods_info().get(0).getOriginal_img_new(), R.mipmap.xiaotouxiang);
        tvGoodsName.setText(result.getGoods_info().get(0).getGoods_name());
        tvDouNum.setText(result.getGoods_info().get(0).getCredit() + "乐活豆");
        tvGoodsNum.setText("x" + result.getGoods_info().get(0).getGoods_num() + "");
        // The order amount string is shown as it is and reused in the password prompt.
        tvAmount.setText(result.getOrder_info().getOrder_amount());
    }

    @Override
    public void showExchangeRecord(SchoolExchangeRecordBean result) {

    }


    @Override
    public void onCommitSuccess() {
        ToastUtils.s(mContext,"支付成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 666, matching the request made in onViewClicked, and an empty
        // returned id keeps the current address. onActivityResult runs before onResume, so the
        // next createOrder already uses the new id.
        if(requestCode==666&&resultCode==666){
            String address_id = data.getStringExtra("ADDRESS_ID");
            if (!TextUtils.isEmpty(address_id)) {
                addressId=address_id;
            }
        }
    }

    private void createOrder() {
        mPresenter.createOrder(goodsId,itemId,goodsNum,addressId);
    }

    @OnClick({R.id.tv_no_address, R.id.rl_address, R.id.tv_commit})
    public void onViewClicked(View view) {
        // Clicks are ignored until a preview has loaded, because commit reads the user and order
        // info from it.
        if (mOrderInfoBean == null) {
            return;
        }
        // Drops repeated taps that FastClickUtils judges too fast.
        if (FastClickUtils.getInstance().isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_no_address:
            case R.id.rl_address:
                Bundle bundles = new Bundle();
                // AddressActivity receives a "CLOSED" flag, the goods id and the current address
                // id. Its reply must carry result code 666 and an ADDRESS_ID extra.
                bundles.putString("CLOSED","CLOSED");
                bundles.putString(GOODSID_KEY, goodsId);
                bundles.putString(ADDRESS_ID,addressId);
                startActivityForResult(AddressActivity.class,666,bundles);
                break;
            case R.id.tv_commit:
                          // Only a has_pay_pwd of 1 opens the password popup; any other value
                          // sends the user to set a payment password first.
                          if (mOrderInfoBean.getUser().getHas_pay_pwd()==1) {
                powuWindow = new InputPasswordPowuWindow(this, content);
                            powuWindow.setInputCompleteListener(new InputPasswordPowuWindow.InputComplete() {
                                @Override
                                public void payment(String passWord) {
                                    // Commits with the same goods, item, quantity and address
                                    // values used for the preview, plus the entered password.
                                    mPresenter.commitOrder(goodsId, itemId, goodsNum, addressId, passWord);
                                }
                            });
                            // For example, an order amount of "120" shows "将扣除120乐活豆".
                            String string = String.format("将扣除%s乐活豆", mOrderInfoBean.getOrder_info().getOrder_amount());
                            powuWindow.setmContext(string);
                            powuWindow.showPowuWindow();
                        } else {
                            normalToast("请先设置支付密码");
                            startActivity(ChangePaymentPasswordActivity.class);
                        }
                break;
            default:
                break;
        }
    }

    /**
     * Every error, whatever its code, shows a modal dialog whose buttons both close this screen.
     */
    @Override
    public void onError(int code, String msg) {
        initDialog(msg);
    }
    /**
     * Builds a dialog 70% of the screen width that can't be dismissed by touching outside it, with
     * hint placed in tv_message.
     */
    private void initDialog(String hint) {

        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_confirm)
                .setScreenWidthAspect(mContext, 0.7f)
                .addOnClickListener(new int[]{R.id.tv_confirm, R.id.cancel})
                .setDialogAnimationRes(R.style.ActionSheetDialogAnimation)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_message = (TextView) viewHolder.getView(R.id.tv_message);
                        tv_message.setText(hint);
                    }
                }).setOnViewClickListener((viewHolder, view, tDialog) -> {
            if (FastClickUtils.getInstance().isFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.cancel:
                case R.id.tv_confirm:
                    // Both buttons dismiss the dialog and then finish the activity, so a failed
                    // preview or commit always leaves the screen.
                    tDialog.dismiss();
                    finish();
                    break;
                default:
                    break;
            }
        })
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .create().show();
    }
}
