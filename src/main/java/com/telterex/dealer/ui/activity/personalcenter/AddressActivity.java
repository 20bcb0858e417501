/*
 * Shows the user's saved delivery addresses in two lists: the response's main list and its
 * out-of-range list. It can also hand a chosen address back to the screen that opened it. On each
 * onResume it puts goods_id and cart_ids into the presenter's request map and asks for the
 * addresses. readRecommendUpdata then takes the returned list, refills both adapters and checks
 * the cached selection against addressId. Row callbacks send set-default or delete requests
 * through the same map, open the editor, or record a choice. In pick mode, choosing a row or
 * pressing back returns the cached address with result code 666 and finishes.
 */
package com.telterex.dealer.ui.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.AddressAdapter;
import com.telterex.dealer.adapter.personalcenter.AddressAdapter2;
import com.telterex.dealer.base.BaseActivity;
import com.telterex.dealer.model.AddressListBeen;
import com.telterex.dealer.persenter.personalcenter.AddressPersenter;
import com.telterex.dealer.ui.activity.homepage.AllGoodsActivity;

import java.util.ArrayList;

/**
 * Serves as the view for AddressPersenter and as the listener for row actions from AddressAdapter.
 * The public address fields hold the current selection, which every return path copies into its
 * result intent.
 */
public class AddressActivity extends BaseActivity<AddressActivity, AddressPersenter> implements View.OnClickListener, AddressAdapter.OnChildItemClickListener {

