/*
 * Binds one address card per AddressList item: consignee, phone, a region line, the detail
 * address, a default checkbox, a nested flex list of selected tags and a warning layout driven by
 * is_illegal. Every card action goes out through the OnChildItemClickListener set by the owner,
 * with two exceptions. Delete first asks for confirmation in a two-button dialog. Tapping a card
 * whose is_illegal is nonzero opens a dialog that can launch AddAddressActivity for that address.
 * The adapter never changes its own list, so any change to the data after default, edit or delete
 * is left to the listener.
 */
package com.telterex.dealer.adapter.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.R;
import com.telterex.dealer.model.AddressListBeen;
import com.telterex.dealer.ui.activity.personalcenter.AddAddressActivity;
import com.telterex.dealer.ui.widget.dialog.CommonTwoButtonDialog;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressListBeen.AddressList, BaseViewHolder> {
    /**
     * Context given to the constructor, used to build the layout manager, drawables and dialogs
     * and to start AddAddressActivity.
     */
    Context mContext;

    /**
     * Receives every card action except the completion dialog's; it must be set before the first
     * click, because each click handler calls it directly.
     */
    private OnChildItemClickListener OnItemChild;
    private AlertDialog.Builder builder;

    public void setOnChildItemClickListener(OnChildItemClickListener onItemChild) {
        OnItemChild = onItemChild;
    }

    public AddressAdapter(int layoutResId, @Nullable List<AddressListBeen.AddressList> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final AddressListBeen.AddressList item) {
        RelativeLayout parent = helper.getView(R.id.parent);
        final CheckBox cb_default = helper.getView(R.id.cb_default);
        TextView tv_edit = helper.getView(R.id.tv_edit);
        TextView tv_phone = helper.getView(R.id.tv_phone);
        TextView tv_delete = helper.getView(R.id.tv_delete);
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        RelativeLayout is_illegal = helper.getView(R.id.layout_is_illegal);

        tv_phone.setText(StringUtils.isEmptyValue(item.getMobile()));
        // The name is cleared explicitly when empty because the holder may be recycled and still
        // show the previous item's consignee.
        if (!StringUtils.isEmpty(item.getConsignee())) {
            helper.setText(R.id.tv_name, item.getConsignee());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        // Province, city, district and town are joined with two spaces each, and an empty or null
        // town fills the last slot with "", so province "A", city "B", district "C" and no town
        // give "A  B  C  " with trailing spaces.
        String address = String.format("%s  %s  %s  %s", item.getProvince_name(), item.getCity_name(), item.getDistrict_name(), !TextUtils.isEmpty(item.getTown_name())? item.getTown_name() : "");
        // These finals are captured for the card click handler, which passes the raw values,
        // including a null or empty town, rather than the formatted line.
        final String Province_name=item.getProvince_name();
        final String City_name=item.getCity_name();
        final String District_name=item.getDistrict_name();
        final String town_name= item.getTown_name();
        final String address_str=item.getAddress();
        if (!StringUtils.isEmpty(address)) {
            helper.setText(R.id.tv_address, address);
        } else {
            helper.setVisible(R.id.tv_address, false);
        }
        // Visibility is set in both branches so that a recycled view hidden for an earlier item
        // shows again.
        if (!StringUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.tv_detailed_address, item.getAddress());
            helper.setVisible(R.id.tv_detailed_address, true);
        } else {
            helper.setVisible(R.id.tv_detailed_address, false);
        }
        // This is a substring test, so any is_default containing the character 1, such as "1" or
        // "10", checks the box and colours it #FC7362, while "0" leaves it unchecked in #333333.
        // Both states are set for recycled views.
        if (item.getIs_default().contains("1")) {
            cb_default.setChecked(true);
            cb_default.setTextColor(Color.parseColor("#FC7362"));
        } else {
            cb_default.setChecked(false);
            cb_default.setTextColor(Color.parseColor("#333333"));
        }
        // A fresh FlexboxLayoutManager and tag adapter are built on every bind, so the nested list
        // always holds this item's tabs, and the flex layout wraps tags onto new lines.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter<AddressListBeen.AddressList.AddressTabs, BaseViewHolder> adapter = new BaseQuickAdapter<AddressListBeen.AddressList.AddressTabs, BaseViewHolder>(R.layout.biaoqian_item, item.getTabs()) {
            // Inside this method, item is the tab and shadows the outer address item.
            @Override
            protected void convert(BaseViewHolder holder, final AddressListBeen.AddressList.AddressTabs item) {
                TextView tvTag = holder.getView(R.id.tv_tagtwo);
                // Only tabs with is_selected 1 are visible, and the rest are set GONE so they take
                // no space in the flex row. A selected tab named exactly "默认" gets the fc7362
                // semicircle background; every other selected tab gets the 77adf one.
                if (item.getIs_selected() == 1) {
                    tvTag.setVisibility(View.VISIBLE);
                    tvTag.setText(item.getName());
                    if (item.getName().equals("默认")) {
                        tvTag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_fc7362));
                    } else {
                        tvTag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_77adf));
                    }
                } else {
                    tvTag.setVisibility(View.GONE);
                }

            }
        };
        recyclerView.setAdapter(adapter);
        // An is_illegal of 0 hides the warning layout, and any other value, not only 1, shows it.
        is_illegal.setVisibility(item.getIs_illegal() == 0 ? View.GONE : View.VISIBLE);
        // Listeners are reassigned on every bind so that each recycled view's handlers capture the
        // item now shown, not an earlier one.
        cb_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the address id goes to the listener. The checkbox still toggles itself
                // visually on click, and its checked state is reset from is_default on the next
                // bind.
                OnItemChild.OnItemChildDefault(item.getAddress_id());
            }
        });

        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnItemChild.OnItemChildEdit(item.getAddress_id());
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion goes through confirmDelete, so the listener hears of it only after the
                // dialog's right button is pressed.
                confirmDelete(item.getAddress_id());
            }
        });
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With is_illegal 0 the card counts as chosen, and the listener gets, in order,
                // the province, city, district and town names, detail address, consignee, mobile,
                // id, a fixed 0 and the is_illegal value. Otherwise the completion dialog opens
                // and no choice is reported.
                if(item.getIs_illegal()==0){
                    OnItemChild.OnItemChildChoice(Province_name,City_name,District_name,town_name,address_str,item.getConsignee(),item.getMobile(),item.getAddress_id(),0,item.getIs_illegal());
                }else {
                    Incomplete(item.getAddress_id());
                }
            }
        });
    }

    /**
     * Builds and shows a delete confirmation for one address id. Status 0 only dismisses. Status 1
     * calls OnItemChildDelete(id) and then dismisses. Any other status matches no case, and the
     * dialog stays open.
     */
    public void confirmDelete(final String id) {

        final CommonTwoButtonDialog Cancel = new CommonTwoButtonDialog(mContext);
        Cancel.setTvTitleText("要删除所选地址吗？");
        Cancel.setTvContentTextColor(mContext.getResources().getColor(R.color.black_333333));
        Cancel.setBtLeftText("取消");
        Cancel.setBtLeftTextColor(mContext.getResources().getColor(R.color.black_333333));
        Cancel.setBtRightTextColor(mContext.getResources().getColor(R.color.gray_666666));
        Cancel.setBtRightText("确定");
        Cancel.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
            @Override
            public void onCommonButtonStatus(int status, String message) {
                switch (status) {
                    case 0://取消
                        Cancel.dismiss();
                        break;
                    case 1://确定
                        OnItemChild.OnItemChildDelete(id);
                        Cancel.dismiss();
                        break;
                }
            }
        });
        Cancel.show();
    }

    /**
     * Offers to complete the address. Status 0 dismisses. Any other status falls to the default
     * branch, which opens AddAddressActivity with extras Edit "1" and AddressID and then
     * dismisses. The listener is not notified.
     */
    private void Incomplete(final String addressId) {
       final CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(mContext);
            dialog.setTvTitleText("提示");
            dialog.setTvContentText("当前地址信息不完整，请添加街道后补充完整地址信息再提交订单。");
            dialog.setBtLeftText("取消");
            dialog.setBtLeftTextColor(0xff666666);
            dialog.setBtRightText("立即补充");
            dialog.setBtRightTextColor(0xff3D81FF);
            dialog.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
                @Override
                public void onCommonButtonStatus(int status, String message) {
                    switch (status) {
                        case 0://取消
                            dialog.dismiss();
                            break;
                        default://立即补充
                            Intent intent=new Intent(mContext, AddAddressActivity.class);
                            // The extra keys "Edit" and "AddressID" must match the keys the
                            // receiving activity looks up.
                            intent.putExtra("Edit","1");
                            intent.putExtra("AddressID",addressId);
                            mContext.startActivity(intent);
                            dialog.dismiss();
                            break;
                    }
                }
            });
            dialog.show();

    }
    /**
     * Callbacks for card actions; the first three receive only the address id.
     */
    public interface OnChildItemClickListener {
        void OnItemChildDefault(String addressId);

        void OnItemChildEdit(String addressId);

        void OnItemChildDelete(String addressId);


        /**
         * The first four arguments receive names from the item, not codes, and from this adapter
         * YC is always 0.
         */
        void OnItemChildChoice(String Pcode, String Ccode, String Acode, String Tcode, String AddressName,String  Consignee,String ConsigneeMobile,String AddressId,int YC,int is_illegal);

    }

}
