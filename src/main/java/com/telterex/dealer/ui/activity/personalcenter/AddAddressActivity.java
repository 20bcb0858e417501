/*
 * An Android screen for creating or editing a delivery address, with network work delegated to
 * AddAddressPersenter through its shared requestMap. onCreate reads the launch extras: KEY 0
 * carries Edit and AddressID, and any other KEY carries order fields (goods, item, count, pay
 * type). initData then either loads the stored address, which arrives in UpdataReadRecommend and
 * fills the form and tag list, or loads only the tag list, which arrives in UpdataReadBiaoqian.
 * Region fields are written by UpdataReadRecommend or by the picker built in GetRegion, and read
 * by the header save handler. The save result comes back through addressGoodsInfoid, which decides
 * where to go next.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.AddressListBeen;
import com.telterex.dealer.model.Area;
import com.telterex.dealer.persenter.personalcenter.AddAddressPersenter;
import com.telterex.dealer.ui.activity.shoppingcart.FillOrderActivity;
import com.telterex.dealer.ui.widget.dialog.AddressDailog;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity<AddAddressActivity, AddAddressPersenter> implements View.OnClickListener {
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * A non-empty value makes save send an edit request instead of a create request; it is only
     * read from the extras when KEY is 0.
     */
    String Edit;
    /**
     * 0 means the screen was opened to manage an address; other values come with order data, and 2
     * makes a non-zero save result go back to the caller instead of opening the order form.
     */
    int key;
    String goodsId;
    String itemId;
    String goodsNum;
    String payType;
    String AddressID;
    AddAddressPersenter mpersenter;
    AddressDailog dailog;
    /**
     * Region identifiers sent to the server, kept apart from the display names; a town of empty or
     * "0" means no town.
     */
    String str_province;
    String str_city;
    String str_area;
    String str_street;
    /**
     * Id of the chosen address tag; "0" means none, and then no tabs entry is sent.
     */
    String Labid = "0";
    /**
     * Backing data for the tag RecyclerView; both update methods append to it and nothing here
     * clears it.
     */
    private ArrayList<Item> list = new ArrayList<>();
    private RecyclerView.Adapter<Holder> ad;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            key = bundle.getInt("KEY", 0);
            if (key == 0) {
                Edit = bundle.getString("Edit");
                AddressID = bundle.getString("AddressID");
            } else {
                goodsId = bundle.getString("goods_id");
                itemId = bundle.getString("item_id");
                goodsNum = bundle.getString("goods_num");
                payType = bundle.getString("pay_type");
            }
        }
        init();
        setImageHeaderLeft(R.drawable.icon_return);
        setTitleHeader("地址管理");
        setHeaderRightText("保存", R.color.black_333333);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    public void onBackClick(View v) {
        super.onBackClick(v);
    }

    @Override
    public void onRightTitlClick(View v) {
        // Fields are checked in a fixed order and the first missing one shows a toast and returns,
        // leaving the values already put into requestMap in place.
        if (!StringUtils.isEmpty(etName.getText())) {
            mpersenter.requestMap.put("consignee", etName.getText().toString().trim());
        } else {
            showFailedToast("（请填入姓名）");
            return;
        }

        if (!StringUtils.isEmpty(str_province)) {
            mpersenter.requestMap.put("province", str_province);
        } else {
            showFailedToast("（请填入省市）");
            return;
        }
        if (!StringUtils.isEmpty(str_city)) {
            mpersenter.requestMap.put("city", str_city);
        } else {
            showFailedToast("（请填入省市）");
            return;
        }
        if (!StringUtils.isEmpty(str_area)) {
            mpersenter.requestMap.put("district", str_area);
        } else {
            showFailedToast("请填入省市区");
            return;
        }
        // An empty town and a town of "0" are both sent as "0".
        if (!StringUtils.isEmpty(str_street) && !str_street.equals("0")) {
            mpersenter.requestMap.put("town", str_street);
        } else {
            mpersenter.requestMap.put("town", "0");
        }
        if (!StringUtils.isEmpty(etDetailedAddress.getText())) {
            mpersenter.requestMap.put("address", etDetailedAddress.getText().toString().trim());
        } else {
            showFailedToast("（请填入详细地址）");
            return;
        }
        if (!StringUtils.isEmpty(etPhone.getText())) {
            mpersenter.requestMap.put("mobile", etPhone.getText().toString().trim());
        } else {
            showFailedToast("（请填入手机号码）");
            return;
        }
        if (!Labid.equals("0")) {
            mpersenter.requestMap.put("tabs", Labid);
        }
        // Edit mode sends the stored AddressID as id to the edit call; otherwise the create call
        // also gets key and the goods and item ids.
        if (!StringUtils.isEmpty(Edit)) {
            mpersenter.requestMap.put("id", AddressID);
            mpersenter.readRecommendEdtor();
        } else {
            mpersenter.readRecommend(key, goodsId, itemId);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected AddAddressPersenter createPresenter() {
        mpersenter = new AddAddressPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {


        // ad must exist before UpdataReadRecommend or UpdataReadBiaoqian call notifyDataSetChanged
        // on it.
        ad = new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(AddAddressActivity.this).inflate(R.layout.layout_tv, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull final Holder holder, final int position) {
                final Item it = list.get(position);
                holder.rb.setChecked(it.checked);
                holder.rb.setText(it.tag);
                // Each bind installs a new listener with its own update flag.
                holder.rb.setOnClickListener(new View.OnClickListener() {
                    private boolean update;

                    @Override
                    public void onClick(View v) {
                        // Labid takes the tapped tag's id whenever its button is checked, even
                        // when the early return below skips the rest.
                        if (holder.rb.isChecked()) {
                            Labid = it.id;
                            if (update) {
                                update = false;
                                return;
                            }
                            // The buttons are not grouped, so exclusivity comes from this loop:
                            // with three tags, tapping position 1 leaves only item 1 checked, and
                            // the refresh clears the other rows.
                            for (int i = 0, len = list.size(); i < len; i++) {
                                Item item = list.get(i);
                                item.checked = i == position;
                            }
                            notifyDataSetChanged();
                            update = true;
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
        // FlexboxLayoutManager lays tags out side by side and wraps them onto new lines.
        rv.setLayoutManager(new FlexboxLayoutManager(this));
        rv.setAdapter(ad);
        tvAddress.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // An AddressID means an existing address is loaded together with its tags; without one
        // only the tag list is requested.
        if (!StringUtils.isEmpty(AddressID)) {
            mpersenter.requestMap.put("address_id", AddressID);
            mpersenter.readRecommendAddressInfo();
        } else {
            mpersenter.readRecommendbiaoqian();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom:
                break;
            case R.id.tv_address:
                mpersenter.getRegion();
                break;
        }
    }


    /**
     * Fills the form from a loaded address and appends its tags; model.getTabs() is read without a
     * null check.
     */
    public void UpdataReadRecommend(AddressListBeen.AddressList model) {
        if (model != null) {
            etName.setText(StringUtils.isEmptyValue(model.getConsignee()));
            etPhone.setText(StringUtils.isEmptyValue(model.getMobile()));
            etDetailedAddress.setText(StringUtils.isEmptyValue(model.getAddress()));
            str_province = model.getProvince();
            str_city = model.getCity();
            str_area = model.getDistrict();
            str_street = model.getTown();
            String province_name = model.getProvince_name();
            String city_name = model.getCity_name();
            String district_name = model.getDistrict_name();
            String town_name = model.getTown_name();
            // The town name is blanked under the same empty-or-"0" rule the save step uses, so the
            // text ends with two spaces, e.g. "A B C  ".
            if (TextUtils.isEmpty(str_street) || str_street.equals("0")) {
                town_name = "";
            }
            tvAddress.setText(String.format("%s %s %s  %s", province_name, city_name, district_name, town_name));

            List<AddressListBeen.AddressList.AddressTabs> tabs = model.getTabs();
            for (int i = 0; i < tabs.size(); i++) {
                AddressListBeen.AddressList.AddressTabs addressTabs = tabs.get(i);
                Item item = new Item();
                // Tags the server marks with is_selected 1 start checked and set Labid, so an
                // unchanged save keeps that tag; if several are marked, the last one wins.
                item.checked = (addressTabs.getIs_selected() == 1);
                if (addressTabs.getIs_selected() == 1) {
                    Labid = addressTabs.getTab_id();
                }
                item.id = addressTabs.getTab_id();
                item.tag = addressTabs.getName();
                list.add(item);
            }
            ad.notifyDataSetChanged();
        }
    }

    /**
     * success 0 returns result 666 with the new address id and the order extras; any other value
     * is handled by key below.
     */
    public void addressGoodsInfoid(int success, String addressId, String error_msg) {
        if (success == 0) {
            Intent intent1 = new Intent();
            intent1.putExtra("ADDRESS_ID", addressId);
            intent1.putExtra("goods_id", goodsId);
            intent1.putExtra("item_id", itemId);
            intent1.putExtra("pay_type", payType);
            intent1.putExtra("goods_num", goodsNum);
            setResult(666, intent1);
            finish();
            showXToast(error_msg);
        } else {
            // KEY 2 hands result 777 back to the caller, and every other key opens
            // FillOrderActivity in PURCHASE mode with the same data.
            if (key == 2) {
                Intent intent1 = new Intent();
                intent1.putExtra("ADDRESS_ID", addressId);
                intent1.putExtra("goods_id", goodsId);
                intent1.putExtra("item_id", itemId);
                intent1.putExtra("pay_type", payType);
                intent1.putExtra("goods_num", goodsNum);
                setResult(777, intent1);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goodsId);
                bundle.putString("item_id", itemId);
                bundle.putString("pay_type", payType);
                bundle.putString("goods_num", goodsNum);
                bundle.putString("address_id", addressId);
                bundle.putString("JUMP_STATE", "PURCHASE");
                startActivity(FillOrderActivity.class, bundle);
            }
            finish();
        }
    }

    /**
     * Unlike UpdataReadRecommend, this leaves Labid at "0" even for tags marked selected, so tabs
     * is only sent after the user taps a tag.
     */
    public void UpdataReadBiaoqian(ArrayList<AddressListBeen.AddressList.AddressTabs> mList) {
        for (int i = 0; i < mList.size(); i++) {
            AddressListBeen.AddressList.AddressTabs addressTabs = mList.get(i);
            Item item = new Item();
            item.checked = (addressTabs.getIs_selected() == 1);
            item.id = addressTabs.getTab_id();
            item.tag = addressTabs.getName();
            list.add(item);
        }
        ad.notifyDataSetChanged();
    }


    /**
     * Row holder for layout_tv; each row is one RadioButton showing a tag.
     */
    public class Holder extends RecyclerView.ViewHolder {
        RadioButton rb;

        public Holder(@NonNull View it) {
            super(it);
            rb = it.findViewById(R.id.rb);
        }
    }

    /**
     * One tag row: server id, checked state and display text.
     */
    public class Item {
        String id;
        boolean checked;
        String tag;
    }

    /**
     * 检查键盘是否弹出
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        // Example: with a 1800 px decor view the threshold is 1200, so a visible bottom of 1000
        // counts as keyboard shown.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //若 可见区域 bottom 小于 屏幕高度的2/3 说明键盘弹出
        return (screenHeight * 2 / 3) > rect.bottom;
    }

    /**
     * Each call builds a new picker dialog; its callback stores the four chosen region ids and
     * shows the combined display text in tvAddress.
     */
    public void GetRegion(ArrayList<Area> mList) {
        dailog = new AddressDailog(this, mList);
        dailog.setdismissListener(new AddressDailog.SetText() {
            @Override
            public void Text(String province_name, String str_province1, String str_city1, String str_area1, String str_street1) {
                str_province = str_province1;
                str_city = str_city1;
                str_area = str_area1;
                str_street = str_street1;
                tvAddress.setText(province_name);
            }
        });
        dailog.show();
    }
}
