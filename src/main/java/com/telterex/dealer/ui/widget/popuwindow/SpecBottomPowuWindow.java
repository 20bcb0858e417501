/*
 * Shows a full-screen bottom sheet where the user picks a product's spec, quantity and payment
 * mode, sees stock, price and delivery address, and then reports the choice to a listener. The
 * constructor runs init, which finds the views, fills them through setshuju from the GoodsSpec and
 * wires every click. setAddress swaps in new data and runs setshuju again. Spec label clicks and
 * adapter binds join the default item_id of each spec group into a key, look it up in the
 * goods_spec_price JSON and store the result in itemId. The buy, cart and area taps send type,
 * itemId and the quantity to OnStaleyRenewItemClickListener, and every quantity change goes
 * through the shared result callback.
 */
package com.telterex.dealer.ui.widget.popuwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.telterex.baflibrary.utils.KeyBordChangeUtils;
import com.telterex.baflibrary.utils.ToastUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.GoodsSpec;
import com.telterex.dealer.model.Spec;
import com.telterex.dealer.utils.GlideImageLoadUtils;
import com.telterex.dealer.utils.ScreentUtil;

import dream.style.club.com.My;
import dream.style.club.com.TCInputTextMsgDialog;

import java.lang.ref.WeakReference;
import java.util.List;

public class SpecBottomPowuWindow {

    private View drowView;//popuwindon需要添加进去的父布局
    private PopupWindow popupWindow;
    /**
     * Only a weak reference to the anchor is held, so this object does not keep the host view
     * alive; showPowuWindow reads it back when it shows the popup.
     */
    private WeakReference<View> viewWeakReference;
    private Context mContext;
    /**
     * Set through the setter after construction; the area, buy and add-to-cart taps check it for
     * null before calling it.
     */
    private OnStaleyRenewItemClickListener onStaleyRenewItemClickListener;
    RecyclerView recycler;
    ImageView ivPicture;
    ImageView iv_biaoqian;
    TextView tvStockNumber;
    TextView tv_stock_number_limit;
    TextView tvMinGoodsNumber;
    TextView tv_address;
    TextView tv_xuanze;
    LinearLayout layout_Is_illegal;
    TextView tvPrice;
    TextView AddToCart;
    TextView GoToBuy;
    RadioButton rbCashIntegral;
    RadioButton rbCash;
    /**
     * The single data source for the sheet; setAddress replaces it, and the click handlers read it
     * when they run, so they always see the latest data.
     */
    private GoodsSpec formation;

    /**
     * Holds "1" after the cash-plus-points button is checked and "2" after the cash button is
     * checked; Add, Purchase and AddShopCart receive it as their first argument.
     */
    private String type = "1";
    /**
     * Written by result.back; Purchase and AddShopCart read tvNumber again before sending, but Add
     * sends whatever value was stored last, which starts at 0.
     */
    private int goods_num = 0;
    /**
     * The SKU id taken from the spec price table; it stays empty for goods without specs, because
     * no adapter is created to fill it.
     */
    private String itemId = "";
    /**
     * Null when the goods have no specs, which is why setshuju checks it before refreshing.
     */
    BaseQuickAdapter<Spec, BaseViewHolder> adapter;
    /**
     * 软键盘父布局控制器
     */
    private KeyBordChangeUtils kb;
    /**
     * 最大购买数量
     */
    int maximumQuantity = 0;
    /**
     * 最小购买数量
     */
    int minimumAmount = 1;
    /**
     * 输入框
     */
    private TCInputTextMsgDialog inputDialog;
    /**
     * The visible quantity; Purchase and AddShopCart pass its text to Integer.parseInt, so it has
     * to hold digits.
     */
    private EditText tvNumber;
    /**
     * One callback shared by the plus, minus and typed-input paths, so all three write the
     * quantity through back in the same way.
     */
    private final My.Result<Integer> result = new My.Result<Integer>() {


        @Override
        protected Integer initValue() {
            return 1;
        }

        /**
         * 更新购买数量
         * @param number
         */
        @Override
        public void back(Integer number) {
            super.back(number);
            // Stores the number and writes it into tvNumber, keeping the field and the text in
            // step for the later parseInt reads.
            goods_num = number;
            tvNumber.setText(Integer.toString(goods_num));

        }

        /**
         * 如果购买数量 小于了最小的购买数量限制
         * @param number
         */
        @Override
        public void lessThan(Integer number) {
            super.lessThan(number);
          ToastUtils.showNormalMessage("最小购买数量："+number);

        }
        /**
         * 如果购买数量 大于限购数量
         * @param number
         */
        @Override
        public void moreThan(Integer number) {
            super.moreThan(number);
            ToastUtils.showNormalMessage("商品数量已达限制");

        }
    };

