/*
 * Lets the user pick a region level by level, in up to four levels shown as the province, city,
 * area and street rows of a bottom-anchored dialog. Each item click fills the first level whose
 * label still contains 请选择, reveals the next row and posts the chosen id as parent_id. The reply
 * replaces areaList, which backs the adapter. An empty reply means no deeper level exists, so the
 * joined names and the ids go to the SetText listener and the dialog closes. A null reply or a
 * failed request puts back the labels and row visibility saved before the click.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnDisposablesListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.R;
import com.telterex.dealer.adapter.personalcenter.AreaAdapter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.model.Area;
import com.telterex.dealer.ui.activity.personalcenter.AddAddressActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressDailog extends Dialog implements AreaAdapter.OnChildItemClickListener{

    ImageView close;
    LinearLayout province,city,area,street;
    TextView tvProvince,tvCity,tvArea,tv_street;
    RecyclerView rcAddressList;
    AreaAdapter adapter;
    /**
     * The constructor replaces this with the caller's list, so the clear and refill on each reply
     * also change that list.
     */
    ArrayList<Area> areaList=new ArrayList<>();
    AddAddressActivity context;
    private SetText setText;
    /**
     * Ids and names gathered per level. Names start empty so an unreached level adds nothing to
     * the final text, while its id stays null.
     */
    String cityID,provinceID,areaID,provinceStr="",cityStr="",areaStr="",streetID,streetStr="";

    public AddressDailog(AddAddressActivity context, ArrayList<Area> areaList) {
        super(context, R.style.CommonDialog);
        this.context=context;
        this.areaList=areaList;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popuwindow_address);
        // Neither back nor an outside touch closes it; only the close icon or a finished selection
        // dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        close=findViewById(R.id.close);
        province=findViewById(R.id.province);
        city=findViewById(R.id.city);
        area=findViewById(R.id.area);
        street=findViewById(R.id.street);
        tvProvince=findViewById(R.id.tv_province);
        tvCity=findViewById(R.id.tv_city);
        tvArea=findViewById(R.id.tv_area);
        tv_street=findViewById(R.id.tv_street);
        // Each lower row stays hidden until the level above it has been chosen.
        city.setVisibility(View.GONE);
        area.setVisibility(View.GONE);
        street.setVisibility(View.GONE);
        //初始化地址列表
        rcAddressList=findViewById(R.id.rc_address_list);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        rcAddressList.setLayoutManager(layoutManager);
        adapter=new AreaAdapter(
                R.layout.popuwindow_item_area,
                areaList);
        adapter.setOnChildItemClickListener(this);
        rcAddressList.setAdapter(adapter);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Called by the adapter with the tapped item's id and name. The parameters are named for the
     * province but carry whichever level is being picked.
     */
    @Override
    public void OnItemChild(String provinceId, String provinceStr) {
        // Snapshot of the labels and row visibility taken before this click, so restoreLevels can
        // undo the step if the child request fails or returns null.
        final CharSequence[] before={tvProvince.getText().toString(),tvCity.getText().toString(),tvArea.getText().toString(),tv_street.getText().toString()};
        final int[] shown={city.getVisibility(),area.getVisibility(),street.getVisibility()};
        // Levels fill in order, and the first label still containing 请选择 marks the open level. If
        // all four are already filled, no label changes but the request is still sent.
        if(tvProvince.getText().toString().contains("请选择"))
        {
            city.setVisibility(View.VISIBLE);
            this.provinceStr=provinceStr;
            this.provinceID=provinceId;
            tvProvince.setText(provinceStr);
        }else if(tvCity.getText().toString().contains("请选择")){
            area.setVisibility(View.VISIBLE);
            cityStr=provinceStr;
            cityID=provinceId;
            tvCity.setText(provinceStr);
        }else if(tvArea.getText().toString().contains("请选择"))
        {
            street.setVisibility(View.VISIBLE);
            areaStr=provinceStr;
            areaID=provinceId;
            tvArea.setText(provinceStr);
        }else if(tv_street.getText().toString().contains("请选择")){
            streetStr=provinceStr;
            streetID=provinceId;
            tv_street.setText(provinceStr);
        }
        // The loading state is cleared in both the success callback and the failure callback.
        context.showLoading();
        Map<String,String> param=new HashMap<>();
        param.put("parent_id",provinceId);
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home","api.Address","getRegion"), param, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String status, String msg, Object data) {
                context.hideLoading();
                // A null payload leaves the current list as it is and puts the labels back.
                if(data==null){
                  restoreLevels(before,shown);
                  return;
                }
                 // Children of the chosen id replace the current items. For example, picking a
                 // city with three districts makes those three districts the new list.
                 areaList.clear();
                 ArrayList<Area> list = new Gson().fromJson(data.toString(), new TypeToken<List<Area>>() {}.getType());
                 areaList.addAll(list);
                // An empty child list ends the selection. The names are joined with two spaces
                // each, so a pick that ends at the area level gives "A  B  C  " with two trailing
                // spaces and a null streetID.
                if(areaList.size()>0)
                 adapter.notifyDataSetChanged();
                else{
                    String text=String.format("%s  %s  %s  %s",AddressDailog.this.provinceStr,cityStr,areaStr,streetStr);
                    setText.Text(text,provinceID,cityID,areaID,streetID);
                    dismiss();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int status, String msg) {
                context.hideLoading();
                restoreLevels(before,shown);
            }
        }, new OnDisposablesListener() {
            @Override
            public void onDisposable(Disposable d) {

            }
        });
    }
    /**
     * Receives the joined text and the four ids; the id of any level that was never reached is
     * null.
     */
    public interface SetText{
        void Text(String text, String provinceId, String cityId, String areaId, String streetId);
    }
    /**
     * Sets the receiver of the finished selection. Set it before the user can reach the last
     * level, since the result is delivered to it directly.
     */
    public void setdismissListener(SetText setText)
    {
        this.setText=setText;
    }
    /**
     * Reverses one OnItemChild step from the snapshot. Labels 0 to 3 map to province through
     * street, and shown 0 to 2 map to the city, area and street rows.
     */
    private void restoreLevels(CharSequence[] labels, int[] shown)
    {
        tvProvince.setText(labels[0]);
        tvCity.setText(labels[1]);
        tvArea.setText(labels[2]);
        tv_street.setText(labels[3]);
        city.setVisibility(shown[0]);
        area.setVisibility(shown[1]);
        street.setVisibility(shown[2]);
    }
}
