/*
 * Binds cards for OutRangeListBean addresses with the same layout and field handling as
 * AddressAdapter, but the checkbox is disabled and no edit or delete handlers are attached.
 * Tapping a card opens one of two dialogs depending on is_illegal. A value of 0 dims the card and
 * leads to a dialog whose right button calls reselectGoods on the listener. A nonzero value leads
 * to the same completion dialog as AddressAdapter, which opens AddAddressActivity. Both dialogs
 * are stored in one shared field.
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

public class AddressAdapter2 extends BaseQuickAdapter<AddressListBeen.OutRangeListBean, BaseViewHolder> {
    Context mContext;
    private AlertDialog.Builder builder;
    /**
     * Only reselectGoods is reported to it, and it must be set before the right button of a flag-0
     * card's dialog is pressed.
     */
    private OnChildItemClickListener OnItemChild;

    public void setOnChildItemClickListener(OnChildItemClickListener onItemChild) {
        OnItemChild = onItemChild;
    }
    public AddressAdapter2(int layoutResId, @Nullable List<AddressListBeen.OutRangeListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final AddressListBeen.OutRangeListBean item) {
        RelativeLayout parent = helper.getView(R.id.parent);
        final CheckBox cb_default = helper.getView(R.id.cb_default);
        TextView tv_edit = helper.getView(R.id.tv_edit);
        TextView tv_phone = helper.getView(R.id.tv_phone);
        TextView tv_delete = helper.getView(R.id.tv_delete);
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        RelativeLayout is_illegal = helper.getView(R.id.layout_is_illegal);
        tv_phone.setText(StringUtils.isEmptyValue(item.getMobile()));
        // The name is set in both branches so a recycled holder does not keep an earlier
        // consignee.
        if (!StringUtils.isEmpty(item.getConsignee())) {
            helper.setText(R.id.tv_name, item.getConsignee());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        // Builds the same region line as AddressAdapter, so an empty town still leaves the
        // two-space separator at the end.
        String address = String.format("%s  %s  %s  %s", item.getProvince_name(), item.getCity_name(), item.getDistrict_name(), !TextUtils.isEmpty(item.getTown_name())? item.getTown_name() : "");
        final String Province_name=item.getProvince_name();
        final String City_name=item.getCity_name();
        final String District_name=item.getDistrict_name();
       final String address_str=item.getAddress();
        if (!StringUtils.isEmpty(address)) {
            helper.setText(R.id.tv_address, address);
        } else {
            helper.setVisible(R.id.tv_address, false);
        }
        if (!StringUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.tv_detailed_address, item.getAddress());
            helper.setVisible(R.id.tv_detailed_address, true);
        } else {
            helper.setVisible(R.id.tv_detailed_address, false);
        }
        // Uses the same substring test as AddressAdapter, but the checkbox is disabled below, so
        // here it only displays the state.
        if (item.getIs_default().contains("1")) {
            cb_default.setChecked(true);
            cb_default.setTextColor(Color.parseColor("#FC7362"));
        } else {
            cb_default.setChecked(false);
            cb_default.setTextColor(Color.parseColor("#333333"));
        }
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The tag adapter is typed on AddressList.AddressTabs, so getTabs on OutRangeListBean must
        // yield that type. Only selected tabs are shown, as in AddressAdapter.
        BaseQuickAdapter<AddressListBeen.AddressList.AddressTabs, BaseViewHolder> adapter = new BaseQuickAdapter<AddressListBeen.AddressList.AddressTabs, BaseViewHolder>(R.layout.biaoqian_item, item.getTabs()) {
            @Override
            protected void convert(BaseViewHolder holder, final AddressListBeen.AddressList.AddressTabs item) {
                TextView tvTag = holder.getView(R.id.tv_tagtwo);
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
        // Alpha is set in both branches because holders are recycled. A flag of 0 draws the whole
        // card at 40% opacity and any other value at full opacity, so a view bound first to a 0
        // item and then to a 1 item goes from 0.4 back to 1.
        if(item.getIs_illegal()==0){
            parent.setAlpha((float) 0.4);
        } else {
            parent.setAlpha(1f);
        }
        // A flag of 0 also hides the warning layout, so a dimmed card never shows it.
        is_illegal.setVisibility(item.getIs_illegal() == 0 ? View.GONE : View.VISIBLE);
        // The checkbox is disabled on every bind and has no click handler, so the default mark
        // cannot be changed from this list.
        cb_default.setEnabled(false);

        // The card is the only clickable element here, and its handler is replaced on each bind so
        // it always uses the current item.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getIs_illegal()==0){
                    Beyond();
                }else {
                    Incomplete(item.getAddress_id());
                }

            }
        });

    }

    /**
     * Holds the dialog most recently built by Beyond or Incomplete. The button listeners read this
     * field when clicked, not a local, so they dismiss whichever dialog was assigned last.
     */
    private CommonTwoButtonDialog dialog;
    /**
     * Dialog for a flag-0 card. Status 0 dismisses. Any other status calls reselectGoods on the
     * listener and then dismisses. No address data is passed on.
     */
    private void Beyond() {

                dialog = new CommonTwoButtonDialog(mContext);
                dialog.setTvTitleText("超出配送范围");
                dialog.setTvContentText("该商品不再配送范围内，请重新选择地址或商品");
                dialog.setBtLeftText("取消");
                dialog.setBtLeftTextColor(0xff666666);
                dialog.setBtRightText("重选商品");
                dialog.setBtRightTextColor(0xff3D81FF);
                dialog.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
                    @Override
                    public void onCommonButtonStatus(int status, String message) {

                        switch (status) {
                            case 0://取消
                                dialog.dismiss();
                                break;
                            default://重选商品
                                OnItemChild.reselectGoods();
                                dialog.dismiss();
                                break;
                        }
                    }
                });
                dialog.show();


    }

    /**
     * Works like AddressAdapter's completion dialog but keeps the dialog in the shared field. Any
     * nonzero status opens AddAddressActivity with Edit "1" and the address id.
     */
    private void Incomplete(final String addressId) {
        dialog = new CommonTwoButtonDialog(mContext);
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
     * The single callback; unlike AddressAdapter's interface it carries no address data.
     */
    public interface OnChildItemClickListener {

        void reselectGoods();

    }

}