    /**
     * mContext must be an Activity, because init casts it, and a FragmentActivity too, because the
     * input dialog needs one. init runs here, so the popup exists before showPowuWindow is first
     * called.
     */
    public SpecBottomPowuWindow(Context mContext, View view, GoodsSpec formation) {
        this.mContext = mContext;
        this.formation = formation;
        viewWeakReference = new WeakReference<>(view);
        init();
    }

    /**
     * Add serves the address row, Purchase the buy button, AddShopCart the cart button (this class
     * always passes "0" as insKey1), and key reports the new itemId after each spec label click.
     */
    public interface  OnStaleyRenewItemClickListener{
        void Add(String type, String itemId, String num);
        void Purchase(String type, String itemId, String num);
        void AddShopCart(String type, String itemId, String insKey1, String num);
        void key(String itemId);
    }

    public void setOnStaleyRenewItemClickListener(OnStaleyRenewItemClickListener onStaleyRenewItemClickListener) {
        this.onStaleyRenewItemClickListener = onStaleyRenewItemClickListener;
    }

    public void dismiss(){
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    }
    /**
     * The views must all be found before setshuju runs, because it writes to most of them; the
     * listeners are attached after the default radio states are set.
     */
    @SuppressLint("WrongConstant")
    public void init(){
        View view = ((Activity)mContext).getLayoutInflater().inflate(R.layout.popuwindow_spec_bottom, null, false);
        LinearLayout llSpec = view.findViewById(R.id.ll_spec);
        LinearLayout llParent = view.findViewById(R.id.parent);
        RadioGroup rg_settlement = view.findViewById(R.id.rg_settlement);
        ivPicture = view.findViewById(R.id.iv_picture);
        ImageView close_popu = view.findViewById(R.id.close_popu);
        tvStockNumber = view.findViewById(R.id.tv_stock_number);
        iv_biaoqian = view.findViewById(R.id.iv_biaoqian);
        tv_stock_number_limit = view.findViewById(R.id.tv_stock_number_limit);
        tvMinGoodsNumber = view.findViewById(R.id.tv_stock_number_min);
        RelativeLayout layout_quyu = view.findViewById(R.id.layout_quyu);
        tv_address = view.findViewById(R.id.tv_address);
        tv_xuanze = view.findViewById(R.id.tv_xuanze);
        layout_Is_illegal = view.findViewById(R.id.layout_Is_illegal);
        tvPrice = view.findViewById(R.id.tv_price);
        recycler = view.findViewById(R.id.recycler);
        AddToCart = view.findViewById(R.id.add_to_cart);
        GoToBuy = view.findViewById(R.id.go_to_buy);
        TextView tv_cut = view.findViewById(R.id.tv_cut);
        TextView tv_add = view.findViewById(R.id.tv_add);
        rbCashIntegral = view.findViewById(R.id.rb_cash_integral);
        rbCash = view.findViewById(R.id.rb_cash);
        tvNumber = view.findViewById(R.id.tv_number);
        // On this first call adapter is still null, so setshuju skips refreshing the spec rows;
        // the adapter is built further down.
        setshuju();
        if (My.screen.checkDeviceHasNavigationBar(mContext)){
            // Pads the sheet's bottom by the navigation bar's height so the buttons are not drawn
            // under it.
            llParent.setPadding(0,0,0,ScreentUtil.getInstance().getNavigationBarHeight(mContext));
        }
        // The settlement group has no listener yet, so these check calls change only the checked
        // state, and updateCashIntegralUi draws the matching price by hand.
        rg_settlement.check(R.id.rb_cash_integral);
        updateCashIntegralUi(rbCashIntegral,rbCash);
        // exchange_integral must parse as an integer, or init throws NumberFormatException. With
        // "0" the cash-plus-points button is hidden and cash is checked instead.
        rbCashIntegral.setVisibility(Integer.valueOf(formation.getGoods_info().getExchange_integral())>0?View.VISIBLE:View.GONE);
        if(Integer.valueOf(formation.getGoods_info().getExchange_integral())==0){
            rg_settlement.check(R.id.rb_cash);
        }
        // The spec list is built only when at least one spec group exists.
        if(formation.getGoods_spec()!=null && formation.getGoods_spec().size()>0){
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
            adapter=new BaseQuickAdapter<Spec, BaseViewHolder>(R.layout.labelswiew_list,formation.getGoods_spec()) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, Spec item) {
                    helper.setText(R.id.tv_goods_spec,item.getType());
                    LabelsView labelsView = helper.getView(R.id.label_goods_spec);
                    labelsView.setLabels(item.getType_value(), new LabelsView.LabelTextProvider<Spec.TypeValue>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, Spec.TypeValue type_value) {
                            return type_value.getItem();
                        }
                    });
                    // Selects every label whose is_default flag is 1 in this row's group.
                    for (int i = 0; i < item.getType_value().size(); i++) {
                        if (item.getType_value().get(i).getIs_default()==1){
                            labelsView.setSelects(i);
                        }
                    }
                    // 由各规格的默认项拼出规格价格表的键
                    String keys="";
                    // Groups are walked in list order and the default item_ids are joined with
                    // "_": color {11 default, 12} and size {21, 22 default} give "11_22". A group
                    // with no default adds nothing.
                    for (int i = 0; i < formation.getGoods_spec().size(); i++) {
                        List<Spec.TypeValue> type_value=formation.getGoods_spec().get(i).getType_value();
                        for (int j = 0; j < type_value.size(); j++) {
                            if (keys.equals("")&&type_value.get(j).getIs_default()==1){
                                keys=keys+type_value.get(j).getItem_id();
                            }else if (!keys.equals("")&&type_value.get(j).getIs_default()==1){
                                keys=keys+"_"+type_value.get(j).getItem_id();
                            }
                        }
                    }
                    JSONObject jsonObject= JSON.parseObject(formation.getGoods_spec_price());
                    // Every row builds the same key across all groups, so itemId ends up the same
                    // whichever row binds last; the key must be present in the price table.
                    itemId=jsonObject.getJSONObject(keys).getString("item_id");
                    labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(TextView label, Object data, int position) {
                            // Clears this group's defaults and marks the clicked label, which
                            // changes the Spec objects inside formation, so the key rebuilt below
                            // and later binds both see the new choice.
                            for (Spec.TypeValue typeValue:item.getType_value()) {
                                typeValue.setIs_default(0);
                            }
                            item.getType_value().get(position).setIs_default(1);
                            String keys="";
                            for (int i = 0; i < formation.getGoods_spec().size(); i++) {
                                List<Spec.TypeValue> type_value=formation.getGoods_spec().get(i).getType_value();
                                for (int j = 0; j < type_value.size(); j++) {
                                    if (keys.equals("")&&type_value.get(j).getIs_default()==1){
                                        keys=keys+type_value.get(j).getItem_id();
                                    }else if (!keys.equals("")&&type_value.get(j).getIs_default()==1){
                                        keys=keys+"_"+type_value.get(j).getItem_id();
                                    }
                                }
                            }
                            JSONObject jsonObject= JSON.parseObject(formation.getGoods_spec_price());
                            itemId=jsonObject.getJSONObject(keys).getString("item_id");
                            // Reports the resolved itemId so the host can react to the spec
                            // change.
                            onStaleyRenewItemClickListener.key(itemId);
                        }
                    });

                }
            };
            recycler.setAdapter(adapter);
        }
        rg_settlement.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The cash choice shows shop_price with a label that depends on the goods type;
                // group-buy goods also keep add-to-cart disabled through AddToCartUpData(1).
                switch (i){
                    case R.id.rb_cash:
                        if (formation.getGoods_info().getGoods_type().equals("group_buy")){
                            AddToCartUpData(1);
                            tvPrice.setText(String.format("团购价：￥%s",formation.getGoods_info().getShop_price()));
                        }else if (formation.getGoods_info().getGoods_type().equals("flash_sale")){
                            AddToCartUpData(0);
                            tvPrice.setText(String.format("秒杀价：￥%s",formation.getGoods_info().getShop_price()));
                        }else {
                            AddToCartUpData(0);
                            tvPrice.setText(String.format("￥%s",formation.getGoods_info().getShop_price()));
                        }
                        rbCash.setTextColor(mContext.getResources().getColor(R.color.orange_FE5C48));
                        rbCashIntegral.setTextColor(mContext.getResources().getColor(R.color.black_373634));
                        break;
                    // Going back to cash-plus-points redraws the exchange price and swaps the
                    // highlight colours.
                    case R.id.rb_cash_integral:
                        updateCashIntegralUi(rbCashIntegral,rbCash);
                        break;
                }
            }
        });
        // The popup fills the whole window and is created focusable, so it takes touch and key
        // input while it is shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This call replaces the mode set just above, so the window pans when the keyboard opens.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        /*
         * 初始化 输入框
         */
        My.log("打印最大购买数量："+minimumAmount);
        // By now setshuju has set minimumAmount from buy_least, so a buy_least of "3" starts the
        // field at 3.
        tvNumber.setText(""+minimumAmount);
        // The field cannot take focus, so a tap opens the input dialog below instead of editing
        // the text in place.
        tvNumber.setFocusableInTouchMode(false);
        tvNumber.setFocusable(false);
        tvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and the keyboard watcher are created on the first tap only and reused
                // after that.
                if (inputDialog == null){
                    FragmentActivity fragmentActivity = (FragmentActivity) mContext;
                    inputDialog = TCInputTextMsgDialog.init(fragmentActivity, 2).setOnTextSendListener((msg, tanabledanmu) -> {
                        My.log("打印一下："+msg);
                        // Empty input becomes "0" so that a number is always passed on; typed
                        // input then goes through mode 3 with the current minimum and maximum.
                        if (TextUtils.isEmpty(msg)){
                            msg = "0";
                        }
                        tvNumber.setText(msg);
                        My.handle.updateIncreaseOrDecreaseNumber(3,My.input.getInputNumber(tvNumber,0),minimumAmount,maximumQuantity,result);

                    });
                    //软键盘收起时关闭输入框
                     kb = new KeyBordChangeUtils((Activity)mContext);
                    // Closes the dialog whenever the soft keyboard hides, so the dialog does not
                    // stay open without a keyboard under it.
                    kb.addSoftKeyboardChangedListener(new KeyBordChangeUtils.OnSoftKeyboardStateChangedListener()
                    {
                        @Override
                        public void OnSoftKeyboardStateChanged(boolean softKeyboardIsOn, int softKeyboardHeight)
                        {
                            if (!softKeyboardIsOn && null != inputDialog) {
                                inputDialog.dismiss();
                            }
                        }
                    });

                }
                inputDialog.show();
            }
        });
        tv_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button passes mode 2 with the current text (0 if it cannot be read)
                // and the current bounds; the plus button below passes mode 1.
                My.handle.updateIncreaseOrDecreaseNumber(2,My.input.getInputNumber(tvNumber,0),minimumAmount,maximumQuantity,result);
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                My.handle.updateIncreaseOrDecreaseNumber(1,My.input.getInputNumber(tvNumber,0),minimumAmount,maximumQuantity,result);
            }
        });
        if (Build.VERSION.SDK_INT > 21) {
            // With clipping off the popup may extend past the screen edges, for example into the
            // navigation bar area.
            popupWindow.setClippingEnabled(false);
        }
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch that reaches the root view closes the sheet while it is showing;
                // returning false leaves the event unconsumed.
                if (view.isShown()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        // These two listeners keep type in step with the checked settlement button: "1" for cash
        // plus points and "2" for cash.
        rbCashIntegral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (compoundButton.isChecked()){
                    type ="1";
                }
            }
        });
        rbCash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (compoundButton.isChecked()){
                    type ="2";
                }
            }
        });
        layout_quyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the stored goods_num without reading the text field again.
                if (onStaleyRenewItemClickListener!=null){
                    onStaleyRenewItemClickListener.Add(type,itemId,String.valueOf(goods_num));
                }
            }
        });
        GoToBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStaleyRenewItemClickListener!=null){
                    // Reads the quantity from the field again so that a typed value is what gets
                    // sent.
                    goods_num = Integer.parseInt(tvNumber.getText().toString());
                    onStaleyRenewItemClickListener.Purchase(type,itemId,String.valueOf(goods_num));
                }
            }
        });
        close_popu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Replaces the data and refreshes the views. It does not re-run the radio defaults set in
     * init, and it rebinds the spec rows only when an adapter exists.
     */
    public void setAddress(GoodsSpec formation){
        this.formation = formation;
        setshuju();
    }

    private void setshuju() {
        // store_count must parse as an integer. Below 1, both buttons are dimmed, but only their
        // alpha changes and their listeners stay.
        if(Integer.parseInt(formation.getGoods_info().getStore_count())<1){
            AddToCart.setAlpha(0.5f);
            GoToBuy.setAlpha(0.5f);
        }else {
            AddToCart.setAlpha(1);
            GoToBuy.setAlpha(1);
        }
        // With no address, placeholder texts and the warning row are shown and both buttons are
        // dimmed.
        if (formation.getUser_address().size()<1){
            tv_address.setText("暂无配送地址");
            tv_xuanze.setText("请选择配送地址");
            tv_xuanze.setVisibility(View.VISIBLE);
            layout_Is_illegal.setVisibility(View.VISIBLE);
            AddToCart.setAlpha(0.5f);
            GoToBuy.setAlpha(0.5f);
        }else {
            // Uses the first address only; the town is appended only when it is not empty, so an
            // empty town leaves trailing separator spaces after the district.
            tv_address.setText(String.format("%s  %s  %s  %s", formation.getUser_address().get(0).getProvince_name(),
                    formation.getUser_address().get(0).getCity_name()
                    ,formation.getUser_address().get(0).getDistrict_name(),TextUtils.isEmpty(formation.getUser_address().get(0)
                            .getTown_name())?"":formation.getUser_address().get(0)
                            .getTown_name()));
            tv_xuanze.setText(formation.getUser_address().get(0).getOut_range()==0?"":formation.getUser_address().get(0).getLimit_tips());
            tv_xuanze.setVisibility(formation.getUser_address().get(0).getIs_illegal()==0
                    &&formation.getUser_address().get(0).getOut_range()==0?View.GONE:View.VISIBLE);
            // This text replaces the one set two statements above: limit_tips shows when
            // is_illegal or out_range is nonzero, so is_illegal 0 with out_range 1 shows the tips.
            tv_xuanze.setText(formation.getUser_address().get(0).getIs_illegal()==0
                    &&formation.getUser_address().get(0).getOut_range()==0?"":formation.getUser_address().get(0).getLimit_tips());
            // The warning row appears only when out_range or is_illegal equals exactly 1.
            layout_Is_illegal.setVisibility(formation.getUser_address().get(0).getOut_range()==1
                    || formation.getUser_address().get(0).getIs_illegal()==1?View.VISIBLE:View.GONE);

        }
        // A negative store_count such as "-1" hides the stock text, while "0" shows a stock of 0.
        tvStockNumber.setText(Integer.parseInt(formation.getGoods_info().getStore_count())<0?"":String.format("库存：%s", formation.getGoods_info().getStore_count()));
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), ivPicture, formation.getGoods_info().getOriginal_img_new());
        // The goods type picks the price label, the badge image and the cart state. When cash is
        // not checked, exchange_price is shown with a points suffix if exchange_integral is
        // positive, so "9.9" and "100" give the price plus "+100" and the points word.
        if(formation.getGoods_info().getGoods_type().equals("group_buy")){//团购商品
            AddToCartUpData(1);
            if (!rbCash.isChecked()){
                tvPrice.setText(String.format("团购价：￥%s%s", formation.getGoods_info().getExchange_price(),Integer.valueOf(formation.getGoods_info().getExchange_integral())<=0?"":"+"+formation.getGoods_info().getExchange_integral()+"积分"));
            }else {
                tvPrice.setText(String.format("团购价：￥%s",formation.getGoods_info().getShop_price()));
            }
            iv_biaoqian.setImageResource(R.drawable.tuangou_table);
        }else if(formation.getGoods_info().getGoods_type().equals("flash_sale")){//秒杀商品
            AddToCartUpData(0);
            if (!rbCash.isChecked()){
                tvPrice.setText(String.format("秒杀价：￥%s%s", formation.getGoods_info().getExchange_price(),Integer.valueOf(formation.getGoods_info().getExchange_integral())<=0?"":"+"+formation.getGoods_info().getExchange_integral()+"积分"));
            }else {
                tvPrice.setText(String.format("秒杀价：￥%s",formation.getGoods_info().getShop_price()));
            }
            iv_biaoqian.setImageResource(R.drawable.miaosha_table);
        }else{//正常商品
            // AddToCartUpData(0) sets the cart alpha again with the same stock and address rule
            // used above, while group-buy goods are forced to 0.5.
            AddToCartUpData(0);
            if (!rbCash.isChecked()){
                tvPrice.setText(String.format("￥%s%s", formation.getGoods_info().getExchange_price(),Integer.valueOf(formation.getGoods_info().getExchange_integral())<=0?"":"+"+formation.getGoods_info().getExchange_integral()+"积分"));
            }else {
                tvPrice.setText(String.format("￥%s",formation.getGoods_info().getShop_price()));
            }
            iv_biaoqian.setImageResource(0);
        }
        if (adapter!=null){
            // Rebinding runs convert again, which recomputes itemId from the new data's defaults.
            adapter.setNewData(formation.getGoods_spec());
        }
        // An empty buy_least keeps the previous minimum (1 at first); zero or a negative value
        // resets it to 1 and hides the label, while "5" sets 5 and shows it.
        if (!formation.getGoods_info().getBuy_least().equals("")){
            minimumAmount = Integer.parseInt(formation.getGoods_info().getBuy_least());
            if (minimumAmount>0){
                tvMinGoodsNumber.setVisibility(View.VISIBLE);
                tvMinGoodsNumber.setText("最小购买数量："+minimumAmount);
            }else {
                minimumAmount = 1;
                tvMinGoodsNumber.setVisibility(View.GONE);
            }


        }
        My.log("打印最小购买数量："+minimumAmount);
        // A positive buy_limit is shown as the purchase cap; zero or a negative value makes
        // store_count the cap, hidden. Empty keeps the previous value, 0 at first.
        if (!formation.getGoods_info().getBuy_limit().equals("")){
            maximumQuantity = Integer.parseInt(formation.getGoods_info().getBuy_limit());
            if (maximumQuantity>0){
                tv_stock_number_limit.setVisibility(View.VISIBLE);
                tv_stock_number_limit.setText("限购："+maximumQuantity);
            }else {
                maximumQuantity = Integer.parseInt(formation.getGoods_info().getStore_count());
                tv_stock_number_limit.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Highlights the cash-plus-points button and redraws the price like setshuju, but leaves the
     * badge image alone; the parameters are the same buttons held in the fields.
     */
    private void updateCashIntegralUi(RadioButton rbCashIntegral, RadioButton rbCash) {
        rbCashIntegral.setTextColor(mContext.getResources().getColor(R.color.orange_FE5C48));
        rbCash.setTextColor(mContext.getResources().getColor(R.color.black_373634));
        if(formation.getGoods_info().getGoods_type().equals("group_buy")){//团购商品
            AddToCartUpData(1);
            if (!rbCash.isChecked()){
                tvPrice.setText(String.format("团购价：￥%s%s", formation.getGoods_info().getExchange_price(),Integer.valueOf(formation.getGoods_info().getExchange_integral())>0?"+"+formation.getGoods_info().getExchange_integral()+"积分":""));
            }else {
                tvPrice.setText(String.format("团购价：￥%s",formation.getGoods_info().getShop_price()));
            }
        }else if(formation.getGoods_info().getGoods_type().equals("flash_sale")){//秒杀商品
            AddToCartUpData(0);
            if (!rbCash.isChecked()){
                tvPrice.setText(String.format("秒杀价：￥%s%s", formation.getGoods_info().getExchange_price(),Integer.valueOf(formation.getGoods_info().getExchange_integral())>0?"+"+formation.getGoods_info().getExchange_integral()+"积分":""));
            }else {
                tvPrice.setText(String.format("秒杀价：￥%s",formation.getGoods_info().getShop_price()));
            }
        }else{//正常商品
            AddToCartUpData(0);
            if (!rbCash.isChecked()){
                tvPrice.setText(String.format("￥%s%s", formation.getGoods_info().getExchange_price(),Integer.valueOf(formation.getGoods_info().getExchange_integral())>0?"+"+formation.getGoods_info().getExchange_integral()+"积分":""));
            }else {
                tvPrice.setText(String.format("￥%s",formation.getGoods_info().getShop_price()));
            }
        }
    }

    /**
     * Toggles the sheet: a second call while it is showing closes it.
     */
    public void showPowuWindow(){
        if (popupWindow!=null && popupWindow.isShowing()){
            popupWindow.dismiss();//显示前先判断是否显示，显示了就隐藏
        }else {
            // Shows the sheet at the bottom of the anchor view's window.
            popupWindow.showAtLocation(viewWeakReference.get(), Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * A positive type removes the click listener and dims the button, so group-buy goods cannot be
     * added to the cart. Zero restores the listener, and full opacity unless stock is below 1 or
     * there is no address.
     */
    public void AddToCartUpData(int type){
        if (type>0){
            AddToCart.setOnClickListener(null);
            AddToCart.setAlpha(0.5f);
        }else{
            AddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStaleyRenewItemClickListener!=null){
                        // Reads the typed quantity again; zero is rejected with a toast before any
                        // callback is made.
                        goods_num = Integer.parseInt(tvNumber.getText().toString());
                        if(goods_num==0){
                            ToastUtils.showNormalMessage("数量不能为0");
                            return;
                        }
                        // The parameter named type hides the field, so the outer instance is named
                        // explicitly to send the payment mode.
                        onStaleyRenewItemClickListener.AddShopCart(SpecBottomPowuWindow.this.type, itemId,"0", String.valueOf(goods_num));
                    }
                }
            });
            // For example, a store_count of "0" or an empty address list leaves the button at half
            // opacity, even though its listener is attached.
            AddToCart.setAlpha(Integer.parseInt(formation.getGoods_info().getStore_count())<1||formation.getUser_address().size()<1?0.5f:1);
        }
    }
}