    @BindView(R.id.base_header_back)
    FrameLayout baseHeaderBack;
    @BindView(R.id.tv_base_header_title)
    TextView tvBaseHeaderTitle;
    @BindView(R.id.iv_baseheader_right)
    ImageView ivBaseheaderRight;
    @BindView(R.id.fl_baseheader_right)
    FrameLayout flBaseheaderRight;
    @BindView(R.id.tv_baseheader_right_text)
    TextView tvBaseheaderRightText;
    @BindView(R.id.fl_baseheader_right_text)
    FrameLayout flBaseheaderRightText;
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;
    @BindView(R.id.iv_baseheader_left)
    ImageView imageBack;
    @BindView(R.id.fr_top)
    FrameLayout frTop;
    @BindView(R.id.ll_address_not_ok)
    LinearLayout llAddressNotOk;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.rv_address2)
    RecyclerView rvAddress2;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;

    private AddressAdapter mAdapter;
    private AddressAdapter2 mAdapter2;
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    /**
     * Extra key that switches the screen into pick-and-return mode. OnItemChildChoice returns only
     * when the extra's value is exactly this string, while the back paths return for any non-empty
     * value.
     */
    public static final String CLOSED = "CLOSED";
    public AddressListBeen addressList = null;
    /**
     * Id of the selected address. initData takes it from the address_id extra; a row choice can
     * overwrite it and readRecommendUpdata can blank it.
     */
    public String addressId;
    public String address_str;
    public String tellphone;
    public String nikename;
    public String Province_name;
    public String City_name;
    public String District_name;
    public String town_name;
    /**
     * 1 when the cached selection came from the out-of-range list and 0 when it came from the main
     * list; returned as ADDRESS_OUT_RANGE.
     */
    private int isOut;
    /**
     * Copied from the chosen row's is_illegal value and returned as ADDRESS_OUT_TOWN.
     */
    private int Is_illegal;
    /**
     * The same instance createPresenter gives the base class, kept here so callbacks can fill its
     * request map directly.
     */
    AddressPersenter mpersenter;

    /**
     * Value of the CLOSED extra. When it is null or empty, the screen only manages addresses and
     * back falls through to the base behaviour.
     */
    String type;

    private String goodsId;
    private String cartIds;

    String goodId;
    String itemId;
    String payType;
    /**
     * Equals 1 only when the caller passed goods details. Only then are goodId, itemId, goodsNum
     * and payType read; otherwise they stay null and go back as null extras.
     */
    int key;
    String goodsNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the launching intent carries extras. With none, getExtras returns null and the
        // reads below throw.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString(CLOSED);
        key = bundle.getInt("KEY", 0);
        if (key == 1) {
            goodId = bundle.getString("GOODSID_KEY");
            itemId = bundle.getString("item_id");
            goodsNum = bundle.getString("goods_num");
            payType = bundle.getString("pay_type");
        }
        init();
        setTitleHeader("地址管理");
        setImmersionBarTextDark(frameHeaderLayout, true);
        // Both lists start empty and are filled later by readRecommendUpdata. The main list
        // reports its row actions back to this activity.
        mAdapter = new AddressAdapter(R.layout.item_address_list, new ArrayList<>(), this);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnChildItemClickListener(this);
        rvAddress.setAdapter(mAdapter);
        mAdapter2 = new AddressAdapter2(R.layout.item_address_list, new ArrayList<>(), this);
        // Out-of-range rows offer only a reselect action, which opens the all-goods screen and
        // closes this one.
        mAdapter2.setOnChildItemClickListener(new AddressAdapter2.OnChildItemClickListener() {
            @Override
            public void reselectGoods() {
                AllGoodsActivity.launch(AddressActivity.this);
                finish();
            }
        });
        rvAddress2.setLayoutManager(new LinearLayoutManager(this));
        rvAddress2.setAdapter(mAdapter2);

    }

    @Override
    protected AddressPersenter createPresenter() {
        mpersenter = new AddressPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        tvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Edit", null);
                // Opens the editor without any bundle, unlike OnItemChildEdit, which passes Edit=1
                // and the address id.
                startActivity(AddAddressActivity.class);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initData() {
        // The empty-string defaults keep goodsId and cartIds non-null when onResume puts them into
        // the request map.
        Bundle bundle = getIntent().getExtras();
        goodsId = bundle.getString("goods_id", "");
        cartIds = bundle.getString("cart_id", "");
        addressId = bundle.getString("address_id", "");
    }

    /**
     * Rebuilds both lists from a response and works out the cached selection again. An addressId
     * found in the main list copies that row with isOut 0; one found in the out-of-range list
     * copies it with isOut 1. The out-of-range loop runs second, so an id present in both lists
     * ends up as out-of-range.
     */
    public void readRecommendUpdata(final AddressListBeen addressList) {       //  刷新
        this.addressList = addressList;
        // When both lists come back empty, or neither holds the current addressId, the cached
        // selection is blanked. A back press then returns empty strings instead of an address
        // that may no longer exist.
        if ((addressList.getOut_range_list().size() < 1 && addressList.getList().size() < 1)
                || !containsAddress(addressList, addressId)) {
            Province_name = "";
            City_name = "";
            District_name = "";
            town_name = "";
            address_str = "";
            nikename = "";
            tellphone = "";
            addressId = "";
        }
        // Example: addressId is 7 and the main list holds ids 5 and 7. Row 7 overwrites every
        // cached field and sets isOut to 0, and row 5 changes nothing.
        for (int i = 0; i < addressList.getList().size(); i++) {
            AddressListBeen.AddressList addressData = addressList.getList().get(i);
            if (addressData.getAddress_id().equals(addressId)) {
                Province_name = addressData.getProvince_name();
                City_name = addressData.getCity_name();
                District_name = addressData.getDistrict_name();
                town_name = addressData.getTown_name();
                address_str = addressData.getAddress();
                nikename = addressData.getConsignee();
                tellphone = addressData.getMobile();
                addressId = addressData.getAddress_id();
                isOut = 0;
                Is_illegal =  addressData.getIs_illegal();
            }
        }
        for (int i = 0;i<addressList.getOut_range_list().size();i++)
        {
            AddressListBeen.OutRangeListBean outRangeListBean = addressList.getOut_range_list().get(i);
            if (outRangeListBean.getAddress_id().equals(addressId))
            {
                Province_name = outRangeListBean.getProvince_name();
                City_name = outRangeListBean.getCity_name();
                District_name = outRangeListBean.getDistrict_name();
                town_name = outRangeListBean.getTown_name();
                address_str = outRangeListBean.getAddress();
                nikename = outRangeListBean.getConsignee();
                tellphone = outRangeListBean.getMobile();
                addressId = outRangeListBean.getAddress_id();
                isOut = 1;
                Is_illegal =  outRangeListBean.getIs_illegal();
            }
        }
        // Clearing before adding makes the main adapter show exactly this response's rows, with
        // nothing left over from an earlier load.
        mAdapter.getData().clear();
        mAdapter.addData(addressList.getList());

        // The warning header and second list are shown only when the out-of-range list has at
        // least one entry.
        if (addressList.getOut_range_list().size() > 0) {
            llAddressNotOk.setVisibility(View.VISIBLE);
            rvAddress2.setVisibility(View.VISIBLE);
            mAdapter2.getData().clear();
            mAdapter2.addData(addressList.getOut_range_list());
        } else {
            llAddressNotOk.setVisibility(View.GONE);
            rvAddress2.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan of both lists that returns true on the first exact id match. Every entry must
     * have a non-null address id, because equals is called on it.
     */
    private static boolean containsAddress(AddressListBeen addressList, String id) {
        for (AddressListBeen.AddressList item : addressList.getList()) {
            if (item.getAddress_id().equals(id)) {
                return true;
            }
        }
        for (AddressListBeen.OutRangeListBean item : addressList.getOut_range_list()) {
            if (item.getAddress_id().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the row id into the presenter's request map, which still holds goods_id and cart_ids
     * from onResume, then asks for the set-default request.
     */
    @Override
    public void OnItemChildDefault(String id) {
        mpersenter.requestMap.put("id", id);
        mpersenter.readRecommendDefault();
    }

    @Override
    public void OnItemChildEdit(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("Edit", "1");
        bundle.putString("AddressID", id);
        startActivity(AddAddressActivity.class, bundle);
    }

    /**
     * Same pattern as OnItemChildDefault but triggers the delete request. The id entry stays in
     * the map for any later call.
     */
    @Override
    public void OnItemChildDelete(String id) {
        mpersenter.requestMap.put("id", id);
        mpersenter.readRecommendDelete();
    }

    /**
     * Caches the chosen row's fields first. Outside CLOSED mode the tap only updates the
     * selection, and a later back press with a non-empty type still returns it.
     */
    @Override
    public void OnItemChildChoice(String Province, String City, String District, String town_name, String address_str, String nikename, String tellphone, String addressId, int isOut,int Is_illegal) {
        this.Province_name = Province;
        this.City_name = City;
        this.District_name = District;
        this.town_name = town_name;
        this.address_str = address_str;
        this.nikename = nikename;
        this.tellphone = tellphone;
        this.addressId = addressId;
        this.isOut = isOut;
        this.Is_illegal =  Is_illegal;
        Intent intent = new Intent();
        intent.putExtra("ADDRESS_ID", addressId);
        intent.putExtra("PROVINCE", Province);
        intent.putExtra("CITY", City);
        intent.putExtra("DISTRICT", District);
        intent.putExtra("TOWN", town_name);
        intent.putExtra("ADDRESS", address_str);
        intent.putExtra("NAME", nikename);
        intent.putExtra("PHONE", tellphone);
        intent.putExtra("ADDRESS_OUT_RANGE", isOut);
        intent.putExtra("ADDRESS_OUT_TOWN", Is_illegal);
        // The goods details read in onCreate are echoed back unchanged; they are null unless KEY
        // was 1.
        intent.putExtra("goods_id", goodId);
        intent.putExtra("item_id", itemId);
        intent.putExtra("pay_type", payType);
        intent.putExtra("goods_num", goodsNum);
        if (CLOSED.equals(type)) {
            setResult(666, intent);
            finish();
        }
    }

    /**
     * Header back button. In pick mode it returns the cached selection with result code 666, and
     * that selection may be the empty strings set by readRecommendUpdata.
     */
    @Override
    public void onBackClick(View view) {
        if (!StringUtils.isEmpty(type)) {
            Intent intent = new Intent();
            intent.putExtra("ADDRESS_ID", addressId);
            intent.putExtra("PROVINCE", Province_name);
            intent.putExtra("CITY", City_name);
            intent.putExtra("DISTRICT", District_name);
            intent.putExtra("TOWN", town_name);
            intent.putExtra("ADDRESS", address_str);
            intent.putExtra("NAME", nikename);
            intent.putExtra("PHONE", tellphone);
            intent.putExtra("ADDRESS_OUT_RANGE", isOut);
            intent.putExtra("ADDRESS_OUT_TOWN", Is_illegal);
            intent.putExtra("goods_id", goodId);
            intent.putExtra("item_id", itemId);
            intent.putExtra("pay_type", payType);
            intent.putExtra("goods_num", goodsNum);
            setResult(666, intent);
            finish();
        } else {
            super.onBackClick(view);
        }
    }

    /**
     * Hardware back key mirrors onBackClick. After finish is requested, the event is still passed
     * on to the base handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  // 处理返回的操作
        if (keyCode == KeyEvent.KEYCODE_BACK && !StringUtils.isEmpty(type)) {
            Intent intent = new Intent();
            intent.putExtra("ADDRESS_ID", addressId);
            intent.putExtra("PROVINCE", Province_name);
            intent.putExtra("CITY", City_name);
            intent.putExtra("DISTRICT", District_name);
            intent.putExtra("TOWN", town_name);
            intent.putExtra("ADDRESS", address_str);
            intent.putExtra("NAME", nikename);
            intent.putExtra("PHONE", tellphone);
            intent.putExtra("ADDRESS_OUT_RANGE", isOut);
            intent.putExtra("ADDRESS_OUT_TOWN", Is_illegal);
            intent.putExtra("goods_id", goodId);
            intent.putExtra("item_id", itemId);
            intent.putExtra("pay_type", payType);
            intent.putExtra("goods_num", goodsNum);
            setResult(666, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reloads on every resume, so the list reflects changes made in AddAddressActivity. Relies on
     * initData having already set goodsId and cartIds.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mpersenter.requestMap.put("goods_id", goodsId);
        mpersenter.requestMap.put("cart_ids", cartIds);
        mpersenter.readRecommend();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    /**
     * Reloads with whatever the request map holds at that moment, including any id left there by a
     * default or delete call.
     */
    public void UpData() {
        mpersenter.readRecommend();
    }
}
